// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.shared;

public interface TypeIterator {
	boolean hasNext() throws SharedException;

	Type next() throws SharedException;
}

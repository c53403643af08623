// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.shared;

public interface SerializableObjectIterator {
	boolean hasNext() throws SharedException;

	java.io.Serializable next() throws SharedException;
}

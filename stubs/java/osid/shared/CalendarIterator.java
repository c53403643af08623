// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.shared;

public interface CalendarIterator {
	boolean hasNext() throws SharedException;

	java.util.Calendar next() throws SharedException;
}

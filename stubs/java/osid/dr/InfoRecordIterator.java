// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

public interface InfoRecordIterator {
	boolean hasNext() throws DigitalRepositoryException;

	InfoRecord next() throws DigitalRepositoryException;
}

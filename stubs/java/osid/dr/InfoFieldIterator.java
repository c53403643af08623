// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

public interface InfoFieldIterator {
	boolean hasNext() throws DigitalRepositoryException;

	InfoField next() throws DigitalRepositoryException;
}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

public interface DigitalRepositoryIterator {
	boolean hasNext() throws DigitalRepositoryException;

	DigitalRepository next() throws DigitalRepositoryException;
}

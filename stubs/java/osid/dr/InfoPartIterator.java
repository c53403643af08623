// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

public interface InfoPartIterator {
	boolean hasNext() throws DigitalRepositoryException;

	InfoPart next() throws DigitalRepositoryException;
}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

public interface AssetIterator {
	boolean hasNext() throws DigitalRepositoryException;

	Asset next() throws DigitalRepositoryException;
}

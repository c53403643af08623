// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

public interface InfoStructureIterator {
	boolean hasNext() throws DigitalRepositoryException;

	InfoStructure next() throws DigitalRepositoryException;
}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

public interface DigitalRepository {
	AssetIterator getAssetsBySearch(java.io.Serializable searchCriteria, osid.shared.Type searchType)
		throws DigitalRepositoryException;
}

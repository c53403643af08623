// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

import osid.shared.Id;

public interface DigitalRepositoryManager extends osid.OsidManager {
	DigitalRepository createDigitalRepository(String displayName, String description,
	                                          osid.shared.Type digitalRepositoryType)
		throws DigitalRepositoryException;

	void deleteDigitalRepository(Id digitalRepositoryId) throws DigitalRepositoryException;

	DigitalRepositoryIterator getDigitalRepositories() throws DigitalRepositoryException;

	DigitalRepositoryIterator getDigitalRepositoriesByType(osid.shared.Type digitalRepositoryType)
		throws DigitalRepositoryException;

	DigitalRepository getDigitalRepository(Id digitalRepositoryId) throws DigitalRepositoryException;

	Asset getAsset(Id assetId) throws DigitalRepositoryException;

	Asset getAssetByDate(Id assetId, java.util.Calendar date) throws DigitalRepositoryException;

	osid.shared.CalendarIterator getAssetDates(Id assetId) throws DigitalRepositoryException;

	AssetIterator getAssets(DigitalRepository[] digitalRepositories,
	                        java.io.Serializable searchCriteria, osid.shared.Type searchType)
		throws DigitalRepositoryException;

	Id copyAsset(DigitalRepository digitalRepository, Id assetId) throws DigitalRepositoryException;

	osid.shared.TypeIterator getDigitalRepositoryTypes() throws DigitalRepositoryException;
}

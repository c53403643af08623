// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

import java.io.Serializable;
import java.util.Calendar;

import osid.shared.Id;

public interface Asset {
	String getDisplayName() throws DigitalRepositoryException;

	void updateDisplayName(String displayName) throws DigitalRepositoryException;

	String getDescription() throws DigitalRepositoryException;

	void updateDescription(String description) throws DigitalRepositoryException;

	Id getId() throws DigitalRepositoryException;

	Id getDigitalRepository() throws DigitalRepositoryException;

	Serializable getContent() throws DigitalRepositoryException;

	void updateContent(Serializable content) throws DigitalRepositoryException;

	void addAsset(Id assetId) throws DigitalRepositoryException;

	void removeAsset(Id assetId, boolean includeChildren) throws DigitalRepositoryException;

	AssetIterator getAssets() throws DigitalRepositoryException;

	AssetIterator getAssetsByType(osid.shared.Type assetType) throws DigitalRepositoryException;

	InfoRecord createInfoRecord(Id infoStructureId) throws DigitalRepositoryException;

	void inheritInfoStructure(Id assetId, Id infoStructureId) throws DigitalRepositoryException;

	void copyInfoStructure(Id assetId, Id infoStructureId) throws DigitalRepositoryException;

	void deleteInfoRecord(Id infoRecordId) throws DigitalRepositoryException;

	InfoRecordIterator getInfoRecords() throws DigitalRepositoryException;

	InfoRecordIterator getInfoRecordsByInfoStructure(Id infoStructureId) throws DigitalRepositoryException;

	osid.shared.Type getAssetType() throws DigitalRepositoryException;

	InfoStructureIterator getInfoStructures() throws DigitalRepositoryException;

	InfoStructure getContentInfoStructure() throws DigitalRepositoryException;

	InfoRecord getInfoRecord(Id infoRecordId) throws DigitalRepositoryException;

	InfoField getInfoField(Id infoFieldId) throws DigitalRepositoryException;

	Serializable getInfoFieldValue(Id infoFieldId) throws DigitalRepositoryException;

	InfoFieldIterator getInfoFieldByPart(Id infoPartId) throws DigitalRepositoryException;

	osid.shared.SerializableObjectIterator getInfoFieldValueByPart(Id infoPartId)
		throws DigitalRepositoryException;

	Calendar getEffectiveDate() throws DigitalRepositoryException;

	void updateEffectiveDate(Calendar effectiveDate) throws DigitalRepositoryException;

	Calendar getExpirationDate() throws DigitalRepositoryException;

	void updateExpirationDate(Calendar expirationDate) throws DigitalRepositoryException;
}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

import osid.shared.Id;

public interface InfoRecord {
	Id getId() throws DigitalRepositoryException;

	InfoField createInfoField(Id infoPartId, java.io.Serializable dataValue) throws DigitalRepositoryException;

	void deleteInfoField(Id infoFieldId) throws DigitalRepositoryException;

	InfoFieldIterator getInfoFields() throws DigitalRepositoryException;

	boolean isMultivalued() throws DigitalRepositoryException;

	InfoStructure getInfoStructure() throws DigitalRepositoryException;
}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

import osid.shared.Id;

public interface InfoField {
	Id getId() throws DigitalRepositoryException;

	InfoField createInfoField(Id infoPartId, java.io.Serializable value) throws DigitalRepositoryException;

	void deleteInfoField(Id infoFieldId) throws DigitalRepositoryException;

	InfoFieldIterator getInfoFields() throws DigitalRepositoryException;

	java.io.Serializable getValue() throws DigitalRepositoryException;

	void updateValue(java.io.Serializable value) throws DigitalRepositoryException;

	InfoPart getInfoPart() throws DigitalRepositoryException;
}

// Stands in for an OSID shared service implementation, which no package registry serves.
package stubs.shared;

import osid.shared.SharedException;

/**
 * Two Ids are equal when they hold the same string.
 */
public class Id implements osid.shared.Id {
	private String idString = null;

	Id(String idString) {
		this.idString = idString;
	}

	public String getIdString() {
		return this.idString;
	}

	public boolean isEqual(osid.shared.Id id) throws SharedException {
		return this.idString.equals(id.getIdString());
	}
}

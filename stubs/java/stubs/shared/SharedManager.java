// Stands in for an OSID shared service implementation, which no package registry serves.
package stubs.shared;

import osid.shared.SharedException;

/**
 * Hands out Ids that hold the string they were made from.
 */
public class SharedManager extends stubs.StubManager implements osid.shared.SharedManager {
	public osid.shared.Id getId(String idString) throws SharedException {
		if (idString == null) {
			throw new SharedException("Null argument ");
		}
		return new Id(idString);
	}
}

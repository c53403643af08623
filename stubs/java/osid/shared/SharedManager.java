// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.shared;

public interface SharedManager extends osid.OsidManager {
	Id getId(String idString) throws SharedException;
}

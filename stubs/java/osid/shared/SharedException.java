// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.shared;

public class SharedException extends osid.OsidException {
	public SharedException(String message) {
		super(message);
	}
}

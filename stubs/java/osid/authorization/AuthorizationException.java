// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.authorization;

public class AuthorizationException extends osid.OsidException {
	public AuthorizationException(String message) {
		super(message);
	}
}

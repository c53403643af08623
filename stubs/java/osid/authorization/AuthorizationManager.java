// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.authorization;

public interface AuthorizationManager extends osid.OsidManager {
	boolean isUserAuthorized(osid.shared.Id functionId, osid.shared.Id qualifierId)
		throws AuthorizationException;
}

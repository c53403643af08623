// Stands in for an OSID authorization service, which is not rebuilt here: this null
// authorization authorizes every function on every qualifier.
package stubs.authorization;

public class AuthorizationManager extends stubs.StubManager implements osid.authorization.AuthorizationManager {
	public boolean isUserAuthorized(osid.shared.Id functionId, osid.shared.Id qualifierId) {
		return true;
	}
}

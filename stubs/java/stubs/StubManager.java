// Part of the stand-ins for the services the manager loads: what the three managers share.
package stubs;

/**
 * Keeps the owner and the configuration it is handed.
 */
public abstract class StubManager implements osid.OsidManager {
	private osid.OsidOwner owner = null;
	private java.util.Map configuration = null;

	public osid.OsidOwner getOwner() {
		return this.owner;
	}

	public void updateOwner(osid.OsidOwner owner) {
		this.owner = owner;
	}

	public void updateConfiguration(java.util.Map configuration) {
		this.configuration = configuration;
	}

	public void osidVersion_1_0() {
	}
}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid;

public interface OsidManager {
	OsidOwner getOwner() throws OsidException;

	void updateOwner(OsidOwner owner) throws OsidException;

	void updateConfiguration(java.util.Map configuration) throws OsidException;

	void osidVersion_1_0() throws OsidException;
}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid;

public interface OsidTransactionManager {
	void mark() throws OsidException;

	void rollback() throws OsidException;

	void commit() throws OsidException;
}

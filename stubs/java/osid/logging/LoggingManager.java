// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.logging;

public interface LoggingManager extends osid.OsidManager {
	WritableLog getLogForWriting(String logName) throws LoggingException;

	WritableLog createLog(String logName) throws LoggingException;
}

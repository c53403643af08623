// Stands in for an OSID logging service implementation, which no package registry serves.
package stubs.logging;

import java.io.File;
import java.io.IOException;

import osid.logging.LoggingException;

/**
 * A log is the file that the log name names.
 */
public class LoggingManager extends stubs.StubManager implements osid.logging.LoggingManager {
	public osid.logging.WritableLog getLogForWriting(String logName) throws LoggingException {
		if (!new File(logName).isFile()) {
			throw new LoggingException("Unknown log " + logName);
		}
		return new WritableLog(logName);
	}

	public osid.logging.WritableLog createLog(String logName) throws LoggingException {
		try {
			new File(logName).createNewFile();
		} catch (IOException iex) {
			throw new LoggingException("Cannot create log " + logName);
		}
		return new WritableLog(logName);
	}
}

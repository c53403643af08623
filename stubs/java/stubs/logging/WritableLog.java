// Stands in for an OSID logging service implementation, which no package registry serves.
package stubs.logging;

import java.io.FileWriter;
import java.io.IOException;

import osid.logging.LoggingException;

/**
 * Appends each entry's text to the log file as one line.
 */
public class WritableLog implements osid.logging.WritableLog {
	private String fileName = null;
	private osid.shared.Type formatType = null;
	private osid.shared.Type priorityType = null;

	WritableLog(String fileName) {
		this.fileName = fileName;
	}

	public void appendLog(java.io.Serializable entry) throws LoggingException {
		try {
			FileWriter writer = new FileWriter(this.fileName, true);
			try {
				writer.write(entry + System.getProperty("line.separator"));
			} finally {
				writer.close();
			}
		} catch (IOException iex) {
			throw new LoggingException("Cannot write log " + this.fileName);
		}
	}

	public void setFormatType(osid.shared.Type formatType) {
		this.formatType = formatType;
	}

	public void setPriorityType(osid.shared.Type priorityType) {
		this.priorityType = priorityType;
	}
}

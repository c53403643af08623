// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.logging;

public interface WritableLog {
	void appendLog(java.io.Serializable entry) throws LoggingException;

	void setFormatType(osid.shared.Type formatType) throws LoggingException;

	void setPriorityType(osid.shared.Type priorityType) throws LoggingException;
}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.logging;

public class LoggingException extends osid.OsidException {
	public LoggingException(String message) {
		super(message);
	}
}

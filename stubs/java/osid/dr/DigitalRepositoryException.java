// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.dr;

public class DigitalRepositoryException extends osid.OsidException {
	public DigitalRepositoryException(String message) {
		super(message);
	}
}

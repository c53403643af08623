// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.shared;

public interface Id {
	String getIdString() throws SharedException;

	boolean isEqual(Id id) throws SharedException;
}

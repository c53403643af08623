// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.sql;

public interface Connection {
}

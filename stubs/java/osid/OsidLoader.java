// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid;

/**
 * Loads the class implPackageName + "." + the simple name of the named interface, creates it with
 * its public no-argument constructor, checks that it implements the interface and hands it the
 * owner.
 */
public class OsidLoader {
	public static OsidManager getManager(String osidPackageManagerName,
	                                     String implPackageName,
	                                     OsidOwner owner)
		throws OsidException {

		if ((osidPackageManagerName == null) || (implPackageName == null) || (owner == null)) {
			throw new OsidException("Null argument ");
		}
		String simpleName = osidPackageManagerName.substring(osidPackageManagerName.lastIndexOf('.') + 1);
		String className = implPackageName + "." + simpleName;
		Object manager = null;
		Class osidInterface = null;
		try {
			osidInterface = Class.forName(osidPackageManagerName);
			manager = Class.forName(className).newInstance();
		} catch (ClassNotFoundException cex) {
			throw new OsidException("Class not found " + cex.getMessage());
		} catch (Exception ex) {
			throw new OsidException("Cannot create " + className);
		}
		if (!(osidInterface.isInstance(manager) && (manager instanceof OsidManager))) {
			throw new OsidException(className + " does not implement " + osidPackageManagerName);
		}
		((OsidManager) manager).updateOwner(owner);
		return (OsidManager) manager;
	}
}

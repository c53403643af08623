/*
 * Subclasses osid.shared.Type and hands the domain, authority, keyword and optional description
 * straight to the parent constructors.
 */
package comet.osidimpl.iPhotosDR;

public class Type
	extends osid.shared.Type {

	/**
	 * Protected, so only this package or subclasses can create instances.
	 */
	protected Type(
		String domain,
		String authority,
		String keyword) {
		super(domain, authority, keyword);
	}

	protected Type(
		String domain,
		String authority,
		String keyword,
		String description) {
		super(domain, authority, keyword, description);
	}


}

// Stands in for the OSID 1.0 interface jar, which no package registry serves.
package osid.shared;

public abstract class Type implements java.io.Serializable {
	private String domain;
	private String authority;
	private String keyword;
	private String description;

	protected Type(String domain, String authority, String keyword) {
		this(domain, authority, keyword, null);
	}

	protected Type(String domain, String authority, String keyword, String description) {
		this.domain = domain;
		this.authority = authority;
		this.keyword = keyword;
		this.description = description;
	}

	public String getDomain() {
		return this.domain;
	}

	public String getAuthority() {
		return this.authority;
	}

	public String getKeyword() {
		return this.keyword;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Types are equal when domain, authority and keyword are; the description is not compared.
	 */
	public boolean isEqual(Type type) {
		return this.domain.equals(type.getDomain())
			&& this.authority.equals(type.getAuthority())
			&& this.keyword.equals(type.getKeyword());
	}
}

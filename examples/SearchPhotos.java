/*
 * Runs a caption search from the command line. It loads the repository manager through OsidLoader,
 * gives it a logging configuration, gathers every repository the manager lists into an array and
 * searches them all at once. It prints the display name and content of each matching Asset,
 * separated by a tab. A DigitalRepositoryException prints its message and exits with status 1; any
 * other exception leaves main.
 */
import osid.OsidLoader;
import osid.OsidOwner;
import osid.dr.DigitalRepositoryException;

/**
 * Does what a host application does: loads the manager, configures it, and searches every
 * repository it lists for images whose caption holds the first argument.
 */
public class SearchPhotos {
	public static void main(String[] args) throws Exception {
		// Only the first argument is used; any further arguments are ignored.
		String text = (args.length > 0) ? args[0] : "";
		try {
			osid.dr.DigitalRepositoryManager manager = (osid.dr.DigitalRepositoryManager)
				OsidLoader.getManager("osid.dr.DigitalRepositoryManager", "comet.osidimpl.iPhotosDR", new OsidOwner());

			// The manager tests show that leaving out loggingPriorityType_keyword makes
			// updateConfiguration fail with "Configuration error ".
			java.util.Map configuration = new java.util.HashMap();
			configuration.put("log_filename", "iphotos-dr.log");
			configuration.put("loggingFormatType_domain", "logging");
			configuration.put("loggingFormatType_authority", "sample");
			configuration.put("loggingFormatType_keyword", "plain");
			configuration.put("loggingPriorityType_domain", "logging");
			configuration.put("loggingPriorityType_authority", "sample");
			configuration.put("loggingPriorityType_keyword", "error");
			manager.updateConfiguration(configuration);

			// The iterator is drained into a Vector first because getAssets takes a
			// DigitalRepository[] whose length must be known when it is created.
			java.util.Vector repositories = new java.util.Vector();
			osid.dr.DigitalRepositoryIterator repositoryIterator = manager.getDigitalRepositories();
			while (repositoryIterator.hasNext()) {
				repositories.addElement(repositoryIterator.next());
			}
			osid.dr.DigitalRepository[] repositoryArray = new osid.dr.DigitalRepository[repositories.size()];
			repositories.copyInto(repositoryArray);

			// A null search type is passed on; DigitalRepository.getAssetsBySearch ignores the
			// type it is given.
			osid.dr.AssetIterator assets = manager.getAssets(repositoryArray, text, null);
			while (assets.hasNext()) {
				osid.dr.Asset asset = assets.next();
				// getContent returns a Serializable, so the concatenation prints its toString,
				// which the tests expect to be a file: URL.
				System.out.println(asset.getDisplayName() + "\t" + asset.getContent());
			}
		} catch (DigitalRepositoryException dex) {
			System.out.println(dex.getMessage());
			System.exit(1);
		}
	}
}

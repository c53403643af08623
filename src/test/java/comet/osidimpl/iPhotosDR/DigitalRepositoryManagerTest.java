/*
 * Checks the manager that ManagerFixture loads and configures. It verifies that the manager lists
 * one repository and creates the log file, and that a configuration missing a key fails. It checks
 * that an Asset's repository Id leads back to a repository while another Id fails, and that
 * exactly one repository Type with the keyword iPhotosLibrary is reported. It also checks that
 * copyAsset ends in "Unimplemented method ". Each failure is matched by its exact message through
 * assertFails.
 */
package comet.osidimpl.iPhotosDR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class DigitalRepositoryManagerTest extends ManagerFixture {
	@Test
	public void configurationListsOneRepositoryAndCreatesTheLog() throws Exception {
		assertNotNull(onlyRepository());
		assertTrue(logFile.isFile());
	}

	@Test
	public void missingConfigurationKeyIsAConfigurationError() throws Exception {
		// A newly loaded manager that has not been configured yet receives the incomplete map.
		final osid.dr.DigitalRepositoryManager unconfigured = loadManager();
		// configuration() builds a new HashMap on each call, so removing the key here leaves the
		// fixture's map untouched.
		final Map configuration = configuration();
		configuration.remove("loggingPriorityType_keyword");
		assertFails("Configuration error ", new Callable() {
			public void call() throws Exception { unconfigured.updateConfiguration(configuration); }
		});
	}

	@Test
	public void repositoryIdOfAnAssetFindsTheRepositoryAndOtherIdsDoNot() throws Exception {
		osid.dr.DigitalRepository[] repositories = { onlyRepository() };
		// With empty search text the first image of the sample library is taken.
		osid.dr.Asset asset = manager.getAssets(repositories, "", null).next();
		assertNotNull(manager.getDigitalRepository(asset.getDigitalRepository()));

		// This Id is made from a string that is not the repository's own Id.
		final osid.shared.Id other = new stubs.shared.SharedManager().getId("other");
		assertFails("Unknown Id ", new Callable() {
			public void call() throws Exception { manager.getDigitalRepository(other); }
		});
	}

	@Test
	public void repositoriesByTheReportedTypeAndNoOther() throws Exception {
		osid.shared.TypeIterator types = manager.getDigitalRepositoryTypes();
		osid.shared.Type type = types.next();
		assertFalse(types.hasNext());
		assertEquals("iPhotosLibrary", type.getKeyword());

		osid.dr.DigitalRepositoryIterator repositories = manager.getDigitalRepositoriesByType(type);
		assertNotNull(repositories.next());
		assertFalse(repositories.hasNext());

		assertFails("Unknown Type ", new Callable() {
			public void call() throws Exception {
				// This keyword differs from the reported "iPhotosLibrary" only by the missing s,
				// so even a near match must be refused.
				manager.getDigitalRepositoriesByType(new Type("repository", "apple", "iPhotoLibrary"));
			}
		});
	}

	@Test
	public void copyAssetPassesTheMaintainCheckAndIsUnimplemented() throws Exception {
		final osid.dr.DigitalRepository repository = onlyRepository();
		final osid.shared.Id assetId = new stubs.shared.SharedManager().getId("asset");
		assertFails("Unimplemented method ", new Callable() {
			public void call() throws Exception { manager.copyAsset(repository, assetId); }
		});
	}
}

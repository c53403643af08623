/*
 * Gives each test a manager that has been loaded through OsidLoader and configured with seven
 * logging keys. The log file sits in a fresh temporary folder, and user.home points at stubs/home
 * so that searches read its sample library. setUp saves the previous user.home and tearDown puts
 * it back, so tests that move it again do not affect later tests. onlyRepository asserts that
 * exactly one repository is listed, and assertFails expects a DigitalRepositoryException with an
 * exact message.
 */
package comet.osidimpl.iPhotosDR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import osid.OsidLoader;
import osid.OsidOwner;
import osid.dr.DigitalRepositoryException;

/**
 * The manager as a host loads it: through OsidLoader, configured from osid_registry.properties,
 * over the sample library in stubs/home.
 */
public abstract class ManagerFixture {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String userHome;
	File logFile;
	osid.dr.DigitalRepositoryManager manager;

	@Before
	public void setUp() throws Exception {
		userHome = System.getProperty("user.home");
		// This relative path is resolved against the working directory, so the tests must run from
		// the project root.
		System.setProperty("user.home", new File("stubs/home").getAbsolutePath());
		logFile = new File(folder.getRoot(), "test.log");
		manager = loadManager();
		manager.updateConfiguration(configuration());
	}

	@After
	public void tearDown() {
		System.setProperty("user.home", userHome);
	}

	/**
	 * Kept apart from setUp so that a test can obtain a manager that is not yet configured.
	 */
	osid.dr.DigitalRepositoryManager loadManager() throws Exception {
		return (osid.dr.DigitalRepositoryManager) OsidLoader.getManager(
			"osid.dr.DigitalRepositoryManager", "comet.osidimpl.iPhotosDR", new OsidOwner());
	}

	Map configuration() {
		Map configuration = new HashMap();
		// The log lies in the temporary folder, which is removed after each test.
		configuration.put("log_filename", logFile.getPath());
		configuration.put("loggingFormatType_domain", "logging");
		configuration.put("loggingFormatType_authority", "test");
		configuration.put("loggingFormatType_keyword", "plain");
		configuration.put("loggingPriorityType_domain", "logging");
		configuration.put("loggingPriorityType_authority", "test");
		configuration.put("loggingPriorityType_keyword", "error");
		return configuration;
	}

	osid.dr.DigitalRepository onlyRepository() throws Exception {
		osid.dr.DigitalRepositoryIterator repositories = manager.getDigitalRepositories();
		assertTrue(repositories.hasNext());
		osid.dr.DigitalRepository repository = repositories.next();
		assertFalse(repositories.hasNext());
		return repository;
	}

	/**
	 * If call returns normally, fail throws an AssertionError, which this catch does not take. Any
	 * other exception type propagates and errors the test. A message that differs even by its
	 * trailing space fails assertEquals.
	 */
	static void assertFails(String message, Callable call) throws Exception {
		try {
			call.call();
			fail("expected " + message);
		} catch (DigitalRepositoryException dex) {
			assertEquals(message, dex.getMessage());
		}
	}

	/**
	 * Returns nothing, unlike java.util.concurrent.Callable, so the anonymous classes need no
	 * return statement.
	 */
	interface Callable {
		void call() throws Exception;
	}
}

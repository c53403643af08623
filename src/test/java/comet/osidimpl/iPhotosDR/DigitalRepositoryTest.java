/*
 * Exercises DigitalRepository.getAssetsBySearch through manager.getAssets on the single
 * repository. Most tests search the sample library under stubs/home, which the fixture sets as
 * user.home. Others write a library into the temporary folder and point user.home there. The tests
 * cover case-insensitive matching in file order, content as a file URL, decoded entities and empty
 * captions, an empty result, a missing library, null text, refused authorization, and the handler
 * ignoring text before the Master Image List key.
 */
package comet.osidimpl.iPhotosDR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import org.junit.Test;

/**
 * Searching the sample library by caption, through the manager as the host joins it.
 */
public class DigitalRepositoryTest extends ManagerFixture {

	/**
	 * Every search goes through the manager with a one-element repository array, as a host
	 * application would call it.
	 */
	private osid.dr.AssetIterator search(String text) throws Exception {
		osid.dr.DigitalRepository[] repositories = { onlyRepository() };
		return manager.getAssets(repositories, text, null);
	}

	@Test
	public void searchFindsTheCaptionsThatHoldTheTextIgnoringCase() throws Exception {
		// Results follow the order of captions in the library. Both "Beach" and "BEACH" match
		// because the caption and the text are lowercased before indexOf.
		osid.dr.AssetIterator assets = search("beach");
		osid.dr.Asset asset = assets.next();
		assertEquals("Beach at dawn", asset.getDisplayName());
		assertEquals("file:///Users/sample/Pictures/iPhoto%20Library/2004/07/14/Beach%20at%20dawn.jpg",
			asset.getContent());
		asset = assets.next();
		assertEquals("Sunset on the BEACH", asset.getDisplayName());
		// The file name does not contain the caption; content comes from the image's own path.
		assertEquals("file:///Users/sample/Pictures/iPhoto%20Library/2004/07/14/IMG_0102.jpg",
			asset.getContent());
		assertFalse(assets.hasNext());
	}

	@Test
	public void searchReadsWholeValuesOfAnIndentedLibraryWithoutADoctype() throws Exception {
		// This path matches the one DigitalRepository builds from user.home plus /Pictures/iPhoto
		// Library/AlbumData.xml, once user.home is set to the temporary folder below.
		File library = new File(folder.getRoot(), "Pictures/iPhoto Library/AlbumData.xml");
		library.getParentFile().mkdirs();
		Writer writer = new OutputStreamWriter(new FileOutputStream(library), "UTF-8");
		// There is no DOCTYPE, and tabs and newlines sit between the elements. One caption holds
		// an &amp; entity and the second image has an empty caption.
		writer.write("<plist version=\"1.0\">\n<dict>\n\t<key>Master Image List</key>\n\t<dict>\n"
			+ "\t\t<key>1</key>\n\t\t<dict>\n\t\t\t<key>Caption</key>\n\t\t\t<string>Fish &amp; chips</string>\n"
			+ "\t\t\t<key>ImagePath</key>\n\t\t\t<string>/p/fish.jpg</string>\n\t\t</dict>\n"
			+ "\t\t<key>2</key>\n\t\t<dict>\n\t\t\t<key>Caption</key>\n\t\t\t<string></string>\n"
			+ "\t\t\t<key>ImagePath</key>\n\t\t\t<string>/p/blank.jpg</string>\n\t\t</dict>\n"
			+ "\t</dict>\n</dict>\n</plist>\n");
		writer.close();
		// This overrides the stubs/home value set in setUp; tearDown restores the original value.
		System.setProperty("user.home", folder.getRoot().getPath());

		// The empty text keeps every image, including the one whose caption is empty.
		osid.dr.AssetIterator assets = search("");
		osid.dr.Asset asset = assets.next();
		// SAX may split one text value across several characters calls, for example at an entity.
		// The whole value is expected, so the handler must join the pieces.
		assertEquals("Fish & chips", asset.getDisplayName());
		assertEquals("file:///p/fish.jpg", asset.getContent());
		asset = assets.next();
		assertEquals("", asset.getDisplayName());
		assertEquals("file:///p/blank.jpg", asset.getContent());
		assertFalse(assets.hasNext());
	}

	@Test
	public void searchThatMatchesNothingIsEmpty() throws Exception {
		// No caption holds "zebra", so the iterator is empty from the start rather than failing.
		assertFalse(search("zebra").hasNext());
	}

	@Test
	public void homeWithoutALibraryFails() throws Exception {
		// The temporary folder has no library file, so parsing fails. getAssetsBySearch catches
		// that exception and reports "Operation failed ".
		System.setProperty("user.home", folder.getRoot().getPath());
		assertFails("Operation failed ", new Callable() {
			public void call() throws Exception { search("beach"); }
		});
	}

	@Test
	public void nullSearchTextFails() throws Exception {
		final osid.dr.DigitalRepository repository = onlyRepository();
		assertFails("Null argument ", new Callable() {
			// Null criteria is rejected before the authorization check is reached.
			public void call() throws Exception { repository.getAssetsBySearch(null, null); }
		});
	}

	@Test
	public void refusedViewingIsPermissionDenied() throws Exception {
		// This manager refuses both the view function and the maintain function, so
		// checkAuthorizationToView throws.
		osid.authorization.AuthorizationManager refusing = new stubs.authorization.AuthorizationManager() {
			public boolean isUserAuthorized(osid.shared.Id functionId, osid.shared.Id qualifierId) {
				return false;
			}
		};
		osid.shared.SharedManager shared = new stubs.shared.SharedManager();
		// Built directly with a null log, which DigitalRepository.log allows by skipping the
		// write.
		final DigitalRepository repository = new DigitalRepository(null, shared, refusing);
		// The message survives because getAssetsBySearch copies dex.getMessage() into the
		// exception it rethrows.
		assertFails("Permission denied ", new Callable() {
			public void call() throws Exception { repository.getAssetsBySearch("beach", null); }
		});
		osid.logging.WritableLog log = new stubs.logging.LoggingManager().createLog(logFile.getPath());
		// Asset.getContent is expected to make the same refusal, even though the Asset itself was
		// built without trouble.
		final Asset asset = new Asset("Beach", "file:///beach.jpg", log, shared, refusing);
		assertFails("Permission denied ", new Callable() {
			public void call() throws Exception { asset.getContent(); }
		});
	}

	@Test
	public void handlerRecordsNoTextBeforeTheMasterImageList() throws Exception {
		// The five texts are fed through string elements by hand. Only "Image caption" is
		// expected, so the texts up to "Master Image List", including "Album caption", must not be
		// recorded.
		DefaultHandler handler = new DefaultHandler();
		String[] texts = { "Caption", "Album caption", "Master Image List", "Caption", "Image caption" };
		for (int i = 0; i < texts.length; i++) {
			handler.startElement("", "", "string", null);
			handler.characters(texts[i].toCharArray(), 0, texts[i].length());
			handler.endElement("", "", "string");
		}
		Vector expected = new Vector();
		expected.addElement("Image caption");
		assertEquals(expected, handler.getCaptions());
	}
}

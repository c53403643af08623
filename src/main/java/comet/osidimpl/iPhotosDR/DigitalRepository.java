package comet.osidimpl.iPhotosDR;

import java.io.Serializable;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import osid.OsidException;
import osid.authorization.AuthorizationManager;
import osid.dr.DigitalRepositoryException;
import osid.logging.LoggingException;
import osid.logging.WritableLog;
import osid.shared.Id;
import osid.shared.SharedManager;

/**
 * The user's iPhoto library. Its images are read from the library file on each search and handed
 * out as Assets.
 */
public class DigitalRepository implements osid.dr.DigitalRepository {
	private WritableLog log = null;
	private SharedManager sharedManager = null;
	private AuthorizationManager authorizationManager = null;
	
	//Store Id strings as constants
	private static final String MAINTAIN_FUNCTION_ID_STRING = "69311b7faf0800061f10f2409802470140";
	private static final String VIEW_FUNCTION_ID_STRING = "4ab21b7faf0800061f10f2409802470140";
	private static final String DR_MANAGER_QUALIFIER_ID_STRING = "2709b9a3bf0800061f10f2409802470140";
	
	// The library file names the property-list DTD by a web address; the copy beside these
	// classes is read instead, so that a search never fetches it over the network.
	private static final EntityResolver PLIST_DTD_RESOLVER = new EntityResolver() {
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(DigitalRepository.class.getResource("PropertyList-1.0.dtd").toString());
		}
	};
	
	private void log(String msg) throws DigitalRepositoryException {
		if (this.log != null) {
			try {
				this.log.appendLog(msg);
			}
			catch (LoggingException lex) {			
			}
		}
	}
	
	/**
	 * Either the view function or the maintain function on the qualifier is enough to view.
	 */
	private void checkAuthorizationToView() throws DigitalRepositoryException {
		try {
			Id functionId = sharedManager.getId(DigitalRepository.VIEW_FUNCTION_ID_STRING);
			Id maintain_functionId = sharedManager.getId(DigitalRepository.MAINTAIN_FUNCTION_ID_STRING);
			Id qualifierId = sharedManager.getId(DigitalRepository.DR_MANAGER_QUALIFIER_ID_STRING);

			if ((!authorizationManager.isUserAuthorized(functionId, qualifierId)) &&
				(!authorizationManager.isUserAuthorized(maintain_functionId, qualifierId))) {
				throw new DigitalRepositoryException ("Permission denied ");
			}
		}
		catch (DigitalRepositoryException dex) {
			throw dex;
		}
		catch (OsidException oex) {
			log(oex.getMessage());
			throw new DigitalRepositoryException ("Operation failed ");	
		}
	}
	
	protected DigitalRepository(WritableLog log, SharedManager sharedManager, AuthorizationManager authorizationManager) {
		this.log = log;
		this.sharedManager = sharedManager;
		this.authorizationManager = authorizationManager;
	}
	
	//returns the images whose caption holds the search text, ignoring case; searchType is not used
	public osid.dr.AssetIterator getAssetsBySearch(Serializable searchCriteria, osid.shared.Type searchType) throws DigitalRepositoryException {
		if (searchCriteria == null) {
			throw new DigitalRepositoryException("Null argument ");
		}
		
		try {
			checkAuthorizationToView();
		}
		catch (DigitalRepositoryException dex) {
			throw new DigitalRepositoryException(dex.getMessage());
		}
		
		try {
			java.io.File library = new java.io.File(System.getProperty("user.home") + "/Pictures/iPhoto Library/AlbumData.xml");
			DefaultHandler handler = new DefaultHandler();
			XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			reader.setEntityResolver(PLIST_DTD_RESOLVER);
			reader.setContentHandler(handler);
			reader.parse(new InputSource(library.toURI().toString()));
			
			// captions and image locations line up by index, one pair an image
			Vector captions = handler.getCaptions();
			Vector imageLocations = handler.getImageLocations();
			String text = searchCriteria.toString().toLowerCase();
			Vector result = new Vector();
			for (int i = 0; i < captions.size(); i++) {
				String caption = (String) captions.elementAt(i);
				if (caption.toLowerCase().indexOf(text) != -1) {
					result.addElement(new Asset(caption, (String) imageLocations.elementAt(i), log, sharedManager, authorizationManager));
				}
			}
			return new AssetIterator(result);
		}
		catch (Exception ex) {
			log(ex.getMessage());
			throw new DigitalRepositoryException("Operation failed ");
		}
	}
}

package comet.osidimpl.iPhotosDR;

import java.io.Serializable;
import java.util.Calendar;

import osid.OsidException;
import osid.authorization.AuthorizationManager;
import osid.dr.DigitalRepositoryException;
import osid.logging.LoggingException;
import osid.logging.WritableLog;
import osid.shared.Id;
import osid.shared.SharedManager;

/**
 * Each instance holds one image's display name and content. Every public method checks
 * authorization first, either the view check or the maintain check.
 */
public class Asset implements osid.dr.Asset {
	private String displayName = null;
	private String content = null;
	
	private WritableLog log = null;
	private SharedManager sharedManager = null;
	private AuthorizationManager authorizationManager = null;
	private Id id = null;
	private String idString = null;
	
	//Store Id strings as constants
	private static final String MAINTAIN_FUNCTION_ID_STRING = "69311b7faf0800061f10f2409802470140";
	private static final String VIEW_FUNCTION_ID_STRING = "4ab21b7faf0800061f10f2409802470140";
	private static final String DR_MANAGER_QUALIFIER_ID_STRING = "2709b9a3bf0800061f10f2409802470140";
	private static final String digitalRepositoryIdString = "966ab9a3bf0800061f10f2409802470140";
	
	
	
	/**
	 * A LoggingException is ignored, so a failure to log never replaces the exception that caused
	 * the log call. With no log set, the message is dropped.
	 */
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
	 * The caller must hold the maintain function on the repository qualifier. Any OsidException
	 * from the Id lookups or the authorization query is logged, and only a generic "Operation
	 * failed" message reaches the caller.
	 */
	private void checkAuthorizationToMaintain() throws DigitalRepositoryException {
		try {
			//fetch identifiers this asset needs
			Id functionId = sharedManager.getId(Asset.MAINTAIN_FUNCTION_ID_STRING);
			Id qualifierId = sharedManager.getId(Asset.DR_MANAGER_QUALIFIER_ID_STRING);
			if (!this.authorizationManager.isUserAuthorized(functionId, qualifierId)) {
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
	
	/**
	 * Either the view function or the maintain function on the qualifier is enough to view. Lookup
	 * and query errors are logged and replaced by a generic failure, as in the maintain check.
	 */
	private void checkAuthorizationToView() throws DigitalRepositoryException {
		try {
			//fetch identifiers this asset need
			Id functionId = sharedManager.getId(Asset.VIEW_FUNCTION_ID_STRING);
			Id maintain_functionId = sharedManager.getId(Asset.MAINTAIN_FUNCTION_ID_STRING);
			Id qualifierId = sharedManager.getId(Asset.DR_MANAGER_QUALIFIER_ID_STRING);

			// the maintain function is only checked when viewing is not authorized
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
	
    /**
     * All five arguments must be non-null. The fields are assigned before the check, but a null
     * argument makes the constructor throw, so no instance with a null field is ever returned.
     */
    protected Asset(String displayName, String content, WritableLog log, SharedManager sharedManager, AuthorizationManager authorizationManager) throws DigitalRepositoryException {
    	//record these agruments for later use in authorization, logging and producing errors messages
    	this.displayName = displayName;
    	this.content = content;
    	this.log = log;
    	this.sharedManager = sharedManager;
    	this.authorizationManager = authorizationManager;
    	//ensure that no arguments are null
    	if ((displayName == null) || (content == null) ||
    		(log == null) || (sharedManager == null) ||
    		(authorizationManager == null)) {
    			throw new DigitalRepositoryException ("Null argument ");
  
    	}
    }
    
    //returns a displayable name fo this asset
    public String getDisplayName() throws DigitalRepositoryException {
    	try {
    		// The rethrow keeps only the message of the authorization failure and drops the
    		// original exception object. Every public method below wraps its check this way.
    		checkAuthorizationToView();
    	}
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}

		// This returns the name given at construction. The getter always needs view permission.
		return this.displayName;
    }
    
    //updates the name of this asset with a new name
    public void updateDisplayName(String displayName) throws DigitalRepositoryException {
    	// The null test runs before authorization, so a null name is reported without any call to
    	// the authorization manager.
    	if (displayName == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
   
    //returns a printable description for this asset
    public String getDescription() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    		// An authorized caller always gets an empty description. Nothing else is stored for
    		// it.
    		return "";
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    }
    
    //updates the description of this asset, giving a new description
    public void updateDescription(String description) throws DigitalRepositoryException {
    	// As with the name, a null description is rejected before permission is queried.
    	if (description == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());	
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //fetches the id for this asset
    public Id getId() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}

        throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //returns the id for the digital repository this asset belongs to
    public Id getDigitalRepository() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	//fetch the id of the repository to which this asset belongs
    	try {
    		// The Id is built from a fixed constant, so every Asset reports the same repository.
    		// The broad catch also turns runtime errors from the lookup into a logged generic
    		// failure.
    		return sharedManager.getId(Asset.digitalRepositoryIdString);
    	}
    	catch (Exception ex) {
    		log(ex.getMessage());
    		throw new DigitalRepositoryException("Operation failed ");
    	}
    }
    
    //returns the content for this asset
    public Serializable getContent() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	try {
    		// The content is the String passed to the constructor, returned as Serializable.
    		// Returning a field cannot fail, so the catch only wraps for uniformity.
    		return this.content;
    	}
    	catch(Exception ex) {
    		log(ex.getMessage());
    		throw new DigitalRepositoryException("Operation failed ");
    	}
    }
    
    //updates the content of this asset with a new content
    public void updateContent(Serializable content) throws DigitalRepositoryException {
    	// This method does not test for null. A null content still reaches the maintain check.
    	try {
    		checkAuthorizationToMaintain();
    	}
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //adds an existing asset with the Id fm the same dr as child of an existing asset
    public void addAsset(Id assetId) throws DigitalRepositoryException {
    	// Argument checks come before authorization here and in the methods below that take an Id
    	// or Type argument.
    	if (assetId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //removes an asset from this asset. If includeChildren is true, the iterator specified by the
    //particul id and all assetsderived fm it are removed
    public void removeAsset(Id assetId, boolean includeChildren) throws DigitalRepositoryException {
    	if (assetId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method "); 
    }
    
    //gets the set of immediate child asset of this asset
    public osid.dr.AssetIterator getAssets() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //gets the set of immediate child assets of a particular type on this asset
    public osid.dr.AssetIterator getAssetsByType(osid.shared.Type assetType) throws DigitalRepositoryException {
    	if (assetType == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}       	

    	try {
    		checkAuthorizationToView();
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	// Only the type (asset, apple, iPhotosImage) is accepted, compared with isEqual. This must
    	// stay in step with the triple that getAssetType returns.
    	if (assetType.isEqual(new Type("asset", "apple", "iPhotosImage")) == false) {
    		throw new DigitalRepositoryException("Unknown Type ");
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //creates this infoRecord of this asset
    public osid.dr.InfoRecord createInfoRecord(Id infoStructureId) throws DigitalRepositoryException {
    	if (infoStructureId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}	
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //this assetis assigned the infoStructure specified byinfoStructureId by copyingthe infoStructure 
    //fm the asset specified by associatedAssetId onto this asset
    public void inheritInfoStructure(Id assetId, Id infoStructureId) throws DigitalRepositoryException {
    	// Neither argument is checked and no authorization is queried before the exception.
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    // an infoStructure is copied from the Asset specified by associatedAssetId to this asset
    public void copyInfoStructure(Id assetId, Id infoStructureId) throws DigitalRepositoryException {
    	if ((assetId == null) || (infoStructureId == null)) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }

    //deletes an infoRec of this asset
    public void deleteInfoRecord(Id infoRecordId) throws DigitalRepositoryException {
    	if (infoRecordId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    // gets the set of infoRecords for this asset
    public osid.dr.InfoRecordIterator getInfoRecords() throws DigitalRepositoryException {		
    	try {
    		checkAuthorizationToView();
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    // gets the set of infoRecords for this asset who infoRecords are used by a particular InfoStructure
    public osid.dr.InfoRecordIterator getInfoRecordsByInfoStructure(Id infoStructureId) throws DigitalRepositoryException {
    	if (infoStructureId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToView();
    	}
    	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    // gets the asset type of this asset
    public osid.shared.Type getAssetType() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}

    	// A new Type is built on every call. getAssetsByType compares against this same triple.
    	return new Type("asset", "apple", "iPhotosImage");
    }
    
    // gets the set of infoStructures that this asset directly supports
    public osid.dr.InfoStructureIterator getInfoStructures() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    // gets the contentInfoStructur for this asset
    public osid.dr.InfoStructure getContentInfoStructure() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }

    //gets the specified infoRecord
    public osid.dr.InfoRecord getInfoRecord(Id infoRecordId) throws DigitalRepositoryException {
    	if (infoRecordId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //returns the particular infoField contained in an infoStruct for an infoRec of an asset
    public osid.dr.InfoField getInfoField(Id infoFieldId) throws DigitalRepositoryException {
    	if (infoFieldId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //get the value of an infoField for an infoRec
    public java.io.Serializable getInfoFieldValue(Id infoFieldId) throws DigitalRepositoryException {
    	if (infoFieldId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //get the set of info fields for an infoRec which belong to the specified infoPart of an infoRec
    public osid.dr.InfoFieldIterator getInfoFieldByPart(Id infoPartId) throws DigitalRepositoryException {
    	if (infoPartId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //The set of values for the infoFields which belong to an infoPart of an infoRec is returned
    public osid.shared.SerializableObjectIterator getInfoFieldValueByPart(Id infoPartId) throws DigitalRepositoryException {
    	if (infoPartId == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //gets the date beyond which an asset is valid
    public Calendar getEffectiveDate() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //sets the date beyond which an asset is valid
    public void updateEffectiveDate(Calendar effectiveDate) throws DigitalRepositoryException {
    	// Null dates are rejected before authorization for both the effective date and the
    	// expiration date.
    	if (effectiveDate == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
    
    //returns the date an asset ceased being valid
    public Calendar getExpirationDate() throws DigitalRepositoryException {
    	try {
    		checkAuthorizationToView();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }
   
    //sets the date an asset ceased being valid
    public void updateExpirationDate(Calendar expirationDate) throws DigitalRepositoryException {
    	if (expirationDate == null) {
    		throw new DigitalRepositoryException("Null argument ");
    	}
    	
    	try {
    		checkAuthorizationToMaintain();
    	}   	
    	catch (DigitalRepositoryException dex) {
    		throw new DigitalRepositoryException(dex.getMessage());
    	}
    	
    	throw new DigitalRepositoryException("Unimplemented method ");
    }

}

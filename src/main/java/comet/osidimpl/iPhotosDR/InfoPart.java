/*
 * Represents one info part. It holds an Id, an id string, and the log, shared manager and
 * authorization manager passed in at construction; the Connection argument is not kept. The public
 * queries run a view check that accepts either the view or the maintain function on a fixed
 * qualifier. Authorization failures surface as "Permission denied", and lookup or query errors are
 * logged and surface as "Operation failed".
 */
package comet.osidimpl.iPhotosDR;

import osid.OsidException;
import osid.authorization.AuthorizationManager;
import osid.logging.WritableLog;
import osid.shared.Id;
import osid.shared.SharedManager;
import osid.sql.Connection;

public class InfoPart
	implements osid.dr.InfoPart {

	private WritableLog log = null;
	private SharedManager sharedManager = null;
	private AuthorizationManager authorizationManager = null;
  
	private Id id = null;
	private String idString = null;
  
	// Ids of the authorization functions and qualifier
	private static final String MAINTAIN_FUNCTION_ID_STRING = "69311b7faf0800061f10f2409802470140";
	private static final String VIEW_FUNCTION_ID_STRING = "4ab21b7faf0800061f10f2409802470140";
	private static final String DR_MANAGER_QUALIFIER_ID_STRING = "2709b9a3bf0800061f10f2409802470140";
  
  /**
   * Logs entry.
   */
  private void log(String entry)
    throws osid.dr.DigitalRepositoryException {
    
    // Does nothing when no log was supplied; LoggingException is swallowed so it cannot mask the
    // caller's own exception.
    if (this.log != null) {
      try {
        this.log.appendLog(entry);
      }
      catch (osid.logging.LoggingException lex) {
      }
    }
  }

	/**
	 * Passes only when the user holds the maintain function on the manager qualifier.
	 */
	private void checkAuthorizationToMaintain() throws osid.dr.DigitalRepositoryException {

		try {
			Id functionId = this.sharedManager.getId(MAINTAIN_FUNCTION_ID_STRING);
			Id qualifierId = this.sharedManager.getId(DR_MANAGER_QUALIFIER_ID_STRING);
      
			if (!this.authorizationManager.isUserAuthorized(functionId, qualifierId)) {
				throw new osid.dr.DigitalRepositoryException("Permission denied ");
			}
		} catch (OsidException oex) {
      this.log(oex.getMessage());
			throw new osid.dr.DigitalRepositoryException("Operation failed ");
		}
	}

	/**
	 * The view or the maintain function is enough; the maintain query runs only when the view
	 * query is denied.
	 */
	private void checkAuthorizationToView() throws osid.dr.DigitalRepositoryException {

		try {
			Id functionId = this.sharedManager.getId(VIEW_FUNCTION_ID_STRING);
			Id maintain_functionId = this.sharedManager.getId(MAINTAIN_FUNCTION_ID_STRING);
			Id qualifierId = this.sharedManager.getId(DR_MANAGER_QUALIFIER_ID_STRING);
      
			if ((!this.authorizationManager.isUserAuthorized(functionId, qualifierId)) &&
				(!this.authorizationManager.isUserAuthorized(maintain_functionId, qualifierId))) {
				throw new osid.dr.DigitalRepositoryException("Permission denied ");
			}
		} catch (OsidException oex) {
      this.log(oex.getMessage());
			throw new osid.dr.DigitalRepositoryException("Operation failed ");
		}
	}

	/**
	 * Protected, so only this package or subclasses create parts. The connection parameter is not
	 * stored.
	 */
	protected InfoPart(Id id, String idString, 
                     Connection connection, 
                     WritableLog log,
                     SharedManager sharedManager,
                     AuthorizationManager authorizationManager) 
		throws osid.dr.DigitalRepositoryException {
		this.id = id;
		this.idString = idString;
		this.log = log;
		this.sharedManager = sharedManager;
		this.authorizationManager = authorizationManager;
	}

	/**
	 * Each getter from here through isRepeatable checks view rights first, so "Permission denied"
	 * comes before any other message.
	 */
	public String getDisplayName()
		throws osid.dr.DigitalRepositoryException {

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			// Only the message of the check's exception is carried over, not the exception itself.
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}
		
		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}
  
	public String getDescription()
		throws osid.dr.DigitalRepositoryException {

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}
		
		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}

	public Id getId()
		throws osid.dr.DigitalRepositoryException {

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}
    
		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}

	/**
	 * Needs view rights like the other getters.
	 */
	public osid.dr.InfoPartIterator getInfoParts()
		throws osid.dr.DigitalRepositoryException {

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}
    
		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}

	public osid.dr.InfoStructure getInfoStructure()
		throws osid.dr.DigitalRepositoryException {
    
		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}
 
	/**
	 * The boolean queries isMandatory, isPopulatedByDR and isRepeatable need view rights like the
	 * other getters.
	 */
	public boolean isMandatory()
		throws osid.dr.DigitalRepositoryException {
    
		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}
    
		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}
  
	public boolean isPopulatedByDR()
		throws osid.dr.DigitalRepositoryException {

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}
    
		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}
 
	public boolean isRepeatable()
		throws osid.dr.DigitalRepositoryException {

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}

	/**
	 * Returns true for any field, including null, and runs no authorization check, unlike every
	 * other public method here.
	 */
	public boolean validateInfoField(osid.dr.InfoField infoField)
		throws osid.dr.DigitalRepositoryException {
    
		return true;
	}
}

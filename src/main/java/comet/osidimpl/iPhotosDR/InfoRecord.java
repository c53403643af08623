package comet.osidimpl.iPhotosDR;

import java.io.Serializable;

import osid.OsidException;
import osid.authorization.AuthorizationManager;
import osid.dr.DigitalRepositoryException;
import osid.logging.LoggingException;
import osid.logging.WritableLog;
import osid.shared.Id;
import osid.shared.SharedManager;
import osid.sql.Connection;

/**
 * Implements osid.dr.InfoRecord. Every public method checks authorization before doing anything
 * else: changes need the maintain function, while reads accept maintain or view.
 */
public class InfoRecord
	implements osid.dr.InfoRecord {

	private WritableLog log = null;												// logging facility

	private SharedManager sharedManager = null;
	private AuthorizationManager authorizationManager = null;

	private Id id = null;														// the id of this record
	private String idString = null;												// the id string of this record

	/*************************************************************************************
	 *	Set up private constants																*
	 *************************************************************************************/

	private static final String MAINTAIN_FUNCTION_ID_STRING         = "69311b7faf0800061f10f2409802470140";		// function id strings
	private static final String VIEW_FUNCTION_ID_STRING             = "4ab21b7faf0800061f10f2409802470140";
	private static final String DR_MANAGER_QUALIFIER_ID_STRING      = "2709b9a3bf0800061f10f2409802470140";		// qualifier Id string for DR mgr

	/*************************************************************************************
	 *	Support methods																*
	 *************************************************************************************/

	/**
	 *	Log a message to the events log
	 */
	private void log(String msg) throws DigitalRepositoryException {
		// A null log is allowed, and messages are then dropped without error.
		if (this.log != null) {
			// A logging failure is swallowed so that it never replaces the exception the caller is
			// about to throw.
			try {
				this.log.appendLog(msg);
			} catch (LoggingException lex) {}
		}
	}

	/**
	 * Passes only when the user holds the maintain function on the repository-manager qualifier,
	 * with no fallback to the view function.
	 */
	private void checkAuthorizationToMaintain() throws DigitalRepositoryException {
		try {
			Id maintain_functionId = this.sharedManager.getId(MAINTAIN_FUNCTION_ID_STRING);
			Id qualifier = this.sharedManager.getId(DR_MANAGER_QUALIFIER_ID_STRING);
			if (!this.authorizationManager.isUserAuthorized(maintain_functionId,qualifier)) {
				throw(new DigitalRepositoryException("Permission denied "));
			}
		} catch (OsidException oex) {
			// Any OSID failure while resolving ids or asking the authorization manager is logged
			// and turned into a generic failure. The underlying message reaches the log but not
			// the caller.
			this.log(oex.getMessage());
			throw(new DigitalRepositoryException("Operation failed "));
		}
	}

	/**
	 * Maintain rights imply view rights: the maintain function is tried first, and the view
	 * function only if that check fails.
	 */
	private void checkAuthorizationToView() throws DigitalRepositoryException {
		try {
			Id maintain_functionId = this.sharedManager.getId(MAINTAIN_FUNCTION_ID_STRING);
			Id view_functionId = this.sharedManager.getId(VIEW_FUNCTION_ID_STRING);
			Id qualifier = this.sharedManager.getId(DR_MANAGER_QUALIFIER_ID_STRING);
			if (!this.authorizationManager.isUserAuthorized(maintain_functionId,qualifier)) {
				// Reached only after the maintain check returned false, so denial needs both
				// checks to fail.
				if (!this.authorizationManager.isUserAuthorized(view_functionId,qualifier)) {
					throw(new DigitalRepositoryException("Permission denied "));
				}
			}
		} catch (OsidException oex) {
			this.log(oex.getMessage());
			throw(new DigitalRepositoryException("Operation failed "));
		}
	}

	/*************************************************************************************
	 *	Constructor																		*
	 *************************************************************************************/

	/**
	 * Constructor
	 */
	protected InfoRecord(
			Id id,
			String idString,
			Connection connection,
			WritableLog log,
			SharedManager sharedManager,
			AuthorizationManager authorizationManager
			) throws DigitalRepositoryException {
		this.id = id;
		this.idString = idString;
		this.log = log;
		this.sharedManager = sharedManager;
		this.authorizationManager = authorizationManager;
	}

	/*************************************************************************************
	 * Retrieves the package unique identifier.
	 *
	 * @return the package unique identifier
	 *
	 * @throws PermissionDeniedException Authorization failure
	 * @throws OperationFailedException Unable to complete request
	 */

	public Id getId()
	throws DigitalRepositoryException {
		// The rethrow keeps only the message. The original exception is not attached as a cause.
		try {
			checkAuthorizationToView();
		} catch (DigitalRepositoryException dex) {
			throw(new DigitalRepositoryException(dex.getMessage()));
		}

		throw(new DigitalRepositoryException("Unimplemented method "));
	}


	/**************************************************************************************
	 *
	 * Adds a field in the info record identified by the given info part.
	 *
	 * @param infoPartId The unique identifier of the part to which this field belongs.
	 * @param dataValue The value of the field to be created.
	 *
	 * @return the new info field
	 *
	 * @throws NullArgumentException <code>infoPartId</code> is <code>null</code>.
	 * @throws OperationFailedException Unable to complete request.
	 * @throws PermissionDeniedException Authorization failure
	 */

	public osid.dr.InfoField createInfoField(
		Id infoPartId,
		Serializable dataValue)
	throws DigitalRepositoryException {
		// The null check runs before authorization, so a null id is reported even to a caller
		// without maintain rights.
		if (infoPartId == null) {
			throw(new DigitalRepositoryException("Null argument "));
		}
		try {
			checkAuthorizationToMaintain();
		} catch (DigitalRepositoryException dex) {
			throw(new DigitalRepositoryException(dex.getMessage()));
		}

		throw(new DigitalRepositoryException("Unimplemented method "));
	}


	/**************************************************************************************
	 *
	 * Removes the field from the info record.
	 *
	 * @param infoFieldId The unique identifier of the field to be removed.
	 *
	 * @throws NullArgumentException <code>infoFieldId</code> is <code>null</code>.
	 * @throws OperationFailedException Unable to complete request.
	 * @throws PermissionDeniedException Authorization failure
	 */
	public void deleteInfoField(
		Id infoFieldId)
	throws DigitalRepositoryException {
		// As in createInfoField, argument validation comes before the authorization check.
		if (infoFieldId == null) {
			throw(new DigitalRepositoryException("Null argument "));
		}
		try {
			checkAuthorizationToMaintain();
		} catch (DigitalRepositoryException dex) {
			throw(new DigitalRepositoryException(dex.getMessage()));
		}

		throw(new DigitalRepositoryException("Unimplemented method "));
	}


	/**************************************************************************************
	 *
	 * Gets an iterator of all the fields in this info record.
	 *
	 * @return a InfoFieldIterator
	 *
	 * @throws OperationFailedException Unable to complete request.
	 * @throws PermissionDeniedException Authorization failure
	 */

	public osid.dr.InfoFieldIterator getInfoFields()
	throws DigitalRepositoryException {
		try {
			checkAuthorizationToView();
		} catch (DigitalRepositoryException dex) {
			throw(new DigitalRepositoryException(dex.getMessage()));
		}

		throw(new DigitalRepositoryException("Unimplemented method "));
	}


	/**************************************************************************************
	 *
	 * Tests if this is a multi-valued info part.
	 *
	 * @return <code>true</code> for multi-valued info part, <code>false</code> for
	 *          single-valued info part.
	 *
	 * @throws OperationFailedException Unable to complete request
	 * @throws PermissionDeniedException Authorization failure
	 */

	public boolean isMultivalued()
	throws DigitalRepositoryException {
		try {
			checkAuthorizationToView();
		} catch (DigitalRepositoryException dex) {
			throw(new DigitalRepositoryException(dex.getMessage()));
		}

		throw(new DigitalRepositoryException("Unimplemented method "));
	}


	/**************************************************************************************
	 *
	 * Gets the info structure of this record.
	 *
	 * @return the info structure
	 *
	 * @throws OperationFailedException Unable to complete request
	 * @throws PermissionDeniedException Authorization failure
	 */

	public osid.dr.InfoStructure getInfoStructure()
	throws DigitalRepositoryException {
		try {
			checkAuthorizationToView();
		} catch (DigitalRepositoryException dex) {
			throw(new DigitalRepositoryException(dex.getMessage()));
		}

		throw(new DigitalRepositoryException("Unimplemented method "));
	}


}

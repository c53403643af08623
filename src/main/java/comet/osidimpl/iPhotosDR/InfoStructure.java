package comet.osidimpl.iPhotosDR;

import osid.OsidException;
import osid.authorization.AuthorizationManager;
import osid.dr.DigitalRepositoryException;
import osid.logging.LoggingException;
import osid.logging.WritableLog;
import osid.shared.Id;
import osid.shared.SharedManager;
import osid.sql.Connection;

/**
 * Implements osid.dr.InfoStructure. Every read checks view-or-maintain authorization first, and a
 * failed check always surfaces as a DigitalRepositoryException carrying only a message.
 */
public class InfoStructure
	implements osid.dr.InfoStructure {

	private Connection connection = null;										// the connection to the persistent store
	private WritableLog log = null;												// logging facility

	private SharedManager sharedManager = null;
	private AuthorizationManager authorizationManager = null;

	private Id id = null;														// the id of this structure
	private String idString = null;												// the id string of this structure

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
		// A null log is allowed, and messages are then silently dropped.
		if (this.log != null) {
			// A logging failure is ignored so it cannot mask the exception that follows the log
			// call.
			try {
				this.log.appendLog(msg);
			} catch (LoggingException lex) {}
		}
	}

	/**
	 * Requires the maintain function on the repository-manager qualifier. Holding only the view
	 * function is not enough here.
	 */
	private void checkAuthorizationToMaintain() throws DigitalRepositoryException {
		try {
			Id maintain_functionId = this.sharedManager.getId(MAINTAIN_FUNCTION_ID_STRING);
			Id qualifier = this.sharedManager.getId(DR_MANAGER_QUALIFIER_ID_STRING);
			if (!this.authorizationManager.isUserAuthorized(maintain_functionId,qualifier)) {
				throw(new DigitalRepositoryException("Permission denied "));
			}
		} catch (OsidException oex) {
			// OSID errors from id lookup or the authorization manager are logged, and the caller
			// sees only a generic failure message.
			this.log(oex.getMessage());
			throw(new DigitalRepositoryException("Operation failed "));
		}
	}

	/**
	 * The maintain function counts as view permission. It is checked first, and the view function
	 * is consulted only when maintain is refused.
	 */
	private void checkAuthorizationToView() throws DigitalRepositoryException {
		try {
			Id maintain_functionId = this.sharedManager.getId(MAINTAIN_FUNCTION_ID_STRING);
			Id view_functionId = this.sharedManager.getId(VIEW_FUNCTION_ID_STRING);
			Id qualifier = this.sharedManager.getId(DR_MANAGER_QUALIFIER_ID_STRING);
			if (!this.authorizationManager.isUserAuthorized(maintain_functionId,qualifier)) {
				// Denial requires both the maintain check and the view check to return false.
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

	protected InfoStructure(
			Id id,
			String idString,
			Connection connection,
			WritableLog log,
			SharedManager sharedManager,
			AuthorizationManager authorizationManager
			) throws DigitalRepositoryException {
		this.id = id;
		this.idString = idString;
		this.connection = connection;
		this.log = log;
		this.sharedManager = sharedManager;
		this.authorizationManager = authorizationManager;
	}

	/*************************************************************************************
	 * Get the <code>InfoStructure</code>'s name.  The name is not intended to be a
	 * descriptive element, but to be a human-readable descriptive label.
	 *
	 * @return the display name
	 *
	 * @throws OperationFailedException unable to complete request
	 */
	public String getDisplayName()
	throws DigitalRepositoryException {
		// The rethrow copies the message into a new exception and drops the original stack trace
		// and cause.
		try {
			checkAuthorizationToView();
		} catch (DigitalRepositoryException dex) {
			throw(new DigitalRepositoryException(dex.getMessage()));
		}

		throw(new DigitalRepositoryException("Unimplemented method "));

	}


	/**************************************************************************************
	 *
	 * Gets the textual description of the state of this part.
	 *
	 * @return description
	 *
	 * @throws OperationFailedException unable to complete request
	 */

	public String getDescription()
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
	 * Get the <code>InfoStructure</code>'s format in which its internal
	 * structure is represented.  Possible values could be
	 * <code>DIF</code>, <code>TEXT</code>, <code>IEEELOM</code>,
	 * <code>XML</code>.
	 *
	 * @return the format type
	 *
	 * @throws OperationFailedException Unable to complete request
	 * @throws PermissionDeniedException Authorization failure
	 *
	 */

	public String getFormat()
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
	 * Retrieves the <code>InfoStructure</code> unique identifier.
	 *
	 * @return the data structure unique identifier
	 *
	 * @throws OperationFailedException unable to complete request
	 * @throws PermissionDeniedException Authorization failure
	 */

	public Id getId()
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
	 * Gets an iterator of specified info parts that comprise this <code>InfoStructure</code>.
	 *
	 * @return a list of info parts
	 *
	 * @throws OperationFailedException Unable to complete request
	 * @throws PermissionDeniedException Authorization failure
	 */

	public osid.dr.InfoPartIterator getInfoParts()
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
	 * This identifies an external schema for describing the specification.
	 *
	 * @return the schema describing this InfoStructure
	 *
	 * @throws OperationFailedException Unable to complete request
	 * @throws PermissionDeniedException Authorization failure
	 */

	public String getSchema()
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
	 * Tests if an <code>InfoRecord</code> conforms to the specification/structure that is
	 * defined by the <code>InfoStructure</code> object.
	 *
	 * @param infoRecord the record to be tested
	 *
	 * @return <code>true</code> if the record conforms to the specification,
	 *          <code>false</code> otherwise
	 *
	 * @throws OperationFailedException Unable to complete request
	 */

	public boolean validateInfoRecord(
		osid.dr.InfoRecord infoRecord)
	throws DigitalRepositoryException {
		// Unlike the other accessors, this method performs no authorization check before throwing.
		throw(new DigitalRepositoryException("Unimplemented method "));
	}

}

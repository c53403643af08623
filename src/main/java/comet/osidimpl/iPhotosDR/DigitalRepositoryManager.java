/*
 * Serves a single digital repository. updateConfiguration reads osid_registry.properties and the
 * caller's configuration map, then loads the logging, shared and authorization managers through
 * OsidLoader and resolves this repository's own Id. Each public query first runs a view or
 * maintain authorization check, which asks the authorization manager about fixed function and
 * qualifier Ids. Lookups that succeed build a new DigitalRepository from the same log, shared
 * manager and authorization manager. updateConfiguration must run before any checked call, because
 * those calls use the managers and Id it sets, and updateOwner must run before it for the loaded
 * managers to receive an owner.
 */
package comet.osidimpl.iPhotosDR;

import osid.OsidException;
import osid.OsidLoader;
import osid.OsidOwner;
import osid.OsidTransactionManager;
import osid.authorization.AuthorizationManager;
import osid.logging.LoggingManager;
import osid.logging.WritableLog;
import osid.shared.Id;
import osid.shared.SharedManager;
import osid.sql.SqlManager;

public class DigitalRepositoryManager
	implements osid.dr.DigitalRepositoryManager, OsidTransactionManager {

	private SqlManager sqlManager = null;
	private SharedManager sharedManager = null;
	private AuthorizationManager authorizationManager = null;
	private LoggingManager loggingManager = null;
	private WritableLog log = null;
	private OsidOwner owner = null;
	private java.util.Map configuration = null;
	private java.util.Properties properties = new java.util.Properties();

	// Ids of the authorization functions and qualifier
	private static final String MAINTAIN_FUNCTION_ID_STRING = "69311b7faf0800061f10f2409802470140";
	private static final String VIEW_FUNCTION_ID_STRING = "4ab21b7faf0800061f10f2409802470140";
	private static final String DR_MANAGER_QUALIFIER_ID_STRING = "2709b9a3bf0800061f10f2409802470140";

	// used to identify the search criterion supported for get assets by search
	private static final String TITLE_SEARCH_PART_ID = "";

	/**
	 * updateConfiguration turns this string into digitalRepositoryId, the only Id that
	 * getDigitalRepository accepts.
	 */
	private static final String digitalRepositoryIdString = "966ab9a3bf0800061f10f2409802470140";
	private Id digitalRepositoryId = null; // only one - ourselves
  
	public DigitalRepositoryManager () {
	} 
  
	public OsidOwner getOwner() 
		throws osid.dr.DigitalRepositoryException {
		return this.owner;
	}

	/**
	 * The owner is passed unchanged to each OsidLoader.getManager call, so it only affects
	 * managers loaded by a later updateConfiguration.
	 */
	public void updateOwner(OsidOwner owner) 
		throws osid.dr.DigitalRepositoryException {
		this.owner = owner;
	}

	public void updateConfiguration(java.util.Map configuration) 
		throws osid.dr.DigitalRepositoryException {
    
		// The map must hold log_filename plus the domain, authority and keyword of both the
		// logging format Type and the priority Type; a null map fails at the first get with a
		// NullPointerException, which the outer catch reports as "Operation failed".
		this.configuration = configuration;
    
		String shared_implementation = null;
		String logging_implementation = null;
		String auth_implementation = null;
		String log_filename = null;
		String loggingFormatType_domain = null;
    String loggingFormatType_authority = null;
    String loggingFormatType_keyword = null;
    String loggingPriorityType_domain = null;
    String loggingPriorityType_authority = null;
    String loggingPriorityType_keyword = null;
    
		try {
			// Read the properties file
			java.util.Properties osid_registry_properties = new java.util.Properties();
			// The relative path is resolved against the process working directory; a missing file
			// raises FileNotFoundException, which the outer catch also turns into "Operation
			// failed".
			java.io.InputStream osid_registry_stream = new java.io.FileInputStream("osid_registry.properties");
			// The finally block closes the stream even when load throws.
			try {
				osid_registry_properties.load(osid_registry_stream);
			} finally {
				osid_registry_stream.close();
			}
	    
			// Any of these three may be null here; the shared and authorization keys are checked
			// further down, once a log exists to record the reason.
			shared_implementation = osid_registry_properties.getProperty("Shared_Implementation");
			logging_implementation = osid_registry_properties.getProperty("Logging_Implementation");
			auth_implementation = osid_registry_properties.getProperty("Null_Authorization_Implementation");
   
			// Read args
      log_filename = (String) configuration.get("log_filename");
      loggingFormatType_domain = (String) configuration.get("loggingFormatType_domain");
      loggingFormatType_authority = (String) configuration.get("loggingFormatType_authority");
      loggingFormatType_keyword = (String) configuration.get("loggingFormatType_keyword");
      loggingPriorityType_domain = (String) configuration.get("loggingPriorityType_domain");
      loggingPriorityType_authority = (String) configuration.get("loggingPriorityType_authority");
      loggingPriorityType_keyword = (String) configuration.get("loggingPriorityType_keyword");

      // All seven entries are required. This check runs before any log is opened, so the outer
      // catch records nothing unless a log remains from an earlier call, and it rethrows
      // "Configuration error" with the same message.
      if ( (log_filename == null) ||
           (loggingFormatType_domain == null) ||
           (loggingFormatType_authority == null) ||
           (loggingFormatType_keyword == null) ||
           (loggingPriorityType_domain == null) ||
           (loggingPriorityType_authority == null) ||
           (loggingPriorityType_keyword == null)
         ) {
        throw new osid.dr.DigitalRepositoryException("Configuration error ");
      }

      loggingManager =
        (LoggingManager) OsidLoader.getManager("osid.logging.LoggingManager",
                                               logging_implementation,
                                               this.owner);
      // An existing log of that name is reused; any LoggingException from getLogForWriting is
      // treated as the log not existing, and a new one is created.
      try {
        log = loggingManager.getLogForWriting(log_filename);  
      } catch (osid.logging.LoggingException lex) {
        log = loggingManager.createLog(log_filename);
      }
            
      // Each Type is built from the three configured strings plus an empty fourth argument.
      log.setFormatType(new Type(loggingFormatType_domain, loggingFormatType_authority, loggingFormatType_keyword,""));
      log.setPriorityType(new Type(loggingPriorityType_domain, loggingPriorityType_authority, loggingPriorityType_keyword,""));
    
      // This check comes after the log is set up so the missing key can be recorded before
      // failing.
      if (shared_implementation == null) {
        log("no Shared Implementation configuration");
        
        throw new osid.dr.DigitalRepositoryException("Configuration error ");
      }

      if (auth_implementation == null) {
        log("no Authorization Implementation configuration");
        
        throw new osid.dr.DigitalRepositoryException("Configuration error ");
      }
  
			// Load & open the shared service
			this.sharedManager =
				(SharedManager) OsidLoader.getManager("osid.shared.SharedManager",
                                              shared_implementation,
                                              this.owner);
      
      // This call needs the shared manager loaded just above. getDigitalRepository compares
      // requested Ids against this value.
      this.digitalRepositoryId = this.sharedManager.getId(DigitalRepositoryManager.digitalRepositoryIdString);
      
			// Load & open the authorization service
			this.authorizationManager =
				(AuthorizationManager) OsidLoader.getManager("osid.authorization.AuthorizationManager",
                                                  auth_implementation,
                                                  this.owner);
		} catch (Exception oex) {
      // Every failure in the block reaches this point. A DigitalRepositoryException keeps its
      // message; any other exception is logged and replaced by "Operation failed". Fields assigned
      // before the failure keep their new values, so a failure partway through leaves the manager
      // partly configured.
      this.log(oex.getMessage());
      
      if (oex instanceof osid.dr.DigitalRepositoryException) {
        throw new osid.dr.DigitalRepositoryException(oex.getMessage());
      }
      else {
        throw new osid.dr.DigitalRepositoryException("Operation failed ");
      }
    }
  }

  /**
   * Logs entry.
   */
  private void log(String entry)
    throws osid.dr.DigitalRepositoryException {
    
    // Does nothing while no log is open and swallows LoggingException, so logging never changes
    // the exception the caller ends up with.
    if (this.log != null) {
      try {
        this.log.appendLog(entry);
      }
      catch (osid.logging.LoggingException lex) {
      }
    }
  }
  
  /**
   * Passes only when the current user holds the maintain function on the manager qualifier.
   */
  private void checkAuthorizationToMaintain() 
		throws osid.dr.DigitalRepositoryException {
	
		try {
			Id functionId = this.sharedManager.getId(MAINTAIN_FUNCTION_ID_STRING);
			Id qualifierId = this.sharedManager.getId(DR_MANAGER_QUALIFIER_ID_STRING);
      
			if (!this.authorizationManager.isUserAuthorized(functionId, qualifierId)) {
				throw new osid.dr.DigitalRepositoryException("Permission denied ");
			}
		} catch (osid.dr.DigitalRepositoryException dex) {
			// This catch comes before the OsidException branch, so "Permission denied" reaches the
			// caller with its own message instead of being logged and replaced.
			throw dex;
		} catch (OsidException oex) {
      this.log(oex.getMessage());
      
      throw new osid.dr.DigitalRepositoryException("Operation failed ");
		}
	}

	/**
	 * Either the view or the maintain function is enough, so maintainers can also read. Because &&
	 * short-circuits, the maintain query runs only when the view query is denied.
	 */
	private void checkAuthorizationToView() 
		throws osid.dr.DigitalRepositoryException {

		try {
			Id functionId = this.sharedManager.getId(VIEW_FUNCTION_ID_STRING);
			Id maintain_functionId = this.sharedManager.getId(MAINTAIN_FUNCTION_ID_STRING);
			Id qualifierId = this.sharedManager.getId(DR_MANAGER_QUALIFIER_ID_STRING);
      
			if ((!this.authorizationManager.isUserAuthorized(functionId, qualifierId)) &&
				(!this.authorizationManager.isUserAuthorized(maintain_functionId, qualifierId))) {
				throw new osid.dr.DigitalRepositoryException("Permission denied ");
			}
		} catch (osid.dr.DigitalRepositoryException dex) {
			throw dex;
		} catch (OsidException oex) {
      this.log(oex.getMessage());
      
      throw new osid.dr.DigitalRepositoryException("Operation failed ");      
		}
	}

  /**
   * Only the Type repository/apple/iPhotosLibrary is accepted, the same one
   * getDigitalRepositoryTypes reports, so the two must change together; any other Type raises
   * "Unknown Type".
   */
  private void checkForKnownDRTypes(osid.shared.Type type) 
    throws osid.dr.DigitalRepositoryException {
    
    if (type.isEqual(new Type("repository", "apple", "iPhotosLibrary"))) {
      // ok
		} else {
			throw new osid.dr.DigitalRepositoryException("Unknown Type ");
		}
  }
  
  /**
   * Only the asset/apple/iPhotImage Type is accepted; any other raises "Unknown Type".
   */
  private void checkForKnownAssetTypes(osid.shared.Type type) 
    throws osid.dr.DigitalRepositoryException {
    
    if (type.isEqual(new Type("asset", "apple", "iPhotImage"))) {
      // ok
		} else {
			throw new osid.dr.DigitalRepositoryException("Unknown Type ");
		}
  }
  
	/**
	 * The manager keeps no transaction state, so mark, rollback and commit may be called in any
	 * order with no effect.
	 */
	public void mark() 
		throws osid.dr.DigitalRepositoryException {
		// nothing to do
	}
	
	public void rollback() 
		throws osid.dr.DigitalRepositoryException {
		// nothing to do
	}
	
	public void commit() 
		throws osid.dr.DigitalRepositoryException {
		// nothing to do
	}
	
	/**
	 * The null check runs first, so a null argument always yields "Null argument" before any other
	 * message.
	 */
	public osid.dr.DigitalRepository createDigitalRepository(String displayName,
                                                           String description,
                                                           osid.shared.Type digitalRepositoryType) 
		throws osid.dr.DigitalRepositoryException {

		if ((displayName == null) || (description == null) || (digitalRepositoryType == null)) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}
		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}
  
	public void deleteDigitalRepository(Id digitalRepositoryId) 
		throws osid.dr.DigitalRepositoryException {

		if (digitalRepositoryId == null) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}
		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}

	/**
	 * Requires view rights. The result always holds exactly one new DigitalRepository that shares
	 * this manager's log, shared manager and authorization manager.
	 */
	public osid.dr.DigitalRepositoryIterator getDigitalRepositories() 
		throws osid.dr.DigitalRepositoryException {

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			// Rewrapping keeps only the message and drops the original exception and its stack
			// trace; the same pattern is used throughout.
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		java.util.Vector result = new java.util.Vector();

    result.addElement(new DigitalRepository(this.log, this.sharedManager, this.authorizationManager));
    
		return new DigitalRepositoryIterator(result);
	}

	/**
	 * The authorization check runs before the Type check, so a caller without view rights gets
	 * "Permission denied" even when the Type is unknown.
	 */
	public 	osid.dr.DigitalRepositoryIterator getDigitalRepositoriesByType(osid.shared.Type digitalRepositoryType) 
		throws osid.dr.DigitalRepositoryException {

		if (digitalRepositoryType == null) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}

		try {
			this.checkAuthorizationToView();
      this.checkForKnownDRTypes(digitalRepositoryType);
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		java.util.Vector result = new java.util.Vector();
    
    try {
      result.addElement(new DigitalRepository(this.log, this.sharedManager, this.authorizationManager));
      
      return new DigitalRepositoryIterator(result);
    } 
    catch (Exception ex) {
			// Here a construction failure is passed on with its own message and is not logged.
			throw new osid.dr.DigitalRepositoryException(ex.getMessage());
    }
	}

	/**
	 * Only an Id equal to the one resolved in updateConfiguration matches; any other Id falls
	 * through to "Unknown Id".
	 */
	public osid.dr.DigitalRepository getDigitalRepository(Id digitalRepositoryId)
		throws osid.dr.DigitalRepositoryException {

		if (digitalRepositoryId == null) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

    try {
      if (digitalRepositoryId.isEqual(this.digitalRepositoryId)) {
        return new DigitalRepository(this.log, this.sharedManager, this.authorizationManager);
      }
    } 
    catch (Exception ex) {
      // An exception from the comparison or from construction is logged and reported as "Operation
      // failed", which is distinct from the "Unknown Id" case.
      this.log(ex.getMessage());
      
      throw new osid.dr.DigitalRepositoryException("Operation failed ");
    }
    
		throw new osid.dr.DigitalRepositoryException("Unknown Id ");
	}

	public osid.dr.Asset getAsset(Id assetId) 
		throws osid.dr.DigitalRepositoryException {

		// Checks run in order: argument, then view rights. The same order holds in getAssetByDate
		// and getAssetDates.
		if (assetId == null) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}
 
	public osid.dr.Asset getAssetByDate(Id assetId, java.util.Calendar date) 
		throws osid.dr.DigitalRepositoryException {

		if ((assetId == null) || (date == null)) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}

	public osid.shared.CalendarIterator getAssetDates(Id assetId) 
		throws osid.dr.DigitalRepositoryException {

		if (assetId == null) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}

	/**
	 * Collects search results from each given repository, in array order, into one AssetIterator.
	 * searchType is not null-checked and is passed through unchanged, and an empty array yields an
	 * empty iterator.
	 */
	public osid.dr.AssetIterator getAssets(osid.dr.DigitalRepository[] digitalRepositories, 
                                         java.io.Serializable searchCriteria,
                                         osid.shared.Type searchType)
		throws osid.dr.DigitalRepositoryException {

		if ((digitalRepositories == null) || (searchCriteria == null)) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		java.util.Vector result = new java.util.Vector();

    try {
      int length = digitalRepositories.length;
      
      // All results are gathered before returning. If any repository's search or iteration fails,
      // or an array element is null, everything gathered so far is discarded, the error is logged,
      // and "Operation failed" is thrown.
      for (int i=0; i<length; i++) {
        osid.dr.AssetIterator assetIterator =
          digitalRepositories[i].getAssetsBySearch(searchCriteria, searchType);
        
        while (assetIterator.hasNext()) {
          result.addElement(assetIterator.next());
        }
      }
    }
    catch (Exception ex) {
      this.log(ex.getMessage());

      throw new osid.dr.DigitalRepositoryException("Operation failed ");      
    }
    
		return new AssetIterator(result);
	}

	/**
	 * Copying needs maintain rights, not just view rights, and the argument check comes first.
	 */
	public Id copyAsset(osid.dr.DigitalRepository digitalRepository,
                      Id assetId) 
		throws osid.dr.DigitalRepositoryException {

		if ((digitalRepository == null) || (assetId == null)) {
			throw new osid.dr.DigitalRepositoryException("Null argument ");
		}

		try {
			this.checkAuthorizationToMaintain();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

		throw new osid.dr.DigitalRepositoryException("Unimplemented method ");
	}
  
	/**
	 * Reports exactly one Type, the same one that checkForKnownDRTypes accepts.
	 */
	public osid.shared.TypeIterator getDigitalRepositoryTypes() 
		throws osid.dr.DigitalRepositoryException {

		try {
			this.checkAuthorizationToView();
		}
		catch (osid.dr.DigitalRepositoryException dex) {
			throw new osid.dr.DigitalRepositoryException(dex.getMessage());
		}

    try {
      java.util.Vector result = new java.util.Vector();
      
      result.addElement(new Type("repository", "apple", "iPhotosLibrary"));
		
      return new TypeIterator(result);
    }
    catch (osid.OsidException oex) {
      this.log(oex.getMessage());
      
      throw new osid.dr.DigitalRepositoryException("Operation failed ");
    }
	}

	/**
	 * An empty marker method with no behaviour.
	 */
	public void osidVersion_1_0() 
		throws osid.dr.DigitalRepositoryException {
	}
}

/*
 * Runs a background thread that keeps database triggers in step with trigger configurations held
 * on a server. Each cycle of run sleeps for the polling interval and logs on. It then loads
 * configurations with getEventConfigurations. processEntries installs the agent package and
 * creates or replaces triggers whose recorded CRCs or source differ, and dropTriggers drops
 * triggers in the local triggers file that no configuration still names. Finally getGlobalSettings
 * may change the interval for the next sleep. The connector, loaded entries, configurations and
 * triggers list are shared instance fields, so these steps must run in that order within a cycle,
 * and a failing step ends the cycle early.
 */
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/*
* Functionality : ecpthread  class - implementation

*/

public class TCECPThread extends Thread {
/**
 * Sink for every error and warning this thread reports; set by init, which does not check it for
 * null.
 */
TCEventLogServices m_eventLogServices;


/**
 * Must be called before start(): run stops at once if no config was stored here. A null config
 * stores the error code in m_hResult and returns it, leaving the thread unconfigured.
 */
public long init(TCAgentOraConfig config,TCEventLogServices log) {
	if (config == null)
	{
		m_hResult = 0xFFFFFFFF80070057L;
		return m_hResult;
	}
	// Marks the first synchronisation pass. run clears this only after a cycle that completes
	// every step, so a failed first cycle keeps the flag for the retry.
	m_synchFirst = true;
	m_eventLogServices = log;
    m_agentConfig = config;
    return 0;
}

public void shutdown() {

}    

/**
 * Closes the current connector if there is one. The field is not cleared; the next cycle's
 * connectServer call overwrites it.
 */
private long disconnectServer()
{
    if (m_clientConnector != null)
    {
        m_clientConnector.close();
    }
    return 0;
}

/**
 * Reports whether the agent package was already installed for the same host, SID and login during
 * this thread's life. The port is not compared, so two configurations that differ only by port
 * share one install record.
 */
private boolean arePackagesInstalled(Vector v,TCEVENTCONFIG eventConfig)
{
	for (int n = 0; n < v.size(); n++)
	{
		// Elements are the TCEVENTCONFIG objects added by processEntries after a successful
		// installPackage.
		TCEVENTCONFIG c = (TCEVENTCONFIG)v.get(n);
		if ( (c.ORATRIGCT_ORAHOST.compareTo(eventConfig.ORATRIGCT_ORAHOST) == 0) &&
			 (c.ORATRIGCT_SID.compareTo(eventConfig.ORATRIGCT_SID) == 0) &&
			 (c.ORATRIGCT_LOGINNAME.compareTo(eventConfig.ORATRIGCT_LOGINNAME) == 0) 
		   )
		{
			return true;
		}
	}
	return false;
}

/**
 * Runs the configuration's whole script as one DDL statement and returns the driver's result code,
 * 0 on success. A null configuration returns the error code without touching the connection.
 */
private long runScript(TCEVENTCONFIG eventConfig,TCJDBCServices jdbc)
{
    long lResult = 0;
    if (eventConfig == null)
	{
		return 0xFFFFFFFF80070057L;
	}
	lResult = jdbc.executeDDL(eventConfig.ORATRIGCT_SCRIPT);
	if ( lResult != 0)
	{
		return lResult;
	}

	return lResult;
}


/**
 * Decides whether a trigger recorded in the file is still wanted. It must match one configuration
 * on all five keys: host, SID, port, trigger name and login. Null entries, which
 * getEventConfigurations leaves for configurations it could not read, are skipped. A null array
 * matches nothing.
 */
private boolean providerExists(TCORAFILETRIGGERS trigger,TCEVENTCONFIG[] configs)
{
	int n;
	if (configs != null) 
	{
		for (n=0;n < configs.length;n++)
		{
			if ( (configs[n] != null) &&
				 (trigger.HOST.compareTo(configs[n].ORATRIGCT_ORAHOST) == 0) &&
				 (trigger.SID.compareTo(configs[n].ORATRIGCT_SID) == 0) &&
				 (trigger.PORT == configs[n].ORATRIGCT_ORAPORT) &&
				 (trigger.TRIGGER.compareTo(configs[n].ORATRIGCT_TRIGGERNAME) == 0) &&
				 (trigger.USER.compareTo(configs[n].ORATRIGCT_LOGINNAME) == 0)

			   )
			{
				return true;
			}
		}
	}
	return false;
}

/**
 * Drops every trigger in the file list that providerExists no longer finds, commits, and then
 * rewrites the file without those entries. Each drop opens its own connection using the host,
 * port, SID, user, password and connect mode stored in the file record. The first failure logs and
 * returns at once, so later orphans wait for the next cycle and the file is not rewritten.
 */
private long dropTriggers(TCEVENTCONFIG[] configs,Vector oratriggers)
														throws InvalidKeyException,
															   NoSuchPaddingException,
															   InvalidAlgorithmParameterException,
															   NoSuchAlgorithmException,
															   IllegalStateException,
															   BadPaddingException,
															   IllegalBlockSizeException 
{
	long lResult = 0;
	// Collects positions of dropped triggers so the list is not changed while it is being walked.
	Vector indexesToRemove = new Vector();
	int n;
	for (n = 0; n < oratriggers.size(); n++)
	{
		TCORAFILETRIGGERS oraTrigger = (TCORAFILETRIGGERS)oratriggers.get(n);
		// When the server returned no trigger configurations, configs is null, so every recorded
		// trigger counts as orphaned here and is dropped.
		if (providerExists(oraTrigger,configs) == false)
		{
		    TCJDBCServices jdbc = new TCJDBCServices();
		    // init jdbc
			lResult = jdbc.init(oraTrigger.HOST,oraTrigger.PORT,oraTrigger.SID,oraTrigger.USER,oraTrigger.PASS,oraTrigger.CONNECTAS);
			if ( lResult != 0)
			{
				m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"dropTriggers.jdbc.init() failed.",lResult);
				return lResult;
			}
			TCSynchronizedOutput.display("TCECPThread:Removing trigger '"+oraTrigger.USER+"."+oraTrigger.TRIGGER+"'");
			// drop the trigger
			lResult = jdbc.dropTrigger(oraTrigger.USER+"."+oraTrigger.TRIGGER);
			// A failed drop is still treated as done when the last recorded error message starts
			// with the prefix checked below. Then the code falls through to commit and removal
			// from the file.
			if (lResult != 0)
			{
                // check if it already has been droped
                if (TCError.m_errorMsg.startsWith("ORA-04080") == false)
    			{
    			    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"dropTriggers: Error dropping trigger;" + oraTrigger.USER+"."+oraTrigger.TRIGGER + ";"+jdbc.connectionString() + ";"+oraError(jdbc),lResult);
    			    // Disconnect before returning so a failed drop does not leave its connection
    			    // open.
    			    jdbc.disconnect();
    			    return lResult;
    			}
			}
			lResult = jdbc.commit();
			// Disconnect happens before the commit result is checked, so the connection is closed
			// on both paths.
			jdbc.disconnect();
			if ( lResult != 0)
			{
				m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"dropTriggers.jdbc.commit() failed.",lResult);
				return lResult;
			}
			// The position is recorded only after a successful commit, so a trigger whose drop
			// failed stays in the file for the next cycle.
			indexesToRemove.add(new Integer(n));
		}
	}

	// remove the triggers from the oratriggers vector
	for (n = indexesToRemove.size() - 1; n >= 0; n--)
	{
		// Positions are removed from last to first so earlier removals do not shift later ones.
		// For example, with recorded positions 1 and 3, position 3 is removed first; removing 1
		// first would make the old entry 3 become 2.
		Integer i = (Integer)indexesToRemove.get(n);
		m_oraTriggers.remove(i.intValue());
	}

	// The file is rewritten only when something was removed, and the write uses the already
	// shortened list.
	if (indexesToRemove.size() > 0)
	{
	    // update file
		TCOraTriggersFileServices fileHelper = new  TCOraTriggersFileServices();
		lResult = fileHelper.putTriggers(m_oraTriggers);
		if ( lResult != 0)
		{
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"dropTriggers.oraTriggersHelper.putTriggers() failed",lResult);
			return lResult;
		}
	}
	return 0;
}

/**
 * Loops forever. Each pass starts with a sleep, so the first synchronisation happens one polling
 * interval after start. A failed step ends the pass with continue, and the next pass sleeps again.
 */
public void run() {
		/*
		endless loop:
            sleep polling interval
            get <am object>
            authenticate with am
			get configuration information from the server for this agent instance
            search for any new or changed GP (based on new CRCs)
                if new or changed
                    init jdbc
                    if provider does not have package installed
                        run script to install package
                        add to list of installed packages
                    if trigger is missing or its definition does not match list (includes crc
					                                                             & init setting)
						run script to create or replace trigger
                        update the list that matches source to crc
                    end if
                end if

            end search
            search for not used providers
                if not used
                    delete trigger
                end if
            end search
        end endless loop

		*/
	if (m_agentConfig == null)
	{
		// No configuration means init was not called or failed. The error is kept in m_hResult and
		// the thread ends without a loop.
		m_hResult = 0xFFFFFFFF8000FFFFL;
		return;
	}
    //*******************************
    while (true)
	{
        try {
        	    // The interval may have been changed by getGlobalSettings in the previous pass. An
        	    // interrupt only cuts the sleep short and is otherwise ignored.
        	    sleep(m_agentConfig.m_pollingInterval); // interval in millisecs
        } catch (InterruptedException e) {}; // do nothing
        // get <am object>
        // authenticate with the server

		m_clientConnector = TCLogonHelper.connectServer(m_agentConfig,3);
		// Work goes on only when a connector was returned and reports a zero result. Otherwise the
		// logon helper's own result is logged and the pass ends without a disconnect call.
		if ((m_clientConnector != null) && (m_clientConnector.m_hResult == 0))
		{
		    // got authenticated, lets get the list of  providers
			m_hResult = getEventConfigurations();
			// The configurations are loaded into m_eventConfigs, and processEntries and
			// dropTriggers read them below.
			if (m_hResult != 0) // log that something failed
			{
			    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"run: Error retrieving Oracle Event Provider configurations.",m_hResult);
                disconnectServer();
                continue;
			}
		}
		else
		{
			// log the error
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,
											  "run: Error connecting TaskCentre server;"+tcConnectionString(m_agentConfig),TCLogonHelper.m_hResult);
            continue;
		}

		// now we have the Array of Eventconfiguration (m_eventConfigs)
		// we process them against the triggers file and remove old triggers

		try {
    		    //- process the list
    			m_hResult = processEntries(m_eventConfigs);
    			// processEntries also loads m_oraTriggers from the file. A failure here skips
    			// dropTriggers, which relies on that list.
    			if (m_hResult != 0)
    			{
    				m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,
    												  "run: Error processing Oracle Event Provider configurations.",m_hResult);
                    disconnectServer();
                    continue;
    			}

    		    //- remove orphand triggers
			    m_hResult = dropTriggers(m_eventConfigs,m_oraTriggers);
    			// dropTriggers logs most of its own failures, so only a disconnect is done here.
    			if (m_hResult != 0)
    			{
                    disconnectServer();
                    continue;
    			}
	        } catch (Exception e )
	        {
			    // Catches the cipher exceptions declared by processEntries and dropTriggers, plus
			    // any runtime failure. The logged code is whatever m_hResult held before the
			    // exception.
			    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,
				    							  "run: Exception occured;"+e.getLocalizedMessage(),m_hResult);
                disconnectServer();
                continue;
	        }


		//
		m_hResult = getGlobalSettings();
		// Global settings are read last, so a new polling interval first takes effect at the next
		// sleep.
		if (m_hResult != 0)
		{
            disconnectServer();
            continue;}
		// destroy what we've got here
		disconnectServer();
		// The flag is cleared only here, after every step of the pass succeeded.
		m_synchFirst = false;
	
    } // sleep - again
}

/**
 * Reads the global agent entries from the configuration store. Only the entry of action-provider
 * data type whose agent entry id matches this agent may change the polling interval. Each
 * exception type is logged and mapped to a fixed result code. No entries at all is not an error
 * and returns 0.
 */
public long getGlobalSettings()
{
		long lResult = 0;
		if (m_clientConnector == null)
		{
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: Unexpected error, m_clientConnector is null",0xFFFFFFFF8000FFFFL);
			return 0xFFFFFFFF8000FFFFL;
		}
		try {
			m_entries = m_clientConnector.OpenMultipleEntriesByGUID(TCSTORETYPE.STYP_CONFIG,
																  TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_GLOBAL);
		} catch (InvalidKeyException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: InvalidKeyException exception occured",0x08002019L);
			return 0x08002019L;
		} catch (NoSuchPaddingException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: NoSuchPaddingException exception occured",0x08002019L);
			return 0x08002019L;
		} catch (InvalidAlgorithmParameterException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: InvalidAlgorithmParameterException exception occured",0x08002019L);
			return 0x08002019L;
		} catch (NoSuchAlgorithmException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: NoSuchAlgorithmException exception occured",0x08002019L);
			return 0x08002019L;
		} catch (IllegalStateException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: IllegalStateException exception occured",0x08002019L);
			return 0x08002019L;
		} catch (IllegalBlockSizeException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: IllegalBlockSizeException exception occured",0x08002019L);
			return 0x08002019L;
		} catch (BadPaddingException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: BadPaddingException exception occured",0x08002019L);
			return 0x08002019L;
		} catch (TCInvalidParameterException e) {	
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: TCInvalidParameterException exception occured",0x08002019L);
			return 0xFFFFFFFF80070057L;
		} catch (TCUnexpectedException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: TCUnexpectedException exception occured",0x08002019L);
			return 0xFFFFFFFF8000FFFFL;
		} catch (TCBufferTooSmallException e) {		
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: TCBufferTooSmallException exception occured",0x08002019L);
			return 0x0800200FL;
		} catch (IOException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: IOException exception occured",0x08002019L);
			return 0x0800200FL;
		} catch ( TCNullParameterException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: TCNullParameterException exception occured",0x08002019L);
			return 0x0800200FL;
		} catch ( TCInvalidPacketException e) {
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: TCInvalidPacketException exception occured",0x08002019L);
			return 0x0800200FL;
		}
		// An empty store result keeps the current polling interval.
		if (m_entries == null) // no global settings found
		{
			return lResult;
		}
		int n;
		for (n = 0;n < m_entries.length;n++)
		{
			TCSTOREENTRY entry = m_entries[n];
            try
            {
            	// Other entry types in the global set are ignored.
            	if (entry.getEntryID().getEntryType().m_internal == TCENTRYTYPE.ET_ACTIONPROVDATA.toInt())
                {
                    TCData data = m_entries[n].getData();
                    TCIWENTRYID eid = new TCIWENTRYID();
                    // The agent entry id chunk identifies which agent these settings belong to.
                    eid.attach(data.getChunk(TChunks.ORATRIGCT_AEID));
                    long pollingInterval;
                    // A missing polling chunk falls back to 200, and the code passes it to sleep
                    // as milliseconds.
                    try { pollingInterval = data.getLongChunk(TChunks.ORATRIGCT_POLI); }
                    catch (TCChunkNOTFoundException e)
                    { pollingInterval = 200; }
                    
                    // compare the entry id we got with the one in the config
                    if (TCUtils.compare(m_agentConfig.m_eidAgent.getBytes(),eid.getBytes()) == 0)
                    {
                    	// The long value is narrowed to int; a value above the int range would
                    	// wrap.
                    	m_agentConfig.m_pollingInterval = (int)pollingInterval;
                    }
                }
            } catch (TCNullParameterException e) {
				m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: TCNullParameterException exception occured",0x08002019L);
				return 0x0800200FL;
            } catch (TCEntryDataException e) {
				m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getGlobalSettings: TCEntryDataException exception occured",0xFFFFFFFF8000FFFFL);
				return 0x0800200FL;
			}
		}
	return lResult;
}

/**
 * Returns the array unchanged, so configurations are processed in the order the server returned
 * them.
 */
private TCEVENTCONFIG[] sortEventConfigs(TCEVENTCONFIG[] configList)
{
	return configList;
}

/**
 * Compares the trigger body stored in the database with the body part of the configuration script.
 * A missing trigger, where the code is null, counts as changed. The script is cut from the first
 * "DECLARE", or failing that the first "BEGIN". Both searches are case-sensitive. For example,
 * "CREATE TRIGGER T ... DECLARE x NUMBER; BEGIN NULL; END;" is compared from "DECLARE x NUMBER;".
 */
private boolean triggerHasChanged(TCJDBCServices jdbc,TCEVENTCONFIG eventConfig)
{
	// get the trigger source from the database
	String code = jdbc.getTriggerCode(eventConfig.ORATRIGCT_TRIGGERNAME);
	if (code == null)
	{
		return true;
	}
	
	// code is a single string with a \n separator, string from script
	// will only contain \n after each command
	
	String oracleCode = eventConfig.ORATRIGCT_SCRIPT.trim();
	String returnedCode = code.trim();


	// When the script contains neither keyword this stays empty, so the trigger counts as
	// unchanged only if the database returns blank code.
	String compareString = new String();
	int declareIndex;
	// get the 'declare' section;-
	if ( (declareIndex = oracleCode.indexOf("DECLARE",0)) != -1)
	{
		compareString = oracleCode.substring(declareIndex,oracleCode.length());
	}
	else
	{
		int beginIndex;
		if ( (beginIndex = oracleCode.indexOf("BEGIN",0)) != -1)
		{
			compareString = oracleCode.substring(beginIndex,oracleCode.length());
		}
	}
	
	// An exact, case-sensitive match after trimming both sides means unchanged; any whitespace
	// difference inside the text counts as a change.
	if (compareString.trim().compareTo(returnedCode) == 0)
		return false;
	else
	{
		return true;
	}
}

/**
 * Looks up the file record matching the configuration on host, SID, port, trigger name and login.
 * It is up to date only if both CRCs are equal. With doUpdate false this is a pure check. With
 * doUpdate true a mismatched record gets the new CRCs and a fresh timestamp, and a missing one is
 * appended, so the caller must then save the list.
 */
private boolean triggerUpToDate(Vector oraTriggers,TCEVENTCONFIG eventConfig,boolean doUpdate)
{
	// vector oraTriggers is a list of data from the orafiletriggers file
	//
	// return true if the trigger crc is the same else false and
	// update the trigger
	
	int n;
	// first loop through the list and see if there's a match
	for (n = 0; n < oraTriggers.size(); n++)
	{
		TCORAFILETRIGGERS oraTrigger = (TCORAFILETRIGGERS)oraTriggers.get(n);
		if ( (oraTrigger.HOST.compareTo(eventConfig.ORATRIGCT_ORAHOST) == 0) &&
			 (oraTrigger.SID.compareTo(eventConfig.ORATRIGCT_SID) == 0) &&
			 (oraTrigger.PORT == eventConfig.ORATRIGCT_ORAPORT) &&
			 (oraTrigger.TRIGGER.compareTo(eventConfig.ORATRIGCT_TRIGGERNAME) == 0) &&
			 (oraTrigger.USER.compareTo(eventConfig.ORATRIGCT_LOGINNAME) == 0)
		   )
		{
			if ( (oraTrigger.CRC1 == eventConfig.ORATRIGCT_CRC1) &&
				 (oraTrigger.CRC2 == eventConfig.ORATRIGCT_CRC2) )
				 return true; // crc's have not changed
			// crc's have changed, update them
			if (doUpdate)
			{
				oraTrigger.TIMESTAMP = new Date();
				oraTrigger.CRC1 = eventConfig.ORATRIGCT_CRC1;
				oraTrigger.CRC2 = eventConfig.ORATRIGCT_CRC2;
			}

			// The first matching record decides the result; later duplicates are not looked at.
			return false;
		}
	}

	if (doUpdate)
	{	
		// The new record stores the connection details, including the password, that dropTriggers
		// later uses to connect and drop this trigger.
		TCORAFILETRIGGERS oraTrigger = new TCORAFILETRIGGERS();
		oraTrigger.CRC1 = eventConfig.ORATRIGCT_CRC1;
		oraTrigger.CRC2 = eventConfig.ORATRIGCT_CRC2;
		oraTrigger.PORT = eventConfig.ORATRIGCT_ORAPORT;
		oraTrigger.PASS = null;
		oraTrigger.SID = eventConfig.ORATRIGCT_SID;
		oraTrigger.TIMESTAMP = new Date();
		oraTrigger.TRIGGER = eventConfig.ORATRIGCT_TRIGGERNAME;
		oraTrigger.USER = eventConfig.ORATRIGCT_LOGINNAME;
		oraTrigger.HOST = eventConfig.ORATRIGCT_ORAHOST;
		oraTrigger.CONNECTAS = eventConfig.ORATRIGCT_CONNECTAS;
		oraTrigger.PASS = eventConfig.ORATRIGCT_PASSWORD;

		oraTriggers.add(oraTrigger);
	}

	// Not found counts as out of date, whether or not a record was appended.
	return false;
}

/**
 * Formats the server address as "server:port" for error messages.
 */
private String tcConnectionString(TCAgentOraConfig config)
{
	StringBuffer buffer = new StringBuffer();
	buffer.append(config.m_tcServer);
	buffer.append(":");
	buffer.append(config.m_tcPort);
	return buffer.toString();
}

/**
 * Builds "result,sqlState,message" from the static TCError fields, so it reports the last recorded
 * database error rather than reading the jdbc argument.
 */
private String oraError(TCJDBCServices jdbc)
{
    StringBuffer buffer = new StringBuffer();
    buffer.append(TCError.m_hResult);
    buffer.append(",");
    buffer.append(TCError.m_sqlState);
    buffer.append(",");
    buffer.append(TCError.m_errorMsg);
    return buffer.toString();
}

/**
 * Reloads the triggers file, then brings each configuration's database up to date over one reused
 * connection object. The package is installed when needed. The trigger script is then run, the
 * trigger compiled and committed, and its file record refreshed unless the stored CRCs, existence
 * and source all match. A failed connection aborts the whole pass. A failed install or script only
 * affects that configuration. The file is rewritten only when some trigger was changed.
 */
private long processEntries(TCEVENTCONFIG[] configs) throws InvalidKeyException,
														   NoSuchPaddingException,
														   InvalidAlgorithmParameterException,
														   NoSuchAlgorithmException,
														   IllegalStateException,
														   BadPaddingException,
														   IllegalBlockSizeException 
{
	long lResult = 0;

	TCOraTriggersFileServices helper = new TCOraTriggersFileServices();

	boolean modified;
	modified = false;
    TCJDBCServices jdbc = new TCJDBCServices();

    // first get a files triggers
	
	lResult = helper.getTriggers();
	if ( lResult != 0)
	{
		m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"processEntries.oraTriggersHelper.getTriggers() failed.",lResult);
		return lResult;
	}
	// The loaded list becomes shared state: dropTriggers and triggerUpToDate both work on this
	// field after this call.
	m_oraTriggers = helper.m_vecTriggers;
	if (m_oraTriggers == null)
	{
		m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"processEntries.oraTriggersHelper.getTriggers() failed.",0xFFFFFFFF8000FFFFL);
		return 0xFFFFFFFF8000FFFFL;
	}
    // No configurations means nothing to create; the file list is still loaded so dropTriggers can
    // remove every recorded trigger.
    if (configs == null)
	{	
        return 0;
	}
	int n;
	
	TCEVENTCONFIG[] sortedlist = sortEventConfigs(configs);
    
	for (n = 0; n < sortedlist.length;n++)
	{
		// Null slots are configurations getEventConfigurations could not read; they are skipped
		// but still reach the disconnect at the loop's end.
		if (sortedlist[n] != null)
		{
			TCSynchronizedOutput.display("TCECPThread : synchronizing '"+configs[n].CT_NAME+"'");
		    // init jdbc
			lResult = jdbc.init(sortedlist[n].ORATRIGCT_ORAHOST,sortedlist[n].ORATRIGCT_ORAPORT,sortedlist[n].ORATRIGCT_SID,sortedlist[n].ORATRIGCT_LOGINNAME,sortedlist[n].ORATRIGCT_PASSWORD,sortedlist[n].ORATRIGCT_CONNECTAS);
			// One unreachable database stops the pass for all remaining configurations, and the
			// file is not saved.
			if ( lResult != 0)
			{
				m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"processEntries.jdbc.init() failed.",lResult);
				return lResult;
					
			}
			
			// we need information from the file:
			//     time stamp of trigger.
			//     version number of package (only 450 is in for the moment)

            boolean upToDate = triggerUpToDate(m_oraTriggers,configs[n],false);

			// Install when the package is missing and either the agent configuration changed or
			// the file CRCs differ; the condition reduces to not installed and (changed or not up
			// to date).
			boolean packageInstalled = arePackagesInstalled(m_packagesInstalled,sortedlist[n]);
			if ((packageInstalled == false) &&
				(TCAgentOraConfigServices.changed()) ||
				(packageInstalled == false && upToDate == false) )
			{
				// install the package
			    lResult = installPackage(configs[n],jdbc);
			    if (lResult != 0)
			    {
			        m_eventLogServices.createLogEntry("TCECPThread",
			                                          TCEVENTLOGTYPE.LT_ERROR,
			                                          "processEntries.Error installing TCAgentAPI on "+jdbc.connectionString()+";"+oraError(jdbc),lResult);
					// On a failed install, the connection is rolled back and closed and the loop
					// moves on, so the trigger is not created for this configuration in this pass.
					lResult = jdbc.rollback();
		            jdbc.disconnect();
                    continue;// do the next config...
			    }
				else // installed successfull - update 
				{
					// Recording the install prevents reinstalling for the same host, SID and login
					// on later passes.
					m_packagesInstalled.add(sortedlist[n]);
				}
			}
			
            // still here?
			if ( (upToDate) && //true - so has the program changed?
				 (jdbc.triggerExists(sortedlist[n].ORATRIGCT_TRIGGERNAME,
								     sortedlist[n].ORATRIGCT_LOGINNAME)) &&
				 (triggerHasChanged(jdbc,configs[n]) == false) && // has the source of the trigger changed
				 (!(m_synchFirst && TCAgentOraConfigServices.changed())) )
			{
			    // The trigger is left alone only if its recorded CRCs match, it exists, and its
			    // source matches the script. On the first pass the agent configuration must also
			    // be unchanged, so that case forces every trigger to be recreated once.
			    jdbc.disconnect();
				TCSynchronizedOutput.display("TCECPThread : processEntries: No update required for '"+configs[n].CT_NAME+"'");
			    continue; // no more work to be done here
			}
            // process the script 
            lResult = runScript(sortedlist[n],jdbc);
            if (lResult != 0)
            {
                m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,
                                                  "processEntries: Error creating trigger from "+sortedlist[n].CT_NAME+" on "+jdbc.connectionString()+";" + oraError(jdbc),lResult);
                // A failed script is logged and rolled back but does not set modified, so its file
                // record keeps the old CRCs and is retried next pass.
                jdbc.rollback();
            }
			else
			{
				// Compiles the trigger after creating it; the compile result is stored in lResult
				// but is not checked.
				lResult = jdbc.executeDDL("ALTER TRIGGER "+sortedlist[n].ORATRIGCT_TRIGGERNAME+" COMPILE");
				jdbc.commit();
				modified = true;
				// Called with doUpdate true to record the new CRCs, or append a record, in the
				// in-memory list saved below.
				triggerUpToDate(m_oraTriggers,configs[n],true);
			}
			TCSynchronizedOutput.display("TCECPThread : completed");
		}
        jdbc.disconnect();
	}

	// The final lResult is the last value set in the loop when nothing was modified, so a failed
	// script in the last configuration can be returned even though earlier ones succeeded.
	if (modified)
	{
		// update file
		lResult = helper.putTriggers(m_oraTriggers);
		if ( lResult != 0)
		{
			return lResult;
		}
	}
	return lResult;
}

/**
 * Encodes with the platform default charset and decodes back, so characters that charset cannot
 * map come back replaced.
 */
private String prepareforExec(String str)
{
	byte[] sql = str.getBytes();
	return new String(sql);
}

/**
 * Installs the agent package specification and then its body into the connected schema. Before
 * that it optionally creates the queue directory. The body is tried in three variants in turn, and
 * the first that compiles wins. Each variant has "_host_" replaced by this machine's host name and
 * "1234567890" by the agent port. Only a failed specification, or all three bodies failing,
 * returns an error.
 */
private long installPackage(TCEVENTCONFIG eventConfig,TCJDBCServices jdbc) {
	long lResult = 0;

	if (eventConfig == null)
	{
		return 0xFFFFFFFF80070057L;
	}
	
	// we need the host(hostname of where tcagent is running)
	String hostname;
    // If the local host name cannot be resolved, "localhost" is used.
    try { hostname = InetAddress.getLocalHost().getHostName(); }
    catch (UnknownHostException e) { hostname = "localhost"; }

	if (m_agentConfig.m_useQueuing == 1)
	{
		String userdir = System.getProperty("user.dir");
	    // For example, a working directory "/opt/agent" and queue folder "queue" give
	    // "/opt/agent/queue/", which is appended in single quotes to the directory statement.
	    String fileName = userdir+File.separatorChar+m_agentConfig.m_queueFolder+File.separatorChar;
		lResult = jdbc.executeDDL(TCQueries.AGENTAPI_DIRECTORY+"'"+fileName+"'");
		// A failed directory statement only warns; installation continues and lResult is
		// overwritten below.
		if (lResult != 0)
		{
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_WARNING,"installPackage: Queueing option is enabled but it might not work.",0);
		}
	}

	// install the package specification
	
	lResult = jdbc.executeDDL(TCQueries.AGENTAPI_PACKAGE);
	
	if (lResult != 0)
	{
		// query failed
		m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,
		                                  "installPackage: Error installing TCAgentAPI package;" + jdbc.connectionString()+";"+oraError(jdbc),
		                                  lResult);
		return lResult;
	}
    // install the package body, falling back to DES and then to no encryption
	lResult = jdbc.executeDDL(TCQueries.AGENTAPI_PACKAGE_BODY.replaceAll("_host_",hostname).replaceAll("1234567890",Long.toString(m_agentConfig.m_agentPort)));
	
	// A failed main body moves on to the next variant; the warnings below record which variant
	// ended up installed.
	if (lResult != 0)
	{	
		// query failed
		lResult = jdbc.executeDDL(TCQueries.AGENTAPI_PACKAGE_BODY_DES.replaceAll("_host_",hostname).replaceAll("1234567890",Long.toString(m_agentConfig.m_agentPort)));
		if (lResult != 0)
		{
			lResult = jdbc.executeDDL(TCQueries.AGENTAPI_PACKAGE_BODY_NONE.replaceAll("_host_",hostname).replaceAll("1234567890",Long.toString(m_agentConfig.m_agentPort)));		
			if (lResult != 0)
			{
			    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,
		                                      "installPackage: Error installing TCAgentAPI package body;" +
		                                      jdbc.connectionString() + ";" + 
		                                      oraError(jdbc),
		                                      lResult);

				return lResult;
			}
			else
			{
				m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_WARNING,"installPackage: Oracle does not provide encryption methods. The oracle queuing option is disabled;"+jdbc.connectionString(),0);				
			}
		}
		else
		{
			m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_WARNING,"installPackage: DES algorithm used for encryption",0);
		}
	}

    return lResult;
}

/**
 * Loads trigger configurations from the store into m_eventConfigs, which is reset to null first.
 * It counts entries of trigger type in one pass, then allocates an array of exactly that size and
 * fills it in a second pass. For example, three entries of which two are triggers give an array of
 * length two. An entry whose data cannot be parsed is logged and left as a null slot rather than
 * failing the call.
 */
public long getEventConfigurations() {
	long lResult = 0;
	if (m_clientConnector == null)
	{
		m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: Unexpected error, m_clientConnector is null",0xFFFFFFFF8000FFFFL);
		return 0xFFFFFFFF8000FFFFL;
	}

	try {
		m_entries = m_clientConnector.OpenMultipleEntriesByGUID(TCSTORETYPE.STYP_CONFIG,
															  TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG);
	} catch (InvalidKeyException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: InvalidKeyException exception occured",0x08002019L);
		return 0x08002019L;
	} catch (NoSuchPaddingException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: NoSuchPaddingException exception occured",0x08002019L);
		return 0x08002019L;
	} catch (InvalidAlgorithmParameterException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: InvalidAlgorithmParameterException exception occured",0x08002019L);
		return 0x08002019L;
	} catch (NoSuchAlgorithmException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: NoSuchAlgorithmException exception occured",0x08002019L);
		return 0x08002019L;
	} catch (IllegalStateException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: IllegalStateException exception occured",0x08002019L);
		return 0x08002019L;
	} catch (IllegalBlockSizeException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: IllegalBlockSizeException exception occured",0x08002019L);
		return 0x08002019L;
	} catch (BadPaddingException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: BadPaddingException exception occured",0x08002019L);
		return 0x08002019L;
	} catch (TCInvalidParameterException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCInvalidParameterException exception occured",0x08002019L);
		return 0xFFFFFFFF80070057L;
	} catch (TCUnexpectedException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCUnexpectedException exception occured",0x08002019L);
		return 0xFFFFFFFF8000FFFFL;
	} catch (TCBufferTooSmallException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCBufferTooSmallException exception occured",0x08002019L);
		return 0x0800200FL;
	} catch (IOException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: IOException exception occured",0x08002019L);
		return 0x0800200FL;
	} catch ( TCNullParameterException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCNullParameterException exception occured",0x08002019L);
		return 0x0800200FL;
	} catch ( TCInvalidPacketException e) {
	    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCInvalidPacketException exception occured",0x08002019L);
		return 0x0800200FL;
	}

	m_eventConfigs = null;
	// No entries leaves m_eventConfigs null and returns success.
	if (m_entries == null) // we have 0 entries found
	{
		return 0;
	}
	int n;
	int count = 0;
	for (n = 0;n < m_entries.length;n++)
	{
		TCSTOREENTRY entry = m_entries[n];
        try
        {
        	if (entry.getEntryID().getEntryType().m_internal == TCENTRYTYPE.ET_TRIGGERENTRY.m_internal)
            {
                count++;
            }
        } catch (TCNullParameterException e) 
        {
		    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCNullParameterException exception occured",0xFFFFFFFF8000FFFFL);
        	return 0xFFFFFFFF8000FFFFL;
        } 
        catch (TCEntryDataException e)
        {
		    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCEntryDataException exception occured",0xFFFFFFFF8000FFFFL);
        	return 0xFFFFFFFF8000FFFFL;
        }
	}
	// When no entry is a trigger, m_eventConfigs stays null even though entries exist.
	if (count > 0)
	{
		int index = 0;
		m_eventConfigs = new TCEVENTCONFIG[count];
		for (n = 0;n < m_entries.length;n++)
		{
			TCSTOREENTRY entry = m_entries[n];
        	try
            {

				if (entry.getEntryID().getEntryType().m_internal == TCENTRYTYPE.ET_TRIGGERENTRY.m_internal)
				{
					try {
						m_eventConfigs[index] = new TCEVENTCONFIG(entry.getData());
					} catch (InvalidKeyException | NoSuchPaddingException | InvalidAlgorithmParameterException | NoSuchAlgorithmException |
							IllegalStateException | IllegalBlockSizeException | BadPaddingException | TCChunkNOTFoundException |
							TCInvalidParameterException e) {
						m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: Error reading trigger configuration;" + e.getClass().getName(),0xFFFFFFFF8000FFFFL);
						// A null slot keeps array positions aligned with the counted entries;
						// later consumers skip null slots.
						m_eventConfigs[index] = null;
					}
					// The index advances for failed entries too, so the second pass fills exactly
					// count slots.
					index++;
				}
			}
			catch (TCNullParameterException e)
			{
			    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCNullParameterException exception occured",0xFFFFFFFF8000FFFFL);
			    return 0xFFFFFFFF8000FFFFL;
            }
            catch (TCEntryDataException e)
            { 
			    m_eventLogServices.createLogEntry("TCECPThread",TCEVENTLOGTYPE.LT_ERROR,"getEventConfigurations: TCEntryDataException exception occured",0xFFFFFFFF8000FFFFL);
			    return 0xFFFFFFFF8000FFFFL;
           	}

			}
	}
	return lResult;
}

// data
private Vector m_oraTriggers;

/**
 * Installs done by processEntries, kept for the life of the thread so a package is not reinstalled
 * every cycle.
 */
private Vector m_packagesInstalled = new Vector();
/**
 * Result of the last store query; getEventConfigurations and getGlobalSettings both overwrite it.
 */
private TCSTOREENTRY[]        	m_entries = null;
/**
 * Configurations from the last getEventConfigurations call; null when none were found.
 */
private TCEVENTCONFIG[]			m_eventConfigs = null;
/**
 * Server connection for the current cycle, replaced each pass by run and closed by
 * disconnectServer.
 */
private TCClientConnectorServices				m_clientConnector;

/**
 * Last result code of init or of a step in run, 0 meaning success.
 */
public long m_hResult = 0;
/**
 * Agent settings from init; getGlobalSettings writes the polling interval back into it.
 */
private TCAgentOraConfig	m_agentConfig;
private boolean m_synchFirst;
}

/*
 * Runs the agent process. main first reads oraconfig.cfg into the shared static m_agentConfig and
 * exits on failure; with -uninstall it unregisters the saved agent ID, and with -install it
 * registers the agent, stores its host, instance, ID and polling interval in a new configuration
 * entry and writes the returned credentials back to the file. With no argument it starts, in
 * order, the event log, a shutdown hook, the event configuration thread and, when queuing is on, a
 * queue thread. It then blocks in runListener, which hands each accepted socket to its own
 * TCReqHandler thread. main sets the static fields before runListener reads them.
 */
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * <pre>
 TCOraAgent class
 </pre>
 */
public class TCOraAgent {
	public static final String AGENT_VER = "TaskCentre Oracle Agent version 4.5 (build 99)\r\n";
    private static TCECPThread               m_eventConfigThread;
    private static TCQueueThread			   m_queueThread;
    private static TCShutdownHookThread      m_hookThread;
    private static TCEventLogServices        m_eventLogServices;
    private static TCAgentOraConfig  		   m_agentConfig;

    public static void main(String[] args) {
        // Zero means success in every step below; any nonzero value is treated as failure.
        long hResult = 0;
        TCSynchronizedOutput.display("TCOraAgent has started." );

        TCAgentOraConfigServices oraCS = new TCAgentOraConfigServices();
        oraCS.init("oraconfig.cfg");
        m_agentConfig = new TCAgentOraConfig();

        // Try reading values from oraconfig.cfg file
        try {
            hResult = oraCS.read( m_agentConfig );
        } catch (Exception e) {
            // A thrown read error is turned into this fixed code so it takes the same exit path as
            // a nonzero result.
            hResult = 0x0800200F;
            TCSynchronizedOutput.display("TCOraAgent::oraCS.read() failed." + e.getMessage());
        }

        if ( hResult != 0 ) {       
            TCSynchronizedOutput.display("TCOraAgent::oraCS.read() failed hResult = " + hResult);
            // The process exits with status 1 when the configuration cannot be read.
            System.exit(1);
        }

        if ( args.length > 0 ) {
            // We get here if user wants Agent to uninstall and then exit
            if ( args[0].compareTo("-uninstall") == 0 ) {
                TCClientConnectorServices clientConnServices  = null;
                try {
                    // Uninstall connects without logging on and relies on the agent entry ID that
                    // an earlier install saved in the configuration.
                    clientConnServices = new TCClientConnectorServices(m_agentConfig.m_tcServer, m_agentConfig.m_tcPort);	
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    hResult = clientConnServices.UnregisterAgent(m_agentConfig.m_eidAgent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if ( hResult != 0 ) {
                    TCSynchronizedOutput.display("Agent Unregistration failure hResult = " + hResult);
                    return;
                }
                TCSynchronizedOutput.display("Agent unregistered successfully.");
                return;
            }
            // We get here if user wants Agent to install and then exit
            else if ( args[0].compareTo("-install") == 0 ) {
                TCClientConnectorServices clientConnServices  = null;
                String instanceName = null;
                TCData data = new TCData();
                TCIWENTRYID eidParent = new TCIWENTRYID();
                TCIWENTRYID eidAgent = new TCIWENTRYID();
                TCIWENTRYID eidTemp = new TCIWENTRYID();
                TCSTOREENTRY entry;
                InetAddress hostIP = null;

                try {
                    hostIP =  InetAddress.getLocalHost();
                } catch (UnknownHostException e) {
                   	e.printStackTrace();
                   	return;
                      }
                // The optional second argument names the instance; without it the name is
                // INSTANCE01.
                if ( args.length > 1 )
                    instanceName = args[1];
                else
                    instanceName = "INSTANCE01";
                

                try {
                	clientConnServices = new TCClientConnectorServices(m_agentConfig.m_tcServer, m_agentConfig.m_tcPort);	
                    // RegisterAgent fills eidAgent, and the reply it leaves in
                    // m_lastReceivedPacket carries the user name and password this agent will log
                    // on with.
                    hResult = clientConnServices.RegisterAgent(TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG, hostIP.getHostName(), instanceName, eidAgent );
                } catch (Exception e) {
                   	e.printStackTrace();
                   	return;
                }
                if (hResult != 0) {
                    TCSynchronizedOutput.display("Agent Registration failure hResult = " + hResult);
                    return;
                }
                
                // The reply is captured here, before the later calls, and its credentials are only
                // read once every server step has succeeded.
                TCRegisterAgentReplyPacket rap = (TCRegisterAgentReplyPacket) clientConnServices.m_lastReceivedPacket;

                entry = new TCSTOREENTRY();
         		hResult = 0;

                try {
                	// Finds the global configuration entry under the root. The search handle is
                	// closed at once because only the filled entry is needed, and that entry's ID
                	// becomes the parent passed to SaveEntry.
                	long hContext = clientConnServices.FindFirstByParentCTX(TCSTORETYPE.STYP_CONFIG, eidParent, TCENTRYTYPE.ET_APDROOT, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_GLOBAL, entry );
                	clientConnServices.CloseCTXHandle(TCSTORETYPE.STYP_CONFIG, hContext);
                	hResult = clientConnServices.CreateEntry(TCSTORETYPE.STYP_CONFIG, TCENTRYTYPE.ET_ACTIONPROVDATA, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_GLOBAL, eidTemp);
                
                } catch ( Exception e ) {
                	e.printStackTrace();
                	return;
                }

                // The search reports its status through the connector's m_hResult, since its
                // return value is a context handle; CreateEntry's status is checked next.
                if ( clientConnServices.m_hResult != 0 ) {
                    TCSynchronizedOutput.display("Agent Registration failure hResult = " + clientConnServices.m_hResult);
                	return;
                    }
                
                if ( hResult  != 0 ) {
                    TCSynchronizedOutput.display("Agent Registration failure hResult = " + hResult);
                    return;
                }

                // The new entry holds four chunks: host name, instance name, the agent entry ID
                // bytes and the configured polling interval.
                data.AddChunk(TChunks.ORATRIGCT_COMP, hostIP.getHostName());
                data.AddChunk(TChunks.ORATRIGCT_INST, instanceName);
                data.AddChunk(TChunks.ORATRIGCT_AEID, eidAgent.getBytes());        
                data.AddChunk(TChunks.ORATRIGCT_POLI, m_agentConfig.m_pollingInterval );

                try {
                    hResult = clientConnServices.SaveEntry(TCSTORETYPE.STYP_CONFIG, eidTemp, entry.getEntryID(), 0, data );				
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                
                if ( hResult != 0 ) {
                    TCSynchronizedOutput.display("Agent Registration failure hResult = " + hResult);
                    return;
                }

                // The in-memory configuration changes only after all server steps succeed; writing
                // it saves the new ID and credentials, which later logons read back.
                m_agentConfig.m_eidAgent = eidAgent;
                m_agentConfig.m_agentPass = rap.getPasswordStr();
                m_agentConfig.m_agentName = rap.getUsernameStr();
                
                try {
                    hResult = oraCS.write( m_agentConfig );
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                if ( hResult != 0 ) {
                    TCSynchronizedOutput.display("TCOraAgent::oraCS.write() failed hResult = " + hResult);
                    // If the file cannot be written the process ends, while the agent stays
                    // registered on the server.
                    System.exit(0);
                }

                TCSynchronizedOutput.display("Agent Registration successfull.");
                return;
            }
            // Any other first argument returns from main here without starting any service.
            return;
        }

        // The event log is set up first because every later failure path, the shutdown hook and
        // the listener all write to it.
        m_eventLogServices = new TCEventLogServices();
        hResult = m_eventLogServices.init(m_agentConfig);
        if ( hResult != 0 ) {
            TCSynchronizedOutput.display("TCOraAgent::m_eventLogServices.init() failed hResult = " + hResult);
            System.exit(0);
        }

        m_eventLogServices.createLogEntry(TCOraAgent.getAgentName(), TCEVENTLOGTYPE.LT_INFORMATION, "The Oracle Trigger Agent has started.", 0);

        m_hookThread = new TCShutdownHookThread();
        m_hookThread.init(null,null,null,m_eventLogServices);
        // The hook is registered before the worker threads start, so a shutdown from here on runs
        // it.
        Runtime.getRuntime().addShutdownHook(m_hookThread);

        m_eventConfigThread = new TCECPThread();
        hResult = m_eventConfigThread.init(m_agentConfig,m_eventLogServices);
        if ( hResult != 0 ) {
            TCSynchronizedOutput.display("TCOraAgent::m_eventConfigThread.init() failed hResult = " + hResult);
            m_eventLogServices.createLogEntry(TCOraAgent.getAgentName(), TCEVENTLOGTYPE.LT_ERROR, "TCOraAgent::m_eventConfigThread.init() failed", hResult);
            System.exit(0);
        }
        m_eventConfigThread.start();
        // The 20 ms pause gives the new thread a moment to run before its m_hResult is checked; a
        // value set after the pause is not seen here.
        try {
        	Thread.sleep(20);
        } catch (InterruptedException e) {
        }	
        if ( m_eventConfigThread.m_hResult != 0 ) {
        	TCSynchronizedOutput.display("TCOraAgent::m_eventConfigThread.start() failed hResult = " + 
        								   m_eventConfigThread.m_hResult);
        	m_eventLogServices.createLogEntry(getAgentName(), TCEVENTLOGTYPE.LT_ERROR, "TCOraAgent::m_eventConfigThread.start() failed", m_eventConfigThread.m_hResult);
        	System.exit(0);
        }

        TCSynchronizedOutput.display("Event Configuration Thread Processor has started." );

		// The queue thread starts only when m_useQueuing is exactly 1; its m_hResult is checked
		// straight after start, with no pause.
		if(m_agentConfig.m_useQueuing == 1){
			m_queueThread = new TCQueueThread();
			hResult = m_queueThread.init(m_agentConfig, m_eventLogServices);
			if ( hResult != 0 ) {
				TCSynchronizedOutput.display("TCOraAgent::m_queueThread.init() failed hResult = " + hResult);
				m_eventLogServices.createLogEntry(TCOraAgent.getAgentName(), TCEVENTLOGTYPE.LT_ERROR, "TCOraAgent::m_queueThread.init() failed", hResult);
				System.exit(0);
			}
			m_queueThread.start();
			if ( m_queueThread.m_hResult != 0 ) {
				TCSynchronizedOutput.display("TCOraAgent::m_queueThread.start() failed hResult = " + 
					   m_queueThread.m_hResult);
				m_eventLogServices.createLogEntry(getAgentName(), TCEVENTLOGTYPE.LT_ERROR, "TCOraAgent::m_queueThread.start() failed", m_queueThread.m_hResult);
				System.exit(0);
			}
			TCSynchronizedOutput.display("Queue Thread Processor has started." );        
        }

        // runListener loops without end once its socket is open, so it returns only when the
        // socket cannot be created.
        hResult = TCOraAgent.runListener(m_agentConfig.m_agentPort);
		if (hResult != 0) {
			TCSynchronizedOutput.display("TCOraAgent::RunListener() failed hResult = " + hResult);
			m_eventLogServices.createLogEntry(getAgentName(), TCEVENTLOGTYPE.LT_ERROR, "TCOraAgent::RunListener() failed", hResult);
			System.exit(0);
        }
    }

    /**
     * Binds a server socket on localPort. For each accepted connection it builds a TCReqHandler
     * with the shared configuration, initializes it with the event log and starts it as a thread.
     * A failed accept or handler init is reported, and the loop moves on to the next client.
     */
    private static long runListener(int localPort) {
    	long hResult = 0;
    	boolean listening = true;
    	ServerSocket serverSocket = null;
        TCReqHandler    reqHandler = null;

		try {
            serverSocket = new ServerSocket(localPort);	
        } catch (IOException e) {
        	m_eventLogServices.createLogEntry(TCOraAgent.getAgentName(), TCEVENTLOGTYPE.LT_ERROR, 
        							 "Error creating server socket." + e.getMessage(), 0x08002005);
            // The same code is logged and returned so main can report it and exit.
            return 0x08002005;
        }

		TCSynchronizedOutput.display("TCOraAgent: " + "start listening...");
		while (listening) {
			Socket clientSocket = null;
			try {
				clientSocket = serverSocket.accept();
			}
			catch (IOException e) {
				TCSynchronizedOutput.display("TCOraAgent: " + 
											   "Client request can not be accepted."
											   + e.getMessage());
				continue;
			}

			reqHandler = new TCReqHandler(clientSocket, m_agentConfig);
			hResult = reqHandler.init(m_eventLogServices);
			if (hResult != 0) {
				m_eventLogServices.createLogEntry(TCOraAgent.getAgentName(), TCEVENTLOGTYPE.LT_ERROR,
						"Request handler cannot be created.", hResult);
				TCSynchronizedOutput.display("TCOraAgent: " + 
											   "Request handler can not be created hResult = " + hResult);
				continue;
			}
			reqHandler.start();
		}

		return hResult;
    } 

    /**
     * Fixed source name given to every event log entry written in this class.
     */
    public static String getAgentName() {
        return "TCOraAgent";
    }
}

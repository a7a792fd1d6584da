/*
 * Background thread that scans the configured queue folder for .tcc cache files, replays their
 * commands against the server, and deletes each file once it has been handled. run builds the
 * absolute cache path and loops forever. On each pass runInt lists the folder, processList handles
 * every name, processFile reads the lines, and processCommand acts on each line. PAR lines add
 * variables to m_vars. RT lines go to runtaskHandler, which checks the step version and then
 * queues the task with the variables gathered so far. init must be called before the thread
 * starts.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * QUEUETASK thread that processes cached task files from the queue folder.
 */
public class TCQueueThread extends Thread {
	TCEventLogServices m_eventLogServices;
	private Vector m_filesProcessed;
	private String m_fullCachePath;
	/**
	 * A new object is created for each file, and it is not cleared after an RT, so a later RT in
	 * the same file also sends the earlier variables.
	 */
	TCVariables m_vars;
	private TCClientConnectorServices m_clientConnector;
	public long m_hResult;

	public void shutdown() {
	}

	/**
	 * Initializes the thread with its configuration and event log.
	 */
	public long init(TCAgentOraConfig tcCfg,
			TCEventLogServices eventLogServices) {

		// If either argument is null, nothing is stored and run will later stop at once.
		if (tcCfg == null || eventLogServices == null) {
			m_hResult = -2147024809;
			return m_hResult; // Invalid argument(s)
		}
		m_agentConfig = tcCfg;
		m_eventLogServices = eventLogServices;

		// Calling init again forgets which files could not be deleted.
		m_filesProcessed = new Vector();
		return 0;
	}

	private String[] listDir(String dirName) {
		File dir = new File(dirName);
		// File.list returns null when the folder does not exist or cannot be read, and it returns
		// bare names, not paths.
		return dir.list(new TCQueueFilter());
	}

	private boolean anyCache(String dirName) throws TCInvalidParameterException, TCInvalidCacheDirException {
		if (dirName == null || dirName.compareTo("") == 0) {
			throw new TCInvalidParameterException(); // Cache directory was not set.
		} else {
			String[] list = listDir(dirName);
			// A null list means the folder is missing or unreadable, which is a different case
			// from an empty folder.
			if (list == null) {
				throw new TCInvalidCacheDirException();
			} else if (list.length > 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns the Idx-th non-empty entry counting from zero; for example ["a","","b"] with Idx 1
	 * gives "b", and an index past the last non-empty entry gives null.
	 */
	private String getNextVal(String[] list, int Idx) {
		int myIdx=0;
		if( Idx > list.length ) {
			return null;
		}
		for (int i=0; i < list.length; i++) {
			if( list[i].compareTo("") != 0 ) {
				if( myIdx == Idx) {
					return list[i];
				} else {
					myIdx++;
				}
			}
		}
		return null;
	}

	private String tcConnectionString(TCAgentOraConfig tcCfg) {
		StringBuffer buf = new StringBuffer();
		buf.append(tcCfg.m_tcServer);
		buf.append(":");
		// For example, server tc1 and port 5000 give "tc1:5000".
		buf.append(tcCfg.m_tcPort);
		return buf.toString();
	}

	private long runtaskHandler(TCAgentProtoHandler handler) {
		long hr = 0;
		int stepID = -1;
		int stepVer = -1;
		int taskID = -1;
		TCClientConnectorServices tcClient = null;

		/**
		 * Check the handler
		 */
		taskID = handler.getTaskID();
		// A value of -1 means the handler could not parse the field, so its own result code is
		// returned.
		if (taskID == -1) {
			return handler.m_hResult;
		}
		stepVer = handler.getStepVer();
		if (stepVer == -1) {
			return handler.m_hResult;
		}
		stepID = handler.getStepID();
		if (stepID == -1) {
			return handler.m_hResult;
		}

		/**
		 * Get the current step version from the server; the task
		 * is skipped if it differs from the cached one.
		 */
		hr = TCClientConnectorHelper.getStepVer(stepID,
				m_agentConfig);
		// The helper leaves the server's step version in its static m_intResult. On a mismatch the
		// task is skipped with result 0, so processList still deletes the file.
		if (hr != 0) {
			return hr;
		} else if ((int) TCClientConnectorHelper.m_intResult != stepVer) {
			return 0;
		}

		/**
		 * It's time to access our TC/AE server
		 */
		try {
			tcClient = new TCClientConnectorServices(
					m_agentConfig.m_tcServer, m_agentConfig.m_tcPort);
			/**
			 * Log on to the server and authenticate.
			 */
			hr = tcClient.LogonNamed(m_agentConfig.m_agentName,
					m_agentConfig.m_agentPass);
			if (hr != 0) {
				if (tcClient != null) {
					tcClient.close();
				}
				return hr;
			}
		} catch (Exception e) {
			if (tcClient != null) {
				tcClient.close();
			}
			// Any exception during connect or logon is mapped to a single fixed code after the
			// client is closed.
			return 134225931L;
		}

		// Queue the task on the server
		try {
			// Sends the variables gathered from this file's PAR lines so far.
			hr = tcClient.QueueTask(taskID,m_vars);
			if (hr != 0) {
				if (tcClient != null) {
					tcClient.close();
				}
				tcClient = null;
				return hr;
			}
		} catch (Exception e) {
			if (tcClient != null) {
				tcClient.close();
			}
			tcClient = null;
			return 134225931L;
		}
		if (tcClient != null) {
			tcClient.close();
		}
		tcClient = null;
		return hr;
	}

	private long processCommand(String strCmd, BufferedReader bufReader) {
		long hr = 0;
		TCAgentProtoHandler handler=null;
		TASKVARIABLE tcVar = null;
		if (strCmd == null) {
			return 0; // Not an error
		}
		handler = new TCAgentProtoHandler();
		// A line the handler cannot parse stops the rest of the file.
		hr = handler.init(strCmd);
		if (hr != 0) {
			return hr;
		}
		/**
		 * At this point, we can either have PAR, RT as the command
		 */
		String command = handler.getCommand();
		if (command == null) {
			return -2147418113; // invalid command
		}
		if (command.compareTo("PAR") == 0) {
			// The handler is given the same reader, so any lines it reads are not seen by the loop
			// in processFile.
			tcVar = handler.getTCVariable(bufReader);
			if( tcVar == null )
				return handler.m_hResult;
			m_vars.addItem(tcVar);
		} else if (command.compareTo("RT") == 0) {
			hr = runtaskHandler(handler);
			if (hr != 0) {
				m_eventLogServices.createLogEntry(
						"TCQueueThread",
						TCEVENTLOGTYPE.LT_ERROR,
						"processCommand: Error processing task",
						hr);
				return hr;
			}
		} else {
			// An unknown command is only logged; hr is still 0, so processing goes on and the file
			// can still be deleted.
			m_eventLogServices.createLogEntry("TCQueueThread",
					TCEVENTLOGTYPE.LT_ERROR,
					"processCommand: Cache file contains invalid command",
					134225952L);
		}
		return hr;
	}

	private long processFile(String fileName) {
		long hr = 0;
		File f = null;
		FileReader fReader=null;
		BufferedReader bufReader=null;
		if (fileName == null) {
			hr = -2147024809; // invalid parameter
		} else {
			String fullPath = m_fullCachePath + fileName;
			// Names with any other ending are skipped with result 0.
			if (fileName.endsWith(".tcc") || fileName.endsWith(".TCC") ) {
				f = new File(fullPath);
				// Initialize the variables object
				m_vars = new TCVariables();
				try {
					fReader = new FileReader(f);
					bufReader = new BufferedReader(fReader);
				} catch (FileNotFoundException e) {
					hr = -2147418113; // error finding file
					return hr;
				}
				/**
				 * Here, we can start looping through our cached file and process
				 * it.
				 */
				String strCmd = null;
				while (true) {
					try {
						if ((strCmd = bufReader.readLine()) == null) {
							break;
						} else if (strCmd.compareTo("") == 0) {
							continue;
						} else {
							// Blank lines are skipped, and the first nonzero result ends the file
							// and is also stored in m_hResult.
							hr = m_hResult = processCommand(strCmd, bufReader);
							if (hr != 0) {
								break;
							}
						}
					} catch (IOException e) {
						m_eventLogServices.createLogEntry("TCQueueThread",
								TCEVENTLOGTYPE.LT_ERROR,
								"processFile: Cache file reading error;"
										+ fileName,
								134225930L);
						try { bufReader.close(); } catch (IOException e2) {}
						return 134225930L;
					}
				}
				// On failure the file is neither deleted nor recorded, so the next pass processes
				// it again from the start.
				if (hr != 0) {
					try { bufReader.close(); } catch (IOException e) {}
					return hr;
				}
				try {
					bufReader.close();
					fReader.close();
					// Setting both readers to null turns the cleanup block below into a no-op on
					// this path.
					bufReader=null;
					fReader=null;
					f=null;
				} catch (IOException e) {
					m_eventLogServices.createLogEntry("TCQueueThread",
							TCEVENTLOGTYPE.LT_ERROR,
							"processFile: Cache file reading error;"
									+ fileName,
							134225930L);
					return 134225930L;
				}
				try {
					if( bufReader != null )
						bufReader.close();
					if( fReader != null )
						fReader.close();
				}catch(IOException e) {}
			}
		}
		return hr;
	}

	/**
	 * Check whether this file was already processed or not
	 */
	private boolean fileProcessed(String fileName) {
		for (int i = 0; i < m_filesProcessed.size(); i++) {
			if (fileName.compareTo((String) m_filesProcessed.get(i)) == 0) {
				return true;
			}
		}
		return false;
	}

	private boolean deleteFileProcessed(String fileName) {
		for (int i = 0; i < m_filesProcessed.size(); i++) {
			if (fileName.compareTo((String) m_filesProcessed.get(i)) == 0) {
				m_filesProcessed.remove(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * Each file's failure is logged, but only the result of the last file is returned.
	 */
	private long processList(String list[]) {
		long hr = 0;
		File f=null;
		if (list == null) {
			return -2147024809; // invalid parameter
		}
		for (int i = 0; i < list.length; i++) {
			String fullPath = m_fullCachePath + list[i];
			if( ! fileProcessed(list[i]) ) {
				hr = processFile(list[i]);
				if (hr != 0) {
					m_eventLogServices
							.createLogEntry(
									"TCQueueThread",
									TCEVENTLOGTYPE.LT_ERROR,
									"processList: Error processing cache file;"
											+ list[i] + "'", hr);
				} else {
					f = new File(fullPath);
					// Remember files that could not be deleted so they are not processed twice
					if( ! f.delete() ) {
						// Recording the name keeps the next pass from replaying the same tasks.
						m_filesProcessed.add(list[i]);
					}
					f = null;
				}
			} else {
				f = new File(fullPath);
				// A file already handled is only deleted, never processed again, and it leaves the
				// list once the delete succeeds.
				if( f.delete() ) {
					deleteFileProcessed(list[i]);
				}
				f = null;
			}
		}
		return hr;
	}

	/**
	 * When the folder is empty, or an exception is logged, m_hResult keeps the value from the
	 * previous pass.
	 */
	private long runInt() {
		try {
			if (anyCache(m_agentConfig.m_queueFolder)) {
				m_hResult = processList(listDir(m_agentConfig.m_queueFolder));
			}
		} catch (TCInvalidParameterException e) {
			m_eventLogServices
					.createLogEntry(
							"TCQueueThread",
							TCEVENTLOGTYPE.LT_ERROR,
							"runInt: TCInvalidParameterException exception raised.",
							-2147024809L);
		} catch (TCInvalidCacheDirException e) {
			m_eventLogServices.createLogEntry("TCQueueThread",
					TCEVENTLOGTYPE.LT_ERROR,
					"runInt: The cache folder does not exist;"
							+ m_agentConfig.m_queueFolder,
					134225951L);
		}
		return m_hResult;
	}

	/**
	 * Run method override
	 */
	public void run() {
		if (m_agentConfig == null) {
			m_hResult = -2147418113;
			return;
		}
		String baseDir = System.getProperty("user.dir");
		// For example, working directory /opt/agent and queue folder queue give /opt/agent/queue/
		// on Unix.
		m_fullCachePath = baseDir + File.separatorChar
				+ m_agentConfig.m_queueFolder + File.separatorChar;
		while (true) {
			m_hResult = runInt();
			System.gc();
			try {
				// The thread waits m_queueIdle milliseconds between scans. An interrupt is
				// swallowed, so the loop never ends.
				Thread.sleep(m_agentConfig.m_queueIdle);
			} catch (InterruptedException e) {
			}
		}
	}

	private TCAgentOraConfig m_agentConfig;
}

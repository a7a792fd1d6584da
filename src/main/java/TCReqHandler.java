/*
 * Serves one client socket on its own thread: run reads one line at a time, has a protocol handler
 * parse it and dispatches on the command word to a handler that writes a text reply. LI stores the
 * database connection that TAB and COL later use, PAR adds a variable to m_vars, and RT checks the
 * step's stored configuration, queues the task with those variables and then clears them. Any
 * nonzero handler result closes the socket and ends the thread. init must run before the thread
 * starts, because it creates the streams that run reads and writes. When RT fails and queuing is
 * enabled, the request is written to the queue folder as a replayable file.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.crypto.Cipher;

public class TCReqHandler extends Thread
{
    /**
     * The path ends with a separator, so cacheTaskRequest can append file names to it directly; it
     * is based on the working directory at construction time.
     */
    public TCReqHandler(Socket p_socket,
                        TCAgentOraConfig p_conf)
    {
        super("TCReqHandler");

        m_socket = p_socket;
        m_agentConfig = p_conf;

        String l_basePath = System.getProperty("user.dir");

        m_fullCachePath = l_basePath + File.separatorChar + m_agentConfig.m_queueFolder + File.separatorChar;
    }

    /**
     * A null log yields an error code before any stream is made; with a null socket the method
     * still returns 0 and leaves all four streams unset. The log is stored only after stream
     * creation succeeds.
     */
    public long init(TCEventLogServices l_evLog)
    {
        if (l_evLog == null)
            return -2147024809L;

        try
        {
            if (m_socket != null)
            {
                m_isr = new InputStreamReader(m_socket.getInputStream());
                m_osr = new OutputStreamWriter(m_socket.getOutputStream());

                m_is = new BufferedReader(m_isr);
                m_os = new BufferedWriter(m_osr);
            } // if
        }
        catch (IOException l_ex)
        {
            return 134225933L;
        } // catch
        m_eventLogServices = l_evLog;

        return 0L;
    }

    public long getReqCounts()
    {
        return m_reqCount;
    }

    public long readCommand()
    {
        try
        {
            // Reads exactly one line; run uses this field both for parsing and for the final BYE
            // check.
            m_lastCommandR = m_is.readLine();
        }
        catch (IOException l_ex)
        {
            return 134225933L;
        } // catch

        return 0L;
    }

    public long writeCommand()
    {
        try
        {
            if ((m_lastCommandW == null) || (m_lastCommandW.compareTo("") == 0))
                m_lastCommandW = "<no data>";

            // No line ending is added here, so the text must carry its own terminator, as
            // verHandler's does.
            m_os.write(m_lastCommandW);
            m_os.flush();
        }
        catch (IOException l_ex)
        {
            return 134225933L;
        } // catch

        return 0L;
    }

    /**
     * Returns the same fixed error code both when the writer is gone after closeConnection and
     * when a write fails. l_convert turns newlines into spaces so error text stays on one protocol
     * line; multi-part replies write their body unflushed and flush only with the closing line.
     */
    private long sendMessage(String l_msg, boolean l_endOfMsg, boolean l_flush, boolean l_convert)
    {
        if (m_os != null)
            try
            {
                if (l_convert == true)
                    l_msg = l_msg.replaceAll("\n", " ");

                m_os.write(l_msg);

                if (l_endOfMsg == true)
                    m_os.newLine();
                
                if (l_flush == true)
                    m_os.flush();
            }
            catch (IOException l_ex)
            {
                return 134225931L;
            } // catch
        else
            return 134225931L;

        return 0L;
    }

    private long hiHandler(TCAgentProtoHandler p_handler)
    {
        long               l_hResult = 0L;

        m_oracleVer = p_handler.getOraBanner();

        l_hResult = sendMessage("OK", true, true, false);
        if (l_hResult != 0L)
        {
            return l_hResult;
        } // if
        return l_hResult;
    }

    private long loginHandler(TCAgentProtoHandler p_handler)
    {
        long l_hResult = 0L;

        // The connection stays in m_jdbc for later TAB and COL commands; without a prior
        // successful LI those receive null and end the session. On failure the reply is 'Err '
        // plus the handler's code, the result of that send is ignored, and the code is returned,
        // so run closes the session unless the code is 0.
        m_jdbc = p_handler.getConnection();
        if (m_jdbc == null)
        {
            l_hResult = p_handler.m_hResult;

            sendMessage("Err " + l_hResult, true, true, true);
        }
        else
        {
            l_hResult = sendMessage("OK", true, true, false);
            if (l_hResult != 0L)
            {
                return l_hResult;
            } // if
        } // if
        return l_hResult;
    }

    private long tableHandler(TCAgentProtoHandler p_handler,
                              TCJDBCServices p_jdbc)
    {
        TCError l_error;
        long    l_hResult = 0L;

        if (p_jdbc == null)
            return -2147024809L;

        String l_tabStr = p_jdbc.getTables();
        // getTables reports failure through p_jdbc.m_error rather than through its return value,
        // so the error is read right after the call.
        l_error = p_jdbc.m_error;

        if (l_error.m_hResult != 0L)
        {
            l_hResult = l_error.m_hResult;

            sendMessage("ERR " + l_hResult + "," + l_error.m_errorMsg, true, true, true);

            return l_hResult;
        } // if

        // The table text goes out with no line ending or flush; the following '.' line ends the
        // reply and flushes it.
        l_hResult = sendMessage(l_tabStr, false, false, false);
        if (l_hResult != 0L)
        {
            return l_hResult;
        } // if

        l_hResult = sendMessage(".", true, true, false);
        if (l_hResult != 0L)
        {
            return l_hResult;
        } // if

        return l_hResult;
    }

    private long columnHandler(TCAgentProtoHandler p_handler,
                               TCJDBCServices p_jdbc)
    {
        long       l_hResult = 0L;
        String     l_colStr = null;


        if (p_jdbc == null)
            return -2147024809L;

        String l_param = p_handler.getParameter(1);
        if (l_param == null)
            return -2147418113L;

        // The parameter is 'owner,table': for 'SCOTT,EMP' the call below receives table EMP and
        // owner SCOTT; fields after the second are ignored, and fewer than two give an error code.
        String[] l_ownerAndTable = l_param.split(",");
        if ((l_ownerAndTable == null) || (l_ownerAndTable.length < 2))
            return -2147418113L;

        l_colStr = p_jdbc.getTableColumns(l_ownerAndTable[1],
                                          l_ownerAndTable[0]);

        // A null column list is sent as an empty body, so the client still receives the '.'
        // terminator.
        if (l_colStr == null)
            l_colStr = "";

        l_hResult = sendMessage(l_colStr, false, false, false);
        if (l_hResult != 0L)
        {
            return l_hResult;
        } // if

        l_hResult = sendMessage(".", true, true, false);
        if (l_hResult != 0L)
        {
            return l_hResult;
        } // if

        return l_hResult;
    }

    private long paramHandler(TCAgentProtoHandler p_handler,
                              BufferedReader p_BR)
    {
        long           l_hResult = 0L;

        if (p_BR == null)
            return -2147024809L;

        TCOraVariable l_var = null;
        try
        {
            // The variable's data is read from the same reader as the commands, so it consumes the
            // lines that follow the PAR line; both a null result and an exception return the
            // handler's own result code.
            l_var = p_handler.getOraVariable(p_BR);
            if (l_var == null)
                return p_handler.m_hResult;
        }
        catch (Exception l_ex)
        {
            return p_handler.m_hResult;
        } // catch

        // Variables accumulate across PAR commands until an RT queues them or the session ends.
        l_hResult = addVar(l_var.m_name,
                           l_var.m_encData,
                           l_var.m_size,
                           l_var.m_encryption,
                           l_var.m_type,
                           l_var.m_sizeOrig);
        if (l_hResult != 0L)
        {
            return l_hResult;
        }

        l_hResult = sendMessage("OK", true, true, false);
        if (l_hResult != 0L)
        {
            return l_hResult;
        } // if

        return l_hResult;
    }

    private long runtaskHandler(TCAgentProtoHandler p_handler)
    {
        long              l_hResult = 0L;
        int               l_taskID = 0;
        int               l_stepVer = 0;
        int               l_stepID = 0;
        TCVariables       l_vars;
        TCClientConnectorServices   l_tc = null;

        // Each getter signals a missing or bad field with -1, and the handler's m_hResult then
        // carries the reason.
        l_taskID = p_handler.getTaskID();
        if (l_taskID == -1)
            return p_handler.m_hResult;

        l_stepVer = p_handler.getStepVer();
        if (l_stepVer == -1)
            return p_handler.m_hResult;

        l_stepID = p_handler.getStepID();
        if (l_stepID == -1)
            return p_handler.m_hResult;

        // These are stored before any step that can fail, because cacheTaskRequest writes its RT
        // line from these fields.
        m_taskId = l_taskID;
        m_stepVer = l_stepVer;
        m_stepID = l_stepID;

        // The entry is keyed by step ID; its sequence number is matched against the entries
        // returned below.
        TCIWENTRYID l_entryID = new TCIWENTRYID(TCENTRYTYPE.ET_TRIGGERENTRY,
                TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG,
                l_stepID);
        TCSTOREENTRY l_entry = null;

        // 1. Login to the agent!!!
        try
        {
            l_tc = new TCClientConnectorServices(m_agentConfig.m_tcServer, m_agentConfig.m_tcPort);
            l_hResult = l_tc.LogonNamed(m_agentConfig.m_agentName,
                                        m_agentConfig.m_agentPass);
            if (l_hResult != 0L)
            {
                // Every failure path from here on closes the server connection, caches the request
                // (which does nothing unless queuing is on), sends a one-line Err reply and
                // returns a nonzero code, which makes run close the socket.
                cacheTaskRequest();
                
                if (l_tc != null)
                    l_tc.close();
                l_tc = null;
                
                sendMessage("Err, Can not login to the agent", true, true, false);
                
                return l_hResult;
            } // if
        }
        catch (Exception l_ex)
        {
            cacheTaskRequest();
            
            if (l_tc != null)
                l_tc.close();
            l_tc = null;
            
            sendMessage("Err, Can not login to the agent", true, true, false);
            
            return 134225931L;
        } // catch
        // 1. Login to the agent!!!

        // 2. Open the entry matching the step
        TCSTOREENTRY[] l_ent = null;
        try
        {
            l_ent = l_tc.OpenMultipleEntriesByGUID(TCSTORETYPE.STYP_CONFIG, l_entryID.getGUID());
            if (l_ent == null)
            {
                l_hResult = l_tc.m_hResult;
                // Close the connection to the server!!!
                if (l_tc != null)
                    l_tc.close();
                l_tc = null;
                // Close the connection to the server!!!
                
                cacheTaskRequest();
                sendMessage("Err, Can not open multiple entries from the agent", true, true, false);
                
                return l_hResult;
            } // if
            
            // Takes the first entry whose sequence equals the step's; with no match l_entry stays
            // null and the next step reports missing data.
            for (int i = 0; i < l_ent.length; i++)
                if (l_ent[i].getEntryID().getSeq() == l_entryID.getSeq())
                {
                    l_entry = l_ent[i];
                    break;
                } // for
        }
        catch (Exception l_ex)
        {
            if (l_tc != null)
                l_tc.close();
            l_tc = null;
            cacheTaskRequest();
            
            sendMessage("Err, Can not open multiple entries from the agent", true, true, false);
            
            return 134225931L;
        } // catch
        // 2. Open the entry matching the step

        // 3. Get the data from the entry
        TCData               l_data = null;
        try
        {
            l_data = (l_entry == null) ? null : l_entry.getData();
        }
        catch (TCNullParameterException l_ex)
        {
            if (l_tc != null)
                l_tc.close();
            l_tc = null;
            cacheTaskRequest();
            
            sendMessage("Err, Can not get data from store entry", true, true, false);
            return -2147418113L;
        } // catch

        if (l_data == null)
        {
            // Close the connection to the server!!!
            if (l_tc != null)
                l_tc.close();
            l_tc = null;
            // Close the connection to the server!!!
            cacheTaskRequest();
            
            sendMessage("Err, Can not get data from store entry", true, true, false);
            return -2147418113L;
        } // if

        int                  l_taskVer = 0;
        try
        {
            l_taskVer = l_data.getIntChunk(TChunks.ORATRIGCT_ORATRIGGERSTEP);
        }
        catch (Exception l_ex)
        {
            if (l_tc != null)
                l_tc.close();
            l_tc = null;
            cacheTaskRequest();
            
            sendMessage("Err, Can not get Ora Trigger step version chunk", true, true, false);
            return -2147418113L;
        } // catch

        // When the stored step version differs from the requested one, the request is answered OK
        // and dropped without queuing or caching; m_vars is left as it is on this path.
        if (l_taskVer != l_stepVer)
        {
            sendMessage("OK", true, true, false);
            // Close the connection to the server!!!
            if (l_tc != null)
                l_tc.close();
            l_tc = null;
            // Close the connection to the server!!!
            return 0L;
        } // if
        // 3. Get the data from the entry

        // 4. Queue a task
        try
        {
            // Compose the vars
            if (m_vars != null)
            {
                // createTCVars returns null if any single variable fails, so a partial set is
                // never queued.
                l_vars = createTCVars(m_vars);
                if (l_vars == null)
                {
                    if (l_tc != null)
                        l_tc.close();
                    l_tc = null;
                    cacheTaskRequest();
                    sendMessage("Err, TaskCentre Variable creation failure",
                                true,
                                true,
                                false);
                    l_hResult = -2147418113L;
                    return l_hResult;
                } // if
            }
            else
                l_vars = null;
            // Compose the vars
            l_hResult = l_tc.QueueTask((int) m_taskId, l_vars);
            if (l_hResult != 0L)
            {
                cacheTaskRequest();
                sendMessage("Err, Can not queue a task", true, true, false);
                if (l_tc != null)
                    l_tc.close();
                l_tc = null;
                return l_hResult;
            } // if
        }
        catch (Exception l_ex)
        {
            cacheTaskRequest();
            if (l_tc != null)
                l_tc.close();
            l_tc = null;
            sendMessage("Err, Can not queue a task", true, true, false);
            return 134225931L;
        } // catch
        
        if (l_tc != null)
            l_tc.close();
        l_tc = null;
        // The queued task took the variables; the next RT brings its own.
        m_vars = null;
        // 4. Queue a task

        l_hResult = sendMessage("OK", true, true, false);
        if (l_hResult != 0L)
        {
            return l_hResult;
        } // if

        return l_hResult;
    }

    public void run()
    {
        // One parser object is reused and re-initialised for each line. A handler error or an
        // unparsable line closes the connection and returns, and any command word outside the list
        // ends the loop.
        TCAgentProtoHandler l_handler = new TCAgentProtoHandler();

        // m_reqCount is static and shared by all handler threads, so the increment is done under
        // the class lock.
        synchronized (TCReqHandler.class) { m_reqCount++; }

        while (true)
        {
            m_hResult = readCommand();
            if (m_hResult != 0L)
            {
                // Close socket connection
                closeConnection();
                return;
            }
            m_hResult = l_handler.init(m_lastCommandR);
            if (m_hResult != 0L)
            {
                // Close socket connection
                closeConnection();
                return;
            } // if

            String l_command = l_handler.getCommand();
            if (l_command == null)
            {
                m_hResult = -2147418113L;
                // Close socket connection
                closeConnection();
                return;
            } // if

            TCSynchronizedOutput.display(l_command);

            if (l_command.compareTo("HI") == 0)
            {
                m_hResult = hiHandler(l_handler);
                if (m_hResult != 0L)
                {
                    // Close socket connection
                    closeConnection();
                    return;
                } // if
            }
            else if (l_command.compareTo("LI") == 0)
            {
                m_hResult = loginHandler(l_handler);
                if (m_hResult != 0L)
                {
                    // Close socket connection
                    closeConnection();
                    return;
                } // if
            }
            else if (l_command.compareTo("TAB") == 0)
            {
                m_hResult = tableHandler(l_handler, m_jdbc);
                if (m_hResult != 0L)
                {
                    // Close socket connection
                    closeConnection();
                    return;
                } // if
            }
            else if (l_command.compareTo("COL") == 0)
            {
                m_hResult = columnHandler(l_handler, m_jdbc);
                if (m_hResult != 0L)
                {
                    // Close socket connection
                    closeConnection();
                    return;
                } // if
            }
            else if (l_command.compareTo("PAR") == 0)
            {
                m_hResult = paramHandler(l_handler, m_is);
                if (m_hResult != 0L)
                {
                    // Close socket connection
                    closeConnection();
                    return;
                } // if
            }
            else if (l_command.compareTo("VER") == 0)
            {
                m_hResult = verHandler();
                if (m_hResult != 0L)
                {
                    // Close socket connection
                    closeConnection();
                    return;
                } // if
            }
            else if (l_command.compareTo("RT") == 0)
            {
                m_hResult = runtaskHandler(l_handler);
                if (m_hResult != 0L)
                {
                    // Close socket connection
                    closeConnection();
                    return;
                } // if
            }
            else
                break;
        } // while

        // Close socket connection
        if (m_lastCommandR.compareTo("BYE") == 0)
        {
            closeConnection();
            return;
        } // if
        
        // Reached after an unrecognised command, such as BYE; the connection is closed in both
        // branches.
        closeConnection();
        
        return;
    }

    /**
     * Each call appends, so two PAR commands with the same name leave two entries. The sizes are
     * narrowed to int by cast, so values beyond the int range wrap.
     */
    private long addVar(String p_name, byte[] p_data, long p_size, TCORAVARIABLEENCRYPTION p_enc, TCORAVARIABLETYPE p_type, long p_encOrigSize)
    {
        TCOraVariable l_var = null;

        if ((p_data == null) || (p_name == null))
            return -2147024809L;

        if (m_vars == null)
            m_vars = new Vector();

        l_var = new TCOraVariable();
        l_var.m_size = (int) p_size;
        l_var.m_type = p_type;
        l_var.m_name = p_name;
        l_var.m_encData = p_data;
        l_var.m_encryption = p_enc;
        l_var.m_sizeOrig = (int) p_encOrigSize;

        m_vars.add(l_var);

        return 0L;
    }

    /**
     * Each stored variable is decrypted, checked and cut to m_sizeOrig bytes; for example, a
     * decrypted 8-byte block with m_sizeOrig 5 keeps its first 5 bytes. A null input, a failed
     * decryption, a size outside 0 to the decrypted length or a rejected task variable returns
     * null for the whole set.
     */
    private TCVariables createTCVars(Vector p_vars)
    {
        TCVariables l_vars = null;

        if (p_vars == null)
            return null;
        
        l_vars = new TCVariables();

        for (int i = 0; i < p_vars.size(); i++)
        {
            TCOraVariable         l_ov = null;
            TASKVARIABLE          l_tv = null;
            byte[]                l_decData = null;
            TCTASKVARIABLEVALUETYPE l_tvt;

            l_ov = (TCOraVariable) p_vars.get(i);
            // The value type is binary only when the variable's type number equals the binary
            // value type's number; every other type becomes a variant.
            if (l_ov.m_type.toInt() == TCTASKVARIABLEVALUETYPE.TVVT_BINARY.toInt())
                l_tvt = TCTASKVARIABLEVALUETYPE.TVVT_BINARY;
            else
                l_tvt = TCTASKVARIABLEVALUETYPE.TVVT_VARIANT;
            
            l_decData = TCAgentProtoHandler.decrypt(l_ov.m_encData, 
                                         l_ov.m_encryption,
                                         Cipher.DECRYPT_MODE);

            // Compose value...
            TCVariant l_tV = null;
            
            if ((l_decData == null) || (l_ov.m_sizeOrig < 0) || (l_ov.m_sizeOrig > l_decData.length))
                return null;

            if (l_ov.m_type.toInt() == TCORAVARIABLETYPE.TOVT_STRING.toInt())
            {
                // The length counts the value's bytes, so the text is cut before it is decoded.
                String l_str = new String(l_decData, 0, l_ov.m_sizeOrig);

                l_tV = new TCVariant(l_str);
            }
            else
            {
                byte[] l_bytes = new byte[l_ov.m_sizeOrig];
                
                TCUtils.copy(l_bytes, l_decData, 0, 0, l_bytes.length);
                
                l_tV = new TCVariant(l_bytes);
            }
            // Compose value...
            
            try
            {
                l_tv = new TASKVARIABLE(l_ov.m_name, l_tvt, l_tV);
            }
            catch (UnsupportedEncodingException l_ex)
            {
                return null;
            }
            catch (TCInvalidParameterException l_ex)
            {
                return null;
            } // catch

            l_vars.addItem(l_tv);
        } // for

        return l_vars;
    }

    /**
     * Writes each variable as three lines in the PAR request form: a header, the hex text and a
     * '.' line. The header length is that of the hex text; a string named X with 32 hex
     * characters, DES encryption and original size 5 gives 'PAR X 32 S 1 5 ' with a trailing
     * space. Encryption maps none to 0, DES to 1 and any other value to 2. A write error returns
     * at once, leaving earlier lines in the stream.
     */
    private long cacheParams(BufferedWriter l_ms,
                             Vector p_vars)
    {
        if (p_vars == null)
            return 0L;

        for (int i = 0; i < p_vars.size(); i++)
        {
            String l_str = new String();
            TCOraVariable l_ov = (TCOraVariable) p_vars.get(i);

            // The cache holds the encrypted hex text of the value, the form getTCVariable reads.
            String l_tmpStr = TCdebug.hexString(TCAgentProtoHandler.decrypt(TCdebug.hexString(TCAgentProtoHandler.decrypt(l_ov.m_encData, l_ov.m_encryption, Cipher.DECRYPT_MODE), false).getBytes(), l_ov.m_encryption, Cipher.ENCRYPT_MODE), false);
            l_str += "PAR ";
            l_str += l_ov.m_name;
            l_str += " ";
            l_str += l_tmpStr.length();
            l_str += " ";
            if (l_ov.m_type.toInt() == TCORAVARIABLETYPE.TOVT_STRING.toInt())
                l_str += "S ";
            else
                l_str += "B ";
            if (l_ov.m_encryption.toInt() == TCORAVARIABLEENCRYPTION.TOVE_NONE.toInt())
                l_str += "0";
            else if (l_ov.m_encryption.toInt() == TCORAVARIABLEENCRYPTION.TOVE_DES.toInt())
                l_str += "1";
            else
                l_str += "2";
            l_str += " ";
            l_str += l_ov.m_sizeOrig;
            l_str += " ";

            try
            {
                l_ms.write(l_str);
                l_ms.newLine();
                l_ms.write(l_tmpStr);
                l_ms.newLine();
                l_ms.write(".");
                l_ms.newLine();
            }
            catch (IOException l_ex)
            {
                // !!! Workout the errors properly and return...
                return 134225932L;
            } // catch
        } // for

        return 0L;
    }

    /**
     * Does nothing and returns 0 unless m_useQueuing is 1. The file is written under a temporary
     * 'cache_' name and renamed with '.tcc' appended only after the parameters and the RT line are
     * written and closed, so a file with that suffix holds a whole request; on a write failure the
     * partial file is deleted.
     */
    private long cacheTaskRequest()
    {
        long           l_hResult = 0L;
        File           l_file = null;
        FileWriter     l_fs = null;
        BufferedWriter l_ms = null;
        
        if (m_agentConfig.m_useQueuing != 1)
            return l_hResult;

        // 1. Create the temp file
        try
        {
            l_file = File.createTempFile("cache_",
                    "",
                    new File(m_fullCachePath));

            l_fs = new FileWriter(l_file);
            l_ms = new BufferedWriter(l_fs);
        }
        catch (IOException l_ex)
        {
            return 134225934L;
        }
        // 1. Create temp file

        l_hResult = cacheParams(l_ms, m_vars);
        if (l_hResult != 0L)
        {
            try { l_ms.close(); } catch (IOException l_ex) { }
            l_file.delete();
            return l_hResult;
        }

        // 2. Add 'RT...' and flush the stream
        try
        {
            // This line has the form of the client's RT command, so the cached file reads as the
            // parameters followed by the run request.
            l_ms.write("RT " + m_taskId + " " + m_stepVer + " " + m_stepID);
            l_ms.newLine();
            l_ms.flush();
            l_ms.close();
            l_ms = null;

            l_fs.close();
            l_fs = null;
            
            l_file.renameTo(new File(m_fullCachePath + l_file.getName() + ".tcc"));
            l_file = null;
        }
        catch (IOException l_ex)
        {
            try { if (l_ms != null) l_ms.close(); } catch (IOException l_ex2) { }
            l_file.delete();
            return 134225932L;
        } // catch
        // 2. Add 'RT...' and flush the stream
        
        return l_hResult;
    }

    /**
     * Closes both readers, both writers and the socket, ignoring failures, then nulls the fields,
     * so later sendMessage calls report an error instead of writing to a closed stream.
     */
    private long closeConnection()
    {
        if (m_is != null)
        {
            try
            {
                m_isr.close();
                m_is.close();
            }
            catch (IOException l_ex)
            {
            } // catch
        } // if
        if (m_os != null)
        {
            try
            {
                m_osr.close();
                m_os.close();
            }
            catch (IOException l_ex)
            {
            } // catch
        } // if
        if (m_socket != null)
        {
            try
            {
                m_socket.close();
            }
            catch (IOException l_ex)
            {
            } // catch
        } // if

        m_isr = null;
        m_osr = null;

        m_is = null;
        m_os = null;

        m_socket = null;

        return 0L;
    }

    /**
     * Lists every system property as 'key=value' followed by CRLF, then a '.' line; values are
     * sent unaltered, so a value holding line breaks, such as line.separator, spans several lines.
     */
    private long verHandler()
    {
        StringBuffer l_reply = new StringBuffer();
        long         l_hResult = 0L;

        Properties          l_props = System.getProperties();
        Enumeration l_enum = l_props.propertyNames();
        while (l_enum.hasMoreElements())
        {
            String   l_key = (String) l_enum.nextElement();
            String   l_value = l_props.getProperty(l_key);

            l_reply.append(l_key);
            l_reply.append("=");
            l_reply.append(l_value);
            l_reply.append("\r\n");
        } // while

        l_reply.append(".\r\n");

        m_lastCommandW = l_reply.toString();

        l_hResult = writeCommand();

        return l_hResult;
    }

    private Socket             m_socket = null;

    /**
     * Variables gathered by PAR; cleared after a successful queue and written out by cacheParams
     * when a request is cached.
     */
    private Vector             m_vars = null;
    private String             m_oracleVer;
    private TCJDBCServices     m_jdbc;

    private TCAgentOraConfig   m_agentConfig;

    private String             m_fullCachePath;
    TCEventLogServices         m_eventLogServices;
    private BufferedReader     m_is = null;
    private BufferedWriter     m_os = null;
    private InputStreamReader  m_isr;
    private OutputStreamWriter m_osr;
    private long               m_stepVer;
    private long               m_stepID;
    private long               m_taskId;

    /**
     * Result of the last read, parse or handler step in run.
     */
    public long                m_hResult;

    private String             m_lastCommandR;
    private String             m_lastCommandW;
    /**
     * Counts run invocations across all instances; read by getReqCounts.
     */
    private static long        m_reqCount = 0;
}

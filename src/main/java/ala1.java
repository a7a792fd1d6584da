/*
 * Holds standalone helper routines that share no state. main rewrites three SQL script files as
 * lines of quoted string literals. The other static methods each run one task: registering an
 * Oracle trigger configuration entry through the client connector, listing and creating triggers
 * over JDBC, printing a sample text's bytes in hex, and asking a local service for its version
 * text. main calls only loadQueryFromFile, and none of the methods read their argument array.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class ala1
{

	// Writes every line of the file as a quoted string literal into "<filename>.net".
	private static String loadQueryFromFile( String filename) throws IOException {
		File file = new File(filename);
		File fileNet=new File(filename + ".net");
		FileReader	entry = null;
		FileWriter entryNet;
		StringBuffer fileText;
		BufferedReader br;
		BufferedWriter bw;
			
		// If either file cannot be opened, the method returns null, closing the reader first if it
		// was opened before the writer failed.
		try {
       			entry = new FileReader(file);
       			entryNet = new FileWriter(fileNet);
			fileText = new StringBuffer();
       			br = new BufferedReader(entry);
			bw = new BufferedWriter(entryNet);
			} catch (FileNotFoundException e) {
				if (entry != null)
					entry.close();
				return 	null;
			}
	
	try {
   		String line;
		while ((line = br.readLine())!=null) {
			bw.write("\"");
			bw.write(line);
			// A source line SELECT 1 becomes "SELECT 1\n"+ followed by CRLF, so the output can be
			// pasted as a Java string concatenation.
			bw.write("\\n\"+\r\n");
			// The raw lines, each ending in a plain newline, build the return value, which main
			// discards.
			fileText.append(line + "\n");
			// Flushing after each line puts everything written so far into the file even if a
			// later read fails.
			bw.flush();
   			}
		entry.close();	
		br.close();
		entryNet.close();
		bw.close();			
		}
		catch (IOException e) {
			// On a read or write error, both buffered streams are closed, close errors are
			// ignored, and null is returned.
			e.printStackTrace();
			try { br.close(); bw.close(); }
			catch (IOException e2) { }
			return null;
		}
		
	return fileText.toString();
		
	}


	public static void main(String[] args) throws 	
		InvalidKeyException, 
		NoSuchPaddingException, 
		InvalidAlgorithmParameterException, 
		NoSuchAlgorithmException, 
		IllegalStateException, 
		IllegalBlockSizeException, 
		BadPaddingException, 
		TCNullParameterException, 
		TCUnexpectedException, 
		TCBufferTooSmallException, 
		UnknownHostException, 
		IOException, 
		TCInvalidParameterException, 
		TCInvalidPacketException, 
		TCEntryDataException{
	
// Each call writes its own .net file beside its source, and a missing source only yields null, so
// the next file is still processed.
loadQueryFromFile("packagebodyW.sql");
loadQueryFromFile("packagebodyDESW.sql");
loadQueryFromFile("packagebodyNoneW.sql");
}

static public void createTriggerEntry(String[] args) throws 	
		InvalidKeyException, 
		NoSuchPaddingException, 
		InvalidAlgorithmParameterException, 
		NoSuchAlgorithmException, 
		IllegalStateException, 
		IllegalBlockSizeException, 
		BadPaddingException, 
		TCNullParameterException, 
		TCUnexpectedException, 
		TCBufferTooSmallException, 
		UnknownHostException, 
		IOException, 
		TCInvalidParameterException, 
		TCInvalidPacketException, 
		TCEntryDataException{
		
		TCAgentOraConfigServices cS=new TCAgentOraConfigServices();
		// The configuration read from this file supplies the server host and port and the agent
		// name and password used below.
		cS.init("oraconfig.cfg");
		TCAgentOraConfig config=new TCAgentOraConfig();
		long hResult;
		// Any nonzero result counts as failure, and the process exits with status 1.
		if((hResult=cS.read(config))!=0){
			System.out.println("oraCS.read() failed hResult = "+hResult);
			System.exit(1);
		}
		
		TCClientConnectorServices clnt = new TCClientConnectorServices(config.m_tcServer,config.m_tcPort);
		
		// Logon must succeed before an entry can be created, so any nonzero result ends the
		// process.
		if((hResult=clnt.LogonNamed(config.m_agentName,config.m_agentPass))!=0){
			System.out.println("clnt.LogonNamed() failed hResult = "+hResult);
			System.exit(1);
		}
		
		

		TCIWENTRYID entryId=new TCIWENTRYID();	
		TCIWENTRYID entryIdChanged=new TCIWENTRYID();					
		
		// CreateEntry fills entryId with the new entry's id, which SaveEntry uses below.
		if((hResult=clnt.CreateEntry(
			TCSTORETYPE.STYP_CONFIG,
			TCENTRYTYPE.ET_TRIGGERENTRY,
			TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG,
			entryId))!=0){
			System.out.println("clnt.LogonNamed() failed hResult = "+hResult);
			System.exit(1);
		}
		
	// now configure this entry:
	try{	
		// All settings are collected as chunks in one TCData and stored with a single save.
		TCData data = new TCData();
		data.AddChunk(TChunks.CT_NAME,"Oracle Event Provider");
		data.AddChunk(TChunks.CT_DESC,"this is a simple event provider that sets a trigger up on Oracle server");
		data.AddChunk(TChunks.ORATRIGCT_SCRIPT,"CREATE OR REPLACE TRIGGER SYS.NAME_CHANGED BEFORE UPDATE OF ENAME ON \"SCOTT\".\"EMP\" FOR EACH ROW DECLARE   n NUMBER;  c1 CLOB; c2 CLOB;BEGIN     dbms_lob.createtemporary(c1, TRUE); dbms_lob.writeappend(c1,length(TO_CHAR(:NEW.EMPNO)),TO_CHAR(:NEW.EMPNO));     dbms_lob.createtemporary(c2, TRUE); dbms_lob.writeappend(c2,length(:NEW.ENAME),:NEW.ENAME);     TCAgentAPI.LogIn;    TCAgentAPI.SetVariable('variable1',c1);    TCAgentAPI.SetVariable('variable2',c2);    TCAgentAPI.RunTask(0);    TCAgentAPI.LogOut;    RETURN;    EXCEPTION      WHEN OTHERS THEN      BEGIN           n:=TCAgentAPI.InitCache;           n:=TCAgentAPI.CacheSetVariable('variable1',c1);           n:=TCAgentAPI.CacheSetVariable('variable2',c2);           n:=TCAgentAPI.CacheRunTask(0);           TCAgentAPI.CloseCache;      END;END;");
		data.AddChunk(TChunks.ORATRIGCT_ORATRIGGERNAME,"NAME_CHANGED");
		// Login name and password are stored encrypted with the chunk key from TCKeys, while the
		// other chunks hold plain values.
		data.addEncTextChunk(TChunks.ORATRIGCT_LOGINNAME,"sys",TCKeys.getChunkKey());
		data.addEncTextChunk(TChunks.ORATRIGCT_PASSWORD,"PASSWORD_PLACEHOLDER",TCKeys.getChunkKey());
		data.AddChunk(TChunks.ORATRIGCT_CONNECTAS,1);
		data.AddChunk(TChunks.ORATRIGCT_SID,"PJDEVORA8");
		data.AddChunk(TChunks.ORATRIGCT_ORAHOST,"10.1.8.46");
		data.AddChunk(TChunks.ORATRIGCT_ORAPORT,1522);

		clnt.SaveEntry(TCSTORETYPE.STYP_CONFIG,
				entryId,
				entryIdChanged,
				0,
				data);
	}
	catch(InterruptedException interEx){
		// An interruption is printed and the method returns without retrying.
		interEx.printStackTrace();
	}
}

static public void createTestTrigger(String[] args) throws SQLException{
	long result = 0;
	// create object
	TCJDBCServices jdbc = new TCJDBCServices();
		if(result!=0){
			return;
		}
	System.out.println("wooohooo");

	// Each JDBC step returns nonzero on failure, and the method stops quietly at the first
	// failure, so the DDL runs only after the listing succeeds.
	if((result=jdbc.showRS("select * from ALL_OBJECTS where OBJECT_TYPE = 'TRIGGER' AND OWNER='SCOTT'",10))!=0){
		return;
	}
	if((result=jdbc.executeDDL("create or replace trigger ALA BEFORE UPDATE ON EMP BEGIN dbms_output.put_line('sds'); END ALA;"))!=0){
		return;
	}
	if(result!=0){
		return;
	}
}

static public void printTextBytes(String[] args) throws 	
		InvalidKeyException, 
		NoSuchPaddingException, 
		InvalidAlgorithmParameterException, 
		NoSuchAlgorithmException, 
		IllegalStateException, 
		IllegalBlockSizeException, 
		BadPaddingException, 
		TCNullParameterException{
byte [] text;

// The text has 24 ASCII characters, so with an ASCII-compatible default charset it prints 24, then
// the hex dump.
text="ala ma kota a kot ma ala".getBytes();
System.out.println(text.length);
System.out.println(TCdebug.hexString(text,false));
}


static public void printAgentProperties(String[] args) throws 
	UnknownHostException,
	IOException{
	try{
		// try-with-resources closes the socket on both normal exit and exceptions.
		try (Socket sock = new Socket("localhost",5542)) {

		BufferedReader br = new BufferedReader(
			new InputStreamReader(sock.getInputStream()));
		BufferedWriter bw = new BufferedWriter(
			new OutputStreamWriter(sock.getOutputStream()));

		bw.write("VER\r\n");
		// Without this flush the command would stay in the buffer, and the read loop would wait
		// for a reply to a request that was never sent.
		bw.flush();

		String line;
		// The reply ends at a line starting with "." or at end of stream. The terminator line is
		// not printed, and if neither arrives, readLine blocks.
		while((line=br.readLine())!=null && !(line.startsWith("."))){
			System.out.println(line);
		}
		}
	}catch(UnknownHostException e){

	}catch(IOException e){
	// An unknown host is ignored silently, while other I/O errors print only their message.
	System.out.println(e.getMessage());
	};
}
}

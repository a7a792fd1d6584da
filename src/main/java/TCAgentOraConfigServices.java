/*
 * Loads and saves the agent's configuration file, which has one "key value" line per field. init
 * has to run first: it stores the file name, without which read and write return 0x8000FFFF, and
 * refreshes a ".bak" copy that sets the static changed flag. read sends each line through process
 * into a TCAgentOraConfig, sets the polling interval and lets verify check the required fields.
 * write emits every field into a ".new" file and swaps it in through rename. The agent name and
 * password are kept as hex text of blocks encrypted with TCKeys.getCommKey.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class TCAgentOraConfigServices {

	public static boolean changed() {
		return m_changed;
	}

	/**
	 * Copies the text in the default charset through a 128-char buffer, returning 0x08002024 on
	 * any I/O error and 0 otherwise; init ignores this result.
	 */
	public long copyFile(String source, String target) {
		char[] buffer = new char[128];
		File sourceFile = new File(source);
		File targetFile = new File(target);
		try (FileReader reader = new FileReader(sourceFile); FileWriter writer = new FileWriter(targetFile)) {
			int count = 0;
			while((count = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, count);
			}
		} catch(IOException e) {
			return 0x08002024;
		}
		return 0x00000000;
	}

	// Keeps a ".bak" copy; the configuration counts as changed when the file is newer than that copy.
	public long init(String filename) {
		String backupName = filename + ".bak";
		this.m_filename = filename;
		File file = new File(filename);
		File backupFile = new File(backupName);
		if(!backupFile.exists()) {
			copyFile(filename, backupName);
			m_changed = true;
		} else {
			long backupTime = backupFile.lastModified();
			long fileTime = file.lastModified();
			// A copy made here gets a newer time than the file, so the next init reports unchanged
			// until the file is edited again; equal times also count as unchanged.
			if(backupTime < fileTime) {
				m_changed = true;
				copyFile(filename, backupName);
			} else m_changed = false;
		}
		return 0x00000000;
	}

	// Parses one "key value" line into the configuration; unknown keys give E_INVALIDARG.
	private long process(String line, TCAgentOraConfig config)
		throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException, TCEntryDataException
	{
		long result = 0L;
		// Keys match by prefix, and replaceAll then removes every occurrence of the key text from
		// the line, not only the leading one.
		if(line.startsWith("Agent ID")) {
			line = line.replaceAll("Agent ID", "").trim();
			byte[] idBytes = TCdebug.hexString2ByteArray(line);
			config.m_eidAgent = new TCIWENTRYID();
			config.m_eidAgent.attach(idBytes);
		} else if(line.startsWith("TaskCentre Server Address")) {
			line = line.replaceAll("TaskCentre Server Address", "").trim();
			config.m_tcServer = line;
		} else if(line.startsWith("TaskCentre Server Port number")) {
			line = line.replaceAll("TaskCentre Server Port number", "").trim();
			// A non-numeric port throws NumberFormatException, which read does not catch.
			config.m_tcPort = (int)Long.parseLong(line);
		} else if(line.startsWith("TaskCentre Agent name")) {
			line = line.replaceAll("TaskCentre Agent name", "").trim();
			// decrypt returns null for an empty value, so an empty name leaves m_agentName null
			// and verify then fails with 0x08002002.
			line = decrypt(line);
			config.m_agentName = line;
		} else if(line.startsWith("Agent Installation Folder ")) {
			line = line.replaceAll("Agent Installation Folder ", "").trim();
			config.m_agentFolder = line;
		} else if(line.startsWith("TaskCentre Password")) {
			line = line.replaceAll("TaskCentre Password", "").trim();
			line = decrypt(line);
			config.m_agentPass = line;
		} else if(line.startsWith("Agent Listening Port number")) {
			line = line.replaceAll("Agent Listening Port number", "").trim();
			config.m_agentPort = (int)Long.parseLong(line);
		} else if(line.startsWith("Event Log file")) {
			line = line.replaceAll("Event Log file", "").trim();
			config.m_elfName = line;
		} else if(line.startsWith("QS Idle time")) {
			line = line.replaceAll("QS Idle time", "").trim();
			config.m_queueIdle = (int)Long.parseLong(line);
		} else if(line.startsWith("Queuing folder")) {
			line = line.replaceAll("Queuing folder", "").trim();
			config.m_queueFolder = line;
		} else if(line.startsWith("Use queuing when server unavailable")) {
			line = line.replaceAll("Use queuing when server unavailable", "").trim();
			// Only the exact lowercase text "true" turns queuing on.
			if(line.compareTo("true") == 0)
				config.m_useQueuing = 1;
			else
				config.m_useQueuing = 0;
		} else {
			// A blank line matches no key either, so it also ends read with this code.
			result = 0x80070057;
		}
		return result;
	}

	private long verify(TCAgentOraConfig config) {
		// Checks run in a fixed order and the first gap found is returned. A port of 0 counts as
		// missing because int fields default to 0, and the password and queue fields are not
		// required.
		if(config.m_tcServer == null)
			return 0x08002000;
		if(config.m_tcPort == 0)
			return 0x08002001;
		if(config.m_agentName == null)
			return 0x08002002;
		if(config.m_agentPort == 0)
			return 0x08002003;
		if(config.m_elfName == null)
			return 0x08002004;
		return 0x00000000;
	}

	public long read(TCAgentOraConfig config)
		throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException, TCEntryDataException
	{
		long result = 0L;
		if(this.m_filename == null)
			return 0x8000FFFF;
		try {
			FileReader fileReader = new FileReader(this.m_filename);
			BufferedReader reader = new BufferedReader(fileReader);
			String line = "";
			try {
				while ((line = reader.readLine()) != null) {
					// Parsing stops at the first rejected line and returns its code, so later
					// lines are never read.
					if ((result = process(line, config)) != 0L) {
						reader.close();
						return result;
					}
				}
				fileReader.close();
				reader.close();
			} catch(IOException e) {
				try { reader.close(); } catch(IOException e2) {}
				return 0x0800200A;
			}
		} catch(FileNotFoundException e) {
			return 0x08002009;
		}
		// The polling interval is not stored in the file; it is set to 20000 on every successful
		// parse, before verify runs.
		config.m_pollingInterval = 20000;
		if ( (result = verify(config)) != 0L)
			return result;
		return 0x00000000;
	}

	private String encrypt(String text)
		throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException
	{
		// Empty or null text yields an empty string, so write still puts out the key with no value
		// after it.
		if((text == null) || (text.length() == 0))
			return "";
		byte[] plain = text.getBytes();
		byte[] encrypted = TCCrypto.EncryptDataBlock(plain, TCKeys.getCommKey());
		return TCdebug.hexString(encrypted, false);
	}

	private String decrypt(String hex)
		throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException
	{
		if((hex == null) || (hex.length() == 0))
			return null;
		byte[] encrypted = TCdebug.hexString2ByteArray(hex);
		byte[] plain = TCCrypto.DecryptDataBlock(encrypted, TCKeys.getCommKey());
		return new String(plain);
	}

	public long write(TCAgentOraConfig config )
		throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException
	{
		if(this.m_filename == null)
			return 0x8000FFFF;
		// Writing to a separate ".new" file leaves the original intact if any write fails.
		String newName = this.m_filename + ".new";
		try {
			FileWriter fileWriter = new FileWriter(newName);
			BufferedWriter writer = new BufferedWriter(fileWriter);
			try {
				writer.write("Agent ID ");
				// m_eidAgent must be set, and m_tcServer and m_elfName must be non-null for the
				// writes below; verify guarantees the last two for a config loaded by read.
				String text = TCdebug.hexString(config.m_eidAgent.getBytes(), false);
				writer.write(text);
				writer.newLine();
				writer.write("Agent Installation Folder ");
				writer.write((config.m_agentFolder == null) ? "" : config.m_agentFolder);
				writer.newLine();
				writer.write("TaskCentre Server Address ");
				writer.write(config.m_tcServer);
				writer.newLine();
				writer.write("TaskCentre Server Port number ");
				String number = Long.toString(config.m_tcPort);
				writer.write(number);
				writer.newLine();
				writer.write("TaskCentre Agent name ");
				text = encrypt(config.m_agentName);
				writer.write(text);
				writer.newLine();
				writer.write("TaskCentre Password ");
				text = encrypt(config.m_agentPass);
				writer.write(text);
				writer.newLine();
				writer.write("Agent Listening Port number ");
				number = Long.toString(config.m_agentPort);
				writer.write(number);
				writer.newLine();
				writer.write("Queuing folder ");
				writer.write((config.m_queueFolder == null) ? "" : config.m_queueFolder);
				writer.newLine();
				writer.write("QS Idle time ");
				number = Long.toString(config.m_queueIdle);
				writer.write(number);
				writer.newLine();
				writer.write("Event Log file ");
				writer.write(config.m_elfName);
				writer.newLine();
				writer.write("Use queuing when server unavailable ");
				if(config.m_useQueuing == 0)
					writer.write("false");
				else
					writer.write("true");
				// Closing flushes the buffered text, so the file is complete before rename
				// replaces the original.
				writer.close();
				fileWriter.close();
			} catch(IOException e) {
				try { writer.close(); } catch(IOException e2) {}
				return 0x0800200C;
			}
		} catch(IOException e) {
			return 0x0800200C;
		}
		return rename(newName, this.m_filename);
	}

	// Replaces target with source, both taken relative to the working directory.
	private long rename(String source, String target) {
		// Both names are joined to the working directory, so m_filename must be relative here,
		// while init and read open it exactly as given.
		String dir = System.getProperty("user.dir");
		dir = dir + File.separatorChar;
		File targetFile = new File(dir + target);
		File sourceFile = new File(dir + source);
		// The target is deleted before renaming, so if the rename then fails, the original is gone
		// and the data survives only in the ".new" file.
		if(!targetFile.delete())
			return 0x08002011;
		if(!sourceFile.renameTo(targetFile))
			return 0x08002010;
		return 0x00000000;
	}
	/**
	 * Static, so every instance shares it, and the last init call decides what changed reports.
	 */
	public static boolean m_changed;
	public String m_filename;
}

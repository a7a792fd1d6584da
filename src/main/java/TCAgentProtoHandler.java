/*
 * Parses one space-separated protocol command into connection, step or variable objects. init has
 * to run first and is called again for each new line. getCommand returns the first non-empty
 * token, and every getter checks it (HI, LI, RT or PAR) before reading tokens by position through
 * getNextVal. Failures return null or -1 and leave a code in m_hResult, sometimes with text in
 * m_strResult. For PAR, the value body is read from the caller's BufferedReader, hex-decoded and
 * decrypted with the parameter keys; getOraVariable re-encrypts it with 3DES, while getTCVariable
 * wraps it in a TASKVARIABLE.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import javax.crypto.Cipher;

public class TCAgentProtoHandler {

	public long init(String commandLine) {
		if(commandLine == null)
			return 0x80070057;
		// Splitting on single spaces leaves empty tokens wherever spaces repeat. getNextVal skips
		// them, so "RT  12" still yields "12" as token 1.
		String[] commands = commandLine.split(" ");
		this.m_commands = commands;
		this.m_commandLine = commandLine;
		return 0x0;
	}

	public String getCommand() {
		if(this.m_commands == null)
			return null;
		return getNextVal(this.m_commands, 0);
	}

	public String getOraBanner() {
		String command = getCommand();
		if((command != null) && (command.compareTo("HI") == 0))
			return this.m_commandLine.replaceFirst("HI", "").trim();
		this.m_hResult = 0x8000FFFF;
		return null;
	}

	public TCJDBCServices getConnection() {
		long result = 0L;
		TCJDBCServices services = null;
		String command = getCommand();
		if((command == null) || (command.compareTo("LI") != 0)) {
			this.m_hResult = 0x8000FFFF;
			return null;
		}
		// The login is one token of comma-separated fields host,sid,port,user,password,connectAs,
		// so no field may contain a space. Empty fields are skipped by getNextVal, which shifts
		// the later ones left.
		String login = getNextVal(this.m_commands, 1);
		String[] fields = (login == null) ? new String[0] : login.split(",");
		String host = getNextVal(fields, 0);
		if(host == null) {
			this.m_hResult = 0x08002025;
			return null;
		}
		String sid = getNextVal(fields, 1);
		if(sid == null) {
			this.m_hResult = 0x08002025;
			return null;
		}
		String portText = getNextVal(fields, 2);
		if(portText == null) {
			this.m_hResult = 0x08002025;
			return null;
		}
		String user = getNextVal(fields, 3);
		if(user == null) {
			this.m_hResult = 0x08002025;
			return null;
		}
		String password = getNextVal(fields, 4);
		if(password == null) {
			this.m_hResult = 0x08002025;
			return null;
		}
		String connectAsText = getNextVal(fields, 5);
		if(connectAsText == null) {
			this.m_hResult = 0x08002025;
			return null;
		}
		// Parsing runs only after all six fields are present; non-numeric text throws
		// NumberFormatException, which is not caught here.
		int port = (int)Long.parseLong(portText);
		int connectAs = (int)Long.parseLong(connectAsText);
		services = new TCJDBCServices();
		if ( (result = services.init(host, port, sid, user, password, connectAs)) != 0) {
			this.m_hResult = result;
			return null;
		}
		return services;
	}

	public int getStepVer() {
		String command = getCommand();
		if((command == null) || (command.compareTo("RT") != 0)) {
			this.m_hResult = 0x8000FFFF;
			return -1;
		}
		// RT carries task ID, step version and step ID as tokens 1 to 3, so "RT 12 3 7" gives task
		// 12, version 3, step 7.
		String value = getNextVal(this.m_commands, 2);
		if(value == null) {
			this.m_hResult = 0x0800201A;
			return -1;
		}
		return (int)Long.parseLong(value);
	}

	public int getStepID() {
		String command = getCommand();
		if((command == null) || (command.compareTo("RT") != 0)) {
			this.m_hResult = 0x8000FFFF;
			return -1;
		}
		String value = getNextVal(this.m_commands, 3);
		if(value == null) {
			this.m_hResult = 0x0800201A;
			return -1;
		}
		return (int)Long.parseLong(value);
	}

	public int getTaskID() {
		String command = getCommand();
		if((command == null) || (command.compareTo("RT") != 0)) {
			this.m_hResult = 0x8000FFFF;
			return -1;
		}
		String value = getNextVal(this.m_commands, 1);
		if(value == null) {
			this.m_hResult = 0x0800201A;
			return -1;
		}
		return (int)Long.parseLong(value);
	}

	// Pads the data to a multiple of 8 bytes with '~'.
	private byte[] addPadding(byte[] data) {
		// For 13 bytes the remainder is 5, giving 2 blocks and a 16-byte array whose bytes 13 to
		// 15 become '~'. An exact multiple comes back as the same array, not a copy.
		int remainder = data.length % 8;
		if(remainder == 0)
			return data;
		int blocks = data.length / 8 + 1;
		byte[] padded = new byte[blocks * 8];
		TCUtils.copy(padded, data, 0, 0, data.length);
		for(int k = 0; k < blocks * 8 - data.length; k++) {
			padded[(blocks - 1) * 8 + remainder + k] = 126;
		}
		return padded;
	}

	public TCOraVariable getOraVariable( BufferedReader reader) {
		TCOraVariable oraVariable = null;
		String command = getCommand();
		if((command == null) || (command.compareTo("PAR") != 0)) {
			this.m_hResult = 0x8000FFFF;
			return null;
		}
		// The PAR layout puts name, size, type S or B, encryption code and original value length
		// in tokens 1 to 5.
		String name = getNextVal(this.m_commands, 1);
		String sizeText = getNextVal(this.m_commands, 2);
		String typeText = getNextVal(this.m_commands, 3);
		String encryptionText = getNextVal(this.m_commands, 4);
		String valueLenText = getNextVal(this.m_commands, 5);
		if((name == null) || (sizeText == null) || (typeText == null) || (encryptionText == null) || (valueLenText == null)) {
			this.m_hResult = 0x0800201B;
			return null;
		}
		long size = Long.parseLong(sizeText);
		long valueLen = Long.parseLong(valueLenText);
		long encryption = Long.parseLong(encryptionText);
		// With encryption on, the declared size must be a multiple of 8.
		if( (size % 8L != 0L) && (encryption != 0L)) {
			this.m_hResult = 0x08002021;
			return null;
		}
		TCORAVARIABLETYPE varType;
		if(typeText.compareTo("S") == 0)
			varType = TCORAVARIABLETYPE.TOVT_STRING;
		else if(typeText.compareTo("B") == 0)
			varType = TCORAVARIABLETYPE.TOVT_BINARY;
		else {
			this.m_hResult = 0x0800201C;
			return null;
		}
		String hexData = new String();
		try 
		  {
		    String line;
		    while ( (line = reader.readLine()) != null) 
		      {
			        // The body is every following line up to one starting with ".", joined without
			        // line breaks.
			        if (line.startsWith(".")) 
			          break;
			        hexData = hexData + line;
		      }
		  }
		catch (IOException e)
		  {
		     this.m_hResult = 0x0800200A;
		     return null;
		  }
		  byte[] plain = decrypt(TCdebug.hexString2ByteArray(hexData), new TCORAVARIABLEENCRYPTION((int)encryption), Cipher.DECRYPT_MODE);
		  if (plain == null) {
			  this.m_hResult = 0x8000FFFF;
			  return null;
		  }
		  byte[] padded;
		  // Plain data is padded to 8-byte blocks for the 3DES step. Decrypted data is hex text,
		  // so it is decoded once more and used as is.
		  if(encryption == TCORAVARIABLEENCRYPTION.TOVE_NONE.toInt()){
		  		padded = addPadding(plain);
		  }else {
		  		String decoded = TCdebug.hexString2String(plain);
		  		plain = TCdebug.hexString2ByteArray(decoded);
		  		padded = plain;
		  }
		  byte[] encData = decrypt(padded, TCORAVARIABLEENCRYPTION.TOVE_3DES, Cipher.ENCRYPT_MODE);
		 if (encData == null)
		 {
			return null;
		 }
		 oraVariable = new TCOraVariable();
		 oraVariable.m_name = name;
		 oraVariable.m_sizeOrig = (int)valueLen;
		 oraVariable.m_encryption = TCORAVARIABLEENCRYPTION.TOVE_3DES;
		 // m_size is the hex length of the encrypted data, so 16 bytes give 32.
		 oraVariable.m_size = (2 * encData.length);
		 oraVariable.m_type = varType;
		 oraVariable.m_encData = encData;
		 return oraVariable;
	}

	/**
	 * Picks the cipher by the encryption code and, with a mode from Cipher, works in slices of up
	 * to 1024 bytes. Null data or an unknown code returns null, and no encryption returns the
	 * input array itself.
	 */
	public static byte[] decrypt(byte[] data,  TCORAVARIABLEENCRYPTION encryption, int mode){ 
		    byte[] output = null;
		    if (data == null) {
		      output = null;
		    }
	       else if (encryption.toInt() == TCORAVARIABLEENCRYPTION.TOVE_NONE.toInt()){
		      output = data;
		    } else if (encryption.toInt() == TCORAVARIABLEENCRYPTION.TOVE_DES.toInt()) {
		      try {
		        int offset = 0;
		        // The output buffer has the input's size, so a slice whose result is longer
		        // overflows it, and the catch below returns null.
		        ByteBuffer buffer = ByteBuffer.allocate(data.length);
		        for (offset = 0; offset < data.length;) {
		          byte[] block = TCUtils.getSubBytesEx(data, offset, 1024);
		          buffer.put(
		            TCCrypto.EncryptDecryptDataBlockDES(block, TCKeys.getOraParKey(), mode));
		          // The offset moves by the length of the slice actually returned.
		          offset += block.length;
		        }
		        output = buffer.array();
		      }
		      catch (Exception e) {
		        output = null;
		      }
		
		    }
		    else if (encryption.toInt() == TCORAVARIABLEENCRYPTION.TOVE_3DES.toInt())
		    {
		      int offset = 0;
		      ByteBuffer buffer = ByteBuffer.allocate(data.length);
		      try {
		        for (offset = 0; offset < data.length;) {
		          byte[] block = TCUtils.getSubBytesEx(data, offset, 1024);
		          buffer.put(
		            TCCrypto.EncryptDecryptDataBlock3DES(block, TCKeys.getOraParKey192(), mode));
		          offset += block.length;
		        }
		        output = buffer.array();
		      }
			  catch (Exception e) {
			        output = null;
			        e.printStackTrace();
			  }			
		    }
		    return output;
	}

	public TASKVARIABLE getTCVariable( BufferedReader reader) {
		String command = getCommand();
		if((command == null) || (command.compareTo("PAR") != 0)) {
			this.m_hResult = 0x8000FFFF;
			return null;
		}
		// Uses the same PAR tokens as getOraVariable, but reads the body by character count
		// instead of up to a "." line.
		String name = getNextVal(this.m_commands, 1);
		String sizeText = getNextVal(this.m_commands, 2);
		String typeText = getNextVal(this.m_commands, 3);
		String encryptionText = getNextVal(this.m_commands, 4);
		String valueLenText = getNextVal(this.m_commands, 5);
		if((name == null) || (sizeText == null) || (typeText == null) || (encryptionText == null) || (valueLenText == null)) {
			this.m_hResult = 0x0800201B;
			return null;
		}
		long size = Long.parseLong(sizeText);
		long valueLen = Long.parseLong(valueLenText);
		long encryption = Long.parseLong(encryptionText);
		TCTASKVARIABLEVALUETYPE valueType = null;
		if(typeText.compareTo("S") == 0)
			valueType = TCTASKVARIABLEVALUETYPE.TVVT_VARIANT;
		else if(typeText.compareTo("B") == 0)
			valueType = TCTASKVARIABLEVALUETYPE.TVVT_BINARY;
		else {
			this.m_hResult = 0x0800201C;
			return null;
		}
		if (size < 0L) {
			this.m_hResult = 0x0800201B;
			return null;
		}
		if ( (size % 8L != 0L) && (encryption != 0L)) {
			this.m_hResult = 0x08002021;
			return null;
		}
		StringBuilder chars = new StringBuilder();
		long count = 0;
		int ch = 0;
		try
		  {
		    // Reads exactly size characters, skipping line breaks.
		    while ((ch = reader.read()) != -1)
		      {
		        if ((ch != 10) && (ch != 13))
		        {
		          chars.append((char)ch);
		          count++;
		        }
		        if (count == size) {
		          break;
		        }
		      }
		    // The first readLine drops the rest of the last data line. The next line must start
		    // with ".", though end of input is also accepted.
		    reader.readLine();
		    String terminator = reader.readLine();
		    if ((terminator != null) && (!terminator.startsWith(".")))
		      {
		        this.m_hResult = 0x08002022;
		         return null;
		      }
		  }
		catch (IOException e)
		  {
		     this.m_hResult = 0x0800200A; 
		     return null;
		  }
		  String hexData = chars.toString();
		  byte[] decrypted = null;
		  byte[] valueBytes = null;
		  if ((valueType.toInt() == TCTASKVARIABLEVALUETYPE.TVVT_VARIANT.toInt()) || (valueType.toInt() == TCTASKVARIABLEVALUETYPE.TVVT_BINARY.toInt()))
		    {
			  byte[] encrypted = TCdebug.hexString2ByteArray(hexData);
			  decrypted = decrypt(encrypted, new TCORAVARIABLEENCRYPTION((int)encryption), Cipher.DECRYPT_MODE);
			  if (decrypted == null) {
				  this.m_hResult = 0x8000FFFF;
				  return null;
			  }
			  // The decrypted bytes are hex text, decoded a second time into the value bytes.
			  String decoded = TCdebug.hexString2String(decrypted);
			  valueBytes = TCdebug.hexString2ByteArray(decoded);
			  // valueLen cuts off padding: 8 decoded bytes with valueLen 5 keep the first 5, and a
			  // larger valueLen is rejected.
			  if ((valueLen < 0) || (valueLen > valueBytes.length)) {
				  this.m_hResult = 0x0800201B;
				  return null;
			  }
			  TCVariant variant;
			  if (valueType.toInt() == TCTASKVARIABLEVALUETYPE.TVVT_BINARY.toInt()) {
				  variant = new TCVariant(TCUtils.getSubBytes(valueBytes, 0, (int)valueLen));
			  } else {
				  // The length counts the value's bytes, so the text is cut before it is decoded.
				  String valueText = new String(valueBytes, 0, (int)valueLen);
				  variant = new TCVariant(valueText);
			  }
			  try {
				  // TASKVARIABLE throws TCInvalidParameterException when the name exceeds 256
				  // bytes.
				  return (new TASKVARIABLE(name, valueType, variant));
			  } catch (UnsupportedEncodingException e) {
				  this.m_hResult = 0x8000FFFF;
				  this.m_strResult = e.getMessage();
				  return null;
			  } catch (TCInvalidParameterException e) {
				  this.m_strResult = e.getMessage();
				  this.m_hResult = 0x8000FFFF;
				  return null;
			  }
		    }
		  return null;
	}

	public String getParameter(int index)
	{
		return getNextVal(this.m_commands, index);
	}

	// Returns the index-th non-empty token.
	private String getNextVal(String[] tokens, int index) {
		int found = 0;
		// An index equal to the length falls through the loop and also returns null. For tokens
		// "PAR", "", "x", index 1 returns "x".
		if(index > tokens.length)
			return null;
		for(int j = 0; j < tokens.length; j++) {
			if(tokens[j].compareTo("") != 0) {
				if(found == index)
					return tokens[j];
				found++;
			}
		}
		return null;
	}
	private String m_commandLine;
	private String[] m_commands;
	public String m_strResult;
	/**
	 * Nothing here clears it, so it keeps the last failure code across calls, including across
	 * init.
	 */
	public long m_hResult;
}

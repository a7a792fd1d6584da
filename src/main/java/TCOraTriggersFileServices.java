/*
 * Saves trigger records to the tab-separated text file oratriggers.dat in the working directory
 * and loads them back into the m_vecTriggers cache. putTriggers writes one line per record with
 * ten fields in a fixed order; the password is encrypted with the log credential key and then
 * hex-encoded. getTriggers reverses this: it splits each line, parses the numeric fields, and
 * hex-decodes and decrypts the password. Both methods return 0 on success and a nonzero code when
 * an I/O step fails.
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
import java.util.Date;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Trigger file services.
 */
public class TCOraTriggersFileServices {
	/**
	 * The triggers cache.
	 */
	Vector m_vecTriggers;
	/**
	 * Retrieves cached triggers from a private file.
	 * 
	 * <p>Method retrieves cached triggers from a private
	 * file.</p>
	 *
	 */
	public long getTriggers() throws InvalidKeyException, 
			NoSuchPaddingException, 
			InvalidAlgorithmParameterException, 
			NoSuchAlgorithmException, 
			IllegalStateException, 
			BadPaddingException, 
			IllegalBlockSizeException {
		// The vector is cleared rather than appended to, so each load replaces the cache; a
		// missing file leaves the cache empty.
		if( m_vecTriggers==null ) 
			m_vecTriggers = new Vector();
		else
			m_vecTriggers.clear();
		
		File  triggersFile = null;
		BufferedReader bufFile=null;
		// The relative name resolves against the process working directory, and putTriggers uses
		// the same name.
		triggersFile = new File("oratriggers.dat");
		
		try {
			bufFile = new BufferedReader(new FileReader(triggersFile));
		} catch (FileNotFoundException e) {
			// A missing file counts as having no cached triggers, not as an error.
			return 0;
		}
		String strLine;
		try {
			while( (strLine=bufFile.readLine())!=null ) {
				// Indexes 0 to 9 match the order in which putTriggers appends fields. A line with
				// fewer than ten fields throws ArrayIndexOutOfBoundsException, and a bad number
				// throws NumberFormatException; neither is caught here.
				String []strData = strLine.split("\t");
				TCORAFILETRIGGERS trgr = new TCORAFILETRIGGERS();
				trgr.HOST = strData[0];
				trgr.PORT = (int)Long.parseLong(strData[1]);
				trgr.SID = strData[2];
				trgr.TRIGGER = strData[3];
				trgr.CRC1 = Long.parseLong(strData[4]);
				trgr.CRC2 = Long.parseLong(strData[5]);
				// The timestamp is stored as epoch milliseconds, the value putTriggers writes from
				// getTime.
				trgr.TIMESTAMP = new Date(Long.parseLong(strData[6]));
				trgr.USER = strData[7];
				trgr.CONNECTAS = (int) Long.parseLong( strData[9] );
				// The hex text at index 8 is turned back into bytes and decrypted, and the String
				// is built with the platform default charset to match getBytes in putTriggers.
				byte []tmpData = TCCrypto.EncryptDecryptDataBlock(TCdebug.hexString2ByteArray(strData[8]), TCKeys.getLogCredKey(), Cipher.DECRYPT_MODE);
				trgr.PASS = new String(tmpData);
				m_vecTriggers.add(trgr);
			}
			bufFile.close();	
		} catch (IOException e) {
			// Records parsed before the read error stay in m_vecTriggers.
			return 134225930L;
		} finally {
			try { bufFile.close(); } catch (IOException e) {}
		}
		return 0;
	}
	/**
	 * Stores a list of triggers in a private file.
	 * 
	 * <p>Method stores a list of triggers 
	 * in a private file.</p>
	 * 
	 * @param vecTriggers Vector with the list of triggers.
	 */
	public long putTriggers(Vector vecTriggers) throws InvalidKeyException, 
			NoSuchPaddingException, 
			InvalidAlgorithmParameterException, 
			NoSuchAlgorithmException, 
			IllegalStateException, 
			BadPaddingException, 
			IllegalBlockSizeException {
		File  triggersFile = null;
		BufferedWriter bufFile=null;
		// FileWriter without append truncates the file, so the whole list is rewritten on every
		// call.
		triggersFile = new File("oratriggers.dat");

		try {
			bufFile = new BufferedWriter(new FileWriter(triggersFile));
		} catch (IOException e) {
			return 134225934L;
		}
		// Each element must be a TCORAFILETRIGGERS, or a ClassCastException is thrown; an empty
		// vector leaves an empty file.
		for(int i=0; i<vecTriggers.size(); i++) {
			StringBuffer sbTrgr = new StringBuffer();
			TCORAFILETRIGGERS trgr = (TCORAFILETRIGGERS)vecTriggers.get(i);
			String strPass = TCdebug.hexString(TCCrypto.EncryptDecryptDataBlock(trgr.PASS.getBytes(),TCKeys.getLogCredKey(), Cipher.ENCRYPT_MODE), false );
			// Text fields must not contain tabs or line breaks, or getTriggers will split them
			// into the wrong indexes.
			sbTrgr.append(trgr.HOST);
			sbTrgr.append("\t");
			sbTrgr.append(trgr.PORT);
			sbTrgr.append("\t");
			sbTrgr.append(trgr.SID);
			sbTrgr.append("\t");
			sbTrgr.append(trgr.TRIGGER);
			sbTrgr.append("\t");
			sbTrgr.append(trgr.CRC1);
			sbTrgr.append("\t");
			sbTrgr.append(trgr.CRC2);
			sbTrgr.append("\t");
			sbTrgr.append(trgr.TIMESTAMP.getTime());
			sbTrgr.append("\t");
			sbTrgr.append(trgr.USER);
			sbTrgr.append("\t");			
			sbTrgr.append(strPass);
			sbTrgr.append("\t");
			sbTrgr.append(trgr.CONNECTAS);			
			try {
				bufFile.write(sbTrgr.toString());
				bufFile.newLine();
			}catch (IOException e) {
				// The file was already truncated when it was opened, so a failed write leaves only
				// part of the list.
				try { bufFile.close(); } catch (IOException e2) {}
				return 134225934L;
			}
		}
		try {
			// Closing flushes the buffered lines, so a failure here is reported as a failed store.
			bufFile.close();
		}catch (IOException e) {
			return 134225934L;
		}
		return 0;
	}

}

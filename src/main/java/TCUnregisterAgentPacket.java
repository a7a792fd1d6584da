/*
 * Builds the unregister-agent request, command 105: the common header followed by a 96-byte body
 * in which only the entry ID is written, at offset 14.
 */
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class TCUnregisterAgentPacket extends TCPacket
{
	private int  m_length = 96;
	private static final int m_command = 105;	//Command 105 Unregister Agent
	
	private void initialize(TCIWENTRYID idEntry)	throws TCUnexpectedException, TCBufferTooSmallException
	{
		//no data block 
		m_header = new byte[m_lengthMain + m_length]; 

		initializeMain(m_command);

	    // Every body byte past the ID stays zero, since Java zero-fills new arrays; copy throws if
	    // the ID is longer than the buffer allows.
	    TCUtils.copy(m_header, idEntry.getBytes(), 0, 14, idEntry.getBytes().length);
	}

	public TCUnregisterAgentPacket(TCIWENTRYID idEntry)
	throws TCUnexpectedException, TCBufferTooSmallException, InvalidKeyException, 
	NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, 
	IllegalStateException,  IllegalBlockSizeException, BadPaddingException, TCNullParameterException
	{
		initialize(idEntry);
	}	
}

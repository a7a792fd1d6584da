/*
 * Builds the agent registration packet: the 14-byte main section followed by 216 bytes that hold
 * the GUID, the password and the username at fixed offsets. The packet is not encrypted here.
 */
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class TCRegisterAgentPacket extends TCPacket {
	/**
	 * Indicates the length of the packet after the main section.
	 */	
	private int m_length = 216;
	/**
	 * Indicates the command code of the packet.
	 */
	private static final int m_command = 0x67;

	private void initialize(TCGUID guid,
							String username,
							String password)
		throws
			TCUnexpectedException, 
			TCBufferTooSmallException {

		
		// Create the buffer and initlaize the main header
		m_header = new byte[m_lengthMain+m_length];
		initializeMain(m_command);
		
		// GUID
		int offset = m_lengthMain;
		// The GUID starts right after the main section, and its length g sets where the two later
		// fields go.
		TCUtils.copy(m_header, guid.getHeader(), 0, offset, guid.getHeader().length);
		offset += guid.getHeader().length;
		// The password is written at offset 14+g into a 64-byte slot, so the username starts at
		// 78+g whatever the password's length.
		TCUtils.copy(m_header, password.getBytes(), 0, offset, password.getBytes().length);
		offset += 64;
		// The username gets the remaining 216-64-g bytes, and any unused bytes stay zero.
		TCUtils.copy(m_header, username.getBytes(), 0, offset, username.getBytes().length);
	}
	
	public TCRegisterAgentPacket(	TCGUID guid, 
									String username, 
									String password) 
								throws
									TCUnexpectedException, 
									TCBufferTooSmallException,
									InvalidKeyException,
									NoSuchPaddingException,
									InvalidAlgorithmParameterException,
									NoSuchAlgorithmException,
									IllegalStateException,
									IllegalBlockSizeException,
									BadPaddingException,
									TCNullParameterException {
		initialize(guid,username,password);
	}
}

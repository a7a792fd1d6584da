import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * TCP packet abstraction.
 * 
 * <p>TCPacket serves as a base for all
 * derived packets classes. It provides
 * the common fields and methods for the
 * main section of the packet, up to and
 * including the 'Length' field.
 * It also handles data encryption when the
 * packet is sent on the protocol.
 * </p>
 * 
 * <p>Here is a structure of the packet:<br>
 * <ul>
 * <li><i>Header</i>
 * 		<ul>
 * 		<li>4 bytes: "PKMD" - Constant.</li>
 * 		<li>4 bytes: Command ID.</li>
 * 		<li>2 bytes: Version.</li>
 * 		<li>4 bytes: Length of the data part.</li>
 * 		</ul>
 * </li>
 * <li><i>Data</i> - follows the header; it is
 * encrypted by getEncrypted.</li>
 * </ul>
 * <br>
 * Derived packet classes create the buffer and
 * fill in their fields in their constructor.
 * </p>
 *
 */
abstract class TCPacket {
	/**
	 * Represents the length of the main section of the packet.
	 * This section length is the same for all packets. 
	 */
	public static final int m_lengthMain = 14;
	/**
	 * Version number of this implementation.
	 */	
	public static final int m_version = 0x2;
	/**
	 * The packet buffer, the main section followed by the data.
	 */		
	public byte []m_header = null;
	
	/**
	 * Returns a new buffer holding the 14-byte main section unchanged, followed by the encrypted
	 * data part. The length field of the returned buffer holds the encrypted size, while m_header
	 * keeps the plain length. initializeMain must have run first so the stored length matches the
	 * data.
	 */
	public byte[] getEncrypted()
		throws 
			InvalidKeyException, 
			NoSuchPaddingException, 
	    	InvalidAlgorithmParameterException,
	    	NoSuchAlgorithmException, 
	    	IllegalStateException, 
	    	IllegalBlockSizeException, 
	    	BadPaddingException, 
	    	TCNullParameterException, 
	    	TCUnexpectedException, 
	    	TCBufferTooSmallException {
		byte[] retBuffer = null;
		
		if( m_header==null )
			throw new TCUnexpectedException();
		
		// Encrypt the data
		int lenData = (int)getLength();
		// Only the data after the main section is encrypted, so the header stays in clear. The
		// data size is read from the length field, not taken from the array size.
		byte[] cryptoBuffer = TCCrypto.EncryptDataBlock(TCUtils.getSubBytes(m_header,m_lengthMain,lenData),TCKeys.getCommKey());
		
		// Create the encrypted output
		retBuffer = new byte[cryptoBuffer.length+m_lengthMain];
		TCUtils.copy(retBuffer, m_header, 0, 0, m_lengthMain);
		TCUtils.copy(retBuffer, cryptoBuffer, 0, m_lengthMain, cryptoBuffer.length);
		// The encrypted size can differ from the plain size, so the length is rewritten in the
		// output buffer, not in m_header.
		setLength(retBuffer,cryptoBuffer.length);
		
		return retBuffer;
	}
	/**
	 * Initializes the main section of the packet buffer.
	 * 
	 * @param commandID
	 * @throws TCUnexpectedException 
	 * @throws TCBufferTooSmallException 
	 */
	public void initializeMain(int commandID) 
		throws TCUnexpectedException, TCBufferTooSmallException {
		// Derived constructors must allocate m_header, data part included, before calling this.
		// The length field becomes the total size minus 14; e.g. 14 + 216 = 230 bytes gives a
		// length of 216.
		if( m_header==null )
			throw new TCUnexpectedException();
		// Initialize the main data as part of the derived class constructor
		setHeader();
		setCommand(commandID);
		setVersion(m_version);
		setLength(m_header,m_header.length-m_lengthMain);
	}
	/**
	 * Retrieves the length of the data part of the packet.
	 * 
	 * <p>The returned value is the length stored in the
	 * main section, i.e. the size of the packet without
	 * the main section.
	 * </p>
	 * 
	 * @return The length of the data part in <b>bytes</b>.
	 */
	public long getLength()
		throws TCUnexpectedException, TCNullParameterException {
		if( m_header==null )
			throw new TCUnexpectedException();
		// Main section layout: bytes 0-3 constant, 4-7 command, 8-9 version, 10-13 data length.
		return TCUtils.bytes2int32(m_header,10);
	}
	/**
	 * Sets the header constant - 0x504B4D44 (PKMD).
	 */
	private void setHeader()
		throws TCUnexpectedException, TCBufferTooSmallException {
		if( m_header==null )
			throw new TCUnexpectedException();
		if( m_header.length<m_lengthMain )
			throw new TCBufferTooSmallException();
		// Set the header
		m_header[0] = (byte) 0x50;
		m_header[1] = (byte) 0x4B;
		m_header[2] = (byte) 0x4D;
		m_header[3] = (byte) 0x44;
	}
	/**
	 * Sets the protocol command of the packet.
	 * 
	 * <p>Protocol command is used to define the 
	 * purpose of the packet to the other party
	 * and to the server.
	 * </p>
	 * 
	 * @param commandID
	 */
	private void setCommand(int commandID)
		throws TCUnexpectedException, TCBufferTooSmallException {
		if( m_header==null )
			throw new TCUnexpectedException();
		if( m_header.length<m_lengthMain )
			throw new TCBufferTooSmallException();
		// Set the command
		byte[] bc = TCUtils.int322bytes(commandID);
		// The command ID fills bytes 4 to 7.
		TCUtils.copy(m_header, bc, 0, 4, bc.length);
	}
	/**
	 * Retrieves the protocol command of the packet.
	 * 
	 * <p>Protocol command is used to define the 
	 * purpose of the packet to the other party
	 * and to the server.
	 * </p>
	 * 
	 * @throws TCBufferTooSmallException 
	 * @throws TCUnexpectedException 
	 */
	public int getCommand() 
		throws TCUnexpectedException, TCBufferTooSmallException, TCNullParameterException {
		if( m_header==null )
			throw new TCUnexpectedException();
		if( m_header.length<m_lengthMain )
			throw new TCBufferTooSmallException();
		return (int)TCUtils.bytes2int32(m_header,4);
	}
	/**
	 * Sets the protocol version of the packet.
	 * 
	 * @param version
	 */
	private void setVersion(int version)
		throws TCUnexpectedException, TCBufferTooSmallException {
		if( m_header==null )
			throw new TCUnexpectedException();
		if( m_header.length<m_lengthMain )
			throw new TCBufferTooSmallException();
		byte[] bc = TCUtils.int162bytes(version);
		// The version is written as 2 bytes at offsets 8 and 9.
		TCUtils.copy(m_header, bc, 0, 8, bc.length);
	}
	/**
	 * Sets the length data in the buffer.
	 * 
	 * @param byteBuffer
	 * @param payloadLength
	 * @throws TCBufferTooSmallException 
	 * @throws TCUnexpectedException 
	 */
	private void setLength(byte[] byteBuffer, int payloadLength)
		throws TCUnexpectedException, TCBufferTooSmallException {
		if( m_header==null )
			throw new TCUnexpectedException();
		if( m_header.length<m_lengthMain )
			throw new TCBufferTooSmallException();
		byte[] b = TCUtils.int322bytes(payloadLength);
		// Writes into the given buffer at offset 10, which lets getEncrypted set the length on its
		// own output buffer. The size checks above test m_header.
		TCUtils.copy(byteBuffer, b, 0, 10, b.length);
	}
	/**
	 * Returns the packet buffer.
	 * 
	 * @return The packet buffer.
	 */
	public byte [] getHeader() {
		// The live array is returned, so changes by the caller alter the packet.
		return m_header;
	}
}

/*
 * Builds the named logon request: a header buffer sized for the common part plus 516 bytes of
 * logon data, set up by initializeMain with command 0x201. The full constructor then writes the
 * user name at offset 14, the encrypted password as hex text at 270 and the client number at 526.
 * The setters write straight into m_header, so they only work after initialize has allocated it;
 * the empty constructor leaves all three fields zero.
 */
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 <pre>
 *
 *	The client will send the following packet:
 *
 *+---------+----------------------+-----+-----------+-----+-----+-------+
 *| Version | VariableDataOffset = |Token|  Crypt   =|Lang |Client |Padding|
 *| (byte)  |       16 (int32)     |U(8) |       2   |Code |Number |       |
 *+---------+----------------------+-----+-----------+-----+-----+-------+
 *|    Command   = 0x201        |    Flags = 0      |    Length = 516     |
 *+-----------------------------+-------------------+---------------------+
 *
 *	Var Data:
 *+--------------------------------------+-------------------------------+
 *|                                      |                               |
 *|             Username[256])           |    Password (if encrypted     |
 *|                                      |        or UString)            |
 *|                                      |                [256]          |
 *+--------------------------------------+-------------------------------+
 *	
</pre>
 */

class TCLogonNamed2Packet extends TCPacket
{
    /**
     * Matches the setters: 256 bytes of user name, 256 of password text and a 4-byte client
     * number.
     */
    public final static int      m_length  = 516;
    public final static int      m_command = 0x201;

    private void initialize() throws TCUnexpectedException, TCBufferTooSmallException
    {
	m_header = new byte[m_lengthMain + m_length];
	initializeMain(m_command); // initialize header

    }

    public TCLogonNamed2Packet() throws TCUnexpectedException, TCBufferTooSmallException
    {
	initialize();
    }
    
    public TCLogonNamed2Packet(String username, String password, int clientNumber )
	throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, 
	NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, 
	BadPaddingException, UnsupportedEncodingException, TCNullParameterException, 
	TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
    {
	initialize();
	setUsername(username);
	setPassword(password);
	setClientNumber(clientNumber);
    }
    
    public void setUsername( String username ) throws TCInvalidParameterException{
	// The bytes come from the platform default charset, and the 256 limit applies to them, not to
	// the character count; on a fresh packet a shorter name leaves the rest of the field zero.
	byte[] buffer = username.getBytes();
	if ( buffer.length > 256 ) 
	    throw new TCInvalidParameterException();
	TCUtils.copy(m_header, buffer, 0, 14, buffer.length);
    }

    public void setPassword( String password )  
	throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, 
	NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, 
	BadPaddingException, UnsupportedEncodingException, TCNullParameterException,
	TCInvalidParameterException
    {
	byte[] dataIN = null;
	if (password.length() > 256)
	    throw new TCInvalidParameterException();
	
	// An empty password writes nothing, so the field keeps whatever it held.
	if (password.length() == 0)
	    return;
	
	// The password is taken as ISO-8859-1 bytes, encrypted with the logon credential key from
	// TCKeys and stored as the text that TCdebug.hexString makes of the result.
	dataIN = TCCrypto.EncryptDataBlock(TCKeys.getLogCredKey(), password.getBytes("ISO-8859-1")) ;
	String hexString = TCdebug.hexString( dataIN , false );
	TCUtils.copy(m_header, hexString.getBytes(),0,270, hexString.length());
    }

    public void setClientNumber(int clientNumber){
	byte[] buffer = TCUtils.int322bytes(clientNumber);
	TCUtils.copy(m_header, buffer,0,526, buffer.length);
    }

}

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
 *+---------+------------------------+----+-----------+-----+-----+-------+
 *| Version | VariableDataOffset  =  |Tok.|  Crypt   =|Lang |Client |Padding|
 *| (byte)  |       0 (int32)        |U(8)|       2   |Code |Number |       |
 *+---------+------------------------+----+-----------+-----+-----+-------+
 *|    Command   = 0x06           |    Flags = 0    |    Length = var.      |
 *+------------------------------+-----------------+-----------------------+
 *
 *	Var Data:
 *
 *+-----------------------------------------------------------------------+
 *| StoreType | Parent or Implied EntryID |                               |
 *| (4 bytes) |      (24 bytes)           |                               |
 *+-----------------------------------------------------------------------+
 *| Token                                                                 |
 *+------------------------------------------------------------------------
 *
 *	
 </pre>
 */

class TCOpenEntryPacket extends TCPacket
{
    /**
     * A fixed 492-byte body is allocated even though the layout marks the length as variable.
     * Bytes past the entry ID stay as allocated.
     */
    private int m_length = 492; 
    final private static int m_command  = 6; // 0x6
    
    /**
     * A null storeType or entryID throws NullPointerException when it is dereferenced.
     */
    private void initialize(TCSTORETYPE storeType, TCIWENTRYID entryID) throws TCUnexpectedException, TCBufferTooSmallException
    {
	byte[]	buffer = null;

	//	Initialize the header
	m_header = new byte[m_lengthMain + m_length];
	initializeMain(m_command);
	
	//	Initialize the store type
	buffer = TCUtils.int322bytes(storeType.toInt());
	// The store type takes offsets 14 to 17.
	TCUtils.copy(m_header, buffer, 0, 14, buffer.length);

	// Initialize the parentID
	buffer = entryID.getBytes();
	// The entry ID starts at 18; with 24 bytes it ends at 41.
	TCUtils.copy(m_header, buffer, 0, 18, buffer.length );      

    }

    /**
     * Of the exceptions declared here, initialize itself throws only TCUnexpectedException and
     * TCBufferTooSmallException.
     */
    public TCOpenEntryPacket(TCSTORETYPE storeType, TCIWENTRYID entryID ) throws TCUnexpectedException, TCBufferTooSmallException
	   ,InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, 
            NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, 
            BadPaddingException, TCNullParameterException
    {
	initialize(storeType, entryID);
    }
}

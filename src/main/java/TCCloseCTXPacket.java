/**
 * Builds the close-context request with command ID 0x13 in a buffer of m_lengthMain plus 8 bytes.
 * The store type goes as a 4-byte int at offset 14, and the low 32 bits of the handle at offset
 * 18. A null store type throws TCInvalidParameterException.
 */
class TCCloseCTXPacket extends TCPacket {

	public static final int m_length	= 8;
	public static final int m_command	= 0x13;
	
	private void initialize (TCSTORETYPE eStoreType, long hContext) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		 m_header = new byte[m_lengthMain + m_length];
		 
		 initializeMain(m_command);
		 
		 if (eStoreType == null)
			 throw new TCInvalidParameterException();
		 
		 byte[] b = TCUtils.int322bytes(eStoreType.toInt());
		 
		 TCUtils.copy(m_header, b, 0, 14, b.length);
		 
		 b = TCUtils.int322bytes((int)hContext);
		 
		 TCUtils.copy(m_header, b, 0, 18, b.length);
		 
	}
	
	public TCCloseCTXPacket (TCSTORETYPE eStoreType, long hContext) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		initialize(eStoreType, hContext);
	}

}

/**
 * Finds the next entry of a context that TCFindFirstByParentCTXPacket opened. Body: store type at
 * 14, context handle at 18.
 */
class TCFindNextCTXPacket extends TCPacket {

	public static final int m_length	= 8;
	public static final int m_command	= 0x12;
	
	private void initialize (TCSTORETYPE eStoreType, long hContext) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		 m_header = new byte[m_lengthMain + m_length];
		 
		 initializeMain(m_command);
		 
		 if (eStoreType == null)
			 throw new TCInvalidParameterException();
		 
		 TCUtils.copy(m_header, TCUtils.int322bytes(eStoreType.toInt()), 0, 14, 4);
		 TCUtils.copy(m_header, TCUtils.int322bytes((int)hContext), 0, 18, 4);
	}
	
	public TCFindNextCTXPacket (TCSTORETYPE eStoreType, long hContext) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		initialize(eStoreType, hContext);
	}

}

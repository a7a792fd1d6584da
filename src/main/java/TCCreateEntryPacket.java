/**
 * Builds the create-entry request with command ID 0x4 in a buffer of m_lengthMain plus 24 bytes.
 * The store type and entry type are 4-byte ints at offsets 14 and 18, and the GUID's header bytes
 * follow from offset 22. Any null argument throws TCInvalidParameterException.
 */
class TCCreateEntryPacket extends TCPacket {

	public static final int m_length	= 24;
	public static final int m_command	= 0x4;
	
	private void initialize (TCSTORETYPE eStoreType, TCENTRYTYPE eEntryType, TCGUID ftGUID) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		 m_header = new byte[m_lengthMain + m_length];
		 
		 initializeMain(m_command);
		 
		 if (eStoreType == null)
			 throw new TCInvalidParameterException();
		 
		 if (eEntryType == null)
			 throw new TCInvalidParameterException();

		 if (ftGUID == null)
			 throw new TCInvalidParameterException();
		 
		 byte[] b = TCUtils.int322bytes(eStoreType.toInt());
		 TCUtils.copy(m_header, b, 0, 14, b.length);
		 
		 b = TCUtils.int322bytes(eEntryType.toInt());
		 TCUtils.copy(m_header, b, 0, 18, b.length);
		 
		 TCUtils.copy(m_header, ftGUID.getHeader(), 0, 22, ftGUID.getHeader().length);
	}
	
	public TCCreateEntryPacket (TCSTORETYPE eStoreType, TCENTRYTYPE eEntryType, TCGUID ftGUID) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		initialize(eStoreType, eEntryType, ftGUID);
	}

}

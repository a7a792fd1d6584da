/**
 * Finds the first entry under a parent with the given entry type and GUID, and opens a context
 * for TCFindNextCTXPacket. Body: store type at 14, parent entry ID at 18 (24 bytes), entry type
 * filter at 42, GUID filter at 46 (16 bytes).
 */
class TCFindFirstByParentCTXPacket extends TCPacket {

	public static final int m_length	= 48;
	public static final int m_command	= 0x11;

	private void initialize (TCSTORETYPE eStoreType, TCIWENTRYID eidParent, TCENTRYTYPE eEntryFilter, TCGUID ftGUIDFilter) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		 m_header = new byte[m_lengthMain + m_length];
		 
		 initializeMain(m_command);
		 
		 if ((eStoreType == null) || (eidParent == null) || (eEntryFilter == null) || (ftGUIDFilter == null))
			 throw new TCInvalidParameterException();
		 
		 TCUtils.copy(m_header, TCUtils.int322bytes(eStoreType.toInt()), 0, 14, 4);
		 TCUtils.copy(m_header, eidParent.getBytes(), 0, 18, 24);
		 TCUtils.copy(m_header, TCUtils.int322bytes(eEntryFilter.toInt()), 0, 42, 4);
		 TCUtils.copy(m_header, ftGUIDFilter.getHeader(), 0, 46, 16);
	}
	
	public TCFindFirstByParentCTXPacket (TCSTORETYPE eStoreType, TCIWENTRYID eidParent, TCENTRYTYPE eEntryFilter, TCGUID ftGUIDFilter) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		initialize(eStoreType, eidParent, eEntryFilter, ftGUIDFilter);
	}

}

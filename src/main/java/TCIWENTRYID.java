/**
 * Packs a 24-byte entry identifier: a 4-byte entry type at offset 0, the 16 GUID header bytes at
 * offset 4, and a 4-byte sequence number at offset 20. The getters read back from those same
 * offsets. attach adopts a caller's 24-byte array in place of the built one, and getBytes returns
 * that same array.
 */
class TCIWENTRYID {
	private static final 	int	m_length = 24;
	
	public TCIWENTRYID() {
		m_data = new byte[m_length];
	}
	
	public TCIWENTRYID(TCENTRYTYPE eType, TCGUID guid, int nSeq) {
		m_data = new byte[m_length];
	     
		TCUtils.copy(m_data, TCUtils.int322bytes(eType.toInt()), 0, 0, 4);
		TCUtils.copy(m_data, guid.getHeader(), 0, 4, guid.getHeader().length);
		TCUtils.copy(m_data, TCUtils.int322bytes(nSeq), 0, 4 + guid.getHeader().length, 4);
	}
	
	public void attach(byte[] iwEntrid) throws TCEntryDataException {
		if(iwEntrid.length != m_length)
			throw new TCEntryDataException();
			
		m_data = iwEntrid;
	}
		
	public TCENTRYTYPE getEntryType() throws TCNullParameterException {
		return new TCENTRYTYPE((int)TCUtils.bytes2int32(m_data, 0));
	}
	
	public TCGUID getGUID() throws TCNullParameterException, TCInvalidGUIDFormatException {
		TCGUID guid = new TCGUID();
		guid.attach(TCUtils.getSubBytes(m_data, 4, 16));
		return guid;
	}
	
	public int getSeq() throws TCNullParameterException {
		return (int)TCUtils.bytes2int32(m_data, 20);
	}
	
	public byte[] getBytes() {
		return m_data;
	}
	
	private	byte[]	m_data				=	null;
		
}

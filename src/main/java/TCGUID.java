/*
 * Holds a 16-byte GUID value and converts it to and from the braced text form of 37 characters,
 * for example {01234567-89ab-cdef-0011223344556677}. The first three groups are stored with their
 * bytes reversed, so text bytes 01 23 45 67 become m_internal[0..3] = 67 45 23 01. toString
 * reverses them back, which makes internal(String) and toString a round trip. attach and getHeader
 * share the backing array directly with the caller.
 */
import java.util.Arrays;

class TCGUID {
	private String	m_name;

	TCGUID() {
		// m_internal is declared further down, but field initializers run before constructor
		// bodies, so the array already exists here.
		Arrays.fill(m_internal, (byte)0);
	}

	void validate(String strGUIDString) throws TCInvalidGUIDFormatException
	{
		int		i			=	0;
		int		nGUIDLen	=	0;
		int		nIndex		=	-1;
		char	character	=	0;
		
		// Calculate length of GUID
		nGUIDLen = strGUIDString.length();
		
		// GUID length should be 37
		if(strGUIDString.length() != 37)
			throw new TCInvalidGUIDFormatException();
		
		// GUID should always start with '{'
		if(strGUIDString.charAt(0) != '{')
			throw new TCInvalidGUIDFormatException();
		
		// GUID should always end with '}'
		if(strGUIDString.charAt(nGUIDLen - 1) != '}')
			throw new TCInvalidGUIDFormatException();
		
		// Dash should be present at 9,14,19 index positions
		if(strGUIDString.charAt(9) != '-')
			throw new TCInvalidGUIDFormatException();
		
		if(strGUIDString.charAt(14) != '-')
			throw new TCInvalidGUIDFormatException();
		
		if(strGUIDString.charAt(19) != '-')
			throw new TCInvalidGUIDFormatException();
		
		// Every character except the two braces and the three dashes must give a non-negative
		// result from TCdebug.getIndex. A result of -1 rejects the string.
		for(i = 0; i < nGUIDLen; i++)
		{
			if((i != 0) && (i != (nGUIDLen - 1)) && (i != 9) && (i != 14) && (i != 19))
			{
				character = strGUIDString.charAt(i);
				nIndex = TCdebug.getIndex(character);
				if(nIndex == -1)
				{
					System.out.println("GUID2 = " + nIndex + " " + strGUIDString.charAt(i));
					throw new TCInvalidGUIDFormatException();
				}
					
			}
		}
	}
	
	/**
	 * The caller must pass a string already in the validated layout. Each byte comes from a
	 * two-character slice.
	 */
	void internal(String _strGUID)
	{
		int pos = 0;
		m_internal[0] = (byte)TCdebug.hexString2Int(_strGUID.substring(7,9));
		m_internal[1] = (byte)TCdebug.hexString2Int(_strGUID.substring(5,7));
		m_internal[2] = (byte)TCdebug.hexString2Int(_strGUID.substring(3,5));
		m_internal[3] = (byte)TCdebug.hexString2Int(_strGUID.substring(1,3));
		m_internal[4] = (byte)TCdebug.hexString2Int(_strGUID.substring(12,14));
		m_internal[5] = (byte)TCdebug.hexString2Int(_strGUID.substring(10,12));
		m_internal[6] = (byte)TCdebug.hexString2Int(_strGUID.substring(17,19));
		m_internal[7] = (byte)TCdebug.hexString2Int(_strGUID.substring(15,17));
		// The slice (20+i, 22+i) walks positions 20 to 35 in steps of two, which fills bytes 8 to
		// 15 in text order.
		for(int i = 0; i < 16; i = i + 2) {
			m_internal[8 + pos++] = (byte)TCdebug.hexString2Int(_strGUID.substring(20 + i ,21 + i + 1));
		}
	}
	
	/**
	 * Data1=0x01234567 stores 67,45,23,01 in bytes 0 to 3, low byte first. Data4 must hold at
	 * least 8 bytes.
	 */
	void internal(long Data1, int Data2, int Data3, byte[] Data4)
	{
		m_internal[0] = (byte)(Data1 & 0xFF);
		m_internal[1] = (byte)((Data1 >> 8) & 0xFF);
		m_internal[2] = (byte)((Data1 >> 16) & 0xFF);
		m_internal[3] = (byte)((Data1 >> 24) & 0xFF);
		m_internal[4] = (byte)(Data2 & 0xFF);
		m_internal[5] = (byte)((Data2 >> 8) & 0xFF);
		m_internal[6] = (byte)(Data3 & 0xFF);
		m_internal[7] = (byte)((Data3 >> 8) & 0xFF);
		
		for(int i = 0; i < 8; i++)
			m_internal[8 + i] = Data4[i];
	}
	
	TCGUID(String _strGUID) throws Exception
	{
		// The input is lower-cased before validation, so upper-case hex digits also pass.
		_strGUID = _strGUID.toLowerCase();		

		validate(_strGUID);
		m_name = "<UNKNOWN>";
		internal(_strGUID);
	}
	
	/**
	 * This constructor skips validate, so a malformed string fails only inside substring or the
	 * hex conversion.
	 */
	TCGUID(String _strGUID, String _name)
	{
		_strGUID = _strGUID.toLowerCase();

		internal(_strGUID);
		m_name = _name;	
	}
	
	public String getName()
	{
		return m_name;
	}
	public void attach(byte[] header) throws TCNullParameterException, TCInvalidGUIDFormatException
	{
		if(header.length != 16)
			throw new TCInvalidGUIDFormatException();
			
		// The caller's array is kept as it is, so later changes to it change this GUID.
		m_internal = header;
	}
	
	TCGUID(long Data1, int Data2, int Data3, byte[] Data4){
		internal(Data1, Data2, Data3, Data4);
	}
	
	private byte m_internal[] = new byte[16];
	
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		
		strBuf.append('{');
		
		strBuf.append(TCdebug.hexString(m_internal[3]));
		strBuf.append(TCdebug.hexString(m_internal[2]));
		strBuf.append(TCdebug.hexString(m_internal[1]));
		strBuf.append(TCdebug.hexString(m_internal[0]));
		strBuf.append('-');
		strBuf.append(TCdebug.hexString(m_internal[5]));
		strBuf.append(TCdebug.hexString(m_internal[4]));
		strBuf.append('-');
		strBuf.append(TCdebug.hexString(m_internal[7]));
		strBuf.append(TCdebug.hexString(m_internal[6]));
		strBuf.append('-');
		
		for(int i = 0; i < 8; i++) {
			strBuf.append(TCdebug.hexString(m_internal[8 + i]));
		}
		strBuf.append('}');	
		
		return strBuf.toString();
	}
	
	public byte[] getHeader() {
		return m_internal;
	}
}

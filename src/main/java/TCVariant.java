/*
 * Holds a string or a byte-array value and encodes it for the wire. A string becomes a 2-byte type
 * code, a 4-byte length, and UTF-16LE text followed by a two-byte zero terminator. A byte array is
 * copied as it is, with no prefix.
 */
import java.io.UnsupportedEncodingException;

class TCVariant
{

	public TCVariant(String value)
	{
		m_vt = TCVARTYPE.VT_BSTR;
		m_strValue = value;
	}

	public TCVariant(byte[] lpData)
	{
		m_vt = TCVARTYPE.VT_SAFEARRAY;
		m_value = lpData;
	}

	public byte[] getBinary()
		throws UnsupportedEncodingException
	{
		byte[] lpRetVal = null;
		int nSizeOfT = 0;
		int nRetValSize = 0;

		if (m_vt == TCVARTYPE.VT_BSTR)
		{
			byte[] lpTemp = m_strValue.getBytes("UTF-16LE");
			// The length counts the terminator, which stays zero from array creation: "AB" gives 4
			// text bytes, a length of 6 and 12 bytes in all.
			int nTempLen = lpTemp.length + 2;
			nRetValSize = 6 + nTempLen;
			lpRetVal = new byte[nRetValSize];
			byte[] vtBytes = TCUtils.int162bytes(m_vt.toInt());
			byte[] lpSize = TCUtils.int322bytes(nTempLen);
			TCUtils.copy(lpRetVal, vtBytes, 0, 0, vtBytes.length);
			TCUtils.copy(lpRetVal, lpSize, 0, vtBytes.length, lpSize.length);
			TCUtils.copy(lpRetVal, lpTemp, 0, vtBytes.length + lpSize.length, lpTemp.length);
		}
		else
		if (m_vt == TCVARTYPE.VT_SAFEARRAY)
		{
			nSizeOfT = m_value.length;
			nRetValSize = nSizeOfT;
			lpRetVal = new byte[nRetValSize];
			TCUtils.copy(lpRetVal, m_value, 0, 0, m_value.length);
		}

		return lpRetVal;
	}

	private TCVARTYPE m_vt;
	private String m_strValue;
	private byte[] m_value;
}

/*
 * Reads the save-entry reply, command 5, whose 4-byte result sits little-endian at offset 14 and
 * is returned as hex text or as a signed number.
 */
import java.math.BigInteger;

class TCSaveEntryReplyPacket extends TCReplyPacket
{
	public static final int m_command = 5;	//	Command 5 Save Entry

	public int getCommandID()
	{ 
		return m_command; 
	}

	public String gethResultString()
		throws TCNullParameterException
	{
		StringBuffer strb = new StringBuffer();
		byte[] b = new byte[4];
		TCUtils.copyRev(b, m_header, 14, 0, 4); //14 bytes to 17 bytes are return result.
		strb.append("0x"); strb.append(TCdebug.hexString(b, false));

		return strb.toString();
	}

	public long gethResult()
	throws TCNullParameterException
	{
		byte[] b = new byte[4];
		TCUtils.copyRev(b, m_header, 14, 0, 4);

		// BigInteger reads b as signed big-endian, so 00 00 00 80 at offset 14 becomes b = 80 00
		// 00 00 and a negative long.
		BigInteger bigInteger = new BigInteger(b);
		
		return bigInteger.longValue();		
	}

}

/*
 * Reads the create-entry reply, command 0x4: a 4-byte result code starting at header offset 14 and
 * a 24-byte entry ID starting at offset 18.
 */
import java.math.BigInteger;

class TCCreateEntryReplyPacket extends TCReplyPacket {

	public static final int m_command	= 0x4;
	
	public int getCommandID()
	{
		return m_command;
	}
	
	public String gethResultString () throws TCNullParameterException
	{
		StringBuffer sb = new StringBuffer();

		byte 	bytes[]	= new byte[4];
		
		TCUtils.copyRev(bytes, m_header, 14, 0, 4);
		
		sb.append("0x");
		sb.append(TCdebug.hexString(bytes, false));
		
		return sb.toString();
	}
	
	/**
	 * BigInteger reads the four bytes as a signed two's-complement number, so a code with its top
	 * bit set comes back as a negative long.
	 */
	public long gethResult () throws TCNullParameterException
	{
		byte 	bytes[]	= new byte[4];
		
		TCUtils.copyRev(bytes, m_header, 14, 0, 4);
		
		return new BigInteger(bytes).longValue();

	}
	
	
	/**
	 * Returns a new TCIWENTRYID built from a copy of header bytes 18 to 41.
	 */
	public TCIWENTRYID getEntryID () throws TCEntryDataException
	{
		byte 	bytes[]	= new byte[24];
		TCIWENTRYID eid = new TCIWENTRYID();
		
		TCUtils.copy(bytes, m_header, 18, 0, 24);
		
		eid.attach(bytes);
		
		return eid;
	}

}

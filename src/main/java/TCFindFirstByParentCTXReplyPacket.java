/**
 * Reply to TCFindFirstByParentCTXPacket: result code at 14, context handle at 18, the found
 * entry's ID at 22 (24 bytes), its data size at 46 and its data from 50.
 */
class TCFindFirstByParentCTXReplyPacket extends TCReplyPacket {

	public static final int m_command	= 0x11;
	
	public int getCommandID()
	{
		return m_command;
	}

	public long getContextHandle() throws TCNullParameterException
	{
		return TCUtils.bytes2int32(m_header, 18);
	}

	public TCIWENTRYID getEntryID() throws TCEntryDataException
	{
		TCIWENTRYID eid = new TCIWENTRYID();
		eid.attach(TCUtils.getSubBytes(m_header, 22, 24));
		return eid;
	}

	public byte[] getData() throws TCNullParameterException
	{
		return TCUtils.getSubBytes(m_header, 50, (int)TCUtils.bytes2int32(m_header, 46));
	}
}

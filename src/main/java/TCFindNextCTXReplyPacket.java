/**
 * Reply to TCFindNextCTXPacket, laid out as TCFindFirstByParentCTXReplyPacket.
 */
class TCFindNextCTXReplyPacket extends TCFindFirstByParentCTXReplyPacket {

	public static final int m_command	= 0x12;
	
	public int getCommandID()
	{
		return m_command;
	}
}

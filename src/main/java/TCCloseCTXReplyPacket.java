/**
 * Reply to the close-context request, identified by command ID 0x13.
 */
class TCCloseCTXReplyPacket extends TCReplyPacket {

	public static final int m_command	= 0x13;
	
	public int getCommandID()
	{
		return m_command;
	}
	
}

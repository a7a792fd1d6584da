class TCUnregisterAgentReplyPacket extends TCReplyPacket
{
	private static final int m_command = 105;	//Command 105 Unregister Agent

	public int getCommandID()
	{ 
		return m_command;
	}

	/**
	 * Decodes with the platform default charset, and trailing zero bytes remain in the returned
	 * string.
	 */
	public String getComputerName()
	{
		return new String(TCUtils.getSubBytes(m_header, 82, 64)); //Computer name from 82 bytes to 145 bytes, total 64 bytes.
	}

	public String getInstanceName()
	{
		return new String(TCUtils.getSubBytes(m_header, 18, 64)); //Instance Name  from 18 bytes to 81 bytes, total 64 bytes.
	}

}

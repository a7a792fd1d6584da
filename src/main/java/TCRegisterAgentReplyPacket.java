class TCRegisterAgentReplyPacket extends TCReplyPacket {
	/**
	 * Indicates the command code of the packet.
	 */
	private static final int m_command = 0x67;
	/**
	 * Returns the TCReplyPacket specific command ID.
	 * 
	 * <p>The derived class TCRegisterAgentReplyPacket
	 * represents the agent registration reply packet.
	 * </p>
	 */
	public int getCommandID() {
		return m_command;
	}
	
	public TCIWENTRYID getEntryID() throws TCEntryDataException {
		byte[] bGUID = new byte[24];
		TCIWENTRYID entryID  = new TCIWENTRYID();
		// The 24-byte entry ID starts at offset 18, 4 bytes after the main section.
		TCUtils.copy(bGUID, m_header, 18, 0, 24);
		entryID.attach(bGUID);
		return entryID;
	}
	
	public byte []getUsername() {
		return TCUtils.getSubBytes(m_header, 42, 256);
	}
	
	/**
	 * Reads up to the first zero byte and casts each byte straight to char, without a charset.
	 */
	public String getUsernameStr() {
		StringBuffer sb = new StringBuffer();
		byte []b = TCUtils.getSubBytes(m_header, 42, 256);
		for(int i=0; i<b.length; i++ ) {
			if( b[i] != 0 )
				sb.append((char)b[i]);
			else
				break;
		}
		return sb.toString();
	}
	
	public byte []getPassword() {
		// The password slot follows the 256-byte username slot at 42, so it starts at 298.
		return TCUtils.getSubBytes(m_header, 298, 256);
	}

	public String getPasswordStr() {
		StringBuffer sb = new StringBuffer();
		byte []b = TCUtils.getSubBytes(m_header, 298, 256);
		for(int i=0; i<b.length; i++ ) {
			if( b[i] != 0 )
				sb.append((char)b[i]);
			else
				break;
		}
		return sb.toString();
	}	
}

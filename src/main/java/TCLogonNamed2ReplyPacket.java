// class TCLogonNamed2ReplyPacket
class TCLogonNamed2ReplyPacket extends TCReplyPacket
{
    private final static int m_command = 0x201;

    public int getCommandID()
    {
	return m_command;
    }

    private int getInt(byte[] buffer, int offset) throws TCNullParameterException{
        return (int) TCUtils.bytes2int32(buffer, offset);
    }        
   
    /**
     * The 24-byte user entry ID starts at offset 18 and is copied into a new array, so the
     * returned ID does not share the packet's buffer.
     */
    public TCIWENTRYID getUserEntryID() throws TCEntryDataException
    {
	TCIWENTRYID entryIDUser = null;
	byte[] entryID = new byte[24];

	entryIDUser = new TCIWENTRYID();
	TCUtils.copy(entryID,  m_header, 18, 0, entryID.length);	
	entryIDUser.attach(entryID);
	return entryIDUser;
    }    
    
    /**
     * The session ID is the int32 at offset 42, right after the entry ID; the build number follows
     * at 46.
     */
    public int getSessionId() throws TCNullParameterException{
	return getInt(m_header, 42);
    }

    public int getServerBuildNumber() throws TCNullParameterException{
	return getInt(m_header, 46);
    }
}

/**
 * <pre>
 * The server's reply packet
 *
 * +-----------------------+--------------------------+
 * | VariableDataOffset =  |          Token           |
 * |       0 (int32)       |           Key            |
 * +-----------------------+--------------------------+
 * | Command = 0x06 |   Flags = 0   |    Length =     |
 * +--------------------------------------------------+
 *
 * +-----------------------+
 * | Error Code            |
 * +-----------------------+
 *
 * +---------------------------+
 * | Parent or Implied EntryID |
 * |        (24 bytes)         |
 * +---------------------------+
 *
 * +-------------+
 * | Data Size   |
 * +-------------+----------------------+
 * | Data                               |
 * +------------------------------------+
</pre>
 */

// class TCOpenEntryReplyPacket
class TCOpenEntryReplyPacket extends TCReplyPacket {
    private final static int m_command = 0x06;

    public int getCommandID() {
        return m_command;
    }

    private int getInt(byte[] buffer, int offset) throws TCNullParameterException {
        return (int) TCUtils.bytes2int32(buffer, offset);
    }

    /**
     * Copies the four error-code bytes at offset 14 in reverse order before hex formatting, so the
     * text after 0x lists the stored bytes last to first.
     */
    public String gethResultString() throws TCNullParameterException {

        StringBuffer sb = new StringBuffer();
        byte[] buffer = new byte[4];

        TCUtils.copyRev(buffer, m_header, 14, 0, buffer.length);
        sb.append("0x");
        sb.append(TCdebug.hexString(buffer, false));
        return sb.toString();
    }

    /**
     * The 24-byte entry ID sits at offset 18, right after the 4-byte error code, and is copied
     * into a fresh array before being attached.
     */
    public TCIWENTRYID getParentEntryID() throws TCEntryDataException {
        TCIWENTRYID entryIDImplied = null;
        byte[] entryID = new byte[24];

        entryIDImplied = new TCIWENTRYID();
        TCUtils.copy(entryID, m_header, 18, 0, entryID.length);
        entryIDImplied.attach(entryID);
        return entryIDImplied;
    }

    /**
     * Reads the int32 at offset 46 as the declared data size.
     */
    public long getDataLen() throws TCNullParameterException {
        return TCUtils.bytes2int32(m_header, 46);
    }

    /**
     * Returns everything from offset 50 to the end of the buffer; the length comes from the buffer
     * size, not from getDataLen, so the two can differ.
     */
    public byte[] getData() {
        final int dataOffset = 50;
        return TCUtils.getSubBytes(m_header, dataOffset, m_header.length - dataOffset);
    }
}

/**
 * Holds a store entry as one byte array: the constructor and attach build the array from two IDs
 * and a body, Attach adopts a ready array, and the getters slice it. Bytes 48–51 are never
 * written, so they stay zero in a built array. For a 10-byte body the array is 66 bytes, with the
 * size 10 stored at 52. getData returns everything from byte 56 on and does not read the size
 * field.
 */
class TCSTOREENTRY
{
    public TCSTOREENTRY()
    {

    }

    public TCSTOREENTRY(TCIWENTRYID p_ID,
                        TCIWENTRYID p_parentID,
                        byte[] p_body)
    {
        initialize(p_ID, p_parentID, p_body);
    }

    private void initialize(TCIWENTRYID p_ID,
                            TCIWENTRYID p_parentID,
                            byte[] p_body)
    {
        int l_bodySize = 0;

        if (p_body != null)
        {
            l_bodySize = p_body.length;
        } // if

        // Layout: entry ID (24), parent ID (24), body size at 52 (4), body from 56
        m_data = new byte[56 + l_bodySize];

        TCUtils.copy(m_data, p_ID.getBytes(), 0, 0, 24);
        TCUtils.copy(m_data, p_parentID.getBytes(), 0, 24, 24);
        TCUtils.copy(m_data, TCUtils.int322bytes(l_bodySize), 0, 52, 4);

        if (p_body != null)
        {
            TCUtils.copy(m_data, p_body, 0, 56, l_bodySize);
        } // if
    }

    public void attach(TCIWENTRYID p_ID,
                       TCIWENTRYID p_parentID,
                       byte[] p_body)
    {
        initialize(p_ID, p_parentID, p_body);
    }

    public void Attach(byte[] p_inData)
    {
        // Keeps the caller's array without copying it or checking its length, so later changes to
        // that array show through the getters.
        m_data = p_inData;
    }

    public TCIWENTRYID getEntryID() throws TCEntryDataException
    {
        byte[]       l_tmp = null;
        TCIWENTRYID l_tmpID = null;

        l_tmp = new byte[24];
        l_tmpID = new TCIWENTRYID();

        // The returned ID wraps a fresh 24-byte copy, so changing it leaves this entry's array
        // untouched.
        TCUtils.copy(l_tmp, m_data, 0, 0, 24);

        l_tmpID.attach(l_tmp);

        return l_tmpID;
    }

    public TCIWENTRYID getParentEntryID() throws TCEntryDataException
    {
        byte[]       l_tmp = null;
        TCIWENTRYID l_tmpID = null;

        l_tmp = new byte[24];
        l_tmpID = new TCIWENTRYID();

        TCUtils.copy(l_tmp, m_data, 24, 0, 24);

        l_tmpID.attach(l_tmp);

        return l_tmpID;
    }

    public long getDataLen() throws TCNullParameterException
    {
        return TCUtils.bytes2int32(m_data, 52);
    }

    public TCData getData() throws TCNullParameterException
    {
        int    l_offset = 56;
        TCData l_tmpData = null;

        l_tmpData = new TCData();

        l_tmpData.attach(TCUtils.getSubBytes(m_data,
                                             l_offset,
                                             m_data.length - l_offset));
        return l_tmpData;
    }

    private byte[] m_data = null;
}

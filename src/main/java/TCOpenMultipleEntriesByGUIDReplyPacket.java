class TCOpenMultipleEntriesByGUIDReplyPacket extends TCReplyPacket
{
  	public final static int m_command = 0x24;

	public int getCommandID() { return m_command; }

// OpenMultipleEntriesByGUID reply packet format
//
//+-----------------+--------------------------+---------------------------------------+
//| VariableDataOffset =  |         Token          |
//|     0 (int32)         |         Key            |
//+-----------------+--------------------------+---------------------------------------+
//| Command  = 0x24 |       Flags = 0          |        Length =                       |
//+-----------------------------------+------------------------------------------------------+
//+---------------------------------------+
//| Number of Entries |
//+------------------------------------+--------------------------+-----------------+

//+------------------------+
//| EntryID                |
//+------------------------+--------+------------------------------+
//  | EntrySize              |        |                              |
//  +------------------------+        | Repeat as needed             |
  //| <End of structure>     |        |                              |
  //+------------------------+        |                              |
  //| ...                             |                              |
  //+---------------------------------+------------------------------+

	public long getCount() throws TCNullParameterException
	{
	    // The entry count is at offset 18, right before the first entry at 22.
	    final int rc = 18;
	    return TCUtils.bytes2int32(m_header, rc);
	}

	/**
	 * Walks the entries from the start, because each one's size must be read to find the next.
	 * Finding entry i therefore reads i sizes first.
	 */
	public TCSTOREENTRY getItem(long i) throws TCNullParameterException
 	{
	    long cCount = getCount();
	    TCSTOREENTRY entry = null;
	    int nOffset = 22;

           if (i >= cCount)
	       throw new IndexOutOfBoundsException();

           entry = new TCSTOREENTRY();
	    long nIndex = 0;		/* index of current entry in results */
	    long nPtr = 0;		/* offset to current entry */
           for (nIndex = 0; nIndex < cCount; ++nIndex)
           {
		// Each entry has a 56-byte fixed part: a 24-byte entry ID, 28 bytes of data and a 4-byte
		// size at +52, followed by nESize bytes.
		long nSizePos = nOffset + nPtr + 24 + 28;
		if (nSizePos + 4 > m_header.length)
		    throw new IndexOutOfBoundsException();
		long nESize = TCUtils.bytes2int32(m_header, (int)nSizePos);	// size field follows the 24-byte entryID and 28 bytes of STOREENTRY data
		// A truncated buffer or a negative size ends the walk with IndexOutOfBoundsException
		// instead of a read past the end.
		if (nESize < 0 || nOffset + nPtr + nESize + 56 > m_header.length)
		    throw new IndexOutOfBoundsException();
		if ( nIndex == i )	// yes
		{
		    entry.Attach(TCUtils.getSubBytes(m_header,nOffset + (int)nPtr, (int)nESize + 56));	// 56 bytes stuff + actual data size
		    break;
		}
		else
		{
			// Example: the first entry at 22 with a size of 10 puts the next entry at 22 + 10 + 56
			// = 88.
			nPtr += nESize + 56;
		}
	    }

	    return entry;
	}
}

/**
 * Builds the save-entry request, command 5, as one array: the common header from initializeMain, a
 * 60-byte body, then the serialised data block when one is given. The body fields are written at
 * fixed offsets in little-endian order: store type at 14, entry ID at 18, parent ID at 42, chunk
 * limit at 66, data length at 70, and data from 74.
 */
class TCSaveEntryPacket extends TCPacket
{
	public static final int m_length = 60;
	public static final int m_command = 5;	//Command 5 Save Entry

	private void initialize(TCSTORETYPE fStorageType, TCIWENTRYID idEntry, TCIWENTRYID idParent, int fMaxChunks, TCData data)	throws InterruptedException, TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		// With no data the buffer ends at the body, and the data-length field at 70 stays zero
		// because new arrays are zero-filled.
		if(data != null)
			m_header = new byte[m_lengthMain + m_length + (int)data.getTotalLength()];
		else
			m_header = new byte[m_lengthMain + m_length];

		byte[] nBuf;
		int nBufSize = 0;		

		initializeMain(m_command);

		if (fStorageType == null)
		{
			throw new TCInvalidParameterException();
		}

		if (idEntry == null)
		{
			throw new TCInvalidParameterException();
		}

		if (idParent == null)
		{
			throw new TCInvalidParameterException();
		}


		//fStorageType
		nBuf = TCUtils.int322bytes(fStorageType.toInt());
		nBufSize = nBuf.length;
		TCUtils.copy(m_header, nBuf, 0, 14, nBufSize);


		//idEntry 
		nBuf = idEntry.getBytes();
		nBufSize = nBuf.length;
		TCUtils.copy(m_header, nBuf, 0, 18, nBufSize);

		//idParent 
		nBuf = idParent.getBytes();		
		nBufSize = nBuf.length;
		TCUtils.copy(m_header, nBuf, 0, 42, nBufSize);


		//fMaxChunks
		nBuf = TCUtils.int322bytes(fMaxChunks);
		nBufSize = nBuf.length;
		TCUtils.copy(m_header, nBuf, 0, 66, nBufSize);


		if(data != null)
		{
			//nBufSize
			nBufSize = (int)data.getTotalLength();
			nBuf = TCUtils.int322bytes(nBufSize);
			TCUtils.copy(m_header, nBuf, 0, 70, nBuf.length);
			

			// Data
			nBuf = data.GetHeader();
			// Copies exactly getTotalLength() bytes, so copy throws IndexOutOfBoundsException if
			// GetHeader() returns fewer.
			TCUtils.copy(m_header, nBuf, 0, 74, nBufSize);
		}
	}

	public TCSaveEntryPacket(TCSTORETYPE fStorageType, TCIWENTRYID idEntry, TCIWENTRYID idParent, int fMaxChunks, TCData data)
	throws InterruptedException, TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException
	{
		initialize(fStorageType, idEntry, idParent, fMaxChunks, data);
	}	
}

/*
 * Ordered list of task variables that getHeader serialises into one block. Every item's fixed-size
 * header comes first, then every item's data. After that, the last 4 bytes of each header are
 * overwritten with the little-endian offset of its data from the start of the block.
 */
import java.util.Vector;

class TCVariables
{
	public TCVariables()
	{
		m_variables = new Vector();
	}

	long getTotalLength()
	{
		long nTotalLength = 0L;

		for(int i = 0; i < m_variables.size(); i++)
		{
			nTotalLength += ((TASKVARIABLE)m_variables.elementAt(i)).getHeader().length;
		}

		return nTotalLength;
	}

	public TASKVARIABLE getItem(int nIndex)
	{
		return (TASKVARIABLE)m_variables.get(nIndex);
	}



	public int getCount()
	{
		return m_variables.size();
	}

	public void addItem(TASKVARIABLE var)
	{
		m_variables.add(var);
	}

	public byte[] getHeader()
	throws InterruptedException
	{
		byte[] lpHeader;
		int nCount = 0;
		int lpdsi[];
		int nHeaderSize = 0;
		int nCurrentOffset = 0;
		
		nHeaderSize = TASKVARIABLE.getBaseLen();
		nCount = m_variables.size();
			
		lpdsi = new int[nCount];
		lpHeader = new byte[(int)getTotalLength()];
			
		// fixed-size headers first
		for(int i = 0; i < nCount; i++ )
		{
			// Copies only the first getBaseLen() bytes of each item's header.
			TCUtils.copy(lpHeader, ((TASKVARIABLE)m_variables.elementAt(i)).getHeader(), 0, nCurrentOffset, nHeaderSize);
			nCurrentOffset += nHeaderSize;		
		}
			
		// then the data blocks, remembering where each one starts
		for(int i = 0; i < nCount; i++ )
		{		
			byte[] lpData = ((TASKVARIABLE)m_variables.elementAt(i)).getData();
			TCUtils.copy(lpHeader, lpData, 0, nCurrentOffset, lpData.length);
			lpdsi[i] = nCurrentOffset;

			nCurrentOffset += lpData.length;
		}
		
		// patch each header's last 4 bytes with the offset of its data
		for(int i = 0; i < nCount; i++ )	
		{
			byte[] lpOffset = TCUtils.int322bytes(lpdsi[i]);
			
			// With a base length of 20 and two items, the first data block starts at 40, and the
			// offsets land in bytes 16..19 and 36..39.
			TCUtils.copy(lpHeader, lpOffset, 0, nHeaderSize * (i + 1) - 4, lpOffset.length);
		}		
		return lpHeader;
	}


	private Vector m_variables ;
}

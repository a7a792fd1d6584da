/*
 * Static helpers for the wire format: bounds-checked byte copies, little-endian integer encoding,
 * unsigned decoding, and conversion between Windows FILETIME values and java.util.Date.
 */
import java.math.BigInteger;
import java.util.Date;

public class TCUtils
{

	/**
	 * Contains the difference between Epoch (Unix time) and Win32 filetime,
	 * expressed in milliseconds
	 */
	public final static long EPOCH_DIFF = 0x19DB1DED53E8000L / 10000;

	/**
	 * Joins the two 32-bit halves, then converts 100-nanosecond ticks since 1601 into milliseconds
	 * since 1970; ticks below a millisecond are truncated.
	 */
	public static Date filetimeToDate(final int high, final int low)
	{
		// Masking low stops sign extension, because low = -1 would otherwise set all 32 high bits
		// and wipe out high.
		long filetime = (long) high << 32 | low & 0xFFFFFFFFL;
		long ms_since_16010101 = filetime / (1000 * 10);
		long ms_since_19700101 = ms_since_16010101 - EPOCH_DIFF;
		return new Date(ms_since_19700101);
	}

	public static long dateToFileTime(final Date date) {
		long ms_since_19700101 = date.getTime();
		long ms_since_16010101 = ms_since_19700101 + EPOCH_DIFF;
		// Multiplying by 10000 restores only whole milliseconds, so a round trip through
		// filetimeToDate loses the last four decimal digits.
		return ms_since_16010101 * (1000 * 10);
	}
	
	/**
	 * Works like getSubBytes, but a range running past the end is shortened: length 10, position 8
	 * and size 5 return 2 bytes.
	 */
	public static final byte[] getSubBytesEx(byte[] buff, int nPosition, int nSize)
	{
		byte[] bTemp;

		if(buff.length < nPosition)
			throw new IndexOutOfBoundsException();

		if(buff.length < (nPosition + nSize))
			nSize = buff.length - nPosition;

		bTemp = new byte[nSize];

		for(int i = 0; i < nSize; i++)
			bTemp[i] = buff[i + nPosition];

		return bTemp;
	}
	
	public static final byte[] getSubBytes(byte[] buff, int nPosition, int nSize)
	{
		byte[] bTemp;

		if(buff.length < nPosition)
			throw new IndexOutOfBoundsException();

		if(buff.length < (nPosition + nSize))
			throw new IndexOutOfBoundsException();

		bTemp = new byte[nSize];

		for(int i = 0; i < nSize; i++)
			bTemp[i] = buff[i + nPosition];

		return bTemp;
	}

	/**
	 * Not an ordering: a shorter pi1 gives -1 and a longer one gives 1 whatever the contents.
	 * Equal lengths give 0 if the arrays are identical and 2 otherwise, so {1,2} against {1,3}
	 * gives 2.
	 */
	public static final int compare(byte[] pi1, byte[] pi2)
	{
		if(pi1.length < pi2.length)
			return -1;

		if(pi1.length > pi2.length)
			return 1;

		for(int i = 0; i < pi1.length; i++)
			if(pi1[i] != pi2[i])
				return 2;

		return 0;
	}

	/**
	 * Writes the nSize source bytes into to from nTo onward in reverse order. With nTo 1 and nSize
	 * 4, from[nFrom] lands at to[4] and from[nFrom+3] at to[1].
	 */
	public static final void copyRev(final byte[] to, final byte[] from, int nFrom, int nTo, final int nSize)
	{
		if(to.length < nSize)
			throw new IndexOutOfBoundsException();

		if(to.length < (nSize + nTo))
			throw new IndexOutOfBoundsException();

		if(from.length < nFrom)
			throw new IndexOutOfBoundsException();

		if(from.length < (nSize + nFrom))
			throw new IndexOutOfBoundsException();

		for(int i = 0; i < nSize; i++)
		{
			to[(nSize - i) - 1 + nTo] = from[i + nFrom];
		}
	}

	/**
	 * The arguments are destination, source, source offset, destination offset, length; the checks
	 * throw IndexOutOfBoundsException before any byte is written.
	 */
	public static final void copy(final byte[] to, final byte[] from, int nFrom, int nTo, final int nSize)
	{
		if(to.length < nSize)
			throw new IndexOutOfBoundsException();

		if(to.length < (nSize + nTo))
			throw new IndexOutOfBoundsException();

		if(from.length < nFrom)
			throw new IndexOutOfBoundsException();

		if(from.length < (nSize + nFrom))
			throw new IndexOutOfBoundsException();

		for(int i = 0; i < nSize; i++)
		{
			to[i + nTo] = from[i + nFrom];
		}
	}

	/**
	 * Least significant byte first: 258 becomes 02 01 00 00.
	 */
	public static final byte[] int322bytes(final int nValue)
	{
		byte[] bResult = new byte[4];

		bResult[0] = (byte)(nValue  & 0x000000FF);
		bResult[1] = (byte)((nValue >> 8)  & 0x000000FF);
		bResult[2] = (byte)((nValue >> 16) & 0x000000FF);
		bResult[3] = (byte)((nValue>> 24) & 0x000000FF);

		return bResult;
	}

	public static final byte[] long2bytes(final long nValue)
	{
		byte[] bResult = new byte[8];

		bResult[0] = (byte)(nValue  & 0x000000FF);
		bResult[1] = (byte)((nValue >> 8)  & 0x000000FF);
		bResult[2] = (byte)((nValue >> 16) & 0x000000FF);
		bResult[3] = (byte)((nValue>> 24) & 0x000000FF);
		bResult[4] = (byte)((nValue>> 32) & 0x000000FF);
		bResult[5] = (byte)((nValue>> 40) & 0x000000FF);
		bResult[6] = (byte)((nValue>> 48) & 0x000000FF);
		bResult[7] = (byte)((nValue>> 56) & 0x000000FF);

		return bResult;
	}

	public static final byte[] int162bytes(final int nValue)
	{
		byte[] bResult = new byte[2];

		bResult[0] = (byte)(nValue  & 0x000000FF);
		bResult[1] = (byte)((nValue >> 8)  & 0x000000FF);

		return bResult;
	}

	/**
	 * Returns the 4 little-endian bytes at nPosition as an unsigned value from 0 to 4294967295; an
	 * array that is too short raises TCNullParameterException.
	 */
	public static final long bytes2int32(final byte[] nValueBytes, int nPosition)
	throws TCNullParameterException
	{
		if(4 > nValueBytes.length)
			throw new TCNullParameterException();

		if((nPosition + 4) > nValueBytes.length )
			throw new TCNullParameterException();

		byte[] b = getSubBytes(nValueBytes, nPosition,4);
		byte[] temp = new byte[5];

		// The reversed bytes go into temp[1..4], leaving temp[0] zero so BigInteger never sees a
		// sign bit: FF FF FF FF gives 4294967295, not -1.
		TCUtils.copyRev(temp, b, 0, 1, b.length);
		BigInteger bigInteger = new BigInteger(temp);
		
		return bigInteger.longValue();
	}

	public static final int bytes2int16(final byte[] nValueBytes, int nPosition)
	throws TCNullParameterException
	{
		if(2 > nValueBytes.length)
			throw new TCNullParameterException();

		if((nPosition + 2) > nValueBytes.length )
			throw new TCNullParameterException();

		byte[] b = getSubBytes(nValueBytes, nPosition,2);
		byte[] temp = new byte[3];

		TCUtils.copyRev(temp, b, 0, 1, b.length);
		BigInteger bigInteger = new BigInteger(temp);
		
		return bigInteger.intValue();
	}
}

public class TCdebug {
	public static char[] HEX = new char[]{'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f',};

	/**
	 * Matches lower case only and returns -1 for any other character.
	 */
	public static int getIndex(char c){
		for(int i=0; i<HEX.length; i++)
			if(c==HEX[i]) return i;

		return -1;
	}

	/**
	 * Compares the byte with each digit's character code, so it matches ASCII bytes.
	 */
	public static int getIndex(byte c){
		for(int i=0; i<HEX.length; i++)
			if(c==HEX[i]) return i;

		return -1;
	}


	/**
	 * Each pair of characters becomes one byte, so "1A" gives 26. An odd trailing character is
	 * ignored.
	 */
	public final static byte[] hexString2ByteArray(String source){
		//a(0x61)-f(0x66)	hex digits a~f in lower case
		//A(0X41)-F(0x46)	hex digits A~F in upper case
		byte result[] = new byte[source.length()/2];

		int cur=0;
		String lowCase = source.toLowerCase();

		for(int i=0;i<source.length()-1;i++,i++)
		{
			result[cur++] = (byte)(16*getIndex(lowCase.charAt(i)) + getIndex(lowCase.charAt(i+1)));
		}

		return result;
	}

	/**
	 * Each hex pair becomes one char, so "41" gives 'A'.
	 */
	public final static String hexString2String(char[] c){
		StringBuffer result = new StringBuffer();

		for(int i=0;i<c.length-1;i++,i++)
		{
			result.append((char)(16*getIndex(c[i]) + getIndex(c[i+1])));
		}

		return result.toString();
	}


	/**
	 * Maps each byte straight to a char, with no hex parsing. Bytes from 0x80 up sign-extend to
	 * U+FF80 through U+FFFF.
	 */
	public final static String hexString2String(byte[] c){
		StringBuffer result = new StringBuffer();

		for(int i=0; i<c.length; i++)
		{
			result.append((char)(c[i]));
		}

		return result.toString();
	}

	/**
	 *  Returns the byte array contents as a hex string, optionally with a space after each byte.
	 *  @param byteBuffer the byte array to convert.
	 *  @param bSpace whether to append a space after each byte.
	 */
	public final static String hexString(byte [] byteBuffer, boolean bSpace)
	{
		StringBuffer hexString = new StringBuffer();
		for(int i=0;i<byteBuffer.length;i++) {
			// The mask keeps only the high nibble after the byte is widened to int, so 0xAB gives
			// "ab".
			hexString.append(HEX[(byteBuffer[i]>>>4)&0x0F]);
			hexString.append(HEX[byteBuffer[i] & 0x0F]);
			
			if(bSpace)
				hexString.append(' ');
		}
		return hexString.toString();
	}

	/**
	 *  Returns the byte contents as a hex string.
	 *  @param b the byte to convert.
	 */
	public final static String hexString(byte b)
	{
	    StringBuffer hexString = new StringBuffer();

		hexString.append(HEX[(b>>>4)&0x0F]);
		hexString.append(HEX[b & 0x0F]);
		
		return hexString.toString();
	}

	/**
	 * Reads only the first two characters, so "ff" gives 255. Strings shorter than two characters
	 * throw StringIndexOutOfBoundsException.
	 */
	public final static int hexString2Int(final String szHex)
	{
		int nFirst = getIndex(szHex.charAt(0));
		int nSecond = getIndex(szHex.charAt(1));

		return (nFirst * 16 + nSecond);
	}

	public final static String getHResult(long lint){
		StringBuffer result = new StringBuffer();
		// The value is cut to int, then sign-extended into 8 little-endian bytes. For example, 1
		// gives "0x0100000000000000".
		byte[] bp = TCUtils.long2bytes((int)lint);
		result.append("0x"); result.append(hexString(bp, false));

		return result.toString();
	}

	/**
	 * Prints the header fields of a reply packet.
	 */
	public final static void printPacket(TCReplyPacket rp)
	{
		try {
			System.out.println("command = " + rp.getCommand());
			System.out.println("version = " + rp.getVersion());
			System.out.println("data_length = " + rp.getLength());
			System.out.println("signature = " + rp.getSignature());
		} catch (TCNullParameterException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Builds a task variable as one byte array: a 276-byte header holding the name, the value type
 * and, for a non-null value, its size, followed by the variant's binary form. getData and
 * getDataLen read that tail back from after the header.
 */
import java.io.UnsupportedEncodingException;

class TASKVARIABLE {
	// Layout: name from 0 (at most 256 bytes), value type at 256, value size at 268 and 272, value data from 276.
	public TASKVARIABLE(String name, TCTASKVARIABLEVALUETYPE valueType, TCVariant value)
		throws TCInvalidParameterException, UnsupportedEncodingException
	{
		byte[] binary = null;
		int binaryLen = 0;
		// The 256 limit counts bytes in the default charset, not characters.
		int nameLen = name.getBytes().length;
		if (value != null) {
			binary = value.getBinary();
			binaryLen = binary.length;
		}
		if (nameLen > 256)
		{
			throw new TCInvalidParameterException();
		}
		// A null value gives a 276-byte buffer whose size fields stay zero.
		this.m_data = new byte[getBaseLen() + binaryLen];
		TCUtils.copy(this.m_data, name.getBytes(), 0, 0, nameLen);
		byte[] typeBytes = TCUtils.int322bytes(valueType.toInt());
		TCUtils.copy(this.m_data, typeBytes, 0, 256, typeBytes.length);
		if (value != null) {
			byte[] sizeBytes = TCUtils.int322bytes(binaryLen);
			TCUtils.copy(this.m_data, sizeBytes, 0, 268, sizeBytes.length);
			TCUtils.copy(this.m_data, sizeBytes, 0, 272, sizeBytes.length);
			TCUtils.copy(this.m_data, binary, 0, getBaseLen(), binary.length);
		}
	}

	public int getDataLen()
	{
		return this.m_data.length - getBaseLen();
	}

	public static int getBaseLen()
	{
		return 276;
	}

	public byte[] getData() {
		return TCUtils.getSubBytes(this.m_data, getBaseLen(), getDataLen());
	}

	public byte[] getHeader() {
		return this.m_data;
	}

	public void attach(byte[] data) {
		this.m_data = data;
	}
	private byte[] m_data = null;
}

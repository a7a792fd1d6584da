/**
 * Typed enumeration of variant type codes. TCVariant writes toInt as a 2-byte prefix for strings.
 */
final class TCVARTYPE
{
	/**
	 * An empty variant
	 */
	public static final TCVARTYPE VT_EMPTY = new TCVARTYPE(0);
	/**
	 * A Null variant
	 */
	public static final TCVARTYPE VT_NULL = new TCVARTYPE(1);
	/**
	 * A String
	 */
	public static final TCVARTYPE VT_BSTR = new TCVARTYPE(8);
	/**
	 * A byte array
	 */
	public static final TCVARTYPE VT_SAFEARRAY = new TCVARTYPE(8209);
	private int m_internal = 0;

	private TCVARTYPE(int value)
	{
		m_internal = value;
	}

	public String toString()
	{
		return String.valueOf(m_internal).toUpperCase();
	}

	public int toInt()
	{
		return m_internal;
	}
}

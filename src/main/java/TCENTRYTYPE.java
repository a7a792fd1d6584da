/**
 * Typed enumeration of store entry kinds, the first field of a TCIWENTRYID. Values read back from
 * an entry ID are built with the public constructor and compared through m_internal or toInt.
 */
final class TCENTRYTYPE
{
	public static final TCENTRYTYPE ET_TASK = new TCENTRYTYPE(1);

	public static final TCENTRYTYPE ET_APDROOT = new TCENTRYTYPE(2);

	public static final TCENTRYTYPE ET_ACTIONPROVDATA = new TCENTRYTYPE(3);

	public static final TCENTRYTYPE ET_TRIGGERENTRY = new TCENTRYTYPE(4);

	public int m_internal = 0;

	public TCENTRYTYPE(int value)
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

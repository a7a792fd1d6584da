/**
 * Typed enumeration of event log entry kinds. The only instances are the three constants, and
 * toString gives the name written into the event log.
 */
final class TCEVENTLOGTYPE
{
	public static final TCEVENTLOGTYPE LT_ERROR = new TCEVENTLOGTYPE(1, "ERROR");

	public static final TCEVENTLOGTYPE LT_WARNING = new TCEVENTLOGTYPE(2, "WARNING");

	public static final TCEVENTLOGTYPE LT_INFORMATION = new TCEVENTLOGTYPE(4, "INFORMATION");

	private int m_internal = 0;
	private String m_name;

	private TCEVENTLOGTYPE(int value, String name)
	{
		m_internal = value;
		m_name = name;
	}

	public String toString()
	{
		return m_name;
	}

	public int toInt()
	{
		return m_internal;
	}
}

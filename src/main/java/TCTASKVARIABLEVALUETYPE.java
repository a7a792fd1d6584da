/**
 * Fixed set of task-variable value kinds: the private constructor permits only these two
 * instances, which compare by reference, and toInt gives the numeric code.
 */
final class TCTASKVARIABLEVALUETYPE
{
	// Normal variant value
	public static final TCTASKVARIABLEVALUETYPE TVVT_VARIANT = new TCTASKVARIABLEVALUETYPE(0);
	// Binary data
	public static final TCTASKVARIABLEVALUETYPE TVVT_BINARY = new TCTASKVARIABLEVALUETYPE(1);
	private int m_internal = 0;
	
	private TCTASKVARIABLEVALUETYPE(int value)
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

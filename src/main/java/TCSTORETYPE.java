/**
 * Typed enumeration of store kinds. The only instances are the two constants, and toInt gives the
 * value written into packets.
 */
final class TCSTORETYPE
{
	/**
	 * The store type for the configuration i.e. agent meta data
	 */
	public static final TCSTORETYPE STYP_CONFIG = new TCSTORETYPE(0);

	/**
	 * The store type for the agent logging
	 */
	public static final TCSTORETYPE STYP_LOG = new TCSTORETYPE(1);

	private int m_internal = 0;
	
	private TCSTORETYPE(int value)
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

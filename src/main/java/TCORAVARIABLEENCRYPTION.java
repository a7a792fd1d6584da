/**
 * Type-safe constants for integer codes 0, 1 and 2; toInt gives the code and toString its decimal
 * text, unchanged by upper-casing. The public constructor can make further instances that are not
 * == to these.
 */
final class TCORAVARIABLEENCRYPTION {
 
    public static final TCORAVARIABLEENCRYPTION	TOVE_NONE = new TCORAVARIABLEENCRYPTION	(0);
    public static final TCORAVARIABLEENCRYPTION	TOVE_DES = new TCORAVARIABLEENCRYPTION (1);
    public static final TCORAVARIABLEENCRYPTION	TOVE_3DES = new TCORAVARIABLEENCRYPTION (2);

    private int m_internal;

    public TCORAVARIABLEENCRYPTION (int type)
    {
        m_internal = type;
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

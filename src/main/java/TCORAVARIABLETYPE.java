/**
 * Type-safe constants for codes 0 and 1, laid out like the encryption type: toInt returns the code
 * and toString its digits.
 */
final class TCORAVARIABLETYPE {
 
    public static final TCORAVARIABLETYPE	TOVT_STRING = new TCORAVARIABLETYPE	(0);
    public static final TCORAVARIABLETYPE	TOVT_BINARY = new TCORAVARIABLETYPE (1);

    private int m_internal;

    public TCORAVARIABLETYPE (int type)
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

/**
 * The last database error that TCJDBCServices met: its code, SQL state and message. The fields
 * are shared by all connections; a successful call clears them.
 */
class TCError
{
	public static long m_hResult = 0;
	public static String m_sqlState = "";
	public static String m_errorMsg = "";
}

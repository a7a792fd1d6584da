/**
 * The agent's keys. getCommKey encrypts packet bodies and the config file's agent name and
 * password; getLogCredKey makes the logon proof and encrypts the passwords in oratriggers.dat;
 * getChunkKey encrypts text chunks such as a trigger configuration's Oracle login; getOraParKey
 * (DES) and getOraParKey192 (3DES) encrypt variable values. Each call returns a new copy.
 */
class TCKeys
{
	public static byte[] getCommKey()
	{
		return "ora-agent/comm/7Qv2Lx9d".getBytes();
	}

	public static byte[] getLogCredKey()
	{
		return "ora-agent/logon/Hs4kPw8z".getBytes();
	}

	public static byte[] getChunkKey()
	{
		return "ora-agent/chunk/Bn6tRy3m".getBytes();
	}

	public static byte[] getOraParKey()
	{
		return new byte[] { 0x5a, 0x13, (byte)0xc7, 0x2e, (byte)0x91, 0x4b, (byte)0xe8, 0x36 };
	}

	public static byte[] getOraParKey192()
	{
		return new byte[] { 0x3c, (byte)0xa5, 0x17, (byte)0xd2, 0x68, (byte)0xf1, 0x0b, 0x4e,
							(byte)0x9d, 0x26, 0x73, (byte)0xb8, (byte)0xe4, 0x51, 0x0f, (byte)0xca,
							0x62, (byte)0x8b, 0x3d, (byte)0xf7, 0x14, (byte)0xa9, 0x5e, (byte)0xc0 };
	}
}

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The agent's event log: one line per entry (time, type, source, text, code in hex), appended to
 * the file that the config's event log line names. All threads share one instance.
 */
class TCEventLogServices
{
	public synchronized long init(TCAgentOraConfig config)
	{
		if ((config == null) || (config.m_elfName == null))
			return 0x80070057;
		try
		{
			m_writer = new FileWriter(config.m_elfName, true);
		}
		catch (IOException e)
		{
			return 0x0800200E;
		}
		return 0;
	}

	public synchronized void createLogEntry(String source, TCEVENTLOGTYPE type, String text, long hResult)
	{
		if (m_writer == null)
			return;
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\t" + type + "\t" + source + "\t"
			+ String.valueOf(text).replaceAll("[\r\n]+", " ") + "\t0x" + Long.toHexString(hResult & 0xFFFFFFFFL);
		try
		{
			m_writer.write(line + System.getProperty("line.separator"));
			m_writer.flush();
		}
		catch (IOException e)
		{
			TCSynchronizedOutput.display("TCEventLogServices: " + e.getMessage());
		}
	}

	public synchronized void shutdown()
	{
		try
		{
			if (m_writer != null)
				m_writer.close();
		}
		catch (IOException e)
		{
		}
		m_writer = null;
	}

	private FileWriter m_writer = null;
}

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: a working folder holding the sample config, and the agent started in it as its
 * own process, with the Oracle stand-in registered, as the README runs it.
 */
class AgentRun
{
	static final String BASE = System.getProperty("basedir");
	static final String CLASSPATH = BASE + "/target/classes" + File.pathSeparator + BASE + "/target/test-classes";

	final File m_dir;
	final List<String> m_output = Collections.synchronizedList(new ArrayList<String>());
	Process m_process;
	Thread m_pump;

	/** A new folder with the sample config pointed at these ports. */
	AgentRun(int serverPort, int agentPort) throws Exception
	{
		m_dir = Files.createTempDirectory("agent").toFile();
		new File(m_dir, "queue").mkdir();
		String config = new String(Files.readAllBytes(new File(BASE, "run/oraconfig.cfg").toPath()));
		config = config.replace("Port number 5540", "Port number " + serverPort).replace("Port number 5542", "Port number " + agentPort)
			.replace("QS Idle time 5000", "QS Idle time 300");
		Files.write(file("oraconfig.cfg").toPath(), config.getBytes());
	}

	File file(String name)
	{
		return new File(m_dir, name);
	}

	String read(String name) throws Exception
	{
		return new String(Files.readAllBytes(file(name).toPath()));
	}

	/** Starts TCOraAgent with these arguments; its output lines are gathered in m_output. */
	AgentRun start(String... args) throws Exception
	{
		m_output.clear();
		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + "/bin/java");
		command.add("-Djdbc.drivers=OracleStandInDriver");
		command.add("-Dfile.encoding=UTF-8");
		command.add("-Doracle.standin.file=" + BASE + "/stubs/oracle-example.sql");
		command.add("-cp");
		command.add(CLASSPATH);
		command.add("TCOraAgent");
		Collections.addAll(command, args);
		m_process = new ProcessBuilder(command).directory(m_dir).redirectErrorStream(true).start();
		final BufferedReader reader = new BufferedReader(new InputStreamReader(m_process.getInputStream()));
		m_pump = new Thread()
		{
			public void run()
			{
				try
				{
					for (String line; (line = reader.readLine()) != null;)
						m_output.add(line);
				}
				catch (Exception e)
				{
				}
			}
		};
		m_pump.setDaemon(true);
		m_pump.start();
		return this;
	}

	/** Runs the agent with these arguments to its end and returns its output. */
	String run(String... args) throws Exception
	{
		start(args).m_process.waitFor();
		m_pump.join(5000);
		return String.join("\n", m_output);
	}

	void stop() throws Exception
	{
		if (m_process != null)
		{
			m_process.destroy();
			m_process.waitFor();
		}
	}

	static int freePort() throws Exception
	{
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	static boolean waitFor(BooleanSupplier condition) throws Exception
	{
		for (int i = 0; i < 150; i++)
		{
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(100);
		}
		return condition.getAsBoolean();
	}

	/** Sends the lines to the listener and returns every line it answers until it closes. */
	static List<String> talk(int port, String... lines) throws Exception
	{
		Socket socket = new Socket("localhost", port);
		socket.setSoTimeout(20000);
		BufferedWriter out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
		for (String line : lines)
			out.write(line + "\r\n");
		out.flush();
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		List<String> answers = new ArrayList<String>();
		for (String line; (line = in.readLine()) != null;)
			answers.add(line);
		socket.close();
		return answers;
	}
}

/*
 * Talks to one installed, running agent over its listener socket in the line protocol that a
 * trigger or the designer uses, and checks the answers and the tasks TaskServerStandIn records.
 * The agent and server are set up once and shared, and tests may run in any order. So each test
 * reads m_queued from the size it had at its start. The tests that leave a cache file wait for it
 * to go or delete it, because two tests expect exactly one file in the queue folder. One test
 * closes the server and reopens it on the same port.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The listener of an installed, running agent, talked to through a socket as an Oracle trigger or
 * the designer would, with the task-server stand-in holding the example trigger configuration
 * (step 1, step version 1).
 */
class TCReqHandlerTest
{
	static TaskServerStandIn s_server;
	static int s_serverPort;
	static int s_port;
	static AgentRun s_agent;

	@BeforeAll
	static void startAgent() throws Exception
	{
		s_server = new TaskServerStandIn(AgentRun.BASE + "/stubs/triggers-example.txt");
		// Kept so the server can be reopened on the port the agent was installed against.
		s_serverPort = s_server.listen(0);
		s_port = AgentRun.freePort();
		s_agent = new AgentRun(s_serverPort, s_port);
		assertTrue(s_agent.run("-install").endsWith("successfull."), s_agent.m_output.toString());
		s_agent.start();
		assertTrue(AgentRun.waitFor(() -> s_agent.m_output.contains("TCOraAgent: start listening...")), s_agent.m_output.toString());
	}

	@AfterAll
	static void stopAgent() throws Exception
	{
		s_agent.stop();
		s_server.close();
	}

	// A PAR as the package bodies send it: the value's hex text, padded with '0', encrypted.
	static List<String> par(String name, String value, int encryption) throws Exception
	{
		return par(name, "S", value, encryption);
	}

	/**
	 * Worked example for EMPNO 7369 with encryption 1: the four UTF-8 bytes give hex 37333639,
	 * padded to the 16 characters 3733363900000000. Their ASCII bytes form two 8-byte DES blocks,
	 * as NoPadding needs whole blocks. The 16 encrypted bytes become 32 hex characters, so the
	 * header reads PAR EMPNO 32 S 1 4. Encryption 2 takes DESede with getOraParKey192 and the text
	 * 00000000 as IV; any other value takes DES with a zero IV.
	 */
	static List<String> par(String name, String type, String value, int encryption) throws Exception
	{
		byte[] bytes = value.getBytes("UTF-8");
		String hex = TCdebug.hexString(bytes, false).toUpperCase();
		while (hex.length() % 16 != 0)
			hex += "0";
		Cipher cipher = Cipher.getInstance(encryption == 2 ? "DESede/CBC/NoPadding" : "DES/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryption == 2 ? TCKeys.getOraParKey192() : TCKeys.getOraParKey(), encryption == 2 ? "DESede" : "DES"),
			new IvParameterSpec(encryption == 2 ? "00000000".getBytes() : new byte[8]));
		String data = TCdebug.hexString(cipher.doFinal(hex.getBytes()), false).toUpperCase();
		// The header gives the name, the data text's length, the type, the encryption and the
		// value's UTF-8 byte count (Zürich counts 7). A lone '.' ends the PAR.
		return Arrays.asList("PAR " + name + " " + data.length() + " " + type + " " + encryption + " " + bytes.length, data, ".");
	}

	/**
	 * Keeps the order of the parts and flattens PAR lists into plain lines; any other part type
	 * throws ClassCastException.
	 */
	static String[] lines(Object... parts)
	{
		List<String> lines = new ArrayList<String>();
		for (Object part : parts)
			if (part instanceof List)
				lines.addAll((List<String>) part);
			else
				lines.add((String) part);
		return lines.toArray(new String[0]);
	}

	/**
	 * The server may record the task after talk has returned, so this polls until entry before
	 * exists and returns it.
	 */
	String queued(int before) throws Exception
	{
		assertTrue(AgentRun.waitFor(() -> s_server.m_queued.size() > before), "nothing queued");
		return (String) s_server.m_queued.get(before);
	}

	@Test
	void hiVerAndBye() throws Exception
	{
		List<String> answers = AgentRun.talk(s_port, "HI Oracle 19.0", "VER", "BYE");
		assertEquals("OK", answers.get(0));
		assertTrue(answers.contains("java.version=" + System.getProperty("java.version")), answers.toString());
		assertEquals(".", answers.get(answers.size() - 1));
	}

	@Test
	void liTabAndCol() throws Exception
	{
		assertEquals("[OK, SCOTT,DEPT, SCOTT,EMP, ., EMPNO,NUMBER, ENAME,VARCHAR2, JOB,VARCHAR2, SAL,NUMBER, .]",
			AgentRun.talk(s_port, "LI localhost,ORCL,1521,scott,tiger,0", "TAB", "COL SCOTT,EMP", "BYE").toString());
		assertEquals("[Err 1017]", AgentRun.talk(s_port, "LI localhost,ORCL,1521,scott,lion,0", "TAB", "BYE").toString());
	}

	@Test
	void parAndRtQueueTheTaskWhenTheStepVersionMatches() throws Exception
	{
		int before = s_server.m_queued.size();
		// The seven OKs answer HI, the three PARs and the three RTs, and JOB's data spans two
		// lines before its '.'. RT 7 2 1 gets OK but queues nothing and leaves ENAME and JOB for
		// the next RT, which queues both. That RT clears them, so the last task holds only CLERK,
		// and the sleep shows that no third task follows.
		assertEquals("[OK, OK, OK, OK, OK, OK, OK]", AgentRun.talk(s_port, "HI Oracle", "PAR ENAME 10 S 0 5", "534D495448", ".",
			"PAR JOB 16 S 0 8", "53414C45", "534D414E", ".", "RT 7 2 1", "RT 7 1 1", "PAR JOB 10 S 0 5", "434C45524B", ".", "RT 7 1 1", "BYE").toString());
		assertTrue(queued(before).matches("queued task 7 for oraagent\\d+: ENAME=SMITH, JOB=SALESMAN"), queued(before));
		assertTrue(queued(before + 1).endsWith(": JOB=CLERK"), queued(before + 1));
		Thread.sleep(300);
		assertEquals(before + 2, s_server.m_queued.size());
	}

	@Test
	void parWithAnUnknownTypeClosesTheConnection() throws Exception
	{
		// Only HI is answered: after the PAR with type X the connection ends, so the data, the '.'
		// and the RT get no reply.
		assertEquals("[OK]", AgentRun.talk(s_port, "HI Oracle", "PAR ENAME 10 X 0 5", "534D495448", ".", "RT 7 1 1").toString());
	}

	@Test
	void encryptedVariablesArriveWithTheirExactValues() throws Exception
	{
		int before = s_server.m_queued.size();
		// A comma, an ampersand and a non-ASCII letter must come through the hex text, the padding
		// and both ciphers unchanged.
		assertEquals("[OK, OK, OK, OK]", AgentRun.talk(s_port, lines(par("FIRM", "Smith & Jones, Ltd.", 2), par("EMPNO", "7369", 1), par("CITY", "Z\u00fcrich", 2), "RT 7 1 1", "BYE")).toString());
		assertTrue(queued(before).endsWith(": FIRM=Smith & Jones, Ltd., EMPNO=7369, CITY=Z\u00fcrich"), queued(before));
	}

	@Test
	void aRequestCachedWhileTheServerIsDownIsQueuedOnceItIsUp() throws Exception
	{
		int before = s_server.m_queued.size();
		// With the server closed, the RT can't log on and answers Err plus a message line. The
		// request is kept as a single cache_*.tcc file, which the agent retries, logs as failing
		// and keeps.
		s_server.close();
		assertEquals("[OK, OK, Err, Can not login to the agent]",
			AgentRun.talk(s_port, lines("PAR ENAME 10 S 0 5", "414C4C454E", ".", par("CITY", "Dallas", 2), "RT 7 1 1", "BYE")).toString());
		File[] cached = s_agent.file("queue").listFiles();
		assertEquals(1, cached.length);
		assertTrue(cached[0].getName().matches("cache_.*\\.tcc"));
		assertTrue(AgentRun.waitFor(() -> readLog().contains("processList: Error processing cache file;" + cached[0].getName())));
		assertTrue(cached[0].exists());

		// Reopening the server on the same port lets the next retry queue the cached task with
		// both variables; the file is then removed.
		s_server.listen(s_serverPort);
		assertTrue(queued(before).endsWith(": ENAME=ALLEN, CITY=Dallas"), queued(before));
		assertTrue(AgentRun.waitFor(() -> !cached[0].exists()));
	}

	@Test
	void aCacheFileInThePackageBodiesFormIsQueued() throws Exception
	{
		int before = s_server.m_queued.size();
		File file = s_agent.file("queue/cache_body");
		// The file is written under a name without .tcc and renamed once complete, so it carries
		// the cache name only when whole. The B-type PAR reaches the server as raw bytes, which it
		// prints as 0x and their hex.
		java.nio.file.Files.write(file.toPath(), String.join("\n", lines(par("ENAME", "MARTIN", 2), par("DEPT", "Sales and Marketing, Z\u00fcrich office", 2), par("PHOTO", "B", "PHOTO-BYTES", 2), "RT 7 1 1", "")).getBytes());
		File cached = s_agent.file("queue/cache_body.tcc");
		assertTrue(file.renameTo(cached));
		assertTrue(queued(before).endsWith(": ENAME=MARTIN, DEPT=Sales and Marketing, Z\u00fcrich office, PHOTO=0x50484f544f2d4259544553"), queued(before));
		assertTrue(AgentRun.waitFor(() -> !cached.exists()));
	}

	@Test
	void anRtForAStepWithoutEntryIsRefusedAndLeftInTheQueue() throws Exception
	{
		// An RT whose third number names no trigger entry is refused, yet its request still lands
		// in the queue folder and fails each retry. It is deleted here so the other tests find the
		// folder empty.
		assertEquals("[Err, Can not get data from store entry]", AgentRun.talk(s_port, "RT 7 1 99").toString());
		File[] cached = s_agent.file("queue").listFiles();
		assertEquals(1, cached.length);
		assertTrue(AgentRun.waitFor(() -> readLog().contains("processList: Error processing cache file;" + cached[0].getName())));
		assertTrue(cached[0].delete());
	}

	static String readLog()
	{
		// The log may not exist or be readable yet; returning empty text keeps waitFor polling
		// instead of failing.
		try
		{
			return s_agent.read("oraagent.log");
		}
		catch (Exception e)
		{
			return "";
		}
	}
}

/*
 * Drives the agent through AgentRun in start, -install and -uninstall runs, and checks its output,
 * its log, the config it leaves and the entries TaskServerStandIn holds. Install is checked end to
 * end: the saved credentials must log on through TCLogonHelper, and the saved global entry must
 * hang under the store's root. Uninstall must then make that same logon fail.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * Start, -install and -uninstall of the agent, run in their own working folder against the
 * task-server stand-in.
 */
class TCOraAgentTest
{
	@Test
	void startsListensAndLogsItsShutdown() throws Exception
	{
		// Nothing listens on the first port, so the agent runs without a task server.
		int agentPort = AgentRun.freePort();
		AgentRun agent = new AgentRun(AgentRun.freePort(), agentPort).start();
		assertTrue(AgentRun.waitFor(() -> agent.m_output.contains("TCOraAgent: start listening...")), agent.m_output.toString());
		assertEquals("[OK]", AgentRun.talk(agentPort, "HI test", "BYE").toString());
		agent.stop();
		String log = agent.read("oraagent.log");
		assertTrue(log.contains("\tINFORMATION\tTCOraAgent\tThe Oracle Trigger Agent has started.\t0x0"), log);
		assertTrue(log.contains("The Oracle Trigger Agent has been shut down"), log);
		// Each log line must split into five tab-separated fields; split drops trailing empty
		// fields, so a line ending in a tab would count fewer.
		for (String line : log.split("\n"))
			assertEquals(5, line.split("\t").length, line);
	}

	@Test
	void aConfigWithoutEventLogPrintsTheReadFailure() throws Exception
	{
		AgentRun agent = new AgentRun(5540, 5542);
		// '.' does not cross line ends, so only each Event Log file line itself is removed.
		Files.write(agent.file("oraconfig.cfg").toPath(), agent.read("oraconfig.cfg").replaceAll("Event Log file.*\n", "").getBytes());
		String output = agent.run();
		// The int is appended in decimal, so the output must end in 134225924.
		assertTrue(output.endsWith("TCOraAgent::oraCS.read() failed hResult = " + 0x08002004), output);
		assertFalse(agent.file("oraagent.log").exists());
	}

	@Test
	void installSavesCredentialsThatLogOnAndUninstallForgetsThem() throws Exception
	{
		TaskServerStandIn server = new TaskServerStandIn(null);
		AgentRun agent = new AgentRun(server.listen(0), 5542);
		assertTrue(agent.run("-install", "INST7").endsWith("Agent Registration successfull."), agent.m_output.toString());

		TCAgentOraConfigServices services = new TCAgentOraConfigServices();
		services.init(agent.file("oraconfig.cfg").getPath());
		TCAgentOraConfig config = new TCAgentOraConfig();
		assertEquals(0, services.read(config));
		assertEquals(TCENTRYTYPE.ET_ACTIONPROVDATA.toInt(), config.m_eidAgent.getEntryType().toInt());
		TCClientConnectorServices connection = TCLogonHelper.connectServer(config, 1);
		assertNotNull(connection, "hResult " + TCLogonHelper.m_hResult);

		TCSTOREENTRY[] global = connection.OpenMultipleEntriesByGUID(TCSTORETYPE.STYP_CONFIG, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_GLOBAL);
		connection.close();
		// The root made by the server's constructor and the entry that install saved share the
		// global GUID; the saved entry's parent ID must be the root's ID.
		assertEquals(2, global.length);
		TCData data = global[1].getData();
		assertEquals("INST7", data.getTextChunk(TChunks.ORATRIGCT_INST));
		assertArrayEquals(config.m_eidAgent.getBytes(), data.getChunk(TChunks.ORATRIGCT_AEID));
		assertEquals(20000, data.getLongChunk(TChunks.ORATRIGCT_POLI));
		assertArrayEquals(global[0].getEntryID().getBytes(), global[1].getParentEntryID().getBytes());

		assertTrue(agent.run("-uninstall").endsWith("Agent unregistered successfully."), agent.m_output.toString());
		assertNull(TCLogonHelper.connectServer(config, 1));
		// No agent owns the entry ID any more, so the server answers E_NOTFOUND, which prints as
		// -2147024894.
		assertTrue(agent.run("-uninstall").endsWith("Agent Unregistration failure hResult = " + 0x80070002), agent.m_output.toString());
		server.close();
	}

	@Test
	void installWithoutTheServerLeavesTheConfig() throws Exception
	{
		AgentRun agent = new AgentRun(AgentRun.freePort(), 5542);
		String before = agent.read("oraconfig.cfg");
		// "successfull" is spelled as the agent prints it; a failed install must leave the config
		// unchanged.
		assertFalse(agent.run("-install").contains("successfull"));
		assertEquals(before, agent.read("oraconfig.cfg"));
	}

	@Test
	void aWrongPasswordIsRefusedAtLogon() throws Exception
	{
		TaskServerStandIn server = new TaskServerStandIn(null);
		TCAgentOraConfig config = new TCAgentOraConfig();
		config.m_tcServer = "localhost";
		config.m_tcPort = server.listen(0);
		TCClientConnectorServices connection = new TCClientConnectorServices(config.m_tcServer, config.m_tcPort);
		TCIWENTRYID id = new TCIWENTRYID();
		assertEquals(0, connection.RegisterAgent(TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG, "host", "INSTANCE01", id));
		config.m_agentName = ((TCRegisterAgentReplyPacket) connection.m_lastReceivedPacket).getUsernameStr();
		config.m_agentPass = "wrong";
		connection.close();
		assertNull(TCLogonHelper.connectServer(config, 1));
		// connectServer reports this code, not the E_ACCESSDENIED that the server puts in its
		// reply.
		assertEquals(0x08002023, TCLogonHelper.m_hResult);
		server.close();
	}
}

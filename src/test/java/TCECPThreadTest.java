import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Trigger synchronisation: the agent's TCECPThread, polling the task-server stand-in, against the
 * Oracle stand-in, while a designer saves trigger configurations.
 */
class TCECPThreadTest
{
	static final String SCRIPT = "CREATE OR REPLACE TRIGGER %s AFTER INSERT ON SCOTT.EMP FOR EACH ROW DECLARE n NUMBER; BEGIN %s END;";

	/**
	 * Builds every chunk TCEVENTCONFIG reads, plus a step chunk; the login is always scott and the
	 * second check value is always one more than the first.
	 */
	static TCData configuration(String trigger, String body, int crc, String password) throws Exception
	{
		TCData data = new TCData();
		data.AddChunk(TChunks.CT_NAME, "New employees");
		data.AddChunk(TChunks.ORATRIGCT_SCRIPT, String.format(SCRIPT, trigger, body));
		data.AddChunk(TChunks.ORATRIGCT_ORATRIGGERNAME, trigger);
		data.addEncTextChunk(TChunks.ORATRIGCT_LOGINNAME, "scott", TCKeys.getChunkKey());
		data.addEncTextChunk(TChunks.ORATRIGCT_PASSWORD, password, TCKeys.getChunkKey());
		data.AddChunk(TChunks.ORATRIGCT_CONNECTAS, 0);
		data.AddChunk(TChunks.ORATRIGCT_SID, "ORCL");
		data.AddChunk(TChunks.ORATRIGCT_ORAHOST, "localhost");
		data.AddChunk(TChunks.ORATRIGCT_ORAPORT, 1521);
		data.AddChunk(TChunks.ORATRIGCT_CRC1, crc);
		data.AddChunk(TChunks.ORATRIGCT_CRC2, crc + 1);
		data.AddChunk(TChunks.ORATRIGCT_ORATRIGGERSTEP, 1);
		return data;
	}

	static String[] fileTriggers() throws Exception
	{
		TCOraTriggersFileServices file = new TCOraTriggersFileServices();
		file.getTriggers();
		String[] names = new String[file.m_vecTriggers.size()];
		for (int i = 0; i < names.length; i++)
		{
			TCORAFILETRIGGERS trigger = (TCORAFILETRIGGERS) file.m_vecTriggers.get(i);
			// Gives user, trigger name, first check value and password per stored trigger, so the
			// password shows here as plain text even though the raw file doesn't contain it.
			names[i] = trigger.USER + "." + trigger.TRIGGER + "/" + trigger.CRC1 + "/" + trigger.PASS;
		}
		return names;
	}

	static long serving()
	{
		// Counts live threads whose stack contains a method named serve, which the test below uses
		// as the number of connections being handled.
		return Thread.getAllStackTraces().values().stream().filter(s -> Arrays.stream(s).anyMatch(f -> f.getMethodName().equals("serve"))).count();
	}

	@Test
	void createsReplacesAndDropsTriggersAsTheirConfigurationsChange() throws Exception
	{
		// Starts with no stored triggers, so the expected file lists hold only what this test
		// creates.
		new File("oratriggers.dat").delete();
		// listen(0) takes a free port and returns it, and the agent config is pointed at that
		// port.
		TaskServerStandIn server = new TaskServerStandIn(null);
		TCAgentOraConfig config = new TCAgentOraConfig();
		config.m_tcServer = "localhost";
		config.m_tcPort = server.listen(0);
		config.m_pollingInterval = 200;
		config.m_agentPort = 5542;
		config.m_elfName = "ecp.log";
		new File(config.m_elfName).delete();
		TCClientConnectorServices designer = new TCClientConnectorServices(config.m_tcServer, config.m_tcPort);
		config.m_eidAgent = new TCIWENTRYID();
		assertEquals(0, designer.RegisterAgent(TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG, "host", "INSTANCE01", config.m_eidAgent));
		// The agent logs on with the user name and password that the registration reply hands out.
		config.m_agentName = ((TCRegisterAgentReplyPacket) designer.m_lastReceivedPacket).getUsernameStr();
		config.m_agentPass = ((TCRegisterAgentReplyPacket) designer.m_lastReceivedPacket).getPasswordStr();
		TCIWENTRYID entry = new TCIWENTRYID();
		assertEquals(0, designer.CreateEntry(TCSTORETYPE.STYP_CONFIG, TCENTRYTYPE.ET_TRIGGERENTRY, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG, entry));
		assertEquals(0, designer.SaveEntry(TCSTORETYPE.STYP_CONFIG, entry, new TCIWENTRYID(), 0, configuration("emp_new", "NULL;", 11, "tiger")));
		// a trigger configuration that lacks its chunks: it is skipped, and orphaned triggers are still dropped
		TCIWENTRYID broken = new TCIWENTRYID();
		assertEquals(0, designer.CreateEntry(TCSTORETYPE.STYP_CONFIG, TCENTRYTYPE.ET_TRIGGERENTRY, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG, broken));
		TCData name = new TCData();
		name.AddChunk(TChunks.CT_NAME, "Unfinished");
		assertEquals(0, designer.SaveEntry(TCSTORETYPE.STYP_CONFIG, broken, new TCIWENTRYID(), 0, name));
		// Saving to an empty entry ID is refused with 0x80070002, so only the two created trigger
		// entries exist.
		assertEquals(0x80070002, designer.SaveEntry(TCSTORETYPE.STYP_CONFIG, new TCIWENTRYID(), new TCIWENTRYID(), 0, name));

		TCIWENTRYID global = new TCIWENTRYID();
		assertEquals(0, designer.CreateEntry(TCSTORETYPE.STYP_CONFIG, TCENTRYTYPE.ET_ACTIONPROVDATA, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_GLOBAL, global));
		TCData settings = new TCData();
		// The global entry names this agent by its entry ID and carries a polling interval of 150,
		// which replaces the 200 set above, as the later wait on m_pollingInterval checks.
		settings.AddChunk(TChunks.ORATRIGCT_AEID, config.m_eidAgent.getBytes());
		settings.AddChunk(TChunks.ORATRIGCT_POLI, 150);
		assertEquals(0, designer.SaveEntry(TCSTORETYPE.STYP_CONFIG, global, new TCIWENTRYID(), 0, settings));

		TCEventLogServices log = new TCEventLogServices();
		assertEquals(0, log.init(config));
		TCECPThread thread = new TCECPThread();
		assertEquals(0, thread.init(config, log));
		// A daemon thread can't keep the test JVM alive after the test ends.
		thread.setDaemon(true);
		thread.start();

		TCJDBCServices oracle = new TCJDBCServices();
		assertEquals(0, oracle.init("localhost", 1521, "ORCL", "scott", "tiger", 0));
		// Only the part of the script after the trigger header is stored as the trigger's body.
		assertTrue(AgentRun.waitFor(() -> "DECLARE n NUMBER; BEGIN NULL; END;".equals(oracle.getTriggerCode("EMP_NEW"))));
		assertTrue(oracle.triggerExists("EMP_NEW", "SCOTT"));
		assertTrue(AgentRun.waitFor(() -> config.m_pollingInterval == 150));
		assertTrue(AgentRun.waitFor(() -> { try { return "[scott.emp_new/11/tiger]".equals(Arrays.toString(fileTriggers())); } catch (Exception e) { return false; } }));
		assertFalse(new String(Files.readAllBytes(new File("oratriggers.dat").toPath())).contains("tiger"));

		// A new body with a new check value makes the thread replace the trigger and update the
		// file entry to 12.
		assertEquals(0, designer.SaveEntry(TCSTORETYPE.STYP_CONFIG, entry, new TCIWENTRYID(), 0, configuration("emp_new", "n := 1;", 12, "tiger")));
		assertTrue(AgentRun.waitFor(() -> "DECLARE n NUMBER; BEGIN n := 1; END;".equals(oracle.getTriggerCode("EMP_NEW"))));
		assertTrue(AgentRun.waitFor(() -> { try { return "[scott.emp_new/12/tiger]".equals(Arrays.toString(fileTriggers())); } catch (Exception e) { return false; } }));

		// A new trigger name makes the thread drop the old trigger and create the new one, leaving
		// a single file entry.
		assertEquals(0, designer.SaveEntry(TCSTORETYPE.STYP_CONFIG, entry, new TCIWENTRYID(), 0, configuration("emp_hired", "n := 2;", 13, "tiger")));
		assertTrue(AgentRun.waitFor(() -> !oracle.triggerExists("EMP_NEW", "SCOTT")));
		assertTrue(oracle.triggerExists("EMP_HIRED", "SCOTT"));
		assertTrue(AgentRun.waitFor(() -> { try { return "[scott.emp_hired/13/tiger]".equals(Arrays.toString(fileTriggers())); } catch (Exception e) { return false; } }));

		assertEquals(0, designer.SaveEntry(TCSTORETYPE.STYP_CONFIG, entry, new TCIWENTRYID(), 0, configuration("emp_hired", "n := 3;", 14, "lion")));
		assertTrue(AgentRun.waitFor(() -> { try { return new String(Files.readAllBytes(new File("ecp.log").toPath())).contains("processEntries.jdbc.init() failed.\t0x3f9"); } catch (Exception e) { return false; } }));
		assertTrue(thread.isAlive());
		// each failed poll closes its connection to the task server: only the designer's and at most one poll's stay open
		Thread.sleep(1500);
		assertTrue(serving() <= 2, serving() + " connections served");
		assertFalse(new String(Files.readAllBytes(new File("ecp.log").toPath())).contains("installPackage"), "the 3DES body was not installed");
		// The failed logon changed nothing in Oracle, so the trigger keeps the body from the
		// previous save.
		assertEquals("DECLARE n NUMBER; BEGIN n := 2; END;", oracle.getTriggerCode("EMP_HIRED"));
		designer.close();
		oracle.disconnect();
	}
}

/*
 * Checks that the config services read back what they write while keeping the agent password out
 * of the file's plain text. It also checks that the ala1 tool turns a SQL file into quoted string
 * literals.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;

class TCAgentOraConfigServicesTest
{
	@Test
	void readGivesBackWhatWriteWroteAndRefusesAnUnknownLine() throws Exception
	{
		// Works on a copy in the working folder, so the sample config stays untouched and read
		// starts from known content.
		File file = new File("roundtrip.cfg");
		Files.copy(new File(AgentRun.BASE, "run/oraconfig.cfg").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		TCAgentOraConfigServices services = new TCAgentOraConfigServices();
		services.init(file.getName());
		TCAgentOraConfig config = new TCAgentOraConfig();
		assertEquals(0, services.read(config));
		config.m_eidAgent = new TCIWENTRYID(TCENTRYTYPE.ET_ACTIONPROVDATA, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG, 9);
		config.m_agentName = "oraagent9";
		config.m_agentPass = "s3cret";
		assertEquals(0, services.write(config));
		assertFalse(new String(Files.readAllBytes(file.toPath())).contains("s3cret"));

		TCAgentOraConfig read = new TCAgentOraConfig();
		assertEquals(0, services.read(read));
		assertArrayEquals(config.m_eidAgent.getBytes(), read.m_eidAgent.getBytes());
		// Fields not set above keep the sample config's values, and the password comes back as it
		// was set.
		assertEquals("oraagent9 s3cret localhost 5540 5542 queue 5000 oraagent.log 1 .",
			read.m_agentName + " " + read.m_agentPass + " " + read.m_tcServer + " " + read.m_tcPort + " " + read.m_agentPort + " "
			+ read.m_queueFolder + " " + read.m_queueIdle + " " + read.m_elfName + " " + read.m_useQueuing + " " + read.m_agentFolder);

		// a configuration without password or queue folder, which read allows, is written too
		read.m_agentPass = null;
		read.m_queueFolder = null;
		assertEquals(0, services.write(read));
		assertEquals(0, services.read(config = new TCAgentOraConfig()));
		assertNull(config.m_agentPass);
		assertEquals("oraagent9", config.m_agentName);

		// One appended line that read doesn't know makes it return 0x80070057 instead of 0.
		Files.write(file.toPath(), "\nQueue size 7".getBytes(), java.nio.file.StandardOpenOption.APPEND);
		assertEquals(0x80070057, services.read(new TCAgentOraConfig()));
	}

	@Test
	void ala1WritesEachSqlLineAsAQuotedLiteral() throws Exception
	{
		File sql = new File("packagebodyW.sql");
		Files.write(sql.toPath(), "CREATE OR REPLACE PACKAGE BODY X AS\nEND X;\n".getBytes());
		ala1.main(new String[0]);
		// Each input line becomes a quoted literal ending in an escaped newline, followed by a
		// plus sign and CRLF; the last line is treated the same way.
		assertEquals("\"CREATE OR REPLACE PACKAGE BODY X AS\\n\"+\r\n\"END X;\\n\"+\r\n", new String(Files.readAllBytes(new File("packagebodyW.sql.net").toPath())));
	}
}

/**
 * Plain holder for agent settings, filled by TCAgentOraConfigServices.read and saved by write,
 * with no checks of its own.
 */
class TCAgentOraConfig {
	public TCIWENTRYID m_eidAgent;
	public String m_agentFolder;
	public String m_tcServer;
	public int m_tcPort;
	public String m_agentName;
	public String m_agentPass;
	public int m_agentPort;
	public int m_useQueuing;
	public int m_queueIdle;
	public String m_elfName;
	public String m_queueFolder;
	public int m_pollingInterval; 
}

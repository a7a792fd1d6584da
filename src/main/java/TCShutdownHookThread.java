/**
 * Shuts down the agent's services when run, using the references handed over by init. It prints a
 * notice and writes a closing log entry. It then calls shutdown on the event-log service, the
 * config thread and the queue thread in that order, skipping any that is null.
 */
class TCShutdownHookThread extends Thread
{	
	private TCOraAgent m_oraAgentThread = null;
	/**
	 * Static, so a later init call on any instance replaces these values for every instance.
	 */
	private static TCECPThread m_eventConfigThread = null;
	private static TCQueueThread m_queueThread = null;
	private static TCEventLogServices m_eventLogServices = null;

	public void init(TCOraAgent oraAgentThread, TCECPThread eventConfigThread, TCQueueThread queueThread,
			TCEventLogServices eventLogServices)
	{
		m_oraAgentThread = oraAgentThread;
		m_eventConfigThread = eventConfigThread;
		m_queueThread = queueThread;
		m_eventLogServices = eventLogServices;
	}

	public void run()
	{
		TCSynchronizedOutput.display("TCOraAgent is shutting down...");
		
        if(m_eventLogServices != null)
        {
            m_eventLogServices.createLogEntry(TCOraAgent.getAgentName(), TCEVENTLOGTYPE.LT_INFORMATION, "The Oracle Trigger Agent has been shut down", 0L);
	    		m_eventLogServices.shutdown();       
        }	    
        if(m_eventConfigThread != null)
        		m_eventConfigThread.shutdown();
      
        if(m_queueThread != null)
        		m_queueThread.shutdown();

	}	
}

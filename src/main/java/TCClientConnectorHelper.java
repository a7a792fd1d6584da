class TCClientConnectorHelper
{
	public static long m_intResult = 0;

	
	/**
	 * Get step version of task.
	 * 
	 * @param seq			sequence number of the config entry.
	 * @param config		agent configuration.
	 * 
	 * @return				the logon result or an error code; the step is stored in m_intResult
	 */
	public static long getStepVer(int seq, TCAgentOraConfig config)
	{
		TCClientConnectorServices services = null;
		long l_result = 0;
		TCIWENTRYID l_config = null;
		
		
		l_config = new TCIWENTRYID(TCENTRYTYPE.ET_TRIGGERENTRY, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG, seq);
		
		// step 1. logon as agent
		try 
		{
			services = new TCClientConnectorServices(config.m_tcServer, config.m_tcPort);
	
			l_result = services.LogonNamed(config.m_agentName, config.m_agentPass);
	
			if (l_result != 0) {
				if (services != null) {
					services.close();
				}
				
				return l_result;
			}
		}
		catch (Exception e)
		{
			if (services != null) {
				services.close();
			}

			return 134225931L;
		}
		
		// step 3. get entry
		TCSTOREENTRY l_entry = null;
		
		try
		{
			TCSTOREENTRY l_entrys[] = services.OpenMultipleEntriesByGUID(TCSTORETYPE.STYP_CONFIG, l_config.getGUID());
	
			if (l_entrys == null)
			{
				long l_hResult = services.m_hResult;
				
				if (services != null) {
					services.close();
				}
				
				services = null;
			
				return l_hResult;
			}
		
			for (int i = 0; i < l_entrys.length; i++)
			{
				if (l_entrys[i].getEntryID().getSeq() == l_config.getSeq())
				{
					l_entry = l_entrys[i];
					
					break;
				}
			}
		}
		catch (Exception e)
		{
			if (services != null) {
				services.close();
			}
			
			return 134225931L;
		}

		// step 4. verify task data, settings
		TCData l_data = null;
		try
		{
			l_data = (l_entry == null) ? null : l_entry.getData();
		}
		catch (TCNullParameterException e)
		{
			if (services != null) {
				services.close();
			}
			
			return -2147418113L;
		}
	
		if (l_data == null)
		{
			if (services != null) {
				services.close();
			}
			
			return -2147418113L;
		}
	
	
		try
		{
			int l_intStep = 0;
			l_intStep = l_data.getIntChunk(TChunks.ORATRIGCT_ORATRIGGERSTEP);
	
			m_intResult = l_intStep;
		}
		catch (Exception e)
		{
			if (services != null) {
				services.close();
			}
			
			return -2147418113L;
		}
		
		services.close();
		
		return l_result;
	}
	
	
	
}

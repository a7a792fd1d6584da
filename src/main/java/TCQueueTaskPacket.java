class TCQueueTaskPacket extends TCPacket {
	/**
	 * Indicates the length of the packet after the main section,
	 * without the variables.
	 */	
	private int m_length = 236;
	/**
	 * Indicates the command code of the packet.
	 */
	private static final int m_command = 0x68;

	private void initialize(	TCIWENTRYID agentEntryID, 
								TCIWENTRYID taskEntryID, 
								TCVariables vars)
		throws 
			TCUnexpectedException, 
			TCBufferTooSmallException,
			InterruptedException {

		int varLen=0;
		if( vars!=null ) 
			varLen = (int)vars.getTotalLength();
		
		// Create the buffer and initlaize the main header
		m_header = new byte[m_lengthMain+m_length+varLen];
		initializeMain(m_command);
		
		/**
		 * Get the length of the TASKINFO structure.
		 */
		byte[] int32 = TCUtils.int322bytes(56+varLen);
		TCUtils.copy(m_header, int32, 0, 190, int32.length);
		/**
		 * The first entry ID.
		 */
		TCUtils.copy(m_header, agentEntryID.getBytes(), 0, 194, agentEntryID.getBytes().length);
		/**
		 * The second entry ID.
		 */
		TCUtils.copy(m_header, taskEntryID.getBytes(), 0, 194+24, taskEntryID.getBytes().length);
		if( vars!=null ) {
			// Initialize number of variables
			int32 = TCUtils.int322bytes(vars.getCount());
			// The count goes at 242 and the variable data from 246. Without variables both stay
			// zero.
			TCUtils.copy(m_header, int32, 0, 242, int32.length);
			// Copy the variables data
			TCUtils.copy(m_header, vars.getHeader(), 0, 246, vars.getHeader().length);
		}
	}
	
	public TCQueueTaskPacket(	TCIWENTRYID agentEntryID, 
								TCIWENTRYID taskEntryID, 
								TCVariables vars)
		throws 
			TCUnexpectedException, 
			TCBufferTooSmallException,
			InterruptedException {
		initialize(agentEntryID,taskEntryID,vars);
	}
}

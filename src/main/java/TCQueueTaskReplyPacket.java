class TCQueueTaskReplyPacket extends TCReplyPacket {
	/**
	 * Indicates the command code of the packet.
	 */
	private static final int m_command = 0x68;
	/**
	 * Returns the TCReplyPacket specific command ID.
	 * 
	 * <p>The derived class TCQueueTaskReplyPacket
	 * represents the QUEUETASK reply packet.
	 * </p>
	 */
	public int getCommandID() {
		// Uses the same command code 0x68 as TCQueueTaskPacket.
		return m_command;
	}
}

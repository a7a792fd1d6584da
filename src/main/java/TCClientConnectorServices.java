/*
 * Wraps one socket connection to a server and exposes each server request as a method. Every
 * request method builds a request packet, records it, sends it, reads the answer into a fresh
 * reply packet of the matching type, records that too, and returns the reply's result code or
 * data. The socket is opened in the constructor and released by close, so one instance serves one
 * session. FindFirstByParentCTX returns a context handle that FindNextCTX and CloseCTXHandle take
 * as input. m_hResult is written only by QueueTask, OpenMultipleEntriesByGUID,
 * FindFirstByParentCTX and FindNextCTX, so after any other call it still holds an earlier value.
 */
import java.io.IOException;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class TCClientConnectorServices
{
	
	
	/**
	 * Opened by the constructor and set to null only after a successful Close; every request
	 * method dereferences it, so none of them can be called after close.
	 */
	private TCSocket m_socket;
	/**
	 * For OpenMultipleEntriesByGUID and FindFirstByParentCTX, whose return values are not the
	 * result code, this field and m_lastReceivedPacket are the only places the reply's result code
	 * can be read.
	 */
	public long m_hResult;
	/**
	 * Updated only after a reply has been read, so if receivePacket throws it still holds the
	 * previous exchange's reply.
	 */
	public TCReplyPacket m_lastReceivedPacket;
	/**
	 * Recorded before sending, so it names the request even when the send or the receive throws.
	 */
	private TCPacket m_lastSendPacket;
	/**
	 * Set by LogonNamed from the logon reply.
	 */
	private TCIWENTRYID m_eidUser;
	
	/**
	 * Opening the socket can throw UnknownHostException or IOException, and in that case no
	 * instance exists that would need closing.
	 */
	TCClientConnectorServices (String szServer, int nPort) throws UnknownHostException, IOException
	{
		m_socket = new TCSocket(szServer, nPort);
	}
	
	
	/**
	 * Sends a register-agent request for the given controller type, name and serial, and returns
	 * the reply's result code without touching m_hResult.
	 */
	public long RegisterAgent (TCGUID idAgentControllerType, String szAgentName, String szAgentSerial, TCIWENTRYID eidOut) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCUnexpectedException, TCBufferTooSmallException, TCNullParameterException, IOException, TCInvalidPacketException, TCEntryDataException
	{
		TCRegisterAgentPacket pkt 	= new TCRegisterAgentPacket(idAgentControllerType, szAgentName, szAgentSerial);
		TCRegisterAgentReplyPacket replyPkt 	= new TCRegisterAgentReplyPacket();

		setLastSPacket(pkt);

		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt , true);
		
		setLastRPacket(replyPkt);
		
		// eidOut is an output parameter and must be non-null: its content is replaced with the
		// entry ID bytes from the reply, with no check of the result code first.
		eidOut.attach(replyPkt.getEntryID().getBytes());
		
		return replyPkt.gethResult();
	}
	
	/**
	 * Sends the unregister request for eidAgent and returns the reply's result code directly.
	 */
	public long UnregisterAgent (TCIWENTRYID eidAgent) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCUnexpectedException, TCBufferTooSmallException, TCNullParameterException, IOException, TCInvalidPacketException
	{
		TCUnregisterAgentPacket pkt 	= new TCUnregisterAgentPacket(eidAgent);
		TCUnregisterAgentReplyPacket replyPkt 	= new TCUnregisterAgentReplyPacket();
		
		setLastSPacket(pkt);

		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt , true);
		
		setLastRPacket(replyPkt);
		
		return replyPkt.gethResult();
	}
	
	
	private void setLastSPacket(TCPacket tcPacket)
	{
		m_lastSendPacket = tcPacket;
	}
	
	private void setLastRPacket(TCReplyPacket tcPacket)
	{
		m_lastReceivedPacket = tcPacket;
	}
	
	
	
	
	
	public long LogonNamed (String szLogin, String szPassword) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException, TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException, IOException, TCInvalidPacketException, TCEntryDataException
	{
		TCPacket pkt = null;

		pkt = new TCLogonNamed2Packet(szLogin, szPassword, 190);
		
		TCLogonNamed2ReplyPacket replyPkt 	= new TCLogonNamed2ReplyPacket();
		
		setLastSPacket(pkt);

		// The logon exchange passes false as the send and receive flag, whereas every other
		// request in this class passes true.
		m_socket.sendPacket(pkt, false);
		
		m_socket.receivePacket(replyPkt , false);
		
		// Stored before the result code is returned, so m_eidUser is set even when the logon
		// result signals failure.
		m_eidUser = replyPkt.getUserEntryID();
		
		setLastRPacket(replyPkt);
		
		return replyPkt.gethResult();	
	}
	
	
	/**
	 * The serial becomes the sequence of an ET_TASK entry ID, and a new empty TCIWENTRYID goes in
	 * as idHandles. pAdditionalVariables is handed to the packet as given.
	 */
	public long QueueTask (int nTaskSerial, TCVariables pAdditionalVariables) throws TCUnexpectedException, TCBufferTooSmallException, InterruptedException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, IOException, TCNullParameterException, TCInvalidPacketException
	{
		TCIWENTRYID eidTaskController 	= new TCIWENTRYID(TCENTRYTYPE.ET_TASK, TCGUIDENTRYTYPE.ETGUID_TASK, nTaskSerial);
		TCIWENTRYID idHandles 			= new TCIWENTRYID();
		TCQueueTaskPacket pkt 			= new TCQueueTaskPacket(eidTaskController, idHandles, pAdditionalVariables);
		TCQueueTaskReplyPacket replyPkt = new TCQueueTaskReplyPacket();
		
		setLastSPacket(pkt);
		
		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt, true);
		
		setLastRPacket(replyPkt);
		
		// Kept in m_hResult as well as returned.
		m_hResult = replyPkt.gethResult();
		
		return m_hResult;	
	}
	
	/**
	 * Creates an entry of the given store type, entry type and GUID. eidParent is overwritten with
	 * the entry ID taken from the reply.
	 */
	public long CreateEntry (TCSTORETYPE idStoreType, TCENTRYTYPE idEntryType, TCGUID idGUID, TCIWENTRYID eidParent) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, IOException, TCNullParameterException, TCInvalidPacketException, TCEntryDataException
	{
		TCCreateEntryPacket pkt = new TCCreateEntryPacket(idStoreType, idEntryType, idGUID);
		TCCreateEntryReplyPacket replyPkt 	= new TCCreateEntryReplyPacket();
		
		setLastSPacket(pkt);
		
		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt, true);
		
		setLastRPacket(replyPkt);
		
		eidParent.attach(replyPkt.getEntryID().getBytes()); 
		
		return replyPkt.gethResult();	
	}
	
	/**
	 * Sends entry ID, parent ID, modification step and data in one request; only the reply's
	 * result code is read back.
	 */
	public long SaveEntry (TCSTORETYPE idStoreType, TCIWENTRYID eidEntry, TCIWENTRYID eidParent, int nModificationStep, TCData pItemData) throws InterruptedException, TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, IOException, TCNullParameterException, TCInvalidPacketException
	{
		TCSaveEntryPacket pkt = new TCSaveEntryPacket(idStoreType, eidEntry, eidParent, nModificationStep, pItemData);
		TCSaveEntryReplyPacket replyPkt 	= new TCSaveEntryReplyPacket();
		
		setLastSPacket(pkt);
		
		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt, true);
		
		setLastRPacket(replyPkt);
		
		return replyPkt.gethResult();	
	}
	
	/**
	 * Fills pOutEntry with the caller's eidEntryID together with the parent ID and data taken from
	 * the reply.
	 */
	public long OpenEntry (TCSTORETYPE idStoreType, TCIWENTRYID eidEntryID, TCSTOREENTRY pOutEntry) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCUnexpectedException, TCBufferTooSmallException, TCNullParameterException, IOException, TCInvalidPacketException, TCEntryDataException
	{ 
		TCOpenEntryPacket pkt = new TCOpenEntryPacket(idStoreType, eidEntryID);
		TCOpenEntryReplyPacket replyPkt 	= new TCOpenEntryReplyPacket();
		
		setLastSPacket(pkt);
		
		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt, true);
		
		setLastRPacket(replyPkt);
		
		pOutEntry.attach(eidEntryID, replyPkt.getParentEntryID(), replyPkt.getData());
		
		return replyPkt.gethResult();
	}
	
	/**
	 * Returns each entry of idStoreType that carries idGUID, or null when the reply count is zero
	 * or less. The result code goes only to m_hResult, so a caller must check both. For a count of
	 * 3, the array holds getItem(0), getItem(1) and getItem(2).
	 */
	public TCSTOREENTRY[] OpenMultipleEntriesByGUID (TCSTORETYPE idStoreType, TCGUID idGUID) throws TCInvalidParameterException, TCUnexpectedException, TCBufferTooSmallException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, IOException, TCNullParameterException, TCInvalidPacketException 
	{ 
		TCOpenMultipleEntriesByGUIDPacket pkt = new TCOpenMultipleEntriesByGUIDPacket(idStoreType, idGUID);
		TCOpenMultipleEntriesByGUIDReplyPacket replyPkt 	= new TCOpenMultipleEntriesByGUIDReplyPacket();
		
		setLastSPacket(pkt);
		
		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt, true);
		
		TCSTOREENTRY[] arItems;
		
		int nCount = (int)replyPkt.getCount();
		
		if (nCount > 0) 
		{
			arItems = new TCSTOREENTRY[nCount];
		} 
		else 
			arItems = null;
		   
		for (int i = 0; i < nCount; i++)
			arItems[i] = replyPkt.getItem(i);
			
		setLastRPacket(replyPkt);
		
		m_hResult = replyPkt.gethResult();
		
		return arItems;
	}
	
	
	/**
	 * Starts a search under eidParentContextID, filtered by entry type and GUID. The first match
	 * fills pOutEntry, the result code goes to m_hResult, and the returned context handle feeds
	 * FindNextCTX and CloseCTXHandle.
	 */
	public long FindFirstByParentCTX (TCSTORETYPE idStoreType, TCIWENTRYID eidParentContextID, TCENTRYTYPE id_entry_filter, TCGUID idGUIDSourceFilter, TCSTOREENTRY pOutEntry) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, IOException, TCNullParameterException, TCInvalidPacketException, TCEntryDataException
	{
		TCFindFirstByParentCTXPacket pkt = new TCFindFirstByParentCTXPacket(idStoreType, eidParentContextID, id_entry_filter, idGUIDSourceFilter);
		TCFindFirstByParentCTXReplyPacket replyPkt 	= new TCFindFirstByParentCTXReplyPacket();
		
		setLastSPacket(pkt);
		
		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt, true);
		
		setLastRPacket(replyPkt);
		
		// pOutEntry is filled before the result code is stored, so on a failed search it holds
		// whatever the reply carried.
		pOutEntry.attach(replyPkt.getEntryID(), eidParentContextID, replyPkt.getData());
		
		m_hResult = replyPkt.gethResult();
		
		return replyPkt.getContextHandle();
	}
	
	
	/**
	 * Only the store type and idContextHandle go into the request. eidParentContextID is never
	 * sent and is only attached to pOutEntry as its parent.
	 */
	public long FindNextCTX (TCSTORETYPE idStoreType, TCIWENTRYID eidParentContextID, TCSTOREENTRY pOutEntry, long idContextHandle) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, IOException, TCNullParameterException, TCInvalidPacketException, TCEntryDataException
	{
		TCFindNextCTXPacket pkt = new TCFindNextCTXPacket(idStoreType, idContextHandle);
		TCFindNextCTXReplyPacket replyPkt 	= new TCFindNextCTXReplyPacket();
		
		setLastSPacket(pkt);
		
		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt, true);
		
		setLastRPacket(replyPkt);
		
		pOutEntry.attach(replyPkt.getEntryID(), eidParentContextID, replyPkt.getData());
		
		m_hResult = replyPkt.gethResult();
		
		return m_hResult;
	}
	
	
	/**
	 * Releases the search context named by idContextHandle and returns the result directly;
	 * m_hResult keeps its earlier value.
	 */
	public long CloseCTXHandle (TCSTORETYPE idStoreType, long idContextHandle) throws TCUnexpectedException, TCBufferTooSmallException, TCInvalidParameterException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, IOException, TCNullParameterException, TCInvalidPacketException
	{
		TCCloseCTXPacket pkt 			= new TCCloseCTXPacket(idStoreType, idContextHandle);
		TCCloseCTXReplyPacket replyPkt 	= new TCCloseCTXReplyPacket();
		
		setLastSPacket(pkt);
		
		m_socket.sendPacket(pkt, true);
		
		m_socket.receivePacket(replyPkt, true);
		
		setLastRPacket(replyPkt);
		
		return replyPkt.gethResult();
	}
	
	
	
	/**
	 * A second call after a successful close does nothing. An IOException from Close is swallowed
	 * and leaves m_socket set, so a later close tries again.
	 */
	public void close()
	{
		if (m_socket != null) {
		
			try {
				m_socket.Close();
				m_socket = null;
			} catch (IOException e) {
		
			}
		}
	}
}

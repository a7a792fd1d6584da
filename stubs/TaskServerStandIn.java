/*
 * STAND-IN for the task server, which can't be had here: a small working replacement that speaks
 * the agent's packet protocol (TCSocket, TCPacket, TC*Packet) with an in-memory store of entries.
 * It registers and unregisters agents, logs them on, creates, saves and finds entries, and queues
 * tasks by printing each one with its variables. An optional triggers file plays the designer's
 * part: each block of "TAG value" lines becomes a trigger entry.
 *
 *   java -cp target/test-classes:target/classes TaskServerStandIn PORT [TRIGGERS-FILE]
 */
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Vector;

public class TaskServerStandIn
{
	private static final int E_FAIL = 0x80004005;
	private static final int E_ACCESSDENIED = 0x80070005;
	private static final int E_NOTFOUND = 0x80070002;

	/** One line per queued task, as printed. */
	public final Vector m_queued = new Vector();

	private ServerSocket m_server;
	private final Vector m_entries = new Vector();		// TCSTOREENTRY
	private final Hashtable m_agents = new Hashtable();	// user name -> Object[]{password, computer, instance, TCIWENTRYID}
	private final Hashtable m_contexts = new Hashtable();	// context handle -> entry ID
	private int m_nextHandle = 1;
	private int m_nextSession = 1;

	public TaskServerStandIn(String triggersFile) throws Exception
	{
		addEntry(TCENTRYTYPE.ET_APDROOT, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_GLOBAL, null);
		if (triggersFile != null)
			loadTriggers(triggersFile);
	}

	public static void main(String[] args) throws Exception
	{
		TaskServerStandIn server = new TaskServerStandIn(args.length > 1 ? args[1] : null);
		System.out.println("task server stand-in listening on port " + server.listen(Integer.parseInt(args[0])));
		Thread.sleep(Long.MAX_VALUE);
	}

	/**
	 * Accepts connections on the port (0: any free one) until close; the store outlives it, so
	 * the server can go down and come up again. Returns the port.
	 */
	public int listen(int port) throws IOException
	{
		final ServerSocket server = new ServerSocket(port);
		m_server = server;
		Thread acceptor = new Thread("TaskServerStandIn")
		{
			public void run()
			{
				while (!server.isClosed())
				{
					try
					{
						final Socket socket = server.accept();
						new Thread() { public void run() { serve(socket); } }.start();
					}
					catch (IOException e)
					{
					}
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
		return server.getLocalPort();
	}

	public void close() throws IOException
	{
		m_server.close();
	}

	// Reads packets until the client closes; the logon (0x201) comes and goes plain.
	private void serve(Socket socket)
	{
		String[] session = new String[1];
		try
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			while (true)
			{
				byte[] packet = new byte[14];
				in.readFully(packet);
				int command = (int) TCUtils.bytes2int32(packet, 4);
				byte[] body = new byte[(int) TCUtils.bytes2int32(packet, 10)];
				in.readFully(body);
				boolean encrypted = command != TCLogonNamed2Packet.m_command;
				if (encrypted && (body.length > 0))
					body = TCCrypto.DecryptDataBlock(body, TCKeys.getCommKey());
				byte[] whole = new byte[14 + body.length];
				TCUtils.copy(whole, packet, 0, 0, 14);
				TCUtils.copy(whole, body, 0, 14, body.length);
				byte[] reply;
				synchronized (this)
				{
					reply = handle(command, whole, session);
				}
				TCPacket replyPacket = new TCPacket() {};
				replyPacket.m_header = new byte[14 + reply.length];
				replyPacket.initializeMain(command);
				TCUtils.copy(replyPacket.m_header, reply, 0, 14, reply.length);
				out.write(encrypted ? replyPacket.getEncrypted() : replyPacket.getHeader());
			}
		}
		catch (EOFException e)
		{
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
	}

	// Returns the reply body: the result code, then the fields where the TC*ReplyPacket reads them.
	private byte[] handle(int command, byte[] p, String[] session) throws Exception
	{
		switch (command)
		{
		case 0x67: // RegisterAgent: GUID at 14, instance at 30, computer at 94
		{
			TCIWENTRYID id = addEntry(TCENTRYTYPE.ET_ACTIONPROVDATA, guidAt(p, 14), null);
			String user = "oraagent" + id.getSeq();
			byte[] random = new byte[8];
			new SecureRandom().nextBytes(random);
			String password = TCdebug.hexString(random, false);
			m_agents.put(user, new Object[] { password, text(p, 94, 136), text(p, 30, 64), id });
			System.out.println("registered agent " + user + " for " + text(p, 94, 136) + "/" + text(p, 30, 64));
			return reply(0, 540, new Object[] { id.getBytes(), user.getBytes(), password.getBytes() }, new int[] { 4, 28, 284 });
		}
		case 105: // UnregisterAgent: entry ID at 14
		{
			String user = agentOf(TCUtils.getSubBytes(p, 14, 24));
			if (user == null)
				return reply(E_NOTFOUND, 132, new Object[0], new int[0]);
			Object[] agent = (Object[]) m_agents.remove(user);
			m_entries.remove(find((TCIWENTRYID) agent[3]));
			System.out.println("unregistered agent " + user);
			return reply(0, 132, new Object[] { ((String) agent[2]).getBytes(), ((String) agent[1]).getBytes() }, new int[] { 4, 68 });
		}
		case 0x201: // LogonNamed2: user name at 14, password proof (hex) at 270
		{
			String user = text(p, 14, 256);
			Object[] agent = (Object[]) m_agents.get(user);
			String proof = (agent == null) ? null : TCdebug.hexString(TCCrypto.EncryptDataBlock(TCKeys.getLogCredKey(), ((String) agent[0]).getBytes("ISO-8859-1")), false);
			if ((proof == null) || !proof.equals(text(p, 270, 256)))
				return reply(E_ACCESSDENIED, 36, new Object[0], new int[0]);
			session[0] = user;
			return reply(0, 36, new Object[] { ((TCIWENTRYID) agent[3]).getBytes(), TCUtils.int322bytes(m_nextSession++), TCUtils.int322bytes(450) }, new int[] { 4, 28, 32 });
		}
		case 4: // CreateEntry: entry type at 18, GUID at 22
		{
			TCIWENTRYID id = addEntry(new TCENTRYTYPE((int) TCUtils.bytes2int32(p, 18)), guidAt(p, 22), null);
			return reply(0, 28, new Object[] { id.getBytes() }, new int[] { 4 });
		}
		case 5: // SaveEntry: entry ID at 18, parent at 42, data size at 70, data from 74
		{
			TCIWENTRYID id = idAt(p, 18);
			int index = find(id);
			if (index < 0)
				return reply(E_NOTFOUND, 4, new Object[0], new int[0]);
			m_entries.set(index, new TCSTOREENTRY(id, idAt(p, 42), TCUtils.getSubBytes(p, 74, (int) TCUtils.bytes2int32(p, 70))));
			return reply(0, 4, new Object[0], new int[0]);
		}
		case 0x24: // OpenMultipleEntriesByGUID: GUID at 18
		{
			byte[] guid = TCUtils.getSubBytes(p, 18, 16);
			Vector found = new Vector();
			int size = 8;
			for (int i = 0; i < m_entries.size(); i++)
			{
				TCSTOREENTRY entry = (TCSTOREENTRY) m_entries.get(i);
				if (TCUtils.compare(entry.getEntryID().getGUID().getHeader(), guid) == 0)
				{
					found.add(layout(entry));
					size += ((byte[]) found.lastElement()).length;
				}
			}
			Object[] fields = new Object[found.size() + 1];
			int[] offsets = new int[found.size() + 1];
			fields[0] = TCUtils.int322bytes(found.size());
			offsets[0] = 4;
			for (int i = 0; i < found.size(); i++)
			{
				fields[i + 1] = found.get(i);
				offsets[i + 1] = offsets[i] + ((byte[]) fields[i]).length;
			}
			return reply(0, size, fields, offsets);
		}
		case 0x11: // FindFirstByParentCTX: parent at 18, entry type at 42, GUID at 46
		{
			for (int i = 0; i < m_entries.size(); i++)
			{
				TCSTOREENTRY entry = (TCSTOREENTRY) m_entries.get(i);
				TCIWENTRYID id = entry.getEntryID();
				if ((TCUtils.compare(entry.getParentEntryID().getBytes(), TCUtils.getSubBytes(p, 18, 24)) == 0)
					&& (id.getEntryType().toInt() == (int) TCUtils.bytes2int32(p, 42))
					&& (TCUtils.compare(id.getGUID().getHeader(), TCUtils.getSubBytes(p, 46, 16)) == 0))
				{
					int handle = m_nextHandle++;
					m_contexts.put(new Integer(handle), id);
					byte[] data = entry.getData().GetHeader();
					return reply(0, 36 + data.length, new Object[] { TCUtils.int322bytes(handle), id.getBytes(), TCUtils.int322bytes(data.length), data }, new int[] { 4, 8, 32, 36 });
				}
			}
			return reply(E_NOTFOUND, 36, new Object[0], new int[0]);
		}
		case 0x13: // CloseCTX: handle at 18
			return reply(m_contexts.remove(new Integer((int) TCUtils.bytes2int32(p, 18))) == null ? E_NOTFOUND : 0, 4, new Object[0], new int[0]);
		case 0x68: // QueueTask: task entry ID at 194, variable count at 242, variables from 246
		{
			if (session[0] == null)
				return reply(E_ACCESSDENIED, 4, new Object[0], new int[0]);
			StringBuffer line = new StringBuffer("queued task " + TCUtils.bytes2int32(p, 214) + " for " + session[0] + ":");
			long count = TCUtils.bytes2int32(p, 242);
			for (int i = 0; i < count; i++)
			{
				int header = 246 + 276 * i;
				byte[] data = TCUtils.getSubBytes(p, 246 + (int) TCUtils.bytes2int32(p, header + 272), (int) TCUtils.bytes2int32(p, header + 268));
				String value;
				if ((TCUtils.bytes2int32(p, header + 256) == TCTASKVARIABLEVALUETYPE.TVVT_VARIANT.toInt()) && (TCUtils.bytes2int16(data, 0) == TCVARTYPE.VT_BSTR.toInt()))
					value = new String(data, 6, (int) TCUtils.bytes2int32(data, 2) - 2, "UTF-16LE");
				else
					value = "0x" + TCdebug.hexString(data, false);
				line.append(i > 0 ? ", " : " ").append(text(p, header, 256)).append("=").append(value);
			}
			System.out.println(line);
			m_queued.add(line.toString());
			return reply(0, 4, new Object[0], new int[0]);
		}
		default:
			return reply(E_FAIL, 4, new Object[0], new int[0]);
		}
	}

	// A reply body of the given size: the result code at 0 and each field at its offset.
	private static byte[] reply(int result, int size, Object[] fields, int[] offsets)
	{
		byte[] body = new byte[size];
		TCUtils.copy(body, TCUtils.int322bytes(result), 0, 0, 4);
		for (int i = 0; i < fields.length; i++)
			TCUtils.copy(body, (byte[]) fields[i], 0, offsets[i], ((byte[]) fields[i]).length);
		return body;
	}

	// An entry as OpenMultipleEntriesByGUID returns it: ID, parent ID, size at 52, data from 56.
	private static byte[] layout(TCSTOREENTRY entry) throws Exception
	{
		byte[] data = entry.getData().GetHeader();
		byte[] bytes = new byte[56 + data.length];
		TCUtils.copy(bytes, entry.getEntryID().getBytes(), 0, 0, 24);
		TCUtils.copy(bytes, entry.getParentEntryID().getBytes(), 0, 24, 24);
		TCUtils.copy(bytes, TCUtils.int322bytes(data.length), 0, 52, 4);
		TCUtils.copy(bytes, data, 0, 56, data.length);
		return bytes;
	}

	// A new entry with the next sequence number for its GUID and an empty parent ID.
	private TCIWENTRYID addEntry(TCENTRYTYPE type, TCGUID guid, byte[] data) throws Exception
	{
		int seq = 0;
		for (int i = 0; i < m_entries.size(); i++)
		{
			TCIWENTRYID id = ((TCSTOREENTRY) m_entries.get(i)).getEntryID();
			if (TCUtils.compare(id.getGUID().getHeader(), guid.getHeader()) == 0)
				seq = Math.max(seq, id.getSeq());
		}
		TCIWENTRYID id = new TCIWENTRYID(type, guid, seq + 1);
		m_entries.add(new TCSTOREENTRY(id, new TCIWENTRYID(), data));
		return id;
	}

	private int find(TCIWENTRYID id) throws Exception
	{
		for (int i = 0; i < m_entries.size(); i++)
			if (TCUtils.compare(((TCSTOREENTRY) m_entries.get(i)).getEntryID().getBytes(), id.getBytes()) == 0)
				return i;
		return -1;
	}

	private String agentOf(byte[] id)
	{
		for (java.util.Enumeration e = m_agents.keys(); e.hasMoreElements();)
		{
			String user = (String) e.nextElement();
			if (TCUtils.compare(((TCIWENTRYID) ((Object[]) m_agents.get(user))[3]).getBytes(), id) == 0)
				return user;
		}
		return null;
	}

	private static TCGUID guidAt(byte[] p, int offset) throws Exception
	{
		TCGUID guid = new TCGUID();
		guid.attach(TCUtils.getSubBytes(p, offset, 16));
		return guid;
	}

	private static TCIWENTRYID idAt(byte[] p, int offset) throws Exception
	{
		TCIWENTRYID id = new TCIWENTRYID();
		id.attach(TCUtils.getSubBytes(p, offset, 24));
		return id;
	}

	// A zero-terminated string field.
	private static String text(byte[] p, int offset, int length)
	{
		int end = offset;
		while ((end < offset + length) && (end < p.length) && (p[end] != 0))
			end++;
		return new String(p, offset, end - offset);
	}

	// Trigger configurations: blocks of "TAG value" lines parted by a blank line.
	private void loadTriggers(String fileName) throws Exception
	{
		BufferedReader reader = new BufferedReader(new FileReader(fileName));
		TCData data = new TCData();
		String line;
		do
		{
			line = reader.readLine();
			if ((line != null) && (line.trim().length() > 0))
			{
				String tag = line.substring(0, 4);
				String value = line.substring(4).trim();
				if (tag.equals(TChunks.ORATRIGCT_LOGINNAME) || tag.equals(TChunks.ORATRIGCT_PASSWORD))
					data.addEncTextChunk(tag, value, TCKeys.getChunkKey());
				else if ("CNAS PORT CRC1 CRC2 VVVV".indexOf(tag) >= 0)
					data.AddChunk(tag, Integer.parseInt(value));
				else
					data.AddChunk(tag, value);
			}
			else if (data.getTotalLength() > 0)
			{
				TCIWENTRYID id = addEntry(TCENTRYTYPE.ET_TRIGGERENTRY, TCGUIDENTRYTYPE.ETGUID_TCORAAGENT_GUID_CONFIG, data.GetHeader());
				System.out.println("trigger entry " + id.getSeq() + ": " + data.getTextChunk(TChunks.CT_NAME));
				data = new TCData();
			}
		} while (line != null);
		reader.close();
	}
}

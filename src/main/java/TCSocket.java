/*
 * Wraps one blocking TCP connection that the constructor opens with keep-alive set. sendPacket
 * writes a packet's plain or encrypted bytes in a single write. receivePacket reads the
 * fixed-length main header and hands it to the reply packet. It then reads the body length the
 * packet reports, appends that body with the encryption flag, and checks the command against the
 * reply class.
 */
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class TCSocket
{
	TCSocket(String strAddress, int nPort)
	throws UnknownHostException, IOException
	{
		m_Port = nPort;
		m_Address = strAddress;
		
		reConnect();
	}

	private void reConnect()
	throws UnknownHostException, IOException
	{
		m_Socket = new Socket(m_Address, m_Port);

		m_Socket.setKeepAlive(true);

		m_is = m_Socket.getInputStream();
		m_os = m_Socket.getOutputStream();
	}

	public void sendPacket(TCPacket packet, boolean bEncrypted)
			throws TCBufferTooSmallException, InvalidKeyException,
			NoSuchPaddingException, InvalidAlgorithmParameterException,
			NoSuchAlgorithmException, IllegalStateException,
			IllegalBlockSizeException, BadPaddingException, IOException,
			TCNullParameterException, TCUnexpectedException
	{
		if (bEncrypted)
		{
			m_os.write(packet.getEncrypted());
		}
		else
		{
			m_os.write(packet.getHeader());
		}

	}

	/**
	 * Returns exactly nTotalRead bytes or throws, because InputStream.read may deliver fewer bytes
	 * than asked, so the loop repeats with reads of at most 4096 bytes. For 10000 bytes and full
	 * reads that is 4096, 4096, then 1808. A length of 0 returns an empty array without reading.
	 */
	private byte[] read(int nTotalRead)
	throws IOException
	{
		if(nTotalRead < 0)
			throw new IOException("Invalid packet length");

		int nCurrentRead = 0, nTotalRetrieved = 0;

		byte[] chunk = new byte[Math.min(nTotalRead, 4096)];
		ByteArrayOutputStream buff = new ByteArrayOutputStream(chunk.length);
		
		// read until the requested length has arrived, growing the buffer as data comes in
		while(nTotalRetrieved < nTotalRead) {
			nCurrentRead = m_is.read(chunk, 0, Math.min(chunk.length, nTotalRead - nTotalRetrieved));
			// A negative count means the peer closed the stream before the packet was complete.
			if(nCurrentRead < 0)
				throw new EOFException();
			buff.write(chunk, 0, nCurrentRead);
			nTotalRetrieved += nCurrentRead;
		}

		return buff.toByteArray();
	}

	public void receivePacket(TCReplyPacket replyPacket, boolean bEncrypted)
	throws IOException, TCInvalidPacketException, TCNullParameterException,
	InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException,
	NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException 
	{
		replyPacket.attach(read(TCPacket.m_lengthMain));
		replyPacket.append(read(replyPacket.getLength()) , bEncrypted);

		// A reply whose command differs from the subclass constant is rejected only after its
		// bytes have been consumed from the stream.
		if(replyPacket.getCommandID() != replyPacket.getCommand())
		{
			throw new TCInvalidPacketException();
		}
	}
	
	public void Close()
			throws IOException
	{
		m_Socket.close();		
	}
	
	private InputStream m_is = null;
	private OutputStream m_os;
	private String m_Address;
	private int m_Port;
	private Socket m_Socket = null;
}

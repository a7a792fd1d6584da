/*
 * Holds an entry's tagged chunks in insertion order and builds them from raw bytes, text, numbers
 * or text encrypted with a caller's key. The same chunks are read back by tag, with the first
 * match winning. attach parses a serialised block into the list. GetHeader writes the list out
 * again into a buffer that getTotalLength sizes, so both must agree on the 8-byte tag-and-size
 * prefix of each chunk.
 */
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * An entry's data: TCChunks serialised back to back as TCChunk.GetHeader writes them (4-character
 * tag, 4-byte little-endian size, data). Text is stored as default-charset bytes and numbers as
 * 4-byte little-endian values.
 */
class TCData
{
	public TCData()
	{
		m_chunks = new Vector();
	}

	public void AddChunk(String tag, byte[] data)
	{
		TCChunk chunk = new TCChunk();
		chunk.Attach(tag, data);
		m_chunks.add(chunk);
	}

	public void AddChunk(String tag, String text)
	{
		AddChunk(tag, text.getBytes());
	}

	public void AddChunk(String tag, int value)
	{
		// The value is stored as the 4 bytes TCUtils.int322bytes gives, the same width that the
		// int and long getters read at offset 0.
		AddChunk(tag, TCUtils.int322bytes(value));
	}

	public void addEncTextChunk(String tag, String text, byte[] key) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException
	{
		AddChunk(tag, TCCrypto.EncryptDataBlock(text.getBytes(), key));
	}

	/**
	 * The data of the first chunk with this tag; a missing chunk is reported as
	 * TCNullParameterException.
	 */
	public byte[] getChunk(String tag) throws TCNullParameterException
	{
		for (int i = 0; i < m_chunks.size(); i++)
		{
			TCChunk chunk = (TCChunk) m_chunks.get(i);
			// Adding allows duplicate tags, but only the earliest chunk with a tag is ever
			// returned here.
			if (chunk.GetId().equals(tag))
				return chunk.getData();
		}
		throw new TCNullParameterException();
	}

	private byte[] findChunk(String tag) throws TCChunkNOTFoundException
	{
		try
		{
			return getChunk(tag);
		}
		catch (TCNullParameterException e)
		{
			// Turns the not-found case into the exception that the typed getters declare.
			throw new TCChunkNOTFoundException();
		}
	}

	public int getIntChunk(String tag) throws TCChunkNOTFoundException, TCNullParameterException
	{
		return (int) TCUtils.bytes2int32(findChunk(tag), 0);
	}

	public long getLongChunk(String tag) throws TCChunkNOTFoundException, TCNullParameterException
	{
		return TCUtils.bytes2int32(findChunk(tag), 0);
	}

	public String getTextChunk(String tag) throws TCChunkNOTFoundException
	{
		return new String(findChunk(tag));
	}

	public String getEncTextChunk(String tag, byte[] key) throws TCChunkNOTFoundException, InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException
	{
		return new String(TCCrypto.DecryptDataBlock(findChunk(tag), key));
	}

	/**
	 * Parses the chunks that GetHeader wrote, replacing any held before.
	 */
	public void attach(byte[] data) throws TCNullParameterException
	{
		// Clearing first makes attach replace, not add to, the chunks held before.
		m_chunks.clear();
		int offset = 0;
		// A tail shorter than 8 bytes can't hold a tag and a size, so it is ignored, and an empty
		// array leaves no chunks. Example: a 13-byte block holding one 5-byte chunk yields that
		// chunk and stops at offset 13.
		while (offset + 8 <= data.length)
		{
			String tag = new String(data, offset, 4);
			int size = (int) TCUtils.bytes2int32(data, offset + 4);
			AddChunk(tag, TCUtils.getSubBytes(data, offset + 8, size));
			offset += 8 + size;
		}
	}

	public byte[] GetHeader()
	{
		byte[] header = new byte[(int) getTotalLength()];
		int offset = 0;
		for (int i = 0; i < m_chunks.size(); i++)
		{
			byte[] chunk = ((TCChunk) m_chunks.get(i)).GetHeader();
			TCUtils.copy(header, chunk, 0, offset, chunk.length);
			offset += chunk.length;
		}
		return header;
	}

	public long getTotalLength()
	{
		long total = 0;
		for (int i = 0; i < m_chunks.size(); i++)
			total += 8 + ((TCChunk) m_chunks.get(i)).GetLength();
		return total;
	}

	private Vector m_chunks;
}

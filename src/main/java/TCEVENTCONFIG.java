/*
 * Fills one trigger configuration from an entry's chunks in a single constructor pass. Text chunks
 * are read as plain strings, and the login and password chunks are decrypted with the chunk key.
 * The connect mode, port and both check values are read as 4-byte numbers.
 */
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * One trigger configuration, read from the data of a trigger entry. Each field is named after the
 * TChunks tag it comes from; the Oracle login name and password are encrypted text chunks.
 */
class TCEVENTCONFIG
{
	public String CT_NAME;
	public String ORATRIGCT_SCRIPT;
	public String ORATRIGCT_TRIGGERNAME;
	public String ORATRIGCT_LOGINNAME;
	public String ORATRIGCT_PASSWORD;
	public int ORATRIGCT_CONNECTAS;
	public String ORATRIGCT_SID;
	public String ORATRIGCT_ORAHOST;
	public int ORATRIGCT_ORAPORT;
	public long ORATRIGCT_CRC1;
	public long ORATRIGCT_CRC2;

	public TCEVENTCONFIG(TCData data) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCChunkNOTFoundException, TCInvalidParameterException, TCNullParameterException
	{
		// A null argument is refused before any chunk is read.
		if (data == null)
			throw new TCInvalidParameterException();

		// Each lookup throws TCChunkNOTFoundException when its tag is absent, so one missing chunk
		// fails the whole construction; chunks with tags not read here are ignored.
		CT_NAME = data.getTextChunk(TChunks.CT_NAME);
		ORATRIGCT_SCRIPT = data.getTextChunk(TChunks.ORATRIGCT_SCRIPT);
		ORATRIGCT_TRIGGERNAME = data.getTextChunk(TChunks.ORATRIGCT_ORATRIGGERNAME);
		// Any failure while decrypting surfaces as one of the cipher exceptions this constructor
		// declares.
		ORATRIGCT_LOGINNAME = data.getEncTextChunk(TChunks.ORATRIGCT_LOGINNAME, TCKeys.getChunkKey());
		ORATRIGCT_PASSWORD = data.getEncTextChunk(TChunks.ORATRIGCT_PASSWORD, TCKeys.getChunkKey());
		ORATRIGCT_CONNECTAS = data.getIntChunk(TChunks.ORATRIGCT_CONNECTAS);
		ORATRIGCT_SID = data.getTextChunk(TChunks.ORATRIGCT_SID);
		ORATRIGCT_ORAHOST = data.getTextChunk(TChunks.ORATRIGCT_ORAHOST);
		ORATRIGCT_ORAPORT = data.getIntChunk(TChunks.ORATRIGCT_ORAPORT);
		ORATRIGCT_CRC1 = data.getLongChunk(TChunks.ORATRIGCT_CRC1);
		ORATRIGCT_CRC2 = data.getLongChunk(TChunks.ORATRIGCT_CRC2);
	}
}

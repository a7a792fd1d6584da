/*
 * Holds a reply packet as one growing byte array: attach copies in the first block, and append
 * adds each later block after it, decrypting with the communication key when the block is flagged
 * as encrypted. The getters read fixed fields from the front of the array: the signature from
 * bytes 0–3, the command as a 32-bit value at 4, the version as a 16-bit value at 8, the length as
 * a 32-bit value at 10 and the result from four bytes at 14.
 */
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

abstract class TCReplyPacket
{
    public abstract int getCommandID();

    public void attach(byte[] p_inData)
    {
        m_header = new byte[p_inData.length];

        TCUtils.copy(m_header, p_inData, 0, 0, p_inData.length);
    }

    /**
     * Requires attach to have run first, since m_header starts null and its length is read here;
     * each call allocates a new array and copies both parts in.
     */
    public void append(byte[] p_inData, boolean p_wasEncrypted) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException
    {
        byte[] l_tmpHeader = null;
        byte[] l_data = null;

        if (p_wasEncrypted == true)
            l_data = TCCrypto.DecryptDataBlock(p_inData, TCKeys.getCommKey());
        else
            l_data = p_inData;

        l_tmpHeader = new byte[m_header.length + l_data.length];

        TCUtils.copy(l_tmpHeader, m_header, 0, 0, m_header.length);
        TCUtils.copy(l_tmpHeader, l_data, 0, m_header.length, l_data.length);

        m_header = l_tmpHeader;
    }

    public byte[] getHeader()
    {
        return m_header;
    }

    public int getLength() throws TCNullParameterException
    {
        return (int) TCUtils.bytes2int32(m_header, 10);
    }

    public int getVersion() throws TCNullParameterException
    {
        return TCUtils.bytes2int16(m_header, 8);
    }

    public String getSignature() throws TCNullParameterException
    {
        char[] l_chars = new char[4];

        // The cast sign-extends each byte, so a byte of 0x80 or above becomes a char in the range
        // FF80–FFFF.
        l_chars[0] = (char) m_header[0];
        l_chars[1] = (char) m_header[1];
        l_chars[2] = (char) m_header[2];
        l_chars[3] = (char) m_header[3];

        return (new String(l_chars));
    }

    public int getCommand() throws TCNullParameterException
    {
        return (int) TCUtils.bytes2int32(m_header, 4);
    }

    public String gethResultString() throws TCNullParameterException
    {
        StringBuffer l_sb = new StringBuffer();
        byte[] l_tmp = new byte[4];
        TCUtils.copyRev(l_tmp, m_header, 14, 0, 4);

        l_sb.append("0x");
        l_sb.append(TCdebug.hexString(l_tmp, false));

        return (l_sb.toString());
    }

    public long gethResult() throws TCNullParameterException
    {
        byte[] l_tmp = new byte[4];
        
        TCUtils.copyRev(l_tmp, m_header, 14, 0, 4);
        // BigInteger reads l_tmp as big-endian two's complement, so when l_tmp[0] has its top bit
        // set the result is negative rather than an unsigned 32-bit value.
        BigInteger l_val = new BigInteger(l_tmp);

        return l_val.longValue();
    }

    public byte[] m_header = null;
}

/*
 * Provides DES and 3DES block encryption in CBC mode through javax.crypto. EncryptDataBlock and
 * DecryptDataBlock both go through EncryptDecryptDataBlock. That method hashes the caller's key
 * with MD5, stretches the 16-byte hash to 24 bytes with cryptDeriveKey, sets odd parity on each
 * byte, and runs DESede/CBC/PKCS5Padding. The other two public methods take a ready key and use no
 * padding.
 */
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class TCCrypto
{
	public static final int HASH_TYPE_MD5 	= 1;
    public static final int HASH_TYPE_SHA1 	= 2;
	
    private static byte[] calcHash(byte[] data, int hash_type) throws NoSuchAlgorithmException
    {
        MessageDigest messageDigest	= null;
        
        if (HASH_TYPE_MD5 == hash_type)
        {
      	  messageDigest = MessageDigest.getInstance("MD5");
        }
        else if (HASH_TYPE_SHA1 == hash_type)
        {
      	  messageDigest = MessageDigest.getInstance("SHA-1");
        }
        else
      	  throw new NoSuchAlgorithmException();                
        
        messageDigest.update(data);
        
        return messageDigest.digest();
    }
    
    
    /**
     * Rewrites each byte in place so that its eight bits have odd parity, changing only bit 0.
     */
    private static final void addParityBit(byte abKey[]) 
    {
    	for(int i = 0; i<abKey.length; i++)
    		abKey[i] = (byte)parity(abKey[i]);
    }

    /**
     * The loop clears one set bit of b per pass and flips bit 0 of ba2 each time, and the final
     * XOR inverts it, so the total count of one bits is odd. For 0x00 the result is 0x01; for
     * 0x03, b is 0x02 with one bit, so ba2 becomes 0x03 and the result is 0x02.
     */
    private static final int parity(int ba) 
    {
       int b = ba & 0xfe;
       int ba2 = b;
       for(; b != 0; b &= b-1)
           ba2 ^= 1;

       return ba2 ^ 1;
    }    

    /**
     * Each of two 64-byte pads, filled with 0x36 and 0x5c, is XORed with abData and hashed; the
     * key is the first hash followed by as much of the second as needed. With MD5 and keySize 24,
     * bytes 0 to 15 come from the first hash and bytes 16 to 23 from the second. abData may be at
     * most 64 bytes, and an unknown hashID returns null.
     */
    private static byte[] cryptDeriveKey(byte abData[],int keySize, int hashID) 
    {
    	byte abDerivedKey[] = new byte[keySize];
        byte abKeyPad1[] = new byte[64];
        byte abKeyPad2[] = new byte[64];
        
        Arrays.fill(abKeyPad1, (byte)0x36);
        Arrays.fill(abKeyPad2, (byte)0x5c);
        
    	for(int i = 0; i<abData.length; i++)
        {
            abKeyPad1[i] ^= abData[i];
            abKeyPad2[i] ^= abData[i];
        }        
    	
        byte[] pk1;
        byte[] pk2;
        try {
		    pk1 = calcHash(abKeyPad1, hashID);
		    pk2 = calcHash(abKeyPad2, hashID);
		} catch (NoSuchAlgorithmException e) {
		    return null;
		}
    	        
		for(int i = 0; i < keySize; i++)
		{
		        if(i < pk1.length)
		            abDerivedKey[i] = pk1[i];
		        else
		            abDerivedKey[i] = pk2[i - pk1.length];
		}
    	
        return abDerivedKey;
    }

	
	  /**
	   * With no padding, abData must be a multiple of 8 bytes or doFinal throws
	   * IllegalBlockSizeException. The IV is all zeros.
	   */
	  public static byte[] EncryptDecryptDataBlockDES(byte[] abData, byte abKey[], int opmode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, InvalidKeySpecException, InvalidAlgorithmParameterException
	  {
		  Cipher 				cipher			= null;
		  SecretKeySpec			dk				= null;
		  byte[]				result;
				  
		  byte[] iv = new byte[]{ 0, 0, 0, 0, 0, 0, 0, 0 };

          IvParameterSpec spec = new IvParameterSpec(iv);
          
          cipher = Cipher.getInstance("DES/CBC/NoPadding");
          
          dk = new SecretKeySpec(abKey, "DES");

          cipher.init(opmode, dk, spec);
          
          result = cipher.doFinal(abData);
	      
		  
		  return result;		  
	  }


	  public static byte[] EncryptDecryptDataBlock3DES(byte[] abData, byte abKey[], int opmode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, InvalidKeySpecException, InvalidAlgorithmParameterException
	  {
		  Cipher 				cipher			= null;
		  SecretKeySpec			dk				= null;
		  byte[]				result;
				  
		  // Eight 0x30 bytes, unlike the zero IV of the other two methods; encrypting and
		  // decrypting sides must use the same IV.
		  byte[] iv = new byte[]{ 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30 };

          IvParameterSpec spec = new IvParameterSpec(iv);
          
          cipher = Cipher.getInstance("DESede/CBC/NoPadding");
          
          dk = new SecretKeySpec(abKey, "DESede");

          cipher.init(opmode, dk, spec);
          
          result = cipher.doFinal(abData);

		  return result;		  
	  }
	
	  public static byte[] EncryptDecryptDataBlock(byte[] abData, byte[] abKey, int opmode) throws NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, BadPaddingException, IllegalBlockSizeException 
	  {
		  Cipher 				cipher			= null;
		  SecretKeySpec			dk				= null;
		  byte[]				pk1				= null;
		  byte[]				dk_material		= null;
		  byte[]				result			= null;
		  byte abIV[];
		  int nKeyLength = 24;
		  
		  // derive the 3DES key from the MD5 hash of the given key
		  pk1 = calcHash(abKey, HASH_TYPE_MD5);
		  dk_material = cryptDeriveKey(pk1, nKeyLength, HASH_TYPE_MD5);
		  
		  // Runs after derivation, so every byte of the 24-byte key gets odd parity.
		  addParityBit(dk_material);
		  
		  abKey = dk_material;
		  
		  abIV = new byte[8];
		  Arrays.fill(abIV, (byte)0);

          // PKCS5 padding makes every ciphertext a multiple of 8 bytes, so any plaintext length is
          // accepted.
          cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
          
          dk = new SecretKeySpec(abKey, 0, nKeyLength, "DESede");

          cipher.init(opmode, dk, new IvParameterSpec(abIV));
          
          result = cipher.doFinal(abData);
	      
		  
		  return result;
	  }
	
	  /**
	   * Null or empty input is returned unchanged, without encryption.
	   */
	  public static byte[] EncryptDataBlock(byte abData[], byte abKey[]) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException 
	  {
	    if(abData == null)
	        return abData;
	    else
	        if(abData.length == 0)
	            return abData;
	    
	    return EncryptDecryptDataBlock(abData, abKey, Cipher.ENCRYPT_MODE);
	}	


	/**
	 * Unlike EncryptDataBlock, null or empty input throws TCNullParameterException.
	 */
	public static byte[] DecryptDataBlock(byte abData[], byte abKey[]) throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, BadPaddingException, TCNullParameterException 
	{
	    if(abData == null)
	    	throw new TCNullParameterException();
	    else
	    	if(abData.length == 0)
	    		throw new TCNullParameterException();
	    
	    return EncryptDecryptDataBlock(abData, abKey, Cipher.DECRYPT_MODE);
	}

}

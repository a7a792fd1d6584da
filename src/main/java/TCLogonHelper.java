/*
 * Opens a server connection and logs the agent on with the name and password from its
 * configuration, retrying once a second until a logon succeeds or the attempts run out.
 * connectServer drives the loop and initClientConnector makes each single attempt. An attempt that
 * fails after opening a connection closes it, and every failed attempt returns null. Each
 * failure's code lands in the static m_hResult, which the two methods share and which is left at 0
 * after a successful logon.
 */
import java.io.IOException;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class TCLogonHelper
{
    /**
     * Shared by all callers with no locking; it holds the code of the latest attempt, so read it
     * right after connectServer returns.
     */
    public static long m_hResult = 0;

    public static TCClientConnectorServices connectServer(TCAgentOraConfig agentConfig, int retries)
    {
	TCClientConnectorServices clientConnServices = null;
	int timeout;
	// A retries of 0 means 29 attempts; a negative value means none, and null is returned at once.
	if (retries==0)
	    timeout = 29;
	else timeout = retries;
	
	// Post-decrement gives exactly timeout passes, e.g. a timeout of 3 runs with 3, 2 and 1; a
	// one-second sleep follows every failed pass, the last one included.
	while ((timeout-- > 0)) {
	    try {
		clientConnServices = initClientConnector(agentConfig);
	    } catch (InvalidKeyException e) {
	    } catch (NoSuchPaddingException e) {
	    } catch (InvalidAlgorithmParameterException e) {
	    } catch (NoSuchAlgorithmException e) {
	    } catch (IllegalStateException e) {
	    } catch (IllegalBlockSizeException e) {
	    } catch (BadPaddingException e) {
		
	    } catch (TCNullParameterException e) {
	    } catch (TCUnexpectedException e) {
	    } catch (TCBufferTooSmallException e) {
	    } catch (TCInvalidParameterException e) {
	    } catch (TCInvalidPacketException e) {
	    } catch (TCEntryDataException e) {
	    } 
	    
	    if (clientConnServices != null) {
		return clientConnServices;
	    }

	    try {
		Thread.sleep(1000);
	    } catch (InterruptedException e) {
		// Restore the interrupt flag for the caller and stop retrying, which returns null.
		Thread.currentThread().interrupt();
		break;
	    }	
	}
	return clientConnServices;
    } 

    private static TCClientConnectorServices initClientConnector(TCAgentOraConfig agentConfig) 
	throws InvalidKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, 
	NoSuchAlgorithmException, IllegalStateException, IllegalBlockSizeException, 
	BadPaddingException, TCNullParameterException, TCUnexpectedException, TCBufferTooSmallException,
	TCInvalidParameterException, TCInvalidPacketException, TCEntryDataException
    {
	TCClientConnectorServices clientConnServices = null;
	
	try {
	    if (agentConfig == null) {
		m_hResult = 0x80070057;
		return clientConnServices;
	    }

	    clientConnServices = new TCClientConnectorServices(agentConfig.m_tcServer, agentConfig.m_tcPort);
	} catch (UnknownHostException e) {
	    m_hResult = 0x08002007;
	    return clientConnServices;
	} catch (IOException e) {
	    m_hResult = 0x08002008;
	    return clientConnServices;
	}
	
	try {	    
	   m_hResult = clientConnServices.LogonNamed(agentConfig.m_agentName, agentConfig.m_agentPass);
	} catch (IOException e) {
	    m_hResult = 0x08002008;
	    clientConnServices.close();
	    return null;
	} catch (Exception e) {
	    m_hResult = 0x08002023;
	    clientConnServices.close();
	    return null;
	}
	
	// Any nonzero logon result, like a logon that throws, is replaced by one fixed code, so the
	// server's own value is not kept.
	if (m_hResult != 0) {
	    m_hResult = 0x08002023;
	    clientConnServices.close();
	    return null;
	}

	return clientConnServices;
    }  
}

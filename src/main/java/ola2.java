/*
 * Each thread run makes one connection attempt to a local port and counts failures in a counter
 * shared by all instances.
 */
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

class ola2 extends Thread {
	public static int m_failedConnections=0;

	private long connect()
	{
		try {
			Socket sock = new Socket("localhost",5542);
			sock.close();
		} catch(UnknownHostException e){

		}catch(IOException e){
			// Locking on the class object makes the increment atomic across threads.
			synchronized (ola2.class) { m_failedConnections++; }
			return 1;
		};
		return 0;
	}

	
     public void run()
     {
	connect();
        return;
     }
}

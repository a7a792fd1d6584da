/**
 * Prints each message whole by locking the class during println.
 */
class TCSynchronizedOutput
{	
	public static synchronized void display(String message)
	{
		System.out.println(message);
	}	
		
}

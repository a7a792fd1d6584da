/**
 * Checked exception without message or cause, declared by the packet builders.
 */
class TCUnexpectedException extends Exception
{
	public TCUnexpectedException()
	{
		super();
	}
}

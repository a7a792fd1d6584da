/**
 * Checked exception raised by TCGUID when text or header bytes have the wrong shape.
 */
class TCInvalidGUIDFormatException extends Exception {
	private	static	final	long			serialVersionUID	=	-1281435576010042563L;
	
	public	TCInvalidGUIDFormatException() {
		
	}
}

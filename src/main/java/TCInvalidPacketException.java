/**
 * Checked exception with no message or fields. Callers distinguish it by type.
 */
class TCInvalidPacketException extends Exception {

	public 	TCInvalidPacketException() {
		
	}
}

/**
 * Checked exception carrying no message, cause or data of its own.
 */
class TCChunkNOTFoundException extends Exception {
	public TCChunkNOTFoundException() {
	}
}

/**
 * Checked exception with no message, cause or data of its own.
 */
class TCBufferTooSmallException extends Exception {
	public TCBufferTooSmallException() {
	}
}

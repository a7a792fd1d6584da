/**
 * Checked exception carrying no message or data. Only its type signals failure.
 */
class TCInvalidCacheDirException extends Exception {
	public 	TCInvalidCacheDirException() {
	
	}
}

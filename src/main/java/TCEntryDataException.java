/**
 * Thrown when entry data, such as a TCIWENTRYID, has the wrong size.
 */
class TCEntryDataException extends Exception {
	public TCEntryDataException() {
	}
}

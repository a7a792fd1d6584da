/**
 * Checked exception with an empty constructor and no stored detail or state.
 */
class TCInvalidParameterException extends Exception {
	public	TCInvalidParameterException() {
		
	}
}

/**
 * Checked exception with no message or cause of its own.
 */
class TCNullParameterException extends Exception {
    private static final long serialVersionUID = 6407341213559384947L;
    public TCNullParameterException() {
	super();
    }
}

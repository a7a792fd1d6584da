/**
 * Variable descriptor.
 */
class TCOraVariable {
	/**
	 * The name of the variable.
	 */
    public String m_name;
	/**
	 * The size of the variable.
	 */
    public int m_size;
	/**
	 * The original size of the variable.
	 */
    public int m_sizeOrig;
	/**
	 * The type of the variable.
	 */
    public TCORAVARIABLETYPE m_type;
	/**
	 * The encryption of the variable.
	 */
    public TCORAVARIABLEENCRYPTION m_encryption;
	/**
	 * The encrypted data of the variable.
	 */
    public byte []m_encData;
}

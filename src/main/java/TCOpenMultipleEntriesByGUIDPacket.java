/**
<pre>
*
*	The client will send the following packet:
*
*+---------+------------------------+----+-----------+-----+-----+-------+
*| Version | VariableDataOffset  =  |Tok.|  Crypt   =|Lang |Client |Padding|
*| (byte)  |       0 (int32)        |U(8)|       2   |Code |Number |       |
*+---------+------------------------+----+-----------+-----+-----+-------+
*|    Command   = 0x24           |    Flags = 0    |    Length = 20        |
*+------------------------------+-----------------+-----------------------+
*
*	Var Data:
*
  *+-----------------------------------+-----------------------------------+
  *+-----------------------------------+-----------------------------------+
  *| StoreType 				|				|
  *| (4 bytes) 		        | 		ETGUID			|
  *+-----------------------------------+-----------------------------------+
  *
  */

  class TCOpenMultipleEntriesByGUIDPacket extends TCPacket
  {
      /**
       * 20 - 4 leaves 16 bytes for the GUID, placed at offsets 18 to 33.
       */
      final public static int      m_length   = 20; // 4 bytes for storetype, GUID size for entryGUID
      final public static int      m_command  = 0x24;

	private void initialize(TCSTORETYPE storeType, TCGUID guid) throws TCInvalidParameterException, TCUnexpectedException, TCBufferTooSmallException
	{
	    m_header = new byte[m_lengthMain + m_length];
	    initializeMain(m_command);

	    // These checks run after the header is allocated and initialized, so a rejected call still
	    // leaves m_header replaced.
	    if (storeType == null)
		throw new TCInvalidParameterException();

	    if (guid == null)
		throw new TCInvalidParameterException();

	    //	Initialize the store type
	    byte[] buffer = TCUtils.int322bytes(storeType.toInt());
	    TCUtils.copy(m_header, buffer, 0, 14, buffer.length);

	    // Initialize the GUID
	    TCUtils.copy(m_header, guid.getHeader(), 0, 18, guid.getHeader().length );      
	}

  	public TCOpenMultipleEntriesByGUIDPacket(TCSTORETYPE storeType, TCGUID guid )
	        throws TCInvalidParameterException, TCUnexpectedException, TCBufferTooSmallException
  	{
  	   initialize(storeType, guid);
  	}
}

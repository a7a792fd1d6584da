/**
 * Holds an id and a private copy of a byte array. Attach sets both, and GetHeader joins them, with
 * a four-byte size from TCUtils.int322bytes, into one array.
 */
class TCChunk
{
  public void TCChunk(String id, byte[] data)
  {
    Attach(id, data);
  }

  public void Attach(String id, byte[] data) {
    this.m_id = id;
    // Null data throws NullPointerException here. The copy below keeps later changes to the
    // caller's array out of the chunk.
    this.m_size = data.length;
    this.m_data = new byte[(int)this.m_size];
    TCUtils.copy(this.m_data, data, 0, 0, data.length);
  }

  // Serializes as id bytes, 4-byte size, then the data.
  public byte[] GetHeader()
  {
    int idLen = this.m_id.length();
    byte[] header = new byte[idLen + 4 + this.m_data.length];
    byte[] idBytes = this.m_id.getBytes();
    TCUtils.copy(header, idBytes, 0, 0, idBytes.length);
    byte[] sizeBytes = TCUtils.int322bytes((int)this.m_size);
    TCUtils.copy(header, sizeBytes, 0, idLen, sizeBytes.length);
    TCUtils.copy(header, this.m_data, 0, idLen + 4, this.m_data.length);
    return (header);
  }

  public String GetId() {
    return (this.m_id);
  }

  public long GetLength() {
    return (this.m_size);
  }

  public byte[] getData() {
    return (this.m_data);
  }

  private String m_id;
  private long m_size;
  private byte[] m_data;
}

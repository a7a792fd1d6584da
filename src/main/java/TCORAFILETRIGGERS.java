/*
 * Plain record with public fields and no behaviour; its constructor leaves every field at the Java
 * default.
 */
import java.util.Date;

class TCORAFILETRIGGERS {
    public String SID;
    public String HOST;
    public int PORT;
    public int CONNECTAS;
    public String USER;
    public String PASS;
    public String TRIGGER;
    public long CRC1;
    public long CRC2;
    public Date TIMESTAMP;

    public TCORAFILETRIGGERS() 
    {
    }
}

/**
 * Four-character chunk tags that label the fields of stored agent entries: two general naming tags
 * and a set for the Oracle trigger agent. Each constant is built with new String, so it is its own
 * object, distinct from any equal literal or equal constant, and tags must be matched with equals,
 * not ==.
 */
public class TChunks {

//********* Orchestrator Agent Chunks
	//Common chunks

	/* Chunks for the data of the storage they correspond to */
//	Naming Chunks
		
	public static final String CT_NAME = new String("NAME");   //[IN]	Object name 
	public static final String CT_DESC = new String("DESC");   //[IN]	Object description 
	
	
/********* Oracle Agent Chunks **************/
	
    public static final String ORATRIGCT_SCRIPT						=	new String("SCPT");		//[IN]	
    /**
     * CRC1 and CRC2 are the only tags whose comment reads [OUT].
     */
    public static final String ORATRIGCT_CRC1						=	new String("CRC1");		//[OUT]	
    public static final String ORATRIGCT_CRC2						=	new String("CRC2");		//[OUT]	
    public static final String ORATRIGCT_LOGINNAME					=	new String("USER");		//[IN]	
    public static final String ORATRIGCT_PASSWORD					=	new String("PSWD");		//[IN]
    public static final String ORATRIGCT_CONNECTAS					=	new String("CNAS");		//[IN]	
    /**
     * Holds the same text as ORATRIGCT_INST below, so equals treats the two tags as one and a
     * chunk tagged INST matches both.
     */
    public static final String ORATRIGCT_SID						=	new String("INST");		//[IN]		
    public static final String ORATRIGCT_ORAHOST					=   new String("HOST");		//[IN]	
    public static final String ORATRIGCT_ORAPORT			        =	new String("PORT");		//[IN]	
    public static final String ORATRIGCT_ORATRIGGERNAME			    =	new String("OTNM");		//[IN]	
    public static final String ORATRIGCT_COMP	                 	=   new String("COMP");		//[IN]	
    /**
     * Same text as ORATRIGCT_SID; the two are different objects, so == between them is false while
     * equals is true.
     */
    public static final String ORATRIGCT_INST				        =	new String("INST");		//[IN]	
    /**
     * Same text as ORATRIGCT_AGENTID further down, so either constant finds the same chunk.
     */
    public static final String ORATRIGCT_AEID	                 	=	new String("AEID");		//[IN]	
    public static final String ORATRIGCT_POLI					    = 	new String("POLI"); 	//[IN]
    /**
     * Unlike its neighbours, this one has no ORATRIGCT_ prefix, though it is declared among the
     * Oracle tags.
     */
    public static final String CT_EPNAME	                     	=   new String("APNM");		//[IN]	
    public static final String ORATRIGCT_TABLE	                 	=	new String("TBLE");		//[IN]
    public static final String ORATRIGCT_OWNER					    =	new String("OWNR"); 	//[IN]
    public static final String ORATRIGCT_TABLECOLSCOUNT			    =	new String("TBCN"); 	//[IN]
    public static final String ORATRIGCT_TABLECOLS	       			=	new String("TBCL"); 	//[IN]
    /**
     * Duplicates the text of ORATRIGCT_AEID.
     */
    public static final String ORATRIGCT_AGENTID                    =	new String("AEID"); 	//[IN]
    public static final String ORATRIGCT_TRIGGERTYPE                =	new String("TYPE"); 	//[IN]
    public static final String ORATRIGCT_FIRETYPE                   =	new String("FIRE"); 	//[IN]
    public static final String ORATRIGCT_TRIGGERMODE                =	new String("TRIG"); 	//[IN]
	public static final String ORATRIGCT_UPDATEONSELECTEDCOLSONLY   = 	new String("SELC"); 	//[IN]
	public static final String ORATRIGCT_FILTERSTR                  =	new String("FLTR"); 	//[IN]
	public static final String ORATRIGCT_FILTERENABLED              =	new String("FLTE"); 	//[IN]
    public static final String ORATRIGCT_PARAMCOUNT                 =	new String("PCNT"); 	//[IN]
    public static final String ORATRIGCT_PARAMMAP                   =	new String("PMAP"); 	//[IN]
    public static final String ORATRIGCT_UPDATECOLCOUNT             =	new String("UPCC"); 	//[IN]
    public static final String ORATRIGCT_UPDATECOLS                 =	new String("UPCL"); 	//[IN]
    public static final String ORATRIGCT_ORATRIGGERSTEP             =	new String("VVVV"); 	//[IN]
    public static final String ORATRIGCT_FREETYPE                   =	new String("FREE"); 	//[IN]
    /**
     * These three are the only tags whose comments add Output after [IN].
     */
    public static final String ORATRIGCT_AGENTPORT 			        =   new String("SVPT"); 	//[IN]//Output
    public static final String ORATRIGCT_AGENTPOLLINGINTERVAL       =   new String("APIT");     //[IN]//Output
    public static final String ORATRIGCT_QUEUEOPTION                =   new String("QUOP");     //[IN]//Output

}

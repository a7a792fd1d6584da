/**
 * Holds, as string constants, the SQL and PL/SQL text the program sends to an Oracle database. The
 * dictionary queries on ALL_TABLES, ALL_TAB_COLUMNS, ALL_TRIGGERS and ALL_SOURCE, and the DROP
 * statements, carry %1 and %2 markers that a caller replaces with literal names before running
 * them. The rest installs the TCAgentAPI450 package: a directory statement that ends in "AS " and
 * needs a quoted path appended, the package specification, and several body variants. Two of the
 * bodies are built once, when the class loads, from one private template by swapping in a cipher,
 * a key from TCKeys, an IV and an encryption number.
 */
public class TCQueries
{
    /**
     * Lists every table the connected user can read, across all schemas, and has no markers to
     * fill. Only OWNER is sorted, so the tables of one schema come back together but in no set
     * order among themselves, and a caller that needs them by name must sort them itself. SELECT *
     * returns every column of the ALL_TABLES view, so code reading the result should pick columns
     * such as OWNER and TABLE_NAME by name rather than by position.
     */
    public static final String QRY_ALL_TABLES_ACCESSIBLE_TO_USER	= "SELECT * FROM ALL_TABLES ORDER BY OWNER";

    // IN PARAMETERS:		%1 - TABLE_NAME, %2 - OWNER
    public static final String QRY_TABLE_COLUMNS					= "SELECT * FROM ALL_TAB_COLUMNS WHERE TABLE_NAME='%1' and OWNER='%2'";

    /**
     * Returns every trigger the user can see, in every schema and on every table, with no filter
     * and no ordering, so any narrowing to particular triggers has to happen in the caller. Each
     * ALL_TRIGGERS row carries the OWNER, TRIGGER_NAME and TABLE_NAME columns, so a row from here
     * can supply the name that goes into the %1 marker of DROP_TRIGGER or TRIGGER_BODY. The LONG
     * column TRIGGER_BODY is also part of SELECT *, so every row brings the full trigger text with
     * it.
     */
    public static final String ALL_TRIGGERS							= "SELECT * FROM ALL_TRIGGERS";

    // Parameter: package name
    public static final String PACKAGE_EXIST						= "SELECT * FROM ALL_SOURCE WHERE TYPE='PACKAGE' AND NAME='%1'";
    /**
     * Drops a whole package, specification and body together, which is what DROP PACKAGE does in
     * Oracle; dropping only the body would take DROP PACKAGE BODY instead. The %1 name goes in
     * unquoted, so Oracle folds it to upper case, and TCAgentAPI450 and TCAGENTAPI450 name the
     * same package. PACKAGE_EXIST, by contrast, compares NAME in ALL_SOURCE against a quoted
     * string literal, and unquoted names are stored there in upper case, so that query needs the
     * upper-case form to find a row. If the package does not exist, this statement raises an error
     * rather than doing nothing.
     */
    public static final String DROP_PACKAGE							= "DROP PACKAGE %1";
    /**
     * Drops the single trigger named by %1. The name goes in unquoted, so the same case folding as
     * for DROP_PACKAGE applies, and a mixed-case name that was created with quotes would not
     * match. Without an owner prefix in %1, Oracle looks the name up in the current user's schema,
     * so a trigger from another schema found through ALL_TRIGGERS needs OWNER.NAME in the marker.
     * Oracle raises an error when the trigger does not exist, so a caller dropping a list of
     * triggers should expect that error for names already removed.
     */
    public static final String DROP_TRIGGER							= "DROP TRIGGER %1";

    /**
     * Reads the PL/SQL block of a trigger from ALL_TRIGGERS by comparing %1, inside quotes, with
     * TRIGGER_NAME, so the name must be given in its stored case, which is normally upper case.
     * The filter has no OWNER condition, so when triggers of the same name exist in several
     * schemas visible to the user, one row comes back for each. TRIGGER_BODY is an Oracle LONG
     * column, which JDBC returns through getString or a character stream. It holds only the body,
     * without the CREATE TRIGGER header that names the table and the timing.
     */
    public static final String TRIGGER_BODY							= "select trigger_body from all_triggers where trigger_name='%1'";

    // Will construct SQL statement to create a directory
	public static final String AGENTAPI_DIRECTORY							=
		"CREATE or REPLACE DIRECTORY TCAGENTORACACHEFOLDER AS ";
		
    // Will construct SQL statement to create package TCAgentAPI450
	public static final String AGENTAPI_PACKAGE									= 
		"CREATE OR REPLACE PACKAGE TCAgentAPI450 AS \n" +
		"PROCEDURE LogIn;\n" +
		"PROCEDURE LogOut;\n" +
		"PROCEDURE RunTask(TaskID NUMBER, Ver NUMBER, Step NUMBER);\n" +
		"FUNCTION  InitCache RETURN NUMBER;\n" +
		"FUNCTION  CacheSetCLOBVariable(VarName VARCHAR2, Data CLOB CHARACTER SET ANY_CS) RETURN NUMBER;\n" +
		"FUNCTION  CacheSetBLOBVariable(VarName VARCHAR2, Data BLOB, Opt PLS_INTEGER) RETURN NUMBER;\n" +
		"FUNCTION  CacheSetVariable(VarName VARCHAR2, Data VARCHAR2) RETURN NUMBER;\n" +
		"PROCEDURE CloseCache;\n" +
		"FUNCTION  CacheRunTask(TaskID NUMBER, Ver NUMBER, Step NUMBER) RETURN NUMBER;\n" +
		"PROCEDURE SetCLOBVariable(VarName VARCHAR2, Data CLOB CHARACTER SET ANY_CS);\n" +
		"PROCEDURE SetVariable(VarName VARCHAR2, Data IN VARCHAR2);\n" +
		"PROCEDURE SetBLOBVariable(VarName VARCHAR2, Data BLOB, Opt PLS_INTEGER);\n" +
		"END TCAgentAPI450;\n";

	/**
	 * Plain PL/SQL body of the TCAGENTAPI450 package, the form that AGENTAPI_PACKAGE_BODY and
	 * AGENTAPI_PACKAGE_BODY_DES are made from when the class loads: _typ_, _key_, _iv_ and _enc_
	 * stand for the cipher, its key from TCKeys, its IV and the PAR line's encryption number.
	 * installPackage fills in _host_ and the port 1234567890. A value is sent as its hex text,
	 * padded with '0' to a multiple of 16 characters and encrypted (CBC, no padding) in pieces of
	 * 1024 bytes, the pieces TCAgentProtoHandler.decrypt takes. InitCache to CloseCache write the
	 * same lines to a cache_*.tcc file in TCAGENTORACACHEFOLDER instead of the agent's socket.
	 */
	private static final String AGENTAPI_PACKAGE_BODY_PLAIN =
		"CREATE OR REPLACE PACKAGE BODY TCAgentAPI450 AS\n" +
		"c UTL_TCP.CONNECTION; f UTL_FILE.FILE_TYPE; fn VARCHAR2(64); cached BOOLEAN := FALSE;\n" +
		"PROCEDURE Put(s VARCHAR2) IS n PLS_INTEGER; BEGIN\n" +
		" IF cached THEN UTL_FILE.PUT_LINE(f, s); ELSE n := UTL_TCP.WRITE_LINE(c, s); END IF; END;\n" +
		"FUNCTION Reply RETURN VARCHAR2 IS BEGIN\n" +
		" IF cached THEN RETURN 'OK'; END IF; RETURN UTL_TCP.GET_LINE(c, TRUE); END;\n" +
		"FUNCTION ToBlob(d CLOB CHARACTER SET ANY_CS) RETURN BLOB IS\n" +
		" r BLOB; o1 INTEGER := 1; o2 INTEGER := 1; lc INTEGER := 0; w INTEGER;\n" +
		"BEGIN DBMS_LOB.CREATETEMPORARY(r, TRUE);\n" +
		" IF NVL(DBMS_LOB.GETLENGTH(d), 0) > 0 THEN\n" +
		"  DBMS_LOB.CONVERTTOBLOB(r, d, DBMS_LOB.LOBMAXSIZE, o1, o2, DBMS_LOB.DEFAULT_CSID, lc, w); END IF;\n" +
		" RETURN r; END;\n" +
		"PROCEDURE Par(VarName VARCHAR2, t VARCHAR2, b BLOB) IS\n" +
		" l INTEGER := NVL(DBMS_LOB.GETLENGTH(b), 0); o INTEGER := 1; h VARCHAR2(1024); s VARCHAR2(4000);\n" +
		"BEGIN Put('PAR ' || VarName || ' ' || (32 * CEIL(l / 8)) || ' ' || t || ' _enc_ ' || l);\n" +
		" WHILE o <= l LOOP\n" +
		"  h := RAWTOHEX(DBMS_LOB.SUBSTR(b, 512, o)); o := o + 512;\n" +
		"  h := RPAD(h, 16 * CEIL(LENGTH(h) / 16), '0');\n" +
		"  Put(RAWTOHEX(DBMS_CRYPTO.ENCRYPT(UTL_RAW.CAST_TO_RAW(h),\n" +
		"   DBMS_CRYPTO._typ_ + DBMS_CRYPTO.CHAIN_CBC + DBMS_CRYPTO.PAD_NONE, HEXTORAW('_key_'), HEXTORAW('_iv_'))));\n" +
		" END LOOP;\n" +
		" Put('.'); s := Reply; END;\n" +
		"PROCEDURE LogIn IS s VARCHAR2(4000); BEGIN\n" +
		" c := UTL_TCP.OPEN_CONNECTION('_host_', 1234567890); cached := FALSE;\n" +
		" Put('HI Oracle ' || DBMS_DB_VERSION.VERSION || '.' || DBMS_DB_VERSION.RELEASE); s := Reply; END;\n" +
		"PROCEDURE LogOut IS BEGIN Put('BYE'); UTL_TCP.CLOSE_CONNECTION(c); END;\n" +
		"PROCEDURE RunTask(TaskID NUMBER, Ver NUMBER, Step NUMBER) IS s VARCHAR2(4000); BEGIN\n" +
		" Put('RT ' || TaskID || ' ' || Ver || ' ' || Step); s := Reply; END;\n" +
		"PROCEDURE SetVariable(VarName VARCHAR2, Data IN VARCHAR2) IS BEGIN Par(VarName, 'S', ToBlob(Data)); END;\n" +
		"PROCEDURE SetCLOBVariable(VarName VARCHAR2, Data CLOB CHARACTER SET ANY_CS) IS BEGIN Par(VarName, 'S', ToBlob(Data)); END;\n" +
		"PROCEDURE SetBLOBVariable(VarName VARCHAR2, Data BLOB, Opt PLS_INTEGER) IS BEGIN Par(VarName, 'B', Data); END;\n" +
		"FUNCTION InitCache RETURN NUMBER IS BEGIN\n" +
		" fn := 'cache_' || RAWTOHEX(SYS_GUID()); f := UTL_FILE.FOPEN('TCAGENTORACACHEFOLDER', fn, 'w', 32767);\n" +
		" cached := TRUE; RETURN 0; END;\n" +
		"FUNCTION CacheSetVariable(VarName VARCHAR2, Data VARCHAR2) RETURN NUMBER IS BEGIN SetVariable(VarName, Data); RETURN 0; END;\n" +
		"FUNCTION CacheSetCLOBVariable(VarName VARCHAR2, Data CLOB CHARACTER SET ANY_CS) RETURN NUMBER IS BEGIN\n" +
		" SetCLOBVariable(VarName, Data); RETURN 0; END;\n" +
		"FUNCTION CacheSetBLOBVariable(VarName VARCHAR2, Data BLOB, Opt PLS_INTEGER) RETURN NUMBER IS BEGIN\n" +
		" SetBLOBVariable(VarName, Data, Opt); RETURN 0; END;\n" +
		"FUNCTION CacheRunTask(TaskID NUMBER, Ver NUMBER, Step NUMBER) RETURN NUMBER IS BEGIN RunTask(TaskID, Ver, Step); RETURN 0; END;\n" +
		"PROCEDURE CloseCache IS BEGIN UTL_FILE.FCLOSE(f); cached := FALSE;\n" +
		" UTL_FILE.FRENAME('TCAGENTORACACHEFOLDER', fn, 'TCAGENTORACACHEFOLDER', fn || '.tcc', TRUE); END;\n" +
		"END TCAgentAPI450;\n";

	// Body of the TCAGENTAPI450 package, 3DES (PAR ... 2 ...)
	public static final String AGENTAPI_PACKAGE_BODY = AGENTAPI_PACKAGE_BODY_PLAIN.replace("_typ_", "ENCRYPT_3DES")
		.replace("_key_", TCdebug.hexString(TCKeys.getOraParKey192(), false)).replace("_iv_", "3030303030303030").replace("_enc_", "2");

	// Body of the TCAGENTAPI450 package, DES (PAR ... 1 ...)
	public static final String AGENTAPI_PACKAGE_BODY_DES = AGENTAPI_PACKAGE_BODY_PLAIN.replace("_typ_", "ENCRYPT_DES")
		.replace("_key_", TCdebug.hexString(TCKeys.getOraParKey(), false)).replace("_iv_", "0000000000000000").replace("_enc_", "1");


	/**
	 * A further variant of the TCAGENTAPI450 body, held as text in the database's wrapped PL/SQL
	 * format. It is not built from AGENTAPI_PACKAGE_BODY_PLAIN, so no cipher, key, IV or
	 * encryption number is swapped into it here. Its text still contains the _host_ and 1234567890
	 * markers, which a String.replace on host and port would reach just as it does in the other
	 * bodies. It is sent as one CREATE OR REPLACE statement, so running it replaces whichever body
	 * was installed before, and it needs the AGENTAPI_PACKAGE specification to exist first. Unlike
	 * the other body constants, it is not final.
	 */
	public static String AGENTAPI_PACKAGE_BODY_NONE		= 

        "CREATE OR REPLACE PACKAGE BODY TCAGENTAPI450 wrapped \n" +
        "0\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "abcd\n" +
        "1\n" +
        "b\n" +
        "8106000\n" +
        "1\n" +
        "4\n" +
        "0 \n" +
        "8b\n" +
        "2 :e:\n" +
        "1PACKAGE:\n" +
        "1BODY:\n" +
        "1TCAGENTAPI450:\n" +
        "1CONN:\n" +
        "1UTL_TCP:\n" +
        "1CONNECTION:\n" +
        "1TCEXCEPTION:\n" +
        "1FUNCTION:\n" +
        "1C2B:\n" +
        "1C:\n" +
        "1CLOB:\n" +
        "1CHARACTER:\n" +
        "1ANY_CS:\n" +
        "1RETURN:\n" +
        "1BLOB:\n" +
        "1POS:\n" +
        "1PLS_INTEGER:\n" +
        "11:\n" +
        "1BUFFER:\n" +
        "1RAW:\n" +
        "132767:\n" +
        "1PARAM_BLOB:\n" +
        "1LOB_LEN:\n" +
        "1DBMS_LOB:\n" +
        "1GETLENGTH:\n" +
        "1CREATETEMPORARY:\n" +
        "1TRUE:\n" +
        "1OPEN:\n" +
        "1LOB_READWRITE:\n" +
        "1LOOP:\n" +
        "1UTL_RAW:\n" +
        "1CAST_TO_RAW:\n" +
        "1SUBSTR:\n" +
        "116000:\n" +
        "1LENGTH:\n" +
        "1>:\n" +
        "10:\n" +
        "1WRITEAPPEND:\n" +
        "1+:\n" +
        "1EXIT:\n" +
        "1CREATELOGENTRY:\n" +
        "1SOURCE:\n" +
        "1VARCHAR2:\n" +
        "1DESCRIPTION:\n" +
        "1TYPE:\n" +
        "1FILE:\n" +
        "1UTL_FILE:\n" +
        "1FILE_TYPE:\n" +
        "1SYST:\n" +
        "1128:\n" +
        "1FOPEN:\n" +
        "1TCAGENTORACACHEFOLDER:\n" +
        "1oraclelog.log:\n" +
        "1a:\n" +
        "1TO_CHAR:\n" +
        "1SYSDATE:\n" +
        "1hh24::::mi::::ss DD-MM-YYYY:\n" +
        "1DUAL:\n" +
        "1PUT_LINE:\n" +
        "1||:\n" +
        "1,:\n" +
        "1FCLOSE:\n" +
        "1OTHERS:\n" +
        "1LOGIN:\n" +
        "1RET_VAL:\n" +
        "1RESP:\n" +
        "1200:\n" +
        "1ORACLE_VER:\n" +
        "1VARCHAR:\n" +
        "1256:\n" +
        "1V$VERSION:\n" +
        "1BANNER:\n" +
        "1LIKE:\n" +
        "1Oracle%:\n" +
        "1OPEN_CONNECTION:\n" +
        "1_host_:\n" +
        "11234567890:\n" +
        "1WRITE_LINE:\n" +
        "1HI :\n" +
        "1READ_LINE:\n" +
        "1LogIn:\n" +
        "1Error connecting Taskcentre Server _host_::1234567890, SQLERRM= :\n" +
        "1SQLERRM:\n" +
        "1LT_ERROR:\n" +
        "1RAISE:\n" +
        "1LOGOUT:\n" +
        "1BYE:\n" +
        "1CLOSE_CONNECTION:\n" +
        "1LogOut:\n" +
        "1Error disconnecting Taskcentre Server _host_::1234567890, SQLERRM= :\n" +
        "1RUNTASK:\n" +
        "1TASKID:\n" +
        "1NUMBER:\n" +
        "1VER:\n" +
        "1STEP:\n" +
        "1100:\n" +
        "1RT :\n" +
        "1 :\n" +
        "1RunTask:\n" +
        "1Error queuing task :\n" +
        "1, SQLERRM= :\n" +
        "1SETBLOBVARIABLE:\n" +
        "1VARNAME:\n" +
        "1DATA:\n" +
        "1OPT:\n" +
        "1INTEGER:\n" +
        "1DATA_LENGTH:\n" +
        "1512:\n" +
        "1PART_BUFFER_LENGTH:\n" +
        "132:\n" +
        "1PART_BUFFER:\n" +
        "164:\n" +
        "1ENC_DATA:\n" +
        "1!=:\n" +
        "1PAR :\n" +
        "1*:\n" +
        "12:\n" +
        "1 B:\n" +
        "1 0 :\n" +
        "1 S:\n" +
        "1WHILE:\n" +
        "1<=:\n" +
        "1READ:\n" +
        "1.:\n" +
        "1SETVARIABLE:\n" +
        "1BLOB_PARAM:\n" +
        "1CLOB_PARAM:\n" +
        "1IS NOT NULL:\n" +
        "1FREETEMPORARY:\n" +
        "1SetVariable:\n" +
        "1Error setting variable :\n" +
        "1SETCLOBVARIABLE:\n" +
        "1SetCLOBVariable:\n" +
        "1INITCACHE:\n" +
        "1CACHESETVARIABLE:\n" +
        "1CACHESETCLOBVARIABLE:\n" +
        "1CACHESETBLOBVARIABLE:\n" +
        "1CACHERUNTASK:\n" +
        "1CLOSECACHE:\n" +
        "0\n" +
        "\n" +
        "0\n" +
        "0\n" +
        "422\n" +
        "2\n" +
        "0 a0 1d a0 97 a3 :2 a0 6b\n" +
        "1c 81 b0 8b b0 2a a0 8d\n" +
        "8f :3 a0 fc 1c b0 3d b4 :2 a0\n" +
        "a3 2c 6a a0 1c 51 81 b0\n" +
        "a3 a0 51 a5 1c 81 b0 a3\n" +
        "a0 1c 81 b0 a3 a0 1c :2 a0\n" +
        "6b a0 a5 b 81 b0 :2 a0 6b\n" +
        ":2 a0 a5 57 :2 a0 6b :3 a0 6b a5\n" +
        "57 :4 a0 6b :2 a0 6b a0 51 a0\n" +
        "a5 b a5 b d :2 a0 6b a0\n" +
        "a5 b 7e 51 b4 2e :2 a0 6b\n" +
        ":3 a0 6b a0 a5 b a0 a5 57\n" +
        "b7 19 3c :2 a0 7e 51 b4 2e\n" +
        "d :3 a0 7e b4 2e 2b b7 a0\n" +
        "47 :2 a0 65 b7 a4 a0 b1 11\n" +
        "68 4f 9a 8f a0 b0 3d 8f\n" +
        "a0 b0 3d 8f a0 b0 3d b4\n" +
        "a3 55 6a :2 a0 6b 1c 81 b0\n" +
        "a3 a0 51 a5 1c 81 b0 :3 a0\n" +
        "6b :3 6e a5 b d :2 a0 6e a5\n" +
        "b ac :2 a0 b2 ee ac e5 d0\n" +
        "b2 e9 :2 a0 6b :2 a0 7e 6e b4\n" +
        "2e 7e a0 b4 2e 7e 6e b4\n" +
        "2e 7e a0 b4 2e 7e 6e b4\n" +
        "2e 7e a0 b4 2e a5 57 :2 a0\n" +
        "6b a0 a5 57 b7 a0 53 a0\n" +
        "65 b7 a6 9 a4 b1 11 68\n" +
        "4f 9a a3 b4 55 6a a0 1c\n" +
        "81 b0 a3 a0 51 a5 1c 81\n" +
        "b0 a3 a0 51 a5 1c 81 b0\n" +
        "ac :2 a0 b2 ee a0 7e 6e b4\n" +
        "2e ac e5 d0 b2 e9 :3 a0 6b\n" +
        "6e 51 a5 b d :3 a0 6b a0\n" +
        "6e 7e a0 b4 2e a5 b d\n" +
        ":3 a0 6b :2 a0 a5 b d b7 a0\n" +
        "53 a0 :2 6e 7e a0 b4 2e 6e\n" +
        "a5 57 :2 a0 62 b7 a4 b1 11\n" +
        "4f b7 a6 9 a4 a0 b1 11\n" +
        "68 4f 9a a3 b4 55 6a a0\n" +
        "1c 81 b0 :3 a0 6b a0 6e a5\n" +
        "b d :2 a0 6b a0 a5 57 b7\n" +
        "a0 53 a0 :2 6e 7e a0 b4 2e\n" +
        "6e a5 57 :2 a0 62 b7 a4 b1\n" +
        "11 4f b7 a6 9 a4 a0 b1\n" +
        "11 68 4f 9a 8f a0 b0 3d\n" +
        "8f a0 b0 3d 8f a0 b0 3d\n" +
        "b4 a3 55 6a a0 1c 81 b0\n" +
        "a3 a0 51 a5 1c 81 b0 :3 a0\n" +
        "6b a0 6e 7e a0 b4 2e 7e\n" +
        "6e b4 2e 7e a0 b4 2e 7e\n" +
        "6e b4 2e 7e a0 b4 2e a5\n" +
        "b d :3 a0 6b :2 a0 a5 b d\n" +
        "b7 a0 53 a0 :2 6e 7e a0 b4\n" +
        "2e 7e 6e b4 2e 7e a0 b4\n" +
        "2e 6e a5 57 :2 a0 62 b7 a4\n" +
        "b1 11 4f b7 a6 9 a4 a0\n" +
        "b1 11 68 4f 9a 8f a0 b0\n" +
        "3d 8f a0 b0 3d 8f a0 b0\n" +
        "3d b4 a3 55 6a a0 1c 81\n" +
        "b0 a3 a0 1c 51 81 b0 a3\n" +
        "a0 1c 81 b0 a3 a0 51 a5\n" +
        "1c 81 b0 a3 a0 1c 51 81\n" +
        "b0 a3 a0 51 a5 1c 81 b0\n" +
        "a3 a0 1c 81 b0 :2 a0 d :3 a0\n" +
        "6b a0 a5 b d a0 7e 51\n" +
        "b4 2e :3 a0 6b a0 6e 7e a0\n" +
        "b4 2e 7e 6e b4 2e 7e a0\n" +
        "7e 51 b4 2e 5a b4 2e 7e\n" +
        "6e b4 2e 7e 6e b4 2e 7e\n" +
        "a0 7e 51 b4 2e 5a b4 2e\n" +
        "a5 b d b7 :3 a0 6b a0 6e\n" +
        "7e a0 b4 2e 7e 6e b4 2e\n" +
        "7e a0 7e 51 b4 2e 5a b4\n" +
        "2e 7e 6e b4 2e 7e 6e b4\n" +
        "2e 7e a0 7e 51 b4 2e 5a\n" +
        "b4 2e a5 b d b7 :2 19 3c\n" +
        ":3 a0 7e a0 b4 2e 82 :2 a0 6b\n" +
        ":4 a0 a5 57 :2 a0 7e a0 b4 2e\n" +
        "d :3 a0 6b :2 a0 a5 b d b7\n" +
        "a0 47 :3 a0 6b a0 6e a5 b\n" +
        "d :3 a0 6b :2 a0 a5 b d b7\n" +
        "a4 a0 b1 11 68 4f 9a 8f\n" +
        "a0 b0 3d 8f a0 b0 3d b4\n" +
        "a3 55 6a a0 1c 81 b0 a3\n" +
        "a0 1c 81 b0 a0 7e b4 2e\n" +
        ":2 a0 6b :2 a0 a5 57 :2 a0 6b :3 a0\n" +
        "a5 b a0 a5 57 :3 a0 a5 b\n" +
        "d :3 a0 51 a5 57 :2 a0 6b a0\n" +
        "a5 57 b7 19 3c b7 a0 53\n" +
        "a0 :2 6e 7e a0 b4 2e 7e 6e\n" +
        "b4 2e 7e a0 b4 2e 6e a5\n" +
        "57 :2 a0 62 b7 a4 b1 11 4f\n" +
        "b7 a6 9 a4 a0 b1 11 68\n" +
        "4f 9a 8f a0 b0 3d 8f :3 a0\n" +
        "fc 1c b0 3d b4 a3 55 6a\n" +
        "a0 1c 81 b0 a0 7e b4 2e\n" +
        ":3 a0 a5 b d :3 a0 51 a5 57\n" +
        "b7 19 3c b7 a0 53 a0 :2 6e\n" +
        "7e a0 b4 2e 7e 6e b4 2e\n" +
        "7e a0 b4 2e 6e a5 57 :2 a0\n" +
        "62 b7 a4 b1 11 4f b7 a6\n" +
        "9 a4 a0 b1 11 68 4f a0\n" +
        "8d a0 b4 a0 2c 6a a0 51\n" +
        "65 b7 a4 b1 11 68 4f a0\n" +
        "8d 8f a0 b0 3d 8f a0 b0\n" +
        "3d b4 :2 a0 2c 6a a0 51 65\n" +
        "b7 a4 b1 11 68 4f a0 8d\n" +
        "8f a0 b0 3d 8f :3 a0 fc 1c\n" +
        "b0 3d b4 :2 a0 2c 6a a0 51\n" +
        "65 b7 a4 b1 11 68 4f a0\n" +
        "8d 8f a0 b0 3d 8f a0 b0\n" +
        "3d 8f a0 b0 3d b4 :2 a0 2c\n" +
        "6a a0 51 65 b7 a4 b1 11\n" +
        "68 4f a0 8d 8f a0 b0 3d\n" +
        "8f a0 b0 3d 8f a0 b0 3d\n" +
        "b4 :2 a0 2c 6a a0 51 65 b7\n" +
        "a4 b1 11 68 4f 9a b4 55\n" +
        "6a a0 65 b7 a4 b1 11 68\n" +
        "4f b1 b7 a4 11 a0 b1 56\n" +
        "4f 17 b5 \n" +
        "422\n" +
        "2\n" +
        "0 3 7 8 c 31 1a 1e\n" +
        "22 25 2d 19 38 18 3f 42\n" +
        "46 73 5b 5f 63 67 6b 5a\n" +
        "7b 59 80 84 a7 8c 90 94\n" +
        "98 a0 a3 8b c3 b2 88 b6\n" +
        "b7 bf b1 de ce d2 da b0\n" +
        "105 e5 e9 f1 f5 f9 fc 100\n" +
        "ae 101 cd 10c 110 ca 114 118\n" +
        "11c 11d 122 126 12a 12d 131 135\n" +
        "139 13c 13d 142 146 14a 14e 152\n" +
        "155 159 15d 160 164 167 16b 57\n" +
        "16c 16 16d 171 175 179 17c 180\n" +
        "181 183 186 189 18a 18f 193 197\n" +
        "19a 19e 1a2 1a6 1a9 1ad 1ae 1b0\n" +
        "1b4 1b5 1ba 1bc 1c0 1c3 1c7 1cb\n" +
        "1ce 1d1 1d2 1d7 1db 1df 1e3 1e7\n" +
        "1ea 1eb 1f0 1f6 1f8 1fc 203 207\n" +
        "20b 20f 211 215 219 21b 227 22b\n" +
        "22d 246 242 241 24e 25b 257 240\n" +
        "263 26c 268 256 274 255 29c 27d\n" +
        "281 285 289 28d 290 298 27c 2b8\n" +
        "2a7 279 2ab 2ac 2b4 2a6 2bf 2c3\n" +
        "2c7 2a3 2cb 2d0 2d5 2da 253 2db\n" +
        "2df 2e3 2e7 2ec 23e 2ed 2ee 2f2\n" +
        "2f6 2f7 2fe 2ff 305 309 30a 30f\n" +
        "313 317 31a 31e 322 325 32a 32b\n" +
        "330 333 337 338 33d 340 345 346\n" +
        "34b 34e 352 353 358 35b 360 361\n" +
        "366 369 36d 36e 373 374 379 37d\n" +
        "381 384 388 389 38e 390 1 394\n" +
        "398 39c 39e 39f 3a4 3a8 3aa 3b6\n" +
        "3ba 3bc 3ea 3d1 3d2 3d6 3da 3de\n" +
        "3e6 3d0 406 3f5 3cd 3f9 3fa 402\n" +
        "3f4 422 411 3f1 415 416 41e 410\n" +
        "40f 429 42d 431 432 439 43d 440\n" +
        "445 446 44b 44c 452 456 457 45c\n" +
        "460 464 468 46b 470 473 40d 474\n" +
        "478 47c 480 484 487 48b 490 493\n" +
        "497 498 49d 49e 4a0 4a4 4a8 4ac\n" +
        "4b0 4b3 4b7 4bb 4bc 4be 4c2 4c4\n" +
        "1 4c8 4cc 4d1 4d6 4d9 4dd 4de\n" +
        "4e3 4e8 4e9 4ee 4f2 4f6 4f9 4fb\n" +
        "4ff 501 50d 50f 511 512 517 51b\n" +
        "51f 521 52d 531 533 561 548 549\n" +
        "54d 551 555 55d 547 568 56c 570\n" +
        "544 574 578 57d 57e 580 584 588\n" +
        "58c 58f 593 594 599 59b 1 59f\n" +
        "5a3 5a8 5ad 5b0 5b4 5b5 5ba 5bf\n" +
        "5c0 5c5 5c9 5cd 5d0 5d2 5d6 5d8\n" +
        "5e4 5e6 5e8 5e9 5ee 5f2 5f6 5f8\n" +
        "604 608 60a 623 61f 61e 62b 638\n" +
        "634 61d 640 649 645 633 651 632\n" +
        "672 65a 65e 662 666 66e 659 68e\n" +
        "67d 656 681 682 68a 67c 695 699\n" +
        "69d 679 6a1 6a5 6aa 6ad 6b1 6b2\n" +
        "6b7 6ba 6bf 6c0 6c5 6c8 6cc 6cd\n" +
        "6d2 6d5 6da 6db 6e0 6e3 6e7 6e8\n" +
        "6ed 630 6ee 6f2 6f6 6fa 6fe 701\n" +
        "705 709 61b 70a 70e 710 1 714\n" +
        "718 71d 722 725 729 72a 72f 732\n" +
        "737 738 73d 740 744 745 74a 74f\n" +
        "750 755 759 75d 760 762 766 768\n" +
        "774 776 778 779 77e 782 786 788\n" +
        "794 798 79a 7b3 7af 7ae 7bb 7c8\n" +
        "7c4 7ad 7d0 7d9 7d5 7c3 7e1 7c2\n" +
        "802 7ea 7ee 7f2 7f6 7fe 7e9 81d\n" +
        "80d 811 7e6 819 80c 838 828 82c\n" +
        "834 80b 853 83f 843 846 847 84f\n" +
        "827 86e 85e 862 824 86a 85d 88a\n" +
        "879 85a 87d 87e 886 878 8a5 895\n" +
        "899 8a1 877 891 8ac 8b0 8b4 8b8\n" +
        "8bc 8c0 8c3 8c7 875 8c8 8cc 8d0\n" +
        "8d3 8d6 8d7 8dc 8e0 8e4 8e8 8eb\n" +
        "8ef 8f4 8f7 8fb 8fc 901 904 909\n" +
        "90a 90f 912 916 919 91c 91d 922\n" +
        "925 926 92b 92e 933 934 939 93c\n" +
        "941 942 947 94a 94e 951 954 955\n" +
        "95a 95d 95e 963 809 964 7c0 968\n" +
        "96c 970 974 977 97b 980 983 987\n" +
        "988 98d 990 995 996 99b 99e 9a2\n" +
        "9a5 9a8 9a9 9ae 9b1 9b2 9b7 9ba\n" +
        "9bf 9c0 9c5 9c8 9cd 9ce 9d3 9d6\n" +
        "9da 9dd 9e0 9e1 9e6 9e9 9ea 9ef\n" +
        "7ab 9f0 9f4 9f6 9fa 9fe a01 a05\n" +
        "a09 a0d a10 a14 a15 a1a a1c a20\n" +
        "a24 a27 a2b a2f a33 a37 a38 a3d\n" +
        "a41 a45 a48 a4c a4d a52 a56 a5a\n" +
        "a5e a62 a65 a69 a6d a6e a70 a74\n" +
        "a76 a7a a81 a85 a89 a8d a90 a94\n" +
        "a99 a9a a9c aa0 aa4 aa8 aac aaf\n" +
        "ab3 ab7 ab8 aba abe ac0 ac4 ac8\n" +
        "aca ad6 ada adc af5 af1 af0 afd\n" +
        "b0a b06 aef b12 b05 b33 b1b b1f\n" +
        "b23 b27 b2f b04 b4a b3a b3e b46\n" +
        "b1a b51 b17 b55 b56 b5b b5f b63\n" +
        "b66 b6a b6e b6f b74 b78 b7c b7f\n" +
        "b83 b87 b8b b02 b8c b90 b91 b96\n" +
        "b9a b9e ba2 aed ba3 ba7 bab baf\n" +
        "bb3 bb6 bb7 bbc bc0 bc4 bc7 bcb\n" +
        "bcc bd1 bd3 bd7 bda bdc 1 be0\n" +
        "be4 be9 bee bf1 bf5 bf6 bfb bfe\n" +
        "c03 c04 c09 c0c c10 c11 c16 c1b\n" +
        "c1c c21 c25 c29 c2c c2e c32 c34\n" +
        "c40 c42 c44 c45 c4a c4e c52 c54\n" +
        "c60 c64 c66 c7f c7b c7a c87 ca8\n" +
        "c90 c94 c98 c9c ca0 c79 cb0 c8f\n" +
        "cd1 cb9 cbd cc1 cc5 ccd c8e cb5\n" +
        "cd8 cdb cdc ce1 ce5 ce9 ced c8c\n" +
        "cee cf2 cf6 cfa cfe d01 d02 c77\n" +
        "d07 d0b d0e d10 1 d14 d18 d1d\n" +
        "d22 d25 d29 d2a d2f d32 d37 d38\n" +
        "d3d d40 d44 d45 d4a d4f d50 d55\n" +
        "d59 d5d d60 d62 d66 d68 d74 d76\n" +
        "d78 d79 d7e d82 d86 d88 d94 d98\n" +
        "d9a d9e daf db3 db4 db8 dbc dc0\n" +
        "dc4 dc7 dcb dcd dd1 dd3 ddf de3\n" +
        "de5 de9 e02 dfe dfd e0a e17 e13\n" +
        "dfc e1f e12 e24 e28 e2c e30 e34\n" +
        "e0f e38 dfa e3c e40 e42 e4e e52\n" +
        "e54 e58 e71 e6d e6c e79 e9a e82\n" +
        "e86 e8a e8e e92 e6b ea2 e81 ea7\n" +
        "eab eaf eb3 eb7 e7e ebb e69 ebf\n" +
        "ec3 ec5 ed1 ed5 ed7 edb ef4 ef0\n" +
        "eef efc f09 f05 eee f11 f1a f16\n" +
        "f04 f22 f03 f27 f2b f2f f33 f37\n" +
        "f3b f3e f01 f42 eec f46 f52 f56\n" +
        "f58 f5c f75 f71 f70 f7d f8a f86\n" +
        "f6f f92 f9b f97 f85 fa3 f84 fa8\n" +
        "fac fb0 fb4 fb8 fbc fbf f82 fc3\n" +
        "f6d fc7 fd3 fd7 fd9 fea feb fef\n" +
        "ff3 ff7 ffb ffd 1001 1003 100f 1013\n" +
        "1015 1017 1019 101d 1029 102d 102f 1032\n" +
        "1034 103d \n" +
        "422\n" +
        "2\n" +
        "0 :2 1 9 e 5 a 12 :3 a\n" +
        ":4 5 4 d 12 17 1c 2a 1c\n" +
        "17 :2 12 10 32 39 :3 4 :2 8 17\n" +
        "8 :2 4 b 10 e :2 b :2 4 :3 f\n" +
        ":2 4 :2 c 1b :2 24 2f :2 1b c 4\n" +
        "6 :2 f 20 2c :3 6 :2 f 15 21\n" +
        ":2 2a :3 6 7 11 :2 19 26 :2 2f 37\n" +
        "3a 41 :2 26 :2 11 7 a :2 12 1a\n" +
        ":2 a 23 25 :2 23 8 :2 11 1e 2a\n" +
        ":2 32 3a :2 2a 44 :2 8 27 :2 7 6\n" +
        "d 11 13 :2 d :2 6 10 16 :3 14\n" +
        ":2 6 9 4 5 c 5 :2 4 8\n" +
        ":4 4 e 1d 24 :2 1d 2e 3a :2 2e\n" +
        "44 49 :2 44 1c 5 :2 4 a 13\n" +
        ":3 a :2 5 a 13 12 :2 a 5 7\n" +
        "e :2 17 1e 37 47 :2 e 7 e\n" +
        "16 1f :3 e 3f 49 44 49 44\n" +
        ":5 7 :2 10 19 1e 25 28 :2 1e 2c\n" +
        "2f :2 1e 34 37 :2 1e 3b 3e :2 1e\n" +
        "4a 4d :2 1e 51 54 :2 1e :3 7 :2 10\n" +
        "17 :2 7 4 :2 16 :2 22 1d :2 11 7\n" +
        ":4 4 d 3 0 :2 3 :3 b :2 3 8\n" +
        "11 10 :2 8 :2 3 e 16 15 :2 e\n" +
        "3 c 13 23 1e 23 :2 33 3f\n" +
        ":2 33 1e :5 5 b :2 13 23 2c :2 b\n" +
        ":2 5 10 :2 18 23 29 2f 32 :2 29\n" +
        ":2 10 :2 5 11 :2 19 24 2a :2 11 5\n" +
        "3 :2 14 7 16 1e 60 63 :2 1e\n" +
        "6b :3 7 d 7 :2 5 :4 1b :2 f 5\n" +
        "7 :4 3 d 3 0 :2 3 :3 b 3\n" +
        "5 10 :2 18 23 29 :2 10 :2 5 :2 d\n" +
        "1e :2 5 3 :2 14 7 16 1f 64\n" +
        "67 :2 1f 6f :3 7 d 7 :2 5 :4 1b\n" +
        ":2 f 5 7 :4 3 d 15 1c :2 15\n" +
        "24 28 :2 24 2f 34 :2 2f 14 :3 3\n" +
        ":3 b :2 3 8 11 10 :2 8 3 6\n" +
        "11 :2 19 24 2a 30 33 :2 2a 3a\n" +
        "3d :2 2a 41 44 :2 2a 48 4b :2 2a\n" +
        "4f 52 :2 2a :2 11 :2 6 12 :2 1a 25\n" +
        "2b :2 12 6 3 :2 14 7 16 20\n" +
        "36 39 :2 20 40 43 :2 20 51 54\n" +
        ":2 20 5c :3 7 d 7 :2 5 :4 1b :2 f\n" +
        "5 8 :4 3 d 1d 25 :2 1d 2f\n" +
        "34 :2 2f 3a 3e :2 3a 1c :3 3 :3 b\n" +
        ":2 3 :2 7 10 7 :2 3 :3 f :2 3 8\n" +
        "11 10 :2 8 :2 3 :2 16 1f 16 :2 3\n" +
        "f 18 17 :2 f :2 3 :3 c 3 5\n" +
        "f :2 5 14 :2 1d 27 :2 14 5 8\n" +
        "c f :2 c 6 11 :2 19 24 2a\n" +
        "31 34 :2 2a 3c 3f :2 2a 43 47\n" +
        "52 53 :2 47 46 :2 2a 56 59 :2 2a\n" +
        "5e 61 :2 2a 67 6b 76 77 :2 6b\n" +
        "6a :2 2a :2 11 6 11 6 11 :2 19\n" +
        "24 2a 31 34 :2 2a 3c 3f :2 2a\n" +
        "43 47 52 53 :2 47 46 :2 2a 56\n" +
        "59 :2 2a 5e 61 :2 2a 67 6b 76\n" +
        "77 :2 6b 6a :2 2a :2 11 6 :5 5 b\n" +
        "12 f 1e :2 f 5 7 :2 10 16\n" +
        "20 34 39 :3 7 d 11 13 :2 d\n" +
        ":2 7 12 :2 1a 25 2b :2 12 7 1e\n" +
        "9 :2 5 10 :2 18 23 29 :2 10 :2 5\n" +
        "11 :2 19 24 2a :2 11 5 :2 3 7\n" +
        ":4 3 d 19 21 :2 19 2b 30 :2 2b\n" +
        "18 :3 3 :3 e :2 3 :3 e 3 :4 8 6\n" +
        ":2 f 1f 2b :3 6 :2 f 1b 26 2d\n" +
        ":2 26 33 :3 6 12 16 :2 12 :2 6 16\n" +
        "1f 2a :3 6 :2 f 1d :2 6 19 :2 5\n" +
        "3 :2 14 7 16 24 3e 41 :2 24\n" +
        "49 4c :2 24 5a 5d :2 24 65 :3 7\n" +
        "d 7 :2 5 :4 1b :2 f 5 7 :4 3\n" +
        "d 1d 25 :2 1d 2f 34 39 47\n" +
        "39 34 :2 2f 1c :3 3 :3 e 3 :4 8\n" +
        "6 12 16 :2 12 :2 6 16 1f 2a\n" +
        ":2 6 19 :2 5 3 :2 14 7 16 28\n" +
        "42 45 :2 28 4d 50 :2 28 5e 61\n" +
        ":2 28 69 :3 7 d 7 :2 5 :4 1b :2 f\n" +
        "5 7 :4 3 5 e 18 0 1f\n" +
        ":2 5 2 9 2 :6 5 4 d 1e\n" +
        "26 :2 1e 30 35 :2 30 1d 3f 46\n" +
        ":2 4 2 9 2 :2 5 :4 4 5 e\n" +
        "23 2b :2 23 35 3a 3f 4d 3f\n" +
        "3a :2 35 22 55 5c :2 5 2 9\n" +
        "2 :6 5 4 d 22 2a :2 22 34\n" +
        "39 :2 34 3f 43 :2 3f 21 50 57\n" +
        ":2 4 2 9 2 :2 5 :5 4 d 1a\n" +
        "21 :2 1a 28 2c :2 28 34 39 :2 34\n" +
        "19 41 48 :2 4 2 9 2 :2 5\n" +
        ":4 4 e 0 :2 4 :2 2 :2 5 :8 4 5\n" +
        ":5 1 \n" +
        "422\n" +
        "2\n" +
        "0 :4 1 :7 3 :3 5 :d 9 b :2 9 :5 b\n" +
        ":7 c :5 d :b e :7 10 :9 11 12 :f 13 :a 14\n" +
        ":d 15 :3 14 :7 17 :7 18 12 19 f :3 1b\n" +
        ":2 f 1c :4 9 :e 20 21 :2 20 :6 21 :7 22\n" +
        ":a 24 :f 25 :1f 26 :6 27 23 :8 28 :4 20 2d\n" +
        "2e 0 :2 2d :4 2e :7 2f :7 30 :f 32 :9 33\n" +
        ":d 34 :9 35 31 :2 36 :a 38 :3 39 :2 37 :7 36\n" +
        "3b :4 2d 3e 3f 0 :2 3e :4 3f :9 41\n" +
        ":6 42 40 :2 43 :a 45 :3 46 :2 44 :7 43 48\n" +
        ":4 3e :e 4c 4d :2 4c :4 4d :7 4e :1d 50 :9 51\n" +
        "4f :2 52 :12 54 :3 55 :2 53 :7 52 57 :4 4c\n" +
        ":e 5a 5b :2 5a :4 5b :6 5c :5 5d :7 5e :6 5f\n" +
        ":7 60 :5 61 :3 63 :8 64 :5 65 :2b 66 65 :2b 68\n" +
        ":2 67 :2 65 :8 6a :9 6b :7 6c :9 6d 6a 6e\n" +
        "6a :9 6f :9 70 :2 62 72 :4 5a :a 76 77\n" +
        ":2 76 :4 77 :5 78 :4 7a :7 7b :b 7c :6 7d :6 7e\n" +
        ":6 7f :3 7a 79 :2 81 :12 83 :3 84 :2 82 :7 81\n" +
        "86 :4 76 :e 8d 8e :2 8d :4 8e :4 90 :6 91\n" +
        ":6 92 :3 90 8f :2 94 :12 96 :3 97 :2 95 :7 94\n" +
        "99 :4 8d :3 a9 0 :3 a9 :3 ab :2 aa :4 a9\n" +
        ":f af :3 b1 :2 b0 :4 af :13 b4 :3 b6 :2 b5 :4 b4\n" +
        ":13 b9 :3 bb :2 ba :4 b9 :13 bf :3 c1 :2 c0 :4 bf\n" +
        "c6 0 :2 c6 :2 c8 :2 c7 :4 c6 :4 9 cf\n" +
        ":5 1 \n" +
        "103f\n" +
        "4\n" +
        ":3 0 1 :4 0 2\n" +
        ":3 0 3 :6 0 1\n" +
        ":2 0 4f 58 5\n" +
        "3 5 :3 0 6\n" +
        ":2 0 4 6 7\n" +
        "0 8 :7 0 b\n" +
        "9 0 41d 4\n" +
        ":6 0 7 :6 0 d\n" +
        "0 41d 8 :3 0\n" +
        "9 :a 0 8e 2\n" +
        ":4 0 52 56 9\n" +
        "7 b :3 0 c\n" +
        ":3 0 d :3 0 14\n" +
        ":3 0 12 :6 0 15\n" +
        "a :7 0 17 16\n" +
        ":3 0 e :3 0 f\n" +
        ":3 0 15 :2 0 b\n" +
        "19 1b 0 8e\n" +
        "10 1d :2 0 11\n" +
        ":3 0 1f :7 0 12\n" +
        ":2 0 23 20 21\n" +
        "8c 10 :6 0 35\n" +
        "37 11 f 14\n" +
        ":3 0 d 25 27\n" +
        ":6 0 2a 28 0\n" +
        "8c 13 :6 0 3b\n" +
        "3c 0 15 f\n" +
        ":3 0 2c :7 0 2f\n" +
        "2d 0 8c 16\n" +
        ":6 0 11 :3 0 31\n" +
        ":7 0 18 :3 0 19\n" +
        ":3 0 33 34 0\n" +
        "a :3 0 13 3a\n" +
        "32 38 8c 17\n" +
        ":6 0 18 :3 0 1a\n" +
        ":3 0 16 :3 0 1b\n" +
        ":3 0 17 3d 40\n" +
        ":2 0 89 18 :3 0\n" +
        "1c :3 0 42 43\n" +
        "0 16 :3 0 18\n" +
        ":3 0 1d :3 0 46\n" +
        "47 0 1a 44\n" +
        "49 :2 0 89 1e\n" +
        ":3 0 13 :3 0 1f\n" +
        ":3 0 20 :3 0 4d\n" +
        "4e 0 18 :3 0\n" +
        "21 :3 0 50 51\n" +
        "0 a :3 0 22\n" +
        ":2 0 10 :3 0 1d\n" +
        "21 4c 59 0\n" +
        "83 1f :3 0 23\n" +
        ":3 0 5b 5c 0\n" +
        "13 :3 0 23 5d\n" +
        "5f 24 :2 0 25\n" +
        ":2 0 27 61 63\n" +
        ":3 0 18 :3 0 26\n" +
        ":3 0 65 66 0\n" +
        "16 :3 0 1f :3 0\n" +
        "23 :3 0 69 6a\n" +
        "0 13 :3 0 25\n" +
        "6b 6d 13 :3 0\n" +
        "2a 67 70 :2 0\n" +
        "72 2e 73 64\n" +
        "72 0 74 30\n" +
        "0 83 10 :3 0\n" +
        "10 :3 0 27 :2 0\n" +
        "22 :2 0 32 77\n" +
        "79 :3 0 75 7a\n" +
        "0 83 28 :3 0\n" +
        "10 :3 0 17 :3 0\n" +
        "24 :2 0 37 7f\n" +
        "80 :4 0 81 :3 0\n" +
        "83 3a 85 1e\n" +
        ":4 0 83 :4 0 89\n" +
        "e :3 0 16 :3 0\n" +
        "87 :2 0 89 3f\n" +
        "8d :3 0 8d 9\n" +
        ":3 0 44 8d 8c\n" +
        "89 8a :6 0 8e\n" +
        "1 0 10 1d\n" +
        "8d 41d :2 0 29\n" +
        ":a 0 f7 4 :4 0\n" +
        "b8 bb 49 35\n" +
        "2b :3 0 2a :7 0\n" +
        "93 92 :3 0 b1\n" +
        "b5 4d 4b 2b\n" +
        ":3 0 2c :7 0 97\n" +
        "96 :3 0 2b :3 0\n" +
        "2d :7 0 9b 9a\n" +
        ":3 0 32 :2 0 51\n" +
        "9d :2 0 f7 90\n" +
        "9f :2 0 2f :3 0\n" +
        "30 :2 0 4 a1\n" +
        "a2 0 a3 :7 0\n" +
        "a6 a4 0 f5\n" +
        "2e :6 0 af b0\n" +
        "0 55 2b :3 0\n" +
        "53 a8 aa :6 0\n" +
        "ad ab 0 f5\n" +
        "31 :6 0 2e :3 0\n" +
        "2f :3 0 33 :3 0\n" +
        "34 :4 0 35 :4 0\n" +
        "36 :4 0 57 ae\n" +
        "b6 0 ec 37\n" +
        ":3 0 38 :3 0 39\n" +
        ":4 0 5b 5e 31\n" +
        ":3 0 3a :3 0 60\n" +
        "c0 :2 0 c2 :4 0\n" +
        "c4 c5 :5 0 bd\n" +
        "c1 0 62 0\n" +
        "c3 :2 0 ec 2f\n" +
        ":3 0 3b :3 0 c7\n" +
        "c8 0 2e :3 0\n" +
        "2a :3 0 3c :2 0\n" +
        "3d :4 0 64 cc\n" +
        "ce :3 0 3c :2 0\n" +
        "2d :3 0 67 d0\n" +
        "d2 :3 0 3c :2 0\n" +
        "3d :4 0 6a d4\n" +
        "d6 :3 0 3c :2 0\n" +
        "2c :3 0 6d d8\n" +
        "da :3 0 3c :2 0\n" +
        "3d :4 0 70 dc\n" +
        "de :3 0 3c :2 0\n" +
        "31 :3 0 73 e0\n" +
        "e2 :3 0 76 c9\n" +
        "e4 :2 0 ec 2f\n" +
        ":3 0 3e :3 0 e6\n" +
        "e7 0 2e :3 0\n" +
        "79 e8 ea :2 0\n" +
        "ec 7b f6 3f\n" +
        ":3 0 e :6 0 f1\n" +
        "80 f3 82 f2\n" +
        "f1 :2 0 f4 84\n" +
        ":2 0 f6 86 f6\n" +
        "f5 ec f4 :6 0\n" +
        "f7 1 0 90\n" +
        "9f f6 41d :2 0\n" +
        "40 :a 0 15a 5\n" +
        ":4 0 43 :2 0 89\n" +
        "0 fb :2 0 15a\n" +
        "f9 fc :2 0 11\n" +
        ":3 0 fe :7 0 101\n" +
        "ff 0 158 41\n" +
        ":6 0 46 :2 0 8d\n" +
        "2b :3 0 8b 103\n" +
        "105 :6 0 108 106\n" +
        "0 158 42 :6 0\n" +
        "122 125 0 91\n" +
        "45 :3 0 8f 10a\n" +
        "10c :6 0 10f 10d\n" +
        "0 158 44 :6 0\n" +
        "44 :3 0 47 :3 0\n" +
        "93 113 119 0\n" +
        "11a :3 0 48 :3 0\n" +
        "49 :2 0 4a :4 0\n" +
        "95 116 118 :4 0\n" +
        "11c 11d :5 0 110\n" +
        "114 0 98 0\n" +
        "11b :2 0 13e 4\n" +
        ":3 0 5 :3 0 4b\n" +
        ":3 0 120 121 0\n" +
        "4c :4 0 4d :2 0\n" +
        "9a 11f 126 0\n" +
        "13e 41 :3 0 5\n" +
        ":3 0 4e :3 0 129\n" +
        "12a 0 4 :3 0\n" +
        "4f :4 0 3c :2 0\n" +
        "44 :3 0 9d 12e\n" +
        "130 :3 0 a0 12b\n" +
        "132 128 133 0\n" +
        "13e 41 :3 0 5\n" +
        ":3 0 50 :3 0 136\n" +
        "137 0 4 :3 0\n" +
        "42 :3 0 a3 138\n" +
        "13b 135 13c 0\n" +
        "13e a6 159 3f\n" +
        ":3 0 29 :3 0 51\n" +
        ":4 0 52 :4 0 3c\n" +
        ":2 0 53 :3 0 ab\n" +
        "144 146 :3 0 54\n" +
        ":4 0 ae 141 149\n" +
        ":2 0 14e 55 :3 0\n" +
        "7 :3 0 14c 0\n" +
        "14e b2 151 :3 0\n" +
        "151 0 151 150\n" +
        "14e 14f :6 0 153\n" +
        "5 :3 0 b5 155\n" +
        "b7 154 153 :2 0\n" +
        "156 b9 :2 0 159\n" +
        "40 :3 0 bb 159\n" +
        "158 13e 156 :6 0\n" +
        "15a 1 0 f9\n" +
        "fc 159 41d :2 0\n" +
        "56 :a 0 190 7\n" +
        ":4 0 166 167 0\n" +
        "bf 0 15e :2 0\n" +
        "190 15c 15f :2 0\n" +
        "11 :3 0 161 :7 0\n" +
        "164 162 0 18e\n" +
        "41 :6 0 41 :3 0\n" +
        "5 :3 0 4e :3 0\n" +
        "4 :3 0 57 :4 0\n" +
        "c1 168 16b 165\n" +
        "16c 0 174 5\n" +
        ":3 0 58 :3 0 16e\n" +
        "16f 0 4 :3 0\n" +
        "c4 170 172 :2 0\n" +
        "174 c6 18f 3f\n" +
        ":3 0 29 :3 0 59\n" +
        ":4 0 5a :4 0 3c\n" +
        ":2 0 53 :3 0 c9\n" +
        "17a 17c :3 0 54\n" +
        ":4 0 cc 177 17f\n" +
        ":2 0 184 55 :3 0\n" +
        "7 :3 0 182 0\n" +
        "184 d0 187 :3 0\n" +
        "187 0 187 186\n" +
        "184 185 :6 0 189\n" +
        "7 :3 0 d3 18b\n" +
        "d5 18a 189 :2 0\n" +
        "18c d7 :2 0 18f\n" +
        "56 :3 0 d9 18f\n" +
        "18e 174 18c :6 0\n" +
        "190 1 0 15c\n" +
        "15f 18f 41d :2 0\n" +
        "5b :a 0 1f8 9\n" +
        ":4 0 1ce 1d1 dd\n" +
        "db 5d :3 0 5c\n" +
        ":7 0 195 194 :3 0\n" +
        "1b1 1c8 e1 df\n" +
        "5d :3 0 5e :7 0\n" +
        "199 198 :3 0 5d\n" +
        ":3 0 5f :7 0 19d\n" +
        "19c :3 0 60 :2 0\n" +
        "e5 19f :2 0 1f8\n" +
        "192 1a1 :2 0 11\n" +
        ":3 0 1a3 :7 0 1a6\n" +
        "1a4 0 1f6 41\n" +
        ":6 0 1af 1b0 0\n" +
        "e9 2b :3 0 e7\n" +
        "1a8 1aa :6 0 1ad\n" +
        "1ab 0 1f6 42\n" +
        ":6 0 41 :3 0 5\n" +
        ":3 0 4e :3 0 4\n" +
        ":3 0 61 :4 0 3c\n" +
        ":2 0 5c :3 0 eb\n" +
        "1b4 1b6 :3 0 3c\n" +
        ":2 0 62 :4 0 ee\n" +
        "1b8 1ba :3 0 3c\n" +
        ":2 0 5e :3 0 f1\n" +
        "1bc 1be :3 0 3c\n" +
        ":2 0 62 :4 0 f4\n" +
        "1c0 1c2 :3 0 3c\n" +
        ":2 0 5f :3 0 f7\n" +
        "1c4 1c6 :3 0 fa\n" +
        "1ae 1c9 0 1d4\n" +
        "41 :3 0 5 :3 0\n" +
        "50 :3 0 1cc 1cd\n" +
        "0 4 :3 0 42\n" +
        ":3 0 fd 1cb 1d2\n" +
        "0 1d4 100 1f7\n" +
        "3f :3 0 29 :3 0\n" +
        "63 :4 0 64 :4 0\n" +
        "3c :2 0 5c :3 0\n" +
        "103 1da 1dc :3 0\n" +
        "3c :2 0 65 :4 0\n" +
        "106 1de 1e0 :3 0\n" +
        "3c :2 0 53 :3 0\n" +
        "109 1e2 1e4 :3 0\n" +
        "54 :4 0 10c 1d7\n" +
        "1e7 :2 0 1ec 55\n" +
        ":3 0 7 :3 0 1ea\n" +
        "0 1ec 110 1ef\n" +
        ":3 0 1ef 0 1ef\n" +
        "1ee 1ec 1ed :6 0\n" +
        "1f1 9 :3 0 113\n" +
        "1f3 115 1f2 1f1\n" +
        ":2 0 1f4 117 :2 0\n" +
        "1f7 5b :3 0 119\n" +
        "1f7 1f6 1d4 1f4\n" +
        ":6 0 1f8 1 0\n" +
        "192 1a1 1f7 41d\n" +
        ":2 0 66 :a 0 2d9\n" +
        "b :4 0 272 297\n" +
        "11e 11c 2b :3 0\n" +
        "67 :7 0 1fd 1fc\n" +
        ":3 0 13a 29c 122\n" +
        "120 f :3 0 68\n" +
        ":7 0 201 200 :3 0\n" +
        "11 :3 0 69 :7 0\n" +
        "205 204 :3 0 12\n" +
        ":2 0 126 207 :2 0\n" +
        "2d9 1fa 209 :2 0\n" +
        "11 :3 0 20b :7 0\n" +
        "20e 20c 0 2d7\n" +
        "41 :6 0 246 26b\n" +
        "12a 128 6a :3 0\n" +
        "210 :7 0 214 211\n" +
        "212 2d7 10 :6 0\n" +
        "6e :2 0 12e 5d\n" +
        ":3 0 216 :7 0 219\n" +
        "217 0 2d7 6b\n" +
        ":6 0 2b :3 0 6c\n" +
        ":2 0 12c 21b 21d\n" +
        ":6 0 220 21e 0\n" +
        "2d7 42 :6 0 70\n" +
        ":2 0 130 6a :3 0\n" +
        "222 :7 0 226 223\n" +
        "224 2d7 6d :6 0\n" +
        "239 23b 136 134\n" +
        "2b :3 0 132 228\n" +
        "22a :6 0 22d 22b\n" +
        "0 2d7 6f :6 0\n" +
        "71 :3 0 f :3 0\n" +
        "22f :7 0 232 230\n" +
        "0 2d7 71 :6 0\n" +
        "68 :3 0 233 234\n" +
        "0 2d4 6b :3 0\n" +
        "18 :3 0 19 :3 0\n" +
        "237 238 0 71\n" +
        ":3 0 138 236 23c\n" +
        "0 2d4 69 :3 0\n" +
        "72 :2 0 25 :2 0\n" +
        "13c 23f 241 :3 0\n" +
        "41 :3 0 5 :3 0\n" +
        "4e :3 0 244 245\n" +
        "0 4 :3 0 73\n" +
        ":4 0 3c :2 0 67\n" +
        ":3 0 13f 249 24b\n" +
        ":3 0 3c :2 0 62\n" +
        ":4 0 142 24d 24f\n" +
        ":3 0 3c :2 0 6b\n" +
        ":3 0 74 :2 0 75\n" +
        ":2 0 145 253 255\n" +
        ":3 0 256 :2 0 148\n" +
        "251 258 :3 0 3c\n" +
        ":2 0 76 :4 0 14b\n" +
        "25a 25c :3 0 3c\n" +
        ":2 0 77 :4 0 14e\n" +
        "25e 260 :3 0 3c\n" +
        ":2 0 6b :3 0 74\n" +
        ":2 0 75 :2 0 151\n" +
        "264 266 :3 0 267\n" +
        ":2 0 154 262 269\n" +
        ":3 0 157 243 26c\n" +
        "0 26e 41 :3 0\n" +
        "5 :3 0 4e :3 0\n" +
        "270 271 0 4\n" +
        ":3 0 73 :4 0 3c\n" +
        ":2 0 67 :3 0 15a\n" +
        "275 277 :3 0 3c\n" +
        ":2 0 62 :4 0 15d\n" +
        "279 27b :3 0 3c\n" +
        ":2 0 6b :3 0 74\n" +
        ":2 0 75 :2 0 160\n" +
        "27f 281 :3 0 282\n" +
        ":2 0 163 27d 284\n" +
        ":3 0 3c :2 0 78\n" +
        ":4 0 166 286 288\n" +
        ":3 0 3c :2 0 77\n" +
        ":4 0 169 28a 28c\n" +
        ":3 0 3c :2 0 6b\n" +
        ":3 0 74 :2 0 75\n" +
        ":2 0 16c 290 292\n" +
        ":3 0 293 :2 0 16f\n" +
        "28e 295 :3 0 172\n" +
        "26f 298 0 29a\n" +
        "175 29b 0 29a\n" +
        "0 29d 242 26e\n" +
        "0 29d 177 0\n" +
        "2d4 79 :3 0 10\n" +
        ":3 0 6b :3 0 7a\n" +
        ":2 0 1e :3 0 17c\n" +
        "2a1 2a3 :3 0 2a4\n" +
        "2c1 18 :3 0 7b\n" +
        ":3 0 2a6 2a7 0\n" +
        "71 :3 0 6d :3 0\n" +
        "10 :3 0 6f :3 0\n" +
        "17f 2a8 2ad :2 0\n" +
        "2bf 10 :3 0 10\n" +
        ":3 0 27 :2 0 6d\n" +
        ":3 0 184 2b1 2b3\n" +
        ":3 0 2af 2b4 0\n" +
        "2bf 41 :3 0 5\n" +
        ":3 0 4e :3 0 2b7\n" +
        "2b8 0 4 :3 0\n" +
        "6f :3 0 187 2b9\n" +
        "2bc 2b6 2bd 0\n" +
        "2bf 18a 2c1 1e\n" +
        ":3 0 2a5 2bf :4 0\n" +
        "2d4 41 :3 0 5\n" +
        ":3 0 4e :3 0 2c3\n" +
        "2c4 0 4 :3 0\n" +
        "7c :4 0 18e 2c5\n" +
        "2c8 2c2 2c9 0\n" +
        "2d4 41 :3 0 5\n" +
        ":3 0 50 :3 0 2cc\n" +
        "2cd 0 4 :3 0\n" +
        "42 :3 0 191 2ce\n" +
        "2d1 2cb 2d2 0\n" +
        "2d4 194 2d8 :3 0\n" +
        "2d8 66 :3 0 19b\n" +
        "2d8 2d7 2d4 2d5\n" +
        ":6 0 2d9 1 0\n" +
        "1fa 209 2d8 41d\n" +
        ":2 0 7d :a 0 340\n" +
        "d :4 0 308 30a\n" +
        "1a3 17a 2b :3 0\n" +
        "67 :7 0 2de 2dd\n" +
        ":3 0 300 302 1a8\n" +
        "1a5 2b :3 0 68\n" +
        ":7 0 2e2 2e1 :3 0\n" +
        "80 :2 0 1aa 2e4\n" +
        ":2 0 340 2db 2e6\n" +
        ":2 0 f :3 0 2e8\n" +
        ":7 0 2eb 2e9 0\n" +
        "33e 7e :6 0 b\n" +
        ":3 0 2ed :7 0 2f0\n" +
        "2ee 0 33e 7f\n" +
        ":6 0 68 :3 0 1ac\n" +
        "2f2 2f3 :3 0 18\n" +
        ":3 0 1a :3 0 2f5\n" +
        "2f6 0 7f :3 0\n" +
        "1b :3 0 1ae 2f7\n" +
        "2fa :2 0 319 18\n" +
        ":3 0 26 :3 0 2fc\n" +
        "2fd 0 7f :3 0\n" +
        "23 :3 0 68 :3 0\n" +
        "1b1 68 :3 0 1b3\n" +
        "2fe 305 :2 0 319\n" +
        "7e :3 0 9 :3 0\n" +
        "7f :3 0 1b7 307\n" +
        "30b 0 319 66\n" +
        ":3 0 67 :3 0 7e\n" +
        ":3 0 25 :2 0 1b9\n" +
        "30d 311 :2 0 319\n" +
        "18 :3 0 81 :3 0\n" +
        "313 314 0 7f\n" +
        ":3 0 1bd 315 317\n" +
        ":2 0 319 1bf 31a\n" +
        "2f4 319 0 31b\n" +
        "1c5 0 31c 1c7\n" +
        "33f 3f :3 0 29\n" +
        ":3 0 82 :4 0 83\n" +
        ":4 0 3c :2 0 67\n" +
        ":3 0 1c9 322 324\n" +
        ":3 0 3c :2 0 65\n" +
        ":4 0 1cc 326 328\n" +
        ":3 0 3c :2 0 53\n" +
        ":3 0 1cf 32a 32c\n" +
        ":3 0 54 :4 0 1d2\n" +
        "31f 32f :2 0 334\n" +
        "55 :3 0 7 :3 0\n" +
        "332 0 334 1d6\n" +
        "337 :3 0 337 0\n" +
        "337 336 334 335\n" +
        ":6 0 339 d :3 0\n" +
        "1d9 33b 1db 33a\n" +
        "339 :2 0 33c 1dd\n" +
        ":2 0 33f 7d :3 0\n" +
        "1df 33f 33e 31c\n" +
        "33c :6 0 340 1\n" +
        "0 2db 2e6 33f\n" +
        "41d :2 0 84 :a 0\n" +
        "38e f :4 0 1f3\n" +
        "368 1e4 1e2 2b\n" +
        ":3 0 67 :7 0 345\n" +
        "344 :3 0 35c 35e\n" +
        "1e9 1e6 b :3 0\n" +
        "c :3 0 d :3 0\n" +
        "34a :3 0 348 :6 0\n" +
        "34b 68 :7 0 34d\n" +
        "34c :3 0 68 :3 0\n" +
        "34f :2 0 38e 342\n" +
        "351 :2 0 f :3 0\n" +
        "353 :7 0 356 354\n" +
        "0 38c 7e :6 0\n" +
        "80 :2 0 1eb 358\n" +
        "359 :3 0 7e :3 0\n" +
        "9 :3 0 68 :3 0\n" +
        "1ed 35b 35f 0\n" +
        "367 66 :3 0 67\n" +
        ":3 0 7e :3 0 25\n" +
        ":2 0 1ef 361 365\n" +
        ":2 0 367 35a 367\n" +
        "0 369 1f6 0\n" +
        "36a 1f8 38d 3f\n" +
        ":3 0 29 :3 0 85\n" +
        ":4 0 83 :4 0 3c\n" +
        ":2 0 67 :3 0 1fa\n" +
        "370 372 :3 0 3c\n" +
        ":2 0 65 :4 0 1fd\n" +
        "374 376 :3 0 3c\n" +
        ":2 0 53 :3 0 200\n" +
        "378 37a :3 0 54\n" +
        ":4 0 203 36d 37d\n" +
        ":2 0 382 55 :3 0\n" +
        "7 :3 0 380 0\n" +
        "382 207 385 :3 0\n" +
        "385 0 385 384\n" +
        "382 383 :6 0 387\n" +
        "f :3 0 20a 389\n" +
        "20c 388 387 :2 0\n" +
        "38a 20e :2 0 38d\n" +
        "84 :3 0 210 38d\n" +
        "38c 36a 38a :6 0\n" +
        "38e 1 0 342\n" +
        "351 38d 41d :2 0\n" +
        "8 :3 0 86 :a 0\n" +
        "39e 11 :4 0 e\n" +
        ":4 0 5d :3 0 393\n" +
        "394 0 39e 391\n" +
        "395 :2 0 e :3 0\n" +
        "25 :2 0 398 :2 0\n" +
        "39a 212 39d :3 0\n" +
        "39d 0 39d 39c\n" +
        "39a 39b :6 0 39e\n" +
        "1 0 391 395\n" +
        "39d 41d :2 0 8\n" +
        ":3 0 87 :a 0 3b6\n" +
        "12 :4 0 21b 3b5\n" +
        "216 214 2b :3 0\n" +
        "67 :7 0 3a4 3a3\n" +
        ":3 0 25 :2 0 218\n" +
        "2b :3 0 68 :7 0\n" +
        "3a8 3a7 :3 0 e\n" +
        ":3 0 5d :3 0 3aa\n" +
        "3ac 0 3b6 3a1\n" +
        "3ad :2 0 e :3 0\n" +
        "3b0 :2 0 3b2 :3 0\n" +
        "3b5 0 3b5 3b4\n" +
        "3b2 3b3 :6 0 3b6\n" +
        "1 0 3a1 3ad\n" +
        "3b5 41d :2 0 8\n" +
        ":3 0 88 :a 0 3d2\n" +
        "13 :4 0 224 3d1\n" +
        "21f 21d 2b :3 0\n" +
        "67 :7 0 3bc 3bb\n" +
        ":3 0 25 :2 0 221\n" +
        "b :3 0 c :3 0\n" +
        "d :3 0 3c1 :3 0\n" +
        "3bf :6 0 3c2 68\n" +
        ":7 0 3c4 3c3 :3 0\n" +
        "e :3 0 5d :3 0\n" +
        "3c6 3c8 0 3d2\n" +
        "3b9 3c9 :2 0 e\n" +
        ":3 0 3cc :2 0 3ce\n" +
        ":3 0 3d1 0 3d1\n" +
        "3d0 3ce 3cf :6 0\n" +
        "3d2 1 0 3b9\n" +
        "3c9 3d1 41d :2 0\n" +
        "8 :3 0 89 :a 0\n" +
        "3ee 14 :5 0 3ed\n" +
        "228 226 2b :3 0\n" +
        "67 :7 0 3d8 3d7\n" +
        ":3 0 230 3ed 22c\n" +
        "22a f :3 0 68\n" +
        ":7 0 3dc 3db :3 0\n" +
        "11 :3 0 69 :7 0\n" +
        "3e0 3df :3 0 e\n" +
        ":3 0 5d :3 0 3e2\n" +
        "3e4 0 3ee 3d5\n" +
        "3e5 :2 0 e :3 0\n" +
        "25 :2 0 3e8 :2 0\n" +
        "3ea :3 0 3ed 3ec\n" +
        "3ea 3eb :6 0 3ee\n" +
        "1 0 3d5 3e5\n" +
        "3ed 41d :2 0 8\n" +
        ":3 0 8a :a 0 40a\n" +
        "15 :5 0 409 234\n" +
        "232 5d :3 0 5c\n" +
        ":7 0 3f4 3f3 :3 0\n" +
        "23c 409 238 236\n" +
        "5d :3 0 5e :7 0\n" +
        "3f8 3f7 :3 0 5d\n" +
        ":3 0 5f :7 0 3fc\n" +
        "3fb :3 0 e :3 0\n" +
        "5d :3 0 3fe 400\n" +
        "0 40a 3f1 401\n" +
        ":2 0 e :3 0 25\n" +
        ":2 0 404 :2 0 406\n" +
        ":3 0 409 408 406\n" +
        "407 :6 0 40a 1\n" +
        "0 3f1 401 409\n" +
        "41d :2 0 8b :a 0\n" +
        "416 16 :5 0 40d\n" +
        ":2 0 416 40c 40e\n" +
        ":2 0 e :6 0 412\n" +
        "23e 415 :3 0 415\n" +
        "0 415 414 412\n" +
        "413 :6 0 416 1\n" +
        "0 40c 40e 415\n" +
        "41d :3 0 41b 0\n" +
        "41b :3 0 41b 41d\n" +
        "419 41a :6 0 41e\n" +
        ":2 0 3 :3 0 240\n" +
        "0 4 41b 420\n" +
        ":2 0 2 41e 421\n" +
        ":8 0 \n" +
        "251\n" +
        "4\n" +
        ":3 0 1 5 1\n" +
        "c 1 11 1\n" +
        "18 1 1c 1\n" +
        "26 1 24 1\n" +
        "2b 1 36 1\n" +
        "30 2 3e 3f\n" +
        "2 45 48 3\n" +
        "53 54 55 1\n" +
        "57 1 5e 1\n" +
        "6c 2 60 62\n" +
        "3 68 6e 6f\n" +
        "1 71 1 73\n" +
        "2 76 78 1\n" +
        "91 2 7d 7e\n" +
        "4 5a 74 7b\n" +
        "82 4 41 4a\n" +
        "85 88 4 22\n" +
        "29 2e 39 1\n" +
        "95 1 99 3\n" +
        "94 98 9c 1\n" +
        "9e 1 a9 1\n" +
        "a7 3 b2 b3\n" +
        "b4 2 b9 ba\n" +
        "1 bc 1 bf\n" +
        "1 be 2 cb\n" +
        "cd 2 cf d1\n" +
        "2 d3 d5 2\n" +
        "d7 d9 2 db\n" +
        "dd 2 df e1\n" +
        "2 ca e3 1\n" +
        "e9 4 b7 c6\n" +
        "e5 eb 1 f0\n" +
        "1 ee 1 f3\n" +
        "2 a5 ac 1\n" +
        "fa 1 104 1\n" +
        "102 1 10b 1\n" +
        "109 1 112 2\n" +
        "115 117 1 111\n" +
        "2 123 124 2\n" +
        "12d 12f 2 12c\n" +
        "131 2 139 13a\n" +
        "4 11e 127 134\n" +
        "13d 2 143 145\n" +
        "3 142 147 148\n" +
        "2 14a 14d 1\n" +
        "151 1 140 1\n" +
        "155 3 100 107\n" +
        "10e 1 15d 2\n" +
        "169 16a 1 171\n" +
        "2 16d 173 2\n" +
        "179 17b 3 178\n" +
        "17d 17e 2 180\n" +
        "183 1 187 1\n" +
        "176 1 18b 1\n" +
        "163 1 193 1\n" +
        "197 1 19b 3\n" +
        "196 19a 19e 1\n" +
        "1a0 1 1a9 1\n" +
        "1a7 2 1b3 1b5\n" +
        "2 1b7 1b9 2\n" +
        "1bb 1bd 2 1bf\n" +
        "1c1 2 1c3 1c5\n" +
        "2 1b2 1c7 2\n" +
        "1cf 1d0 2 1ca\n" +
        "1d3 2 1d9 1db\n" +
        "2 1dd 1df 2\n" +
        "1e1 1e3 3 1d8\n" +
        "1e5 1e6 2 1e8\n" +
        "1eb 1 1ef 1\n" +
        "1d6 1 1f3 2\n" +
        "1a5 1ac 1 1fb\n" +
        "1 1ff 1 203\n" +
        "3 1fe 202 206\n" +
        "1 208 1 20f\n" +
        "1 215 1 21c\n" +
        "1 21a 1 221\n" +
        "1 229 1 227\n" +
        "1 22e 1 23a\n" +
        "1 26d 2 23e\n" +
        "240 2 248 24a\n" +
        "2 24c 24e 2\n" +
        "252 254 2 250\n" +
        "257 2 259 25b\n" +
        "2 25d 25f 2\n" +
        "263 265 2 261\n" +
        "268 2 247 26a\n" +
        "2 274 276 2\n" +
        "278 27a 2 27e\n" +
        "280 2 27c 283\n" +
        "2 285 287 2\n" +
        "289 28b 2 28f\n" +
        "291 2 28d 294\n" +
        "2 273 296 1\n" +
        "299 2 29c 29b\n" +
        "1 2dc 2 29f\n" +
        "2a0 4 2a9 2aa\n" +
        "2ab 2ac 2 2b0\n" +
        "2b2 2 2ba 2bb\n" +
        "3 2ae 2b5 2be\n" +
        "2 2c6 2c7 2\n" +
        "2cf 2d0 6 235\n" +
        "23d 29d 2c1 2ca\n" +
        "2d3 7 20d 213\n" +
        "218 21f 225 22c\n" +
        "231 1 2e0 2\n" +
        "2df 2e3 1 2e5\n" +
        "1 2ec 1 2f1\n" +
        "2 2f8 2f9 1\n" +
        "301 3 2ff 303\n" +
        "304 1 309 3\n" +
        "30e 30f 310 1\n" +
        "316 5 2fb 306\n" +
        "30c 312 318 1\n" +
        "31a 1 31b 2\n" +
        "321 323 2 325\n" +
        "327 2 329 32b\n" +
        "3 320 32d 32e\n" +
        "2 330 333 1\n" +
        "337 1 31e 1\n" +
        "33b 2 2ea 2ef\n" +
        "1 343 1 347\n" +
        "2 346 34e 1\n" +
        "350 1 357 1\n" +
        "35d 3 362 363\n" +
        "364 2 360 366\n" +
        "1 368 1 369\n" +
        "2 36f 371 2\n" +
        "373 375 2 377\n" +
        "379 3 36e 37b\n" +
        "37c 2 37e 381\n" +
        "1 385 1 36c\n" +
        "1 389 1 355\n" +
        "1 399 1 3a2\n" +
        "1 3a6 2 3a5\n" +
        "3a9 1 3b1 1\n" +
        "3ba 1 3be 2\n" +
        "3bd 3c5 1 3cd\n" +
        "1 3d6 1 3da\n" +
        "1 3de 3 3d9\n" +
        "3dd 3e1 1 3e9\n" +
        "1 3f2 1 3f6\n" +
        "1 3fa 3 3f5\n" +
        "3f9 3fd 1 405\n" +
        "1 411 10 a\n" +
        "e 8e f7 15a\n" +
        "190 1f8 2d9 340\n" +
        "38e 39e 3b6 3d2\n" +
        "3ee 40a 416 \n" +
        "1\n" +
        "4\n" +
        "0 \n" +
        "420\n" +
        "0\n" +
        "1\n" +
        "28\n" +
        "16\n" +
        "3f\n" +
        "0 1 2 1 1 5 1 7\n" +
        "1 9 1 b 1 d 1 f\n" +
        "1 1 1 1 1 1 0 0\n" +
        "0 0 0 0 0 0 0 0\n" +
        "0 0 0 0 0 0 0 0\n" +
        "\n" +
        "215 b 0\n" +
        "3d6 14 0\n" +
        "3ba 13 0\n" +
        "3a2 12 0\n" +
        "343 f 0\n" +
        "2dc d 0\n" +
        "1fb b 0\n" +
        "391 1 11\n" +
        "3f2 15 0\n" +
        "193 9 0\n" +
        "109 5 0\n" +
        "208 b 0\n" +
        "1a0 9 0\n" +
        "15d 7 0\n" +
        "fa 5 0\n" +
        "3fa 15 0\n" +
        "19b 9 0\n" +
        "4 0 1\n" +
        "c 1 0\n" +
        "22e b 0\n" +
        "30 2 0\n" +
        "91 4 0\n" +
        "221 b 0\n" +
        "24 2 0\n" +
        "3f1 1 15\n" +
        "342 1 f\n" +
        "15c 1 7\n" +
        "10 1 2\n" +
        "3da 14 0\n" +
        "3be 13 0\n" +
        "3a6 12 0\n" +
        "347 f 0\n" +
        "2e0 d 0\n" +
        "1ff b 0\n" +
        "95 4 0\n" +
        "3d5 1 14\n" +
        "90 1 4\n" +
        "227 b 0\n" +
        "f9 1 5\n" +
        "99 4 0\n" +
        "350 f 0\n" +
        "2e5 d 0\n" +
        "3de 14 0\n" +
        "203 b 0\n" +
        "20f b 0\n" +
        "1c 2 0\n" +
        "3f6 15 0\n" +
        "197 9 0\n" +
        "40c 1 16\n" +
        "11 2 0\n" +
        "a7 4 0\n" +
        "2ec d 0\n" +
        "9e 4 0\n" +
        "21a b 0\n" +
        "1a7 9 0\n" +
        "102 5 0\n" +
        "1fa 1 b\n" +
        "5 1 0\n" +
        "2db 1 d\n" +
        "192 1 9\n" +
        "3a1 1 12\n" +
        "2b 2 0\n" +
        "3b9 1 13\n" +
        "0\n";

}

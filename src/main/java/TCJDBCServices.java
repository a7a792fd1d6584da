import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * One Oracle connection through the thin driver (jdbc:oracle:thin:@host:port:sid, auto-commit
 * off). Each call runs a TCQueries statement with its %1/%2 markers filled in; a failure is
 * recorded in TCError and returned as a non-zero code, and a success clears TCError.
 */
class TCJDBCServices
{
	public TCError m_error = new TCError();

	/**
	 * connectAs 1 logs on as SYSDBA, 2 as SYSOPER, any other value as a normal user.
	 */
	public long init(String host, int port, String sid, String user, String password, int connectAs)
	{
		disconnect();
		m_connectionString = "jdbc:oracle:thin:@" + host + ":" + port + ":" + sid;
		Properties props = new Properties();
		props.put("user", user);
		props.put("password", password);
		if (connectAs == 1)
			props.put("internal_logon", "sysdba");
		else if (connectAs == 2)
			props.put("internal_logon", "sysoper");
		try
		{
			m_connection = DriverManager.getConnection(m_connectionString, props);
			m_connection.setAutoCommit(false);
		}
		catch (SQLException e)
		{
			return setError(e);
		}
		return setError(null);
	}

	public long executeDDL(String sql)
	{
		try
		{
			Statement statement = m_connection.createStatement();
			try
			{
				statement.execute(sql);
			}
			finally
			{
				statement.close();
			}
		}
		catch (SQLException e)
		{
			return setError(e);
		}
		return setError(null);
	}

	public long dropTrigger(String name)
	{
		return executeDDL(TCQueries.DROP_TRIGGER.replace("%1", name));
	}

	public long commit()
	{
		try
		{
			m_connection.commit();
		}
		catch (SQLException e)
		{
			return setError(e);
		}
		return setError(null);
	}

	public long rollback()
	{
		try
		{
			m_connection.rollback();
		}
		catch (SQLException e)
		{
			return setError(e);
		}
		return setError(null);
	}

	public void disconnect()
	{
		try
		{
			if (m_connection != null)
				m_connection.close();
		}
		catch (SQLException e)
		{
		}
		m_connection = null;
	}

	public String connectionString()
	{
		return m_connectionString;
	}

	/**
	 * The stored body of the named trigger, or null when it can't be read.
	 */
	public String getTriggerCode(String name)
	{
		String[] rows = query(TCQueries.TRIGGER_BODY.replace("%1", name.toUpperCase()), new String[] { "TRIGGER_BODY" });
		if ((rows == null) || (rows.length == 0))
			return null;
		return rows[0];
	}

	public boolean triggerExists(String name, String owner)
	{
		String[] rows = query(TCQueries.ALL_TRIGGERS, new String[] { "OWNER", "TRIGGER_NAME" });
		if (rows == null)
			return false;
		String wanted = owner.toUpperCase() + "," + name.toUpperCase();
		for (int i = 0; i < rows.length; i++)
			if (rows[i].equals(wanted))
				return true;
		return false;
	}

	/**
	 * One "OWNER,TABLE_NAME" line per table, or null on failure.
	 */
	public String getTables()
	{
		return lines(query(TCQueries.QRY_ALL_TABLES_ACCESSIBLE_TO_USER, new String[] { "OWNER", "TABLE_NAME" }));
	}

	/**
	 * One "COLUMN_NAME,DATA_TYPE" line per column, or null on failure.
	 */
	public String getTableColumns(String table, String owner)
	{
		return lines(query(TCQueries.QRY_TABLE_COLUMNS.replace("%1", table).replace("%2", owner), new String[] { "COLUMN_NAME", "DATA_TYPE" }));
	}

	/**
	 * Prints at most maxRows rows of the query, their columns separated by commas.
	 */
	public long showRS(String sql, int maxRows)
	{
		try
		{
			Statement statement = m_connection.createStatement();
			try
			{
				ResultSet rs = statement.executeQuery(sql);
				int count = rs.getMetaData().getColumnCount();
				for (int n = 0; (n < maxRows) && rs.next(); n++)
				{
					StringBuffer row = new StringBuffer();
					for (int i = 1; i <= count; i++)
						row.append(i > 1 ? "," : "").append(rs.getString(i));
					TCSynchronizedOutput.display(row.toString());
				}
			}
			finally
			{
				statement.close();
			}
		}
		catch (SQLException e)
		{
			return setError(e);
		}
		return setError(null);
	}

	// Each row of the result as its named columns joined by commas, or null on failure.
	private String[] query(String sql, String[] columns)
	{
		java.util.Vector rows = new java.util.Vector();
		try
		{
			Statement statement = m_connection.createStatement();
			try
			{
				ResultSet rs = statement.executeQuery(sql);
				while (rs.next())
				{
					StringBuffer row = new StringBuffer();
					for (int i = 0; i < columns.length; i++)
						row.append(i > 0 ? "," : "").append(rs.getString(columns[i]));
					rows.add(row.toString());
				}
			}
			finally
			{
				statement.close();
			}
		}
		catch (SQLException e)
		{
			setError(e);
			return null;
		}
		setError(null);
		return (String[]) rows.toArray(new String[rows.size()]);
	}

	private String lines(String[] rows)
	{
		if (rows == null)
			return null;
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < rows.length; i++)
			text.append(rows[i]).append("\r\n");
		return text.toString();
	}

	private long setError(SQLException e)
	{
		if (e == null)
		{
			TCError.m_hResult = 0;
			TCError.m_sqlState = "";
			TCError.m_errorMsg = "";
			return 0;
		}
		TCError.m_hResult = (e.getErrorCode() != 0) ? e.getErrorCode() : -2147418113L;
		TCError.m_sqlState = e.getSQLState();
		TCError.m_errorMsg = String.valueOf(e.getMessage());
		return TCError.m_hResult;
	}

	private Connection m_connection = null;
	private String m_connectionString = null;
}

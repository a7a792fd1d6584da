/*
 * STAND-IN for Oracle, which can't be run here: a plain java.sql.Driver for jdbc:oracle:thin: URLs
 * that keeps one dictionary in the JVM's memory. Users and tables come from the CREATE USER and
 * CREATE TABLE statements of the file named by -Doracle.standin.file, read at the first
 * connection. It answers the agent's dictionary queries and keeps the packages, directories and
 * triggers that the agent creates; any other statement is ORA-00900. Each statement it runs is
 * printed on one line. It runs no PL/SQL. Registered for a run with
 * -Djdbc.drivers=OracleStandInDriver.
 */
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleStandInDriver implements Driver
{
	private static final String NAME = "(\"[^\"]+\"|[\\w$#]+)(?:\\.(\"[^\"]+\"|[\\w$#]+))?";
	private static Hashtable s_users = null;				// USER -> password
	private static final Vector s_columns = new Vector();	// String[]{OWNER, TABLE_NAME, COLUMN_NAME, DATA_TYPE}
	private static final Vector s_triggers = new Vector();	// String[]{OWNER, TRIGGER_NAME, TRIGGER_BODY}
	private static final Hashtable s_objects = new Hashtable();	// "PACKAGE OWNER.NAME" and the like -> statement

	static
	{
		try
		{
			DriverManager.registerDriver(new OracleStandInDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url)
	{
		return url.startsWith("jdbc:oracle:thin:");
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		synchronized (s_columns)
		{
			if (s_users == null)
				load(System.getProperty("oracle.standin.file"));
			String user = info.getProperty("user", "").toUpperCase();
			if (!info.getProperty("password", "").equals(s_users.get(user)))
				throw error(1017, "invalid username/password; logon denied");
			System.out.println("oracle> connect " + user + " " + url);
			// A connection here runs only the statements that run recognizes, and anything else is
			// ORA-00900; Oracle runs any SQL the user is allowed.
			return (Connection) proxy(Connection.class, new Handler(user, null, null));
		}
	}

	private static void load(String fileName) throws SQLException
	{
		s_users = new Hashtable();
		StringBuffer text = new StringBuffer();
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(fileName));
			for (String line; (line = reader.readLine()) != null;)
				text.append(line).append('\n');
			reader.close();
		}
		catch (Exception e)
		{
			throw new SQLException("ORA-01034: ORACLE not available (" + fileName + ")", "08006", 1034);
		}
		String[] statements = text.toString().split(";");
		for (int i = 0; i < statements.length; i++)
		{
			Matcher m;
			if ((m = match("\\s*CREATE\\s+USER\\s+(\\w+)\\s+IDENTIFIED\\s+BY\\s+(\\S+)\\s*", statements[i])) != null)
				s_users.put(m.group(1).toUpperCase(), m.group(2));
			else if ((m = match("\\s*CREATE\\s+TABLE\\s+" + NAME + "\\s*\\((.*)\\)\\s*", statements[i])) != null)
			{
				String[] table = qualify("", m, 1);
				Matcher column = Pattern.compile("(\\w+)\\s+(\\w+)(\\s*\\([^)]*\\))?").matcher(m.group(3));
				while (column.find())
					s_columns.add(new String[] { table[0], table[1], column.group(1).toUpperCase(), column.group(2).toUpperCase() });
			}
		}
	}

	private static Matcher match(String regex, String text)
	{
		Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text);
		return m.matches() ? m : null;
	}

	// Owner and name of a matched NAME: quoted parts kept, unquoted ones folded to upper case.
	private static String[] qualify(String user, Matcher m, int group)
	{
		String first = fold(m.group(group));
		return (m.group(group + 1) == null) ? new String[] { user, first } : new String[] { first, fold(m.group(group + 1)) };
	}

	private static String fold(String part)
	{
		return part.startsWith("\"") ? part.substring(1, part.length() - 1) : part.toUpperCase();
	}

	private static SQLException error(int code, String text)
	{
		String number = "0000" + code;
		return new SQLException("ORA-" + number.substring(number.length() - 5) + ": " + text + "\n", "72000", code);
	}

	private static int findTrigger(String[] name)
	{
		for (int i = 0; i < s_triggers.size(); i++)
		{
			String[] trigger = (String[]) s_triggers.get(i);
			if (trigger[0].equals(name[0]) && trigger[1].equals(name[1]))
				return i;
		}
		return -1;
	}

	// Runs one statement for the user; a query gives its rows, anything else null.
	private static Object run(String user, String sql) throws SQLException
	{
		String oneLine = sql.trim().replaceAll("\\s+", " ");
		System.out.println("oracle> " + (oneLine.length() > 160 ? oneLine.substring(0, 160) + " ..." : oneLine));
		Vector rows = new Vector();
		Matcher m;
		synchronized (s_columns)
		{
			// Queries are matched as whole texts, so only these exact spellings get rows, while
			// Oracle accepts any equivalent query.
			if (match("\\s*SELECT \\* FROM ALL_TABLES ORDER BY OWNER\\s*", sql) != null)
			{
				rows.add(new String[] { "OWNER", "TABLE_NAME" });
				Vector tables = new Vector();
				for (int i = 0; i < s_columns.size(); i++)
				{
					String[] column = (String[]) s_columns.get(i);
					String table = column[0] + "\t" + column[1];
					if (!tables.contains(table))
						tables.add(table);
				}
				Collections.sort(tables);
				for (int i = 0; i < tables.size(); i++)
					rows.add(((String) tables.get(i)).split("\t"));
			}
			else if ((m = match("\\s*SELECT \\* FROM ALL_TAB_COLUMNS WHERE TABLE_NAME='(.*)' and OWNER='(.*)'\\s*", sql)) != null)
			{
				// These views have only the listed columns here; Oracle's ALL_TABLES,
				// ALL_TAB_COLUMNS and ALL_TRIGGERS have many more.
				rows.add(new String[] { "OWNER", "TABLE_NAME", "COLUMN_NAME", "DATA_TYPE" });
				for (int i = 0; i < s_columns.size(); i++)
				{
					String[] column = (String[]) s_columns.get(i);
					if (column[1].equals(m.group(1)) && column[0].equals(m.group(2)))
						rows.add(column);
				}
			}
			else if (match("\\s*SELECT \\* FROM ALL_TRIGGERS\\s*", sql) != null)
			{
				rows.add(new String[] { "OWNER", "TRIGGER_NAME", "TRIGGER_BODY" });
				rows.addAll(s_triggers);
			}
			else if ((m = match("\\s*select trigger_body from all_triggers where trigger_name='(.*)'\\s*", sql)) != null)
			{
				rows.add(new String[] { "TRIGGER_BODY" });
				for (int i = 0; i < s_triggers.size(); i++)
				{
					String[] trigger = (String[]) s_triggers.get(i);
					if (trigger[1].equals(m.group(1)))
						rows.add(new String[] { trigger[2] });
				}
			}
			else if ((m = match("\\s*CREATE\\s+OR\\s+REPLACE\\s+(PACKAGE\\s+BODY|PACKAGE|DIRECTORY)\\s+" + NAME + "\\s.*", sql)) != null)
			{
				String[] name = qualify(user, m, 2);
				s_objects.put(m.group(1).toUpperCase().replaceAll("\\s+", " ") + " " + name[0] + "." + name[1], sql);
				return null;
			}
			else if ((m = match("\\s*CREATE\\s+OR\\s+REPLACE\\s+TRIGGER\\s+" + NAME + "\\s.*", sql)) != null)
			{
				Matcher body = Pattern.compile("\\b(DECLARE|BEGIN)\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(sql);
				if (!body.find())
					throw error(4079, "invalid trigger specification");
				String[] name = qualify(user, m, 1);
				int index = findTrigger(name);
				if (index >= 0)
					s_triggers.remove(index);
				s_triggers.add(new String[] { name[0], name[1], body.group().trim() });
				return null;
			}
			else if ((m = match("\\s*(ALTER|DROP)\\s+TRIGGER\\s+" + NAME + "(\\s+COMPILE)?\\s*", sql)) != null)
			{
				String[] name = qualify(user, m, 2);
				int index = findTrigger(name);
				if ((index < 0) || (m.group(1).equalsIgnoreCase("ALTER") != (m.group(4) != null)))
					throw (index < 0) ? error(4080, "trigger '" + name[1] + "' does not exist") : error(900, "invalid SQL statement");
				if (m.group(1).equalsIgnoreCase("DROP"))
					s_triggers.remove(index);
				return null;
			}
			else
				throw error(900, "invalid SQL statement");
		}
		return rows;
	}

	private static Object proxy(Class type, InvocationHandler handler)
	{
		return Proxy.newProxyInstance(OracleStandInDriver.class.getClassLoader(), new Class[] { type }, handler);
	}

	// Connection, Statement and ResultSet in one: the user, and for a result set its rows.
	private static class Handler implements InvocationHandler
	{
		private final String m_user;
		private final Vector m_rows;	// first the column names
		private int m_row = 0;

		Handler(String user, Vector rows, Object unused)
		{
			m_user = user;
			m_rows = rows;
		}

		public Object invoke(Object self, Method method, Object[] args) throws Throwable
		{
			String name = method.getName();
			if (name.equals("createStatement"))
				return proxy(Statement.class, new Handler(m_user, null, null));
			if (name.equals("execute") || name.equals("executeQuery"))
			{
				Vector rows = (Vector) run(m_user, (String) args[0]);
				if (name.equals("execute"))
					return Boolean.valueOf(rows != null);
				if (rows == null)
					throw error(900, "invalid SQL statement");
				return proxy(ResultSet.class, new Handler(m_user, rows, null));
			}
			if (name.equals("next"))
				return Boolean.valueOf(++m_row < m_rows.size());
			if (name.equals("getString"))
			{
				String[] columns = (String[]) m_rows.get(0);
				int index = (args[0] instanceof Integer) ? ((Integer) args[0]).intValue() - 1 : -1;
				for (int i = 0; i < columns.length; i++)
					if (columns[i].equalsIgnoreCase(String.valueOf(args[0])))
						index = i;
				if ((index < 0) || (index >= columns.length))
					throw error(904, "\"" + args[0] + "\": invalid identifier");
				return ((String[]) m_rows.get(m_row))[index];
			}
			if (name.equals("commit") || name.equals("rollback"))
				System.out.println("oracle> " + name);
			if (name.equals("commit") || name.equals("rollback") || name.equals("setAutoCommit") || name.equals("close"))
				return null;
			// isClosed stays false after close and wasNull is always false, whereas Oracle's
			// driver reports a closed object and a NULL just read.
			if (name.equals("isClosed") || name.equals("wasNull"))
				return Boolean.FALSE;
			throw new SQLFeatureNotSupportedException(name);
		}
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}

// Stand-in for InstallAnywhere's API (com.zerog.ia.api.pub), which no registry serves:
// only the members that the custom code calls. A variable is named with or without its $ signs.
package com.zerog.ia.api.pub;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstallerProxy
{
	private static final Pattern VARIABLE = Pattern.compile("\\$([^$\\s]+)\\$");

	private Map m_mapVariables = new TreeMap();
	private int m_nAbortCode = -1;

	public Object getVariable(String strName)
	{
		return m_mapVariables.get(strip(strName));
	}

	public Object setVariable(String strName, Object objValue)
	{
		return m_mapVariables.put(strip(strName), objValue);
	}

	public String substitute(String strText)
	{
		Matcher matcher = VARIABLE.matcher(strText);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			Object objValue = getVariable(matcher.group(1));
			String strValue = objValue == null ? matcher.group() : objValue.toString();
			matcher.appendReplacement(sb, Matcher.quoteReplacement(strValue));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/** Ends the installation: the runner runs no further action and exits with this code. */
	public void abortInstallation(int nExitCode)
	{
		System.out.println("Installation aborted with exit code " + nExitCode);
		m_nAbortCode = nExitCode;
	}

	/** The code given to abortInstallation, or -1 while the installation goes on. */
	public int getAbortCode()
	{
		return m_nAbortCode;
	}

	public Map getVariables()
	{
		return m_mapVariables;
	}

	private static String strip(String strName)
	{
		return strName.replace("$", "");
	}
}

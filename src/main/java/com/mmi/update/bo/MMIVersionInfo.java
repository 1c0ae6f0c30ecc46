/*
 * Groups a component's name and parent with four InstallInfo slots (current, next, previous and
 * old previous), all set once by the constructor, since no setters exist.
 */
package com.mmi.update.bo;

/**
 * One component of MMIVersions.xml with its four installs.
 */
public class MMIVersionInfo
{
	private String m_strComponentName;
	private String m_strParent;
	private InstallInfo m_objCurrentInfo;
	private InstallInfo m_objNextInfo;
	private InstallInfo m_objPreviousInfo;
	private InstallInfo m_objOldPreviousInfo;

	/**
	 * Stores each argument as given with no null check, so any slot can be null; getters return
	 * these same mutable InstallInfo objects, so changes made through them show up here.
	 */
	public MMIVersionInfo(String strComponentName, String strParent, InstallInfo objCurrentInfo,
			InstallInfo objNextInfo, InstallInfo objPreviousInfo, InstallInfo objOldPreviousInfo)
	{
		m_strComponentName = strComponentName;
		m_strParent = strParent;
		m_objCurrentInfo = objCurrentInfo;
		m_objNextInfo = objNextInfo;
		m_objPreviousInfo = objPreviousInfo;
		m_objOldPreviousInfo = objOldPreviousInfo;
	}

	public String getComponentName()
	{
		return m_strComponentName;
	}

	public String getParent()
	{
		return m_strParent;
	}

	public InstallInfo getCurrentInfo()
	{
		return m_objCurrentInfo;
	}

	public InstallInfo getNextInfo()
	{
		return m_objNextInfo;
	}

	public InstallInfo getPreviousInfo()
	{
		return m_objPreviousInfo;
	}

	public InstallInfo getOldPreviousInfo()
	{
		return m_objOldPreviousInfo;
	}
}

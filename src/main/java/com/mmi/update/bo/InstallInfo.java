/*
 * Mutable record of one install slot: its path, installed and downloaded flags, and an optional
 * patch, each read and written only through a plain getter and setter.
 */
package com.mmi.update.bo;

/**
 * One install of a component (current, next, previous or old previous), with its patch if any.
 */
public class InstallInfo
{
	/**
	 * Starts as an empty string, not null; both flags start false.
	 */
	private String m_strInstallPath = "";
	private boolean m_bInstalled;
	private boolean m_bDownloaded;
	/**
	 * Null until setobjPatchInfo is called.
	 */
	private PatchInfo m_objPatchInfo;

	public String getInstallPath()
	{
		return m_strInstallPath;
	}

	public void setInstallPath(String strInstallPath)
	{
		m_strInstallPath = strInstallPath;
	}

	public boolean isInstalled()
	{
		return m_bInstalled;
	}

	public void setInstalled(boolean bInstalled)
	{
		m_bInstalled = bInstalled;
	}

	public boolean isDownloaded()
	{
		return m_bDownloaded;
	}

	public void setDownloaded(boolean bDownloaded)
	{
		m_bDownloaded = bDownloaded;
	}

	public PatchInfo getobjPatchInfo()
	{
		return m_objPatchInfo;
	}

	public void setobjPatchInfo(PatchInfo objPatchInfo)
	{
		m_objPatchInfo = objPatchInfo;
	}
}

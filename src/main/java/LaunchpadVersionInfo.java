/**
 * Holds four strings that are fixed at construction and have no setters: version, installation
 * date, uninstaller path and installation path. Any of them may be null, and the install action
 * passes null for both paths.
 */
public class LaunchpadVersionInfo
{
	private String m_strVersion;
	private String m_strDateOfInstall;
	private String m_strUninstallerPath;
	private String m_strInstallationPath;
	public LaunchpadVersionInfo(String strVersion,String strDateOfinstall,String strUninstallerPath , String strInstallationPath)
	{
	 m_strVersion = strVersion;
	 m_strDateOfInstall = strDateOfinstall;
	 m_strUninstallerPath = strUninstallerPath;
	 m_strInstallationPath = strInstallationPath;
	}
	
	public String getLaunchpadVersion()	
	{
		return m_strVersion;
	}
	
	public String getInstalledDate()
	{
		return m_strDateOfInstall;
	}
	
	public String getUninstallerPath()
	{
		return m_strUninstallerPath;
	}
	
	public String getInstallationPath()
	{
		return m_strInstallationPath;
	}
}

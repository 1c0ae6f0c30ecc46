/**
 * Creates OS-specific version handlers by reflection. Each method lowercases and trims the os.name
 * property, maps it to a tag through CustomUtils.getOSTag, and uses that tag as the prefix of the
 * class name to load. The class is created with its no-argument constructor and cast to the
 * expected interface. Any failure in loading, creating or casting is printed and yields null, so
 * callers must check the result.
 */
public class LaunchpadVersionManager
{
	public LaunchpadVersionFinder getLaunchpadVersionFindHandler()
	{
		LaunchpadVersionFinder m_launchpadVersion = null;
		System.out.println("---In LaunchpadManager getLaunchpadVersionFindHandler() method----");
		String strOSName = (System.getProperty("os.name")).toLowerCase().trim();
		System.out.println(" OS Name = "+strOSName);
		String strOSTag = CustomUtils.getOSTag(strOSName);
		String m_strClassName;
		try
		{
			// The handler class is looked up by OS tag prefix
			m_strClassName = strOSTag + "LaunchpadVersionFindHandler";
			System.out.println("Launchpad Version FindHandler created :" + m_strClassName);
			m_launchpadVersion = ( LaunchpadVersionFinder )Class.forName(m_strClassName).newInstance();
		}
		catch( Exception ex )
		{
		
			ex.printStackTrace();
			
		}	
		return m_launchpadVersion;
		
	}//getLaunchpadVersionFindHandler()
	
    public LaunchpadVersionRegister getLaunchpadVersionRegisterHandler()
	{
		LaunchpadVersionRegister m_launchpadVersion = null;
		System.out.println("------In LaunchpadManager getLaunchpadVersionRegisterHandler() method----");
		String strOSName = (System.getProperty("os.name")).toLowerCase().trim();
		System.out.println(" OS Name = "+strOSName);
		String strOSTag = CustomUtils.getOSTag(strOSName);
		String m_strClassName;
		try
		{
			// The handler class is looked up by OS tag prefix
			m_strClassName = strOSTag + "LaunchpadVersionRegisterHandler"; 
			System.out.println("Version register Handler created : " + m_strClassName);
			m_launchpadVersion = ( LaunchpadVersionRegister )Class.forName(m_strClassName).newInstance();
		}
		catch( Exception ex )
		{
		
			ex.printStackTrace();
			
		}
		return m_launchpadVersion;
		
	}//getLaunchpadVersionRegisterHandler()
}

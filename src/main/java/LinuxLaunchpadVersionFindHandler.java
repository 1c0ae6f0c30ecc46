/*
 * Reads the Linux registry, a Java properties file, into a LaunchpadVersionInfo.
 * getLaunchpadVersionInfo first checks that both the registry directory and the file exist, then
 * loads four keys from the file. It returns null when the registry is missing or when opening or
 * reading the file fails.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class LinuxLaunchpadVersionFindHandler implements LaunchpadVersionFinder
{

	/**
	 * Returns true only when both the directory and the file exist; a directory without the file
	 * gives false.
	 */
	private boolean isLaunchpadRegistryExist()
	{
		boolean regDirExist = false; 
		File regdir = new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir);
		if(regdir.exists())
		{
			File regfile = new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
			if(regfile.exists())
			{
				regDirExist = true;
			}
			
		}
		regdir=null;
		return regDirExist;
	}
	
	public Object getLaunchpadVersionInfo() 
	{
		LaunchpadVersionInfo verinfo = null;
		String verno = null;
		String dateOfInstalation = null;
		System.out.println("Linux :Inside Reading MMI_registry");
       // A missing registry leaves verinfo null, so null is returned after the error message is
       // printed.
       if(isLaunchpadRegistryExist())
       {
			  try 
			  {
			  	Properties properties = new Properties(); 
			  	FileInputStream inptStream = new FileInputStream(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
			  	properties.load(inptStream);
			  	// Keys absent from the file come back as null and are passed through unchanged
			  	// into the info object.
			  	verno = properties.getProperty("LaunchpadVersion");
				String unInstallerPath = properties.getProperty("UninstallerPath");
				dateOfInstalation = properties.getProperty("Date_of_installation"); 
				String installationPath = properties.getProperty("InstallationPath");
				properties=null;
			  	inptStream.close();
			  	inptStream=null;
			  	verinfo = new LaunchpadVersionInfo(verno,dateOfInstalation,unInstallerPath,installationPath);
			  }
			  catch (FileNotFoundException e) 
			  {
			  e.printStackTrace();
			  // Each failure returns null, the same result as a missing registry, so callers
			  // cannot tell the two cases apart.
			  return null;
			  }
			  catch (IOException e) 
			  {
			  e.printStackTrace();
			  return null;
			  } 
			  catch(Exception e)
			  {
			  e.printStackTrace();
			  return null;
			  }
       }
       else
       {
       	System.out.println("ERROR Linux :MMI_registry dose not exist");
       }
		return verinfo;
	}//getLaunchpadVersionInfo
	
}

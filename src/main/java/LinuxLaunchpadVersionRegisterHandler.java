/*
 * Writes the Linux registry as a Java properties file. createVersionDir makes the registry
 * directory if CustomUtils reports it absent. createLaunchpadRegistry recreates the file and
 * appends the version, the install date, the uninstaller path and, when set, the installation
 * path. The directory must exist before the registry is written; otherwise the output stream
 * cannot open the file and the error is only printed.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class LinuxLaunchpadVersionRegisterHandler implements LaunchpadVersionRegister
{
	public void createVersionDir()
	{
		boolean reg_dir_exist=false;
		System.out.println("Linux : Inside createVersionDir method ");
		System.out.println("------Creating LaunchPadRegistry Directory-------");
		reg_dir_exist  = CustomUtils.isLaunchpadRegistryExist(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir);
		if(!reg_dir_exist)
		{
			System.out.println("LaunchPadRegistry Dir Path = "+ LaunchpadRegistryConstants.s_strWinLaunchpadRegDir);
			File versionFile = new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir);
			// mkdir creates only the last path element, so the parent directory must already
			// exist.
			versionFile.mkdir();
		}
		
	}
	public void createLaunchpadRegistry( Object launchpadVerInfo )
	{  
		String fileName="Uninstall_BGAN_LaunchPad";
		System.out.println("Linux : Inside createLaunchpadRegistry method ");
		boolean bRetVal = false;
		try 
		{
			  bRetVal = CustomUtils.isLaunchpadRegistryExist(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
			  // An existing file is deleted and recreated empty, so the appending stream below
			  // writes into an empty file instead of adding a second block of keys.
			  if(bRetVal)
			  {
				 File versionFile = new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
				 boolean delFlg = versionFile.delete();
				 if(delFlg)
				 {
				 	System.out.println("Linux : Registry File was exixting and deleted");
				 }
				 versionFile = new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);

				 boolean result = versionFile.createNewFile();
				 System.out.println("Linux :Launchpadregistry file created :"+result);
			  }
			 
			  Properties p = new Properties(); 
			  p.setProperty("LaunchpadVersion",((LaunchpadVersionInfo)launchpadVerInfo).getLaunchpadVersion());
			  p.setProperty("Date_of_installation",((LaunchpadVersionInfo)launchpadVerInfo).getInstalledDate()); 
			  String path=((LaunchpadVersionInfo)launchpadVerInfo).getUninstallerPath();
			  // The name is appended with no separator. For example, /opt/app/ becomes
			  // /opt/app/Uninstall_BGAN_LaunchPad, while a path already ending in that name is
			  // kept as it is.
			  if(!path.endsWith("Uninstall_BGAN_LaunchPad"))
			  {
			  	path=path+fileName;
			  }
			  p.setProperty("UninstallerPath",path);
			  // InstallationPath is written only when set, because Properties.setProperty throws
			  // on a null value.
			  if(((LaunchpadVersionInfo)launchpadVerInfo).getInstallationPath() != null)
			  {
			  	p.setProperty("InstallationPath",((LaunchpadVersionInfo)launchpadVerInfo).getInstallationPath());
			  }
			  FileOutputStream outStream = new FileOutputStream(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile,true);
			  // With a null comment, store writes only a timestamp comment line before the
			  // key=value pairs.
			  p.store(outStream, null);//store the values in the registry file
			  outStream.close();
			  outStream=null;
			  System.out.println("Linux : Launchpad Registry File Created");
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}

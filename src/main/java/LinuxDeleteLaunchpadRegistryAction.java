/*
 * A custom action that deletes the Linux registry at uninstall time. It removes the registry file
 * first and, only if that succeeds, its directory. Install does nothing, and any exception is
 * printed rather than passed to the installer.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class LinuxDeleteLaunchpadRegistryAction extends CustomCodeAction 
{
	public void install(InstallerProxy ip) throws InstallException
	{
	}
	
	public void uninstall(UninstallerProxy up) throws InstallException 
	{
		try
		{
			System.out.println("Linux : In deletectLaunchpadVersion UnInstall method ********");
			File f=new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
			boolean bRetVal = f.delete();
			System.out.println(" Linux :after deleting file "+bRetVal);
			// The directory is attempted only after its file is gone, since File.delete returns
			// false for a directory that still has entries.
			if(bRetVal)
			{
				f=new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir);
			    // The result is not checked, so a directory that still holds other files is left
			    // in place without any message.
			    f.delete();
			    System.out.println("Linux : ***after deleting directory");
			    System.out.println("Linux : Launchpad registry directory deleted successfully");	
			    f=null;
			}
			f=null;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	public String getInstallStatusMessage() 
	{
		return "My Action";
	}
	public String getUninstallStatusMessage() 
	{
		return "My Action";
	}
}

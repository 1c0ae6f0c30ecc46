/*
 * Installer custom action whose install step only logs, while uninstall deletes the Mac registry
 * file at the CustomUtils path and then, only if that worked, the registry directory. Errors are
 * printed, not thrown, so uninstall carries on.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class MacDeleteLaunchpadRegistryAction extends CustomCodeAction
{
	public void install(InstallerProxy ip)throws InstallException
	{
		System.out.println("***************************** install in customcode install action");
	}
	public void uninstall(UninstallerProxy up)throws InstallException
	{
		try
		{
			System.out.println(" INFO  MAC :In deletectLaunchpadVersion UnInstall method ");				
			File file = new File(CustomUtils.getMacRegFilePath());
			boolean deleteSuccess = file.delete();
			System.out.println("INFO  MAC : After deleting file "+deleteSuccess);
			// The directory is tried only after the file is gone, because File.delete fails on a
			// directory that still holds files.
			if(deleteSuccess)
			{
				file = new File(CustomUtils.getMacRegDirPath());
				boolean dirDelSuccess = file.delete();
				System.out.println("INFO  MAC :Launchpad registry directory deleted successfully status : "+dirDelSuccess);
				file=null;
			}
			file=null;

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}		
	}
	/**
	 * Both status messages return the same fixed text.
	 */
	public String getInstallStatusMessage()
	{
		return "My Action";
	}
	public String getUninstallStatusMessage()
	{
		return "My Action";
	}
}

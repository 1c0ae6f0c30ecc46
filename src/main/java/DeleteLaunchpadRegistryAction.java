/*
 * Uninstall deletes a registry ini file at a fixed Windows path and then, only if that worked, the
 * directory holding it; install just logs a line.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class DeleteLaunchpadRegistryAction extends CustomCodeAction {
	public void install(InstallerProxy ip) throws InstallException {
		System.out.println("***************************** install in customcode install action");
	}


	public void uninstall(UninstallerProxy ip) throws InstallException {
		try {
		System.out.println("**************************In deletectLaunchpadVersion UnInstall method ********");
		File file = null;
		boolean flag = false;
		file = new File("C:\\Program Files\\LaunchpadRegistry\\MMI_registry.ini");
		// Deletion succeeds only if the file exists and can be removed.
		flag = file.delete();
		System.out.println("***************************after deleting file "+flag);
		
		// File.delete removes a directory only when it is empty, so the directory is tried only
		// after its file is gone; that result is not checked.
		if(flag)
			{
					file = null;
					file = new File("C:\\Program Files\\LaunchpadRegistry");
					file.delete();
					System.out.println("***************************after deleting directory");
					file = null;
					System.out.println("Launchpad registry directory deleted successfully");
	
			}
			file = null;
		}catch(Exception e)
	{
		// Any exception is printed and uninstall continues without throwing.
		e.printStackTrace();
	}
	
	}

	public String getInstallStatusMessage() {
		return "My Action";
	}

	public String getUninstallStatusMessage() {
		return "My Action";
	}
}

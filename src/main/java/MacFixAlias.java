/*
 * Creates a symbolic link on the current user's desktop that points to the application folder
 * inside the install directory. The desktop path is built from the user.name property under
 * /Users. The command field is used only in the log line.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;

public class MacFixAlias extends CustomCodeAction
{
	String command = "ln -s ";
	public void install(InstallerProxy ip)throws InstallException
	{
		String user= System.getProperty("user.name");
		String strDesktop="/"+"Users"+"/"+user+"/Desktop/BGAN LaunchPad";
		System.out.println("----Inside MacFixAlias-------");
		String strUserInstallDir= ip.substitute("$USER_INSTALL_DIR$");
		System.out.println("strUserInstallDir:rrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr"+strUserInstallDir);
		strUserInstallDir=strUserInstallDir+"/"+"BGAN LaunchPad";
			try {
			
				// The array form passes each path as a single argument, so spaces in the names do
				// not split them; the process is neither awaited nor checked.
				Runtime.getRuntime().exec(new String[] {"ln", "-s", strUserInstallDir, strDesktop});
			} catch (IOException e) 
			{
				e.printStackTrace();
			}	
			System.out.println("Command and Path >>>>><<<<<<<<<<"+command +strUserInstallDir+" "+strDesktop);

	}
	public void uninstall(UninstallerProxy up)throws InstallException
	{
		
		
	}
	public String getInstallStatusMessage()
	{
		return null;	
	}
	public String getUninstallStatusMessage()
	{
		return null;
	}
}

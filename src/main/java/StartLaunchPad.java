/*
 * Installer custom action that brings the installed application to the front on macOS by running a
 * short AppleScript through osascript. main instead starts the application executable directly
 * from a fixed absolute path.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;

public class StartLaunchPad extends CustomCodeAction
{

	public StartLaunchPad()
	{
	}

	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomAction#install(com.zerog.ia.api.pub.InstallerProxy)
	*/
	public void install(InstallerProxy ip) throws InstallException
	{
		try {
			// The AppleScript activate command starts the application if it is not already
			// running.
			String scriptStr = "tell application \"BGAN LaunchPad\"\n" +
							   "activate\n" +
							   "end tell";
			// Shows the script text through Sys.alert before running it, which pauses the action
			// if the alert is modal.
			Sys.alert(null,"Script : "+scriptStr);
             // The array form passes the script as one argument with no shell parsing. The process
             // is not waited on, so its exit status is never checked.
             Runtime.getRuntime().exec(new String[] {"osascript","-e",scriptStr} );
	        
		} catch (IOException e) {
			System.out.println("FATAL ERROR : Failed to start LaunchPad");
			e.printStackTrace();
			Sys.alert(null, "FATAL ERROR : Failed to start LaunchPad");
		}
		
	}
		 
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomAction#uninstall(com.zerog.ia.api.pub.UninstallerProxy)
	 */
	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
	{
	}

	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomAction#getInstallStatusMessage()
	 */
	public String getInstallStatusMessage()
	{
		return "My Action";
	}

	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomAction#getUninstallStatusMessage()
	 */
	public String getUninstallStatusMessage()
	{
		return "My Action";
	}

	public static void main(String[] args) 
	{
		try {
			// The path contains spaces, which the single-element array keeps intact.
			Runtime.getRuntime().exec(new String[] {"/Applications/Inmarsat/Launchpad/BGAN LaunchPad.app/Contents/MacOS/BGAN LaunchPad"});
		} catch (IOException e) {
			System.out.println("FATAL ERROR : Failed to start LaunchPad");
			e.printStackTrace();
			Sys.alert(null, "FATAL ERROR : Failed to start LaunchPad");
		}	
	}
}

/*
 * On both install and uninstall it asks the user whether to restart. If confirmed, it runs an
 * AppleScript through osascript that tells System Events to restart the machine. Both status
 * messages are the fixed text "My Action".
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import javax.swing.JOptionPane;

public class MacRestartAction extends CustomCodeAction
{

	public void install(InstallerProxy ip)throws InstallException
	{
		restartMachine();
	}
	public void uninstall(UninstallerProxy up)throws InstallException
	{
		restartMachine();
	}
	public String getInstallStatusMessage()
	{
		return "My Action";
	}
	public String getUninstallStatusMessage()
	{
		return "My Action";
	}

	private void restartMachine()
	{ 
		int result = JOptionPane.showConfirmDialog(null, "Do you want to restart ?");
		// The default dialog offers Yes, No and Cancel; OK_OPTION equals YES_OPTION (both 0), so
		// only Yes restarts, while No, Cancel or closing the dialog do nothing.
		if(result == JOptionPane.OK_OPTION) {
				String script = "tell application \"System Events\"\n" +
				"Restart\n" +
				"end tell";
				try
				{
					// execute applescript code.
					System.out.println("Starting Process") ;
					// The array form passes the multi-line script as one -e argument; the process
					// is not waited on.
					Runtime.getRuntime().exec(new String[] { "osascript", "-e", script });
					System.out.println("Process Executed") ;
					
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}

	}


}

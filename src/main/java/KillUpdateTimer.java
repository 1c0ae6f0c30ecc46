import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;

public class KillUpdateTimer extends CustomCodeAction {

	public void install(InstallerProxy ip) throws InstallException {

	}

	/**
	 * Kills the running UpdateTimer process before uninstalling.
	 */
	public void uninstall(UninstallerProxy up) throws InstallException {

		String strUserDir = System.getProperty("user.dir");
		System.out.println("*************In KillUpdateTimer  User dir = "+strUserDir);
		try {
			System.out.println("**********Before Killing Process");
			// A single-string command is split on whitespace. The call does not wait, so the next
			// message prints whether or not the process has ended.
			Runtime.getRuntime().exec("Process.exe -k UpdateTimer.exe");
			
			System.out.println("***********After Killing Process");
			System.out.println("***********Trying again to kill UpdateTimer");

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Returns the text to display at the left-hand side of the
	 * installation control panel
	 */
	public String getInstallStatusMessage() {
		return "My Action";
	}

	/**
	 * Returns the text to display at the left-hand side of the uninstaller
	 * control panel
	 */
	public String getUninstallStatusMessage() {
		return "My Action";
	}
	/**
	 * Stand-alone entry point that runs the same kill command for ipmsg.exe.
	 */
	public static void main(String []args)
	{
		try {
			Runtime.getRuntime().exec("Process -k ipmsg.exe");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}

/*
 * Checks at install time that a patch matches the installed Launchpad. It converts the previous
 * and patch versions held in installer variables to numbers with CustomUtils.getVersion and points
 * the registry constants at $PROGRAMS_DIR$. It then asks the finder from LaunchpadVersionManager
 * for the installed version. If no version info is found, or the installed version equals neither
 * the patch nor the previous version, it shows an alert and aborts the installation.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import javax.swing.JOptionPane;

public class ValidatePreviousversion  extends CustomCodeAction {
	public ValidatePreviousversion() {
	}
	
	/**
	 * Only shows the modal alert, which blocks until OK is pressed, and logs; aborting is left to
	 * the caller.
	 */
	private void displayMessageExit() {
		String[] options = {"OK"};
		JOptionPane.showOptionDialog(null,
	 	"Base Version installed is Incorrect",
		"Alert",
		JOptionPane.DEFAULT_OPTION,
		JOptionPane.INFORMATION_MESSAGE,
		null,
		options,
		options[0]);
		System.out.println("Cancel Patch Installation process");
	}

	public void install(InstallerProxy ip) throws InstallException {
        String prevVersion = ip.getVariable("$PREVIOUS_MMI_VERSION$").toString();
        String patchVersion = ip.getVariable("$MMI_VERSION$").toString();
        double patchVer = CustomUtils.getVersion(patchVersion);
        double preVer = CustomUtils.getVersion(prevVersion);

        /* Detect the currently installed Launchpad version */
        LaunchpadRegistryConstants.setLaunchPadRegistrypath(ip.getVariable("$PROGRAMS_DIR$").toString());
        // The registry path is set before this lookup because the Windows finder falls back to a
        // file path held in LaunchpadRegistryConstants.
        LaunchpadVersionFinder lpversion = new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
			LaunchpadVersionInfo info = (LaunchpadVersionInfo)lpversion.getLaunchpadVersionInfo();
			if(info != null) {
				String currVersion = info.getLaunchpadVersion();
                double curVer = CustomUtils.getVersion(currVersion);
                System.out.println("Previous Version : "+preVer);
                System.out.println("Current Installed Version : "+curVer);
                System.out.println("Patch Version : "+patchVer);
                // Example with previous 1.0 and patch 1.1: an installed 1.0 or 1.1 passes, and an
                // installed 0.9 aborts.
                if(curVer != patchVer && preVer != curVer) {
				   displayMessageExit();
				   ip.abortInstallation(0);				   	
				  }
                else {
                	System.out.println("Allow user to install Patch");
                }
			} else {
				displayMessageExit();
				ip.abortInstallation(0);
			}
	}

	public void uninstall(UninstallerProxy up) throws InstallException {

	}

	public String getInstallStatusMessage() {
		return "My Action";
	}

	public String getUninstallStatusMessage() {
		return "My Action";
	}
}

/*
 * At install time, this action records the programs directory, loads localized screen text for the
 * installer locale, and looks for an earlier Launchpad. When one is found, its version and the
 * installer's $MMI_VERSION$ are turned into numbers by CustomUtils.getVersion and compared, and
 * the result picks the message shown. The user then either continues, which runs the OS-specific
 * uninstaller on the old copy, or cancels, which ends the JVM. install sets installDir and
 * mapping, and displayMessage and UnInstallExistingSoftware read them, so those two must run after
 * install.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;
import java.util.Map;

import javax.swing.JOptionPane;

public class DetectLaunchpadVersionAction extends CustomCodeAction {
	private String installDir = null;
	/**
	 * Static, so the value outlives this instance; strInstalledVersion is set only when an earlier
	 * install is detected, and displayMessage reads it for the settings notice.
	 */
	public static String installlocale = null;
	public static String strInstalledVersion = null;
	/**
	 * Keys to localized strings for the installer locale, used for both the dialog text and the
	 * button labels.
	 */
	Map mapping = null;

	public void install(InstallerProxy ip) throws InstallException {
		System.out.println("Program Folder location :"+ip.getVariable("$PROGRAMS_DIR$"));
		// The programs directory is stored before the version finder is obtained below.
		LaunchpadRegistryConstants
				.setLaunchPadRegistrypath(ip.getVariable("$PROGRAMS_DIR$")
						.toString());

		System.out.println("--------DetectLaunchpadVersionAction--------");
		System.out.println("Install Dir : " + ip.getVariable("$USER_INSTALL_DIR$"));
		System.out.println("ProductName : " + ip.getVariable("$PRODUCT_NAME$"));
		
		installDir = ip.substitute("$USER_INSTALL_DIR$");
		installlocale = ip.substitute("$INSTALLER_LOCALE$");
		System.out.println ("installer locale " + installlocale);

		try {
			mapping = LocaliseData.getScreenElements(installlocale);
		} catch (IOException fnfe) {
			System.out.println(fnfe.toString());
		} 
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}
		// A null info means no earlier Launchpad was detected, and install then continues with no
		// dialog.
		LaunchpadVersionFinder lpversion = new LaunchpadVersionManager()
				.getLaunchpadVersionFindHandler();
		LaunchpadVersionInfo info = (LaunchpadVersionInfo) lpversion
				.getLaunchpadVersionInfo();

		if (info != null) {
			System.out.println("Launchpad was already Installed");
			String launchpadVersion = info.getLaunchpadVersion();
			strInstalledVersion = launchpadVersion;
			String currentVersion = (String) ip.getVariable("$MMI_VERSION$");
			System.out.println("Installer MMIVersion is  : " + launchpadVersion);
			System.out.println("Current MMIVersion is  : " + currentVersion);
			
			double oldVersion = CustomUtils.getVersion(launchpadVersion);
			double currVersion = CustomUtils.getVersion(currentVersion);
			
			// Each branch only chooses a different localized message; all three share the same
			// dialog and the same continue or cancel handling.
			if (oldVersion == currVersion) {
				String message  = (String)mapping.get("DetectLaunchpadEqual");
				System.out.println ("message is "+ message);
				displayMessage(message,info);
			} else if (oldVersion < currVersion) {
				String message  = (String)mapping.get("DetectLaunchpadLower");
				System.out.println ("message is "+ message);
				displayMessage(message,info);
			} else if (oldVersion > currVersion) {
				String message  = (String)mapping.get("DetectLaunchpadHigher");
				System.out.println ("message is "+ message);
				displayMessage(message,info);
			}

		} else {
			System.out.println("Installing Launchpad first time");
		}

	}
	
	private void displayMessage(String message, LaunchpadVersionInfo info) {
		// Option 0 is the OK label and option 1 is Cancel; options[0] is the default choice.
		String[] options = new String[]{(String)mapping.get("OKbutton"), (String)mapping.get("CancelButton")};
		int i = JOptionPane.showOptionDialog(null, message, "Alert", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);

		// YES_OPTION is 0, the index of the first option, so only OK matches. Cancel (1) or
		// closing the dialog (-1) takes the else branch.
		if (i==JOptionPane.YES_OPTION) {
			System.out.println("Uninstall Current Launch pad");
			
			String unInstallerPath = info.getUninstallerPath();
			System.out.println("Uninstaller path from registry "
					+ unInstallerPath);
			UnInstallExistingSoftware(info.getUninstallerPath());
			// The extra notice appears when the old version starts with "2" or equals "3.0.0"
			// ignoring case, so "2.5" shows it and "3.0.1" does not.
			if ((strInstalledVersion.startsWith("2")) || (strInstalledVersion.equalsIgnoreCase("3.0.0"))) {
				  String message1 = "Please note that your previous settings in LaunchPad will be overwritten with the default set. ";
				  JOptionPane.showMessageDialog(null, message1, "Information", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		else {
			System.out.println("Cancel installation process");
		    // Ends the whole installer JVM with status 1 instead of returning to the caller.
		    System.exit(1);
		}
	}

	public void uninstall(UninstallerProxy up) throws InstallException {
	}

	/**
	 * Returns the text to display at the left-hand side of the installation control
	 * panel
	 */
	public String getInstallStatusMessage() {
		return "My Action";
	}

	/**
	 * Returns the text to display at the left-hand side of the uninstaller control
	 * panel
	 */
	public String getUninstallStatusMessage() {
		return "My Action";
	}

	/**
	 * Gets an OS-specific uninstaller from DetectLaunchpadVersionManager and passes it the install
	 * directory set in install plus the uninstaller path read from the registry.
	 */
	private void UnInstallExistingSoftware(String path) {
		System.out.println("Uninstalling Existing Software");
		DetectLaunchpadVersionManager manager = new DetectLaunchpadVersionManager();
		UninstallLaunchpadVersion unInstallLaunchpadVersion = manager
				.getUninstallLaunchpadHandler();
		unInstallLaunchpadVersion.unInstallLaunchpad(installDir, path);
	}
}

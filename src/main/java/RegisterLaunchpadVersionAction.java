/*
 * Records a freshly installed version in the version registry. The version string and install date
 * come from installer variables, and the install and uninstaller directories are derived from the
 * install path. They are packed into a LaunchpadVersionInfo and passed to the register handler
 * from LaunchpadVersionManager. Uninstall does nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * This action is used to add registry value for the LP version that is freshely being installed. This involves
 * addition of registry value.
 * 
 */
public class RegisterLaunchpadVersionAction extends CustomCodeAction {

	private static final String FILE_SEPARATOR = System
			.getProperty("file.separator");

	public void install(InstallerProxy ip) throws InstallException {
		System.out.println("----In RegisterLaunchpadVersionAction install method----");
		// getVariable returns an Object that is cast to String, so a non-String value would fail
		// here with ClassCastException.
		String strMMIVersion = (String)ip.getVariable("$MMI_VERSION$");

			String strMMIInstallDate = (String) ip
					.getVariable("$DATE_OF_INSTALLATION$");

			String strInstallerPath = ip.substitute("$USER_INSTALL_DIR$");

			// Ends with a separator, e.g. an install dir of /Apps/LP gives
			// /Apps/LP/UninstallerData/ on a Unix-like system.
			String strUnInstallerPath = strInstallerPath + FILE_SEPARATOR + "UninstallerData" + FILE_SEPARATOR;

				LaunchpadVersionInfo info = new LaunchpadVersionInfo(
						strMMIVersion, strMMIInstallDate,
						strUnInstallerPath ,strInstallerPath);
				LaunchpadVersionRegister lpversion = new LaunchpadVersionManager()
						.getLaunchpadVersionRegisterHandler();



				// The version directory is created before the registry entry built from info is
				// written.
				lpversion.createVersionDir();
				lpversion.createLaunchpadRegistry(info);
	}

	public void uninstall(UninstallerProxy up) throws InstallException{

	}

	public String getInstallStatusMessage() {
        return "My Action";
    }

	public String getUninstallStatusMessage() {
        return "My Action";
    }
}

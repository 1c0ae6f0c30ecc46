/*
 * Installer action whose install step records the installer locale and loads localized texts, and
 * whose uninstall step shows the localized DetectLaunchpadRunning message through
 * CustomUtils.detectLaunchpadRunning.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;
import java.util.Map;

public class LinuxDetectLaunchpadRunning extends CustomCodeAction {

	
	/**
	 * Static, so it is shared by all instances in one JVM; while still null, the bundle name
	 * looked up becomes customcode_null.
	 */
	public static String installlocale = null;
	Map mapping = null;

	public void install(InstallerProxy installerProxy) throws InstallException {


		// get the locale and pass it into LocaliseData
		installlocale = installerProxy.substitute("$INSTALLER_LOCALE$");

		try {
			mapping = LocaliseData.getScreenElements(installlocale);
		} catch (IOException fnfe) {
			System.out.println(fnfe.toString());
		}

		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}


	}
	
	public void uninstall(UninstallerProxy uninstallerProxy)throws InstallException {

		try {
			// Reloaded here when this instance never ran install, so uninstall can still look up
			// its message.
			if (mapping == null)
				mapping = LocaliseData.getScreenElements(installlocale);
		} catch (IOException fnfe) {
			System.out.println(fnfe.toString());
		}
        String message = (String) mapping.get("DetectLaunchpadRunning");
		CustomUtils.detectLaunchpadRunning(message);
		
	}
    public String getInstallStatusMessage() {
        return null;
    }

    public String getUninstallStatusMessage() {
        return null;
    }
}

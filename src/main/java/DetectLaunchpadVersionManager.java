/**
 * Picks the uninstaller class that matches the current operating system.
 */
public class DetectLaunchpadVersionManager {

	
	public UninstallLaunchpadVersion getUninstallLaunchpadHandler() {

		String m_strClassName;
		UninstallLaunchpadVersion m_uninstallLaunchpad = null;
		System.out
				.println("---In DetectLaunchpadVersionManager getLaunchpadVersion() method----");
		// get the OS name of this machine
		String strOSName = System.getProperty("os.name").toLowerCase().trim();

		System.out.println(" OS Name = " + strOSName);
		// get the OS tag from the OS name
		String strOSTag = CustomUtils.getOSTag(strOSName);

		try {
			// For a tag X this loads XUninstallLaunchpadVersion from the default package, which
			// needs a public no-arg constructor.
			m_strClassName = strOSTag + "UninstallLaunchpadVersion";
			System.out.println("Uninstall Launchpad Version  created :"
					+ m_strClassName);
			// create the object of the corresponding version class
			m_uninstallLaunchpad = (UninstallLaunchpadVersion) Class.forName(
					m_strClassName).newInstance();

		} catch (Exception ex) {
			// On any failure this method returns null.
			ex.printStackTrace();
		}

		return m_uninstallLaunchpad;
	}
}

/*
 * Copies a fixed set of user configuration files out of the installed application's folder into a
 * LaunchpadUserData folder beside it. uninstall calls backUpUserdata. That method reads the
 * uninstaller path from the version-info handler and derives the source and target folders from
 * it. It then creates or empties the target folder and calls backupUserDataFile once per file.
 * Each copy prints its own status, so one failed copy doesn't stop the rest.
 */
import java.io.File;

public class BackupUserData extends com.zerog.ia.api.pub.CustomCodeAction {
	/**
	 * Nothing happens at install time; the backup runs only from uninstall.
	 */
	public void install(com.zerog.ia.api.pub.InstallerProxy ip)
		throws com.zerog.ia.api.pub.InstallException {
	}
	/**
	 * Copies the source file to the destination; returns false if the copy fails
	 */
	private boolean backupUserDataFile(String strSrc, String strDest) {
		boolean bSuccess = true;
		try {
			File src = new File(strSrc);
			File dest = new File(strDest);
			// createNewFile does nothing when dest already exists, and it throws if the parent
			// folder is missing. The catch turns that into false, as it does a missing source.
			dest.createNewFile();
			CustomUtils.copy(src, dest);
		} catch (Exception Ex) {
			bSuccess = false;
		}
		return bSuccess;
	}

	public void backUpUserdata() {
		//		get the installation path from registry
		LaunchpadVersionFinder lpversion =
			new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
		LaunchpadVersionInfo info = (LaunchpadVersionInfo) lpversion.getLaunchpadVersionInfo();
		if (info == null) {
			System.out.println("FATAL ERROR : LaunchpadRegistry corrupted");
			return;
		} else {
			String uninstallerPath = info.getUninstallerPath();
			//parse the uninstallerpath to get full installation path
			int i = uninstallerPath.indexOf("UninstallerData");
			// Both indexOf calls must find their text; a -1 makes substring throw
			// StringIndexOutOfBoundsException, which is not caught here.
			String comPath = uninstallerPath.substring(0, i);
			i = comPath.toLowerCase().lastIndexOf("launchpad");
			String userDataPath = uninstallerPath.substring(0, i);
			System.out.println("INFO : UserDatapath : " + userDataPath);

			String pathSep = System.getProperty("file.separator");

			//CheckIf UserData folder already present
			File f = new File(userDataPath + "LaunchpadUserData");
			if (!f.exists()) {
				System.out.println("LaunchpadUserData created");
				f.mkdir();
			} else {
				System.out.println(
					"LaunchpadUserData is Already present");
				// Plain files in an existing backup folder are deleted so copies from an earlier
				// run don't remain; subfolders stay.
				CustomUtils.deleteAllFiles(f);
			}
			//Copy files to the folder
			boolean status;
			// Sources are resolved against comPath, the install folder, and target names are
			// fixed; a false status is only printed.
			status =
				backupUserDataFile(
					comPath + LaunchpadRegistryConstants.SRCAPNLISTINI,
					userDataPath
						+ "LaunchpadUserData"
						+ pathSep
						+ "Apn.ini");
			System.out.println(
				"BACKUP :Apn.ini File Copied status :" + status);
			status =
				backupUserDataFile(
					comPath
						+ LaunchpadRegistryConstants.SRCUSERSESSIONCONF,
					userDataPath
						+ "LaunchpadUserData"
						+ pathSep
						+ "UserSession.conf");
			System.out.println(
				"BACKUP :UserSession.conf File Copied status : " + status);
			status =
				backupUserDataFile(
					comPath
						+ LaunchpadRegistryConstants.SRCCONFIGPROPERTYEN,
					userDataPath
						+ "LaunchpadUserData"
						+ pathSep
						+ "ConfigProperty_en.properties");
			System.out.println(
				"BACKUP :ConfigProperty_en.properties File Copied status :"
					+ status);
			status =
				backupUserDataFile(
					comPath + LaunchpadRegistryConstants.SRCSCALISTEN,
					userDataPath
						+ "LaunchpadUserData"
						+ pathSep
						+ "SCAList_en.properties");
			System.out.println(
				"BACKUP :SCAList_en.properties File Copied status :" + status);
			status =
				backupUserDataFile(
					comPath + LaunchpadRegistryConstants.SRCADMINXML,
					userDataPath
						+ "LaunchpadUserData"
						+ pathSep
						+ "Admin.xml");
			System.out.println(
				"BACKUP :Admin.xml File Copied status :" + status);
			status =
				backupUserDataFile(
					comPath + LaunchpadRegistryConstants.STOREDPASSWORD,
					userDataPath
						+ "LaunchpadUserData"
						+ pathSep
						+ "StoredPasswords.properties");
				System.out.println("BACKUP :StoredPasswords.properties File Copied status :"+ status);
		}
	}
	
   /**
    * Backs up the user data files before uninstalling
    */
 
	public void uninstall(com.zerog.ia.api.pub.UninstallerProxy up)
		throws com.zerog.ia.api.pub.InstallException {
		backUpUserdata();
	}
 
 
   /** Returns the status message shown
    * by the Installer.
    */
 
	public String getInstallStatusMessage() {
		return "My Action";
	}
 
 
   /**
    * Returns the status message shown
    * by the Uninstaller.
    */
 
	public String getUninstallStatusMessage() {
		return "My Action";
	}
}

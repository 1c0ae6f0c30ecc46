/*
 * On uninstall, recursively deletes the com/backup folder under the install path read from the
 * version-info handler, and prints whether it went away.
 */
import java.io.File;

public class DeleteBackupFolder extends com.zerog.ia.api.pub.CustomCodeAction {
    /**
     * uninstall replaces this starting value with the full path built from the installation path.
     */
    public String BACKUPFOLDER = "\\com\\backup";

    public void install(com.zerog.ia.api.pub.InstallerProxy ip)
        throws com.zerog.ia.api.pub.InstallException {

    }
 
   /**
    * Deletes the com/backup folder under the installation path
    */
 
	public void uninstall(com.zerog.ia.api.pub.UninstallerProxy up)
	throws com.zerog.ia.api.pub.InstallException {
	LaunchpadVersionFinder lpversion =
			new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
		LaunchpadVersionInfo info = (LaunchpadVersionInfo) lpversion.getLaunchpadVersionInfo();
		// Without version info there is no install path, so nothing is deleted.
		if (info == null) {
			System.out.println("ERROR : Launchpad Registry not created");
			return;
		}
	

		String pathSep = System.getProperty("file.separator");
 	BACKUPFOLDER = info.getInstallationPath();
 	BACKUPFOLDER = BACKUPFOLDER+pathSep+"com"+pathSep+"backup";
 	System.out.println("***********Deleting Backup Folder*************"+BACKUPFOLDER);
 	// deleteDir returns false both when the folder is missing and when anything inside could not
 	// be removed.
 	boolean bStatus = CustomUtils.deleteDir(new File(BACKUPFOLDER));
 	if(bStatus)
 		System.out.println("BACKUP FOLDER DELETED");
 	else
 		System.out.println("NOT DELETED!!!!!!!!!!!!!!!!!!");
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

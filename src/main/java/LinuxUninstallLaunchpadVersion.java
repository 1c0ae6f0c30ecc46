/*
 * Runs the Linux uninstall sequence: shows the localized running-check message, backs up user
 * data, deletes patched files under com/mmi in the install root, removes the Linux registry, then
 * starts the Uninstall_BGAN_LaunchPad program and waits for it. A failed registry deletion is only
 * printed and does not stop the later steps.
 */
import java.io.IOException;
import java.util.Map;

public class LinuxUninstallLaunchpadVersion extends UninstallLaunchpadVersion
{
	/**
	 * Read once when the object is built, so the locale must be set before construction.
	 */
	String ilocale = DetectLaunchpadVersionAction.installlocale ;
	Map mapping = null;
	public LinuxUninstallLaunchpadVersion()
	{
	}
	
	public void unInstallLaunchpad(String installDir,String uninstallerPath)
	{
		String fileName="Uninstall_BGAN_LaunchPad";
		

        try {
            mapping = LocaliseData.getScreenElements(ilocale);
        } catch (IOException fnfe) {
            System.out.println(fnfe.toString());
        }

        if (mapping.isEmpty()) {
			System.out.println("No map entries found");
        }

        String message = (String) mapping.get("DetectLaunchpadRunning");
		CustomUtils.detectLaunchpadRunning(message);
		
		//Back up user data
		new BackupUserData().backUpUserdata();
		//delete all patched files
		int i = uninstallerPath.indexOf("UninstallerData");
		String path = uninstallerPath.substring(0,i);
		String pathSep = System.getProperty("file.separator");
    new DeletePatchFiles().deleteMacFiles(path+"com"+pathSep+"mmi");    
		
		System.out.println("Linux :Deleting Launchpad Registry");
		// These registry paths stay empty unless setLaunchPadRegistrypath ran earlier.
		if(!deleteLaunchpadregistry(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir,LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile))
		{
			System.out.println("Error :Delete operation failed");
		}
		else
		{
			System.out.println("mac : Launchpad Registry Deleted");
		}
		System.out.println("Process about to start");
		
		
		try
		{
			System.out.println("before Destroying Process&&&&&&&&&&&&&&&&&&&&& "+uninstallerPath);
			int u = uninstallerPath.indexOf("UninstallerData");
			String newuninstallerpath = uninstallerPath.substring(0,u)+"Uninstall_BGAN_LaunchPad";
			Process p = Runtime.getRuntime().exec(new String[] {newuninstallerpath});
			CustomUtils.doWaitFor(p);
			System.out.println("Destroying Process");
			p.destroy();
		    System.out.println("Process terminited");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}

}

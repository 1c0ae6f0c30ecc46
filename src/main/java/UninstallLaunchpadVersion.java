/*
 * Base for removing an earlier installed version. Subclasses supply unInstallLaunchpad, while the
 * shared helpers delete a registry file together with its directory and delete a named folder
 * under the earlier install root.
 */
import java.io.File;

public abstract class UninstallLaunchpadVersion 
{

	abstract public void unInstallLaunchpad(String installDir,String uninstallerPath) ;
	
	/**
	 * Returns true only when both the file and its directory are deleted.
	 */
	public boolean deleteLaunchpadregistry(String dirpath,String regpath)
	{
		System.out.println("Registry Dir path :"+dirpath);
		System.out.println("Registry File path :"+regpath);
		boolean bStatus = false;
		try
		{
		 File f = new File(regpath);
		 // The file goes first because File.delete removes a directory only when it is empty. The
		 // directory is tried only after the file delete succeeds.
		 boolean status = f.delete();
		 System.out.println("Registry file delete status :"+status);
		 if(status)
		 {
		 	File dir =  new File(dirpath);
		 	boolean status1 = dir.delete();
		 	System.out.println("Registry Directory Delete status :"+status1);
			if(status1)
		 	{
		 		System.out.println("Launchpad registry directory deleted successfully");
		 		bStatus = true;
		 	}
			dir = null;
		 }
		}
		catch(Exception e)
		{
		e.printStackTrace();
		}
		return bStatus;
	}

	public void deleteFolder(String folderName)
	{
		LaunchpadVersionFinder finder = new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
		LaunchpadVersionInfo version = (LaunchpadVersionInfo)finder.getLaunchpadVersionInfo();
		// Without version information there is no uninstaller path to derive the root from, so
		// nothing is deleted.
		if(version == null)
		{
			System.out.println("ERROR :LaunchpadVersionInfo object is null");
			return ;
		}
		String unInstallationPath = version.getUninstallerPath();
		// The root is the part of the uninstaller path before "UninstallerData". For example,
		// "/opt/app/UninstallerData/u" gives "/opt/app/", so softwarePath becomes
		// "/opt/app/com/<folderName>".
		int i = unInstallationPath.indexOf("UninstallerData");
		String path = unInstallationPath.substring(0,i);
	
	
		String pathSep  = System.getProperty("file.separator") ;
		String softwarePath =path+"com"+pathSep+folderName;
		System.out.println("SOFTWARE PATH : " +softwarePath);
		// The result is only logged; callers cannot tell whether the folder was removed.
		boolean bStatus = CustomUtils.deleteDir(new File(softwarePath));
		
 		if(bStatus)
			System.out.println("FolderName :"+ folderName+ "FOLDER DELETED PROGRAMATICALLY");
		else
			System.out.println("ERROR : NOT DELETED"+ folderName+ "!!!!!!!!!!!!!!!!!! PROGRAMATICALLY");
	}

}

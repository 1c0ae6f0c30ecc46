/*
 * Uninstalls the Windows launchpad. unInstallLaunchpad loads localised messages, checks whether
 * the launchpad is running, backs up user data, deletes patch and log files, stops the update
 * timer, removes the old and new registry entries, and finally runs the uninstaller executable and
 * waits on it. killUpdateTimer reads installDir, which unInstallLaunchpad stores first.
 */
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.StringTokenizer;

public class WinUninstallLaunchpadVersion extends UninstallLaunchpadVersion{
/**
 * Set by unInstallLaunchpad before killUpdateTimer builds its executable path from it.
 */
String installDir;
String ilocale=DetectLaunchpadVersionAction.installlocale;
Map mapping=null;
public void unInstallLaunchpad(String installDir,String uninstallerPath) {
	System.out.println("Win :Deleting Launchpad Registry");
	this.installDir=installDir;
	String uninstallPath=uninstallerPath;
	String fileName="Uninstall_BGAN_LaunchPad.exe";
	Process p = null;
	try {
		mapping = LocaliseData.getScreenElements(ilocale);
	} catch (IOException fnfe) {
		System.out.println(fnfe.toString());
	}
	if (mapping.isEmpty()) {
		System.out.println("No map entries found");
	}
	String message=(String)mapping.get("DetectLaunchpadRunning");
    CustomUtils.detectLaunchpadRunning(message);
	BackupUserData buUserData = new BackupUserData();
	buUserData.backUpUserdata();
	// path is the prefix before the UninstallerData segment, so C:\App\UninstallerData\x gives
	// C:\App\ as the root for the deletions below.
	int i=uninstallerPath.indexOf("UninstallerData");
	String path=uninstallerPath.substring(0,i);
	String pathSep = System.getProperty("file.separator");
	DeletePatchFiles dpatchFile=new DeletePatchFiles();
	dpatchFile.deleteWinFiles(path+"com"+pathSep+"mmi");
	File f2=new File(path+"\\LogFiles");
	CustomUtils.deleteDir(f2);
	System.out.println("Killing Update Timer");
	if(!killUpdateTimer()){
		System.out.println("Error :Update Timer not Killed");
	}
	System.out.println("Update Timer Killed");
	deleteFolder("backup");
	if (!deleteLaunchpadregistry(LaunchpadRegistryConstants.s_strWinLaunchpadRegDir, LaunchpadRegistryConstants.s_strWinLaunchpadRegFile)) {
		System.out.println("Error :Delete operation failed Old Registry");
	}else{
		System.out.println("Win : Launchpad Registry Deleted");
	}
	if (!deleteLaunchpadregistry(CustomUtils.getRegDirPath(), CustomUtils.getRegFilePath())) {
		System.out.println("Error :Delete operation failed New Registry");
	}else{
		System.out.println("Win : Launchpad Registry Deleted");
	}
	System.out.println("Win :Process about to start");
	
	
	if(uninstallPath.toLowerCase().endsWith(fileName.toLowerCase())){
		// StringTokenizer drops a leading separator, so it is restored here.
		StringBuffer fStr=new StringBuffer(uninstallPath.startsWith(File.separator) ? File.separator : "");
		StringTokenizer strt=new StringTokenizer(uninstallPath,File.separator);
		int count=strt.countTokens();
		for(int i1=0;i1<count-1;i1++){
			fStr.append(strt.nextToken()+File.separator);
		}
System.out.println("fffffff"+fStr);
		fStr.append(fileName);
		uninstallPath=fStr.toString();
	}
else{
	uninstallPath=uninstallPath+fileName;
	System.out.println("yajju path is inside if ______" + uninstallPath);
}
System.out.println("yajju path out side  ______" + uninstallPath);			


	try {
		p = Runtime.getRuntime().exec(new String[] {uninstallPath});
		CustomUtils.doWaitFor(p);
		
		System.out.println("Destroying Process");
		p.destroy();
		System.out.println("Process terminited");
		
	} catch (IOException e) {
		e.printStackTrace();
	}
}

private boolean killUpdateTimer(){
	boolean bRetVal=false;
	String pathSep = System.getProperty("file.separator");
	String strProcessDir = this.installDir + pathSep + "UninstallerData" 
	+ pathSep + "Process.exe";
	System.out.println("Executable path :"+strProcessDir);
	try
	{
		// Runtime.exec returns once the helper starts, so true means Process.exe launched, not
		// that UpdateTimer.exe ended.
		Runtime.getRuntime().exec(new String[] {strProcessDir, "-k", "UpdateTimer.exe"});
		bRetVal=true;
		System.out.println("INFO : UpdateTimer Killed");
	}
	catch ( Exception e )
	{
		System.out.println("ERROR : Unable to Kill UpdateTimer");
		e.printStackTrace();
	}
	return bRetVal;
}
}

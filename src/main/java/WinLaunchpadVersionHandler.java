/*
 * Keeps a properties file in a fixed Windows directory that records the LaunchPad version, install
 * date and uninstaller path. createVersionDir makes that directory if it is absent.
 * createLaunchpadRegistry appends the three values from a LaunchpadVersionInfo, and
 * getLaunchpadVersionInfo reads them back into a new LaunchpadVersionInfo, passing null as its
 * fourth argument. Whether the directory exists is decided by listing C:/Program Files.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This class is responsible for handling all the activities related to Launchpad
 * installed version on Windows Machine
 */

public class WinLaunchpadVersionHandler implements LaunchpadVersion{
	private static final String LaunchpadRegDir = "LaunchpadRegistry";
	private static final String winMMIRegPath = "C:/Program Files/"+LaunchpadRegDir;
	private static final String winMMIRegFile = "MMI_registry.ini";

	public WinLaunchpadVersionHandler() {

	}

	
	public void createVersionDir() {
		if(!isLaunchpadRegistryExist()) {
			File file = new File(winMMIRegPath);
			// The directory is marked read-only right after it is created.
			file.mkdir();   // creates a MMI-registry directory
			file.setReadOnly();			
		}
	}
	/* passing Launchpad Info object as a parameter to create 
	 * Registry File.
	 */
	public void createLaunchpadRegistry(Object versionInfo) {
		System.out.println("in createLaunchpadRegistry method of WinLaunchpadVersionHandler");
		  try {
		  	Properties properties = new Properties();
		  	properties.setProperty("LaunchpadVersion",((LaunchpadVersionInfo)versionInfo).getLaunchpadVersion());
		  	properties.setProperty("Date_of_installation",((LaunchpadVersionInfo)versionInfo).getInstalledDate());
		  	properties.setProperty("UninstallerPath",((LaunchpadVersionInfo)versionInfo).getUninstallerPath());
		  	// The file is opened in append mode, so each call adds a new block. On load, the last
		  	// value for each key wins.
		  	properties.store(new FileOutputStream(winMMIRegPath+"/"+winMMIRegFile,true),null);
		  } catch (FileNotFoundException fnfe) {
		  	                fnfe.printStackTrace();
		  } catch (IOException ie) {
		  	                ie.printStackTrace();
		  }
	}

	public Object getLaunchpadVersionInfo() {
		LaunchpadVersionInfo versionInfo = null;
		 // Returns null when the directory is absent or the read fails.
		 if(isLaunchpadRegistryExist()) {
			   try {
				   Properties properties = new Properties();
				   properties.load(new FileInputStream(winMMIRegPath+"/"+winMMIRegFile));
				   String version  = properties.getProperty("LaunchpadVersion");
				   String unInstallerPath  = properties.getProperty("UninstallerPath");
				   String dateOfInstallation   = properties.getProperty("Date_of_installation");
				   versionInfo =  new LaunchpadVersionInfo(version,dateOfInstallation,unInstallerPath,null);
			   }catch(FileNotFoundException fnfe) {
				             fnfe.printStackTrace();
			   }catch(IOException ie) {
				             ie.printStackTrace();
			   }
	  
		} 
	
	    return versionInfo;
	}


	 /**
	  * Needs an exact, case-sensitive name match among the children; if the listing returns null,
	  * the result is false.
	  */
	 private boolean  isLaunchpadRegistryExist(){
		boolean regDirExist= false;
		String winMMIRegFileDir = "C:/Program Files";
		File parentDir = new File(winMMIRegFileDir);
		String childItems[] = parentDir.list();
		for(int i=0;childItems != null && i<childItems.length;i++) {
			System.out.println(childItems[i]);
			if(childItems[i].equals(LaunchpadRegDir)) {
				regDirExist = true;
				break;
			}
		}
	       return regDirExist;
	}
	
		
	/**
	 * Only constructs the handler.
	 */
	public static void main(String[] args){
		new WinLaunchpadVersionHandler();
	}

}

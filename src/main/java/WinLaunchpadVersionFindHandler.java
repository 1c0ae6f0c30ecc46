/*
 * Reads the installed Launchpad's details on Windows from a properties registry file.
 * getLaunchpadVersionInfo first probes the new registry path from CustomUtils.getRegFilePath() and
 * records the result in bNewReg. isLaunchpadRegistryExist and the loading step both use that flag
 * to choose between the new file and the legacy file named in LaunchpadRegistryConstants. The
 * loaded properties become a LaunchpadVersionInfo, and null is returned when the chosen file is
 * missing or cannot be read.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class WinLaunchpadVersionFindHandler  implements LaunchpadVersionFinder {
  /**
   * Only ever set to true, by the probe, and never reset, so once an instance has seen the new
   * file it keeps using that path on later calls.
   */
  private boolean bNewReg;
	public WinLaunchpadVersionFindHandler() {

	}
	
	/**
	 *  Gets the version of installed Launchpad on Windows
	 *  machine from the MMI_registry file.
	 *  returns versionInfo of installed Launchpad on Windows 
	 */
	public Object getLaunchpadVersionInfo() {
		LaunchpadVersionInfo versionInfo = null;
		System.out.println("Win :Inside Reading MMI_registry");
	    try {
                       // Opening and closing the stream serves only as an existence check; a
                       // FileNotFoundException leaves bNewReg false, which selects the legacy
                       // file.
                       FileInputStream inptStream = new FileInputStream( CustomUtils.getRegFilePath());
                       bNewReg = true;
                       inptStream.close();
		    		   System.out.println("INFO : New Registry found !!!!");
                   } catch( FileNotFoundException fnfe ) {
			           System.out.println("ERROR : New Registry not found");                           	
		           }catch( IOException ie) {
                    ie.printStackTrace() ;
			         return null;
		          }
		
		if(isLaunchpadRegistryExist()) {
					   try {
						      Properties p = new Properties();
						      FileInputStream inptStream;
						      if(bNewReg){
						      	inptStream  = new FileInputStream(CustomUtils.getRegFilePath());
						      } else {
                                inptStream = new FileInputStream(LaunchpadRegistryConstants.s_strWinLaunchpadRegFile);							      	
						      }
					          // Keys missing from the file give null fields. The constructor takes
					          // the date before the uninstaller path, unlike the order in which
					          // they are read.
					          p.load(inptStream);
					          String version = p.getProperty("LaunchpadVersion");
					          String unInstallerPath  = p.getProperty("UninstallerPath");
				              String dateOfInstallation   = p.getProperty("Date_of_installation");
					          String installationPath  = p.getProperty("InstallationPath");
					          p = null;			          
					          inptStream.close();
					          inptStream = null;
					          versionInfo =  new LaunchpadVersionInfo(version,dateOfInstallation,unInstallerPath,installationPath);
					   }catch(FileNotFoundException fnfe) {
						            fnfe.printStackTrace();
						            return null;
					   }catch(IOException ie) {
						            ie.printStackTrace();
						            return null;
					   }catch(Exception e) {
							        e.printStackTrace();
							        return null;
				  }
	  
       		} else {
                 	System.out.println("ERROR Win :MMI_registry dose not exist");   
            }
     
	  return versionInfo;

	}

	private boolean isLaunchpadRegistryExist() {
		
						  boolean regDirExist = false;
						  File file;
						  if(bNewReg){
						  file = new File(CustomUtils.getRegFilePath());
						  } else {
						  	file = new File(LaunchpadRegistryConstants.s_strWinLaunchpadRegFile);
						  }

						  if(file.exists()){
						  	  regDirExist = true;								  	  
						  }	
						
						  file = null;
						  return regDirExist;						
  }

	
}

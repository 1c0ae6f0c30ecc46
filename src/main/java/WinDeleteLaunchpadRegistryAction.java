/*
 * At uninstall, removes the Launchpad registry file at CustomUtils.getRegFilePath() and then its
 * directory. Install only logs.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class WinDeleteLaunchpadRegistryAction extends CustomCodeAction {

            public WinDeleteLaunchpadRegistryAction() {
                        super();
            }

            public void install(InstallerProxy ip)throws InstallException{
            			System.out.println("***************************** install in customcode install action");
            }

            public void uninstall(UninstallerProxy up)throws InstallException{
            try{	
            	System.out.println("New  code : In deletectLaunchpadVersion UnInstall method ********");
				 File file = new File(CustomUtils.getRegFilePath()); 
			 	 // delete returns false rather than throwing when the file is missing or cannot be
			 	 // removed.
			 	 boolean deleteSuccess = file.delete();
				 System.out.println("Deleting LaunchpadRegistryfile status : "+deleteSuccess);
				  
				  // The directory is tried only after the file is gone. File.delete removes a
				  // directory only when it is empty, so any other files left in it keep it in
				  // place, and the log shows false.
				  if(deleteSuccess){
				   	 File dir = new File(CustomUtils.getRegDirPath());
					 boolean dirDelSuccess = dir.delete();
				   	 System.out.println("Deleting LaunchpadRegistry directory status :"+dirDelSuccess);
				   	 dir = null;
				  }
				  file = null;          
            }catch(Exception e){
            	e.printStackTrace();
            }  
            }

            public String getInstallStatusMessage(){
                        return "My Action";
            }

            public String getUninstallStatusMessage(){
                        return "My Action";
            }
}

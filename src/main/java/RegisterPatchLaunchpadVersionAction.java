/*
 * Re-registers an existing installation under the new version number for service-pack upgrades. It
 * looks up the currently registered version info. If there is one, it builds a new record that
 * keeps the old install date, uninstaller path and install path but takes the version from
 * $MMI_VERSION$. That record is then written through the register handler. When nothing is
 * registered, nothing is written.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * This action is used to add registry value for the LP version that is being upgraded(Service Packs only). This involves
 * find of existing registry value and reinstallation of corresponding registry.
 */
public class RegisterPatchLaunchpadVersionAction extends CustomCodeAction {
	 public void install(InstallerProxy ip) throws InstallException {			
		 	System.out.println("INFO : Inside RegisterPatchLaunchpadVersionAction");
	    	LaunchpadVersionFinder lpversion= new LaunchpadVersionManager().getLaunchpadVersionFindHandler();
	    	LaunchpadVersionInfo info= (LaunchpadVersionInfo)lpversion.getLaunchpadVersionInfo();
	    	// A null result means no prior installation is registered, so the action skips
	    	// registration without reporting an error.
	    	if(info!= null){
	    		String strMMIVersion =(String)ip.getVariable("$MMI_VERSION$");   		
    			System.out.println("INFO version " + strMMIVersion);
	    		System.out.println("INFO Installation path " + info.getInstallationPath());
	    		System.out.println("INFO Uninstallation path " + info.getUninstallerPath());
	    		System.out.println("INFO date of installation " + info.getInstalledDate());   
	    			// Only the version changes: an entry holding version 1.0 and install date D
	    			// becomes one holding the $MMI_VERSION$ value with date D and the same two
	    			// paths.
	    			LaunchpadVersionInfo sinfo = new LaunchpadVersionInfo(strMMIVersion,info.getInstalledDate(),info.getUninstallerPath(),info.getInstallationPath());
	    			LaunchpadVersionRegister lpverReg= new LaunchpadVersionManager().getLaunchpadVersionRegisterHandler();
	    			// Same order as a fresh install: first the version directory, then the
	    			// registry entry.
	    			lpverReg.createVersionDir();
	    			lpverReg.createLaunchpadRegistry(sinfo);	    			
	    	}
	    }
	        
	    	
	    
	    public void uninstall(UninstallerProxy up) throws InstallException{

	    }

		public String getInstallStatusMessage() {
	        return "My Action";
	    }

		public String getUninstallStatusMessage() {
	        return "My Action";
	    }
	    
}

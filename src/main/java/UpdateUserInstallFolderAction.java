/*
 * At install time, appends a fixed two-level subfolder to $USER_INSTALL_DIR$, so installer steps
 * that run after it use the nested path. Uninstall does nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class UpdateUserInstallFolderAction extends CustomCodeAction{
	public UpdateUserInstallFolderAction(){
		// Empty Constructor
	}

	public void install(InstallerProxy ip)throws InstallException{
		String installFolder = ip.substitute("$USER_INSTALL_DIR$");
		try{
			// The suffix is added to whatever value is current, so running this action twice nests
			// the subfolder twice.
			ip.setVariable("$USER_INSTALL_DIR$",installFolder+"/Northwind/Launchpad");	
			System.out.println("installing MMI in directory: "+ip.getVariable("$USER_INSTALL_DIR$"));
		}catch(Exception e){
			e.printStackTrace();		
		}
	}

	public void uninstall(UninstallerProxy up)throws InstallException{

	}

	public String getInstallStatusMessage(){
		return "My Action";
	}

	public String getUninstallStatusMessage(){
		return "My Action";
	}
}

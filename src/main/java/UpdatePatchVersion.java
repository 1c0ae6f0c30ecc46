/*
 * At install time, resolves the install directory and the $MMI_VERSION$ variable, then has
 * SecurityResourceManager write that version into the system configuration file under that
 * directory. Uninstall does nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.HashMap;
import java.util.Map;

public class UpdatePatchVersion extends CustomCodeAction{

	public UpdatePatchVersion(){
		// Empty Constructor
	}

	public void install(InstallerProxy ip)throws InstallException{
		String strUserInstallDir = ip.substitute("$USER_INSTALL_DIR$");
		System.out.println("strUserInstallDir"+strUserInstallDir);
		String strMMIVersion=(String)ip.getVariable("$MMI_VERSION$");
		System.out.println("The MMIversion in update patch Version is PPPPPPPPPPPPPPPPPPPPPP" + strMMIVersion);
		Map map = new HashMap();
        // The map holds one entry, keyed by the element at index 1 of SecurityResourceManager's
        // key array, so that is the only setting passed for update.
        map.put(SecurityResourceManager.m_arrStrKeys[1],strMMIVersion);
        SecurityResourceManager srManager = new SecurityResourceManager();
        srManager.updateSysConfigFile(strUserInstallDir,map);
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

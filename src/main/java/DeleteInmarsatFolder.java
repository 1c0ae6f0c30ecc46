/*
 * Install removes a subfolder under the user's applications directory, read from an installer
 * variable, by passing it to CustomUtils.deleteDir; uninstall does nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class DeleteInmarsatFolder extends CustomCodeAction{

	@Override
	public void install(InstallerProxy ip) throws InstallException {
		
		
		String appDir = ip.getVariable("$MACX_USER_APPLICATIONS$").toString();
		
		String pathSep =System.getProperty("file.separator");
		
		// The subfolder name is fixed, so only that one folder is targeted.
		String inmarsatFolder = appDir+pathSep+"Inmarsat";
		
		File f =  new File(inmarsatFolder);
		
		CustomUtils.deleteDir(f);
		
	}

	@Override
	public void uninstall(UninstallerProxy arg0) throws InstallException {

	}

	@Override
	public String getInstallStatusMessage() {
		return "My Action";
	}

	@Override
	public String getUninstallStatusMessage() {
		return "My Action";
	}

}

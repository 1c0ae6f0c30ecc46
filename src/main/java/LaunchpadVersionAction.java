/*
 * An installer custom action runs on install. It reads the product version and the installation
 * date from installer variables, then passes them to a register handler, which writes the registry
 * entry. Uninstall does nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class LaunchpadVersionAction extends CustomCodeAction 
{
	public void install(InstallerProxy ip) throws InstallException 
	{
		System.out.println("In LaunchpadVersionAction install method");
		String mmiVersion = (String)ip.getVariable("$MMI_VERSION$");
		String dateOfInstallation = (String)ip.getVariable("$DATE_OF_INSTALLATION$");
		// Both the uninstaller path and the installation path are passed as null here.
		LaunchpadVersionInfo launchpadVerInfo = new LaunchpadVersionInfo(mmiVersion,dateOfInstallation,null,null);
		// Callers work only through the LaunchpadVersionRegister interface, so the handler
		// returned here decides how and where the entry is stored.
		LaunchpadVersionRegister verHandler = 
										new LaunchpadVersionManager().getLaunchpadVersionRegisterHandler();
		verHandler.createLaunchpadRegistry(launchpadVerInfo);
	}

	public void uninstall(UninstallerProxy up) throws InstallException 
	{
	}

	public String getInstallStatusMessage() 
	{
		return "My Action";
	}


	public String getUninstallStatusMessage() 
	{
		return "My Action";
	}

}

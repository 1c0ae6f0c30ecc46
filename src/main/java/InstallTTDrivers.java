import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class InstallTTDrivers extends CustomCodeAction
{
    /**    Runs the TT driver setup program from the install directory.    
      */
    
    public void install(InstallerProxy ip) throws InstallException
    {
        
        // Uses the platform separator to build the path to the TT driver setup.
        String sep = System.getProperty("file.separator");
        
        try {
           
            String installDir = ip.substitute("$USER_INSTALL_DIR$");
           
			// The array form of exec keeps an install path with spaces as one argument.
			Process p = Runtime.getRuntime().exec(new String[] { installDir + sep + "drivers" + sep + "tt" + sep + "Setup.exe" });
			// Blocks until the setup exits. Its exit code is not checked.
			p.waitFor();
			System.out.println("installing MMI in directory: " + ip.getVariable("$USER_INSTALL_DIR$")); //$NON-NLS-1$
		 } catch (Exception e) {
			e.printStackTrace();
		}

    }
    
    public void uninstall(UninstallerProxy up) throws InstallException
    {
        
    }
    
    
    /**
    Returns the text to display at the left-hand side of the
    installation control panel
    */
    
    public String getInstallStatusMessage()
    {
        return "My Action";
    }
    
    
    /**
    Returns the text to display at the left-hand side of the
    uninstaller control panel
    */
    
    
    public String getUninstallStatusMessage()
    {
        return "My Action";
    }
}

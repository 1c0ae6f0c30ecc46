/*
 * At install time, reads the screen size from the AWT toolkit and stores its width and height as
 * the installer variables SCREEN_WIDTH and SCREEN_HEIGHT for later steps; it also resolves and
 * logs the user install directory, and uninstall does nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * This is a CustomCodeAction for getting screen width and height. 
 * 
 */
public class PCConfigAction extends CustomCodeAction {
	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	private static final String UTConnHandler_PATH = "com" + FILE_SEPARATOR + "inmarsat" + FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "launchpad" + FILE_SEPARATOR + "startup" + FILE_SEPARATOR + "service" + FILE_SEPARATOR + "InstallerUTConnectionHandler";
	
	
	public void install(InstallerProxy ip) throws InstallException {
    Dimension dim= Toolkit.getDefaultToolkit().getScreenSize();
    // Dimension holds int fields, so casting back from the double that getWidth and getHeight
    // return is exact.
    int width=(int)dim.getWidth();
    int height=(int)dim.getHeight();
		// Values are stored as Integer objects, so readers of these variables get numbers rather
		// than strings.
		ip.setVariable("SCREEN_WIDTH", Integer.valueOf(width));
		ip.setVariable("SCREEN_HEIGHT", Integer.valueOf(height));
		
		// substitute expands the $USER_INSTALL_DIR$ reference into the resolved path; here the
		// result is only logged.
		String strUserInstallDir = ip.substitute("$USER_INSTALL_DIR$");
		System.out.println("strUserInstallDir" + strUserInstallDir);
	}
    

    /**
     * Nothing to do on uninstall.
     */
    public void uninstall(UninstallerProxy up) throws InstallException{

    }

	public String getInstallStatusMessage() {
        return "My Action";
    }

	public String getUninstallStatusMessage() {
        return "My Action";
    }    

}

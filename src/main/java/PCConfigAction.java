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
	private static final String UTConnHandler_PATH = new StringBuffer().append("com").append(FILE_SEPARATOR).append("inmarsat").append(FILE_SEPARATOR).append("mmi").append(FILE_SEPARATOR).append("launchpad").append(FILE_SEPARATOR).append("startup").append(FILE_SEPARATOR).append("service").append(FILE_SEPARATOR).append("InstallerUTConnectionHandler").toString();
	
	
	public void install(InstallerProxy ip) throws InstallException {
    Dimension dim= Toolkit.getDefaultToolkit().getScreenSize();
    int width=(int)dim.getWidth();
    int height=(int)dim.getHeight();
		ip.setVariable("SCREEN_WIDTH", new Integer(width));
		ip.setVariable("SCREEN_HEIGHT", new Integer(height));
		
		String strUserInstallDir = ip.substitute("$USER_INSTALL_DIR$");
		System.out.println(new StringBuffer().append("strUserInstallDir").append(strUserInstallDir).toString());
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

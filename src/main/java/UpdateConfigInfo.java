/*
 * Gathers installer variables for edition, MMI version, locale and system tray status at install
 * time, stores them in a map under the first four keys of SecurityResourceManager.m_arrStrKeys,
 * and passes that map with the install directory to updateSysConfigFile; uninstalling does
 * nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.HashMap;
import java.util.Map;

public class UpdateConfigInfo extends CustomCodeAction
{

	public UpdateConfigInfo()
	{
	}

	public void install(InstallerProxy ip) throws InstallException
	{
		System.out.println("----Inside UpdateConfiginfo-------");
		String strUserInstallDir = ip.substitute("$USER_INSTALL_DIR$");
		String strEdition = (String)ip.getVariable("$SOFTWARE_VERSION$");
		// Defaults to Personal; any SOFTWARE_VERSION that contains Corporate, such as "Corporate
		// Edition", switches the value to Corporate.
		String strEditionValue = "Personal";
		String strSTSValue = (String)ip.getVariable("$SYSTEM_TRAY_STATUS$");
		String strMMIVersion = (String)ip.getVariable("$MMI_VERSION$");

		if(strEdition.indexOf("Corporate") != -1)
			strEditionValue = "Corporate";
		System.out.println("strEditionValue = " + strEditionValue);
		String strLocaleValue = ip.substitute("$INSTALLER_LOCALE$");
		System.out.println("MMIVersion value is, in update configinfo PPPPPPPPPPPPPPPPPP: "+strMMIVersion);

		System.out.println("strLocaleValue = " + strLocaleValue);
		
		Map map = new HashMap();
		// Each value is stored under the key at its index, so indexes 0 to 3 hold edition, MMI
		// version, locale and tray status in that order.
		map.put(SecurityResourceManager.m_arrStrKeys[0], strEditionValue);
		map.put(SecurityResourceManager.m_arrStrKeys[1], strMMIVersion);
		map.put(SecurityResourceManager.m_arrStrKeys[2], strLocaleValue);
		map.put(SecurityResourceManager.m_arrStrKeys[3], strSTSValue);

		SecurityResourceManager resourceManager = new SecurityResourceManager();
		resourceManager.updateSysConfigFile(strUserInstallDir, map);
	}

	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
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

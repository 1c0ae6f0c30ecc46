/*
 * Makes the installer's user install directory end in a two-level folder structure: a vendor
 * folder, then a product folder. It splits the chosen path on the file separator and scans the
 * pieces twice, once for each folder name, ignoring case. Any match is stored in a static field.
 * Whichever levels are missing are then appended, and the result is written back to the installer
 * variable. Uninstall does nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.StringTokenizer;

public class LocationPath extends CustomCodeAction{

	
	
	
	public static String m_programspath;
	public static String pathSep = System.getProperty("file.separator");
	/**
	 * Holds the matching path segment in its original case, or stays null when no segment matches;
	 * null is what selects the branches at the end of install.
	 */
	public static String m_inmarsatFolder;
	public static String m_launchpadFolder;
	public void install(InstallerProxy ip)throws InstallException
	{
		m_programspath = ip.getVariable("$PROGRAMS_DIR$").toString();
		String path=ip.getVariable("$USER_INSTALL_DIR$").toString() ;
		System.out.println("LocationPath.enclosing_method()"+path);
		String folder="Inmarsat";
		String m_launchpad="LaunchPad";
		StringTokenizer stkz=null;
		// StringTokenizer treats each character of pathSep as a delimiter and skips empty tokens,
		// so a leading or doubled separator yields no empty segment.
		stkz=new StringTokenizer(path,pathSep);

		while(stkz.hasMoreTokens())
		{
			String m_path=stkz.nextToken();
			System.out.println("LocationPath.install(.........................)"+m_path);

			// Only a whole segment counts as a match, so a folder whose name merely contains the
			// word does not match.
			if(m_path.equalsIgnoreCase(folder))
			{
				m_inmarsatFolder=m_path;
				break;
			}
		}

		StringTokenizer stkzLaunchpad=null;
		stkzLaunchpad=new StringTokenizer(path,pathSep);
		while(stkzLaunchpad.hasMoreTokens())
		{
			String m_path=stkzLaunchpad.nextToken();
			System.out.println("LocationPath.install(.........................)"+m_path);

			if(m_path.equalsIgnoreCase(m_launchpad))
			{
				m_launchpadFolder=m_path;
				break;
			}
		}
		// Traced cases: vendor missing appends both levels (e.g. /Applications becomes
		// /Applications/<vendor>/<product>); vendor present and product missing appends only the
		// product; both present leaves the path unchanged.
		if(m_inmarsatFolder==null)
		{

			path=ip.getVariable("$USER_INSTALL_DIR$").toString() + pathSep + folder+pathSep+m_launchpad;
			// setVariable is called inside this print and again on the next line, each time with
			// the same path.
			System.out.println("LocationPath.install(////////////////////)"+ip.setVariable("$USER_INSTALL_DIR$",path));
			ip.setVariable("$USER_INSTALL_DIR$",path);
			System.out.println("LocationPath.install()"+ip.getVariable("$USER_INSTALL_DIR$").toString());
		}
		else if(m_inmarsatFolder!=null&&m_launchpadFolder==null)
		{
			path=ip.getVariable("$USER_INSTALL_DIR$").toString()+ pathSep+ m_launchpad;
			System.out.println("LocationPath.install(////////////////////)"+ip.setVariable("$USER_INSTALL_DIR$",path));
			ip.setVariable("$USER_INSTALL_DIR$",path);
			System.out.println("LocationPath.install()"+ip.getVariable("$USER_INSTALL_DIR$").toString());
		}



	}
	public void uninstall(UninstallerProxy up)throws InstallException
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
	/**
	 * Only constructs an instance; no install logic runs from here.
	 */
	public static void main(String[] args) {
		new LocationPath();

	}
}

/**
 * Holds shared path values for the Launchpad installer code. The registry directory and file paths
 * start empty and get values only once setLaunchPadRegistrypath is given the program path, so any
 * reader must run after that call. The resource paths below are relative and built with the
 * platform file separator. Windows and Linux receive identical registry values; only the Mac file
 * name differs, ending in .properties.
 */
public class LaunchpadRegistryConstants
{
	public static String pathSep        = System.getProperty("file.separator");
	
public static String s_strWinLaunchpadRegFile   ="";
public static String s_strWinLaunchpadRegDir    ="";
public static String s_strLinuxLaunchpadRegDir   ="";
public static String s_strLinuxLaunchpadRegFile ="" ;
public static String s_strMacLaunchpadRegFile   ="";
public static String s_strMacLaunchpadRegDir    ="";

public static final String s_strLaunchpadUserData = "LaunchpadUserData";

    public static final String SRCAPNLISTINI="com" + pathSep + "mmi" + pathSep + "cnm" + pathSep + "resource" + pathSep + "text" + pathSep + "Apn.ini";
	    public static final String SRCUSERSESSIONCONF="com" + pathSep + "mmi" + pathSep + "configfiles" + pathSep + "UserSession.conf";
public static final String SRCCONFIGPROPERTYEN="com" + pathSep + "mmi" + pathSep + "sms" + pathSep + "resource" + pathSep + "ConfigProperty_en.properties";
	    public static final String SRCSCALISTEN="com" + pathSep + "mmi" + pathSep + "sms" + pathSep + "resource" + pathSep + "SCAList_en.properties";
	    public static final String SRCADMINXML="com" + pathSep + "mmi" + pathSep + "userprofiles" + pathSep + "Admin.xml";
	    public static final String STOREDPASSWORD="com" + pathSep + "mmi" + pathSep + "startup" + pathSep + "resource" + pathSep + "StoredPasswords.properties";
	    
/**
 * Example: with program path /opt/lp on a slash-separated system, the Linux directory becomes
 * /opt/lp/LaunchpadRegistry and its file /opt/lp/LaunchpadRegistry/MMI_registry.ini; calling again
 * overwrites all six fields.
 */
public static void setLaunchPadRegistrypath(String strProgPath){
s_strWinLaunchpadRegFile   =  strProgPath + pathSep + "LaunchpadRegistry" + pathSep + "MMI_registry.ini";
s_strWinLaunchpadRegDir    =  strProgPath + pathSep + "LaunchpadRegistry";
s_strLinuxLaunchpadRegDir   =   strProgPath + pathSep + "LaunchpadRegistry";
s_strLinuxLaunchpadRegFile =  strProgPath + pathSep + "LaunchpadRegistry" + pathSep + "MMI_registry.ini";
s_strMacLaunchpadRegFile   =  strProgPath + pathSep + "LaunchpadRegistry" + pathSep + "MMI_registry.properties";
s_strMacLaunchpadRegDir    =  strProgPath + pathSep + "LaunchpadRegistry";
}
}

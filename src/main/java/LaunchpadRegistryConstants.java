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

    public static final String SRCAPNLISTINI=new StringBuffer("com").append(pathSep).append("mmi").append(pathSep).append("cnm").append(pathSep).append("resource").append(pathSep).append("text").append(pathSep).append("Apn.ini").toString();
	    public static final String SRCUSESESSIONCONF=new StringBuffer("com").append(pathSep).append("mmi").append(pathSep).append("configfiles").append(pathSep).append("UserSession.conf").toString();
public static final String SRCCONFIGPROPERTYEN=new StringBuffer("com").append(pathSep).append("mmi").append(pathSep).append("sms").append(pathSep).append("resource").append(pathSep).append("ConfigProperty_en.properties").toString();
	    public static final String SRCSCALISTEN=new StringBuffer("com").append(pathSep).append("mmi").append(pathSep).append("sms").append(pathSep).append("resource").append(pathSep).append("SCAList_en.properties").toString();
	    public static final String SRCADMINXML=new StringBuffer("com").append(pathSep).append("mmi").append(pathSep).append("userprofiles").append(pathSep).append("Admin.xml").toString();
	    public static final String STOREDPASSWORD=new StringBuffer("com").append(pathSep).append("mmi").append(pathSep).append("startup").append(pathSep).append("resource").append(pathSep).append("StoredPasswords.properties").toString();
	    
public static void setLaunchPadRegistrypath(String s_strProgPath){
s_strWinLaunchpadRegFile   =  new StringBuffer(String.valueOf(s_strProgPath)).append(pathSep).append("LaunchpadRegistry").append(pathSep).append("MMI_registry.ini").toString();
s_strWinLaunchpadRegDir    =  new StringBuffer(String.valueOf(s_strProgPath)).append(pathSep).append("LaunchpadRegistry").toString();
s_strLinuxLaunchpadRegDir   =   new StringBuffer(String.valueOf(s_strProgPath)).append(pathSep).append("LaunchpadRegistry").toString();
s_strLinuxLaunchpadRegFile =  new StringBuffer(String.valueOf(s_strProgPath)).append(pathSep).append("LaunchpadRegistry").append(pathSep).append("MMI_registry.ini").toString();
s_strMacLaunchpadRegFile   =  new StringBuffer(String.valueOf(s_strProgPath)).append(pathSep).append("LaunchpadRegistry").append(pathSep).append("MMI_registry.properties").toString();
s_strMacLaunchpadRegDir    =  new StringBuffer(String.valueOf(s_strProgPath)).append(pathSep).append("LaunchpadRegistry").toString();
}
}

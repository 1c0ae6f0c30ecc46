/*
 * Patch-only install action without localization. install reads $IS_BASE_INSTALLER$ and, on a
 * non-base (patch) run, builds the fixed English LaunchPad-running text. uninstall builds the same
 * text on every run. Both status getters return the label "My Action".
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DetectLaunchpadRunningold extends CustomCodeAction

{
	public void install(InstallerProxy ip) throws InstallException
       {
    	    	// Parses the variable's toString() text, so only "true" in any letter case marks a
    	    	// base install; any other value means a patch.
    	    	boolean bIsBase = Boolean.parseBoolean(ip.getVariable("$IS_BASE_INSTALLER$").toString());
	    			if (bIsBase == false)  // Run this action while patching only
	    			{
	    				String message ="A copy of LaunchPad is already running,please close it and click OK to continue.";
	    			}
	    		
	    	}

	    	public void uninstall(UninstallerProxy ip) throws InstallException
	    	{
	    		String  message = "A copy of LaunchPad is already running,please close it and click OK to continue.";
	    	}

	    	public String getInstallStatusMessage()
	    	{
	    		return ("My Action");
	    	}
	    	
	    	public String getUninstallStatusMessage()
	    	{
	    		return ("My Action");
	    	}

	    	public static void main(String[] args)

	    	{
	    		//Test main method
                boolean bIsPatch	= Boolean.parseBoolean("false" + "gwg");
                
                System.out.println(bIsPatch);
	    		
	    	}
	
	


}

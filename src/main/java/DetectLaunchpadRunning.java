/*
 * Shows a "LaunchPad already running" message through CustomUtils.detectLaunchpadRunning on patch
 * installs and on every uninstall. install first reads the installer locale and loads a localized
 * text map from LocaliseData, then shows the text stored under the key DetectLaunchpadRunning.
 * uninstall always uses a fixed English text.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;
import java.util.Map;

public class DetectLaunchpadRunning extends CustomCodeAction
	   {
	/**
	 * Static, so the locale read by the latest install call is shared by every instance of this
	 * action.
	 */
	public static String installlocale =null;
	Map mapping =null;
	String message =null;
	    	   	public void install(InstallerProxy ip) throws InstallException
	       {
	     		    	      
	    	   	installlocale = ip.substitute( "$INSTALLER_LOCALE$" );
	    	   	System.out.println("the locale is in detectlaunchpad running :" +installlocale);
	    	   	
	    	   	try
	    		 {
	    	   	mapping=	LocaliseData.getScreenElements(installlocale);
	    	   	 }
	    	   	 catch(IOException fnfe)
	    	   	 {
	    	   		 System.out.println(fnfe.toString());
	    		
	    	   	 }
	    	   	 if(mapping.isEmpty()) 
	    			  {
	    				  System.out.println("No map entries found");
	    			  }	    	   	
	    	   	 
	    	   	// parseBoolean gives true only for "true" in any letter case, so any other value,
	    	   	// such as "1" or "yes", is treated as a patch run.
	    	   	boolean bIsBase = Boolean.parseBoolean(ip.getVariable("$IS_BASE_INSTALLER$").toString());
	    	    System.out.println("base value" + bIsBase);
             
	    	        	
	    			if (bIsBase == false)  // Run this action while patching only
	    			{
	    				// The cast assumes the map values are Strings; if the key is absent,
	    				// message is null.
	    				message =(String) mapping.get("DetectLaunchpadRunning");
	    				System.out.println("In patch , the message is :"+message);
	    				CustomUtils. detectLaunchpadRunning(message);
	    		
	    			}

	    		
	    	}

	    	public void uninstall(UninstallerProxy ip) throws InstallException
	    	{
	    		String  message = "A copy of LaunchPad is already running,please close it and click OK to continue.";
	    		CustomUtils.detectLaunchpadRunning(message);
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
	    		// Test main method
                boolean bIsPatch	= Boolean.parseBoolean("false" + "gwg");
                
                // "falsegwg" is not "true", so this prints false.
                System.out.println(bIsPatch);
	    		
	    	}
}

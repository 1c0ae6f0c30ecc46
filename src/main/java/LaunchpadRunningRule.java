/*
 * Installer rule that reports true when the Launchpad appears to be running, by probing a local
 * TCP port and printing the outcome.
 */
import com.zerog.ia.api.pub.CustomCodeRule;

import java.net.InetAddress;
import java.net.Socket;

public class LaunchpadRunningRule extends CustomCodeRule 
{
	private final int DUMMY_PORT = 21942;
	
	public boolean evaluateRule() 
	{
    	   System.out.println("Inside LaunchpadRunning CustomCoderule");	
    	   return islaunchpadRunning();
		
	}
	
	// Launchpad is considered running if something accepts connections on its local port
	private boolean islaunchpadRunning()
	{
	  boolean bRetVal = false;	
      int nPort = DUMMY_PORT;	
      System.out.println("The port is " + nPort);
      
	  try 
	  {
         // The connection is closed at once; any exception, such as a refused connection or an
         // unresolvable local host, is taken as not running.
         new Socket(InetAddress.getLocalHost(), nPort).close();	
         System.out.println("Launchpad is running");
         bRetVal = true;
	  }
	  catch (Exception e) 
	  {
		System.out.println("Launchpad is not running");  
		bRetVal = false;
	  }
	  
	  return bRetVal;	
	}
	
	/*  
	 * TESTING;
	*/
	
	public static void main(String arg[])
	{
       LaunchpadRunningRule lrr = new LaunchpadRunningRule();
       System.out.println(lrr.islaunchpadRunning());
	}
}

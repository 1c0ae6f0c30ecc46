/*
 * Writes and reads a Launchpad version entry in a fixed Windows registry file. The directory must
 * exist before createLaunchpadRegistry writes into it, as main shows: create the directory, write,
 * then read the version back.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class LaunchpadVersionHandler 
{
	private static final String winMMIRegPath  = "C:/Program Files/LaunchpadRegistry";
	private static final String winMMIRegFile  = "MMI_registry.ini";
	
	public void createVersionDir()
	{
		File f = new File(winMMIRegPath);
		// The mkdir result is ignored, so an existing directory or a missing parent leaves no
		// trace here.
		f.mkdir();
		f.setReadOnly();
		
	}
	
	public void createLaunchpadRegistry()
	{
		try {
			
			 Properties properties = new Properties(); 

			  properties.setProperty("LaunchpadVersion", "1.0"); 
			  properties.setProperty("Date_of_installation", "10thMar2005"); 
			  // The stream opens in append mode, so each call adds another block; on load the last
			  // LaunchpadVersion line wins.
			  properties.store(new FileOutputStream(winMMIRegPath+"/"+winMMIRegFile,true), null); 
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public String getLaunchpadVersion()
	{
		// Stays null when the file is unreadable or lacks the key, since exceptions are only
		// printed.
		String launchpadversion=null; 
		try 
		{
		  Properties properties = new Properties(); 
		  
		  properties.load(new FileInputStream(winMMIRegPath+"/"+winMMIRegFile)); 
		  launchpadversion = properties.getProperty("LaunchpadVersion"); 
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		} 
		
		return launchpadversion; 
	}
	
	public static void main(String arg[])
	{
		LaunchpadVersionHandler verHandler = new LaunchpadVersionHandler();
		verHandler.createVersionDir();
		verHandler.createLaunchpadRegistry();
		System.out.println(verHandler.getLaunchpadVersion());
		
	}
}

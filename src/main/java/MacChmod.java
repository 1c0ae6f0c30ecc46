/*
 * Moves a login-window preferences plist from the install directory into /Library/Preferences,
 * then sets its mode to 644 with chmod. install runs copyfile first; an IOException from it is
 * only printed, so the chmod step still runs. chmod is applied whenever a file exists at the
 * destination, whether or not it was just moved there. Uninstall is empty and both status messages
 * are null.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;

public class MacChmod extends CustomCodeAction 
{


	public void install(InstallerProxy ip)throws InstallException
	{

		String Chmod_COMMAND = "chmod 644 /Library/Preferences/loginwindow.plist";
		System.out.println("In the Machchmod custom class");
		try 
		{
			copyfile(ip);
		} catch (IOException e1) 
		{

			e1.printStackTrace();
		}
		File file=new File("/Library/Preferences/loginwindow.plist");
		try 
		{

			System.out.println("File path"+file.toString());

			if(file.isFile())
			{
				// The single-string exec splits the command on whitespace; the process is not
				// waited on, so install can return before chmod finishes.
				Runtime.getRuntime().exec(Chmod_COMMAND);

			}

			else
			{
				System.out.println("In the try block file does not exist"+file.toString());
			}

		} catch (Exception e) 
		{

			e.printStackTrace();
		}

	}

	private void copyfile( InstallerProxy ip) throws IOException
	{
		System.out.println("in the copy Block");
		// substitute resolves the variable to its current path text.
		String strUserInstallDir= ip.substitute("$USER_INSTALL_DIR$");

		String filepath=strUserInstallDir +"/"+"loginwindow.plist";
		File file=new File(filepath);
		File dest=new File("/Library/Preferences");
		if(file.isFile())
		{
			// renameTo moves the file rather than copying it; its boolean result is not checked,
			// so the success messages below print either way.
			file.renameTo(new File(dest,file.getName()));
			System.out.println("File copied Sucessfully");
			System.out.println("Source and destination path Destination path is---"+file.toString()+"-----------Destinatin"+dest.toString());

		}
		else
		{
			System.out.println("File not copied in the destination folder");
			System.out.println("file does not exist"+file.toString());
			System.out.println("destination path"+dest.toString());

		}


	}
	public void uninstall(UninstallerProxy up)throws InstallException
	{
	}
	public String getInstallStatusMessage(){
		return null;	
	}
	public String getUninstallStatusMessage(){
		return null;
	}
}

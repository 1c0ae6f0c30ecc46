/*
 * Diagnostic installer action that records where the installer's JVM is working. install writes
 * the user.dir property to a text file under /Applications. uninstall writes user.dir plus the
 * canonical paths of "." and ".." to a second file. Both methods reuse the public fileOutputStream
 * field and open a new stream on each call.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestUsrDirctory extends CustomCodeAction
{
	public FileOutputStream fileOutputStream = null;
	
	public TestUsrDirctory()
	{
	}

	public void install(InstallerProxy ip) throws InstallException
	{
		File f = new File("/Applications/temp.txt");
		try
		{
			// Creates or truncates the file. If it cannot be opened, for example without write
			// access to /Applications, the trace is printed and nothing is written.
			fileOutputStream = new FileOutputStream(f);
		} catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
			return;
		}
		String userDir = System.getProperty("user.dir");
		System.out.println("************* User dir = "+userDir);
		try 
		{
			// Label and value are written back to back with no newline, e.g. "IP user dir is :
			// /tmp/x".
			fileOutputStream.write("IP user dir is : ".getBytes());
			fileOutputStream.write(userDir.getBytes());
			fileOutputStream.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void uninstall(UninstallerProxy uip) throws InstallException
	{
		// "." and ".." resolve against user.dir, so with user.dir /a/b their canonical paths are
		// /a/b and /a.
		File fileCurrentDir = new File(".");
		File fileParentDir = new File("..");
		try
		{
			System.out.println("Current dir : "+fileCurrentDir.getCanonicalPath());
			System.out.println("Parent  dir : "+fileParentDir.getCanonicalPath());
		} catch (Exception e1) 
		{
			e1.printStackTrace();
		}
		File f = new File("/Applications/tempu.txt");
		try
		{
			fileOutputStream = new FileOutputStream(f);
		} catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
			return;
		}
		String userDir = System.getProperty("user.dir");
		System.out.println("************* User dir = "+userDir);
		try 
		{
			fileOutputStream.write("UIP user dir is : ".getBytes());
			fileOutputStream.write(userDir.getBytes());
			fileOutputStream.write("UIP . dir is : ".getBytes());
			// getCanonicalPath can throw IOException; it is caught together with the write errors,
			// leaving the stream unclosed in that case.
			fileOutputStream.write(fileCurrentDir.getCanonicalPath().getBytes());
			fileOutputStream.write("UIP .. dir is : ".getBytes());
			fileOutputStream.write(fileParentDir.getCanonicalPath().getBytes());
			fileOutputStream.close();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}

	}

	public String getInstallStatusMessage()
	{
		// Both status messages are null, so no text is supplied for this action's progress
		// display.
		return null;
	}

	public String getUninstallStatusMessage()
	{
		return null;
	}
}

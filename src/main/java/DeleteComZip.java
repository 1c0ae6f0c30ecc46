/*
 * Installs by deleting a com.zip archive from the chosen install directory, then asking the system
 * `open` command to show that directory and, a second later, its Readme.txt. The install directory
 * comes from the installer's $USER_INSTALL_DIR$ variable and every path is built from it.
 * Uninstall does nothing and both status messages are empty. A private helper counts a fixed
 * applications folder, runs chmod on it through sudo, waits, then deletes a fixed file there if
 * present.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;

public class DeleteComZip extends CustomCodeAction {

	private static final String FILE_SEPARATOR = System.getProperty(
			"file.separator");

	public String getInstallStatusMessage() {
		return "";
	}

	public String getUninstallStatusMessage() {
		return "";
	}

	public void install(com.zerog.ia.api.pub.InstallerProxy ip)
			throws InstallException {
		System.out.println("----Inside DeleteComZip-------");
		// substitute resolves the variable token to the directory the user picked.
		String strUserInstallDir = ip.substitute("$USER_INSTALL_DIR$");
		System.out.println("strUserInstallDir:rrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr"+strUserInstallDir);
		String filecom = "com.zip";
		String strPath = strUserInstallDir + FILE_SEPARATOR + filecom;
		System.out.println("Com pathhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh :"+strPath);
		File file = new File(strPath);
		System.out.println("the value of file issssssssssssssssssss"+file);
		// isFile is false for a missing path or a directory, so neither is touched.
		if (file.isFile()) {
			System.out
					.println("In file delete first statementttttttttttttttttttt");
			// The boolean result of delete is ignored, so the following log line prints even when
			// deletion failed.
			file.delete();

			System.out
					.println("In file delete after dellete statementttttttttttttttttttt"
							+ file);
		} else {
			System.out.println("com not deletedddddddddddddddddddddddddd");
			
		}
		
		 // This string feeds only the log line below; the exec calls build their own argument
		 // arrays.
		 String command="open "+strUserInstallDir;
	     try
	     {
	            System.out.println("DeleteComZip.install()>>>command path:"+command);	
	            // pass the path as a single argument so spaces in it are kept
	            Runtime.getRuntime().exec(new String[] { "open", strUserInstallDir });
	             try {
	                // The one-second pause separates opening the folder from opening the readme;
	                // an interruption is swallowed and the second open still runs.
	                Thread.sleep(1000);
	                 } catch (Exception e) {
	            }
	          Runtime.getRuntime().exec(new String[] { "open", strUserInstallDir+"/Readme.txt" });
	         
	      } catch (IOException e) {
	            // A failed launch is only printed, so install finishes without throwing
	            // InstallException.
	            e.printStackTrace();
	        }   
	                
	}

	
		public  void uninstall(UninstallerProxy proxy) throws InstallException  {


	}
	
		
	private static void commandexecute()
	{
		System.out.println("DeleteComZip.commandexecute() :in the commandexecute");
		File f = new File("/Applications/Inmarsat");
		int i = f.list().length;
		System.out.println("test.main()>>>>> no of files"+i);
		
		
		// A single-string exec is split on whitespace into command and arguments.
		try{Runtime.getRuntime().exec(" sudo chmod 777 /Applications/Inmarsat");}
		catch (Exception e)
		{
			System.out.println(e);
		}
		 File f1 = new File("/Applications/Inmarsat/in.text");
		 try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		
		// The file is checked only after the one-second wait.
		if(f1.exists())
		{
			System.out.println("in.log exists");
			System.out.println("file deletion status"+f1.delete());
		}
		else 
		{
			System.out.println("file does not exists");
			
		}
	}
	
	public static void main(String args[])
{
}	
	
	
}

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Mac uninstall, in this order: wait until the launchpad is closed, back up user data, delete
 * patch files and helper scripts, delete the old and the new registry, then delete the listed
 * entries from the install directory.
 */
public class MacUninstallLaunchpadVersion extends UninstallLaunchpadVersion {
	String ilocale=DetectLaunchpadVersionAction.installlocale;

	private static final String FILE_SEPARATOR = System
	.getProperty("file.separator");
	Map mapping=null;
	
	
	public void unInstallLaunchpad(String installDir, String uninstallerPath) {


		//code to get the name of the uninstaller executable.
       		String fileName = "/Uninstall_BGAN_Launchpad.app/Contents/MacOS/Uninstall_BGAN_LaunchPad";
			//load the mapping file and fill the map.
		try {
		     // The map supplies the message and the button labels that detectLaunchpadRunning
		     // shows, so it has to be loaded before that call.
		     mapping = LocaliseData
                                .getScreenElements(ilocale);

			if (mapping.isEmpty())
                                System.out.println("No map entries found");

		} catch (IOException fnfe) {
			System.out.println(fnfe.toString());
		}

		String message = (String) mapping.get("DetectLaunchpadRunning");
			System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad()" + message);

		//check whether the launchpad is running and ask the user to close it.
		detectLaunchpadRunning(message);
		// Runs only after the local loop has returned, that is, once the rule no longer reports
		// the launchpad as running.
		CustomUtils.detectLaunchpadRunning(message);

		//userdata from the launchpad are backup.
		BackupUserData userdata=new BackupUserData();
		userdata.backUpUserdata();

		//Code for removing the images,tabs,test_modem,files which includes the files added as a patches for the mac launchpad.
		int i=uninstallerPath.indexOf("UninstallerData");
		// uninstallerPath must contain "UninstallerData", or substring throws. Everything before
		// it is kept, e.g. "/Applications/Inmarsat/Launchpad/UninstallerData/" gives
		// "/Applications/Inmarsat/Launchpad/".
		String path=uninstallerPath.substring(0,i);
		String pathSep = System.getProperty("file.separator");
		new DeletePatchFiles().deleteMacFiles(path + "com" + pathSep + "mmi");

		//cal the customutil  with delete method to delete the files.
		File target=null;
		target= new File(path + "/chat");
		CustomUtils.deleteFile(target);
		target= new File(path + "/modem.sh");
		CustomUtils.deleteFile(target);
		target= new File(path + "/test_modem.exp");
		CustomUtils.deleteFile(target);

		deleteFolder("backup");


		//to delete the old registry.
		System.out.println("Mac :Deleting Launchpad Registry old");
		boolean deletedSucces = deleteLaunchpadregistry(LaunchpadRegistryConstants.s_strMacLaunchpadRegDir, LaunchpadRegistryConstants.s_strMacLaunchpadRegFile);

		if(!deletedSucces){
			System.out.println("Error :Delete operation failed old");
		}else{

			System.out.println("mac : Launchpad Registry Deleted old");
		}


		
		//to delete the new registry.
		System.out.println("Mac :Deleting Launchpad Registry New");
		deletedSucces = deleteLaunchpadregistry(CustomUtils.getMacRegDirPath(), CustomUtils.getMacRegFilePath());
		
		if(!deletedSucces){
			System.out.println("Error :Delete operation failed New");
		}else{

			System.out.println("mac : Launchpad Registry Deleted New");
		}
		
		

			  System.out.println("Process about to start");

		//Code to get the path of the uninstaller.

		int uninstallIndex= uninstallerPath.indexOf("Uninstall_BGAN_Launchpad.app");
		// uninstallerPath must contain "Uninstall_BGAN_Launchpad.app". fileName already starts
		// with "/", so the prefix is joined to it directly.
		String uninstallDrive = uninstallerPath.substring(0,uninstallIndex);
		fileName = uninstallDrive + fileName;
	
		//code to get the final path of the installed directory.

			String temPath= installDir;
			String strFinalPath= ""; 
			// Drops the last path component and always adds a leading "/". Empty tokens are
			// skipped, e.g. "/Applications/Inmarsat/Launchpad/" gives "/Applications/Inmarsat".
			StringTokenizer stringTokenizer = new StringTokenizer(temPath,"/");
			int count = stringTokenizer.countTokens();
			for(int j=0;j<count-1;j++) {
				strFinalPath = strFinalPath + "/" + stringTokenizer.nextToken();
			}
			List list = new ArrayList(1);
			//Code to read the property file which contains the names of the files/folders which needed to be removed from the MAC launchpad.
			String strFileList = "MACFileList";
				// Loaded from the classpath, and throws MissingResourceException if it is absent.
				// Only the values are used as names; the keys are ignored.
				ResourceBundle resourceBundle = ResourceBundle.getBundle(strFileList);
				//Retriving all the properties from property file to array list.
				Enumeration enumeration1 = resourceBundle.getKeys();
				while (enumeration1.hasMoreElements()) {
					String key = (String)enumeration1.nextElement();
					String value = resourceBundle.getString(key);
					list.add(value);
				}//end of while.
			System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad() installDir=" + installDir);
			System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad() finalPath=" + strFinalPath);
			System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad() path=" + path);
			//Path of the installed directory

			File launchpadDir = new File(path);
// list() returns null when path is not an existing directory, so the loop below requires one.
System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad(.....................) changed to jdoe");

					//From the directory of the installed place get all the files/directores.
					String [] children= launchpadDir.list();
					
					//Matching the retrived file list with the property list.
					for(int p=0;p<children.length;p++){
					
						String m_value=children[p];
						for(int q=0; q<list.size(); q++){
							String m_pvalue=(String)list.get(q);
							// Names match case-insensitively. The array slot is overwritten with
							// the full path before deletion.
							if(m_pvalue.equalsIgnoreCase(m_value)){
								System.out.println("MacUninstallLaunchpadVersion.unInstallLaunchpad()");
								
								children[p] = launchpadDir.getPath() + "/" + m_pvalue; 
								deleteDir(new File(children[p]));

							}
						}
					}
		}//end of unInstallLaunchpad

	
		/**
		 * Recursive delete. A folder named "software" is skipped and still reports true. A child
		 * named "LaunchpadUserData" is kept at every level, which makes its parent's delete fail.
		 * Child results are ignored, so the return value reflects only dir itself.
		 */
		public static boolean deleteDir(File dir) {
			//A folder named "software" is left untouched.
			if (dir.getName().equalsIgnoreCase("software")){
			   return true;
			}

			System.out.println(dir);
			//if file or folder does not exist
			if(!dir.exists()){
				System.out.println("In custom utils, in deleteDir method, the folder is DDDDDDDDDDDDDDD" + dir);
				return false;
			}else{


				if (dir.isDirectory()) {
					String[] children = dir.list();
					for (int i = 0; i < children.length; i++) {
						File new_file = new File(dir, children[i]);
						if(!new_file.getName().equalsIgnoreCase("LaunchpadUserData")){
							if(new_file.isDirectory()){
								deleteDir(new_file);
							}else
								new_file.delete();
						}
					}
				}
				return dir.delete();

		}
	}//end of deleteDir

	/**
	 * Repeats until the rule reports that the launchpad is not running. OK re-checks; Cancel or
	 * closing the dialog ends the JVM with status 1.
	 */
	private void detectLaunchpadRunning(String message) {
                boolean bStop=false;
                LaunchpadRunningRule obj =new LaunchpadRunningRule();
                while(!bStop){

                System.out.println("Before Evaluating the rule for launchpad run ......");

                if (obj.evaluateRule()){
                        //default icon, custom title
                        //custom button text
                        String[] options = { (String) mapping.get("OKbutton"),
                                (String) mapping.get("CancelButton") };

                      int i = JOptionPane.showOptionDialog(null, message,
                                        "Alert", JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.INFORMATION_MESSAGE, null,
                                        options, options[0]);

                                   if (i == JOptionPane.NO_OPTION || i==JOptionPane.CLOSED_OPTION){

                                        System.exit(1);
                                   }


                }

                else
                        bStop = true;
        }
}


}//end of MacUninstallLaunchpadVersion

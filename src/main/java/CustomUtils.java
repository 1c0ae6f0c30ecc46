/*
 * Static helpers shared by the installer actions. They build registry folder and file paths per
 * platform and turn a dotted version string into a number. They copy files and delete files and
 * folder trees. Others block while the application is running, map an OS name to a tag from a
 * resource bundle, and wait on a child process. The class has no fields.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class CustomUtils {
	public static String getMacRegDirPath() {
		String pathSep = System.getProperty("file.separator");
		// The constant must contain LaunchpadRegistry, or substring gets -1 and throws. Only the
		// text before it is kept, then a fixed parent folder and LaunchpadRegistry are appended.
		int i =
			LaunchpadRegistryConstants.s_strMacLaunchpadRegDir.indexOf(
				"LaunchpadRegistry");
		String regDirPath =
			LaunchpadRegistryConstants.s_strMacLaunchpadRegDir.substring(
				0,
				i)
				+ "Inmarsat"
				+ pathSep
				+ "LaunchpadRegistry";
		return regDirPath;
	}

	public static String getMacRegFilePath() {
		String pathSep = System.getProperty("file.separator");
		String regFilePath =
			getMacRegDirPath() + pathSep + "MMI_registry.ini";
		return regFilePath;
	}

	public static String getLinuxRegDirPath() {
	         String pathSep = System.getProperty("file.separator");
		 // Same rebuild as the Mac path, applied to the Linux constant.
		 int i = LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir.indexOf("LaunchpadRegistry");
		 String regDirPath = LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir.substring(0,i)+"Inmarsat"+pathSep+"LaunchpadRegistry";
		 return regDirPath;
	}
	
	
	public static String getLinuxRegFilePath(){
		String pathSep = System.getProperty("file.separator");
		String regFilePath = getLinuxRegDirPath() + pathSep + "MMI_registry.ini";
		return regFilePath;
	}
	
	
	public static String getRegDirPath() {
		String pathSep = System.getProperty("file.separator");
		// Fixed to drive C and built with the running system's separator, so it gives a
		// Windows-style path only when run on Windows.
		String regDirPath =
			"C:" + pathSep + "Inmarsat" + pathSep + "LaunchpadRegistry";
		System.out.println(
			"CustomUtils.getRegDirPath()//////////////////////"
				+ regDirPath);
		return regDirPath;
	}

	public static String getRegFilePath() {
		String pathSep = System.getProperty("file.separator");
		String regFilePath =
			getRegDirPath() + pathSep + "MMI_registry.ini";
		return regFilePath;
	}

	public static double getVersion(String oldVersion) {
		StringBuffer sb = new StringBuffer(oldVersion);
		int i = 0;
		// i advances only when nothing was removed, so runs of removed characters are all caught:
		// 2.1.0 gives 210 and T1..5 gives 15. Text that is still not a number makes parseDouble
		// throw NumberFormatException.
		while (i < sb.length()) {
			char ch = sb.charAt(i);
			if (ch == '.' || ch=='T' ) {
				sb.deleteCharAt(i);
				continue;
			}
			i++;
		}
		double version = Double.parseDouble(sb.toString());
		System.out.println(version);
		return version;
	}

	/**
	 * function is used to confirm if the given Launchpad registry file exists
	 * @return true if the file exists
	 */
	public static boolean isLaunchpadRegistryExist(String a_strFile) {
		boolean regDirExist = false;
		File file = new File(a_strFile);
		if (file.exists()) {
			regDirExist = true;
		}
		file = null;
		return regDirExist;
	}

	public static void copy(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);
		// Transfer bytes from in to out
		byte[] buf = new byte[1024];
		int len;
		// read returns -1 at end of input, ending the loop; the destination is truncated when
		// opened, so its old content is replaced.
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}
	public static void deleteAllFiles(File dir) {
		//Check if the directory exists
		System.out.println("CustomUtils.deleteAllFiles(//////////////////)"+dir);
		if (!dir.exists()) {
			System.out.println("ERROR : Directory does not exists");
			return;
		}
		
		// Only plain files directly inside dir are removed; subfolders and their contents are
		// kept. dir must be a folder when it exists, since listFiles returns null for a plain
		// file.
		File[] children = dir.listFiles();
		for (int i = 0; i < children.length; i++) {
			if (children[i].isFile()) {
				boolean success = children[i].delete();
				if (!success) {
					System.out.println(
						"NOT DELETED : FILE " + children[i].getName());
				}
				else
					System.out.println(
						"DELETED : FILE " + children[i].getName());
			}
		}
	}

	/** delete a file*/
	public static void deleteFile(File f) {
		if (f.exists()) {
			if (f.delete()) {
				System.out.println("DELETED : FILE " + f.getName());
			} else {
				System.out.println(
					"NOT DELETED : FILE " + f.getName());
			}
		} else {
			System.out.println(
				"ERROR : FILE " + f.getName() + " does not exist");
		}
	}
	/**
	 * Shows the given message for as long as Launchpad is running;
	 * exits if the user cancels.
	 * 
	 * @param message    the message to show
	 */

	public static void detectLaunchpadRunning(String message) {
		String ilocale;
		boolean bStop = false;
		String[] options;
		Map mapping=null;
		System.out.println("-------->"+message);
		// The locale comes from the first non-null installlocale in this order, so a value set by
		// the version action wins over the running-detection actions.
		ilocale = DetectLaunchpadVersionAction.installlocale;
		System.out.println("-----out--->"+ilocale);

		if (ilocale == null) {
			ilocale = DetectLaunchpadRunning.installlocale;
			System.out.println("----in null---->"+ilocale);
		}
		if (ilocale == null)
			ilocale = LinuxDetectLaunchpadRunning.installlocale;
		if (ilocale == null)
			ilocale = MacDetectLaunchpadRunning.installlocale;
		if (ilocale == null)
			ilocale = WinDetectLauncpadRunning.installlocale;
		
		System.out.println("In detect launchpad runninig: ilocale is : " + ilocale + "");
		
		try {
			mapping = LocaliseData.getScreenElements(ilocale);
			System.out.println(
					"In detect launchpad runninig: mapping is : " + ilocale );
		} catch (IOException fnfe) {
			System.out.println(fnfe.toString());
		}
		// The map supplies the OKbutton and CancelButton labels below; an empty map only prints a
		// notice, and the labels then come out null.
		if(mapping.isEmpty())
			System.out.println("No map entries found");

		LaunchpadRunningRule obj = new LaunchpadRunningRule();
		System.out.println("After defining LaunchpadRunning rule, value of flag is " +bStop); 

		while (!bStop) {
			System.out.println("Before Evaluating the rule for launchpad run ......");
			// The rule is checked again after every OK, so the dialog keeps coming back until the
			// application stops. showOptionDialog returns the chosen button's index. Cancel is
			// index 1, equal to NO_OPTION, and closing the dialog gives CLOSED_OPTION; both end
			// the JVM with status 1.
			if (obj.evaluateRule()){
				options =
						new String[] {
							(String)mapping.get("OKbutton"),
							(String)mapping.get("CancelButton")};

				int i =
					JOptionPane.showOptionDialog(
						null,
						message,
						"Alert",
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.INFORMATION_MESSAGE,
						null,
						options,
						options[0]);
				
				if (i == JOptionPane.NO_OPTION || i == JOptionPane.CLOSED_OPTION) // --- Cancel pressed or dialog closed
				{
					System.exit(1);
				}
					
			} else {
				bStop = true;
			}
		}
	}
	// method to get the OS tag
	
	public static String getOSTag(String strOSName){
		System.out.println("---Inside getostag of CustomUtils--");
		System.out.println("Default tag : Win");
		String strOSTag = "Win";
		String strVal;
		String strValue;
		String strOSConfig = "osconfig";
		try
		{
			ResourceBundle resourceBundle = ResourceBundle.getBundle(strOSConfig);
			Enumeration enumeration = resourceBundle.getKeys();
			// Returns the first key whose value contains strOSName as a substring. Bundle key
			// order is not fixed, so if several values match, the result depends on that order.
			// Win is kept when nothing matches or the bundle is missing.
			while(enumeration.hasMoreElements())
			{
				strVal = (String)enumeration.nextElement();
				strValue = resourceBundle.getString(strVal);
				System.out.println("Key : " + strVal);
				System.out.println("Value : " + strValue);
				if (strValue.indexOf(strOSName) != -1 )
				{
					strOSTag = strVal;
					break;
				}
			}
		}
		catch(MissingResourceException mREx)
		{
			mREx.printStackTrace();
		}
		return strOSTag;
	}   
	
	public static boolean deleteDirOLD(File dir) {
		if (!dir.exists()) {
			System.out.println("Directory dose not exists");
			return false;
		}
		
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// Stops at the first child that can't be deleted and returns false, leaving the rest
			// in place.
			for (int i = 0; i < children.length; i++) {
				boolean success =
					deleteDirOLD(new File(dir, children[i]));
				if (!success) {
					System.out.println(
						"ERROR : CANNOT DELETE " + children[i]);
					return false;
				}
			}
		}
		// The directory is now empty so delete it
		return dir.delete();
	}
	
	public static boolean deleteDir(File dir) {
		System.out.println(dir);
		if (!dir.exists()) {
			System.out.println("Directory dose not exists");
			return false;
		}
		if (dir.isDirectory()) {
			String all[] = dir.list();
			// Results of child deletes are ignored; the return value reflects only the final
			// delete of dir, which fails if anything was left inside.
			for (int i = 0; i < all.length; i++) {
				File new_file = new File(dir, all[i]);
				if (new_file.isDirectory())
					deleteDir(new_file);
				else
					new_file.delete();
			}
		}
		return dir.delete();
	}
	
	public static void deleteParticularDir(File dir, String strname) {
		if (!dir.exists()) {
			System.out.println("Directory dose not exists");
			return;
		}
		if (dir.isDirectory()) {
			String all[] = dir.list();
			for (int i = 0; i < all.length; i++) {
				File new_file = new File(dir, all[i]);
				// Children are visited before the name test, so matches deeper in the tree go
				// first. File.delete fails on a non-empty folder, so a folder named strname is
				// removed only if nothing is left in it by then. Otherwise it stays and is
				// reported.
				deleteParticularDir(new_file, strname);
			}
		}
		if (dir.getName().equals(strname)) {
			System.out.println("File Found :" + dir.getPath());
			boolean bDel = dir.delete();
			if (!bDel) {
				System.out.println(
					"NOT DELETED : FILE " + dir.getName());
			}
		}
	}
	
	public static int doWaitFor(Process p) {
		int exitValue = -1; // returned to caller when p is finished

		try {
			System.out.println("in do wait for Process");
			InputStream in = p.getInputStream();
			InputStream err = p.getErrorStream();

			boolean finished = false; // Set to true when p is finished

			while (!finished) {
				try {
					// Pending output on both streams is drained before each check so the child
					// doesn't block on a full pipe; bytes are printed one at a time as chars.
					while (in.available() > 0) {
						System.out.print((char) in.read());
					}
					while (err.available() > 0) {
						System.out.print((char) err.read());
					}

					// exitValue throws IllegalThreadStateException while the process is running,
					// which leads to a 500 ms sleep and another pass. An interrupt or other
					// failure returns -1.
					exitValue = p.exitValue();
					finished = true;
					System.out.println("end of do wait for Process");

				} catch (IllegalThreadStateException e) {
					// Process is not finished yet;
					// Sleep a little to save on CPU cycles
					Thread.sleep(500);
				}
			}

		} catch (Exception e) {
			System.err.println(
				"doWaitFor(): unexpected exception - "
					+ e.getMessage());
		}
		return exitValue;
	}
}

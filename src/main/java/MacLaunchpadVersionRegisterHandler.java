/*
 * Implements LaunchpadVersionRegister for macOS with a registry directory and a properties file
 * holding the version, installation date, uninstaller path and an optional installation path.
 * createVersionDir builds the directory only when it is missing, falling back to a fixed path
 * under /Applications if that fails. createLaunchpadRegistry recreates the file when the directory
 * exists, points the uninstaller path at the executable inside its app bundle, then appends the
 * properties. isLaunchpadRegistryExist is the existence check both rely on.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

public class MacLaunchpadVersionRegisterHandler implements LaunchpadVersionRegister {

	private static final String FILE_SEPARATOR = System.getProperty("file.separator");

	public void createVersionDir() {

		if(!isLaunchpadRegistryExist())
		{
			System.out.println("Mac : Inside createVersionDir method ");

			System.out.println("------Creating LaunchPadRegistry Directory-------");
			System.out.println("LaunchPadRegistry Dir Path = " + LaunchpadRegistryConstants.s_strMacLaunchpadRegDir);
			File versionFile = new File( CustomUtils.getMacRegDirPath());

			//mkdirs also creates any missing parent directories
            boolean bResult = versionFile.mkdirs(); 		

            if (!bResult)
            {
            	// The fallback is a fixed path, created independently of
            	// CustomUtils.getMacRegDirPath.
            	String path = FILE_SEPARATOR + "Applications" + FILE_SEPARATOR + "Inmarsat" + FILE_SEPARATOR + "LaunchpadRegistry";
            	File file1 = new File(path);
            	boolean m_result=file1.mkdirs();
            	if(!m_result)
            		System.out.println("Error : LaunchPadRegistry Directory was not created");
            	else
            		System.out.println("Error : LaunchPadRegistry Directory  created else part");

            }
            else
            {
            	System.out.println("LaunchPadRegistry Directory  created");
            }

        }	
	}

	public void createLaunchpadRegistry(Object launchpadVerInfo) {

		System.out.println("Mac : Inside createLaunchpadRegistry method ");
		try {

			// When the directory exists, the file is deleted and created empty, so the append
			// below starts from a fresh file. When it does not exist, opening the stream throws
			// FileNotFoundException, which is only printed.
			if(isLaunchpadRegistryExist())
			{
				File versionFile = new File(CustomUtils.getMacRegFilePath());

				//deleting the File if already Contains
				boolean result = versionFile.delete();
				if(result)
				{
					System.out.println("mac :registry File was already existing and deleted");
				}
				versionFile = new File(CustomUtils.getMacRegFilePath());
				result = versionFile.createNewFile();
				System.out.println("Launchpadregistry file created :" + result);
			}

			String fileName = "Uninstall_BGAN_LaunchPad";
		    String dirName = "Uninstall_BGAN_Launchpad.app";
			String path = "";

			Properties p = new Properties();		
			// launchpadVerInfo must be a LaunchpadVersionInfo, and Properties rejects null values
			// with a NullPointerException, so version and date must be non-null.
			p.setProperty("LaunchpadVersion", ((LaunchpadVersionInfo)launchpadVerInfo).getLaunchpadVersion());			
			p.setProperty("Date_of_installation", ((LaunchpadVersionInfo)launchpadVerInfo).getInstalledDate());
			path = ((LaunchpadVersionInfo)launchpadVerInfo).getUninstallerPath();
			// Traces: "/A/B/" + fileName becomes "/A/B/" + dirName + "/Contents/MacOS/" +
			// fileName. A path without the bundle has that suffix appended directly, so it must
			// already end in a separator. A path already containing dirName, a case-sensitive
			// check, is left unchanged.
			if(path.endsWith("Uninstall_BGAN_LaunchPad") && path.indexOf(dirName) == -1){
				// The leading separator is restored here because StringTokenizer drops the empty
				// first segment.
				StringBuffer fStr = new StringBuffer(path.startsWith(File.separator) ? File.separator : "");
				 StringTokenizer tokenizer = new StringTokenizer(path,File.separator);
				 int count = tokenizer.countTokens();
			     // Stopping at count-1 drops the last segment, the old file name.
			     for(int i=0; i<count-1;i++){
			    	 fStr.append(tokenizer.nextToken()+File.separator);
			     }
			     System.out.println("fffffff"+fStr);
			     String appendString = dirName + FILE_SEPARATOR + "Contents"
								              + FILE_SEPARATOR + "MacOS" + FILE_SEPARATOR
								              + fileName;
			     fStr.append(appendString);
				 path = fStr.toString();
			}else if(path.indexOf(dirName) == -1){
			     	path = path+ dirName + FILE_SEPARATOR + "Contents"
		           + FILE_SEPARATOR + "MacOS" + FILE_SEPARATOR
		           + fileName;
			}
			System.out.println("Uninstaller path  Mac: " + path);

			p.setProperty("UninstallerPath",path);
			if (((LaunchpadVersionInfo)launchpadVerInfo).getInstallationPath() != null)
			{
				p.setProperty("InstallationPath", ((LaunchpadVersionInfo)launchpadVerInfo).getInstallationPath());
			}
			// Opens in append mode; combined with the delete above, the file receives one set of
			// entries per call when the directory existed.
			FileOutputStream outputstream = new FileOutputStream(CustomUtils.getMacRegFilePath(),true);
			// store writes a date comment line, then escaped key=value entries.
			p.store(outputstream, null);
			outputstream.close();
			outputstream = null;
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}	
	}

	private boolean isLaunchpadRegistryExist()
	{
		System.out.println("Mac : inside isLaunchpadRegistryExist");		
		boolean regDirExist = false;
		// exists() is true for a file as well as a directory at this path.
		File file = new File(CustomUtils.getMacRegDirPath());
		if(file.exists())
			regDirExist = true;	
		return regDirExist;
	}
}

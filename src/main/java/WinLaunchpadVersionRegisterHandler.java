/*
 * Writes the launchpad's version registry on Windows as a properties file. createVersionDir makes
 * the directory from CustomUtils.getRegDirPath if it is missing, and it needs to run before
 * createLaunchpadRegistry, because opening the file stream throws FileNotFoundException when that
 * directory is absent. createLaunchpadRegistry copies fields from a LaunchpadVersionInfo into
 * properties and appends them to the file at getRegFilePath, after first recreating that file
 * empty if the directory exists.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

public class WinLaunchpadVersionRegisterHandler implements LaunchpadVersionRegister {
	public void createVersionDir() {
		System.out.println("Windows : Inside createVersionDir method ");
		System.out.println("------Creating LaunchPadRegistry Directory-------");
		if (!isLaunchpadRegistryExist()) {
			File versionFile = new File(CustomUtils.getRegDirPath());
			versionFile.mkdir();
		}
	}

	/**
	 * launchpadVerInfo must be a LaunchpadVersionInfo, or the casts throw ClassCastException.
	 */
	public void createLaunchpadRegistry(Object launchpadVerInfo) {
		String fileName="Uninstall_BGAN_LaunchPad.exe";
		System.out.println("Windows : Inside createLaunchpadRegistry method ");
		Properties p = null;
		try {
			if (isLaunchpadRegistryExist()) {
				// Replace any existing registry file with a fresh empty one.
				File versionFile = new File(CustomUtils.getRegFilePath());
				if (versionFile.delete()) {
					System.out.println("Registry File was exixting and deleted");
				}
				versionFile = new File(CustomUtils.getRegFilePath());

				boolean result = versionFile.createNewFile();
				System.out.println("Launchpadregistry file created :" + result);
				
			}//End if
			p = new Properties();
			p.setProperty("LaunchpadVersion",((LaunchpadVersionInfo) launchpadVerInfo).getLaunchpadVersion());
			p.setProperty("Date_of_installation",	((LaunchpadVersionInfo) launchpadVerInfo).getInstalledDate());
			String path = ((LaunchpadVersionInfo) launchpadVerInfo).getUninstallerPath();
			System.out.println("yajju path is ______" + path);
			// A path ending in fileName in any letter case is rebuilt from all tokens but the
			// last, so "C:\App\UNINSTALL.EXE" style input ends with fileName in its exact case.
			if(path.toLowerCase().endsWith(fileName.toLowerCase())){
				StringBuffer fStr=new StringBuffer();
				StringTokenizer strt=new StringTokenizer(path,File.separator);
				int count=strt.countTokens();
				for(int i=0;i<count-1;i++){
					fStr.append(strt.nextToken()+File.separator);
				}
	System.out.println("fffffff"+fStr);
				fStr.append(fileName);
				path=fStr.toString();
			}
else{
	// Any other path is taken as a directory and fileName is appended as is, so it needs a
	// trailing separator.
	path=path+fileName;
	System.out.println("yajju path is inside if ______" + path);
}
System.out.println("yajju path out side  ______" + path);			

p.setProperty("UninstallerPath",path );
			if (((LaunchpadVersionInfo) launchpadVerInfo).getInstallationPath() != null) {
				p.setProperty("InstallationPath",((LaunchpadVersionInfo) launchpadVerInfo).getInstallationPath());
			}

			// Append mode keeps the file that was just created; because that file starts empty, it
			// holds only this store.
			FileOutputStream outStream = new FileOutputStream(CustomUtils.getRegFilePath(), true);

			p.store(outStream, null);

			outStream.close();
			outStream = null;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @return boolean true if versionDir exist else false.
	 */
	private boolean isLaunchpadRegistryExist() {
		System.out.println("Windows : Inside isLaunchpadRegistryExist");
		boolean regDirExist = false;
		File file = new File(CustomUtils.getRegDirPath());
		if (file.exists()) {
			regDirExist = true;
		}
		return regDirExist;
	}
public static void main(String[] args) {
	// Keeps the registry-directory constant up to "LaunchpadRegistry" and swaps in another folder
	// name.
	int i=LaunchpadRegistryConstants.s_strWinLaunchpadRegDir.indexOf("LaunchpadRegistry");
	String inmarsatPath=LaunchpadRegistryConstants.s_strWinLaunchpadRegDir.substring(0,i)+ "Inmarsat";
	System.out.println(inmarsatPath);
}
}

/*
 * Reads Launchpad version details from a Mac properties registry. getLaunchpadVersionInfo first
 * probes the CustomUtils registry path and records in bNewReg whether it opened. Both
 * isLaunchpadRegistryExist and the later load use that flag to choose between this path and the
 * LaunchpadRegistryConstants path. The result is a LaunchpadVersionInfo built from four keys, or
 * null when the chosen file is absent or reading fails.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class MacLaunchpadVersionFindHandler implements LaunchpadVersionFinder
{
	/**
	 * True once the probe opens the CustomUtils path; it starts false for each new instance.
	 */
	private boolean bNewReg;
	public MacLaunchpadVersionFindHandler()
	{

	}

	public Object getLaunchpadVersionInfo()
	{
		System.out.println("Mac : ----Inside getLaunchpadVersionInfo method-----");
		LaunchpadVersionInfo versionInfo = null;

		try
		{
			// This open only tests that the file can be read. On FileNotFoundException, bNewReg
			// keeps its value and the constants path may be used.
			FileInputStream inptStream = new FileInputStream(CustomUtils.getMacRegFilePath());
			if(inptStream == null)
			{
				System.out.println("MacLaunchpadVersionFindHandler.getLaunchpadVersionInfo()inputstream is null");
			}
			else
			{
				System.out.println("MacLaunchpadVersionFindHandler.getLaunchpadVersionInfo()"+inptStream);
			}
			bNewReg	 = true;
			inptStream.close();			
			System.out.println("INFO : New Registry found !!!!");
		} 
		catch (FileNotFoundException e)
		{
			System.out.println("ERROR : New Registry not found");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		// The existence check picks the same file as the load below, so an absent registry returns
		// null instead of throwing.
		if (isLaunchpadRegistryExist())
		{
			try
			{
				Properties p = new Properties();	
				FileInputStream inputStream;
				if (bNewReg)
				{
					inputStream = new FileInputStream(CustomUtils.getMacRegFilePath());
				}
				else
				{
					inputStream = new FileInputStream(LaunchpadRegistryConstants.s_strMacLaunchpadRegFile);
				}
				p.load(inputStream);

				// Properties.getProperty returns null for a missing key, so the result can hold
				// null fields.
				String version  = p.getProperty("LaunchpadVersion");
				String unInstallerPath = p.getProperty("UninstallerPath");
				String dateOfInstallation = p.getProperty("Date_of_installation");
				String installationPath = p.getProperty("InstallationPath");

				System.out.println("Launchpad version : " + version);
				System.out.println("Uninstaller path : " + unInstallerPath);
				System.out.println("Date of installation : " + dateOfInstallation);
				System.out.println("Installation path: " + installationPath);
                inputStream.close();
				inputStream = null;
				p = null;
				versionInfo = new LaunchpadVersionInfo(version,dateOfInstallation,unInstallerPath,installationPath);

			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
				return null;
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return null;
			}
		}
		return versionInfo;
	}
	/**
	 * Must run after the probe, since it reads bNewReg to decide which file to test.
	 */
	private boolean isLaunchpadRegistryExist()
	{
		System.out.println("Inside isLaunchpadRegistryExist ");		
		boolean regDirExist = false;
		File file;
		if (bNewReg)
		{
			file = new File(CustomUtils.getMacRegFilePath());
		}
		else
		{
			file = new File(LaunchpadRegistryConstants.s_strMacLaunchpadRegFile);
		}
		if(file.exists())
			regDirExist = true;
		file = null;
		return regDirExist;
	}
}

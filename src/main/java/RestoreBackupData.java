/*
 * Installer custom action that, during install, puts back user data saved in a backup folder under
 * the programs directory. It first loads localized text for the installer locale and stops early
 * if the backup folder is missing. It then relies on the static previous-version string in
 * DetectLaunchpadVersionAction, which must already be set when this action runs; if that string is
 * null, nothing is restored. When the version is neither 3.0.0 nor starting with 2, the user is
 * asked in a dialog. On yes, four files go through restoreUserDataFiles and two more are copied
 * directly; uninstall does nothing.
 */
import com.mmi.update.service.UpdateUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.swing.JOptionPane;

public class RestoreBackupData extends CustomCodeAction
{
	/**
	 * Holds the locale string resolved on each install; it selects which localized text is loaded
	 * into mapping.
	 */
	private String installlocale = null;
	 /**
	  * Localized text keyed by element name. install must fill it before confirmRestore reads the
	  * "RetainUserData" entry for the dialog.
	  */
	 Map mapping = null;
	public RestoreBackupData()
	{
	}

	public void install(InstallerProxy ip) throws InstallException
	{
			/* Installation Path */
			String userInstallDir = ip.getVariable("$USER_INSTALL_DIR$").toString();
			/* Applications Directory From Installanywhere */
			String programFolder = ip.getVariable("$PROGRAMS_DIR$").toString();
			// Platform separator used to build every path below, e.g. "/" on macOS.
			String pathSep  = System.getProperty("file.separator") ;
			/* Inmarsat Software link Name */
			programFolder =  programFolder+pathSep+"Inmarsat";
			
			    // substitute expands the variable reference inside the string into its current
			    // value.
			    installlocale = ip.substitute("$INSTALLER_LOCALE$");
			try 
			{
				
				System.out.println("The locale from Installer is PPPPPPPPPPPPPPPPPPPPP"+installlocale);
				// If loading throws IOException, the exception is only printed and mapping keeps
				// whatever value it already had.
				mapping = LocaliseData.getScreenElements(installlocale);
			} catch (IOException fnfe)
			 {
				System.out.println(fnfe.toString());
			}
			if (mapping.isEmpty())
				System.out.println("No map entries found");
			
			/* Don't restore in case the User data is not present */
			File f = new File(programFolder+pathSep+"LaunchpadUserData");
			// Without the backup folder the action ends here, with no version check and no dialog.
			if(!f.exists())
			{
				System.out.println("INFO : Launchpad User data not present ");
				return;
			}
			
			// Read and logged only; the restore decision uses the previous version alone.
			String currentVersion=null;
			   
			//Normal Install,  the version will be taken from $MMI_VERSION$ 
			currentVersion=(String) ip.getVariable("$MMI_VERSION$");
			/* Get previous installer version from Reg file and check */
			if(DetectLaunchpadVersionAction.strInstalledVersion != null)
			{
				System.out.println("Current MMIVersion is  : "+currentVersion);
				
				System.out.println("previous MMI Version fron Registry..................." +DetectLaunchpadVersionAction.strInstalledVersion);
				// The value is trimmed first, so " 3.0.0 " matches while "3.0.1" does not.
				boolean b300flag = DetectLaunchpadVersionAction.strInstalledVersion.trim().equalsIgnoreCase("3.0.0");
				boolean b2flag = DetectLaunchpadVersionAction.strInstalledVersion.trim().startsWith("2");
				System.out.println("b300flag,b2flag"+b300flag+" "+b2flag);
				// Example: "3.1.0" gives both flags false, so the user is asked; "2.5" sets b2flag
				// and skips the restore.
				if( ( ! b2flag) && ( ! b300flag) )
				{
				
					System.out.println("Inside if loop of version check..................." +DetectLaunchpadVersionAction.strInstalledVersion);
					/* Confirm for user data restore and proceed only after crosschecking with User */
					boolean restore = confirmRestore();
					if(restore)
					{
				
					/* Restore Apn.ini file from temp */
					boolean status = restoreUserDataFiles(userInstallDir+pathSep+LaunchpadRegistryConstants.SRCAPNLISTINI,programFolder+pathSep+"LaunchpadUserData"+pathSep+"Apn.ini");
					// Each call catches its own failure, so one failed file does not stop the ones
					// after it.
					System.out.println("RESTORED : Apn.ini :"+status);
					
					/* Restore ConfigProperty_en.properties file from temp */
					 status = restoreUserDataFiles(userInstallDir+pathSep+LaunchpadRegistryConstants.SRCCONFIGPROPERTYEN,programFolder+pathSep+"LaunchpadUserData"+pathSep+"ConfigProperty_en.properties");
					System.out.println("RESTORED : ConfigProperty_en.properties:"+status);
					
					/* Restore UserSession.conf file from temp */
					 status = restoreUserDataFiles(userInstallDir+pathSep+LaunchpadRegistryConstants.SRCUSERSESSIONCONF,programFolder+pathSep+"LaunchpadUserData"+pathSep+"UserSession.conf");
					System.out.println("RESTORED : UserSession.conf:"+status);
					
					/* Restore SCAList_en.properties file from temp */
					 status = restoreUserDataFiles(userInstallDir+pathSep+LaunchpadRegistryConstants.SRCSCALISTEN,programFolder+pathSep+"LaunchpadUserData"+pathSep+"SCAList_en.properties");
					System.out.println("RESTORED : SCAList_en.properties:"+status);
				
					// Both copies share one try, so if the Admin.xml copy throws,
					// StoredPasswords.properties is not attempted. Here the backup file is passed
					// first, the reverse of the order used for the property files above.
					try
					{
					/* Copy Admin.xml to installation */
					UpdateUtils.copy(new File(programFolder+pathSep+"LaunchpadUserData"+pathSep+"Admin.xml"), new File(userInstallDir+pathSep+LaunchpadRegistryConstants.SRCADMINXML));
					System.out.println("RESTORED : Admin.xml");
					
					/* Copy StoredPasswords.properties to installation */
					UpdateUtils.copy(new File(programFolder+pathSep+"LaunchpadUserData"+pathSep+"StoredPasswords.properties"), new File(userInstallDir+pathSep+LaunchpadRegistryConstants.STOREDPASSWORD));
					System.out.println("RESTORED : StoredPasswords.properties");
					} catch(IOException e1)
					{
					System.out.println("FATAL ERROR : Unable to Restore UserData");
					} catch(Exception e1) {
					System.out.println("FATAL ERROR 1: Unable to Restore UserData");
					}
					}
				}
				else
				{
					System.out.println("in V2 or 300 loop .......$$$$$$$$"+b2flag+" "+b300flag);

	
				}
			}
			
	}

	/**
	 * Passes both paths to UpdateUtils.modifyPropertyFile and reports whether it finished without
	 * throwing.
	 */
	private boolean restoreUserDataFiles(String strSrc,String strDest)
	{
		boolean bStatus = true;
		
		try
		{
		UpdateUtils.modifyPropertyFile(strSrc,strDest);
		
		} catch (Exception e1)
		{
		// Any exception, checked or unchecked, becomes a false result instead of ending the
		// install action.
		bStatus = false;
		System.out.println("FATAL ERROR : Unable to Restore UserData");
		}
		return bStatus;
	}


	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
	{
	}


	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomAction#getInstallStatusMessage()
	 */
	public String getInstallStatusMessage()
	{
		return "My Action";
	}


	/**
	 * Shows a yes/no dialog with the localized retention message and returns true only for yes.
	 */
	private boolean confirmRestore()
	{
		/* Ask user for data retention */
		String message = (String) mapping.get("RetainUserData");
		
		
		// A null parent centers the dialog on screen. Closing it returns CLOSED_OPTION, which
		// falls to the final branch and yields false.
		int i = JOptionPane.showConfirmDialog(null, message, "Alert",JOptionPane.YES_NO_OPTION);
		System.out.println(i);
		if(i == JOptionPane.YES_OPTION)
		{
			/* Retain Past Launchpad data */
			return true;
		}
		else if(i == JOptionPane.NO_OPTION)
		{
			/* Ignore past Launchpad data */
			return false;
		}
		else
		return false;
		
	
	}


	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomAction#getUninstallStatusMessage()
	 */
	public String getUninstallStatusMessage()
	{
		return "My Action";
	}

}

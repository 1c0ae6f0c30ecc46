/*
 * Runs as an installer custom action that first deletes a LaunchpadUserData folder under the
 * programs directory and then rewrites the LaunchPad entries of MMIVersions.xml in the install
 * directory. On a patch install, each entry whose component name starts with "LaunchPad" gets its
 * current install's patch info created or overwritten from installer variables. Every install,
 * patch or base, also gets fixed relative paths and installed/downloaded flags on the current,
 * previous and oldprevious infos. Only after the XML is written does it set LPROLLBACKSTATUS to
 * false in the rollback properties file. It then rereads the XML and, when more than one LaunchPad
 * entry exists, drops the one whose next-info patch version equals this installer's version.
 * Uninstall does nothing.
 */
import com.mmi.update.bo.InstallInfo;
import com.mmi.update.bo.MMIVersionInfo;
import com.mmi.update.bo.PatchInfo;
import com.mmi.update.resource.UpdateResourceManager;
import com.mmi.update.ui.UpdateConstants;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class UpdateMMIVersion extends CustomCodeAction{
	private final String FILE_SEPARATOR = System.getProperty("file.separator");
	/**
	 * Relative prefix joined with the LaunchPad slot names below, e.g. on Windows "com\software"
	 * becomes "com\software\LaunchPad\current".
	 */
	private final String SOFTWARE_PATH = "com" + FILE_SEPARATOR + "software";

	public UpdateMMIVersion(){
		// Empty Constructor
	}

	public void install(InstallerProxy ip)throws InstallException{
		
			String pathSep = System.getProperty("file.separator");
			String programFolder = ip.getVariable("$PROGRAMS_DIR$").toString();
			// For example, a programs directory P gives P\Northwind\LaunchpadUserData on Windows.
			programFolder = programFolder + pathSep + "Northwind" + pathSep + "LaunchpadUserData";
			
			File file = new File(programFolder);
			// The folder is removed only when it exists, and this happens before the versions XML
			// is read.
			if(file.exists()) {
				CustomUtils.deleteDir(file);
			}
			
			String  isBaseVersion = (String)ip.getVariable("$IS_BASE_INSTALLER$");
			System.out.println("IS_BASE_VERSION : "+ip.getVariable("$IS_BASE_INSTALLER$"));
			boolean isPatch = true;
			
			// Only the exact, case-sensitive string "true" marks a base install; any other value,
			// "TRUE" included, is treated as a patch.
			if(isBaseVersion.equals("true")){
				System.out.println("This is an Base Installer");
				isPatch = false;
			}
			System.out.println("Is it a Patch version ? ::"+ isPatch);
			String strPath = ip.substitute("$USER_INSTALL_DIR$");
			String strFilePath =  strPath + FILE_SEPARATOR + "com" + FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "update" + FILE_SEPARATOR + "resource" + FILE_SEPARATOR + "config" + FILE_SEPARATOR + "MMIVersions.xml";
			System.out.println("$USER_INSTALL_DIR$:::"+strFilePath);
			MMIVersionInfo objMMIVersionInfo 			= null;
		    UpdateResourceManager objUpdResManager		= new UpdateResourceManager();
		    // The list is read once, and its entries are changed in place, so the write at the end
		    // saves these edits.
		    List arlMMIVersionInfoList            = objUpdResManager.ReadMMIVersionInfoXML(strFilePath);
		    Iterator i             								= arlMMIVersionInfoList.iterator();
		    boolean bInfoFound 									= false;
		    while(i.hasNext()){
		    	objMMIVersionInfo       				= (MMIVersionInfo) i.next();
		       // A prefix match, so several entries can match; each one is updated, and bInfoFound
		       // records that at least one was seen.
		       if(objMMIVersionInfo.getComponentName().startsWith("LaunchPad")){
		        bInfoFound = true;
				InstallInfo objCurrentInstallInfo   	= objMMIVersionInfo.getCurrentInfo();
				InstallInfo objPreviousInstallInfo    	= objMMIVersionInfo.getPreviousInfo();
				InstallInfo objOldPreviousInstallInfo 	= objMMIVersionInfo.getOldPreviousInfo();
				
				if(isPatch){
					String strVersionNumber	= ip.getVariable("$MMI_VERSION$").toString();
					String strParentName	= objMMIVersionInfo.getParent();
					String strsoftname      = ip.getVariable("$PRODUCT_NAME$").toString();
					// With no patch info, a new one is created; otherwise the existing one is
					// overwritten field by field.
					if(objCurrentInstallInfo.getobjPatchInfo()==null){
						System.out.println("INFO : Creating patch tag");
						// The name is built from the installer version, e.g. version 5.2 gives
						// "Patch-5.2".
						PatchInfo objPatchInfo	= new PatchInfo("Patch-"+strVersionNumber,
								   							strParentName,
								   							strVersionNumber,
								   							"",
								   							"",
								   							"",
								   							"release-desc",
								   							"",
								   							"",
								   							"0.0.0",
								   							"false",
								   							"",
								   							"true",
								   							"true",strsoftname);
						objCurrentInstallInfo.setobjPatchInfo(objPatchInfo);
					} else {
						System.out.println("INFO : Patch tag present with improper Information");
						// The existing object is edited directly; setting it back stores the same
						// reference.
						PatchInfo objPatchInfo	= objCurrentInstallInfo.getobjPatchInfo();
						objPatchInfo.setName("Patch-"+strVersionNumber);
						objPatchInfo.setParent(strParentName);
						objPatchInfo.setVersionNumber(strVersionNumber);
						objPatchInfo.setReleaseDesc("Release-Desc");
						objPatchInfo.setPrerequisiteVersion("0.0.0");
						objPatchInfo.setRequireReboot(false);
						objPatchInfo.setInstalled(true);
						objPatchInfo.setDownloaded(true);
						objPatchInfo.setSoftwareName(strsoftname);
						objCurrentInstallInfo.setobjPatchInfo(objPatchInfo);
					}
				}
				// These slot updates run for base and patch installs alike.
				objCurrentInstallInfo   = objMMIVersionInfo.getCurrentInfo();
				objCurrentInstallInfo.setInstallPath(SOFTWARE_PATH + FILE_SEPARATOR + "LaunchPad" + FILE_SEPARATOR + "current");
				objCurrentInstallInfo.setInstalled(true);
				objCurrentInstallInfo.setDownloaded(true);

				objPreviousInstallInfo   = objMMIVersionInfo.getPreviousInfo();
				objPreviousInstallInfo.setInstallPath(SOFTWARE_PATH + FILE_SEPARATOR + "LaunchPad" + FILE_SEPARATOR + "previous");
				objPreviousInstallInfo.setInstalled(true);
				objPreviousInstallInfo.setDownloaded(true);

				objOldPreviousInstallInfo   = objMMIVersionInfo.getOldPreviousInfo();
				objOldPreviousInstallInfo.setInstallPath(SOFTWARE_PATH + FILE_SEPARATOR + "LaunchPad" + FILE_SEPARATOR + "oldprevious");
				objOldPreviousInstallInfo.setInstalled(true);
				objOldPreviousInstallInfo.setDownloaded(true);

				}
		        }
		    // With no LaunchPad entry, nothing is written and the rollback file is left untouched.
		    if(!bInfoFound) {
		    System.out.println("LaunchPad : Tag not found");
		    return;
		    	}
		    
		    // The rollback flag changes only after the XML write reports success.
		    if(!objUpdResManager.WriteMMIVersionInfoXML(arlMMIVersionInfoList, strFilePath)) {
		    	return;   // the versions are not saved: rollback stays as it was
		    }
		    
		    System.out.println("enabling rollback..........");
		    /* Enabling rollback in files*/
    		Properties objSrcProp = new Properties();
    		// The properties are loaded first and then stored back, so keys other than
    		// LPROLLBACKSTATUS are kept.
    		File objRollbackFile = new File(strPath + UpdateConstants.FILE_SEPARATOR + UpdateConstants.ROLBACKSTATUS);
    		try  {
    			 FileInputStream  objSrcFile = new FileInputStream(objRollbackFile);
    			 	objSrcProp.load(objSrcFile);
    					objSrcFile.close();
    					objSrcProp.setProperty("LPROLLBACKSTATUS","false");
    					FileOutputStream objFileOStream = new FileOutputStream(objRollbackFile);
    					objSrcProp.store(objFileOStream, null);
    					objFileOStream.close();
    				}
    			    catch (Exception e) {
    				System.out.println(">> Printing Stack Trace for IOException");
    				e.printStackTrace();
    			    }
    			    
    			    /* If more than one LaunchPad entry exists, drop the one whose next patch matches this version */
				    int countLP = 0;
		    		// Rereading from disk means the count reflects what was just written.
		    		List MMIVersionInfoListTest = objUpdResManager.ReadMMIVersionInfoXML(strFilePath);
			        Iterator itrTest = MMIVersionInfoListTest.iterator();
			        while(itrTest.hasNext()) {
			            objMMIVersionInfo = (MMIVersionInfo)itrTest.next();
			            if(objMMIVersionInfo.getComponentName().startsWith("LaunchPad")) {
			            	 countLP++;
			            }
			        }
			        if(countLP > 1) {
			        	String strVersionNumber	= ip.getVariable("$MMI_VERSION$").toString();
					    int index = 0;
					    int removeIndex = 0;
					    boolean bFound = false;
				        List MMIVersionInfoList = objUpdResManager.ReadMMIVersionInfoXML(strFilePath);
				        Iterator itr = MMIVersionInfoList.iterator();
				        while(itr.hasNext()) {
				            objMMIVersionInfo = (MMIVersionInfo)itr.next();
				            if(objMMIVersionInfo.getComponentName().startsWith("LaunchPad")) {
				            	// Entries whose next info has no patch info are skipped.
				            	if(objMMIVersionInfo.getNextInfo().getobjPatchInfo() != null ) {
				            		String strVN = objMMIVersionInfo.getNextInfo().getobjPatchInfo().getVersionNumber();
				            		if(strVN.equals(strVersionNumber)) {
					                    bFound = true;
					                    // Later matches overwrite this value, so only the last
					                    // matching entry is removed.
					                    removeIndex = index;
					                }
				            	}
				            }
				            // Every entry is counted, not only LaunchPad ones, so removeIndex is a
				            // position in the full list. For [Other, LaunchPad A, LaunchPad B], a
				            // match on B gives 2.
				            index++;
				        }
				        
				        if(bFound) {
				            MMIVersionInfoList.remove(removeIndex);
				            objUpdResManager.WriteMMIVersionInfoXML(MMIVersionInfoList, strFilePath);
				        }
			        	
			        }
		}
	
	public void uninstall(UninstallerProxy up)throws InstallException{
		
	}

	public String getInstallStatusMessage(){
		return "My Action";
	}

	public String getUninstallStatusMessage(){
		return "My action";
	}
}

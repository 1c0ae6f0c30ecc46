/*
 * Removes a fixed set of files and folders from an install tree whose root is passed in as a
 * string. deleteFiles joins the root, the platform separator and fixed folder names into one
 * target at a time and hands each to a CustomUtils helper. deleteWinFiles and deleteMacFiles both
 * call deleteFiles first, then handle their own extra entries, and finish by passing the root
 * itself to CustomUtils.deleteDir. No state is shared between calls: each method recomputes the
 * separator and reuses one local File variable for every target. main runs a single deleteDir on a
 * hardcoded Windows log folder.
 */
import java.io.File;

/**
 * The class declares no fields, so one shared instance and a new instance per call behave the
 * same.
 */
public class DeletePatchFiles
{
 
   /**
    * Each target is the root, the separator and fixed segments. For example, root C:\LP on Windows
    * gives C:\LP\mmi\cnm\service\MACDial.class. A null path throws NullPointerException at the
    * first new File(path), before anything is deleted. A root that does not exist is not checked
    * here.
    */
   public  void deleteFiles(String path)
    {
        // Prints the root to standard output before any deletion, so a run can be traced to the
        // directory it touched.
        System.out.println("Path : " + path);
        // The separator comes from the running JVM, so the same code yields backslash paths on
        // Windows and slash paths elsewhere. The root string must follow that same convention.
        String pathSep = System.getProperty("file.separator");

        //delete all "Thumbs.db" files form the Launchpad install directory.

        CustomUtils.deleteParticularDir ( new File(path),"Thumbs.db");

        // Every target below follows one pattern: rebuild the File from the root, then pass it to
        // CustomUtils.deleteFile. The variable is overwritten each time, so no target depends on
        // an earlier one.
        File file = new File (path + pathSep +"mmi"+ pathSep +"cnm"+ pathSep +"service"+ pathSep +"DUNScriptProcessor.class");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"cnm"+ pathSep +"service"+ pathSep +"MACDial.class");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"event"+ pathSep +"IERROREventHandler.class");
        CustomUtils.deleteFile(file);

        // Ten logo images in one services_logos folder, five for AST and five for GC. Both sets
        // use the same suffixes: active, active_roll, roll, unavail and unsel.
        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"AST_ServiceLogo_active.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"AST_ServiceLogo_active_roll.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"AST_ServiceLogo_unavail.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"AST_ServiceLogo_roll.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"AST_ServiceLogo_unsel.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"GC_ServiceLogo_active.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"GC_ServiceLogo_active_roll.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"GC_ServiceLogo_roll.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"GC_ServiceLogo_unavail.gif");
        CustomUtils.deleteFile(file);

        file = new File (path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"resource"+ pathSep +"images"+ pathSep +"services_logos"+ pathSep +"GC_ServiceLogo_unsel.gif");
        CustomUtils.deleteFile(file);
        
        
     // delete the AST and GC Support Logo images
        
        file  = new File (path + pathSep +"mmi"+ pathSep +"util"+ pathSep +"resource"+ pathSep +"AST_SupportLogo.gif");
              // The support logos live under mmi/util/resource, not in the startup images folder
              // used above.
              CustomUtils.deleteFile(file);
            
        file  = new File (path + pathSep +"mmi"+ pathSep +"util"+ pathSep +"resource"+ pathSep +"GC_SupportLogo.gif");
            CustomUtils.deleteFile(file);

            // Delete the CIFClass Files
             
             file = new File (path + pathSep +"mmi"+ pathSep +"cif"+ pathSep +"bo"+ pathSep +"ActiveAlarm.class");
                  CustomUtils.deleteFile(file);
             // The cif targets span three folders: bo, service and ui/nera.
             file = new File (path + pathSep +"mmi"+ pathSep +"cif"+ pathSep +"service"+ pathSep +"ActiveScreenHandler.class");
                 CustomUtils.deleteFile(file);
             file = new File (path + pathSep +"mmi"+ pathSep +"cif"+ pathSep +"service"+ pathSep +"PortNumber.class");
                 CustomUtils.deleteFile(file);
             // The nera segment places these three screen classes one level deeper than the other
             // cif targets.
             file = new File (path + pathSep +"mmi"+ pathSep +"cif"+ pathSep +"ui"+ pathSep +"nera"+ pathSep +"ActiveAlarmsScreen.class");
                 CustomUtils.deleteFile(file);
             file = new File (path + pathSep +"mmi"+ pathSep +"cif"+ pathSep +"ui"+ pathSep +"nera"+ pathSep +"ActiveScreenUI.class");
                 CustomUtils.deleteFile(file);
             file = new File (path + pathSep +"mmi"+ pathSep +"cif"+ pathSep +"ui"+ pathSep +"nera"+ pathSep +"AlarmTableModel.class");
                 CustomUtils.deleteFile(file);
            
            // Delete the cnm service class files
            file = new File (path + pathSep +"mmi"+ pathSep +"cnm"+ pathSep +"service"+ pathSep +"CGSNMonitor.class");
                CustomUtils.deleteFile(file);
            // ModemFinder shares the cnm/service folder with the DUNScriptProcessor and MACDial
            // targets near the top of this method.
            file = new File (path + pathSep +"mmi"+ pathSep +"cnm"+ pathSep +"service"+ pathSep +"ModemFinder.class");
                CustomUtils.deleteFile(file);
           
            
         // commonlib files
            file = new File (path +pathSep+"mmi"+pathSep+"commonlib"+pathSep+"MessageHandlerUI$2.class");
                  CustomUtils.deleteFile(file);
                
             // delete screen properties file
                  
                  file = new File(path + pathSep +"mmi"+ pathSep +"resourcemgt"+ pathSep +"screen"+ pathSep +"ActiveAlarmScreen_en.properties");
                     // This properties file sits in the same resourcemgt/screen folder as the
                     // three extra properties files handled in deleteMacFiles.
                     CustomUtils.deleteFile(file);
                 
          // delete the StorageInfo.class file
                    
                    file = new File(path + pathSep +"mmi"+ pathSep +"sms"+ pathSep +"bo"+ pathSep +"StorageInfo.class");
                            CustomUtils.deleteFile(file);
                       
           // delete CloseThraneMsgScreen .class file
                    
                    file = new File(path + pathSep +"mmi"+ pathSep +"startup"+ pathSep +"ui"+ pathSep +"CloseThraneMsgScreen.class");
                       CustomUtils.deleteFile(file); 
                       
          // delete the process dialog and update files		
           
                 file = new File(path + pathSep +"mmi"+ pathSep +"update"+ pathSep +"event"+ pathSep +"ProcessDialog.class");
              CustomUtils.deleteFile(file); 
              
              // progress.gif is an image, not a class, yet it is removed from the same
              // update/event folder as ProcessDialog.
              file = new File(path + pathSep +"mmi"+ pathSep +"update"+ pathSep +"event"+ pathSep +"progress.gif");
              CustomUtils.deleteFile(file); 
              
              // Test.class under update/service is the last target shared by both platform
              // methods.
              file = new File(path + pathSep +"mmi"+ pathSep +"update"+ pathSep +"service"+ pathSep +"Test.class");
              CustomUtils.deleteFile(file); 
              
    }

   
   /**
    * Runs the shared list, deletes one messaging properties file, then hands the whole root to
    * deleteDir.
    */
   public  void deleteWinFiles(String path)
    {
	   // The shared list runs first, so every deleteFiles target is attempted before the
	   // Windows-only file and the root.
	   deleteFiles(path);
         System.out.println("Path : " + path);
        // Recomputed because the separator local in deleteFiles is not visible here.
        String pathSep = System.getProperty("file.separator");

        File file = new File (path + pathSep +"mmi"+ pathSep +"messaging"+ pathSep +"resource"+ pathSep +"NeraSAction_en.properties");
        CustomUtils.deleteFile(file);

        //delete all files form the LaunchPad Install directory.
        System.out.println("the path value is "+ path); 
        // The root goes to deleteDir only after all the individual deletes above, making it the
        // final step on the Windows path.
        CustomUtils.deleteDir ( new File(path));
                                                              
    }
   
   /**
    * After the shared list, most targets sit under mmi/help/resource. They split between whole
    * folders passed to deleteDir and single images passed to deleteFile. The root goes to
    * deleteDir at the end, as on the Windows path.
    */
   public  void deleteMacFiles(String path)
    {
	  deleteFiles(path);
      System.out.println("Path : " + path );
        String pathSep = System.getProperty("file.separator");
        File file;
        
    

        //***************delete help folders and files *************************************//
        file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"HNS"+ pathSep +"Installing_BGAN_LaunchPad_and_Accessories");
            // Four HNS topic folders are passed as directories rather than named file by file.
            CustomUtils.deleteDir(file);
        file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"HNS"+ pathSep +"Introducing_BGAN");
            CustomUtils.deleteDir(file);
        file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"HNS"+ pathSep +"Starting_BGAN_LaunchPad");
            CustomUtils.deleteDir(file);
        file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"HNS"+ pathSep +"Updating_Software");
            CustomUtils.deleteDir(file);
        file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt");
            // The tt folder itself goes to deleteAllFiles before any of its subfolders or images
            // are named. The entries after it are still handed over, whatever that call left
            // behind.
            CustomUtils.deleteAllFiles(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Customizing_Time_Zones");
                CustomUtils.deleteDir(file);
            // The same three GPS display images appear under both Getting_Help/Viewing_Properties
            // and Using_the_Display_and_Keypad, so each copy needs its own full path.
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Getting_Help"
                    + pathSep + "Viewing_Properties"+ pathSep + "DisplayGPS_Unavail1.png");  
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Getting_Help"
                    + pathSep + "Viewing_Properties"+ pathSep + "DisplayWaitGPSFix1.png");
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Getting_Help"
                    + pathSep + "Viewing_Properties"+ pathSep + "DisplayGPSFix1.png");
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Setting_Up_the_Terminal"
                    + pathSep + "Display_off1.png");
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Setting_Up_the_Terminal"
                    + pathSep + "DisplayBatteryStatus1.png");
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Setting_Up_the_Terminal"
                    + pathSep + "DisplayEnterPin.png");
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Setting_Up_the_Terminal"
                    + pathSep + "DisplayEnterPINCode2(1).png");
                CustomUtils.deleteFile(file);
            // The space in "APN Configuration.pspimage" and the parentheses in the PIN image name
            // go into File as plain characters. No quoting is needed, since no shell parses these
            // paths.
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Using_Data"
                    + pathSep + "Adding_a_VPN"+ pathSep + "APN Configuration.pspimage");
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Using_the_Display_and_Keypad"
                    + pathSep + "DisplayGPS_Unavail1.png");
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Using_the_Display_and_Keypad"
                    + pathSep + "DisplayGPSFix1.png");
                CustomUtils.deleteFile(file);
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Using_the_Display_and_Keypad"
                    + pathSep + "DisplayWaitGPSFix1.png");
                CustomUtils.deleteFile(file);
            // Using_User_Profile_Maker is the only tt subfolder besides Customizing_Time_Zones
            // that is removed as a whole directory.
            file = new File(path + pathSep + "mmi" + pathSep + "help" + pathSep + "resource"  + pathSep +"tt"+ pathSep +"Using_User_Profile_Maker");
                CustomUtils.deleteDir(file);
                        
          // delete the files from the resource mgt 

                file = new File(path + pathSep + "mmi" + pathSep + "resourcemgt" + pathSep + "screen" + pathSep +"CheckForUpdates_en.properties");
                 // Three screen properties files in resourcemgt/screen are deleted only on this
                 // path. The & in the Versions name is a literal character in the file name.
                 CustomUtils.deleteFile(file);
                 file = new File(path + pathSep + "mmi" + pathSep + "resourcemgt" + pathSep + "screen" + pathSep +"UpdateMessages_en.properties");
                 CustomUtils.deleteFile(file);
                 file = new File(path + pathSep + "mmi" + pathSep + "resourcemgt" + pathSep + "screen" + pathSep +"Versions&Availability_en.properties");
                 CustomUtils.deleteFile(file);
        // delete update dir files               
    
                 file = new File(path + pathSep + "mmi" + pathSep + "update" + pathSep + "ui" + pathSep +"MessageConstants.class");
                 // This is the last single-file target. The deleteDir on the root that follows
                 // runs only after every help, resourcemgt and update entry has been handled.
                 CustomUtils.deleteFile(file);
                  
        //delete all files form the LaunchPad Install directory.
        CustomUtils.deleteDir ( new File(path));
    }
	

	//test main method	
   public static void main (String args[])
   {
    // Hardcoded root for manual runs; args is ignored.
    String filepath="C:\\Documents and Settings\\sampleuser\\Desktop\\Launchpad\\com"; 
    

    // The \..\LogFiles suffix points at a LogFiles folder beside com, not inside it. java.io.File
    // keeps the .. segment as text and leaves it to the operating system to resolve.
    System.out.println(filepath+"\\..\\LogFiles");
    File file = new File(filepath+ "\\..\\LogFiles");
    // Only deleteDir is called here; none of the instance methods run from main.
    CustomUtils.deleteDir(file);

   
  }

	
   
}

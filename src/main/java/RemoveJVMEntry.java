/*
 * At install time, rewrites the app bundle's Info.plist under the programs folder so the
 * JVMVersion key and the line after it are removed. modifyFile renames the plist to a temporary
 * test.plist and copies it line by line into a new Info.plist, skipping the matched lines. It then
 * deletes the temporary copy. Exceptions inside modifyFile are caught and only logged.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/***
 * This class removes the JVMVersion entry from the Info.plist of the Launchpad app on mac
 */
public class RemoveJVMEntry extends CustomCodeAction {


	  public void install(InstallerProxy ip) throws InstallException {
	     
		  
		     String programFolder = ip.getVariable("$PROGRAMS_DIR$").toString();
		     System.out.println("In Remove JVM Entry...The programfolder is PPPPPPPP" + programFolder);
			 String pathSep= System.getProperty("file.separator");
	    	String directoryPath="";
    	    String imacPath = "";
    	    programFolder = programFolder + pathSep + "Inmarsat"; 
	    	directoryPath= programFolder + pathSep + "Launchpad" + pathSep;
		    // The plist path is fixed relative to the programs folder, so the bundle and folder
		    // names must match the installed app exactly.
		    imacPath = directoryPath + "BGAN LaunchPad.app" + pathSep + "Contents" + pathSep + "Info.plist";
	        modifyFile(imacPath);
	    }
		//Nothing to do on uninstall.
	    public void uninstall(UninstallerProxy up) throws InstallException {

	    }

	    public String getInstallStatusMessage() {
	        return null;
	    }

	    public String getUninstallStatusMessage() {
	        return null;
	    }
	    
	    public static void modifyFile(String srcfileName){
	    	 
	    	try{
	    	 File f_inputFile = new File(srcfileName);	    	    	
	    	 
	    	 System.out.println(" In modifyFile...pppp...filepath is " + srcfileName);
	    	 
	    	 System.out.println("In modifyFile...TTTTTTTTTTT...path of file is..." + f_inputFile.getAbsolutePath());
	    	 
	    	 System.out.println("file exists...TTTTTTTTTTT" + f_inputFile.exists());
	    	    
	    	 // A missing plist is not treated as an error; the method just returns.
	    	 if (f_inputFile.exists())
			 { 
	    	  //Rename the source file to temp files	    
	    	  File f_backupFile=new File(f_inputFile.getParent() + "/test.plist");
	    	  System.out.println(" In modifyFile...pppp...filepath is TTTTTTTTTTTTTTTTTTTTT" + srcfileName);
	    	  System.out.println("after renaming file........" + f_backupFile.getAbsolutePath());
	    	  // renameTo returns false instead of throwing. Turning that into an IOException jumps
	    	  // to the catch before any output file is created, leaving the original plist
	    	  // untouched.
	    	  if (!f_inputFile.renameTo(f_backupFile))
	    		  throw new IOException("Cannot rename to " + f_backupFile.getAbsolutePath());
	    	  
	    	  // The new file takes the original name, so the bundle has an Info.plist again once
	    	  // the copy finishes.
	    	  FileOutputStream fileOut=new FileOutputStream(new File(f_inputFile.getParent() + "/Info.plist"));
	    	    
    	    	  FileInputStream	fileIs=new FileInputStream(f_backupFile);
    	    	 	    	    	    	  
    	    	  // Reader and writer both use the platform default charset.
    	    	  BufferedWriter bfw= new BufferedWriter(new OutputStreamWriter(fileOut));
        	    	          	      
    	    	  BufferedReader bfr=new BufferedReader(new InputStreamReader(fileIs));
        	     
    	    	  String line="";
	    	  
	    	  
		        while((line=bfr.readLine())!= null)
		        {
		        	
		        	//skip the JVMVersion key together with the line after it
		        	if (line.indexOf("JVMVersion")>0){
		        		// indexOf(...) > 0 only matches when JVMVersion is not at column zero, as
		        		// with an indented key element. The key line and the value line after it
		        		// are both consumed, and continue skips writing either.
		        		line=bfr.readLine();
		        		continue;
		        	}
		        	System.out.println(line);
		        	  	
		        	// Every line is written with a \n ending, whatever ending the source used.
		        	bfw.write(line + "\n");
		          		        	
		        }
				
		        // The writer is closed first so that its buffered lines are flushed to the new
		        // Info.plist.
		        bfw.close();
		        bfr.close();
		        fileOut.close();
		       
				// Reached only when the copy completes; on an exception the catch skips this and
				// test.plist stays in place.
				f_backupFile.delete();
				
			 }//end of if
	    	}//end of try
	    	catch(Exception e)
	    	{
	    		// The exception is logged and swallowed, so the install step carries on.
	    		System.out.println("Cannot read the file" + e.getMessage());
	    	}
	    }


}

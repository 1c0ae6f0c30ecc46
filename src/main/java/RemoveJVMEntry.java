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
		     System.out.println(new StringBuffer().append("In Remove JVM Entry...The programfolder is PPPPPPPP").append(programFolder).toString());
			 String pathSep= System.getProperty("file.separator");
	    	String directoryPath="";
    	    String imacPath = "";
    	    programFolder = new StringBuffer(String.valueOf(programFolder)).append(pathSep).append("Inmarsat").toString(); 
	    	directoryPath= new StringBuffer(String.valueOf(programFolder)).append(pathSep).append("Launchpad").append(pathSep).toString();
		    imacPath = new StringBuffer(String.valueOf(directoryPath)).append("BGAN LaunchPad.app").append(pathSep).append("Contents").append(pathSep).append("Info.plist").toString();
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
	    	 
	    	 System.out.println(new StringBuffer().append(" In modifyFile...pppp...filepath is ").append(srcfileName).toString());
	    	 
	    	 System.out.println(new StringBuffer().append("In modifyFile...TTTTTTTTTTT...path of file is...").append(f_inputFile.getAbsolutePath()).toString());
	    	 
	    	 System.out.println(new StringBuffer().append("file exists...TTTTTTTTTTT").append(f_inputFile.exists()).toString());
	    	    
	    	 if (f_inputFile.exists())
			 { 
	    	  //Rename the source file to temp files	    
	    	  File f_backupFile=new File(new StringBuffer().append(f_inputFile.getParent()).append("/test.plist").toString());
	    	  System.out.println(new StringBuffer().append(" In modifyFile...pppp...filepath is TTTTTTTTTTTTTTTTTTTTT").append(srcfileName).toString());
	    	  System.out.println(new StringBuffer().append("after renaming file........").append(f_backupFile.getAbsolutePath()).toString());
	    	  if (!f_inputFile.renameTo(f_backupFile))
	    		  throw new IOException(new StringBuffer().append("Cannot rename to ").append(f_backupFile.getAbsolutePath()).toString());
	    	  
	    	  FileOutputStream fileOut=new FileOutputStream(new File(new StringBuffer().append(f_inputFile.getParent()).append("/Info.plist").toString()));
	    	    
    	    	  FileInputStream	fileIs=new FileInputStream(f_backupFile);
    	    	 	    	    	    	  
    	    	  BufferedWriter bfw= new BufferedWriter(new OutputStreamWriter(fileOut));
        	    	          	      
    	    	  BufferedReader bfr=new BufferedReader(new InputStreamReader(fileIs));
        	     
    	    	  String line="";
	    	  
	    	  
		        while((line=bfr.readLine())!= null)
		        {
		        	
		        	//skip the JVMVersion key together with the line after it
		        	if (line.indexOf("JVMVersion")>0){
		        		line=bfr.readLine();
		        		continue;
		        	}
		        	System.out.println(line);
		        	  	
		        	bfw.write(new StringBuffer().append(line).append("\n").toString());
		          		        	
		        }
				
		        bfw.close();
		        bfr.close();
		        fileOut.close();
		       
				f_backupFile.delete();
				
			 }//end of if
	    	}//end of try
	    	catch(Exception e)
	    	{
	    		System.out.println(new StringBuffer().append("Cannot read the file").append(e.getMessage()).toString());
	    	}
	    }


}

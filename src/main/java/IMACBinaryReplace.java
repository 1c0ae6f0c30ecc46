/*
 * On an Intel Mac, this action copies the executable and a listed set of extra files from the
 * MacOS folder under the install directory into their destinations; on PowerPC it only records the
 * choice. The CPU name comes from the output of "uname -m", and "power macintosh" is assumed when
 * no known name is read. A trace of each step goes to temp.txt in the install directory through
 * fileOutputStream. install opens that stream before calling getArch and getIMACFileElements,
 * which also write to it.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

public class IMACBinaryReplace extends CustomCodeAction{
    
	/**
	 * The trace stream is opened in install and written by getArch and getIMACFileElements.
	 */
	FileOutputStream fileOutputStream = null;
	/**
	 * The install directory, set in install, is the base of every source and destination path
	 * built here.
	 */
	String strPath="";

    public void install(InstallerProxy ip) throws InstallException{
        
        strPath = ip.substitute("$USER_INSTALL_DIR$");
        
        // temp.txt is created, or truncated, at the root of the install directory.
        File file = new File(strPath+"/"+"temp.txt");
       
        try {
			fileOutputStream = new FileOutputStream(file);	
		
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
      
        String stringSysArch = getArch();
        if(stringSysArch == null) {
        	try {
				fileOutputStream.write("value is :Null".getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
        	// A null result is treated as PowerPC, so the branch below only writes "MAC" and
        	// copies nothing.
        	stringSysArch = "power macintosh";
        }
        // Matching ignores case, and both 32-bit and 64-bit Intel names take the copy path.
        if(stringSysArch.equalsIgnoreCase("i386") || stringSysArch.equalsIgnoreCase("x86_64"))
        {
        	try {
    			fileOutputStream.write("IMAC".getBytes());			
    		
    		} catch (IOException e) {
    			e.printStackTrace();
    		}

        	System.out.println("Path from ini file .. :" +strPath);
        	String strAppPath = strPath+"/"+"BGAN LaunchPad.app"+"/"+"Contents"+"/"+"MacOS"+"/"+"BGAN LaunchPad";
        	File fileAppPath = new File(strAppPath);
        	String strFolderpath = strPath+"/"+"MacOS"+"/"+"BGAN LaunchPad";
        	File fileFolderPath = new File(strFolderpath);

        	try {

        		// The bundled executable is overwritten from the MacOS folder only when both files
        		// already exist; otherwise a message is printed and nothing is copied.
        		if(fileAppPath.exists() && fileFolderPath.exists())
        		{
        			System.out.println("inside ....");
        			 copy(fileFolderPath,fileAppPath);
        		}
        		else
        			System.out.println("missing file....");

        	} catch(Exception e) {
        		e.printStackTrace();
        	}


            // Each key is a file name and its value a folder relative to strPath. For key "a" and
            // value "/x", the copy runs from strPath/MacOS/a to strPath/x/a. No separator is
            // inserted before the value, so each value needs its own leading slash.
            Map map = getIMACFileElements();

            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext())
            {
            	  
                String strKey = (String) iterator.next();
                String strValue = (String)map.get(strKey);
				  //get the files from the MacOS folder
				  String strSRCFILENAME =strPath+"/"+"MacOS"+"/"+strKey;
				  File fileSrc =new File(strSRCFILENAME);
			  	
			  	String strDESTFILENAME =strPath+strValue+"/"+strKey;
				File fileDest =new File(strDESTFILENAME);
				
				try {
					// The source and destination paths are written back to back between asterisks.
					fileOutputStream.write("*".getBytes());
					fileOutputStream.write(strSRCFILENAME.getBytes());
					fileOutputStream.write(strDESTFILENAME.getBytes());
					fileOutputStream.write("*".getBytes());
				} catch (IOException e1) {
					e1.printStackTrace();
				}
                 // A failed copy is printed, and the loop moves on to the next entry.
                 try {
						copy(fileSrc,fileDest);
					} catch (IOException e) {
						e.printStackTrace();
					}
            }
        

        }

        else if((stringSysArch.equalsIgnoreCase("power macintosh")) || (stringSysArch.toLowerCase().startsWith("power"))) 
        {
        	try {
    			fileOutputStream.write("MAC".getBytes());			
    		
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
        }

    }
    /**
     * Copies in 1 KB chunks until read returns a count of zero or less, which is -1 at end of
     * file; the destination is created or truncated.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }
    public void uninstall(UninstallerProxy up) throws InstallException
    {
    }
    public String getInstallStatusMessage()
    {
        return null;
    }

    public String getUninstallStatusMessage()
    {
        return null;
    }
    
    /**
     * Every line uname prints goes to the trace, and the last line that matches an accepted name
     * is the one returned.
     */
    public String getArch()
    {
    	String s = null;
    	String sarch = null;
    	// run the uname command
    	
    	try {

    		// The single-string form of exec splits on spaces, giving the command "uname" with the
    		// argument "-m".
    		Process p = Runtime.getRuntime().exec("uname -m");

    		BufferedReader stdInput = new BufferedReader(
    		new InputStreamReader(p.getInputStream()));

    		System.out.println("Here is the standard output of the command:\n");

    		while ((s = stdInput.readLine()) != null) {
    			System.out.println(s);
    			fileOutputStream.write(s.getBytes());
    			if(s.trim().equalsIgnoreCase("i386") || s.trim().equalsIgnoreCase("x86_64"))
    				sarch = s;
    			// Only the exact "power macintosh" is kept; other power names return null and
    			// reach the fallback in install.
    			if(s.trim().equalsIgnoreCase("power macintosh"))
    				sarch = s;
    		}
    	}
    	catch (IOException e) {
    		try {
				fileOutputStream.write("in exception...".getBytes());
			} catch (IOException e1) {
				e1.printStackTrace();
			}
    		e.printStackTrace();

    	}

    	try {
			fileOutputStream.write("before return..".getBytes());
			fileOutputStream.write("value is :".getBytes());
			// String.valueOf writes "null" when no line matched.
			fileOutputStream.write(String.valueOf(sarch).getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return sarch;
    }
    
    /**
     * Loads the IMACFileList_en resource bundle from the classpath and copies its key/value pairs
     * into a new HashMap.
     */
    public Map getIMACFileElements()
    {
        Map map = new HashMap();
        try 
        {
            String resourceName = "IMACFileList_en";
            fileOutputStream.write("...resourceName...".getBytes());
            fileOutputStream.write(resourceName.getBytes());
            
            ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceName);
            Enumeration enumeration = resourceBundle.getKeys();
            // The first key is read before the loop, and its pair is stored but not written to the
            // trace. An empty bundle makes nextElement throw, which is caught below.
            String item = enumeration.nextElement().toString();
            map.put(item, resourceBundle.getString(item));

            while (enumeration.hasMoreElements()) 
            {
            	fileOutputStream.write("......".getBytes());
            	item = enumeration.nextElement().toString();
                map.put(item, resourceBundle.getString(item));
                fileOutputStream.write(item.getBytes());
                fileOutputStream.write("---".getBytes());
                fileOutputStream.write(resourceBundle.getString(item).getBytes());
            }
            
        }
        catch (Exception me) 
        {
        	// Any failure, such as a missing or empty bundle or a trace write error, returns the
        	// map with only the pairs stored before it.
        	me.printStackTrace();
        	
        }
        return map;
    }
}

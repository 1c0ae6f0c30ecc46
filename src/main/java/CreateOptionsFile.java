/*
 * Makes sure the PPP options file /etc/ppp/options contains the noauth option at install time.
 * install creates the file holding just noauth when it is absent. Otherwise parseOptionsfile reads
 * the whole file as space-joined text, decides whether noauth is already there as a word, and
 * appends it only when it is not. main repeats the same create-or-check steps inline against a
 * fixed Windows-style path. Uninstall leaves the file as it is.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CreateOptionsFile extends com.zerog.ia.api.pub.CustomCodeAction {
    /**
     * Serves both as the content of a new file and as the token searched for. The literal lengths
     * 6 and 7 in the parsing steps are this value's length and that length plus a space, so they
     * must change with it.
     */
    public static final String optionFileContent = "noauth";

   /**
    * Creates /etc/ppp/options containing noauth, or adds noauth to an existing file
    */

    public void install(com.zerog.ia.api.pub.InstallerProxy ip)
        throws com.zerog.ia.api.pub.InstallException{
            System.out.println("Inside CreateOptions File");
            File f = new File("/etc/ppp/options");
            try{
             // createNewFile returns true only when it made the file. A new file gets noauth with
             // no trailing newline, while an existing one goes through parsing. A missing /etc/ppp
             // folder or denied access throws IOException.
             if (f.createNewFile()) {
                System.out.println("OptionFile  created");
                FileOutputStream ost = new FileOutputStream(f);
                byte[] bbuffer = optionFileContent.getBytes();
                ost.write(bbuffer);
                ost.flush();
                ost.close();
              } else {
                      parseOptionsfile(f);
              }
             }catch (IOException ioe) {
                // Failures are printed, not rethrown, so this action doesn't raise
                // InstallException from here.
                System.out.println("Unable to write into Options File");
                ioe.printStackTrace();
              } catch (Exception e) {
                System.out.println("Unable to write into Options File");
                e.printStackTrace();
              }
       }
 
 
    public void uninstall(com.zerog.ia.api.pub.UninstallerProxy up)
        throws com.zerog.ia.api.pub.InstallException {
     //   Nothing to do
    }
 
 
   /** Returns the status message shown
    * by the Installer.
    */
 
    public String getInstallStatusMessage() {
            return "My Action";
    }
 
 
   /**
    * Returns the status message shown
    * by the Uninstaller.
    */
 
   public String getUninstallStatusMessage() {
            return "My Action";
  	}

	private void parseOptionsfile(File f){
      // The length is read before any writing so the later seek lands on the old end of the file;
      // the text itself is read through a separate stream.
      try (RandomAccessFile raf = new RandomAccessFile(f,"rw")) {
           String s2 = "";
	   String s3;
	   boolean bAppend = false;
           long fileLen = raf.length();
           DataInputStream in = new DataInputStream((new
              BufferedInputStream(new FileInputStream(f))));
           String line;
           // Each line gets a trailing space, so line breaks become word separators: the lines
           // lock and noauth become lock noauth after trim.
           while ((line = in.readLine()) != null) {
                   s2 += line + " ";
           }
           in.close();
           s2 = s2.trim();
           System.out.println("File Content :"+s2);
           System.out.println("String length :" +s2.length());
           // Text that is exactly noauth, or starts with noauth and a separator, already has the
           // option. An empty file falls through and gets it appended.
           if (s2.length() == 6) {
                   if (s2.equals(optionFileContent)) {
                      System.out.println("Only noauth");
                      return;
                   }
           } else if (s2.length() >= 7) {
                   String s1 = s2.substring(0, 7);
                   System.out.println("Start string :"+s1);
                   if (s1.equals(optionFileContent+" ")) {
                      System.out.println("At start present");
                      return;
                   }
            }
            // A match of space, noauth, space means the word is in the middle. Otherwise a match
            // with only a leading space counts only if it ends the text.
            if (s2.indexOf(" "+optionFileContent+" ") == -1) {
                if (s2.indexOf(" "+optionFileContent) != -1) {
                    int index = s2.indexOf(" "+optionFileContent);
                    System.out.println("index +7 " + (index + optionFileContent.length()));
                    System.out.println("s2.length " + s2.length());
                    // For lock noauth, index 4 plus 7 equals length 11, so nothing is added; for
                    // lock noauthx the sum 11 differs from length 12, so noauth is appended.
                    if ((index + optionFileContent.length() + 1) !=
                        s2.length()) {
                        System.out.println("Append at end 1");
                         bAppend = true;
                    }
                } else  {
                         bAppend = true;
                         }
            }
            if (bAppend) {
                    // writeBytes keeps only the low byte of each char. The leading space joins
                    // noauth onto the file's last line, or starts a new line if the file ends with
                    // a newline.
                    raf.seek(fileLen);
                    s3 = " " + optionFileContent;
                    raf.writeBytes(s3);
            }
       }catch (Exception e) {
                    e.printStackTrace();
        } 
     }

     /**
      * Same flow as install and parseOptionsfile, written out inline against a fixed path, so
      * changes to either must be copied here by hand.
      */
     public static void main(String[] arg){
                System.out.println("Inside CreateOptions File");
                File f = new File("D:\\desktop\\options");
                try{
                  if (f.createNewFile()) {
                     System.out.println("OptionFile  created");
                     FileOutputStream ost = new FileOutputStream(f);
                     byte[] bbuffer = optionFileContent.getBytes();
                     ost.write(bbuffer);
                     ost.flush();
                  } else {

                           String s2 = "";
			   String s3;
		           boolean bAppend = false;
                  	   RandomAccessFile raf = new RandomAccessFile(f,"rw");
                  	   long fileLen = raf.length();
           		   DataInputStream in = new DataInputStream((new
              			BufferedInputStream(new FileInputStream(f))));
           		   String line;
           		   while ((line = in.readLine()) != null) {
                    		s2 += line + " ";
			   }
           		   in.close();
     			   s2 = s2.trim();
                           System.out.println("File Content :"+s2);
			   System.out.println("String length :" +s2.length());
			   if (s2.length() == 6) {
                      		if (s2.equals(optionFileContent)) {
			         System.out.println("Only noauth");
                              		 return	;
                      		}
                   	   } else if (s2.length() >= 7) {
				   String s1 = s2.substring(0, 7);
				   System.out.println("Start string :"+s1);
                      		   if (s1.equals(optionFileContent+" ")) {
                         		System.out.println("At start present");
                         		return;
                      		   }
                   	   }
                         if (s2.indexOf(" "+optionFileContent+" ") == -1) {
                             if (s2.indexOf(" "+optionFileContent) != -1) {
                                    int index = s2.indexOf(" "+optionFileContent);
                                    System.out.println("index +7 " + (index + optionFileContent.length()));
                                    System.out.println("s2.lengtn " + s2.length());
                                    if ((index + optionFileContent.length() + 1) != s2.length()) {
                                         System.out.println("Append at end 1");
                                         bAppend = true;
                                    }
                              } else {
                                         bAppend = true;
                              }
                         }
                         if (bAppend) {
                                raf.seek(fileLen);
				s3 = " "+optionFileContent;
                                raf.writeBytes(s3);
                         }
                   }
           } catch (IOException ioe) {
                    System.out.println("Unable to write into Options File");
                    ioe.printStackTrace();
           }
     }
}

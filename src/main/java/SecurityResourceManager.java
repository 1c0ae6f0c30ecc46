import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Class to do operations like reading a file,
 * encrypting contents and updating a file.
 */
public class SecurityResourceManager
{
	/**
	 * FILE_SEPARATOR Holds the system dependent path separator
	 */
	private static final String FILE_SEPARATOR = System.getProperty("file.separator"); 
	
	/**
	 * SYS_CONFIG_FILE_PATH Holds the file path
	 */
	private static final String SYS_CONFIG_FILE_PATH = "com"+ FILE_SEPARATOR + "mmi" + FILE_SEPARATOR +
													 "configfiles" + FILE_SEPARATOR + "SysConfig.conf";
	/**
	 * m_arrStrKeys Array Strings
	 */
	public static String[] m_arrStrKeys = {"Edition", "Version", "LanguageOpted", "SystemTrayStatus" };
	/**
	 * Constructor
	 */
	public SecurityResourceManager()
	{
		super();
	}
	/**
	 * Method to encrypt the Key and Values and 
	 * update to the sysconfig file.
	 * @param strUserInstallDir User Installation directory
	 * @param map The map which contains strKey and strValue pairs
	 */
	public void updateSysConfigFile(String strUserInstallDir, Map map)
	{
		Properties prop = null;
		// For example "/opt/app" on a Unix system gives
		// "/opt/app/com/mmi/configfiles/SysConfig.conf".
		String strFile = strUserInstallDir + FILE_SEPARATOR + SYS_CONFIG_FILE_PATH;
		
		System.out.println("File path in security resource manager*****************"+strFile);
		try
		{
			// The file must already exist. If reading fails, the loop and the write are skipped
			// and the file stays as it was.
			prop = readPropFile(strFile);
			Set keySet = map.keySet();
			Iterator iterator = keySet.iterator();
			while(iterator.hasNext())
			{
				String strKey = iterator.next().toString();
				String strValue = (String)map.get(strKey);
				// Keys and values are both transformed before storing, so a reader finds an entry
				// only by applying getMessageDigest to the plain key. A matching stored key is
				// replaced and other entries are kept.
				strKey = getMessageDigest(strKey);
				strValue = encrypt(strValue);	
				prop.put(strKey, strValue);

		System.out.println("strKey "+strKey +" strValue " +strValue);
				
			}
			// The whole set is rewritten. Properties.store drops the original comments and order
			// and adds a timestamp comment line.
			writePropFile(strFile, prop);
			System.out.println(prop);
		}
		catch(IOException ioEx)
		{
			ioEx.printStackTrace();
		}
	}
	/**
	 * Reads the file corr to the given file path
	 * @param strFilePath File path
	 * @return properties The properties object which associates with the file
	 */
	public Properties readPropFile(String strFilePath) throws IOException
	{
		FileInputStream fis = new FileInputStream( strFilePath );
		Properties properties = new Properties();
		properties.load( fis );
		fis.close();
		return properties;
	}

	/**
	 * Writes the given properties to the file corr to the given file path
	 * @param strFilePath File path
	 * @param prop The properties object
	 */
	public void writePropFile(String strFilePath, Properties prop)  throws IOException
	{
		FileOutputStream fos = new FileOutputStream( strFilePath );
		prop.store(fos, null);
		fos.close();
	}

	/**
	 * get MessageDigest
	 */
	
	 public String getMessageDigest(String strKey) {
		 	
		 	// Keys use PasswordEncryptor while values use Encrypt.encryptPass. Code that reads
		 	// this file has to apply the same pair.
		 	PasswordEncryptor encryptor = new PasswordEncryptor();
		 	char[] cryptPassword = strKey.toCharArray ();
	        char[] encrypted = encryptor.encrypt (cryptPassword);
	        
	          return new String(encrypted);
	       
	    }

	/**
	 * encrypt values
	 */
	public String encrypt(String strValue)
	{
		return Encrypt.encryptPass(strValue);
	}
	public static void main(String[] args)
	{
	}
}

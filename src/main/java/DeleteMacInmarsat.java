/*
 * Installer custom action that, at install time, opens permissions on a fixed startup-items folder
 * with a shell chmod and then deletes it recursively; uninstall does nothing.
 */
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;

public class DeleteMacInmarsat extends CustomCodeAction {

	@Override
	public void install(InstallerProxy proxy) throws InstallException {
		
		final String Chmod_COMMAND = "sudo chmod 777 /Library/Startupitems/inmarsat";
		File dir = new File("/Library/Startupitems/inmarsat");

		if (dir.isDirectory()) {
			try {
				// waitFor blocks until chmod ends, so the deletion below runs after the permission
				// change; a failure only prints a trace and deletion still proceeds.
				Runtime.getRuntime().exec(Chmod_COMMAND).waitFor();
				System.out.println("Chmod command executed successfully on the inmarsat folder");
			} catch (IOException | InterruptedException e) {
				e.printStackTrace();
			}
			deleteDir(dir);

		} else
			System.out.println("no Such Directory Exists");

	}
	
	public static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// list() returns null if the folder can't be read, so the loop is skipped.
			for (int i = 0; children != null && i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					System.out.println("couldnt delete the File");
					// The first failing child aborts, leaving later siblings in place.
					return false;
				}
			}
		} else {
			// Also reached for every ordinary file during recursion, not only for a missing path.
			System.out.println("no Such directory exists");
		}

		// A directory deletes only once emptied above.
		return dir.delete();
	}

	@Override
	public void uninstall(UninstallerProxy arg0) throws InstallException {
		
	}

	@Override
	public String getInstallStatusMessage() {
		return null;
	}

	@Override
	public String getUninstallStatusMessage() {
		return null;
	}

}

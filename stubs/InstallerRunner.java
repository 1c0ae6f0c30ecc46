// Stand-in for the InstallAnywhere installer that loads the custom code: it does the installer's part
// and no more. Usage: InstallerRunner [-os OS_NAME] VARIABLES_FILE CLASS... [uninstall]
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomCodeRule;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class InstallerRunner
{
	public static void main(String[] args) throws Exception
	{
		int nFirst = 0;
		if (args[0].equals("-os")) {
			// the JDK starts its dialogs, sockets and processes under the real os.name; only then do the actions see OS_NAME
			JDialog dialog = new JOptionPane("").createDialog("");
			dialog.setModal(false);
			dialog.setVisible(true);
			dialog.dispose();
			try {
				new Socket(InetAddress.getLocalHost(), 21942).close();
			} catch (IOException e) {
				// nothing listens there
			}
			new ProcessBuilder("true").start().waitFor();
			System.setProperty("os.name", args[1]);
			nFirst = 2;
		}
		InstallerProxy ip = new InstallerProxy();
		Properties properties = new Properties();
		FileInputStream inptStream = new FileInputStream(args[nFirst]);
		properties.load(inptStream);
		inptStream.close();
		Iterator iterator = properties.keySet().iterator();
		while (iterator.hasNext()) {
			String strName = (String)iterator.next();
			ip.setVariable(strName, properties.getProperty(strName));
		}

		boolean bUninstall = false;
		List actions = new ArrayList();
		for (int i = nFirst + 1; i < args.length; i++) {
			if (args[i].equals("uninstall")) {
				bUninstall = true;
				continue;
			}
			Object obj = Class.forName(args[i]).getDeclaredConstructor().newInstance();
			if (obj instanceof CustomCodeRule) {
				// A rule's result is only printed here and gates no action, unlike in
				// InstallAnywhere, where rules decide whether an action runs.
				System.out.println(args[i] + " : " + ((CustomCodeRule)obj).evaluateRule());
				continue;
			}
			System.out.println("== install " + args[i]);
			((CustomCodeAction)obj).install(ip);
			actions.add(obj);
			if (ip.getAbortCode() != -1) {
				System.exit(ip.getAbortCode());
			}
		}
		if (bUninstall) {
			UninstallerProxy up = new UninstallerProxy();
			for (int i = 0; i < actions.size(); i++) {
				System.out.println("== uninstall " + actions.get(i).getClass().getName());
				((CustomCodeAction)actions.get(i)).uninstall(up);
			}
		}

		iterator = ip.getVariables().entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			System.out.println(entry.getKey() + "=" + entry.getValue());
		}
		System.exit(0);
	}
}

import com.zerog.ia.api.pub.InstallerProxy;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Helpers of the tests: installer variables, files, system folders, the stubs.log of stubs/bin,
 * and a user who answers the dialogs that an action opens.
 */
class Support
{
	interface Step
	{
		void run() throws Exception;
	}

	/**
	 * Arguments are name, value pairs; an odd count throws.
	 */
	static InstallerProxy proxy(String... arrNameValue)
	{
		InstallerProxy ip = new InstallerProxy();
		for (int i = 0; i < arrNameValue.length; i += 2) {
			ip.setVariable(arrNameValue[i], arrNameValue[i + 1]);
		}
		return ip;
	}

	static File write(File file, String strText) throws IOException
	{
		// The file must have a parent folder; any missing ones are made.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), strText);
		return file;
	}

	static String read(File file) throws IOException
	{
		return Files.readString(file.toPath());
	}

	static Properties properties(File file) throws IOException
	{
		Properties properties = new Properties();
		FileInputStream inptStream = new FileInputStream(file);
		properties.load(inptStream);
		inptStream.close();
		return properties;
	}

	/** Runs the step with the folder there; what the step needed made is removed after it. */
	static void inSystemFolder(String strPath, Step step) throws Exception
	{
		File top = null;
		// top ends as the highest missing ancestor, e.g. /etc/ppp when /etc exists. It stays null
		// when strPath already exists.
		for (File f = new File(strPath); !f.exists(); f = f.getParentFile()) {
			top = f;
		}
		new File(strPath).mkdirs();
		try {
			step.run();
		} finally {
			// Nothing that was there before the step is deleted.
			if (top != null) {
				CustomUtils.deleteDir(top);
			}
		}
	}

	/** Waits up to ten seconds for the condition, e.g. the work of a process that an action started. */
	static boolean await(BooleanSupplier condition) throws InterruptedException
	{
		// 100 tries 100 ms apart, about ten seconds; the final check decides.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		return condition.getAsBoolean();
	}

	/** The command lines that the programs of stubs/bin recorded, once one contains strExpected. */
	static String stubsLog(String strExpected) throws Exception
	{
		File log = new File("stubs.log");
		await(() -> {
			try {
				return log.exists() && read(log).contains(strExpected);
			} catch (IOException e) {
				return false;
			}
		});
		// "" when no stub ran at all.
		return log.exists() ? read(log) : "";
	}

	static List<String> answer(Step step, String... arrButtons) throws Exception
	{
		return answer(null, step, arrButtons);
	}

	/**
	 * Runs the step while a user presses the given buttons, in order, on the dialogs it opens
	 * (beforeClick runs before each press); returns the messages of the dialogs answered.
	 */
	static List<String> answer(Step beforeClick, Step step, String... arrButtons) throws Exception
	{
		// Written by the user thread and read by the caller after join.
		List<String> messages = Collections.synchronizedList(new ArrayList<String>());
		Thread user = new Thread(() -> {
			try {
				for (String strButton : arrButtons) {
					AbstractButton button;
					// Polls until a dialog showing this button is up.
					while ((button = showingButton(strButton, messages)) == null) {
						Thread.sleep(100);
					}
					// as a user, look before pressing: a press before the dialog's own shown event is undone by it
					Thread.sleep(300);
					if (beforeClick != null) {
						beforeClick.run();
					}
					// Taken before the press, since once pressed the button may no longer be in a
					// window.
					Window window = SwingUtilities.getWindowAncestor(button);
					SwingUtilities.invokeAndWait(button::doClick);
					// Waits for the dialog to close, so the next button can't be found on the same
					// dialog.
					while (window.isShowing()) {
						Thread.sleep(50);
					}
				}
			} catch (Exception e) {
				// the step has ended
			}
		});
		// Daemon, so a user still waiting for a dialog that never comes can't keep the JVM
		// running.
		user.setDaemon(true);
		user.start();
		try {
			step.run();
		} finally {
			// Interrupts a waiting sleep, which the catch above ends quietly. The join makes
			// messages complete before it is returned.
			user.interrupt();
			user.join();
		}
		return messages;
	}

	private static AbstractButton showingButton(String strButton, List<String> messages)
	{
		for (Window window : Window.getWindows()) {
			// Only showing windows with an option pane count, so buttons of other windows are
			// never pressed.
			JOptionPane pane = window.isShowing() ? find(window, JOptionPane.class, null) : null;
			AbstractButton button = pane == null ? null : find(window, AbstractButton.class, strButton);
			if (button != null) {
				messages.add(String.valueOf(pane.getMessage()));
				return button;
			}
		}
		return null;
	}

	private static <T extends Component> T find(Component component, Class<T> type, String strText)
	{
		// The text is read through AbstractButton, so strText must be null for any other type.
		if (type.isInstance(component) && (strText == null || strText.equals(((AbstractButton)component).getText()))) {
			return type.cast(component);
		}
		if (component instanceof Container) {
			for (Component child : ((Container)component).getComponents()) {
				T found = find(child, type, strText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}

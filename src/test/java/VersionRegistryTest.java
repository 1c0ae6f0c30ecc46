/*
 * Walks the version registry through install, upgrade, patch and uninstall, calling each action
 * directly with variables from vars. A first install writes MMI_registry.ini; a later install
 * compares versions, shows a dialog and may run the old uninstaller and back the user's files up
 * to LaunchpadUserData, which RestoreBackupData merges into the new files. Dialogs are answered
 * through Support.answer, and their messages are compared with the English texts of LocaliseData.
 * Several actions share static fields such as strInstalledVersion and installlocale, which tests
 * set or clear directly, and the Mac case switches os.name for its duration.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.Toolkit;
import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Version registry, version check, upgrade and uninstall, on the Linux handlers unless said. */
class VersionRegistryTest
{
	/**
	 * Backup keeps only the file names (see the uninstall test), so these six names must all
	 * differ.
	 */
	private static final String[] USER_FILES = {"com/mmi/cnm/resource/text/Apn.ini", "com/mmi/configfiles/UserSession.conf",
			"com/mmi/sms/resource/ConfigProperty_en.properties", "com/mmi/sms/resource/SCAList_en.properties",
			"com/mmi/userprofiles/Admin.xml", "com/mmi/startup/resource/StoredPasswords.properties"};

	@TempDir
	File tmp;

	private File programs()
	{
		// PROGRAMS_DIR of every test points here, so registries and install folders stay inside
		// tmp.
		return new File(tmp, "programs");
	}

	private File oldFolder()
	{
		return new File(programs(), "Inmarsat/LaunchPad");  // as LocationPath makes it
	}

	private File newFolder()
	{
		// A sibling of the old folder, so an upgrade has distinct old and new paths.
		return new File(programs(), "Inmarsat/Launchpad-new");
	}

	private File registry()
	{
		// The Linux location, beside the install folders; the Mac one sits under the vendor
		// folder.
		return new File(programs(), "LaunchpadRegistry/MMI_registry.ini");
	}

	private InstallerProxy vars(File installDir, String strVersion, String strPrevious)
	{
		// IS_BASE_INSTALLER is true; patch tests override it, and PREVIOUS_MMI_VERSION is the base
		// a patch requires.
		return Support.proxy("PROGRAMS_DIR", programs().getPath(), "USER_INSTALL_DIR", installDir.getPath(), "MMI_VERSION", strVersion,
				"PREVIOUS_MMI_VERSION", strPrevious, "DATE_OF_INSTALLATION", "10Dec2026", "INSTALLER_LOCALE", "en",
				"PRODUCT_NAME", "BGAN LaunchPad", "IS_BASE_INSTALLER", "true");
	}

	/** A first install of the old folder, with the user's files and an uninstaller, as the installer registers it. */
	private void installed(String strVersion) throws Exception
	{
		for (String strFile : USER_FILES) {
			// value differs from the new files and userkey exists only here, so a merge can show
			// which side wins.
			Support.write(new File(oldFolder(), strFile), "value=user\nuserkey=1\n");
		}
		// The uninstaller script only records its run in uninstaller.txt.
		Support.write(new File(oldFolder(), "Uninstall_BGAN_LaunchPad"), "#!/bin/sh\necho ran > " + tmp + "/uninstaller.txt\n").setExecutable(true);
		// com/backup is the folder that DeleteBackupFolder removes.
		Support.write(new File(oldFolder(), "com/backup/a.txt"), "a");
		InstallerProxy ip = vars(oldFolder(), strVersion, "");
		List<String> messages = Support.answer(() -> {
			new DetectLaunchpadVersionAction().install(ip);
			new RegisterLaunchpadVersionAction().install(ip);
		});
		// A first install, with no registry yet, shows no dialog.
		assertEquals(List.of(), messages);
	}

	/** The new install's own files, as the installer lays them. */
	private void laidNewFiles() throws Exception
	{
		for (String strFile : USER_FILES) {
			// value differs from the user's files and newkey exists only here.
			Support.write(new File(newFolder(), strFile), "value=default\nnewkey=2\n");
		}
	}

	private static String text(String strKey) throws Exception
	{
		// Messages are checked against the English resource texts rather than copies of them.
		return (String)LocaliseData.getScreenElements("en").get(strKey);
	}

	@Test
	void firstInstallGoesOnAndIsRegistered() throws Exception
	{
		installed("3.0.5");
		Properties properties = Support.properties(registry());
		assertEquals("3.0.5", properties.getProperty("LaunchpadVersion"));
		assertEquals("10Dec2026", properties.getProperty("Date_of_installation"));
		// The registered uninstaller lies under UninstallerData of the install folder.
		assertEquals(oldFolder() + "/UninstallerData/Uninstall_BGAN_LaunchPad", properties.getProperty("UninstallerPath"));
		assertEquals(oldFolder().getPath(), properties.getProperty("InstallationPath"));
	}

	@Test
	void upgradeUninstallsTheLowerVersionThenRestoresTheUserData() throws Exception
	{
		installed("3.0.5");
		laidNewFiles();
		InstallerProxy ip = vars(newFolder(), "3.1.0", "");
		// An older install gives one dialog, then its uninstaller runs, com/mmi goes, the registry
		// is deleted and the six user files are backed up.
		List<String> messages = Support.answer(() -> new DetectLaunchpadVersionAction().install(ip), "OK");
		assertEquals(List.of(text("DetectLaunchpadLower")), messages);
		assertEquals("ran\n", Support.read(new File(tmp, "uninstaller.txt")));
		// The uninstaller script only writes a line, so com/mmi is removed by the action itself.
		assertFalse(new File(oldFolder(), "com/mmi").exists());
		assertFalse(registry().exists());
		File userData = new File(programs(), "Inmarsat/LaunchpadUserData");
		assertEquals(6, userData.list().length);

		// Registration after the upgrade writes a new registry with the new version.
		new RegisterLaunchpadVersionAction().install(ip);
		assertEquals("3.1.0", Support.properties(registry()).getProperty("LaunchpadVersion"));

		messages = Support.answer(() -> new RestoreBackupData().install(ip), "Yes");
		assertEquals(List.of(text("RetainUserData")), messages);
		for (String strFile : USER_FILES) {
			Properties properties = Support.properties(new File(newFolder(), strFile));
			assertEquals("user", properties.getProperty("value"), strFile);
			assertEquals("1", properties.getProperty("userkey"), strFile);
			// The user's value wins and userkey is kept everywhere; newkey survives in the merged
			// files but not in Admin.xml or the startup passwords file, which are replaced whole
			// by the backup.
			assertEquals(strFile.endsWith(".xml") || strFile.startsWith("com/mmi/startup") ? null : "2", properties.getProperty("newkey"), strFile);
		}
	}

	@Test
	void sameVersion300WarnsThatSettingsAreOverwrittenAndRestoresNothing() throws Exception
	{
		installed("3.0.0");
		laidNewFiles();
		InstallerProxy ip = vars(newFolder(), "3.0.0", "");
		// An equal version gives two dialogs: the equal notice, then the warning that settings
		// will be overwritten.
		List<String> messages = Support.answer(() -> new DetectLaunchpadVersionAction().install(ip), "OK", "OK");
		assertEquals(text("DetectLaunchpadEqual"), messages.get(0));
		assertTrue(messages.get(1).startsWith("Please note that your previous settings in LaunchPad will be overwritten"));

		// With no buttons to press any dialog would block the step, so the empty list and the
		// unchanged file show restore does nothing.
		messages = Support.answer(() -> new RestoreBackupData().install(ip));
		assertEquals(List.of(), messages);
		assertEquals("value=default\nnewkey=2\n", Support.read(new File(newFolder(), USER_FILES[0])));
	}

	@Test
	void higherTestVersionShowsTheHigherMessage() throws Exception
	{
		// The test-build suffix counts in the version number, so 3.1.0T2, at 3102, ranks above the
		// plain 3.1.0 installed next.
		assertEquals(3102.0, CustomUtils.getVersion("3.1.0T2"));
		installed("3.1.0T2");
		List<String> messages = Support.answer(() -> new DetectLaunchpadVersionAction().install(vars(newFolder(), "3.1.0", "")), "OK");
		assertEquals(List.of(text("DetectLaunchpadHigher")), messages);
		// The higher message ends the check, and the registry is gone afterwards.
		assertFalse(registry().exists());
	}

	@Test
	void restoreWithoutUserDataDoesNothing() throws Exception
	{
		laidNewFiles();
		// Set directly because no detect ran; without a LaunchpadUserData folder nothing is asked
		// or changed.
		DetectLaunchpadVersionAction.strInstalledVersion = "3.0.5";
		List<String> messages = Support.answer(() -> new RestoreBackupData().install(vars(newFolder(), "3.1.0", "")));
		assertEquals(List.of(), messages);
		assertEquals("value=default\nnewkey=2\n", Support.read(new File(newFolder(), USER_FILES[0])));
	}

	@Test
	void patchGoesOnOverItsBaseAndIsRegistered() throws Exception
	{
		installed("3.1.0");
		InstallerProxy ip = vars(oldFolder(), "3.1.1", "3.1.0");
		ip.setVariable("IS_BASE_INSTALLER", "false");
		new ValidatePreviousversion().install(ip);
		// -1 here means the patch may go on; an aborted run leaves 0.
		assertEquals(-1, ip.getAbortCode());
		new RegisterPatchLaunchpadVersionAction().install(ip);
		Properties properties = Support.properties(registry());
		assertEquals("3.1.1", properties.getProperty("LaunchpadVersion"));
		assertEquals(oldFolder().getPath(), properties.getProperty("InstallationPath"));
		assertEquals(oldFolder() + "/UninstallerData/Uninstall_BGAN_LaunchPad", properties.getProperty("UninstallerPath"));

		// A second run, with the registry now at 3.1.1, still passes.
		new ValidatePreviousversion().install(ip);
		assertEquals(-1, ip.getAbortCode(), "the patch itself is installed");
	}

	@Test
	void patchOverAnotherVersionOrNoneIsAborted() throws Exception
	{
		// No registry at all is refused, and so is a registry naming the wrong base, 3.0.5 instead
		// of 3.1.0.
		InstallerProxy ip = vars(oldFolder(), "3.1.1", "3.1.0");
		List<String> messages = Support.answer(() -> new ValidatePreviousversion().install(ip), "OK");
		assertEquals(List.of("Base Version installed is Incorrect"), messages);
		assertEquals(0, ip.getAbortCode());

		installed("3.0.5");
		InstallerProxy ip2 = vars(oldFolder(), "3.1.1", "3.1.0");
		messages = Support.answer(() -> new ValidatePreviousversion().install(ip2), "OK");
		assertEquals(List.of("Base Version installed is Incorrect"), messages);
		assertEquals(0, ip2.getAbortCode());
	}

	@Test
	void registryWithoutInstallationPathKeepsItsEntriesOnPatch() throws Exception
	{
		installed("3.1.0");
		// A registry without InstallationPath, naming only the uninstaller folder.
		Support.write(registry(), "LaunchpadVersion=3.1.0\nDate_of_installation=01Jan2010\nUninstallerPath=" + oldFolder() + "/UninstallerData/\n");
		new RegisterPatchLaunchpadVersionAction().install(vars(oldFolder(), "3.1.1", "3.1.0"));
		Properties properties = Support.properties(registry());
		assertEquals("3.1.1", properties.getProperty("LaunchpadVersion"));
		assertEquals("01Jan2010", properties.getProperty("Date_of_installation"));
		// The patch updates the version, keeps the old date and adds no key, leaving three.
		assertEquals(3, properties.size());

		new DeleteBackupFolder().uninstall(new UninstallerProxy());
		// With no InstallationPath in the registry, uninstall cannot find com/backup and leaves
		// it.
		assertTrue(new File(oldFolder(), "com/backup").exists());
	}

	@Test
	void runningRuleSeesSomethingOnItsLocalPort() throws Exception
	{
		// False while nothing listens; a local server socket on the checked port makes it true,
		// and closing it frees the port for later tests.
		assertFalse(new LaunchpadRunningRule().evaluateRule());
		try (ServerSocket launchPad = new ServerSocket(21942)) {
			assertTrue(new LaunchpadRunningRule().evaluateRule());
		}
	}

	@Test
	void patchInstallAsksAgainUntilLaunchPadIsClosed() throws Exception
	{
		// Not in try-with-resources: it is closed before the second press and again at the end;
		// closing a closed socket has no effect.
		ServerSocket launchPad = new ServerSocket(21942);
		// An array so the lambda can count presses.
		int[] arrPressed = {0};
		InstallerProxy ip = vars(oldFolder(), "3.1.1", "3.1.0");
		ip.setVariable("IS_BASE_INSTALLER", "false");
		ip.setVariable("INSTALLER_LOCALE", "fr");  // no texts of its own: the English ones
		List<String> messages = Support.answer(() -> {
			// The first OK finds LaunchPad still listening and the question comes again; the port
			// closes before the second OK, so the check passes and ends with two identical
			// messages.
			if (++arrPressed[0] == 2) {
				launchPad.close();
			}
		}, () -> new DetectLaunchpadRunning().install(ip), "OK", "OK");
		launchPad.close();
		assertEquals(List.of(text("DetectLaunchpadRunning"), text("DetectLaunchpadRunning")), messages);
	}

	@Test
	void baseInstallDoesNotCheckButUninstallDoes() throws Exception
	{
		try (ServerSocket launchPad = new ServerSocket(21942)) {
			DetectLaunchpadRunning action = new DetectLaunchpadRunning();
			// A base install asks nothing even though LaunchPad is listening.
			assertEquals(List.of(), Support.answer(() -> action.install(vars(oldFolder(), "3.1.0", ""))));
		}
		// each OS check on its own, as the uninstaller runs it
		for (CustomCodeAction check : new CustomCodeAction[] {new LinuxDetectLaunchpadRunning(), new MacDetectLaunchpadRunning(), new WinDetectLauncpadRunning()}) {
			// Clears the locale every check class keeps statically, so each uninstall starts
			// without one left by earlier code.
			DetectLaunchpadVersionAction.installlocale = DetectLaunchpadRunning.installlocale = LinuxDetectLaunchpadRunning.installlocale
					= MacDetectLaunchpadRunning.installlocale = WinDetectLauncpadRunning.installlocale = null;
			try (ServerSocket launchPad = new ServerSocket(21942)) {
				// install records the installer's locale, which the uninstall check then uses;
				// closing the port before the press lets one OK end it.
				check.install(vars(oldFolder(), "3.1.0", ""));
				List<String> messages = Support.answer(launchPad::close, () -> check.uninstall(new UninstallerProxy()), "OK");
				assertEquals(List.of(text("DetectLaunchpadRunning")), messages, check.getClass().getName());
			}
			// and on a new object, as a separate uninstaller calls it, with no locale set
			DetectLaunchpadVersionAction.installlocale = DetectLaunchpadRunning.installlocale = LinuxDetectLaunchpadRunning.installlocale
					= MacDetectLaunchpadRunning.installlocale = WinDetectLauncpadRunning.installlocale = null;
			// A new instance made by reflection, with all locales cleared, still shows the English
			// text.
			CustomCodeAction fresh = check.getClass().getDeclaredConstructor().newInstance();
			try (ServerSocket launchPad = new ServerSocket(21942)) {
				List<String> messages = Support.answer(launchPad::close, () -> fresh.uninstall(new UninstallerProxy()), "OK");
				assertEquals(List.of(text("DetectLaunchpadRunning")), messages, check.getClass().getName());
			}
		}
	}

	@Test
	void uninstallBacksUpUserDataAndRemovesBackupFolderAndRegistry() throws Exception
	{
		installed("3.1.0");
		new File("stubs.log").delete();
		// In uninstall order: back up, remove com/backup, remove the registry, stop the update
		// timer.
		List<CustomCodeAction> actions = Arrays.asList(new BackupUserData(), new DeleteBackupFolder(),
				new LinuxDeleteLaunchpadRegistryAction(), new KillUpdateTimer());
		for (CustomCodeAction action : actions) {
			action.uninstall(new UninstallerProxy());
		}
		File userData = new File(programs(), "Inmarsat/LaunchpadUserData");
		for (String strFile : USER_FILES) {
			// Backed-up files lie flat in LaunchpadUserData under their names, with their contents
			// unchanged.
			assertEquals("value=user\nuserkey=1\n", Support.read(new File(userData, new File(strFile).getName())));
		}
		assertFalse(new File(oldFolder(), "com/backup").exists());
		// Only com/backup is removed; the installed com/mmi stays.
		assertTrue(new File(oldFolder(), "com/mmi").exists());
		// The whole LaunchpadRegistry folder goes, not just the ini file.
		assertFalse(registry().getParentFile().exists());
		// KillUpdateTimer's command is recorded by the Process.exe script on PATH, which kills
		// nothing.
		assertEquals("Process.exe -k UpdateTimer.exe\n", Support.stubsLog("UpdateTimer"));
	}

	@Test
	void osNameChoosesTheHandlers()
	{
		// Each lower-case os.name maps to the prefix of its handler classes.
		assertEquals("Linux", CustomUtils.getOSTag("linux"));
		assertEquals("Mac", CustomUtils.getOSTag("mac os x"));
		assertEquals("Win", CustomUtils.getOSTag("windows xp"));
	}

	@Test
	void macUpgradeRemovesTheListedEntriesOfTheOldFolderAndItsRegistry() throws Exception
	{
		// the JDK's socket and Swing classes start under the real os.name
		new LaunchpadRunningRule().evaluateRule();
		UIManager.getLookAndFeel();
		Toolkit.getDefaultToolkit();
		String strOSName = System.getProperty("os.name");
		// The actions read os.name to choose their Mac branch; the finally block restores it for
		// the tests that share this JVM.
		System.setProperty("os.name", "Mac OS X");
		try {
			installed("3.0.5");
			// On Mac the registry sits under the vendor folder rather than beside it.
			File macRegistry = new File(programs(), "Inmarsat/LaunchpadRegistry/MMI_registry.ini");
			assertTrue(macRegistry.exists());
			// a patch over a registry that names the uninstaller itself, then one over the .app path that it wrote
			Support.write(macRegistry, "LaunchpadVersion=3.0.5\nDate_of_installation=01Jan2010\nUninstallerPath=" + oldFolder() + "/UninstallerData/Uninstall_BGAN_LaunchPad\n");
			for (String strPatch : new String[] {"3.0.6", "3.0.7"}) {
				// Whether the registry named the uninstaller itself or the .app path written by
				// the first patch, each patch leaves UninstallerPath on the binary inside the
				// .app.
				new RegisterPatchLaunchpadVersionAction().install(vars(oldFolder(), strPatch, "3.0.5"));
				assertEquals(oldFolder() + "/UninstallerData/Uninstall_BGAN_Launchpad.app/Contents/MacOS/Uninstall_BGAN_LaunchPad",
						Support.properties(macRegistry).getProperty("UninstallerPath"), strPatch);
			}
			// Listed entries and one unlisted file, keep.txt, in the old folder.
			for (String strEntry : new String[] {"BGAN LaunchPad.app/Contents/Info.plist", "MacOS/BGAN LaunchPad", "Readme.txt", "chat", "UninstallerData/x", "keep.txt"}) {
				Support.write(new File(oldFolder(), strEntry), "x");
			}
			List<String> messages = Support.answer(() -> new DetectLaunchpadVersionAction().install(vars(newFolder(), "3.1.0", "")), "OK");
			assertEquals(List.of(text("DetectLaunchpadLower")), messages);
			// After the upgrade only the uninstaller script and keep.txt remain: the listed
			// entries are removed, unlisted ones stay.
			assertEquals(List.of("Uninstall_BGAN_LaunchPad", "keep.txt"), Arrays.stream(oldFolder().list()).sorted().toList());
			assertFalse(macRegistry.getParentFile().exists());
			// The six user files are backed up on Mac too.
			assertEquals(6, new File(programs(), "Inmarsat/LaunchpadUserData").list().length);
		} finally {
			System.setProperty("os.name", strOSName);
		}
	}
}

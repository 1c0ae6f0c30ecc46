/*
 * Drives the installer's actions directly through InstallerProxy objects built by Support.proxy
 * and checks the files, installer variables, links and permissions they leave. Steps that touch
 * fixed system folders run inside Support.inSystemFolder, which removes only what it had to
 * create. Effects that may land after install returns are polled with Support.await or read from
 * stubs.log once the expected text appears. Two tests run an action in a separate JVM through
 * InstallerRunner, so that a script on PATH answers in place of uname or sudo.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.Toolkit;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Install folder and machine, and the macOS steps, run on folders of the test's own. */
class InstallStepsTest
{
	/**
	 * JUnit makes a new folder for each test and deletes it afterwards, so tests share no files
	 * here.
	 */
	@TempDir
	File tmp;

	private static String installDir(String strPath) throws Exception
	{
		// LocationPath keeps these folders in static fields; clearing them lets each call compute
		// its folders from the given path instead of reusing the last call's.
		LocationPath.m_inmarsatFolder = null;
		LocationPath.m_launchpadFolder = null;
		// Both variables are set, and the result is read back in its $…$ form.
		InstallerProxy ip = Support.proxy("PROGRAMS_DIR", "/opt", "USER_INSTALL_DIR", strPath);
		new LocationPath().install(ip);
		return (String)ip.getVariable("$USER_INSTALL_DIR$");
	}

	@Test
	void locationPathEndsInInmarsatLaunchPad() throws Exception
	{
		// Traced: "/opt" gets the vendor and product folders appended; "/opt/inmarsat" already
		// ends in the vendor folder in another case, so only the product folder is added and that
		// case is kept; a path already ending in both keeps its own "Launchpad" spelling and gets
		// nothing added.
		assertEquals("/opt/Inmarsat/LaunchPad", installDir("/opt"));
		assertEquals("/opt/inmarsat/LaunchPad", installDir("/opt/inmarsat"));
		assertEquals("/opt/Inmarsat/Launchpad", installDir("/opt/Inmarsat/Launchpad"));
	}

	@Test
	void userInstallFolderGetsNorthwindLaunchpad() throws Exception
	{
		InstallerProxy ip = Support.proxy("USER_INSTALL_DIR", "/opt");
		new UpdateUserInstallFolderAction().install(ip);
		// The action rewrites USER_INSTALL_DIR in place, appending two folders to "/opt".
		assertEquals("/opt/Northwind/Launchpad", ip.getVariable("USER_INSTALL_DIR"));
	}

	@Test
	void pcConfigSetsTheScreenSize() throws Exception
	{
		InstallerProxy ip = Support.proxy("USER_INSTALL_DIR", "/opt");
		new PCConfigAction().install(ip);
		// Compared with the live toolkit, so the test needs a display; in headless mode
		// getScreenSize throws.
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width, ip.getVariable("SCREEN_WIDTH"));
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize().height, ip.getVariable("SCREEN_HEIGHT"));
	}

	private static String options(String strBefore) throws Exception
	{
		// A fixed system path, not tmp, because the action writes there itself; the file is
		// deleted after each call.
		File options = new File("/etc/ppp/options");
		// null means no file before the action, to check that it creates one.
		if (strBefore != null) {
			Support.write(options, strBefore);
		}
		new CreateOptionsFile().install(Support.proxy());
		String strAfter = Support.read(options);
		options.delete();
		return strAfter;
	}

	@Test
	void optionsFileHoldsNoauth() throws Exception
	{
		Support.inSystemFolder("/etc/ppp", () -> {
			assertFalse(new File("/etc/ppp/options").exists(), "the machine's own options file is left alone");
			// Cases traced: no file gives "noauth"; "lock" gets " noauth" appended; text already
			// holding noauth, alone or between other options, comes back byte for byte, trailing
			// newline included.
			assertEquals("noauth", options(null));
			assertEquals("lock noauth", options("lock"));
			assertEquals("noauth\n", options("noauth\n"));
			assertEquals("lock noauth", options("lock noauth"));
			assertEquals("lock noauth crtscts", options("lock noauth crtscts"));
		});
	}

	private File program(String strPath) throws Exception
	{
		// Each setup program is a shell script appending one "ran" line to ran.txt, so the line
		// count is the number of programs that ran to the end.
		File program = Support.write(new File(tmp, strPath), "#!/bin/sh\necho ran >> " + tmp + "/ran.txt\n");
		program.setExecutable(true);
		return program;
	}

	@Test
	void setupProgramsRunAndAreWaitedFor() throws Exception
	{
		// in a folder with a space, as the default program folders are
		program("Program Files/drivers/hns/hublan-Hughes-069d-0721-07-13-2004.exe");
		program("Program Files/drivers/tt/Setup.exe");
		program("Program Files/SetupXP_14.1.exe");
		// The install folder holds a space, so each program path must reach the shell as a single
		// argument.
		InstallerProxy ip = Support.proxy("USER_INSTALL_DIR", tmp + "/Program Files");
		new InstallHNSDrivers().install(ip);
		// Read right after install returns: two lines prove InstallHNSDrivers ran two of the three
		// scripts and waited for both; the next two actions bring the count to four.
		assertEquals("ran\nran\n", Support.read(new File(tmp, "ran.txt")));
		new InstallTTDrivers().install(ip);
		new InstallTCPPEPAction().install(ip);
		assertEquals("ran\nran\nran\nran\n", Support.read(new File(tmp, "ran.txt")));
	}

	@Test
	void missingSetupProgramIsReportedAndTheInstallGoesOn() throws Exception
	{
		// Only the tt script exists, so the programs InstallHNSDrivers looks for are absent; no
		// line appears and install still returns without throwing.
		program("drivers/tt/Setup.exe");
		new InstallHNSDrivers().install(Support.proxy("USER_INSTALL_DIR", tmp.getPath()));
		assertFalse(new File(tmp, "ran.txt").exists());
	}

	@Test
	void loginWindowPlistMovedToPreferencesWithMode644() throws Exception
	{
		// The plist starts in the install folder; the action moves it into /Library/Preferences.
		Support.write(new File(tmp, "loginwindow.plist"), "<plist/>");
		Support.inSystemFolder("/Library/Preferences", () -> {
			File plist = new File("/Library/Preferences/loginwindow.plist");
			new MacChmod().install(Support.proxy("USER_INSTALL_DIR", tmp.getPath()));
			assertFalse(new File(tmp, "loginwindow.plist").exists());
			// Polled because the mode may be set after install returns; a missing file counts as
			// not yet.
			assertTrue(Support.await(() -> {
				try {
					return PosixFilePermissions.toString(Files.getPosixFilePermissions(plist.toPath())).equals("rw-r--r--");
				} catch (Exception e) {
					return false;
				}
			}));
		});
	}

	@Test
	void aliasOnTheDesktopPointsIntoTheInstallFolder() throws Exception
	{
		// Built from user.name in the macOS home layout; inSystemFolder creates it on other
		// systems.
		String strDesktop = "/Users/" + System.getProperty("user.name") + "/Desktop";
		Support.inSystemFolder(strDesktop, () -> {
			new MacFixAlias().install(Support.proxy("USER_INSTALL_DIR", tmp.getPath()));
			File link = new File(strDesktop, "BGAN LaunchPad");
			// Awaited since the link may appear after install returns; the target is compared as
			// stored text, not resolved.
			assertTrue(Support.await(() -> Files.isSymbolicLink(link.toPath())));
			assertEquals(tmp + "/BGAN LaunchPad", Files.readSymbolicLink(link.toPath()).toString());
		});
	}

	@Test
	void jvmVersionKeyAndValueDroppedFromInfoPlist() throws Exception
	{
		// The JVMVersion key and its string value sit on two lines that the action removes,
		// leaving the MainClass pair and the rest unchanged.
		File plist = Support.write(new File(tmp, "Inmarsat/Launchpad/BGAN LaunchPad.app/Contents/Info.plist"),
				"<dict>\n\t<key>JVMVersion</key>\n\t<string>1.4+</string>\n\t<key>MainClass</key>\n\t<string>Main</string>\n</dict>\n");
		new RemoveJVMEntry().install(Support.proxy("PROGRAMS_DIR", tmp.getPath()));
		assertEquals("<dict>\n\t<key>MainClass</key>\n\t<string>Main</string>\n</dict>\n", Support.read(plist));
		// Only Info.plist is left in Contents, so nothing used on the way is left behind.
		assertEquals(1, plist.getParentFile().list().length);

		// the plist can't be moved aside, here as a folder holds the name: it is left as it was
		Support.write(new File(plist.getParentFile(), "test.plist/a.txt"), "a");
		new RemoveJVMEntry().install(Support.proxy("PROGRAMS_DIR", tmp.getPath()));
		assertEquals("<dict>\n\t<key>MainClass</key>\n\t<string>Main</string>\n</dict>\n", Support.read(plist));
	}

	@Test
	void absentInfoPlistIsLeftAbsent() throws Exception
	{
		new RemoveJVMEntry().install(Support.proxy("PROGRAMS_DIR", tmp.getPath()));
		// With no plist, no part of its folder tree is created.
		assertFalse(new File(tmp, "Inmarsat").exists());
	}

	private int binaryReplace(String strArch) throws Exception
	{
		// Different contents, "intel" at the source and "ppc" in the app, so the test can tell
		// whether the copy happened.
		Support.write(new File(tmp, "MacOS/BGAN LaunchPad"), "intel");
		Support.write(new File(tmp, "BGAN LaunchPad.app/Contents/MacOS/BGAN LaunchPad"), "ppc");
		// The uname script echoes the given architecture, which is what the action's platform
		// check sees.
		return runner("IMACBinaryReplace", "uname", "echo " + strArch);
	}

	/** Runs the action in the runner, as the installer does, with the program strName on PATH running strScript. */
	private int runner(String strClass, String strName, String strScript) throws Exception
	{
		// bin is put first on PATH, so its script shadows the system program of that name.
		File bin = new File(tmp, "bin");
		Support.write(new File(bin, strName), "#!/bin/sh\n" + strScript + "\n").setExecutable(true);
		// Installer variables reach the runner as name=value lines in vars.txt.
		File vars = Support.write(new File(tmp, "vars.txt"), "USER_INSTALL_DIR=" + tmp + "\n");
		// The test's own JVM and class path, so InstallerRunner and the actions resolve as they do
		// in the test.
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "InstallerRunner", vars.getPath(), strClass);
		builder.environment().put("PATH", bin + ":" + System.getenv("PATH"));
		// Output and errors go to out.txt; waitFor blocks until the child JVM exits and returns
		// its exit status.
		return builder.redirectOutput(new File(tmp, "out.txt")).redirectErrorStream(true).start().waitFor();
	}

	@Test
	void intelBinariesCopiedIntoTheAppOnI386AndX86_64() throws Exception
	{
		assertEquals(0, binaryReplace("i386"));
		assertEquals("intel", Support.read(new File(tmp, "BGAN LaunchPad.app/Contents/MacOS/BGAN LaunchPad")));
		// temp.txt holds the uname output, the "before return..value is :" text, the output again
		// and the platform tag; startsWith allows more text after it.
		assertTrue(Support.read(new File(tmp, "temp.txt")).startsWith("i386before return..value is :i386IMAC"));
		// binaryReplace rewrites both files before each run, so the second check does not see the
		// first run's copy.
		assertEquals(0, binaryReplace("x86_64"));
		assertEquals("intel", Support.read(new File(tmp, "BGAN LaunchPad.app/Contents/MacOS/BGAN LaunchPad")));
	}

	@Test
	void onPowerPcOnlyTheLogIsWritten() throws Exception
	{
		assertEquals(0, binaryReplace("Power Macintosh"));
		assertEquals("ppc", Support.read(new File(tmp, "BGAN LaunchPad.app/Contents/MacOS/BGAN LaunchPad")));
		// On this architecture the log is exact, ends in the MAC tag, and the app keeps its ppc
		// binary.
		assertEquals("Power Macintoshbefore return..value is :Power MacintoshMAC", Support.read(new File(tmp, "temp.txt")));
	}

	@Test
	void comZipRemovedAndInstallFolderAndReadmeOpened() throws Exception
	{
		// stubs.log is in the working folder and outlives tests; deleting it keeps only this
		// test's lines.
		new File("stubs.log").delete();
		File zip = Support.write(new File(tmp, "com.zip"), "zip");
		new DeleteComZip().install(Support.proxy("USER_INSTALL_DIR", tmp.getPath()));
		assertFalse(zip.exists());
		// The log is read once it mentions Readme.txt, and shows two opens in order: the install
		// folder, then the readme.
		assertEquals("open " + tmp + "\nopen " + tmp + "/Readme.txt\n", Support.stubsLog("Readme.txt"));
	}

	@Test
	void inmarsatFoldersRemoved() throws Exception
	{
		Support.write(new File(tmp, "Inmarsat/Launchpad/a.txt"), "a");
		// The vendor folder is removed from MACX_USER_APPLICATIONS with everything nested in it.
		new DeleteInmarsatFolder().install(Support.proxy("MACX_USER_APPLICATIONS", tmp.getPath()));
		assertFalse(new File(tmp, "Inmarsat").exists());

		Support.inSystemFolder("/Library/Startupitems/inmarsat", () -> {
			Support.write(new File("/Library/Startupitems/inmarsat/sub/a.txt"), "a");
			// a sudo that takes a second: the chmod is over before the folder goes
			assertEquals(0, runner("DeleteMacInmarsat", "sudo", "sleep 1\necho \"$*\" > " + tmp + "/sudo.txt"));
			// sudo was called once, with chmod 777 on the folder; the folder is gone only after
			// that call's one-second sleep, so the action waits for it.
			assertEquals("chmod 777 /Library/Startupitems/inmarsat\n", Support.read(new File(tmp, "sudo.txt")));
			assertFalse(new File("/Library/Startupitems/inmarsat").exists());
		});
	}

	@Test
	void restartAskedAndOsascriptRunOnlyOnYes() throws Exception
	{
		new File("stubs.log").delete();
		// Answering No shows only the question and runs no command.
		List<String> messages = Support.answer(() -> new MacRestartAction().install(Support.proxy()), "No");
		assertEquals(List.of("Do you want to restart ?"), messages);
		Support.answer(() -> new MacRestartAction().uninstall(new UninstallerProxy()), "Yes");
		// stubs.log was cleared and holds exactly one command, so only the Yes run started
		// osascript; the three-line script reaches it as one -e argument.
		assertEquals("osascript -e tell application \"System Events\"\nRestart\nend tell\n", Support.stubsLog("Restart"));
	}

	@Test
	void userFolderWrittenToApplications() throws Exception
	{
		// no /Applications here: the file can't be made, and the steps go on
		new TestUsrDirctory().install(Support.proxy());
		// Uninstall also goes on when its file can't be written.
		new TestUsrDirctory().uninstall(new UninstallerProxy());
		Support.inSystemFolder("/Applications", () -> {
			TestUsrDirctory action = new TestUsrDirctory();
			action.install(Support.proxy());
			// install writes the working folder to temp.txt, uninstall writes tempu.txt, which may
			// hold more after the prefix.
			assertEquals("IP user dir is : " + System.getProperty("user.dir"), Support.read(new File("/Applications/temp.txt")));
			action.uninstall(new UninstallerProxy());
			assertTrue(Support.read(new File("/Applications/tempu.txt")).startsWith("UIP user dir is : " + System.getProperty("user.dir")));
		});
	}
}

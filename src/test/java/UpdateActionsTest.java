/*
 * Runs the update actions against a temp install folder seeded with MMIVersions.xml and
 * RollbackStatus.properties, then reads the results back through UpdateResourceManager and
 * Properties. SysConfig.conf stores its keys and values encoded, so the checks look keys up
 * through digest and read values through decrypt. StartLaunchPad is checked through the dialog it
 * opens and the osascript command recorded in stubs.log.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mmi.update.bo.InstallInfo;
import com.mmi.update.bo.MMIVersionInfo;
import com.mmi.update.resource.UpdateResourceManager;

import java.io.File;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** LaunchPad's settings: UpdateMMIVersion, UpdateConfigInfo, UpdatePatchVersion; and StartLaunchPad. */
class UpdateActionsTest
{
	@TempDir
	File tmp;

	/**
	 * All four tags are present but only CurrentInfo has attributes; the empty ones read back with
	 * an empty path and false flags.
	 */
	private static final String INFOS = "<CurrentInfo installPath='' installed='false' downloaded='false'/><NextInfo/><PreviousInfo/><OldPreviousInfo/>";

	private File versions(String strComponents) throws Exception
	{
		// Seeded true so a test can see whether the action sets it to false.
		Support.write(new File(tmp, "com/mmi/update/resource/config/RollbackStatus.properties"), "LPROLLBACKSTATUS=true\n");
		return Support.write(new File(tmp, "com/mmi/update/resource/config/MMIVersions.xml"), "<MMIVersions>" + strComponents + "</MMIVersions>");
	}

	private void patch(String strVersion) throws Exception
	{
		// IS_BASE_INSTALLER false marks a patch run, and MMI_VERSION is the patch version written
		// into the file.
		new UpdateMMIVersion().install(Support.proxy("PROGRAMS_DIR", tmp.getPath(), "USER_INSTALL_DIR", tmp.getPath(),
				"IS_BASE_INSTALLER", "false", "MMI_VERSION", strVersion, "PRODUCT_NAME", "BGAN LaunchPad"));
	}

	@Test
	void patchInstallTagsTheLaunchPadEntryAndClearsRollback() throws Exception
	{
		// Two components; only the one named LaunchPad is rewritten, the other must come back
		// unchanged.
		File xml = versions("<Component name='LaunchPad' parent='BGAN'>" + INFOS + "</Component><Component name='Firmware' parent='BGAN'>" + INFOS + "</Component>");
		patch("3.1.1");

		List list = new UpdateResourceManager().ReadMMIVersionInfoXML(xml.getPath());
		assertEquals(2, list.size());
		MMIVersionInfo launchPad = (MMIVersionInfo)list.get(0);
		InstallInfo current = launchPad.getCurrentInfo();
		assertEquals("3.1.1", current.getobjPatchInfo().getVersionNumber());
		// Field 0 is "Patch-" followed by the version, field 1 copies the component's parent, and
		// field 14 takes PRODUCT_NAME.
		assertEquals("Patch-3.1.1", current.getobjPatchInfo().getFields()[0]);
		assertEquals("BGAN", current.getobjPatchInfo().getFields()[1]);
		assertEquals("BGAN LaunchPad", current.getobjPatchInfo().getFields()[14]);
		// Each slot gets its own sub-folder of com/software/LaunchPad as its install path.
		assertEquals("com/software/LaunchPad/current", current.getInstallPath());
		assertEquals("com/software/LaunchPad/oldprevious", launchPad.getOldPreviousInfo().getInstallPath());
		// The current slot is marked installed and the previous one downloaded.
		assertTrue(current.isInstalled() && launchPad.getPreviousInfo().isDownloaded());
		MMIVersionInfo firmware = (MMIVersionInfo)list.get(1);
		// The other component keeps its empty path and still has no patch.
		assertEquals("", firmware.getCurrentInfo().getInstallPath());
		assertNull(firmware.getCurrentInfo().getobjPatchInfo());
		assertEquals("false", Support.properties(new File(tmp, "com/mmi/update/resource/config/RollbackStatus.properties")).getProperty("LPROLLBACKSTATUS"));
	}

	@Test
	void duplicateLaunchPadEntryWhoseNextPatchIsThisVersionIsDropped() throws Exception
	{
		// LaunchPad's current patch is 3.0.9, while the entry named "LaunchPad 3" has 3.1.1, the
		// version being installed, as its next patch; that entry is dropped, leaving one.
		String strPatch = "<Patch name='Patch-3.0.9' parent='x' versionNumber='3.0.9'/>";
		File xml = versions("<Component name='LaunchPad' parent='BGAN'><CurrentInfo>" + strPatch + "</CurrentInfo></Component>"
				+ "<Component name='LaunchPad 3' parent='BGAN'><NextInfo><Patch versionNumber='3.1.1'/></NextInfo></Component>");
		patch("3.1.1");

		List list = new UpdateResourceManager().ReadMMIVersionInfoXML(xml.getPath());
		assertEquals(1, list.size());
		MMIVersionInfo launchPad = (MMIVersionInfo)list.get(0);
		assertEquals("LaunchPad", launchPad.getComponentName());
		assertEquals("3.1.1", launchPad.getCurrentInfo().getobjPatchInfo().getVersionNumber());
		assertEquals("Patch-3.1.1", launchPad.getCurrentInfo().getobjPatchInfo().getFields()[0]);
		assertEquals("BGAN", launchPad.getCurrentInfo().getobjPatchInfo().getFields()[1]);
	}

	@Test
	void versionsWithoutLaunchPadEntryAreLeftAsTheyWere() throws Exception
	{
		File xml = versions("<Component name='Firmware' parent='BGAN'>" + INFOS + "</Component>");
		String strBefore = Support.read(xml);
		patch("3.1.1");

		// Compared byte for byte: with no LaunchPad entry the file is not even rewritten, which
		// the writer's indenting would have changed.
		assertEquals(strBefore, Support.read(xml));
		assertEquals("true", Support.properties(new File(tmp, "com/mmi/update/resource/config/RollbackStatus.properties")).getProperty("LPROLLBACKSTATUS"));
	}

	@Test
	void configInfoAndPatchVersionGoIntoSysConfigEncrypted() throws Exception
	{
		// An unrelated key must survive the update.
		File conf = Support.write(new File(tmp, "com/mmi/configfiles/SysConfig.conf"), "Other=1\n");
		new UpdateConfigInfo().install(Support.proxy("USER_INSTALL_DIR", tmp.getPath(), "SOFTWARE_VERSION", "Corporate Edition",
				"SYSTEM_TRAY_STATUS", "true", "MMI_VERSION", "3.1.0", "INSTALLER_LOCALE", "en"));

		Properties properties = Support.properties(conf);
		// Five entries: Other plus the four written by the action; the written keys are stored
		// under their digests, not their names.
		assertEquals(5, properties.size());
		assertEquals("1", properties.getProperty("Other"));
		// Of "Corporate Edition" only the first word is stored.
		assertEquals("Corporate", decrypt(properties.getProperty(digest("Edition"))));
		assertEquals("3.1.0", decrypt(properties.getProperty(digest("Version"))));
		assertEquals("en", decrypt(properties.getProperty(digest("LanguageOpted"))));
		assertEquals("true", decrypt(properties.getProperty(digest("SystemTrayStatus"))));

		// The patch action changes Version and leaves the other stored values as they were.
		new UpdatePatchVersion().install(Support.proxy("USER_INSTALL_DIR", tmp.getPath(), "MMI_VERSION", "3.1.1"));
		properties = Support.properties(conf);
		assertEquals("3.1.1", decrypt(properties.getProperty(digest("Version"))));
		assertEquals("Corporate", decrypt(properties.getProperty(digest("Edition"))));
	}

	@Test
	void startLaunchPadShowsTheScriptAndAsksOsascriptToActivateIt() throws Exception
	{
		new File("stubs.log").delete();
		List<String> messages = Support.answer(() -> new StartLaunchPad().install(Support.proxy()), "OK");

		assertEquals(1, messages.size());
		assertTrue(messages.get(0).startsWith("Script : tell application \"BGAN LaunchPad\""));
		// The script's three lines reach osascript as one -e argument.
		assertTrue(Support.stubsLog("end tell").contains("osascript -e tell application \"BGAN LaunchPad\"\nactivate\nend tell"));
	}

	/** The key as LaunchPad digests it: SHA-1 in Base64, made XML-safe. */
	private static String digest(String strKey) throws Exception
	{
		// getBytes uses the default charset, which does not matter for these ASCII key names.
		byte[] arrDigest = MessageDigest.getInstance("SHA-1").digest(strKey.getBytes());
		// SHA-1 gives 20 bytes, so the Base64 text is 27 characters plus one '=' pad, which
		// becomes a trailing '7'; '+' is kept as it is.
		return Base64.getEncoder().encodeToString(arrDigest).replace('/', '5').replace('=', '7');
	}

	/** Undoes Encrypt.encryptPass: base 62 groups to digits, digits to characters, padding dropped. */
	private static String decrypt(String strValue)
	{
		StringBuilder digits = new StringBuilder();
		// Skips the first character and takes groups of four; a value whose length is not one plus
		// a multiple of four makes substring throw.
		for (int i = 1; i < strValue.length(); i += 4) {
			long n = 0;
			// '$' pads short groups and is dropped before the group is read.
			for (char c : strValue.substring(i, i + 4).replace("$", "").toCharArray()) {
				// Base-62 digits: '0'-'9' are 0-9, 'A'-'Z' are 10-35 and 'a'-'z' are 36-61; for
				// example "00A1" gives 10*62+1 = 621.
				n = n * 62 + (c <= '9' ? c - '0' : c <= 'Z' ? c - 55 : c - 61);
			}
			// Each group becomes six decimal digits, 621 giving "000621".
			digits.append(String.format("%06d", n));
		}
		// Digits of the first half, read backwards, are tens and those of the second half, read
		// forwards, are units; each pair plus 31 is a character code. For "1234": 23+31 = 54 gives
		// '6', then 14+31 = 45 gives '-'.
		int half = digits.length() / 2;
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < half; i++) {
			text.append((char)((digits.charAt(half - 1 - i) - '0') * 10 + digits.charAt(half + i) - '0' + 31));
		}
		// Trailing padding spaces are stripped, then the first and last characters, which wrap the
		// value, are removed.
		String strText = text.toString().stripTrailing();
		return strText.substring(1, strText.length() - 1);
	}
}

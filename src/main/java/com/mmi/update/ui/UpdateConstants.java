package com.mmi.update.ui;

/**
 * Constants of the LaunchPad update module.
 */
public class UpdateConstants
{
	/**
	 * The platform separator, e.g. "/" on Linux, giving
	 * com/mmi/update/resource/config/RollbackStatus.properties below.
	 */
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	/**
	 * ROLBACKSTATUS The properties file, relative to the install folder, that holds LPROLLBACKSTATUS
	 */
	public static final String ROLBACKSTATUS = "com" + FILE_SEPARATOR + "mmi" + FILE_SEPARATOR + "update" + FILE_SEPARATOR + "resource" + FILE_SEPARATOR + "config" + FILE_SEPARATOR + "RollbackStatus.properties";
}

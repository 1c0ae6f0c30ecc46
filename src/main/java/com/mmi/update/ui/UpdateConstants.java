package com.mmi.update.ui;

/**
 * Constants of the LaunchPad update module.
 */
public class UpdateConstants
{
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	/**
	 * ROLBACKSTATUS The properties file, relative to the install folder, that holds LPROLLBACKSTATUS
	 */
	public static final String ROLBACKSTATUS = new StringBuffer("com").append(FILE_SEPARATOR).append("mmi")
			.append(FILE_SEPARATOR).append("update").append(FILE_SEPARATOR).append("resource")
			.append(FILE_SEPARATOR).append("config").append(FILE_SEPARATOR).append("RollbackStatus.properties").toString();
}

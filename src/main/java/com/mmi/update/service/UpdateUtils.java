package com.mmi.update.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

/**
 * File utilities of the LaunchPad update module.
 */
public class UpdateUtils
{
	/**
	 * Copies the bytes of the source file to the destination file
	 */
	public static void copy(File src, File dst) throws IOException
	{
		Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Puts every key of the user's property file strDest into the newly installed property file strSrc,
	 * the user's value winning, and writes strSrc back; keys that only strSrc has stay.
	 * @param strSrc The newly installed property file
	 * @param strDest The user's backed up property file
	 */
	public static void modifyPropertyFile(String strSrc, String strDest) throws Exception
	{
		Properties objSrcProp = new Properties();
		FileInputStream objSrcFile = new FileInputStream(strSrc);
		objSrcProp.load(objSrcFile);
		objSrcFile.close();
		Properties objDestProp = new Properties();
		FileInputStream objDestFile = new FileInputStream(strDest);
		objDestProp.load(objDestFile);
		objDestFile.close();
		objSrcProp.putAll(objDestProp);
		FileOutputStream objFileOStream = new FileOutputStream(new File(strSrc));
		objSrcProp.store(objFileOStream, null);
		objFileOStream.close();
		System.out.println("UpdateUtils.modifyPropertyFile() : " + strDest + " merged into " + strSrc);
	}
}

/*
 * Holds a patch's fifteen text fields in one array ordered as FIELD_NAMES; each accessor reads or
 * overwrites one fixed slot, such as 2 for versionNumber or 10 for requireReboot. Boolean setters
 * store the text "true" or "false".
 */
package com.mmi.update.bo;

/**
 * A patch of a component. Its fifteen fields are kept in the order of the constructor,
 * under the names in FIELD_NAMES.
 */
public class PatchInfo
{
	/**
	 * Each name's index must match the hard-coded slot its accessor uses.
	 */
	public static final String[] FIELD_NAMES = {"name", "parent", "versionNumber", "extra1", "extra2", "extra3",
			"releaseDesc", "extra4", "extra5", "prerequisiteVersion", "requireReboot", "extra6", "installed",
			"downloaded", "softwareName"};

	private String[] m_arrStrFields;

	public PatchInfo(String strName, String strParent, String strVersionNumber, String strExtra1,
			String strExtra2, String strExtra3, String strReleaseDesc, String strExtra4, String strExtra5,
			String strPrerequisiteVersion, String strRequireReboot, String strExtra6, String strInstalled,
			String strDownloaded, String strSoftwareName)
	{
		// Packs the arguments, already in FIELD_NAMES order, into a new array and delegates.
		this(new String[] {strName, strParent, strVersionNumber, strExtra1, strExtra2, strExtra3, strReleaseDesc,
				strExtra4, strExtra5, strPrerequisiteVersion, strRequireReboot, strExtra6, strInstalled,
				strDownloaded, strSoftwareName});
	}

	/**
	 * @param arrStrFields The fifteen fields, in the order of FIELD_NAMES
	 */
	public PatchInfo(String[] arrStrFields)
	{
		// Keeps the given array itself, so later setters change the caller's array; its length is
		// not checked, and a slot past the end throws ArrayIndexOutOfBoundsException when an
		// accessor reaches it.
		m_arrStrFields = arrStrFields;
	}

	public String[] getFields()
	{
		// Hands out the live array, so writes to it change this patch.
		return m_arrStrFields;
	}

	public String getVersionNumber()
	{
		return m_arrStrFields[2];
	}

	public void setName(String strName)
	{
		m_arrStrFields[0] = strName;
	}

	public void setParent(String strParent)
	{
		m_arrStrFields[1] = strParent;
	}

	public void setVersionNumber(String strVersionNumber)
	{
		m_arrStrFields[2] = strVersionNumber;
	}

	public void setReleaseDesc(String strReleaseDesc)
	{
		m_arrStrFields[6] = strReleaseDesc;
	}

	public void setPrerequisiteVersion(String strPrerequisiteVersion)
	{
		m_arrStrFields[9] = strPrerequisiteVersion;
	}

	public void setRequireReboot(boolean bRequireReboot)
	{
		m_arrStrFields[10] = String.valueOf(bRequireReboot);
	}

	public void setInstalled(boolean bInstalled)
	{
		m_arrStrFields[12] = String.valueOf(bInstalled);
	}

	public void setDownloaded(boolean bDownloaded)
	{
		m_arrStrFields[13] = String.valueOf(bDownloaded);
	}

	public void setSoftwareName(String strSoftwareName)
	{
		m_arrStrFields[14] = strSoftwareName;
	}
}

/*
 * Persists a list of MMIVersionInfo objects to and from an XML file through the JDK's DOM parser
 * and a plain Transformer. Reading walks every Component element and builds one InstallInfo per
 * tag of INSTALL_INFO_TAGS, passing the four to the MMIVersionInfo constructor by position.
 * Writing emits the same tags in the same order from the four getters, so the tag array is the
 * contract that keeps the two directions in step. Both methods catch every exception and print it,
 * so a caller only ever sees a shorter list or false.
 */
package com.mmi.update.resource;

import com.mmi.update.bo.InstallInfo;
import com.mmi.update.bo.MMIVersionInfo;
import com.mmi.update.bo.PatchInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads and writes MMIVersions.xml: one Component element per component, holding its four
 * install elements (CurrentInfo, NextInfo, PreviousInfo, OldPreviousInfo), each with an optional Patch element.
 */
public class UpdateResourceManager
{
	/**
	 * Position matters: index 0 is current, 1 next, 2 previous and 3 old previous, matching both
	 * the constructor arguments when reading and the getter array when writing.
	 */
	private static final String[] INSTALL_INFO_TAGS = {"CurrentInfo", "NextInfo", "PreviousInfo", "OldPreviousInfo"};

	/**
	 * @return the MMIVersionInfo objects of the file in document order; none if it can't be read
	 */
	public List ReadMMIVersionInfoXML(String strFilePath)
	{
		// Created before the try, so a failure on a later Component still returns the components
		// already added rather than nothing.
		List arlMMIVersionInfoList = new ArrayList();
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(strFilePath));
			// getElementsByTagName searches all descendants of the root, not only its direct
			// children, so nesting depth does not matter.
			NodeList components = document.getDocumentElement().getElementsByTagName("Component");
			for (int i = 0; i < components.getLength(); i++) {
				Element component = (Element)components.item(i);
				InstallInfo[] arrInstallInfo = new InstallInfo[INSTALL_INFO_TAGS.length];
				for (int j = 0; j < INSTALL_INFO_TAGS.length; j++) {
					arrInstallInfo[j] = readInstallInfo(component, INSTALL_INFO_TAGS[j]);
				}
				// getAttribute returns an empty string for a missing attribute, so name and parent
				// are never null here.
				arlMMIVersionInfoList.add(new MMIVersionInfo(component.getAttribute("name"), component.getAttribute("parent"),
						arrInstallInfo[0], arrInstallInfo[1], arrInstallInfo[2], arrInstallInfo[3]));
			}
		} catch (Exception e) {
			System.out.println("ERROR : Unable to read " + strFilePath + " : " + e);
		}
		return arlMMIVersionInfoList;
	}

	/**
	 * Always returns an InstallInfo, a default one when the tag is absent, so the constructor gets
	 * four values. Only the first element with the tag is read.
	 */
	private InstallInfo readInstallInfo(Element component, String strTag)
	{
		InstallInfo objInstallInfo = new InstallInfo();
		NodeList nodes = component.getElementsByTagName(strTag);
		if (nodes.getLength() == 0) {
			return objInstallInfo;
		}
		Element element = (Element)nodes.item(0);
		objInstallInfo.setInstallPath(element.getAttribute("installPath"));
		// Boolean.valueOf is true only for "true" in any case; a missing attribute ("") or text
		// such as "yes" gives false.
		objInstallInfo.setInstalled(Boolean.valueOf(element.getAttribute("installed")).booleanValue());
		objInstallInfo.setDownloaded(Boolean.valueOf(element.getAttribute("downloaded")).booleanValue());
		NodeList patches = element.getElementsByTagName("Patch");
		if (patches.getLength() > 0) {
			Element patch = (Element)patches.item(0);
			// PatchInfo.FIELD_NAMES fixes both the attribute names and their positions in the
			// fields array; an absent attribute becomes "".
			String[] arrStrFields = new String[PatchInfo.FIELD_NAMES.length];
			for (int k = 0; k < arrStrFields.length; k++) {
				arrStrFields[k] = patch.getAttribute(PatchInfo.FIELD_NAMES[k]);
			}
			objInstallInfo.setobjPatchInfo(new PatchInfo(arrStrFields));
		}
		return objInstallInfo;
	}

	/**
	 * Writes the MMIVersionInfo objects to the file in the format that ReadMMIVersionInfoXML reads
	 * @return false if the file could not be written
	 */
	public boolean WriteMMIVersionInfoXML(List arlMMIVersionInfoList, String strFilePath)
	{
		try {
			// A fresh document each time: the file is replaced as a whole, not merged with what it
			// held.
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement("MMIVersions");
			document.appendChild(root);
			for (int i = 0; i < arlMMIVersionInfoList.size(); i++) {
				MMIVersionInfo objMMIVersionInfo = (MMIVersionInfo)arlMMIVersionInfoList.get(i);
				Element component = document.createElement("Component");
				component.setAttribute("name", objMMIVersionInfo.getComponentName());
				component.setAttribute("parent", objMMIVersionInfo.getParent());
				InstallInfo[] arrInstallInfo = {objMMIVersionInfo.getCurrentInfo(), objMMIVersionInfo.getNextInfo(),
						objMMIVersionInfo.getPreviousInfo(), objMMIVersionInfo.getOldPreviousInfo()};
				for (int j = 0; j < INSTALL_INFO_TAGS.length; j++) {
					Element element = document.createElement(INSTALL_INFO_TAGS[j]);
					element.setAttribute("installPath", arrInstallInfo[j].getInstallPath());
					element.setAttribute("installed", String.valueOf(arrInstallInfo[j].isInstalled()));
					element.setAttribute("downloaded", String.valueOf(arrInstallInfo[j].isDownloaded()));
					PatchInfo objPatchInfo = arrInstallInfo[j].getobjPatchInfo();
					// No patch info writes no Patch element, which the reader turns back into an
					// InstallInfo without patch info, so absence survives a round trip.
					if (objPatchInfo != null) {
						Element patch = document.createElement("Patch");
						for (int k = 0; k < PatchInfo.FIELD_NAMES.length; k++) {
							// Name k is paired with field k, the same pairing the reader uses.
							patch.setAttribute(PatchInfo.FIELD_NAMES[k], objPatchInfo.getFields()[k]);
						}
						element.appendChild(patch);
					}
					component.appendChild(element);
				}
				root.appendChild(component);
			}
			// A Transformer made without a stylesheet copies the DOM as it is; indenting only adds
			// whitespace, which the reader ignores since it looks elements up by tag name.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// StreamResult on a File overwrites any existing file at that path.
			transformer.transform(new DOMSource(document), new StreamResult(new File(strFilePath)));
			return true;
		} catch (Exception e) {
			System.out.println("ERROR : Unable to write " + strFilePath + " : " + e);
			return false;
		}
	}
}

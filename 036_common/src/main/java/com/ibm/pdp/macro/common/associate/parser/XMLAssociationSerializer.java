package com.ibm.pdp.macro.common.associate.parser;

import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.associate.DesignCblmspAssociation;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;

/**
 * Builds the association XML in _buffer and then writes or deletes one file per location under the
 * plugin state location. serialize does not reset _buffer, so each call appends to whatever an
 * earlier call left.
 */
public class XMLAssociationSerializer {

	/**
	 * This constant allows to write XML file out.
	 */
	public final static String _XML_HEADER = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"; //$NON-NLS-1$

	/**
	 * The buffer to output during the serialization.
	 */
	protected StringBuffer _buffer = new StringBuffer();

	/**
	 * primitive method to serialize a String into XML. A null or empty value is
	 * not added. A carriage return is always added.
	 * @param attribute
	 * @param value
	 */
	protected void addAttribute(String attribute, String value) {
		// Null and empty values are dropped, so the attribute is missing rather than written as
		// "".
		if (value != null && value.length() > 0) {
			_buffer.append(attribute + "=" + "\"" + value + "\"" + cr()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Gets the carriage return, depending on the platform we are running on. For
	 * windows : "\r\n". For unix : "\n".
	 * @return
	 */
	protected String cr() {
		return System.getProperty("line.separator"); //$NON-NLS-1$
	}

	/**
	 * Primitive method to serialize an XML end tag.
	 * @param element end tag to be written into the stream.
	 */
	protected void endElement(String element) {
		_buffer.append("</" + element + ">"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * main method
	 * Writes the given associations into the association file of the location,
	 * or deletes this file when there is nothing to write.
	 * @param assoc
	 */
	public void serialize(List<IPTAssociation> assoc, String locationName) {
		IPath path = PdpMacroPlugin.getDefault().getStateLocation();
		// For locationName "main" this gives "<state location>/Associations_main.xml".
		String fileName = path.toString() + "/" //$NON-NLS-1$ 
				+ XMLAssociationConstants.DesignCblmspAssociations_FileName + locationName + ".xml"; //$NON-NLS-1$

		// Iterate on all Associations
		Iterator<IPTAssociation> allPA = assoc.iterator();
		// open the File
		if (allPA.hasNext()) {
			// The header and root start tag are written only for a non-empty list. The buffer
			// length checked below then chooses between writing and deleting.
			_buffer.append(_XML_HEADER);
			_buffer.append(cr());
			startElement(XMLAssociationConstants.DESIGN_CBLMSP_ASSOCIATIONS);
			_buffer.append(">"); //$NON-NLS-1$
		}
		while (allPA.hasNext()) {
			// Every element must be a DesignCblmspAssociation. Any other IPTAssociation throws
			// ClassCastException here.
			DesignCblmspAssociation pa = (DesignCblmspAssociation) allPA.next();
			startElement(XMLAssociationConstants.DESIGN_CBLMSP_ASSOCIATION);
			// Both paths are escaped so quotes and angle brackets in them cannot break the
			// attribute value.
			addAttribute(XMLAssociationConstants.DESIGN_PATH, toXMLString(pa.getElementPath().toString()));
			addAttribute(XMLAssociationConstants.CBLMSP_PATH, toXMLString(pa.getFile().getFullPath()
					.toString()));
			// Closes the open start tag. Each association is written as an empty element with its
			// own end tag, then a line break.
			_buffer.append(">"); //$NON-NLS-1$
			endElement(XMLAssociationConstants.DESIGN_CBLMSP_ASSOCIATION);
			_buffer.append(cr());
		}
		// close the File. If it doesn't contain Associations, then delete the
		// file
		if (_buffer.length() > 0) {
			endElement(XMLAssociationConstants.DESIGN_CBLMSP_ASSOCIATIONS);
			// create the new file in association directory
			try {
				FileOutputStream outputStream = new FileOutputStream(fileName);
				try {
					outputStream.write(_buffer.toString().getBytes("ISO-8859-1")); //$NON-NLS-1$
				} finally {
					outputStream.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// Failures are printed and then passed to Util.rethrow.
				Util.rethrow(e);
			} catch (IOException ioe) {
				ioe.printStackTrace();
				Util.rethrow(ioe);
			}
		}
		// no pa anymore : delete the existing file
		else {
			File f = new File(fileName);
			if (f.exists()) {
				f.delete();
			}

		}
	}

	/**
	 * Primitive method to serialize an XML start tag.
	 * @param element start tag to be written into the stream.
	 */
	protected void startElement(String element) {
		// Leaves the tag open. Callers add attributes and then append ">" themselves.
		_buffer.append("<" + element + cr()); //$NON-NLS-1$
	}

	/**
	 * Gets the String to put in XML file. This convert for example the character
	 * '<' in '&lt;'.
	 * @param inputString
	 *            input String to convert.
	 * @return the convert String.
	 */
	protected String toXMLString(String inputString) {
		// Null input gives "", which addAttribute then omits. For example, "a<b&c" becomes
		// "a&lt;b&amp;c".
		StringBuffer buffer = new StringBuffer();
		if (inputString != null) {
			int length = inputString.length();
			char c;
			// Parse the string
			for (int i = 0; i < length; i++) {
				c = inputString.charAt(i);
				if (c == '<') {
					buffer.append("&lt;"); //$NON-NLS-1$
				} else if (c == '>') {
					buffer.append("&gt;"); //$NON-NLS-1$
				} else if (c == '&') {
					buffer.append("&amp;"); //$NON-NLS-1$
				} else if (c == '"') {
					buffer.append("&quot;"); //$NON-NLS-1$
				} else if (c == '\'') {
					buffer.append("&apos;"); //$NON-NLS-1$
				} else {
					buffer.append(c);
				}
			}
		}
		return buffer.toString();
	}

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

}

/*
 * Builds, in memory, an XML document with a single pdp_path element that records a PDPPath's three
 * root folders as attributes, and returns it as a string. The writer is created on a byte buffer,
 * filled, flushed and closed, and the buffer is then decoded. A stream error is passed to
 * Util.rethrow.
 */
package com.ibm.pdp.pdppath.nature;

import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PDPPathSerializer implements IPdpPathTag {

	public static final String copyright = //
	"Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2010, 2017.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
			+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Serialize
	 * @param pdpPath
	 * @return xml content
	 */
	public String serialize(PDPPath pdpPath) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		XMLStreamWriter xmlWriter;
		try {
			xmlWriter = Util.IS_JAVA_SUN_XML_FRAMEWORK ? outputFactory.createXMLStreamWriter(baos, "UTF-8")
					: outputFactory.createXMLStreamWriter(baos);
			xmlWriter.writeStartDocument("UTF-8", "1.0"); //$NON-NLS-1$
			xmlWriter.writeStartElement("pdp_path"); //$NON-NLS-1$
			xmlWriter.writeAttribute("version", "1.1"); //$NON-NLS-1$ //$NON-NLS-2$
			// root folder
			xmlWriter.writeAttribute("rppRootPath", pdpPath.getRppRootPath()); //$NON-NLS-1$
			xmlWriter.writeAttribute("genRootPath", pdpPath.getGenRootPath()); //$NON-NLS-1$
			// The attribute is named pdpRootPath, but its value comes from getMetaRootPath.
			xmlWriter.writeAttribute("pdpRootPath", pdpPath.getMetaRootPath()); //$NON-NLS-1$
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			// Flushing before close ensures that every buffered event reaches baos before its
			// bytes are read for the returned string.
			xmlWriter.flush();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}

}

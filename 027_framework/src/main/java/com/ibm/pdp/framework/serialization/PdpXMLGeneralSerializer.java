package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class PdpXMLGeneralSerializer {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2023.   All rights reserved.\n"
					+
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Current version of the entire PDP file. */
	private static final String PDP_VERSION = "1.0";

	/**
	 * Builds the whole PDP document in memory. It writes a warning comment, then a PDP element
	 * holding Framework, Engine and the migration section, in that order.
	 */
	public ByteArrayOutputStream serialize(Controller controler) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();

		try {
			// ISO-8859-1 is the default. UTF-8 is used only when the rppPacWorkspaceCharset
			// property is set and the workspace default charset is UTF-8.
			String current_encoding = "ISO-8859-1";
			String wksCharset = System.getProperty("rppPacWorkspaceCharset");
			// workspace root, whose default charset decides the encoding
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// initialize the first writer. We need an encoding becuse we have to output getStartDocument().
			XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos, current_encoding);
			try {
			    // if an unusal workspace charset is used
				if (wksCharset != null && "UTF-8".equals(root.getDefaultCharset())) {
					current_encoding = "UTF-8";
					// create a new writer with UTF-8
					xmlWriter = outputFactory.createXMLStreamWriter(baos, current_encoding);
				}
				xmlWriter.writeStartDocument(current_encoding, "1.0");
			} catch (CoreException e) {
				// If the workspace charset cannot be read, the ISO-8859-1 writer is kept.
				xmlWriter.writeStartDocument("ISO-8859-1", "1.0");
			}
			// add the comment to prevent attempts to edit the file
			xmlWriter.writeComment("Pattern Driven Programming : Don't modify this file");
			xmlWriter.writeStartElement(PdpXMLConstants.PDP_TAG);
			// Write PDP part version
			xmlWriter.writeAttribute(PdpXMLConstants.VERSION_LABEL,
					PdpXMLConstants.currentVersion);

			// Manage Framework level parts
			xmlWriter.writeStartElement(PdpXMLConstants.FMWK_TAG);
			// Write Framework part version
			xmlWriter.writeAttribute(PdpXMLConstants.VERSION_LABEL,
					PdpXMLFrameworkSerializerV0.VERSION);
			IPdpXMLFmwkSerializer serializer = null;
			// currentPDPVersion is "0", so the throw is reached only if that constant changes.
			if (PdpXMLConstants.currentPDPVersion.equalsIgnoreCase("0")) {
				serializer = new PdpXMLFrameworkSerializerV0();
			} else {
				throw new RuntimeException(
						"Unable to find a serializer able to handle this version of PDP");
			}
			serializer.serialize(controler, xmlWriter);
			xmlWriter.writeEndElement();//Framework end

			// Manage Engine level parts
			xmlWriter.writeStartElement(PdpXMLConstants.ENGINE);
			xmlWriter.flush();
			IEngineFactory ief = PdpTool.getEngineFactory();
			ief.writeTextProcessor(controler.getTextProcessor(), xmlWriter);
			xmlWriter.writeEndElement();//Engine end

			// Manage Migration_Control level parts
			serializer = null;
			if (PdpXMLConstants.currentPDPVersion.equalsIgnoreCase("0")) {
				serializer = new PdpXMLMigrationWarningSerializerV0();
			} else {
				throw new RuntimeException(
						"Unable to find a serializer able to handle this version of PDP");
			}
			serializer.serialize(controler, xmlWriter);
			
			xmlWriter.writeEndElement(); // PDP end

			xmlWriter.flush();
			// Closing a StAX writer does not close baos, which is returned still holding the
			// document.
			xmlWriter.close();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		return baos;
	}
}

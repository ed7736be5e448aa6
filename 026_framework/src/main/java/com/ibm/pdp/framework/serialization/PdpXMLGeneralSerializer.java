/*
 * Builds the whole XML document for a Controller in memory and returns its bytes. The PDP root
 * holds a Framework section written by PdpXMLFrameworkSerializerV0 and an Engine section where the
 * engine factory writes the controller's text processor. After those comes whatever
 * PdpXMLMigrationWarningSerializerV0 adds for migration warnings. All three writers share one
 * XMLStreamWriter, so each must close exactly the elements it opens or the nesting breaks.
 */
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

/**
 * This class is used to write a controler to an XML stream
 */
public class PdpXMLGeneralSerializer
{
	/** The PDP version. */
	private static final String PDP_VERSION = "1.0"; //$NON-NLS-1$

	/** Copyright **/
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";



	/**
	 * Serializes a controler to XML
	 *
	 * @param controler the controler to be serialized
	 * @return the stream containing the XML
	 */
	public ByteArrayOutputStream serialize(Controller controler)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		try
		{
			// ISO-8859-1 is the default. UTF-8 is chosen only when the system property
			// rppPacWorkspaceCharset is set to any value and the workspace root's default charset
			// is UTF-8, so an unset property keeps ISO-8859-1 even in a UTF-8 workspace. A
			// CoreException while reading the charset leaves the default in place.
			String encoding = "ISO-8859-1";
			try
			{
				String wksCharset = System.getProperty("rppPacWorkspaceCharset");
				IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

				if (wksCharset != null && "UTF-8".equals(root.getDefaultCharset())) //$NON-NLS-1$
				{
					encoding = "UTF-8";
				}
			}
			catch (CoreException e)
			{
			}
			// The same encoding goes to the writer and to the XML declaration, so the bytes match
			// what a reader is told to decode.
			XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos, encoding);
			xmlWriter.writeStartDocument(encoding, "1.0");

			xmlWriter.writeComment("Pattern Driven Programming : Don't modify this file");
			xmlWriter.writeStartElement("PDP");
			xmlWriter.writeAttribute("version", "0");
			xmlWriter.writeStartElement("Framework");
			xmlWriter.writeAttribute("version", "0");

			IPdpXMLFmwkSerializer serializer = null;

			if (! "0".equalsIgnoreCase("0")) {
				throw new RuntimeException("Unable to find a serializer able to handle this version of PDP");
			}

			serializer = new PdpXMLFrameworkSerializerV0();

			serializer.serialize(controler, xmlWriter);
			// Closes Framework; the Engine element opened next is its sibling under PDP.
			xmlWriter.writeEndElement();

			xmlWriter.writeStartElement("Engine");
			xmlWriter.flush();

			// serialize the Turbo
			IEngineFactory ief = PdpTool.getEngineFactory();
			ief.writeTextProcessor(controler.getTextProcessor(), xmlWriter);
			xmlWriter.writeEndElement();

			serializer = null;

			if (! "0".equalsIgnoreCase("0")) {
				throw new RuntimeException("Unable to find a serializer able to handle this version of PDP");
			}

			serializer = new PdpXMLMigrationWarningSerializerV0();

			serializer.serialize(controler, xmlWriter);
			// Closes the PDP root, after the migration warning serializer has added its element
			// inside it.
			xmlWriter.writeEndElement();
			xmlWriter.flush();

			xmlWriter.close();
		}
		catch (XMLStreamException e)
		{
			Util.rethrow(e);
		}
		return baos;
	}
}

/*
 * Writes the references of a controller's generation link as one Refs element into an open XML
 * stream. The resource name goes in an attribute, followed by an optional generation_output child
 * for the output reference and then one subRef child per sub reference in iterator order. A
 * newline text node precedes each child, so each reference starts on its own line. The caller owns
 * the writer and the surrounding document.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * This class is used to write the references of a controler to an XML stream
 */
public class PdpXMLSubRefsSerializerV0 implements IPdpXMLFmwkSerializer
{
	/** The Constant copyright. */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/** The Constant VERSION. */
	public static final String VERSION = "1"; //$NON-NLS-1$


	/**
	 * @param controler
	 * @param xmlWriter
	 */
	@Override
	public void serialize(final Controller controler, final XMLStreamWriter xmlWriter)
	{
		try {
			xmlWriter.writeStartElement("Refs");
			xmlWriter.writeAttribute("version", "2");
			xmlWriter.writeAttribute("gen_output_resource_name", controler.getResourceName());
			IReference output = controler.getGenerationLink().getGenerationOutput();
			// With no generation output the element is left out, and Refs holds only subRef
			// children, or none when there are no sub references.
			if (output != null) {
				xmlWriter.writeCharacters("\n");
				xmlWriter.writeStartElement("generation_output");
				xmlWriter.writeAttribute("project", output.getProject());
				// The logical package mode flag is stored as Y or N rather than true or false.
				xmlWriter.writeAttribute("logical_package", output.isLogicalPackageMode() ? "Y" : "N");
				xmlWriter.writeAttribute("package", output.getPackage());
				xmlWriter.writeAttribute("name", output.getName());
				xmlWriter.writeAttribute("type", output.getType());
				xmlWriter.writeAttribute("timestamp", output.getStateId());
				xmlWriter.writeAttribute("relation", output.getRelationName());
				xmlWriter.writeEndElement();
			}

			Iterator<IReference> subRefIterator = controler.getGenerationLink().getSubReferences();

			while (subRefIterator.hasNext()) {
				xmlWriter.writeCharacters("\n");
				IReference subReference = subRefIterator.next();
				xmlWriter.writeStartElement("subRef");
				xmlWriter.writeAttribute("project", subReference.getProject());
				xmlWriter.writeAttribute("logical_package", subReference.isLogicalPackageMode() ? "Y" : "N");
				xmlWriter.writeAttribute("package", subReference.getPackage());
				// metaType is written only when non-null and non-empty, so references without one
				// carry no such attribute.
				if (subReference.getMetaType() != null && subReference.getMetaType().length() > 0) {
					xmlWriter.writeAttribute("metaType", subReference.getMetaType());
				}
				xmlWriter.writeAttribute("name", subReference.getName());
				xmlWriter.writeAttribute("type", subReference.getType());
				xmlWriter.writeAttribute("timestamp", subReference.getStateId());
				xmlWriter.writeAttribute("relation", subReference.getRelationName());
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
}

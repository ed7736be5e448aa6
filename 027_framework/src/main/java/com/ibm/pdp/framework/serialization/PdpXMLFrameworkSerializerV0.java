/*
 * Writes the body of the Framework section: a PatternName element with the Controller's pattern
 * name, followed by the references written by a sub-refs serializer chosen from the current
 * sub-ref version.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.util.Util;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** 
 *  Framework serializer for version 0 of the PDP file.
 */
public class PdpXMLFrameworkSerializerV0 implements IPdpXMLFmwkSerializer {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n"
					+
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Version number */
	public static final String VERSION = "0";

	public void serialize(Controller controler, XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement(PdpXMLConstants.PATTERN);
			xmlWriter.writeCharacters(controler.getPattern().getName());
			xmlWriter.writeEndElement();
			// Use the serializer of the current sub refs version

			IPdpXMLFmwkSerializer serializer = null;
			// With currentSubRefVersion at "2" the V2 serializer is used; "1" would select V0,
			// which the deserializer also reads for Refs version 0 or 1.
			if (PdpXMLConstants.currentSubRefVersion.equalsIgnoreCase("1")) {
				serializer = new PdpXMLSubRefsSerializerV0();

			} else if (PdpXMLConstants.currentSubRefVersion.equalsIgnoreCase("2")) {
				serializer = new PdpXMLSubRefsSerializerV2();
			} else {
				throw new RuntimeException(
						"Unable to find a serializer able to handle this version of PDP");
			}
			// The sub-serializer writes onto the same writer, directly after the PatternName
			// element.
			serializer.serialize(controler, xmlWriter);

		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
}

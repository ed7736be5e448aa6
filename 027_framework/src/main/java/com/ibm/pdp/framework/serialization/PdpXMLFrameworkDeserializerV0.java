/*
 * Reads the Framework section of a PDP file: PatternName text becomes the Controller's pattern
 * name, and each Refs element hands the same reader to a sub-refs deserializer chosen by its
 * version attribute, after any timestamp attribute has been stored on the generation link. Reading
 * stops normally at the Framework end tag; reaching the end of the stream first is reported as an
 * incomplete file.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.GenerationLink;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IGenerationLink;
import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** 
 *  Framework Deserializer for version 0 of PDP.
 */
public class PdpXMLFrameworkDeserializerV0 implements IPdpXMLFmwkDeserializer {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
					+
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Version number */
	public static final String VERSION = "0";

	/**
	 * Must be called just after the Framework start tag, because it returns on the first Framework
	 * end tag it meets.
	 */
	public void deserialize(Controller controler, InputStream is, XMLStreamReader xmlReader) {
		String localName = "";
		StringBuilder patternText = null;
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				if (eventType == XMLStreamConstants.START_ELEMENT) {
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase(PdpXMLConstants.PATTERN)) {
						// A fresh builder is made at each PatternName start; it is reset to null
						// at every end tag, so text after the element closes is not appended.
						patternText = new StringBuilder();
					}

					IPdpXMLFmwkDeserializer deserializer = null;
					if (localName.equalsIgnoreCase(PdpXMLConstants.REFS)) {
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(PdpXMLConstants.VERSION_LABEL)) {
								// versions 0 and 1 share the same deserializer
								if (value.equalsIgnoreCase("0") || value.equalsIgnoreCase("1")) {
									deserializer = new PdpXMLSubRefsDeserializerV0();
								} else if (value.equalsIgnoreCase("2")) {
									deserializer = new PdpXMLSubRefsDeserializerV2();
								} else {
									throw new RuntimeException(
											"Unable to find a deserializer able to handle this version of PDP : "
													+ value);
								}

							}
							if (name.equalsIgnoreCase(PdpXMLConstants.TIMESTAMP)) {
								IGenerationLink genLink = controler.getGenerationLink();
								// The timestamp is stored only when the link is the concrete
								// GenerationLink class; other IGenerationLink implementations do
								// not receive it.
								if (genLink instanceof GenerationLink) {
									GenerationLink link = (GenerationLink) genLink;
									long value2 = Long.parseLong(value);
									link.setGenerationTimeStamp(value2);
								}
							}
						}
						// Called after every attribute of Refs has been read, so the timestamp is
						// set whatever the attribute order; the sub-deserializer consumes events
						// from the same reader, and this loop resumes where it stops.
						deserializer.deserialize(controler, is, xmlReader);
					}
				} else if (eventType == XMLStreamConstants.END_ELEMENT) {
					String qname = xmlReader.getName().getLocalPart();
					patternText = null;
					if (qname.equalsIgnoreCase(PdpXMLConstants.FMWK_TAG)) {
						return;
					}
				} else if (eventType == XMLStreamConstants.COMMENT) {
				} else if (eventType == XMLStreamConstants.CHARACTERS) {
					String text = xmlReader.getText();
					if (localName.equalsIgnoreCase(PdpXMLConstants.SRC)) {
						// source name, not used
					} else if (localName.equalsIgnoreCase(PdpXMLConstants.PATTERN)) {
						//pattern name
						if (patternText != null) {
							patternText.append(text);
							// The name is set again after each appended chunk, so when the parser
							// splits the text the final chunk leaves the full name.
							controler.setPatternName(patternText.toString());
						}
					} else if (localName.equalsIgnoreCase(PdpXMLConstants.REFDESIGN)) {
						// refDesign
					}
				} else if (eventType == XMLStreamConstants.CDATA) {
					// drop
				} else if (eventType == XMLStreamConstants.END_DOCUMENT) {

				} else {
					if (Trace.traceOn) {
						Trace.errPrintln("Don't know what to do. Event Type = " + eventType);
					}
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		throw new RuntimeException(
				"Problem while loading pdp file. Information of Framework part not complete.");
	}
}

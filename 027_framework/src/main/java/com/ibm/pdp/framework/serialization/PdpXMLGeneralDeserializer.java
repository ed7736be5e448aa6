/*
 * Drives the reading of a whole PDP file: it opens a StAX reader on the stream and, at each
 * top-level section start tag, passes the same reader to the code for that section. Framework and
 * Migration_control are dispatched to versioned deserializers that store their data on the
 * Controller, while Engine is loaded by the engine factory into a new text processor, which is the
 * method's result. Reading stops at the PDP end tag or at the end of the stream, and the reader is
 * closed in every case.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.pattern.TransformGeneratedInfoManager;
import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class PdpXMLGeneralDeserializer {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n"
					+
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns null when the file has no Engine section; sections are recognised by their start tag
	 * names, so their order in the file does not matter here.
	 */
	public ITextProcessor deserialize(Controller controler, InputStream is) {
		ITextProcessor textProcessor = null;
		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		if (Util.IS_JAVA_SUN_XML_FRAMEWORK) {
			// Coalescing makes the parser deliver adjacent text as one CHARACTERS event; without
			// it, the section readers depend on appending split chunks.
			inputFactory.setProperty("javax.xml.stream.isCoalescing", Boolean.TRUE);
		}
		// no DTDs nor external entities in pdp files
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		XMLStreamReader xmlReader = null;
		try {
			xmlReader = inputFactory.createXMLStreamReader(is);
			String localName = "";
			IPdpXMLFmwkDeserializer deserializer = null;
			boolean finished = false;
			while (xmlReader.hasNext() && !finished) {
				int eventType = xmlReader.next();
				if (eventType == XMLStreamConstants.START_ELEMENT) {
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase(PdpXMLConstants.FMWK_TAG)) {
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(PdpXMLConstants.VERSION_LABEL)) {
								//Verify the version number of the serializer in the file
								if (value.equalsIgnoreCase("0")) {
									deserializer = new PdpXMLFrameworkDeserializerV0();
									// The framework deserializer returns on the Framework end tag,
									// so this loop continues with the next section.
									deserializer.deserialize(controler, is, xmlReader);
								} else {
									throw new RuntimeException(
											"Unable to find a deserializer able to handle this version of PDP : "
													+ value);
								}

							}
						}

					} else if (localName.equalsIgnoreCase(PdpXMLConstants.ENGINE)) {
						IEngineFactory ief = PdpTool.getEngineFactory();
						textProcessor = ief.newTextProcessor();
						// The factory reads the Engine content from the same reader, so this loop
						// resumes after whatever it consumed.
						ief.loadTextProcessor(textProcessor, xmlReader);

						IGeneratedInfo genInfo = textProcessor.getGeneratedInfo();
						genInfo = TransformGeneratedInfoManager.Transform(genInfo);
						// do not call initialize when no generated info is returned
						if (genInfo != null) {
							textProcessor.initialize(genInfo);
						}
					} else if (localName.equalsIgnoreCase(PdpXMLConstants.MIGRATION_CONTROL)) {
						// Manage Migration_Control level parts
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(PdpXMLConstants.VERSION_LABEL)) {
								//Verify the version number of the serializer in the file
								deserializer = null;
								if (value.equalsIgnoreCase("0")) {
									deserializer = new PDPXMLMigrationWarningDeserializerV0();
									// The warning deserializer stops at the Migration_control end
									// tag after storing the warnings on the Controller.
									deserializer.deserialize(controler, is, xmlReader);
								} else {

									throw new RuntimeException(
											"Unable to find a deserializer able to handle this version of PDP : "
													+ value);
								}
							}
						}

					}
				} else if (eventType == XMLStreamConstants.END_ELEMENT) {
					String qname = xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase(PdpXMLConstants.PDP_TAG)) {
						finished = true;

					}
				} else if (eventType == XMLStreamConstants.COMMENT) {
					xmlReader.getText();
				} else if (eventType == XMLStreamConstants.CHARACTERS) {
				} else if (eventType == XMLStreamConstants.CDATA) {
					// drop
					xmlReader.getText();
				} else if (eventType != XMLStreamConstants.END_DOCUMENT) {
					if (Trace.traceOn) {
						Trace.errPrintln("Don't know what to do. Event Type = " + eventType);
					}
				}
			}
		} catch (XMLStreamException f) {
			Util.rethrow(f);
		} finally {
			if (xmlReader != null) {
				try {
					// Closing an XMLStreamReader frees its resources but does not close the
					// underlying InputStream, which stays with the caller; failures while closing
					// are ignored.
					xmlReader.close();
				} catch (Exception g) {
					// nop
				}
			}
		}
		return textProcessor;
	}
}

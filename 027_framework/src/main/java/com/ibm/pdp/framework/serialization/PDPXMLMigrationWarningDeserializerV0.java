/*
 * Rebuilds the migration warnings of a PDP file from its Migration_control section and hands them
 * to the Controller. Each Warning start tag supplies, through its attributes, the positions and
 * pattern data for one MigrationWarningIndexes, which is collected at the matching end tag;
 * Gen_ctrl text is decoded and accumulated, and Date text sets the date and constants choice.
 * Nothing reaches the Controller until the Migration_control end tag, where a MigrationWarnings
 * object is built from the Gen_ctrl text, registered, filled, and the loop stops.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.engine.turbo.serialize.SerializationTool;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.util.Util;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Migration warning deserializer for version no 0
 */
public class PDPXMLMigrationWarningDeserializerV0 implements IPdpXMLFmwkDeserializer {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Version number */
	public static final String VERSION = "0";

	/**
	 * The reader must be positioned just after the Migration_control start tag; if the stream ends
	 * before its end tag, the Controller is left unchanged.
	 */
	public void deserialize(Controller controler, InputStream is, XMLStreamReader xmlReader) {
		String localName = "";
		StringBuilder gen_Control = new StringBuilder();
		int gen_start = -1;
		int gen_stop = -1;
		int gen_ctrl_start = -1;
		int gen_ctrl_stop = -1;
		String patternID = null;
		String hc = null;
		// The date choice stays 1 when the section has no parsable Date text.
		int date = 1;
		MigrationWarnings migWarnings = null;
		ArrayList<MigrationWarningIndexes> warnings = new ArrayList<MigrationWarningIndexes>();
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				if (eventType == XMLStreamConstants.START_ELEMENT) {
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase(PdpXMLConstants.WARNING)) {
						// Get the information for a warning : start and stop
						// position in gen_ctrl, gen_start and gen_stop position
						// in the entire generated code, error pattern id and
						// pattern hashcode.
						int nbOfAtt = xmlReader.getAttributeCount();
						// The position and pattern variables are not reset between Warning
						// elements, so an attribute missing on a later Warning keeps the value
						// read for an earlier one; before any Warning they are -1 and null.
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(PdpXMLConstants.GEN_CTRL_START)) {
								try {
									// A non-numeric value is ignored and the field keeps its prior
									// value, e.g. gen_ctrl_start="abc" on the first Warning leaves
									// -1.
									gen_ctrl_start = Integer.parseInt(value);
								} catch (NumberFormatException e) {
									// nop
								}
							}
							if (name.equalsIgnoreCase(PdpXMLConstants.GEN_CTRL_STOP)) {
								try {
									gen_ctrl_stop = Integer.parseInt(value);
								} catch (NumberFormatException e) {
									// nop
								}
							}
							if (name.equalsIgnoreCase(PdpXMLConstants.GEN_START)) {
								try {
									gen_start = Integer.parseInt(value);
								} catch (NumberFormatException e) {
									// nop
								}
							}
							if (name.equalsIgnoreCase(PdpXMLConstants.GEN_STOP)) {
								try {
									gen_stop = Integer.parseInt(value);
								} catch (NumberFormatException e) {
									// nop
								}
							}
							if (name.equalsIgnoreCase(PdpXMLConstants.ERROR_PATTERN_ID)) {
								patternID = value;
							}
							if (name.equalsIgnoreCase(PdpXMLConstants.PATTERN_HASH_CODE)) {
								hc = value;
							}
						}
					}
				} else if (eventType == XMLStreamConstants.END_ELEMENT) {
					String qname = xmlReader.getLocalName();
					localName = "";
					if (qname.equalsIgnoreCase(PdpXMLConstants.WARNING)) {
						// Warnings are buffered in a local list and only added to the
						// MigrationWarnings list once that object exists at the section end.
						warnings.add(new MigrationWarningIndexes(gen_start, gen_stop, gen_ctrl_start,
								gen_ctrl_stop, patternID, hc));
					} else if (qname.equalsIgnoreCase(PdpXMLConstants.MIGRATION_CONTROL)) {
						// The date choice is set and the warnings are added after registration, so
						// the object held by the Controller is the one that gets filled; break
						// leaves the reader just past the Migration_control end tag for the
						// caller.
						migWarnings = new MigrationWarnings(gen_Control.toString());
						controler.setMigrationWarnings(migWarnings);
						migWarnings.setDateAndConstantsChoice(date);
						migWarnings.getWarningsList().addAll(warnings);

						break;
					}
				} else if (eventType == XMLStreamConstants.COMMENT) {
				} else if (eventType == XMLStreamConstants.CHARACTERS) {
					// localName holds the last start tag and is cleared at each end tag, so text
					// after an end tag is not attributed to any element.
					if (localName.equalsIgnoreCase(PdpXMLConstants.DATE_CHOICE)) {
						String rawText = xmlReader.getText();
						String text = rawText;
						try {
							date = Integer.parseInt(text);
						} catch (NumberFormatException e) {
							// keep the previous value
						}
					} else if (localName.equalsIgnoreCase(PdpXMLConstants.GEN_CTRL)) {
						String rawText = xmlReader.getText();
						String text = SerializationTool.decode(rawText);

						gen_Control.append(text);
					}
				} else if (eventType == XMLStreamConstants.CDATA) {
					// drop
				} else if (eventType != XMLStreamConstants.END_DOCUMENT) {
					if (Trace.traceOn) {
						Trace.errPrintln("Don't know what to do. Event Type = " + eventType);
					}
				}

			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}

	}
}

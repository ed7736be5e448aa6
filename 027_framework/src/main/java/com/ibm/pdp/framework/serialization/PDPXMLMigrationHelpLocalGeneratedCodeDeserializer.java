/*
 * Pulls the text of the first Gen_ctrl element out of a PDP XML stream without building any
 * migration warning objects; each text chunk is decoded with SerializationTool before being
 * appended.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.engine.turbo.serialize.SerializationTool;
import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class PDPXMLMigrationHelpLocalGeneratedCodeDeserializer {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
					+
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns at the first Gen_ctrl end tag, so any later Gen_ctrl is ignored; an empty Gen_ctrl
	 * yields "" and a stream that ends without one yields null.
	 */
	public String deserializeLocalGeneratedCode(InputStream is, XMLStreamReader xmlReader) {
		String localName = "";
		StringBuilder gen_Control = null;
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				if (eventType == XMLStreamConstants.START_ELEMENT) {
					localName = xmlReader.getLocalName();
				} else if (eventType == XMLStreamConstants.END_ELEMENT) {
					String qname = xmlReader.getLocalName();
					if (!qname.equalsIgnoreCase(PdpXMLConstants.WARNING)) {
						if (qname.equalsIgnoreCase(PdpXMLConstants.GEN_CTRL)) {
							if (gen_Control == null) {
								gen_Control = new StringBuilder();
							}
							return gen_Control.toString();
						}
					}
				} else if (eventType == XMLStreamConstants.CHARACTERS) {
					// localName is not cleared at end tags, but the method returns on the Gen_ctrl
					// end tag, so only text inside that element is collected, even when the parser
					// splits it into several chunks.
					if (localName.equalsIgnoreCase(PdpXMLConstants.GEN_CTRL)) {
						if (gen_Control == null) {
							gen_Control = new StringBuilder();
						}
						String rawText = xmlReader.getText();
						String text = SerializationTool.decode(rawText);

						gen_Control.append(text);

					}
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);

		}
		return gen_Control == null ? null : gen_Control.toString();

	}

}

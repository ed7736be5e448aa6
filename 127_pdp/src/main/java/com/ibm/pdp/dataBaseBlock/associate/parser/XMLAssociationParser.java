/*
 * Reads an XML stream with a StAX pull reader and turns each element named
 * DesignGeneratedAssociation, matched case-insensitively, into an association object that takes
 * its element path and file from the DesignPath and GeneratedPath attributes. Results gather in a
 * set held by the instance, so later parse calls on the same parser add to what earlier calls
 * found.
 */
package com.ibm.pdp.dataBaseBlock.associate.parser;

import com.ibm.pdp.dataBaseBlock.associate.DesignGeneratedAssociation;
import com.ibm.pdp.util.Util;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.xml.sax.helpers.DefaultHandler;

public class XMLAssociationParser extends DefaultHandler {

	/**
	 * Whether two parsed associations collapse into one entry depends on
	 * DesignGeneratedAssociation's equals and hashCode.
	 */
	Set<DesignGeneratedAssociation> allAssociations = new HashSet<DesignGeneratedAssociation>();

	public Set<DesignGeneratedAssociation> parse(InputStream inputStream) {

		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// External entities are not resolved
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		XMLStreamReader xmlReader = null;
		try {
			xmlReader = inputFactory.createXMLStreamReader(inputStream);
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				if (eventType == XMLStreamReader.START_ELEMENT) {
					String localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("DesignGeneratedAssociation")) {
						DesignGeneratedAssociation pa = new DesignGeneratedAssociation();
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i=0;i<nbOfAtt;i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							// Any other attribute is ignored, and a missing one leaves its setter
							// uncalled.
							if (name.equalsIgnoreCase("DesignPath"))
								pa.setElementPath(value);
							else if (name.equalsIgnoreCase("GeneratedPath"))
								pa.setFile(value);
						}
						allAssociations.add(pa);
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
		// Returns the field itself, not a copy.
		return allAssociations;
	}
}

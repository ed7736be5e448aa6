package com.ibm.pdp.engine.turbo.serialize;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.util.Util;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

/**
 * TextProcessor general deserializer
 */
public class TextProcessorGeneralDeserializer {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$ 
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Deserializes an XML stream in the given TextProcessor
	 * @param processor the TextProcessor
	 * @param xmlReader the XML stream reader
	 */
	public void deserialize(ITextProcessor processor, XMLStreamReader xmlReader) {
		// Scans up to the closing Engine element and hands each TextProcessor element to the
		// deserializer for its version attribute. An unknown version raises an exception, and an
		// element without a version is skipped.
		int eventType;
		String localName = ""; //$NON-NLS-1$
		boolean finished = false;  // must become true when 'localName' == Engine
		
		ITextProcessorDeserializer deserializer = null;
		try {
			while(xmlReader.hasNext() && ! finished){
				eventType = xmlReader.next();
				if (eventType == XMLEvent.START_ELEMENT) {
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase(SerializationConstants.TEXT_PROCESSOR)) {
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(SerializationConstants.VERSION_LABEL)) {
								if (value.equalsIgnoreCase(TextProcessorDeserializerV0.VERSION)) {
									deserializer = new TextProcessorDeserializerV0();
									// The version deserializer advances the reader through the
									// closing TextProcessor element.
									deserializer.deserialize(processor, xmlReader);
								} else {
									throw new RuntimeException("Unable to find a deserializer able to handle this version of TextProcessor : " + value); 									
								}
							}
						}
					}
				} else if (eventType == XMLEvent.END_ELEMENT) {
					String qname = xmlReader.getName().getLocalPart();		   			
		    		// If we reach the end of the Engine block, then we know everything has been parsed
		    		// So we can stop here
		    		if (qname.equalsIgnoreCase(SerializationConstants.ENGINE)) {
		    			finished = true;
		    		}
				} else if (eventType == XMLEvent.END_DOCUMENT) {
					
				} else if (eventType == XMLEvent.COMMENT) {
					
				} else if (eventType == XMLEvent.CHARACTERS) {
					
				} else if (eventType == XMLEvent.CDATA) {
					
				} else {
					System.err.println("Don't know what to do. Event Type = " + eventType); //$NON-NLS-1$
				}
			}
		} catch (Exception e) {
			// Every exception, including the unknown-version one, goes through Util.rethrow.
			Util.rethrow(e);
		}
	}

}

package com.ibm.pdp.engine.turbo.serialize;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.util.Util;

import javax.xml.stream.XMLStreamWriter;

/**
 * General TextProcessor serializer. Will delegate serialization of a TextProcessor
 * object to serializers specialized depending on version management needs. 
 * At the moment only 1 version exists.
 */
public class TextProcessorGeneralSerializer {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$ 
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Output is a TextProcessor element carrying version "0", with its content written by
	 * TextProcessorSerializerV0, then the end tag and a flush. TextProcessorGeneralDeserializer
	 * dispatches on that version value.
	 */
	public void serialize(ITextProcessor processor, XMLStreamWriter xmlWriter) {
	
		try {
			xmlWriter.writeStartElement(SerializationConstants.TEXT_PROCESSOR);
			// Currently we only have one version.
			// Always put this info so that a new version will be able to correctly deserialize old files.
			xmlWriter.writeAttribute(SerializationConstants.VERSION_LABEL, TextProcessorDeserializerV0.VERSION);
			
			ITextProcessorSerializer serializer = null;
			// TO DO: delegate processing (serialization) to another serializer, depending on the version
			// For the moment, only one quite simple and small version exists.
			if (TextProcessorDeserializerV0.VERSION.equalsIgnoreCase(TextProcessorDeserializerV0.VERSION)) {
				serializer = new TextProcessorSerializerV0();
				serializer.serialize(processor, xmlWriter);
			} else {
				throw new RuntimeException("Unable to find a serializer able to handle this version of TextProcessor"); //$NON-NLS-1$									
			}

			// Closes the TextProcessor element opened above, so the V0 serializer must leave its
			// own elements balanced.
			xmlWriter.writeEndElement();

			xmlWriter.flush();
			
		} catch( Exception e ){
			Util.rethrow( e );
		}
	}	
}

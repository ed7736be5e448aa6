/*
 * Interface for deserializers that read a TextProcessor's saved state from a StAX XMLStreamReader
 * into an existing processor.
 */
package com.ibm.pdp.engine.turbo.serialize;

import com.ibm.pdp.engine.ITextProcessor;

import javax.xml.stream.XMLStreamReader;

/**
 * A TextProcessor deserializer
 */
public interface ITextProcessorDeserializer {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$ 
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * The general deserializer calls this right after the TextProcessor start element, and the
	 * version 0 implementation reads until that element ends.
	 */
	void deserialize(ITextProcessor processor, XMLStreamReader xmlReader);
}

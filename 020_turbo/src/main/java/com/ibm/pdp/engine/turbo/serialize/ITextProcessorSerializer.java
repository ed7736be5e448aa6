/*
 * Interface for serializers that write a TextProcessor's state to a StAX XMLStreamWriter.
 */
package com.ibm.pdp.engine.turbo.serialize;

import com.ibm.pdp.engine.ITextProcessor;

import javax.xml.stream.XMLStreamWriter;

/**
 * A TextProcessor serializer
 */
public interface ITextProcessorSerializer {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$ 
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * The general serializer writes the enclosing TextProcessor element and version attribute,
	 * then closes and flushes it, so implementations write only its content.
	 */
	void serialize(ITextProcessor processor, XMLStreamWriter xmlWriter);
}

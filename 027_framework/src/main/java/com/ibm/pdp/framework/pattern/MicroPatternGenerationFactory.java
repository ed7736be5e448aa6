/*
 * Keeps one static registry that maps each text processor to its generation properties. Register
 * replaces any earlier entry for the same processor, Unregister drops it, and
 * getGenerationProperties returns null for a processor that is not registered.
 * MicroPatternHandlerManager reads this registry when it hands out generation extensions.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.IMicroPatternGenerationProperties;
import com.ibm.pdp.engine.ITextProcessor;

import java.util.HashMap;

public class MicroPatternGenerationFactory {

	/**
	 * A plain unsynchronized HashMap whose keys match by the processors' equals and hashCode. An
	 * entry stays until Unregister is called for it.
	 */
	private static HashMap<ITextProcessor,IMicroPatternGenerationProperties> AllProperties = new HashMap<ITextProcessor,IMicroPatternGenerationProperties>();

    public static final String copyright = 
		"Licensed Materials - Property of Examplesoft\n" + 
		"5724-T07\n" + 
		"(C) Copyright Examplesoft Corp. 2011.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	public static void Register(ITextProcessor textProcessor, IMicroPatternGenerationProperties properties) {
		AllProperties.put(textProcessor, properties);
	}
	
	public static void Unregister(ITextProcessor textProcessor) {
		AllProperties.remove(textProcessor);
	}
	
	public static IMicroPatternGenerationProperties getGenerationProperties(ITextProcessor processor) {
		return AllProperties.get(processor);
	}

}

/*
 * Supplies the alphanumeric delimiter used in batch generation. The default is an apostrophe. For
 * an entity whose EMF classifier ID is 39, the entity is wrapped in a PacProgramWrapper, and the
 * delimiter is read from its generation parameter.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration;

/**
 * This class describe micropattern extension for batch generation
 * 
 *
 */
public class MicroPatternBatchGenerationExtension extends MicroPatternGeneration {
	
	/** The copyright. */
	static public final	String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" +
	"(C) Copyright IBM Corp. 2011, 2016.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	/** @see com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration#searchAlphanumericDelimiterFor(com.ibm.pdp.mdl.kernel.RadicalEntity) */
	@Override
	protected String searchAlphanumericDelimiterFor(RadicalEntity re) {		
		// The default is kept for every entity that fails the classifier check. The cast below
		// relies on that check passing.
		String result = "'";
		
		// classifier id of a PacProgram
		if (re.eClass().getClassifierID() == 39) {
    		PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
    		// The value returned by the generation parameter replaces the apostrophe default
    		// without any further check.
    		result = p.getGenerationParameter().getAlphanumericDelimiter();
    	}
		return result;
	}

}

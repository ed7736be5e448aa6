package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration;

/**
 * This class adds no members. Batch generation uses MicroPatternGeneration's behavior unchanged.
 */
public class MicroPatternBatchGenerationExtension extends MicroPatternGeneration {

	/** Copyright */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
  		"5724-T07\n" + //$NON-NLS-1$
  		"(C) Copyright Example Corp. 2011.   All rights reserved.\n" + //$NON-NLS-1$
  		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  
}

/*
 * Supplies the ADC identifier and hands local fragment generation to the inherited
 * generateLocalFragmentForADC_ADT, passing the micropattern and generation-info builder through
 * unchanged.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;

/**
 * Implementation of $ADC MicroPatternHandler.
 * 
 */
public class ADCMicroPatternHandler extends ADDialogMicroPatternHandler {
	
	 public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    "5725-H03\n" + //$NON-NLS-1$
	    "(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	     
	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		 return "ADC"; //$NON-NLS-1$
	}

	protected String handleLocalFragment(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {
		// The fixed literal DATCE is the only thing that distinguishes this call; the returned
		// string is used as is.
		return generateLocalFragmentForADC_ADT(microPattern, genInfoBuilder, "DATCE"); //$NON-NLS-1$

			}
}

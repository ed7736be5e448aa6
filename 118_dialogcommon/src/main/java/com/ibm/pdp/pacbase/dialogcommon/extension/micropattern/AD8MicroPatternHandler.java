/*
 * Supplies the AD8 identifier and hands local fragment generation to the inherited
 * generateLocalFragmentForAD8, passing the micropattern and generation-info builder through
 * unchanged.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;

/**
 * Implementation of $AD8 MicroPatternHandler.
 * 
 */
public class AD8MicroPatternHandler extends ADDialogMicroPatternHandler {

	 public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    "5725-H03\n" + //$NON-NLS-1$
	    "(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	     
	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		 return "AD8"; //$NON-NLS-1$
	}

	/**
	 * Whatever string the inherited generator returns, including an empty one, becomes this
	 * handler's fragment with no further processing.
	 */
	protected String handleLocalFragment(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {
		return generateLocalFragmentForAD8(microPattern, genInfoBuilder);
	}
}

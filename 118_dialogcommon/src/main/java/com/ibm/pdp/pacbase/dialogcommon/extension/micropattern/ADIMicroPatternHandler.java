package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;

/**
 * Microblock ADI.
 */
public class ADIMicroPatternHandler extends ADDialogMicroPatternHandler {
	/**
	* Copyright notice
	*/
	public static final String copyright = "Licensed Materials - Property of Exemplar" + '\n' +
			"5725-H03" + '\n' +
			"(C) Copyright Exemplar Corp. 2011, 2015.   All rights reserved." + '\n' +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp.";

	/**
	 * ADI is the identifier under which this handler is registered, and it differs from the other
	 * AD variants only by that id and by its local fragment.
	 */
	@Override
	public String getId() {
		return "ADI";
	}

	/**
	 * Hook to generate local and specific fragments.
	 * @param microPattern The current micro-pattern
	 * @param genInfoBuilder The generation info builder
	 * @return  the generated fragment
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// ADI has its own generator, rather than the date/time one shared by ADC and ADT.
		return generateLocalFragmentForADI(microPattern, genInfoBuilder);
	}
}

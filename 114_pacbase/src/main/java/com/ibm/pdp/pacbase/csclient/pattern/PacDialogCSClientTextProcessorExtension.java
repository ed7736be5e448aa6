/*
 * Supplies the micro-pattern handling for this dialog kind by overriding the common dialog
 * extension's factory method. Each call builds a fresh MicroPatternHandlerManager, gives it a
 * CobolMicroPatternParser and a CobolMicroPatternHeaderHelper, and returns it.
 */
package com.ibm.pdp.pacbase.csclient.pattern;

import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper;
import com.ibm.pdp.framework.pattern.MicroPatternHandlerManager;
import com.ibm.pdp.pacbase.dialogcommon.pattern.PacDialogCommonTextProcessorExtension;
import com.ibm.pdp.pacbase.extension.micropattern.CobolMicroPatternParser;

public class PacDialogCSClientTextProcessorExtension extends PacDialogCommonTextProcessorExtension {
	
	/** Copyright. */
	public static final String copyright =  "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
											"5724-T07\n" + //$NON-NLS-1$
											"(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
											"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	@Override	
	public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {
		// A new manager is built on each call rather than cached, and the string is the identifier
		// it is constructed with.
		MicroPatternHandlerManager microPatternManager = new MicroPatternHandlerManager("com.ibm.pdp.pacbase.csclient");
		// The parser and header helper are attached before returning, so the caller receives an
		// already configured manager.
		microPatternManager.setParser(new CobolMicroPatternParser());
		microPatternManager.setMicroPatternHeaderHelper(new CobolMicroPatternHeaderHelper());
		return microPatternManager;
	}
}

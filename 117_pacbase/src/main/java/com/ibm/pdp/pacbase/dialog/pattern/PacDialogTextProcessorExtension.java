/*
 * Builds the micro-pattern handler manager for dialog text processing by extending the common
 * dialog extension. Each call creates a new manager tagged with the dialog identifier and fitted
 * with a COBOL micro-pattern parser and header helper.
 */
package com.ibm.pdp.pacbase.dialog.pattern;

import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper;
import com.ibm.pdp.framework.pattern.MicroPatternHandlerManager;
import com.ibm.pdp.pacbase.dialogcommon.pattern.PacDialogCommonTextProcessorExtension;
import com.ibm.pdp.pacbase.extension.micropattern.CobolMicroPatternParser;

public class PacDialogTextProcessorExtension extends PacDialogCommonTextProcessorExtension {

	public static final String copyright =
	    "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
	    + "5724-T07\n" //$NON-NLS-1$
	    + "(C) Copyright Acme Software 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
	    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	public IMicroPatternHandlerManager getMicroPatternGenerationExtension()
	{
		// A fresh manager is made on every call, so separate callers never share one instance.
		MicroPatternHandlerManager microPatternManager = new MicroPatternHandlerManager("com.ibm.pdp.pacbase.dialog"); //$NON-NLS-1$
		// The parser and header helper are set before returning, so callers get a fully configured
		// manager.
		microPatternManager.setParser(new CobolMicroPatternParser());
		microPatternManager.setMicroPatternHeaderHelper(new CobolMicroPatternHeaderHelper());
		return microPatternManager;
	}
}

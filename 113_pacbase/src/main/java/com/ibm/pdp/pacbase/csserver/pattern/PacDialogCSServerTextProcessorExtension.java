/*
 * Builds the micro-pattern handling for this dialog extension: each call to
 * getMicroPatternGenerationExtension creates a new MicroPatternHandlerManager, gives it a COBOL
 * micro-pattern parser and a COBOL header helper, and returns it, keeping no state between calls.
 */
package com.ibm.pdp.pacbase.csserver.pattern;

import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper;
import com.ibm.pdp.framework.pattern.MicroPatternHandlerManager;
import com.ibm.pdp.pacbase.dialogcommon.pattern.PacDialogCommonTextProcessorExtension;
import com.ibm.pdp.pacbase.extension.micropattern.CobolMicroPatternParser;

public class PacDialogCSServerTextProcessorExtension extends PacDialogCommonTextProcessorExtension {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IMicroPatternHandlerManager getMicroPatternGenerationExtension() {
		// A new manager is built on every call and not stored, so changes a caller makes to the
		// returned object do not reach later callers.
		MicroPatternHandlerManager microPatternManager = new MicroPatternHandlerManager(
				"com.ibm.pdp.pacbase.csserver");

		CobolMicroPatternParser microPatternParser = new CobolMicroPatternParser();
		// The parser and header helper are both set before the return, so the manager is fully
		// configured when handed out.
		microPatternManager.setParser(microPatternParser);

		CobolMicroPatternHeaderHelper headerHelper = new CobolMicroPatternHeaderHelper();
		microPatternManager.setMicroPatternHeaderHelper(headerHelper);

		return microPatternManager;
	}

}

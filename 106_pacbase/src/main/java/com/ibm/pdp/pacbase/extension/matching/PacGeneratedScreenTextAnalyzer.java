package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Text analyzer for generated screens.
 */
public class PacGeneratedScreenTextAnalyzer extends
		PacGeneratedTextAnalyzer {

	public static final String copyright =
		"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
		"5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Software 2010.   " + //$NON-NLS-1$ 
		"All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$


	/**
	 * Method returning a handler for an occurrence of a startPacScreenFunction tag which may
	 * be preceded by a comment line.
	 * @param label	 	label of the start tag
	 * @param startTag	start Pdp tag including the startPacScreenFunction tag label given as 1st parameter 
	 * @return a PacFunctionHandler instance for startPacFunction occurrence
	 */
	@Override
	protected PacFunctionHandler getOccurrenceHandlerForStartPacFunctionWithComments(
			String label, IGeneratedTag startTag) {
		// Same hook as in the program analyzer, but a screen function tag preceded by a comment
		// gets the screen-specific handler. Label and start tag are passed through unchanged.
		return new StartPacScreenFunctionPrecededByCommentHandler(label,
				startTag);
	}

}

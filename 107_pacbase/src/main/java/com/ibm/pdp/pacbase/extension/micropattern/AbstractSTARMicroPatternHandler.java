/*
 * Produces the STAR micro-pattern's local code: getId reports "*", and handleLocal emits the
 * subclass's begin-of-comment marker, then any operand text, then a newline. The inherited
 * internalProcess puts this text at the micro-pattern location, wraps it in header and closing
 * lines only in user code, and skips handleLocal when the "_erase" attribute is "true".
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.extension.IMicroPattern;

/**
 * The super class of STAR Micro-Pattern.
 *
 */
public abstract class AbstractSTARMicroPatternHandler extends AbstractProcedureMicroPatternHandler {

	public static final String MPSTAR_IDENTIFIER = "*";                                                              //$NON-NLS-1$



	/**
	 * The copyright.
	 */
	public static final String copyright         = "Licensed Materials - Property of Northwind Ltd.\n" //$NON-NLS-1$
	                                               + "5724-T07\n" //$NON-NLS-1$
	                                               + "(C) Copyright Northwind Ltd. 2010.   All rights reserved.\n" //$NON-NLS-1$
	                                               + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$



	@Override
	public String getId() {
		return MPSTAR_IDENTIFIER;
	}


   /**
    * @return the original begin marker for the MPSTAR generation.
    */
	protected abstract String BeginOfComment();



	@Override
	protected void handleLocal(IMicroPattern microPattern, CobolFragmentContribution contribution) {
		// The OPERANDES attribute can be absent; then only the marker and the newline are written.
		String textInComment = microPattern.getAttribute("OPERANDES");
		contribution.addRawLine(BeginOfComment()); 
		if (textInComment != null) { 
			contribution.addRawLine(textInComment); 
		} 
		// Added unconditionally, so the comment text always ends with a line break.
		contribution.addRawLine(NEW_LINE);
	}
}

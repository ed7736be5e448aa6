package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderNodeTag;
import com.ibm.pdp.engine.IBuilderNodeText;
import com.ibm.pdp.engine.extension.IMicroPattern;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a super class for Procedure Division Micro-Patterns.
 * <p>
 * It merely provides services to check the presence of Procedure Division in the
 * location of generation of the current micro-pattern.
 *
 */

public abstract class AbstractProcedureMicroPatternHandler extends AbstractBaseLocalMicroPatternHandler {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" //$NON-NLS-1$
	                                       + "5724-T07\n" //$NON-NLS-1$
	                                       + "(C) Copyright Northwind Ltd. 2010.   All rights reserved.\n" //$NON-NLS-1$
	                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$

	/**
	 * Tests if the current location is supported by the MP.
	 * <p>
	 * The location is valid when one of the parent tags contains PROCEDURE.
	 *
	 * @param microPattern
	 *            the micro-pattern to check.
	 */
	protected void checkLocation(IMicroPattern microPattern) {
		// The walk goes from the text node's parent tag up to the root. Any tag name containing
		// "PROCEDURE" makes the location valid.
		String tag = "";
		IBuilderNodeText textNode = microPattern.currentTextNode();
		List<String> l = listOfTags(textNode.getParent());
		boolean locationIsValid = false;
		if (!l.isEmpty()) {
			for (int i = 0; i < l.size() && !locationIsValid; i++) {
				tag = l.get(i);
				locationIsValid = tag.contains("PROCEDURE");
			}
		}
		if (!locationIsValid) {
			// An invalid location is only logged. Generation is not stopped.
			logError("Invalid location for Micro-Pattern " + getId());
		}

	}

	/**
	 * Calculates the list of parent tag in order o help determine where in generated Cobol.
	 *
	 * @param tag the starting tag.
	 * @return a list of parent tag.
	 */
	protected List<String> listOfTags(IBuilderNodeTag tag) {
		// The starting tag must be non-null. The list includes it and runs from the nearest tag to
		// the root.
		List<String> l = new ArrayList<String>();
		do {
			l.add(tag.getName());
			tag = tag.getParent();
		} while (tag != null);
		return l;
	}
}

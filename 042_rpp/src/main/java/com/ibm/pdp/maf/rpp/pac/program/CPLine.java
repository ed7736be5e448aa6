/*
 * Read-only element for a line that invokes a Macro. It exposes the macro, the line's number and
 * comment, and the parameters passed to it.
 */
package com.ibm.pdp.maf.rpp.pac.program;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.macro.Macro;

import java.util.List;

public interface CPLine extends Element
{
	public static String copyright =
		"Licensed Materials - Property of Acme"                + "\n" +
		"5724-T07"                                             + "\n" +
		"(C) Copyright Acme Ltd. 2011.   All rights reserved." + "\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	Macro getMacro();

	int getLineNumber();

	String getComment();

	/**
	 * Each MacroParameters entry can return a data element, a data structure or a segment
	 * alongside its id and value.
	 */
	List<MacroParameters> getParameters();
}

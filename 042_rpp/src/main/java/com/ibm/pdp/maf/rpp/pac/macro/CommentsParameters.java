/*
 * Read-only element contract that exposes one comment line as a string. Apart from a constant, the
 * interface holds no state of its own.
 */
package com.ibm.pdp.maf.rpp.pac.macro;

import com.ibm.pdp.maf.rpp.kernel.Element;

public interface CommentsParameters extends Element
{
	/**
	 * Interface fields are implicitly static and final, so every implementer shares this constant
	 * string.
	 */
	public static String copyright = 
		"Licensed Materials - Property of Acme" +
		"\n" + "5724-T07" + "\n" +
		"(C) Copyright Acme Ltd. 2011.   All rights reserved." + "\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	String getCommentLine();
}

/*
 * Abstract base tying the Element wrapper machinery to the report CompositionCELine interface; it
 * declares nothing of its own beyond a constant.
 */
package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;

public abstract class CompositionCELine extends Element implements
		com.ibm.pdp.maf.rpp.pac.report.CompositionCELine {

	public static final String copyright =
		"Licensed Materials - Property of Samplesoft\n5724-T07\n" +
		"(C) Copyright Samplesoft Inc. 2011.   " +
		"All rights reserved.\nUS Government Users Restricted Rights " +
		"- Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with Samplesoft Inc.";


}

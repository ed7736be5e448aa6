/*
 * Empty implementation of the CELines interface on the kernel Element base, which AbstractCELines
 * extends with its line accessors.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;

public class CELines extends Element implements com.ibm.pdp.maf.rpp.pac.segment.CELines {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

}

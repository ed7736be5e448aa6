/*
 * Adds a GC line list to RadicalElement; every block-base interface inherits getGCLines from here,
 * while DRLine declares its own because it extends Element.
 */
package com.ibm.pdp.maf.rpp.pac.common;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;

import java.util.List;

public interface AbstractRadicalElement extends RadicalElement {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	List<GLine> getGCLines();
}

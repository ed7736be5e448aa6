/*
 * Adds a list of DHLine entries to the common block-base accessors; SocrateBlockBase uses the same
 * DHLine type.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

import java.util.List;

public interface HierarchicalBlockBase extends AbstractBlockBase {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	List<DHLine> getDHLines();
}

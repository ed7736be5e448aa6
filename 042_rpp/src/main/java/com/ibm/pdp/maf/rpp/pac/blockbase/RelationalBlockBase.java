/*
 * Adds the DRLine list to the common block-base accessors, forming the top of the chain that runs
 * from RelationalBlockBase to DRLine to DRKLine.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

import java.util.List;

public interface RelationalBlockBase extends AbstractBlockBase {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	List<DRLine> getDRLines();
}

/*
 * Shaped like HierarchicalBlockBase, with a DHLine list, but it does not extend it, so code that
 * expects one type cannot take the other.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

import java.util.List;

public interface SocrateBlockBase extends AbstractBlockBase {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	List<DHLine> getDHLines();
}

package com.ibm.pdp.maf.rpp.pac.segment;

import java.util.List;

/**
 * Segment RedefinesGroup Element interface.
 */
public interface RedefinesGroup extends CELine {
	
	/**
	 * RedefinesGroup extends CELine directly, not AbstractCELine, so it has no more controls or G
	 * lines. Its redefines are CE lines that may themselves nest.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Set of redefines
	 * 
	 * @return setOfRedefines - Set of redefines
	 */
	public List<CELine> getSetOfRedefines();

}

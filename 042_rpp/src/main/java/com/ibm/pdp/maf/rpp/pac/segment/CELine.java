/*
 * Marker Element subtype with no methods of its own, letting AbstractSegment, GroupComponent,
 * LVGroupComponent and RedefinesGroup keep mixed composition line kinds in one List<CELine>.
 */
package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * Segment CELine Element interface.
 */
public interface CELine extends Element {
	
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

}

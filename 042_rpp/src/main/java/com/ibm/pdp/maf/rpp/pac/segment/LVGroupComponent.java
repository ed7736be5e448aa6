package com.ibm.pdp.maf.rpp.pac.segment;

import java.util.List;

/**
 * Segment LVGroupComponent Element interface.
 */
public interface LVGroupComponent extends LogicalViewComponent {
	
	/**
	 * Unlike GroupComponent, this type exposes no label. Its composition group is a List<CELine>
	 * and may nest further CE lines, including other groups.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Name
	 * 
	 * @return name - Name
	 */
	public String getName();

	/**
	 * Composition group
	 * 
	 * @return compositionGroup - Composition group
	 */
	public List<CELine> getCompositionGroup();

}

package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment LVSegmentComponent Element interface.
 */
public interface LVSegmentComponent extends LogicalViewComponent {
	
	/**
	 * getSegment returns AbstractSegment, so the referenced segment may be any AbstractSegment,
	 * including a LogicalView.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Segment
	 * 
	 * @return segment - Segment
	 */
	public AbstractSegment getSegment();

}

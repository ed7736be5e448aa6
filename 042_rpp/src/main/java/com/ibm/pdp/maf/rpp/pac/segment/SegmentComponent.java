package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment SegmentComponent Element interface.
 */
public interface SegmentComponent extends Component {
	
	/**
	 * This is the component form of a segment reference. LVSegmentComponent plays the same role
	 * inside logical views and also returns AbstractSegment.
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

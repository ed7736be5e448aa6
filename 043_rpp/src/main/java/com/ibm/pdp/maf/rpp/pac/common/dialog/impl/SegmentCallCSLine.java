/*
 * Represents a line calling a segment, over a wrapped PacCSLineSegmentCall. It exposes two
 * references, the segment and the block base, each resolved through getRadicalElement and cached
 * in its own field. The two caches are independent, so reading one never fills the other.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.common.dialog.SegmentCallCSLine}.
 */
public class SegmentCallCSLine extends AbstractCSLine  implements com.ibm.pdp.maf.rpp.pac.common.dialog.SegmentCallCSLine {
	
	/** segment. */
	AbstractSegment abstractSegment = null;
	
	/** blockBase. */
	AbstractBlockBase abstractBlockbase = null;
	
	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public AbstractSegment getSegment() {
		// The result is cast to AbstractSegment, and this method overrides a supertype method. A
		// null model reference yields null, and the lookup is retried on the next call.
		if (abstractSegment == null && ((PacCSLineSegmentCall) getWrapperObject()).getSegment() != null) {
			abstractSegment = (AbstractSegment) getRadicalElement(((PacCSLineSegmentCall) getWrapperObject()).getSegment());
		}
		return abstractSegment;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public AbstractBlockBase getBlockBase() {
		// The result is cast to AbstractBlockBase and, like the segment, stays null while the
		// model has no block base.
		if (abstractBlockbase == null && ((PacCSLineSegmentCall) getWrapperObject()).getBlockBase() != null) {
			abstractBlockbase = (AbstractBlockBase) getRadicalElement(((PacCSLineSegmentCall) getWrapperObject()).getBlockBase());
		}
		return abstractBlockbase;
	}
}

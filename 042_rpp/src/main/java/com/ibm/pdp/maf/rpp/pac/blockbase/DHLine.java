/*
 * One DH line, held in the getDHLines lists of both HierarchicalBlockBase and SocrateBlockBase; it
 * points to a segment and its parent segment and carries relation, key and estimate fields plus GG
 * lines.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

import java.util.List;

public interface DHLine extends Element {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * The return type is HierarchicalBlockBase, so a SocrateBlockBase can be returned only by an
	 * object that also implements HierarchicalBlockBase.
	 */
	HierarchicalBlockBase getPCBorPSBCode();
	
	AbstractSegment getSegment();
	
	AbstractSegment getParentSegment();
	
	String getRelationCode();
	
	String getKeyIndicatorOrOption();
	
	int getEstimatedNumberOfLink();
	
	String getCommentsOrRelationShipOrKeyLength();
	
	List<GLine> getGGLines();
}

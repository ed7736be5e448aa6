/*
 * Read-only view of one DC line: a network record type, three segment links, a method name, an
 * occurrence count and a text field that holds an area name, a set name or a comment, plus its own
 * GG lines.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

import java.util.List;

public interface DCLine extends Element {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	NetworkRecordTypeValues getNetworkRecordType();
	
	String getDatabaseObjectName();
	
	AbstractSegment getSegment();
	
	AbstractSegment getChildSegment();
	
	AbstractSegment getFromSegment();
	
	String getMethodName();
	
	/**
	 * A primitive int has no null, so an absent count cannot be told apart from an actual value
	 * here.
	 */
	int getNumberOfOccurencesOfSets();
	
	String getAreaNameOrSetNameOrComment();
	
	List<GLine> getGGLines();
}

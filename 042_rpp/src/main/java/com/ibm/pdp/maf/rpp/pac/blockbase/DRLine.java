/*
 * One DR line of a RelationalBlockBase, described by enum codes, names and a referenced segment;
 * it is the middle level of a chain in which RelationalBlockBase holds DRLines and each DRLine
 * holds DRKLine entries next to its GG and GC lists.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

import java.util.List;

public interface DRLine extends Element {
	static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	SQLRecordTypeValues getSQLRecordType();
	
	String getExternalName();
	
	String getTableOrViewCode();
	
	KeyTypeValues getKeyType();
	
	GenerationTransactionTypeValues getGenerationTransactionType();
	
	List<DRKLine> getDRKLines();
	
	List<GLine> getGGLines();
	
	/**
	 * Declared here because DRLine extends Element, not AbstractRadicalElement, where block bases
	 * get getGCLines.
	 */
	List<GLine> getGCLines();
	
	AbstractSegment getReferencedTable();
}

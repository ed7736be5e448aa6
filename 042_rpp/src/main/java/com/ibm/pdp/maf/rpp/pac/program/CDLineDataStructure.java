/*
 * Read-only view of a CD line that refers to data structures. String accessors carry the source,
 * result and record-type codes. Integer accessors report levels. getDataStructureCalls returns the
 * calls attached to the line.
 */
package com.ibm.pdp.maf.rpp.pac.program;

import java.util.List;

public interface CDLineDataStructure extends CDLine
{
	public static String copyright =
		"Licensed Materials - Property of Acme"                      + "\n" +
		"5725-H03"                                                   + "\n" +
		"(C) Copyright Acme Ltd. 2011, 2013.   All rights reserved." + "\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	int getBreakLevel();

	/**
	 * Returns a list rather than a single call, so a line can carry several data structure calls
	 * or none.
	 */
	List<DataStructureCall> getDataStructureCalls();

	String getFileStatus();

	String getRecordTypeDataElementCode();

	String getResultDataStructureCode();

	String getSortKeys();

	String getSourceDataStructureCode();

	int getSyncLevel();

	int getTransactionBreakLevel();
}

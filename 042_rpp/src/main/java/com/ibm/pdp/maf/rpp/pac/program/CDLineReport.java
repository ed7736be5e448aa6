/*
 * Narrows the CD line contract to reports by adding one accessor that returns ReportCall entries,
 * each pairing a Report with a suffix string.
 */
package com.ibm.pdp.maf.rpp.pac.program;

import java.util.List;

public interface CDLineReport extends CDLine
{
	public static String copyright =
		"Licensed Materials - Property of Acme"                + "\n" +
		"5724-T07"                                             + "\n" +
		"(C) Copyright Acme Ltd. 2011.   All rights reserved." + "\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	List<ReportCall> getReportCalls();
}

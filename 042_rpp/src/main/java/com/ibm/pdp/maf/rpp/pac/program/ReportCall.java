/*
 * Read-only element pairing a Report with a suffix string. CDLineReport.getReportCalls returns a
 * list of these elements.
 */
package com.ibm.pdp.maf.rpp.pac.program;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.report.Report;

public interface ReportCall extends Element
{
	public static String copyright =
		"Licensed Materials - Property of Acme"                + "\n" +
		"5724-T07"                                             + "\n" +
		"(C) Copyright Acme Ltd. 2011.   All rights reserved." + "\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	String getSuffixInfProgram();

	Report getReport();
}

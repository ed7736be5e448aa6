/*
 * Wraps a PacReportCall: the suffix is read from the model on each call, and the called report is
 * resolved once into a Report element and cached.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.report.Report;
import com.ibm.pdp.mdl.pacbase.PacReportCall;

public class ReportCall extends Element implements com.ibm.pdp.maf.rpp.pac.program.ReportCall {

	public static final String copyright = 
    	"Licensed Materials - Property of Samplesoft\n5724-T07\n" +
    	"(C) Copyright Samplesoft Inc. 2011, 2012.   " +
    	"All rights reserved.\nUS Government Users Restricted Rights " +
    	"- Use, duplication or disclosure restricted by GSA ADP Schedule " +
    	"Contract with Samplesoft Inc.";


	Report report = null;


	/**
	 * {@inheritDoc}
	 */
	public String getSuffixInfProgram() {
		return ((PacReportCall)getWrapperObject()).getSuffixInProgram();
	}

	/**
	 * {@inheritDoc}
	 */
	public Report getReport() {
		// Stays null and retries on the next call while the model call names no report.
		if (report == null && ((PacReportCall)getWrapperObject()).getReport() != null) {	
			report = (Report) this.getRadicalElement(((PacReportCall)getWrapperObject()).getReport());
		}		
		return report;
	}

}

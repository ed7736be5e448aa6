/*
 * Adds the fields of a report CD line to the shared CDLine getters, reading a PacCDLineReport. Its
 * report calls are wrapped in ReportCall objects once and cached.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.program.ProgramPhysicalUnitTypeComplementValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;

import java.util.List;

/**
 * This class is used to obtain the implementation of a report CD line of a PAC program. It offers access to the information present in the
 * CD line and to its report calls
 */

public class CDLineReport extends CDLine implements com.ibm.pdp.maf.rpp.pac.program.CDLineReport {

	/**
	 * Cache for getReportCalls, in model order. It stays null until a call finds a non-empty list.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.program.ReportCall> reportCalls = null;

	final static public String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2011,2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	@Override
	public List<com.ibm.pdp.maf.rpp.pac.program.ReportCall> getReportCalls() {
		// With no report calls in the model, this returns null rather than an empty list and
		// checks again next time. Each entry is cast to Entity before it is wrapped.
		if (reportCalls == null && ((PacCDLineReport) getWrapperObject()).getReportCalls().size() > 0) {
			reportCalls = new MAFArrayList<>();
			for (Object object : ((PacCDLineReport) getWrapperObject()).getReportCalls()) {
				ReportCall rc = new ReportCall();
				rc.setWrapperObject((Entity) object);
				reportCalls._add(rc);
			}
		}
		return reportCalls;
	}

	@Override
	public String getPhysicalUnitType() {
		return ((PacCDLineReport) getWrapperObject()).getPhysicalUnitType();
	}

	@Override
	public ProgramPhysicalUnitTypeComplementValues getPhysicalUnitTypeComplement() {
		return ValuesService
				.getProgramPhysicalUnitTypeComplementValue(((PacCDLineReport) getWrapperObject()).getPhysicalUnitTypeComplement().getValue());
	}

	@Override
	public String getAccessKeyDataElementCode() {
		return ((PacCDLineReport) getWrapperObject()).getAccessKeyDataElementCode();
	}

}

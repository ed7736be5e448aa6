/*
 * Reports whether a screen, server, folder or communication monitor calls at least one of the
 * macro-structures named in the "macrostructures" parameter. preAnalyze reads that parameter once
 * into macroStructuresNames, so it has to run before any analyze call. Each per-type method then
 * passes the entity's CP lines to analyzeCPLines, which scans them for a matching macro name.
 */
package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.maf.rpp.pac.program.CPLine;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.List;

/**
 * This rule template looks for calls to the macro-structures listed in the
 * "macrostructures" parameter.
 */
public class MandatoryMSP extends AbstractDesignRuleTemplate {

	/**
	 * Filled by preAnalyze and read by analyzeCPLines for every resource.
	 */
	private String[] macroStructuresNames;

	public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor Inc. 2019.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc." ; //$NON-NLS-1$

	@Override
	public void preAnalyze(AnalysisHistory history) {
		super.preAnalyze(history);
		// Reloaded on every analysis pass, so a changed parameter value takes effect on the next
		// run.
		this.macroStructuresNames = getParameters();

	}

	public boolean analyzeResource(DesignEntityResource resource) {
		return analyzeSpecificType(resource);
	}

	protected boolean analyzeScreen(DesignEntityResource resource) {
		return analyzeCPLines(resource.getScreen().getCPLines());
	}

	protected boolean analyzeServer(DesignEntityResource resource) {
		return analyzeCPLines(resource.getServer().getCPLines());
	}

	protected boolean analyzeFolder(DesignEntityResource resource) {
		return analyzeCPLines(resource.getFolder().getCPLines());
	}

	protected boolean analyzeCommunicationMonitor(DesignEntityResource resource) {
		return analyzeCPLines(resource.getCommunicationMonitor().getCPLines());
	}

	private boolean analyzeCPLines(List<CPLine> cpLines) {
		for (CPLine cpLine : cpLines) {
			for (String macroStructureName : this.macroStructuresNames) {
				// Names are compared with exact, case-sensitive equals. For example, with names
				// {A, B} and lines calling C then B, the scan returns true at the second line.
				if (cpLine.getMacro().getName().equals(macroStructureName)) {
					return true;
				}
			}
		}
		// Also reached when there are no CP lines or the name array is empty.
		return false;
	}

	private String[] getParameters() {
		// The inherited getParameters(String) turns the raw parameter text into the array of
		// names.
		String param = getParameter("macrostructures").getValue(); //$NON-NLS-1$
		return getParameters(param);
	}

}

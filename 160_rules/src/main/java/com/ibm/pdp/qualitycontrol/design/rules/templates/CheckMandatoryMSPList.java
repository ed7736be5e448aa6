/*
 * Fails a program-like entity when its CP lines call one of the configured macro-structures but
 * none of the configured list macro-structures. preAnalyze reads and sorts both name lists once,
 * and it must run before analyzeResource. analyzeResource then dispatches by entity type to hooks
 * that each pass the entity's CP lines to analyzeCPLines. On failure, extraLabel names the
 * offending macro-structure and the expected list names.
 */
package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.maf.rpp.pac.program.CPLine;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CheckMandatoryMSPList extends AbstractDesignRuleTemplate {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2019, 2021.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	private List<String> macroStructuresNames;
	private List<String> macroStructuresListNames;
	
	@Override
	public void preAnalyze(AnalysisHistory analysisHistory) {
		super.preAnalyze(analysisHistory);
		// Arrays.asList gives a fixed-size view of the parameter array; sorting it in place is
		// allowed, but adding or removing elements would throw.
		macroStructuresNames = Arrays.asList(getParam("macrostructures")); //$NON-NLS-1$ 
		Collections.sort(macroStructuresNames); // for usage of Collections.binarySearch (needs it)
		macroStructuresListNames = Arrays.asList(getParam("macrostructureslist")); //$NON-NLS-1$
		Collections.sort(macroStructuresListNames); // for usage of Collections.binarySearch (needs it)
	}

	public boolean analyzeResource(DesignEntityResource resource) {
		return analyzeSpecificType(resource);
	}

	protected boolean analyzeScreen(DesignEntityResource resource) {
		return analyzeCPLines(resource.getScreen().getCPLines());
	}
	protected boolean analyzeProgram(DesignEntityResource resource) {
		return analyzeCPLines(resource.getProgram().getCPLines());
	}
	protected boolean analyzeServer(DesignEntityResource resource) {
		return analyzeCPLines(resource.getServer().getCPLines());
	}
	protected boolean analyzeDialog(DesignEntityResource resource) {
		return analyzeCPLines(resource.getDialog().getCPLines());
	}
	protected boolean analyzeDialogServer(DesignEntityResource resource) {
		return analyzeCPLines(resource.getDialogServer().getCPLines());
	}
	protected boolean analyzeDialogFolder(DesignEntityResource resource) {
		return analyzeCPLines(resource.getDialogFolder().getCPLines());
	}
	protected boolean analyzeFolder(DesignEntityResource resource) {
		return analyzeCPLines(resource.getFolder().getCPLines());
	}
	protected boolean analyzeDialogCommunicationMonitor(DesignEntityResource resource) {
		return analyzeCPLines(resource.getDialogCommunicationMonitor().getCPLines());
	}
	protected boolean analyzeCommunicationMonitor(DesignEntityResource resource) {
		return analyzeCPLines(resource.getCommunicationMonitor().getCPLines());
	}

	/**
	 * Only the first CP line whose macro is a configured structure decides the result, and the
	 * inner loop scans every line, earlier ones included, for a list macro. Example: with
	 * structures [A, B] and lists [L], lines A then X give false with label "A [L]", while lines
	 * X, A, L give true.
	 */
	private boolean analyzeCPLines(List<CPLine> cpLines) {

		if (cpLines.isEmpty()) {
			return true;
		}

		for (CPLine cpLine : cpLines) {
			String macroStructureName = cpLine.getMacro().getName();
			if (Collections.binarySearch(macroStructuresNames, macroStructureName) >= 0) {
				for (CPLine listCpLine : cpLines) {
					String macroListName = listCpLine.getMacro().getName();
					if (Collections.binarySearch(macroStructuresListNames, macroListName) >= 0) {
						return true;
					}
				}
				// we have no list
				extraLabel = new StringBuilder(macroStructureName).append(" ").append(macroStructuresListNames.toString()).toString(); //$NON-NLS-1$ 
				return false;
			}
		}
		// Reached when no line uses a configured structure, so no list macro is required.
		return true;
	}
	
	/**
	 * Gets the values of the given parameter.
	 */
	private String[] getParam(String name) {
		// Reads the raw parameter text and lets getParameters turn it into the array of names.
		String value = getParameter(name).getValue();
		return getParameters(value);
	}
	
}

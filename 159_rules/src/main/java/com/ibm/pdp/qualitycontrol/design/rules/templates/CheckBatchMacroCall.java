package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.maf.rpp.pac.program.CPLine;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.List;

/**
 * This template rule invalidates a screen, server, dialog, folder or communication monitor if it includes at least
 * one CP line with a parameterized name of a macro that is part of a list of macro names. The parameterization is
 * specified by passing the list of macro names as a parameter of the rule, using a list of macro names separated by
 * spaces or commas.
 */
public class CheckBatchMacroCall extends AbstractDesignRuleTemplate {

	/**
	 * Macro names specified by the user. The number of parameters is equal to the size of the array.
	 */
	private String[] macroStructuresNames;

	/**
	 * A call to computes the number of parameters specified by the user, for parameterization
	 * 
	 * @param history
	 *            History of the analysis
	 */
	@Override
	public void preAnalyze(AnalysisHistory history) {
		super.preAnalyze(history);
		// Names are parsed once per analysis run and reused for every resource, so later edits to
		// the parameter only take effect on the next run.
		macroStructuresNames = getParameters();
	}

	/**
	 * Returns whether the rule is violated for the resource
	 * 
	 * @param resource
	 *            The resource to analyze
	 * @return a boolean true if the rule is respected, false otherwise
	 */
	public boolean analyzeResource(DesignEntityResource resource) {
		// Each resource type is routed to the matching analyze method below. A result of true
		// means no listed macro is called.
		return analyzeSpecificType(resource);
	}

	/**
	 * Returns whether the rule is violated for the screen program
	 * 
	 * @param resource
	 *            The screen
	 * @return a boolean true if the rule is respected, false otherwise
	 */
	protected boolean analyzeScreen(DesignEntityResource resource) {
		// This and the following type methods differ only in which entity's CP lines are scanned;
		// each returns false on the first listed macro found.
		return analyzeCPLines(resource.getScreen().getCPLines());
	}

	/**
	 * Returns whether the rule is violated for the server program
	 * 
	 * @param resource
	 *            The server program
	 * @return a boolean true if the rule is respected, false otherwise
	 */
	protected boolean analyzeServer(DesignEntityResource resource) {
		return analyzeCPLines(resource.getServer().getCPLines());
	}

	/**
	 * Check that the rule is not activated by the dialog program
	 * 
	 * @param resource
	 *            The dialog program
	 * @return a boolean
	 */
	protected boolean analyzeDialog(DesignEntityResource resource) {
		return analyzeCPLines(resource.getDialog().getCPLines());
	}

	/**
	 * Check that the rule is not activated by the dialog server program
	 * 
	 * @param resource
	 *            The dialog server program
	 * @return a boolean
	 */
	protected boolean analyzeDialogServer(DesignEntityResource resource) {
		return analyzeCPLines(resource.getDialogServer().getCPLines());
	}

	/**
	 * Check that the rule is not activated by the dialog folder program
	 * 
	 * @param resource
	 *            The dialog folder program
	 * @return a boolean
	 */
	protected boolean analyzeDialogFolder(DesignEntityResource resource) {
		return analyzeCPLines(resource.getDialogFolder().getCPLines());
	}

	/**
	 * Check that the rule is not activated by the folder program
	 * 
	 * @param resource
	 *            The folder program
	 * @return a boolean
	 */
	protected boolean analyzeFolder(DesignEntityResource resource) {
		return analyzeCPLines(resource.getFolder().getCPLines());
	}

	/**
	 * Check that the rule is not activated by the dialog communication program
	 * 
	 * @param resource
	 *            The dialog communication program
	 * @return a boolean
	 */
	protected boolean analyzeDialogCommunicationMonitor(DesignEntityResource resource) {
		return analyzeCPLines(resource.getDialogCommunicationMonitor().getCPLines());
	}

	/**
	 * Check that the rule is not activated by the communication program
	 * 
	 * @param resource
	 *            The communication program
	 * @return a boolean
	 */
	protected boolean analyzeCommunicationMonitor(DesignEntityResource resource) {
		return analyzeCPLines(resource.getCommunicationMonitor().getCPLines());
	}

	/**
	 * Analyzes a list of CPLines and returns whether the rule is violated
	 * 
	 * @param cpLines
	 *            the list of cpLines
	 * @return boolean true if no CP line calls one of the macros, false otherwise
	 */
	private boolean analyzeCPLines(List<CPLine> cpLines) {
		// The first match ends the scan, so line order does not change the result. An empty CP
		// line list always gives true.
		for (CPLine cpLine : cpLines) {
			for (String macroStructureName : macroStructuresNames) {
				// Exact, case-sensitive match. An empty parameter parses to one empty name, which
				// matches only a CP line whose macro name is empty.
				if (cpLine.getMacro().getName().equals(macroStructureName)) {
					return false;
				}
			}
		}
		return (true);
	}

	/**
	 * Gets the parameters specified by the user in the rule, as an array
	 * 
	 * @return An array of strings corresponding to the parameters
	 */
	private String[] getParameters() {
		// The names come from the "macrostructures" parameter, separated by commas or whitespace;
		// the cost grows with CP lines times names.
		String param = getParameter("macrostructures").getValue(); //$NON-NLS-1$
		return getParameters(param);
	}

	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + 
	  "(C) Copyright IBM Corp. 2018.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";

}

package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.maf.rpp.pac.program.CPLine;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This template rule invalidates a screen/program if it includes at least one CP line with a parameterized name of a
 * macro that is part of a list of macro names. The parameterization is specified by passing the list of macro names as
 * a parameter of the rule, using a list of macro names separated by spaces or commas. The program is considered valid
 * if it also includes a CP line with a parameterized name of a macro that is part of a second list of macro names.
 */
public class CheckMandatoryMSPList extends AbstractDesignRuleTemplate {

	/**
	 * Macro names specified by the user, kept sorted.
	 */
	private List<String> macroStructuresNames;
	
	/**
	* Macro names list specified by the user. One of these macros must be called when a macro of macroStructuresNames is called.
	*/
	private List<String> macroStructuresListNames;
	
	/**
	 * A call to computes the number of parameters specified by the user, for parameterization
	 * 
	 * @param history
	 *            History of the analysis
	 */
	@Override
	public void preAnalyze(AnalysisHistory history) {
		super.preAnalyze(history);
		// Arrays.asList gives a fixed-size list that can still be sorted in place. The sort is
		// required because analyzeCPLines uses binarySearch, whose result is undefined on an
		// unsorted list.
		macroStructuresNames = Arrays.asList((getParam("macrostructures"))); //$NON-NLS-1$
		Collections.sort(macroStructuresNames);
		// The mandatory list is sorted for the same binarySearch reason as the first list.
		macroStructuresListNames = Arrays.asList((getParam("macrostructureslist"))); //$NON-NLS-1$
		Collections.sort(macroStructuresListNames);
	}

	/**
	 * Returns whether the rule is violated for the resource
	 * 
	 * @param resource
	 *            The resource to analyze
	 * @return a boolean true if the rule is respected, false otherwise
	 */
	@Override
	public boolean analyzeResource(DesignEntityResource resource) {
		return analyzeSpecificType(resource);
	}

	/**
	 * Returns whether the rule is violated for the screen program
	 * 
	 * @param resource
	 *            The screen
	 * @return a boolean true if the rule is respected, false otherwise
	 */
	@Override
	protected boolean analyzeScreen(DesignEntityResource resource) {
		return analyzeCPLines(resource.getScreen().getCPLines());
	}
 
	/**
	 * Returns whether the rule is violated for the program
	 * 
	 * @param resource
	 *            The program
	 * @return a boolean true if the rule is respected, false otherwise
	 */
	@Override
	protected boolean analyzeProgram(DesignEntityResource resource) {
		return analyzeCPLines(resource.getProgram().getCPLines());
	}
 
	/**
	 * Returns whether the rule is violated for the server program
	 * 
	 * @param resource
	 *            The server program
	 * @return a boolean true if the rule is respected, false otherwise
	 */
	@Override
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
	@Override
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
	@Override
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
	@Override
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
	@Override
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
	@Override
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
	@Override
	protected boolean analyzeCommunicationMonitor(DesignEntityResource resource) {
		return analyzeCPLines(resource.getCommunicationMonitor().getCPLines());
	}

	/**
	 * Analyzes a list of CPLines and returns whether the rule is violated
	 * 
	 * @param cpLines
	 *            the list of cpLines
	 * @return boolean false if a listed macro is called without any macro of the mandatory list, true otherwise
	 */
	private boolean analyzeCPLines(List<CPLine> cpLines) {
		// An entity without CP lines cannot call a listed macro, so it is valid.
		if(cpLines.isEmpty())
			return true;
		else{
		for (CPLine cpLine : cpLines) {
			// Only the first CP line that calls a listed macro matters; every later one would
			// trigger the same full check.
			if(Collections.binarySearch(macroStructuresNames, cpLine.getMacro().getName())>=0){
				for (CPLine cpListLine : cpLines) {
					// The whole CP line list is rescanned from the start, including the triggering
					// line. A name present in both lists therefore satisfies itself. Example:
					// names [A], mandatory [M]: lines B, A, M give true; lines A, B give false.
					if(Collections.binarySearch(macroStructuresListNames, cpListLine.getMacro().getName())>=0){
						return true;
					}
				}
				// A listed macro was called and no CP line calls a mandatory macro.
				return false;
			}
		}}
			
		// No listed macro is called, so the mandatory list is not checked at all.
		return true;
	}

	/**
	 * Gets the parameters specified by the user in the rule, as an array
	 * 
	 * @param input name of the parameter to read.
	 * @return An array of strings corresponding to the parameters
	 */
	private String[] getParam(final String input) {
		// The value is split on commas and whitespace by the inherited getParameters.
		String param = getParameter(input).getValue();
		return getParameters(param);
	}
	
	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + 
	  "(C) Copyright IBM Corp. 2019.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";

}

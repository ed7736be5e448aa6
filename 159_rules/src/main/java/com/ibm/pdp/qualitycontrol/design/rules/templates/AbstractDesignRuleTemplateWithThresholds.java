package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.rsaz.analysis.core.element.AnalysisParameter;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

/**
 * An abstract class to gather the three thresholds functionality
 */
public abstract class AbstractDesignRuleTemplateWithThresholds extends AbstractDesignRule {

	/** Threshold parameters */

	private int normality;
	/**
	 * Both thresholds are 0 when the parameter value is missing or not a number.
	 */
	private int deviation;
	/** The extra label with the number of occurrence */
	protected String extraLabel = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule#preAnalyze(com.ibm.rsaz.analysis.core
	 * .history.AnalysisHistory)
	 */
	@Override
	public void preAnalyze(AnalysisHistory history) {
		// The superclass is prepared first; the thresholds are then read once per analysis run and
		// reused for every resource.
		super.preAnalyze(history);
		normality = getIntParameter("normality");
		deviation = getIntParameter("deviation");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule#postAnalyze(com.ibm.rsaz.analysis.core
	 * .history.AnalysisHistory)
	 */
	@Override
	public void postAnalyze(AnalysisHistory history) {
		super.postAnalyze(history);
		AnalysisParameter analysisParameter = getParameter("SEVERITY");
		// A normality above zero switches to range mode, and the severity parameter is then forced
		// to "0" after the superclass has finished.
		if (normality > 0) {
			analysisParameter.setValue("0");
		}
	}

	/**
	 * Check a number of lines of an entity against the thresholds.
	 * 
	 * @param entity
	 *            the number of lines to check.
	 * @return whether the entity is correct.
	 * @see #checkDeviation(int entity)
	 * @see #checkNormality(int entity)
	 */
	protected boolean checkEntityLines(int entity) {
		// Set on every check, with a leading space, e.g. count 42 gives " 42". It always holds the
		// count of the most recent check.
		extraLabel = new StringBuilder(" ").append(String.valueOf(entity)).toString(); //$NON-NLS-1$
		// A normality of 0, whether set or unparsable, selects the deviation-only check.
		switch (normality) {
		case 0:
			return checkDeviation(entity);
		default:
			return checkNormality(entity);
		}
	}

	/**
	 * Check the number of lines for a Normality value.
	 * 
	 * @param entity
	 *            the number of lines to check.
	 * @return false if the number of lines lies between the normality and the deviation values, true otherwise.
	 * @see #checkEntityLines( int entity)
	 */
	private boolean checkNormality(int entity) {
		// Both bounds are inclusive. Example: normality 10, deviation 50 gives false for 10
		// through 50, and true for 9 or 51.
		if (normality <= entity && entity <= deviation) {
			return false;
		}
		return true;
	}

	/**
	 * Check the number of lines for a Deviation value.
	 * 
	 * @param entity
	 *            the number of lines to check.
	 * @return false if the number of lines exceeds the Deviation value, true otherwise.
	 * @see #checkEntityLines( int entity)
	 */
	private boolean checkDeviation(int entity) {
		// Strictly greater than the threshold. Example: deviation 50 gives true for 50 and false
		// for 51. With deviation 0, any count above zero gives false.
		if (entity > deviation) {
			return false;
		}
		return true;
	}

	/**
	 * Get an integer parameter value
	 * 
	 * @param field
	 *            the parameter label
	 * @return the parameter integer value
	 */
	private int getIntParameter(String field) {
		int parameter;
		try {
			// A non-numeric value, an empty value or a null value all raise NumberFormatException
			// and fall back to 0.
			parameter = Integer.parseInt(getParameter(field).getValue());
		} catch (NumberFormatException e) {
			parameter = 0;
		}
		return parameter;
	}

	/**
	 * Get the Extra Label with the number of occurrence
	 * updated by the entity counters
	 * 
	 * @return the Extra Label
	 */
	protected String getExtraLabel() {
		return	 extraLabel;
	}


	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + 
	  "(C) Copyright IBM Corp. 2011, 2021.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";
}

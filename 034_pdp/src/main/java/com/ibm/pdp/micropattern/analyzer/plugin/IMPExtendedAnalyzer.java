package com.ibm.pdp.micropattern.analyzer.plugin;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.micropattern.analyzer.MPException;

import java.util.List;
import java.util.Map;

/**
 *  This is the micro-pattern extended analyzer API: checks of the parameters that need the
 *  generation context, contributed through the mpExtendedAnalyzer extension point.
 */
public interface IMPExtendedAnalyzer {

	/**
	 * Getting the micro-pattern namespace identifier.
	 *
	 * @return the micro-pattern namespace identifier
	 */
	String getNamespace();

	/**
	 * Seting the micro-pattern namespace identifier.
	 *
	 * @param namespace
	 *            the micro-pattern namespace identifier
	 */
	void setNamespace(String namespace);

	/**
	 * Getting the identifier of the analyzer this one extends.
	 *
	 * @return the analyzer identifier.
	 */
	String getIdentifier();

	/**
	 * Seting the identifier of the analyzer this one extends.
	 *
	 * @param identifier
	 *            the analyzer identifier
	 */
	void setIdentifier(String identifier);

	/**
	 * This method checks the micro-pattern parameters in the generation context.<br>
	 *
	 * @param parameters the micro-pattern parameters
	 * @param lineSeparator the line separator of the text
	 * @param context the generation context
	 * @param messages the message details
	 * @return <code>true</code> if the parameters are correct,
	 *          <code>false</code> otherwise.
	 * @throws MPException
	 */
	boolean acceptParameters(Map<String, Object> parameters, String lineSeparator, IMicroPatternProcessingContext context, List<String> messages) throws MPException;

}

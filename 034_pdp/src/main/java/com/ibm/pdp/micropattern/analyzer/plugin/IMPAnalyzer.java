package com.ibm.pdp.micropattern.analyzer.plugin;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.MPParameter;
import com.ibm.pdp.micropattern.analyzer.MPPattern;

import java.util.List;
import java.util.Map;

/**
 *  This is the micro-pattern analyzer API
 *
 */
public interface IMPAnalyzer {

	static final String	copyright								= "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2018, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 *  Consts
	 */
	static final String	_STAR									= "*";
	static final String	_CLAM									= "!";
	static final String	_DASH									= "-";
	/**
	 * Built from _STAR and _CLAM rather than written out, so editing either of those changes this
	 * token, its length and _PREFIX_END together.
	 */
	static final String	_MP_DECLARATION_TOKEN					= _STAR + _CLAM;
	/**
	 * Derived from the token so that it follows any change to it; currently 2.
	 */
	static final int 	_MP_DECLARATION_TOKEN_LENGTH			= _MP_DECLARATION_TOKEN.length();
	/**
	 * "*!-" begins with _MP_DECLARATION_TOKEN. A prefix test for "*!" therefore also matches every
	 * next-line marker, so the longer token has to be tested first to tell the two apart.
	 */
	static final String	_MP_NEXT_LINE_TOKEN						= _STAR + _CLAM + _DASH;
	/**
	 * Derived from the token; currently 3, one more than _MP_DECLARATION_TOKEN_LENGTH.
	 */
	static final int 	_MP_NEXT_LINE_TOKEN_LENGTH				= _MP_NEXT_LINE_TOKEN.length();
	/**
	 * The 6 equals _STAR_COLUMN but is a separate literal, so changing one leaves the other as it
	 * was. With the two-character declaration token this gives 6 + 2 = 8.
	 */
	static final int	_PREFIX_END								= 6 + _MP_DECLARATION_TOKEN_LENGTH;
	/**
	 * Same literal 6 as _PREFIX_END, plus the three-character next-line token: 6 + 3 = 9, one more
	 * than _PREFIX_END.
	 */
	static final int	_NEXT_PREFIX_END						= 6 + _MP_NEXT_LINE_TOKEN_LENGTH;
	static final String	_TYPE_STRING							= "String";
	static final String	_TYPE_NUMERIC							= "Numeric";
	static final String	_TYPE_BOOLEAN							= "Boolean";
	static final String	_TYPE_DESIGN							= "Design";
	static final String	_AREA_ALL								= "All";
	static final String	_AREA_PROCEDURE							= "Procedure";
	static final String	_AREA_WORKING							= "Working";
	/**
	 * Same number as the literal 6 in _PREFIX_END and _NEXT_PREFIX_END, which do not read this
	 * constant.
	 */
	static final int	_STAR_COLUMN							= 6;
	static final int	_RIGHT_MARGIN							= 72;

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
	 * Getting the analyzer plugin identifier.
	 *
	 * @return the analyzer plugin identifier.
	 */
	String getIdentifier();
	
	/**
	 * Seting the analyzer plugin identifier.
	 *
	 * @param identifier
	 *            the analyzer plugin identifier
	 */
	void setIdentifier(String identifier);
	
	/**
	 * Getting the analyser plugin description.
	 *
	 * @return the analyser plugin description.
	 */
	String getDescription();
	
	/**
	 * Seting the analyser plugin description.
	 *
	 * @param description
	 *            the analyser plugin description.
	 */
	void setDescription(String description);
	
	/**
	 * Accessing the analyser plugin processed area.
	 *
	 * @return the analyser plugin processed area.
	 */
	String getArea();
	
	/**
	 * Seting the analyser plugin processed area.
	 *
	 * @param area
	 *            the analyser plugin processed area.
	 */
	void setArea(String area);
	
	/**
	 * Accessing the activate content assist option.
	 *
	 * @return the activate content assist option.
	 */
	public boolean getContentAssist();
	
	/**
	 * Seting the the activate content assist option.
	 *
	 * @param contentAssist
	 *            the activate content assist option.
	 */
	public void setContentAssist(boolean contentAssist);
	
	/**
	 * Accessing the analyser plugin parameter list.
	 *
	 * @return the analyser plugin parameter list.
	 */
	List<MPParameter> getParameters();

	/**
	 * Accessing the analyser plugin parameters by key.
	 *
	 * @return the analyser plugin parameters by key.
	 */
	Map<String, MPParameter> getKeyedParameters();

	/**
	 * Accessing the analyser micro-patterns.
	 *
	 * @return the analyser micro-patterns.
	 */
	Map<String, MPPattern> getKeyedPatterns();

	/**
	 * This method tells whether the value of the specified parameter can be checked.
	 *
	 * @param parameterKey the parameter key
	 * @return <code>true</code> if the value of the specified parameter can be checked,
	 *          <code>false</code> otherwise.
	 */
	public boolean isValueCheckable(String parameterKey);

	/**
	 * This method tells whether the analyser accepts the specified micro-pattern text.
	 *
	 * @param text the micro-pattern text
	 * @return <code>true</code> if the micro-pattern is accepted,
	 *          <code>false</code> otherwise.
	 */
	boolean accept(String text);
	
	/**
	 * This method checks the micro-pattern parameters.<br>
	 *
	 * @param parameters the micro-pattern parameters
	 * @param messages the message details
	 * @return <code>true</code> if the parameters are correct,
	 *          <code>false</code> otherwise.
	 * @throws MPException
	 */
	boolean acceptParameters(Map<String, Object> parameters, List<String> messages) throws MPException;
	
	/**
	 * This method returns the entities referenced by the micro-pattern text.
	 *
	 * @param text the source text
	 * @param beginIdx the beginning of the micro-pattern in the text
	 * @param endIdx the end of the micro-pattern in the text
	 *
	 * @return the referenced entities
	 */
	List<ReferencedEntity> getReferencedEntities(String text, int beginIdx, int endIdx);

}

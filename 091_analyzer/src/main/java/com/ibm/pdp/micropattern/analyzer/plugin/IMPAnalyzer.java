package com.ibm.pdp.micropattern.analyzer.plugin;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.MPParameter;
import com.ibm.pdp.micropattern.analyzer.MPPattern;

import java.util.List;
import java.util.Map;

/**
 * Analyzer plug-in
 */
public interface IMPAnalyzer {

	// Colum to be used to set the declaration star in P5P2 cleaning
	public static final int		_STAR_COLUMN		= 6;

	// Colum to be used to set the right margin in P5P2 cleaning
	public static final int		_RIGHT_MARGIN		= 72;

	// Strings
	public static final String	_STAR				= "*";							// $NON-NLS-1$

	/**
	 * Used only as the second character of both micro pattern tokens below; changing it changes
	 * both tokens.
	 */
	public static final String	_CLAM				= "!";							// $NON-NLS-1$
	/**
	 * Appended after "*!" to form the next line token.
	 */
	public static final String	_DASH				= "-";							// $NON-NLS-1$

	/**
	 * Built as _STAR + _CLAM, giving "*!".
	 */
	public static final String	_MP_DECLARATION_TOKEN	= _STAR + _CLAM;			// $NON-NLS-1$
	/**
	 * Built as _STAR + _CLAM + _DASH, giving "*!-". Because it begins with _MP_DECLARATION_TOKEN,
	 * a plain prefix test for "*!" also matches this token, so test for this longer token first
	 * when both must be told apart.
	 */
	public static final String	_MP_NEXT_LINE_TOKEN		= _STAR + _CLAM + _DASH;	// $NON-NLS-1$

	// Value types
	public static final String	_TYPE_STRING			= "String";					// $NON-NLS-1$
	/**
	 * Value type names are plain strings, compared by exact text.
	 */
	public static final String	_TYPE_NUMERIC			= "Numeric";				// $NON-NLS-1$
	public static final String	_TYPE_BOOLEAN			= "Boolean";				// $NON-NLS-1$
	public static final String	_TYPE_DESIGN			= "Design";					// $NON-NLS-1$

	// The different areas in COBOL where a declaration tag may be set
	public static final String	_AREA_ALL			= "All";						// $NON-NLS-1$
	/**
	 * These area names are plain strings, so the value passed to setArea must match one of them
	 * exactly, case included.
	 */
	public static final String	_AREA_PROCEDURE		= "Procedure";					// $NON-NLS-1$
	public static final String	_AREA_WORKING		= "Working";					// $NON-NLS-1$

	public static final String	SECOND_GENERATION		= "SECOND_GENERATION";		// $NON-NLS-1$

	// Property to be used to mark micro pattern generated for a specific tag
	public static final String	SPECIFIC_TAG_PROPERTY	= "SpecificTag";			// $NON-NLS-1$

	/**
	 * Fields of an interface are implicitly public, static and final, so this constant is visible
	 * to every implementor even without modifiers.
	 */
	static String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2018, 2019.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
			+ "Contract with Example Vendor.";														//$NON-NLS-1$

	/*
	 * ================================== | Plugin extension methods: |
	 * ==================================
	 */

	/*
	 * -- Accessors --
	 */
	public String getNamespace();

	/**
	 * The namespace that owns this plug-in
	 */
	public void setNamespace(String pNamespace);

	/**
	 * the canonical identfier of this plug-in
	 */
	public String getIdentifier();

	public void setIdentifier(String pIdentifier);

	/**
	 * @return the short description of this plug-in.
	 */
	public String getDescription();

	/**
	 * The short description of this plug-in.
	 */
	public void setDescription(String pDescription);

	/**
	 * @return the declaration area defining where this plug-in can be activated.
	 */
	public String getArea();

	/**
	 * the declaration area defining where this plug-in can be activated.
	 */
	public void setArea(String area);

	/**
	 * If true, this plug-in will be triggered on content assist
	 */
	public boolean getContentAssist();

	/**
	 * If true, this plug-in will be triggered on content assist
	 */
	public void setContentAssist(boolean pContentAssist);

	/**
	 * parameters in order.
	 */
	public List<MPParameter> getParameters();

	/**
	 * Parameters indexed by name
	 */
	public Map<String, MPParameter> getKeyedParameters();

	/**
	 * Patterns indexed by name
	 */
	public Map<String, MPPattern> getKeyedPatterns();

	/**
	 * @param pName the parameter name
	 * @return true if the parameter value must be syntax checked
	 */
	public boolean isValueCheckable(String pName);

	/**
	 * @return true if the plug-in is active for this language
	 */
	public boolean accept(String pLanguage);

	/**
	 * @param pMatches The matches returned by the matcher
	 * @param pWarnings a list to fill with warnings
	 * @return true if the parameters are accepted
	 * @throws MPException When the parameters cannot be accepted
	 */
	public boolean acceptParameters(Map<String, Object> pMatches, List<String> pWarnings) throws MPException;

	/**
	 * @param name the name of the entity
	 * @param offset the offset of the entity
	 * @param length the length of the entity
	 * @return a list of ReferencedEntity for this entity
	 */
	public List<ReferencedEntity> getReferencedEntities(String name, int offset, int length);

}

/*
 * Validates up to three optional parameters: DF1 and DF2 must each be one of seven single-letter
 * format codes, and OPE must be one of eight comparison operators. Each failed check adds a
 * localized message carrying the offending value to the caller's list, and acceptParameters
 * returns false if any check failed. A static table maps nine predefined data element names to
 * format codes, and no cross-referenced entities are reported.
 */
package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractDCDAnalyzer extends AbstractPacAnalyzer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
										 + "5725-H03\n" //$NON-NLS-1$
										 + "(C) Copyright Example Vendor 2019.   All rights reserved.\n" //$NON-NLS-1$
										 + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
										 + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	public static final String 	_PARAM_DF1	=	"DF1";		//$NON-NLS-1$
	public static final String	_PARAM_OPE	=	"OPE";		//$NON-NLS-1$
	public static final String	_PARAM_DE1	=	"DE1";		//$NON-NLS-1$
	public static final String	_PARAM_DF2	=	"DF2";		//$NON-NLS-1$
	public static final String	_PARAM_DE2	=	"DE2";		//$NON-NLS-1$

	//---------------------------------------------------------------------------------------------
	// Attributes for parameter values checking
	//---------------------------------------------------------------------------------------------
	public static final Set< String > 	_DF_VALUES =	new HashSet< String >(Arrays.asList("I","D","E","S","G","C","M"));	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	/**
	 * Operators are matched as exact strings, so spacing and spelling matter: "NOT=" and ">=" are
	 * accepted, while "NOT =", "<>" and "NOT>=" are rejected.
	 */
	public static final Set< String >	_OPE_VALUES =	new HashSet< String >(Arrays.asList("=", ">", "<","NOT>","NOT<","NOT=",">=", "<="));	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	/**
	 * Each of the nine codes stored here belongs to _DF_VALUES, so these elements' formats would
	 * pass the DF checks below.
	 */
	private static final Map< String, String>	_preDefinedDataElements = new HashMap< String, String>(9);
	static {
		_preDefinedDataElements.put("DATCE",  "S"); //$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DATOR",  "I"); //$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT6",   "I"); //$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT7",   "D"); //$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT8",   "E"); //$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT6C",  "S"); //$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT7C",  "C"); //$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT8C",  "M"); //$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT8G",  "G"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	//---------------------------------------------------------------------------------------------
	// Static methods
	//---------------------------------------------------------------------------------------------
	public static final Map<String, String> getPredefinedDataElements() {
		// Returns the static instance itself, so every caller shares its contents.
		return _preDefinedDataElements;
	}

	//--------------------------------------------------------------------------------------------
	// Parameter values checking
	//--------------------------------------------------------------------------------------------
	@Override
	public boolean acceptParameters(final Map<String, Object> parameters, final List<String> malformedMessages) {
		// A missing key gives null and skips that check. A present value must be a String, or the
		// casts below throw ClassCastException.
		Object	prmDf1 = parameters.get(_PARAM_DF1);
		Object	prmDf2 = parameters.get(_PARAM_DF2);
		Object	prmOpe = parameters.get(_PARAM_OPE);
		
		boolean	result = true;
		
		if ( prmDf1 != null) {
			String sDf1	= (String)prmDf1;
			// DF1 = "M" passes; DF1 = "Z" adds an _AD_INVALID_DF message with "Z" filled in and
			// sets result to false.
			if ( ! _DF_VALUES.contains(sDf1)) {
				String[] array = {sDf1};
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._AD_INVALID_DF, array));
				result = false;
			}
		}

		// DF2 reuses the _AD_INVALID_DF message key, so the message carries the bad value but does
		// not say which of the two parameters held it.
		if ( prmDf2 != null) {
			String sDf2	= (String)prmDf2;
			if ( ! _DF_VALUES.contains(sDf2)) {
				String[] array = {sDf2};
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._AD_INVALID_DF, array));
				result = false;
			}
		}

		// The operator check runs after both format checks and uses its own message key. With DF1
		// = "Z" and OPE = "!=", the list gains two messages in that order.
		if ( prmOpe != null) {
			String sOpe = (String)prmOpe;
			if ( ! _OPE_VALUES.contains(sOpe)) {
				String[] array = {sOpe};
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._DCD_INVALID_OPE, array));
				result = false;
			}
		}
		
		// True only when every parameter that was present passed its check.
		return result;
	}
	
	//--------------------------------------------------------------------------------------------
	// Entities cross-references management
	//--------------------------------------------------------------------------------------------
	@Override
	public List< ReferencedEntity > getReferencedEntities(final String text,
														  final int beginIdx,
														  final int endIdx) {
		// No entities are referenced; the immutable empty list is returned for any input.
		return Collections.emptyList();
	}

}

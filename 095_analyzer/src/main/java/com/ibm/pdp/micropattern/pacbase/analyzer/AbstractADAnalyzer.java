/*
 * Validates the optional DF1 and DF2 parameters against a fixed set of seven single-letter format
 * codes, and keeps a static table that maps nine predefined data element names to one of those
 * codes. Each value that fails adds a localized message naming it to the caller's list, and
 * acceptParameters returns false if any check failed. No cross-referenced entities are ever
 * reported.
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

/**
 * Subclasses inherit both the parameter checks and the empty cross-reference result without
 * further work.
 */
public abstract class AbstractADAnalyzer extends AbstractPacAnalyzer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	public static final String 	_PARAM_DF1	=	"DF1";		//$NON-NLS-1$
	public static final String 	_PARAM_DF2	=	"DF2";		//$NON-NLS-1$
	public static final String	_PARAM_DE1	=	"DE1";		//$NON-NLS-1$
	public static final String	_PARAM_DE2	=	"DE2";		//$NON-NLS-1$

	//---------------------------------------------------------------------------------------------
	// Attributes for parameter values checking
	//---------------------------------------------------------------------------------------------
	public static final Set< String > 	_DF_VALUES =	new HashSet< String >(Arrays.asList("I","D","E","S","G","C","M"));	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	/**
	 * Every code stored in this table is a member of _DF_VALUES, so a predefined element's format
	 * always passes the DF check; DATOR and DAT6 share I, and DATCE and DAT6C share S.
	 */
	private static final Map< String, String>	_preDefinedDataElements = new HashMap< String, String>(9);
	static {
		_preDefinedDataElements.put("DATCE", "S");	//$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DATOR", "I");	//$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT6", "I");	//$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT7", "D");	//$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT8", "E");	//$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT6C", "S");	//$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT7C", "C");	//$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT8C", "M");	//$NON-NLS-1$ //$NON-NLS-2$
		_preDefinedDataElements.put("DAT8G", "G");	//$NON-NLS-1$ //$NON-NLS-2$
	}

	//--------------------------------------------------------------------------------------------
	// Static methods
	//--------------------------------------------------------------------------------------------
	public static final Map<String, String> getPredefinedDataElements() {
		// Returns the static map itself on each call, not a copy, so every caller and every
		// subclass shares one instance.
		return _preDefinedDataElements;
	}

	//--------------------------------------------------------------------------------------------
	// Parameter values checking
	//--------------------------------------------------------------------------------------------
	@Override
	public boolean acceptParameters(final Map<String, Object> parameters, final List<String> malformedMessages) {
		// Both parameters are optional: a missing key yields null and skips its check. A present
		// value is expected to be a String, since the casts below throw ClassCastException for any
		// other type.
		Object	prmDf1 = parameters.get(_PARAM_DF1);
		Object	prmDf2 = parameters.get(_PARAM_DF2);
		
		boolean	result = true;
		
		if ( prmDf1 != null) {
			String sDf1	= (String)prmDf1;
			// The lookup is exact and case-sensitive. For DF1 = "X" or "i", a message built from
			// that value is added and result becomes false, while "I" passes.
			if ( ! _DF_VALUES.contains(sDf1)) {
				String[] array = {sDf1};
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._AD_INVALID_DF, array));
				result = false;
			}
		}
		
		// DF2 is checked even after DF1 has failed, so one call can add two messages; once result
		// is false it stays false.
		if ( prmDf2 != null) {
			String sDf2	= (String)prmDf2;
			if ( ! _DF_VALUES.contains(sDf2)) {
				String[] array = {sDf2};
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._AD_INVALID_DF, array));
				result = false;
			}
		}
		
		return result;
	}
	
	//--------------------------------------------------------------------------------------------
	// Entities cross-references management
	//--------------------------------------------------------------------------------------------
	@Override
	public List< ReferencedEntity > getReferencedEntities(final String text,
														  final int beginIdx,
														  final int endIdx) {
		// The text and indexes are ignored; callers always get the immutable empty list.
		return Collections.emptyList();
	}

}

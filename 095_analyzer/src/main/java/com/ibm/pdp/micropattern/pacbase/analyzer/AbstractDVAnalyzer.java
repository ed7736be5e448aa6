/*
 * Checks only the optional DF1 parameter against seven single-letter format codes. When the value
 * is not one of them, it adds a localized message naming the value and returns false. A static
 * table maps nine predefined data element names to those codes, and no cross-referenced entities
 * are reported.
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

public abstract class AbstractDVAnalyzer extends AbstractPacAnalyzer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
										 + "5725-H03\n" //$NON-NLS-1$
										 + "(C) Copyright Example Vendor 2019.   All rights reserved.\n" //$NON-NLS-1$
										 + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
										 + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	public static final String 	_PARAM_DF1		= "DF1"; //$NON-NLS-1$
	public static final String	_PARAM_DE1		= "DE1"; //$NON-NLS-1$

	/**
	 * Membership is exact and case-sensitive, so lowercase letters and the empty string are
	 * rejected.
	 */
	public static final Set< String > 	_DF_VALUES =	new HashSet< String >(Arrays.asList("I","D","E","S","G","C","M"));	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	
	/**
	 * All nine codes stored here are members of _DF_VALUES.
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

	public static final Map<String, String> getPredefinedDataElements() {
		// The static map is returned as is, shared by all callers.
		return _preDefinedDataElements;
	}

	
	//--------------------------------------------------------------------------------------------
	// Parameter values checking
	//--------------------------------------------------------------------------------------------
	@Override
	public boolean acceptParameters(final Map<String, Object> parameters, final List<String> malformedMessages) {

		// An absent DF1 leaves result true. A present value must be a String, or the cast below
		// throws.
		Object	prmDf1 = parameters.get(_PARAM_DF1);
		boolean	result = true;

		if ( prmDf1 != null) {
			String sDf1	= (String)prmDf1;
			// For DF1 = "E" nothing is added and true is returned; for "e" one message naming "e"
			// is added and false is returned.
			if ( ! _DF_VALUES.contains(sDf1)) {
				String[] array = {sDf1};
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
	public List< ReferencedEntity > getReferencedEntities(final String text, final int beginIdx, final int endIdx) {
		// The text and offsets are not examined; the result is always the immutable empty list.
		return Collections.emptyList();
	}

}

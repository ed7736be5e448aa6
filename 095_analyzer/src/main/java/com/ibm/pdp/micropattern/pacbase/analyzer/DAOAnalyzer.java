/*
 * Validates two optional parameters: DF1 must be one of seven single-letter format codes, and SNB,
 * when not empty, must start with a plus or minus sign. Each failure adds a localized message
 * containing the bad value to the caller's list and makes acceptParameters return false. A static
 * table maps nine predefined data element names to format codes, and no cross-referenced entities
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

/**
 * This class is not abstract, so it can be instantiated directly.
 */
public class DAOAnalyzer extends AbstractPacAnalyzer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
										 + "5725-H03\n" //$NON-NLS-1$
										 + "(C) Copyright Example Vendor 2018.   All rights reserved.\n" //$NON-NLS-1$
										 + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
										 + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	public static final String 	_PARAM_DF1 = "DF1"; //$NON-NLS-1$
	public static final String	_PARAM_SNB = "SNB"; //$NON-NLS-1$
	public static final String	_PARAM_DE1 = "DE1"; //$NON-NLS-1$

	
	public static final Set< String > 	_DF_VALUES =	new HashSet< String >(Arrays.asList("I","D","E","S","G","C","M"));	// All accepted Data Format values //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	
	/**
	 * Every one of the nine codes stored here is a member of _DF_VALUES.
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
	
	//--------------------------------------------------------------------------------------------
	// Static methods
	//--------------------------------------------------------------------------------------------
	public static final Map<String, String> getPredefinedDataElements() {
		// Returns the static instance itself rather than a copy, so callers share it.
		return _preDefinedDataElements;
	}

	//--------------------------------------------------------------------------------------------
	// Parameter values checking
	//--------------------------------------------------------------------------------------------
	
	@Override
	public boolean acceptParameters(final Map<String, Object> parameters, final List<String> malformedMessages) {
		// A missing key skips its check. A present value must be a String, since the casts below
		// throw ClassCastException otherwise.
		Object	prmDf1 = parameters.get(_PARAM_DF1);
		Object	prmSnb = parameters.get(_PARAM_SNB);
		
		boolean	result = true;
		
		if ( prmDf1 != null)	{
			
			String sDf1	= (String)prmDf1;
			
			// DF1 = "C" passes; DF1 = "X" adds an _AD_INVALID_DF message naming "X" and sets
			// result to false.
			if ( ! _DF_VALUES.contains(sDf1)) {
				
				String[] array = {sDf1};
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._AD_INVALID_DF, array));
				result = false;
				
			}
		}

		if ( prmSnb != null)
		{
			String sSnb	= (String)prmSnb;
			// Only the first character is tested. "" passes because its length is 0, "+12" and
			// "-abc" pass, and "12" fails with a message naming "12".
			if ( sSnb.length() > 0 && sSnb.charAt(0) != '+' && sSnb.charAt(0) != '-')
			{
				String[] array = {sSnb};
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._DAO_INVALID_SNB, array));
				result = false;
			}
		}
		// Both checks always run, so two messages can be added; the result is false if either
		// check failed.
		return result;
	}
	
	//--------------------------------------------------------------------------------------------
	// Entities cross-references management
	//--------------------------------------------------------------------------------------------
	@Override
	public List< ReferencedEntity > getReferencedEntities(final String text,  final int beginIdx, final int endIdx) {
		// No entities are referenced; the immutable empty list is returned for any text and
		// offsets.
		return Collections.emptyList();
	}

	

}

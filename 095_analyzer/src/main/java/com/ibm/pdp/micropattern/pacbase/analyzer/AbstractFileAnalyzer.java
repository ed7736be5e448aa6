/*
 * Checks that the optional DSP parameter, when present, is exactly two characters long; otherwise
 * it adds a localized message naming the value and returns false. No cross-referenced entities are
 * reported.
 */
package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AbstractFileAnalyzer extends AbstractPacAnalyzer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
										 + "5725-H03\n" //$NON-NLS-1$
										 + "(C) Copyright Example Vendor 2019.   All rights reserved.\n" //$NON-NLS-1$
										 + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
										 + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public static final String _PARAM_DSP = "DSP"; //$NON-NLS-1$
	
	//--------------------------------------------------------------------------------------------
	// Parameter values checking
	//--------------------------------------------------------------------------------------------
	@Override
	public boolean acceptParameters(final Map<String, Object> parameters, final List<String> malformedMessages) {
		// A missing DSP leaves nothing to check. A present value is cast to String, so it must be
		// one.
		Object	prmDsp = parameters.get(_PARAM_DSP);
		boolean	result = true;
		
		if ( prmDsp != null) {
			String sDsp	= (String)prmDsp;
			// Only the length is tested, not the characters: "AB" and " 1" pass, while "" and
			// "ABC" each add a message and fail.
			if ( sDsp.length() != 2) {
				String[] array = {sDsp};
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._FILE_INVALID_DSP, array));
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
		// Always the immutable empty list, whatever the arguments.
		return Collections.emptyList();
	}

}

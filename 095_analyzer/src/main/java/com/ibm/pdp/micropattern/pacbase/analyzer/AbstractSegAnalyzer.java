package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base for analyzers with an SE1 parameter. Only its length is checked.
 */
public abstract class AbstractSegAnalyzer extends AbstractPacAnalyzer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
									      + "5725-H03\n" //$NON-NLS-1$
										  + "(C) Copyright Example Vendor 2019.   All rights reserved.\n" //$NON-NLS-1$
										  + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
										  + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public static final String _PARAM_SE1 = "SE1"; //$NON-NLS-1$

	//--------------------------------------------------------------------------------------------
	// Parameter values checking
	//--------------------------------------------------------------------------------------------
	@Override
	public boolean acceptParameters(final Map<String, Object> parameters, final List<String> malformedMessages) {
		Object prmSe1 = parameters.get(_PARAM_SE1);
		boolean result = true;

		// A missing SE1 is accepted. A present one must be a String, or the cast throws.
		if (prmSe1 != null)

		{
			String sSe1 = (String) prmSe1;

			// The value must be exactly four characters: "ABCD" passes, while "ABC", "ABCDE" and
			// an empty value fail.
			if (sSe1.length() != 4)

			{
				String[] array = { sSe1 };
				malformedMessages.add(PacAnalyzerLabel.getString(PacAnalyzerLabel._SEG_INVALID_SE1, array));
				result = false;
			}

		}
		return result;
	}

	//--------------------------------------------------------------------------------------------
	// Entities cross-references management
	//--------------------------------------------------------------------------------------------
	@Override
	public List<ReferencedEntity> getReferencedEntities(final String text, final int beginIdx,
			final int endIdx) {
		// Reports no cross-references and returns an immutable empty list.
		return Collections.emptyList();
	}

}

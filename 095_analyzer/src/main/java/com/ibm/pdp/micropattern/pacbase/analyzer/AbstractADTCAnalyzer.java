/*
 * Holds a static table of nine predefined data element names, each mapped to a single-letter code,
 * and names the DE1 parameter. It reports no cross-referenced entities and does not override
 * acceptParameters, so parameter checking is whatever AbstractPacAnalyzer provides.
 */
package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractADTCAnalyzer extends AbstractPacAnalyzer {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
										 + "5725-H03\n" //$NON-NLS-1$
										 + "(C) Copyright Example Vendor 2019.   All rights reserved.\n" //$NON-NLS-1$
										 + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
										 + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	public static final String 	_PARAM_DE1				= "DE1"; //$NON-NLS-1$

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
	
	/**
	 * Hands back the static instance directly, so all callers see the same entries.
	 */
	public static final Map< String, String> getPredefinedDataElements() {
		return _preDefinedDataElements;
	}
	
	/**
	 * Whatever text and indexes are passed, the answer is the immutable empty list.
	 */
	@Override
	public List< ReferencedEntity > getReferencedEntities(final String text, final int beginIdx, final int endIdx) {
		return Collections.emptyList();
	}

}

/*
 * Keeps a static table that maps nine predefined data element names to single-letter codes, and
 * names the DE1 and DE2 parameters. It reports no cross-referenced entities and leaves parameter
 * checking to the inherited acceptParameters, since it does not override it.
 */
package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractADxAnalyzer extends AbstractPacAnalyzer {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
										 + "5725-H03\n" //$NON-NLS-1$
										 + "(C) Copyright Example Vendor 2019.   All rights reserved.\n" //$NON-NLS-1$
										 + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
										 + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	public static final String 	_PARAM_DE1				= "DE1"; //$NON-NLS-1$
	public static final String	_PARAM_DE2				= "DE2"; //$NON-NLS-1$

	/**
	 * Filled once by the static block below with nine distinct keys; DATCE and DAT6C both map to
	 * S.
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
	
	/**
	 * The same static map is returned on every call; no copy is made.
	 */
	public static final Map< String, String> getPredefinedDataElements() {
		return _preDefinedDataElements;
	}
	
	/**
	 * The arguments are not read; the result is always the immutable empty list.
	 */
	@Override
	public List< ReferencedEntity > getReferencedEntities(final String text, final int beginIdx, final int endIdx) {
		return Collections.emptyList();
	}

}

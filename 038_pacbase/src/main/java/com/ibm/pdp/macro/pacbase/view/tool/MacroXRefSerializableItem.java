package com.ibm.pdp.macro.pacbase.view.tool;

import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;

/**
 * A simple class that represents an item to serialize in CSV list of the
 * macro Cross Reference View
 */
public class MacroXRefSerializableItem {

    public static final String copyright =
            "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +	// NLS_ENCODE_OFF
            "(C) Copyright Example Vendor 2015.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; // NLS_ENCODE_ON

	/** The Item to serialize */
	private ReferencedEntity _macroXRef;
	
	/**
	 * Constructor
	 */
	public MacroXRefSerializableItem(ReferencedEntity macroXRef) {
		// Keeps the given entity itself, so getMacroXRef returns that same instance.
		_macroXRef = macroXRef;
	}

	/**
	 * @return the addressed Macro Cross Reference
	 */
	public ReferencedEntity getMacroXRef() {
		return _macroXRef;
	}

}

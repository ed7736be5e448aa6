package com.ibm.pdp.compare.ui.viewer;

import org.eclipse.osgi.util.NLS;

/**
 * Label library.
 *  
 * 
 */
public final class PTCompareViewerLabel {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013, 2021.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Messages keys */
	public static String 	_StructureViewerTitle;
	public static String 	_ContentMergeViewerTitle;
	public static String 	_MacroSourceCompareTitle;
	public static String 	_TextSourceCompareTitle;
	public static String 	_ShowComposition;
	public static String 	_ShowAttributes;
	public static String 	_SwapLeftRight;	
	public static String 	_CollapseAll;
	public static String 	_ExpandAll;
	public static String 	_CopySelectionToRight;
	public static String 	_CopySelectionToLeft;
	public static String 	_NextDifference;
	public static String 	_PreviousDifference;
	public static String 	_CompositionPart;
	public static String 	_AttributePart;
	public static String 	_AttributePartNameColumn;
	public static String 	_AttributePartValueColumn;
	public static String 	_Synchronize_Title;
	public static String 	_Synchronize_Msg;	
	
	/** Bundle's name */
	private static final String BUNDLE_NAME = "com.ibm.pdp.compare.ui.viewer.PTCompareViewer"; //$NON-NLS-1$

	/**
	 * Initialization
	 */
	static {
		// Loading NLS strings
		NLS.initializeMessages(BUNDLE_NAME, PTCompareViewerLabel.class);
	}

	/**
	 * Get a label value.
	 * 
	 * @param key Key of the label
	 * @return Value
	 */
	public static String getString(String key) {
		// The key is the field value loaded from the bundle, meaning the message text itself, not
		// a property name.
		return getString(key, null);
	}

	/**
	 * Get a label value.
	 * 
	 * @param key Key of the label
	 * @param arguments Arguments
	 * @return Value
	 */
	public static String getString(String key, Object[] arguments) {
		// NLS.bind fills the {0}, {1}... placeholders from the arguments. With null arguments, the
		// message comes back unchanged.
		return NLS.bind(key, arguments);
	}
	
}

/*
 * Batch contextual menu builder for pattern editors: it extends the common builder, takes in the
 * procedure line constants, and overrides the menu fill step with an empty body, so this class
 * adds no entries to the given menu.
 */
package com.ibm.pdp.pacbase.batch.editors;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.editors.CommonPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.IMenuManager;

public class BatchPatternEditorContextualMenuBuilder extends CommonPatternEditorContextualMenuBuilder implements
		ProcedureLineConstants {

	/**
	 * Reading this bundle field at class load runs the static initializer of
	 * BatchNodesEditorMessages, so the label holds the localized text from its resource file.
	 */
	private static String strRelat = BatchNodesEditorMessages.RELATIVE_ADDITIONS;

	private static String idRelat = "BatchRelativeAdditions_ID"; //$NON-NLS-1$

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5724-T07\n" + "(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder#fillContextMenu(org.eclipse.jface.action.IMenuManager,
	 * com.ibm.pdp.framework.interfaces.IEditor)
	 */
	@Override
	public void fillContextMenu(IMenuManager menu_p, IEditor iEditor_p) {
	}
}

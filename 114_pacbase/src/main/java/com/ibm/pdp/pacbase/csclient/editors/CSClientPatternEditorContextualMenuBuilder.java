/*
 * Supplies the contextual menu builder for the client pattern editor. Its menu-filling override
 * leaves the menu unchanged, so this editor gets no entries from it.
 */
package com.ibm.pdp.pacbase.csclient.editors;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.editors.CommonPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.IMenuManager;

/**
 * Contextual menu builder for the CS Client pattern editor.
 * 
 */
public class CSClientPatternEditorContextualMenuBuilder extends CommonPatternEditorContextualMenuBuilder implements ProcedureLineConstants {
	
	/**
	 * Reading RELATIVE_ADDITIONS here makes the messages class load its bundle first, so the label
	 * is already set when this class initializes.
	 */
	private static String strRelat = CSClientNodesEditorMessages.RELATIVE_ADDITIONS;
	private static String idRelat = "BatchRelativeAdditions_ID";
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Adds no entry to the contextual menu.
	 * 
	 * @wbp.parser.entryPoint
	 */
	@Override
	public void fillContextMenu(IMenuManager menuManager, IEditor iEditor) {
	}

}

/*
 * Gives the CS server editor a contextual menu builder that inherits the common builder but adds
 * no entries, so the editor's context menu gets nothing from this pattern.
 */
package com.ibm.pdp.pacbase.csserver.editors;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.editors.CommonPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.IMenuManager;

public class CSServerPatternEditorContextualMenuBuilder
extends CommonPatternEditorContextualMenuBuilder
implements
		ProcedureLineConstants
{
	private static String strRelat = CSServerNodesEditorMessages.RELATIVE_ADDITIONS;
	private static String idRelat = "CSServerRelativeAdditions_ID"; //$NON-NLS-1$

	public static final String copyright =
			"Licensed Materials - Property of IBM\n" +
			"5724-T07\n" +
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
	 * Overrides the inherited filling with an empty body, so whatever the common builder would add
	 * is dropped.
	 */
	public void fillContextMenu(IMenuManager menuManager, IEditor editor) {
		// no contextual menu entries are added
	}
}

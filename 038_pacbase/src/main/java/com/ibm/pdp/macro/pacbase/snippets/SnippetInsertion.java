/*
 * Inserts snippets through the default snippet insertion, first swapping one specific multi-page
 * macro editor for the first editor found for its input. All other editors pass straight to the
 * default behaviour.
 */
package com.ibm.pdp.macro.pacbase.snippets;

import com.ibm.etools.webtools.flatui.FlatEditor;

import org.eclipse.ui.IEditorPart;
import org.eclipse.wst.common.snippets.ui.DefaultSnippetInsertion;

public class SnippetInsertion extends DefaultSnippetInsertion {

	public static final String copyright =  //$NON-NLS-1$
		"Licensed Materials - Property of Northwind\n" + //$NON-NLS-1$
		"5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright Northwind Corp. 2013.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Corp."; //$NON-NLS-1$
	
	/**
	 * The match uses the runtime class's toString, "class " plus the fully qualified name, so only
	 * that exact class matches and subclasses do not.
	 */
	@Override
	public void insert(IEditorPart editor) {
		// The macro editor is a multi-page editor: insert into its first inner editor
		if (editor instanceof FlatEditor && 
				editor.getClass().toString().equals("class com.ibm.pdp.pdpeditor.macroeditor.PdpCobolAndModelEditor")) { //$NON-NLS-1$
			// The lookup uses the outer editor's own input, and index 0 requires it to return at
			// least one editor.
			IEditorPart[] innerEditors = ((FlatEditor)editor).findEditors(editor.getEditorInput());
			editor = innerEditors[0];
		}
		// Receives either the original editor or its first inner editor.
		super.insert(editor);
	}
	
}

/*
 * Editor action that unfolds every region of a PdpCobolEditor2. It passes the full document range
 * to the editor's projection annotation model, which expands every folding annotation in that
 * range. Its label and tooltip are the same localized text taken from Messages.
 */
package com.ibm.pdp.pdpeditor.editor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;

/**
 * Expand all the foldings of the editor.
 */
@SuppressWarnings("restriction")
public class FoldingExpandAllAction extends Action {

	/** editor */
	private PdpCobolEditor2 _editor;

	/** Expand all */
	private static String EXPAND_ALL = Messages.FoldingExpandAllAction_EXPAND_ALL;

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * @param editor
	 */
	public FoldingExpandAllAction(PdpCobolEditor2 editor) {
		_editor = editor;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		// Expanding from 0 to the document length opens every collapsed region in the text, not
		// just the one around the caret.
		int length = _editor.getDocument().getLength();
		IAnnotationModel iam = _editor.getAnnotationModel();
		// When the annotation model is not a ProjectionAnnotationModel there are no folding
		// annotations to expand, so nothing happens.
		if (iam instanceof ProjectionAnnotationModel) {
			((ProjectionAnnotationModel) iam).expandAll(0, length);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IAction#getText()
	 */
	public String getText() {
		return EXPAND_ALL;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IAction#getToolTipText()
	 */
	public String getToolTipText() {
		return EXPAND_ALL;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IAction#isEnabled()
	 */
	public boolean isEnabled() {
		// Always true, so setEnabled calls have no effect on what this action reports.
		return true;
	}

}

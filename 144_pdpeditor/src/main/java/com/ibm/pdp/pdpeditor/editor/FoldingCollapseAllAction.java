/*
 * Editor action that folds every region of a PdpCobolEditor2. It passes the full document range to
 * the editor's projection annotation model, which collapses every folding annotation in that
 * range. Its label and tooltip are the same localized text taken from Messages.
 */
package com.ibm.pdp.pdpeditor.editor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;

/**
 * Collapse all the foldings of the editor.
 */
@SuppressWarnings("restriction")
public class FoldingCollapseAllAction extends Action {

	/** editor */
	private PdpCobolEditor2 _editor;

	/** Collapse all */
	private static String COLLAPSE_ALL = Messages.FoldingCollapseAllAction_COLLAPSE_ALL;

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * @param editor
	 */
	public FoldingCollapseAllAction(PdpCobolEditor2 editor) {
		_editor = editor;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		// The range from 0 to the document length covers the whole text, so every folding
		// annotation is collapsed.
		int length = _editor.getDocument().getLength();
		IAnnotationModel iam = _editor.getAnnotationModel();
		// Folding annotations only exist in a ProjectionAnnotationModel. With any other model
		// type, or none, run does nothing.
		if (iam instanceof ProjectionAnnotationModel) {
			((ProjectionAnnotationModel) iam).collapseAll(0, length);
		}
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IAction#getText()
	 */
	public String getText() {
		return COLLAPSE_ALL;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IAction#getToolTipText()
	 */
	public String getToolTipText() {
		return COLLAPSE_ALL;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.IAction#isEnabled()
	 */
	public boolean isEnabled() {
		// Overriding isEnabled makes the action report enabled whatever setEnabled was given.
		return true;
	}

}

/*
 * Extends the JFace presentation reconciler without changing how it works. The createPresentation
 * override delegates straight to the superclass, so the damager-repairers set on it do all of the
 * styling.
 */
package com.ibm.pdp.sourcecode.editor.reconciler;

import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.presentation.PresentationReconciler;

/**
 * The source code presentation reconciler.
 *
 */
public class PdpSourceCodePresentationReconciler extends PresentationReconciler {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp.   All rights reserved.";
	
	/**
	 * Constructor.
	 * 
	 * @param editor the controller (not used)
	 */
	public PdpSourceCodePresentationReconciler(IController editor) {
		super();
	}
	
	/**
	 * @see PresentationReconciler
	 */
	@Override
	protected TextPresentation createPresentation(IRegion damage, IDocument _document) {
		// Builds the presentation for the damaged region with the inherited per-partition repairer
		// logic.
		return super.createPresentation(damage, _document);
	}
}

/*
 * Stand-in for the presentation reconciler of the mainframe IDE's editors
 * (com.ibm.systemz.common.jface.editor.PresentationReconciler), which no registry serves: written
 * from this project's callers, on Eclipse's presentation reconciler (org.eclipse.jface.text).
 */
package com.ibm.systemz.common.jface.editor;

import com.ibm.systemz.common.jface.editor.parse.Reconciler;

import org.eclipse.jface.text.source.ISourceViewer;

/**
 * Colours the source of a viewer through the damagers and repairers set on it, for each content
 * type; the parse reconciler of the viewer colours it again after its edits.
 */
public class PresentationReconciler extends org.eclipse.jface.text.presentation.PresentationReconciler {

	public PresentationReconciler(Reconciler reconciler, ISourceViewer viewer) {
		super();
	}
}

/*
 * Stand-in for the parse reconciler of the mainframe IDE's editors
 * (com.ibm.systemz.common.jface.editor.parse.Reconciler), which no registry serves: written from
 * this project's callers, on Eclipse's text editor (org.eclipse.jface.text).
 */
package com.ibm.systemz.common.jface.editor.parse;

import com.ibm.systemz.cobol.editor.jface.parse.CobolReconcilingStrategy;

import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * Reconciles a COBOL source in the background after its edits: the viewer's text presentation is
 * made again from the edited source, as a new parse of it would colour it.
 */
public class Reconciler extends MonoReconciler {

	public Reconciler(ISourceViewer sourceViewer) {
		super(new CobolReconcilingStrategy(sourceViewer), false);
	}
}

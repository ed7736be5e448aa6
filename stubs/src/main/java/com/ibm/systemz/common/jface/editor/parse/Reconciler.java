/*
 * Stand-in for the parse reconciler of the mainframe IDE's editors
 * (com.ibm.systemz.common.jface.editor.parse.Reconciler), which no registry serves: written from
 * this project's callers, on Eclipse's text editor (org.eclipse.jface.text).
 */
package com.ibm.systemz.common.jface.editor.parse;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.custom.StyledText;

/**
 * Reconciles a COBOL source in the background after its edits: the viewer's text presentation is
 * made again from the edited source, as a new parse of it would colour it.
 */
public class Reconciler extends MonoReconciler {

	public Reconciler(final ISourceViewer sourceViewer) {
		super(new IReconcilingStrategy() {
			public void setDocument(IDocument document) {
			}

			public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
				reconcile(subRegion);
			}

			public void reconcile(IRegion partition) {
				StyledText text = sourceViewer.getTextWidget();
				if (text != null && !text.isDisposed()) {
					text.getDisplay().asyncExec(() -> {
						if (!text.isDisposed()) {
							sourceViewer.invalidateTextPresentation();
						}
					});
				}
			}
		}, false);
	}
}

/*
 * Stand-in for the reconciling strategy of the mainframe IDE's COBOL editor
 * (com.ibm.systemz.cobol.editor.jface.parse.CobolReconcilingStrategy), which no registry serves:
 * written from this project's callers, on Eclipse's text editor (org.eclipse.jface.text).
 */
package com.ibm.systemz.cobol.editor.jface.parse;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.custom.StyledText;

/**
 * After the edits of a COBOL source, makes the viewer's text presentation again from the edited
 * source, as a new parse of it would colour it.
 */
public class CobolReconcilingStrategy implements IReconcilingStrategy {

	private final ISourceViewer sourceViewer;

	private CobolMessageHandler messageHandler;

	public CobolReconcilingStrategy(ISourceViewer sourceViewer) {
		this.sourceViewer = sourceViewer;
	}

	public void setMessageHandler(CobolMessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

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
}

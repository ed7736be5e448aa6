/*
 * Stand-in for the simple COBOL source viewer configuration of the mainframe IDE's COBOL editor
 * (com.ibm.systemz.cobol.editor.jface.editor.SimpleCobolSourceViewerConfiguration), which no
 * registry serves: written from this project's callers, on Eclipse's text editor
 * (org.eclipse.jface.text).
 */
package com.ibm.systemz.cobol.editor.jface.editor;

import com.ibm.systemz.common.jface.editor.ColorManager;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.RGB;

/**
 * The configuration of a plain viewer of COBOL source (no editor around it): the source is coloured
 * as in the COBOL editor, and a fixed region of it is shown as a preprocessor statement.
 */
public class SimpleCobolSourceViewerConfiguration extends CobolSourceViewerConfiguration {

	private final ColorManager colorManager;

	private IRegion fixedPreprocessorStatementRegion;

	public SimpleCobolSourceViewerConfiguration(ColorManager colorManager) {
		super(colorManager);
		this.colorManager = colorManager;
	}

	public void setFixedPreprocessorStatementRegion(IRegion region) {
		this.fixedPreprocessorStatementRegion = region;
	}

	@Override
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = new PresentationReconciler();
		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(getDefaultScanner(sourceViewer)) {
			@Override
			public void createPresentation(TextPresentation presentation, ITypedRegion region) {
				super.createPresentation(presentation, region);
				IRegion fixed = fixedPreprocessorStatementRegion;
				if (fixed == null) {
					return;
				}
				int start = Math.max(fixed.getOffset(), region.getOffset());
				int end = Math.min(fixed.getOffset() + fixed.getLength(), region.getOffset() + region.getLength());
				if (start < end) {
					presentation.mergeStyleRange(new StyleRange(start, end - start, colorManager.getColor(new RGB(128, 64, 0)), null));
				}
			}
		};
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
		return reconciler;
	}
}

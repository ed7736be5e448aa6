/*
 * Stand-in for the LPEX text editor (com.ibm.lpex.alef.LpexTextEditor), which no registry serves:
 * written from this project's callers, on Eclipse's AbstractDecoratedTextEditor. Its viewer is an
 * LpexSourceViewer; the undo, redo, cut, copy, paste and delete commands run the LPEX view's
 * actions of those names, so a parser that redefines them is obeyed.
 */
package com.ibm.lpex.alef;

import com.ibm.lpex.core.LpexView;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.texteditor.AbstractDecoratedTextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

public class LpexTextEditor extends AbstractDecoratedTextEditor {

	public LpexTextEditor() {
		super();
	}

	@Override
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		return new LpexSourceViewer(parent, this, ruler, styles);
	}

	/** The LPEX view of the document, null before the viewer is made. */
	public LpexView getLpexView() {
		return getSourceViewer() instanceof LpexSourceViewer ? ((LpexSourceViewer) getSourceViewer()).getLpexView() : null;
	}

	/** The widget that shows the LPEX view. */
	public Control getActiveLpexWindow() {
		return getLpexView() == null ? null : getLpexView().window();
	}

	@Override
	protected void createActions() {
		super.createActions();
		lpexAction(ITextEditorActionConstants.UNDO, "undo"); //$NON-NLS-1$
		lpexAction(ITextEditorActionConstants.REDO, "redo"); //$NON-NLS-1$
		lpexAction(ITextEditorActionConstants.CUT, "eclipseCut"); //$NON-NLS-1$
		lpexAction(ITextEditorActionConstants.COPY, "copy"); //$NON-NLS-1$
		lpexAction(ITextEditorActionConstants.PASTE, "eclipsePaste"); //$NON-NLS-1$
		lpexAction(ITextEditorActionConstants.DELETE, "delete"); //$NON-NLS-1$
	}

	private void lpexAction(String id, String lpexName) {
		Action action = new Action() {
			@Override
			public void run() {
				if (getSourceViewer() instanceof LpexSourceViewer) {
					((LpexSourceViewer) getSourceViewer()).doLpexAction(lpexName);
				}
			}
		};
		action.setActionDefinitionId(getAction(id) == null ? null : getAction(id).getActionDefinitionId());
		setAction(id, action);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		super.doSave(monitor);
		if (!isDirty() && getLpexView() != null) {
			getLpexView().saved();
		}
	}
}

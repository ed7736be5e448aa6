/*
 * Expands every projection folding of the editor's document, from offset 0 to its length, but only
 * when the editor's annotation model supports folding.
 */
package com.ibm.pdp.sourcecode.editor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;

/**
 * Expands all the foldings of the source code editor.
 */
public class FoldingExpandAllAction extends Action {

	/** editor */
	private PdpSourceCodeEditor _editor;

	public FoldingExpandAllAction(PdpSourceCodeEditor editor) {
		super(Messages.FoldingExpandAllAction_EXPAND_ALL);
		// The tooltip reuses the label that super set from the message.
		setToolTipText(getText());
		_editor = editor;
	}

	public void run() {
		IAnnotationModel iam = _editor.getAnnotationModel();
		// If the annotation model is missing or of another kind, nothing is expanded.
		if (iam instanceof ProjectionAnnotationModel) {
			((ProjectionAnnotationModel) iam).expandAll(0, _editor.getDocument().getLength());
		}
	}
}

/*
 * Collapses every projection folding of the editor's document, from offset 0 to its length, but
 * only when the editor's annotation model supports folding.
 */
package com.ibm.pdp.sourcecode.editor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;

/**
 * Collapses all the foldings of the source code editor.
 */
public class FoldingCollapseAllAction extends Action {

	/** editor */
	private PdpSourceCodeEditor _editor;

	public FoldingCollapseAllAction(PdpSourceCodeEditor editor) {
		super(Messages.FoldingCollapseAllAction_COLLAPSE_ALL);
		// The tooltip repeats the label that super set from the message.
		setToolTipText(getText());
		_editor = editor;
	}

	public void run() {
		IAnnotationModel iam = _editor.getAnnotationModel();
		// Any other annotation model has no foldings, so the action then does nothing.
		if (iam instanceof ProjectionAnnotationModel) {
			((ProjectionAnnotationModel) iam).collapseAll(0, _editor.getDocument().getLength());
		}
	}
}

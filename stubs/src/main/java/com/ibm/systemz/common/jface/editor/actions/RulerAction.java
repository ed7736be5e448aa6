/*
 * Stand-in for the ruler action of the mainframe IDE's editors
 * (com.ibm.systemz.common.jface.editor.actions.RulerAction), which no registry serves: written from
 * this project's callers, on Eclipse's marker ruler action (org.eclipse.ui.texteditor).
 */
package com.ibm.systemz.common.jface.editor.actions;

import java.util.ResourceBundle;

import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.SelectMarkerRulerAction;

/**
 * A click on the editor's vertical ruler: selects the marker of the clicked line in the editor.
 */
public class RulerAction extends SelectMarkerRulerAction {

	private final ITextEditor editor;

	public RulerAction(ResourceBundle bundle, String prefix, ITextEditor editor, IVerticalRulerInfo ruler) {
		super(bundle, prefix, editor, ruler);
		this.editor = editor;
	}

	protected ITextEditor getTextEditor() {
		return editor;
	}
}

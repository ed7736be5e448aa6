package com.ibm.pdp.mdl.pacbase.editor.page.section.screen;

import com.ibm.pdp.explorer.view.action.PTPasteAction;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Shell;

/**
 * Paste action of the CE line tree: the editor's paste, into the destination and feature the
 * section gives it.
 */
public class TreePasteAction extends PTPasteAction {

	public TreePasteAction(Shell shell, Clipboard clipboard, String id) {
		super(shell, clipboard, id);
	}
}

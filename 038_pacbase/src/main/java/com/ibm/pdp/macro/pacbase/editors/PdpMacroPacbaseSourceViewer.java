package com.ibm.pdp.macro.pacbase.editors;

import com.ibm.lpex.alef.LpexSourceViewer;
import com.ibm.lpex.core.LpexCursorListener;
import com.ibm.lpex.core.LpexDocumentLocation;
import com.ibm.lpex.core.LpexView;
import com.ibm.pdp.macro.common.Controler;

import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * LPEX viewer that moves the caret selection past tag-label text and reparses after tree-driven
 * updates.
 */
public class PdpMacroPacbaseSourceViewer extends LpexSourceViewer {
	
	/** The PDP editor */
	PdpMacroPacbaseEditor editor = null;
	
	/** The tagelement selected or not */
	Boolean labelSelection = false;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public PdpMacroPacbaseSourceViewer(Composite parent,
			ITextEditor textEditor, IVerticalRuler ruler, int styles) {
		super(parent, textEditor, ruler, styles);
		// The editor passed in must be a PdpMacroPacbaseEditor; any other type throws
		// ClassCastException.
		this.editor = (PdpMacroPacbaseEditor) textEditor;
        initialisations();
	}
	
	private void initialisations() {
		
		// We add a LpexCursorListener to extends functionality of LpexSourceViewer and make selection transparent when tag elements are selected
		getActiveLpexView().addLpexCursorListener( new LpexCursorListener() {
			public void elementChanged(LpexView lpexView) {
				labelSelection = false;
				int offset = getDocOffset(new LpexDocumentLocation(lpexView.currentElement(), lpexView.currentPosition()));
				if (lpexView.elementStyle(lpexView.currentElement()).length() > 0) {
					if (lpexView.elementStyle(lpexView.currentElement()).substring(0, 1).equals(String.valueOf('T'))) {
						// To set the selection on first column of a tag element
						offset = offset + 3;
						labelSelection = true;
					}
					// To set the selection on the first column of a line following a tag element 
					if (lpexView.elementStyle(lpexView.currentElement()-1) != null && lpexView.elementStyle(lpexView.currentElement()-1).length() > 0) { 
						if (lpexView.elementStyle(lpexView.currentElement() - 1).substring(0, 1).equals(String.valueOf('T')) && lpexView.currentPosition() == 1) {
							// Skip the line delimiter plus one more character
							offset = offset + "\r\n".length() + 1; 
							labelSelection = true;
						}
					}
				}
				ISelection selection = new TextSelection(offset, 0);
				// Placeholder provider with no selection of its own; listeners use only the
				// event's selection.
				SelectionChangedEvent event = new SelectionChangedEvent(new ISelectionProvider() {
					public void addSelectionChangedListener(ISelectionChangedListener listener) {}
					public ISelection getSelection() { return null; }
					public void removeSelectionChangedListener(ISelectionChangedListener listener) {}
					public void setSelection(ISelection selection) {}}, selection);
				fireSelectionChanged(event);
			}
	     });
	}

	/**
	 * To process when label is select and insert an empty label
	 */
	@Override
	protected void selectionChanged(int viewStartLine, int viewEndLine) {
		// When a tree update is pending, the parsing mode is reapplied, the whole document
		// reparsed and the flag cleared so this runs once, and then focus goes back to the editor.
		if (!labelSelection) {
			super.selectionChanged(viewStartLine, viewEndLine);
			if (editor.getControler().getEditorLink().isCurrentUpdateInTree()) {
				if (editor.getControler().getParsingMode() == Controler.REMOVE_TAG) {
					((MacroParser) getLpexView().parser()).setParsingMode(Controler.PARSING_WITHOUT_TAGS);
				} else {
					((MacroParser) getLpexView().parser()).setParsingMode(Controler.PARSING_WITHTAGS);
				}
				getLpexView().doCommand("parse all");
				editor.getControler().getEditorLink().setCurrentUpdateInTree(false);
				editor.getActiveLpexWindow().forceFocus();
				editor.setFocus();
			}
		}
	}


}

/*
 * Folds the active PdpCobolEditor around the element selected in a generated-code structure tree
 * view. run records the action's checked state in a global flag through PacTool, then turns the
 * first selected tree node into a text range and passes that range to the editor's setPdpFolding.
 * init must supply the view before run is called. This action does not override getText or
 * isEnabled, so it keeps the inherited Action label and enablement.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.editors.PdpCobolEditor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShowElementOnly extends Action implements IViewActionDelegate {

	// -----------------
	// INSTANCE VARIABLES
	// -----------------

	IGeneratedCodeStructureTreeView _view;

	// -----------------
	// METHODS
	// -----------------
	
	public void run(IAction showElemOnly) {
		// Runs before any early return, so the flag follows the toggle even when no PdpCobolEditor
		// is active. It also dereferences the argument, so the caller must pass a non-null action.
		PacTool.setPdpFolding(showElemOnly.isChecked());
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		if (wbPage == null) {
			return;
		}
		IEditorPart editor = wbPage.getActiveEditor();
		if (editor != null && editor instanceof PdpCobolEditor) {
			IStructuredSelection selection = (IStructuredSelection)_view.getSelection();
			if (selection == null) {
				return;
			}
			// Only the first element counts; other selected elements are ignored.
			Object obj = selection.getFirstElement();
			int offset = 0;
			int length = 0;
			// If the element is not an ITextNode, the range stays at offset 0 and length 0.
			if (obj !=null && obj instanceof ITextNode) {
				ITextNode node = (ITextNode)obj;
				offset = node.beginIndex();
				// The node's end index is treated as exclusive, so the length is end minus begin.
				// For example, begin 120 and end 180 give TextSelection(120, 60).
				length = node.endIndex() - offset;
			}
			ITextSelection sel = new TextSelection(offset, length);
			((PdpCobolEditor)editor).setPdpFolding(sel);
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
	}

	/**
	 * Stores the hosting view for run. A view of any other type makes the cast throw.
	 */
	public void init(IViewPart view) {
		_view = (IGeneratedCodeStructureTreeView) view;
	}

	// -----------------
	// COPYRIGHT
	// -----------------
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n5724-T07" //$NON-NLS-1$ //$NON-NLS-2$
	        + "\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved." + //$NON-NLS-1$
	        "\nUS Government Users Restricted Rights - Use, duplication or disclosure "
	        + "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}

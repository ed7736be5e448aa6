/*
 * Resets code folding in the active PdpCobolEditor when triggered from a generated-code structure
 * tree view. The view is captured in init and must be set before run or isEnabled is called. run
 * checks for an active page, a PdpCobolEditor and a non-null view selection, then calls
 * resetFolding. The action's label comes from a message constant, and the action is disabled while
 * the view has no controller.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.editors.PdpCobolEditor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShowAllElements extends Action implements IViewActionDelegate {

	// -----------------
	// CONSTANTS
	// -----------------
	private static final String SHOW_ALL_ELEMENTS = Messages.ShowAllElements_SHOW_ALL_ELEMENTS;

	// -----------------
	// INSTANCE VARIABLES
	// -----------------

	IGeneratedCodeStructureTreeView _view;

	// -----------------
	// METHODS
	// -----------------

	public void run() {
		// Passes null because run(IAction) never reads its argument, so the parameterless and
		// delegate entry points behave the same.
		run(null);
	}
	
	public void run(IAction showElemOnly) {
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		// With no active page there is no editor to act on, so the action does nothing.
		if (wbPage == null) {
			return;
		}
		IEditorPart editor = wbPage.getActiveEditor();
		// Any other kind of editor is ignored silently.
		if (editor != null && editor instanceof PdpCobolEditor) {
			// The cast assumes the view hands back a structured selection. Only a null selection
			// stops the reset; the selected elements are not used.
			IStructuredSelection selection = (IStructuredSelection)_view.getSelection();
			if (selection == null) {
				return;
			}
			((PdpCobolEditor)editor).resetFolding();
		}
	}

	/**
	 * Selection events are ignored; the target view is fixed once by init.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
	
	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
	}

	/**
	 * The cast fails for a view that is not an IGeneratedCodeStructureTreeView, and _view stays
	 * null until this runs.
	 */
	public void init(IViewPart view) {
		_view = (IGeneratedCodeStructureTreeView) view;
	}
	
	@Override
	public boolean isEnabled() {
		// A view without a controller has nothing to fold, so the action reports itself disabled
		// whatever the inherited state is.
		if (_view.getControler()==null) {
			return false;			
		} else {
			return super.isEnabled();
		}
	}
	
	@Override
	public String getText() {
		return SHOW_ALL_ELEMENTS;
	}

	// -----------------
	// COPYRIGHT
	// -----------------
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n5724-T07" //$NON-NLS-1$ //$NON-NLS-2$
	        + "\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved." + //$NON-NLS-1$
	        "\nUS Government Users Restricted Rights - Use, duplication or disclosure "
	        + "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}

/*
 * Folds the active PdpCobolEditor so that it shows the elements selected in a generated-code
 * structure tree view. The view is stored by init and read by run and isEnabled. run checks for an
 * active page, a PdpCobolEditor and a non-null view selection, then passes the whole structured
 * selection to setPdpFolding2. The action is disabled while the view has no controller, and its
 * label comes from a message constant.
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

public class ShowElementsOnly extends Action implements IViewActionDelegate {

	// -----------------
	// CONSTANTS
	// -----------------
	private static final String SHOW_SELECTED_ELEMENTS = Messages.ShowElementsOnly_SHOW_SELECTED_ELEMENTS;

	// -----------------
	// INSTANCE VARIABLES
	// -----------------

	IGeneratedCodeStructureTreeView _view;

	// -----------------
	// METHODS
	// -----------------

	public void run() {
		// The argument is never read by run(IAction), so passing null is harmless.
		run(null);
	}
	
	public void run(IAction showElemOnly) {
		IWorkbenchWindow wbWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage wbPage = wbWindow.getActivePage();
		if (wbPage == null) {
			return;
		}
		IEditorPart editor = wbPage.getActiveEditor();
		if (editor != null && editor instanceof PdpCobolEditor) {
			// Unlike ShowElementOnly, no offsets are computed here. Every selected element goes to
			// the editor unchanged, and the cast assumes a structured selection.
			IStructuredSelection selection = (IStructuredSelection)_view.getSelection();
			if (selection == null) {
				return;
			}
			((PdpCobolEditor)editor).setPdpFolding2(selection);
		}
	}

	/**
	 * Intentionally empty; the selection is read at run time from the view, not tracked here.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
	
	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
	}

	/**
	 * _view is null until this runs, and any later run or isEnabled call dereferences it.
	 */
	public void init(IViewPart view) {
		_view = (IGeneratedCodeStructureTreeView) view;
	}
	
	@Override
	public String getText() {
		return SHOW_SELECTED_ELEMENTS;
	}
	
	@Override
	public boolean isEnabled() {
		// When the view has no controller, the action reports itself disabled whatever the
		// inherited enablement is.
		if (_view.getControler()==null) {
			return false;			
		} else {
			return super.isEnabled();
		}
	}

	// -----------------
	// COPYRIGHT
	// -----------------
	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n5724-T07" //$NON-NLS-1$ //$NON-NLS-2$
	        + "\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved." + //$NON-NLS-1$
	        "\nUS Government Users Restricted Rights - Use, duplication or disclosure "
	        + "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}

/*
 * Tree-view action that opens the design editor of the macro named by the "msp" tag property of
 * the selected node. isEnabled applies the same tests as run: a selection exists, and its first
 * element is tagged, has properties and has a non-empty "msp" value. run then resolves the macro
 * by that name and the "pacmacro" type in the project of the view's design model root, and opens
 * it by its design id. Any failure is passed to Util.rethrow.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class OpenMacroEditorAction extends Action {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$

	IWorkbenchPage _page;
	IGeneratedCodeStructureTreeView _view;

	/**
	 *public Constructor
	 * 
	 */
	public OpenMacroEditorAction(IGeneratedCodeStructureTreeView view) {
		_view = view;
		_page =  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/**
	 * Gets the label for the action
	 * 
	 * @see IAction#getText()
	 * @return String the label for the action if any
	 */
	@Override
	public String getText() {
		return Messages.OpenMacroEditorAction_OPEN_MACRO_EDITOR;
	}

	/**
	 * Runs the action.
	 */
	@Override
	public void run() {
		// With no selection the action ends without doing anything.
		IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
		if (sel == null) {
			return;
		}
		ITextNode textNode = (ITextNode) sel.getFirstElement();
		if (textNode.isTagged()) {
			ITagProperties properties = textNode.getProperties();
			if (properties != null) {		
				String mspName = properties.getProperty("msp"); //$NON-NLS-1$	
				// A node without a macro name does nothing, which matches the test in isEnabled.
				if (mspName == null || mspName.isEmpty()) {
					return;
				}
				// The model root of the view's design link supplies the project in which the macro
				// is looked up.
				RadicalEntity designRoot = (RadicalEntity)_view.getController().getDesignLink().getModelRoot();
				String type = "pacmacro";
				String designId = getDesignId(designRoot, mspName, type);
				try {
					PdpTool.openDesignEditorWithContext(designId
							,designRoot.getProject());
				} catch (Exception e) {
					Util.rethrow(e);
				}
			}
		}
	}

	// Resolves the macro in the project of the given entity and returns its design id
	private String getDesignId(RadicalEntity radicalObject, String macroname, String type) {
		String projectName = radicalObject.getProject();
		// Looks the macro up by name and type in the given project, with an empty second argument;
		// the design id is then taken relative to the project of the resolved resource.
		RadicalEntity resource = PTModelService.resolveResource(projectName, "", macroname, type);
		String designID = resource.getDesignId(resource.getProject());
		return designID;
	}
	
	/**
	 * If this returns false, the action will be disabled.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean isEnabled() {
		// Mirrors the checks in run and also returns false when the first element is null.
		IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
		if (sel == null) {
			return false;
		}
		ITextNode textNode = (ITextNode) sel.getFirstElement();
		if (textNode == null) {
			return false;
		}
		if (textNode.isTagged()) {
			ITagProperties properties = textNode.getProperties();
			if (properties != null) {
				String mspName = properties.getProperty("msp"); //$NON-NLS-1$
				if (mspName != null && !mspName.isEmpty()) {
					return true;
				}
			}
		}
		return false;
	}
}

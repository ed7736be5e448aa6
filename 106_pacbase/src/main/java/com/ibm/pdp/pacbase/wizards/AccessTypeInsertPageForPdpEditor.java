/*
 * Adapts the access-type page for use from the PDP editor. Segment browsing opens a list dialog
 * filled by the editor's function controls, and the parameter checkbox is hidden. Every widget
 * event or tree selection re-evaluates an information message saying generation is required.
 * Completion also requires the function and reference to resolve to a node in the edit tree or to
 * an overriding node. Saving marks generation as requested when needed and copies that state to
 * the previous page's generation button, which the code casts to CommonFunctionPageForPdpEditor;
 * the wizard is cast to FunctionWizardForPdpEditor.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.nodesview.CommonWizardFunctionAction;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;

/**
 * Specific wizard page used by Insert or Modify function to select access type for a segment (called from the PDP editor) 
 * 
 */
public class AccessTypeInsertPageForPdpEditor extends AccessTypeInsertPage {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** Edition tree */
	private IEditTree _editTree;
	
	/**
	 * Constructor.
	 * 
	 * @param pageName
	 * @param editTree
	 */
	public AccessTypeInsertPageForPdpEditor(String pageName, IEditTree editTree) {
		super(pageName);
		_editTree = editTree;
	}
	
	/** {@inheritDoc} */
	protected void handleEventForAccesTypeInsertPage(Event event) {
		// The base handler runs first, so checkbox and tree states are settled before getReference
		// is compared with the old model.
		super.handleEventForAccesTypeInsertPage(event);
		handleEventForGenerationUpdates(event);
	}
	
	/** {@inheritDoc} */
	protected void handleEventForSegmentSelection() {
		// Segment selection
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// The function code gets an "F" prefix, so "AB" becomes "FAB". isPageComplete builds the
		// same name.
		String functionName = "F" + dataModel.getFunction();
		IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
		PdpEditorFunctionControls pdpControls = (PdpEditorFunctionControls) controls;
		ArrayList<String[]> list = null;
		list = pdpControls.getSegmentsList(functionName);
		String element = PdpFunctionWizardUtil.openListDialog(getShell(), list, Messages.SEGMENT_SELECTION);
		if (element != null) {
			_segmentCode.setText(element);
		}
	}
	
	/**
	 * Handle events to compute widget updates needing new generation as much as possible when widget is changed
	 * 
	 * @param event
	 */
	private void handleEventForGenerationUpdates(Event event) {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		IFunctionControls functionControls = ((FunctionWizard) getWizard()).getFunctionControls();
		if (CommonWizardFunctionAction.IsGenerationNeeded(functionControls.getPattern().toString(), dataModel.getFunction(), dataModel.getSubFunction())) {
			boolean b = false;
			FunctionModel oldModel = ((FunctionWizardForPdpEditor) getWizard()).getOldDataModel();
			// A null event comes from tree selection changes. The reference is compared only when
			// an old model exists and the event came from the segment text, from a button, or from
			// the tree.
			if (oldModel != null && (event == null || event.widget == _segmentCode || event.widget instanceof Button)) {
				if (!getReference().equals(oldModel.getReference())) {
					b = true;
				}
			}
			// The message only changes when generation applies to this pattern, function and
			// sub-function. Otherwise the current message is left as it is.
			if (b || dataModel.isCommonDatasUpdated(oldModel)) {
				setMessage(Messages.REQUIRED_GENERATION, DialogPage.INFORMATION);
			} else {
				setMessage(null, DialogPage.NONE);
			}
		}
	}

	/** {@inheritDoc} */
	protected void handleTreeSelectionChanged(SelectionChangedEvent event) {
		super.handleTreeSelectionChanged(event);
		handleEventForGenerationUpdates(null);
	}
	
	/** {@inheritDoc} */
	protected void initDataWithModel() {
		super.initDataWithModel();
		// Hiding happens after the base initialisation. The base checks test isVisible, so the
		// parameter rules in isPageComplete are skipped here.
		_paramAccessTypeButton.setVisible(false);
		initGenerationMessage();
	}
	
	/** {@inheritDoc} */
	protected void initFunctionDatasFromModel() {
		super.initFunctionDatasFromModel();
		initGenerationMessage();
	}
	
	/**
	 * Initialize message about generation
	 */
	private void initGenerationMessage() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		if (dataModel.isHighUpdatesForModel(((FunctionWizardForPdpEditor) getWizard()).getOldDataModel()) && dataModel.isGenerationRequested()) {
			setMessage(Messages.REQUIRED_GENERATION, DialogPage.INFORMATION);
		} else {
			setMessage(null, DialogPage.NONE);
		}
	}
	
	/** {@inheritDoc} */
	public void saveDataToModel() {
		super.saveDataToModel();
		
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// Indicate that generation need to be done if needed
		boolean b = dataModel.isHighUpdatesForModel(((FunctionWizardForPdpEditor) getWizard()).getOldDataModel());
		// Once generation has been requested it stays requested, even when there are no high
		// updates this time.
		dataModel.setGenerationRequested(b || dataModel.isGenerationRequested());
		// Set the same value for the check button in previous page
		((CommonFunctionPageForPdpEditor) getPreviousPage())._generationButton.setSelection(dataModel.isGenerationRequested());
		((CommonFunctionPageForPdpEditor) getPreviousPage())._generationButton.setEnabled(!b);
	}

	/** {@inheritDoc} */
	public boolean isPageComplete() {
		boolean b = super.isPageComplete();
		if (!b) {
			return false;
		}
		
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// Without a function or a reference there is no tag to check, so the page counts as
		// complete.
		if (dataModel.getFunction().length() == 0) {
			return true;
		}
		String functionName = "F" + dataModel.getFunction();
		String ref = getReference();
		if (ref.length() == 0) {
			return true;
		}
		IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
		// nodeLoader stays null when the controls are not IPdpEditorFunctionControls.
		INodeLoader nodeLoader = null;
		if (controls instanceof IPdpEditorFunctionControls) {
			IPdpEditorFunctionControls pdpControls = (IPdpEditorFunctionControls) controls;
			nodeLoader = pdpControls.getNodeLoader();
		}
		String tagName = PacTool.buildTagName(functionName, ref, _editTree);
		if (_editTree.nodeFromTagName(tagName) == null) {
			// The tag is searched as it is and, if it contains "-", also without its last segment
			// ("A-B-C" becomes "A-B"). The found node's name must equal the "F" function name plus
			// the sub-function.
			IFunctionNode fn = PdpFunctionWizardUtil.findOverridingNode(nodeLoader, new String[] {tagName, tagName.contains("-") ? tagName.substring(0, tagName.lastIndexOf("-")): null} );
			if (fn == null || !fn.getName().equals(functionName + dataModel.getSubFunction())) {
				setErrorMessage(tagName + " " + Messages.AUTOMATIC_FUNCTION_DOES_NOT_EXIST);
				return false;
			}
		}
		return true;
	}
	
}

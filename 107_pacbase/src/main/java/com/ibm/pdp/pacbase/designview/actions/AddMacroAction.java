package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMultiSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

/**
 * AddMacroAction Add Macro action on Program and Dialog Server in a Design View
 */
public class AddMacroAction extends CommonAction {

	/** message for Add Macro action */
	protected static final String ADD_MACRO_ACTION_MSG = Messages.AddMacroAction_ADD_MACRO_ACTION_MSG;

	/** title for Add Macro action */
	protected static final String ADD_MACRO_ACTION_TITLE = Messages.AddMacroAction_ADD_MACRO_ACTION_TITLE;

	/** The design view */
	protected PdpDesignView _view;

	/**
	 * Creates action on macros link
	 * 
	 * @param view         the design view
	 * @param node         the selected node
	 */
	public AddMacroAction(PdpDesignView view, IDesignViewNode node) {
		super(node);

		_view = view;

		IDesignViewNode radEntityNode = null;
		// The entity is the parent of the "macros" category node (any case), or the grandparent of
		// a node below that category.
		if (node.getCategory().equalsIgnoreCase("macros")) { //$NON-NLS-1$
			radEntityNode = node.getParent();
		} else {
			radEntityNode = node.getParent().getParent();
		}
		this._radicalEntity = (RadicalEntity) radEntityNode.getData();

	}

	/**
	 * Gets the feature ID.
	 * 
	 * @return the feature ID
	 */
	private int getFeatureID() {
		// PacProgram is tested first and gets 23, a dialog server gets 27, and every other entity,
		// abstract dialogs included, keeps 49.
		int featureID = 49;
		if (_radicalEntity instanceof PacProgram) {
			featureID = 23;
		} else if (_radicalEntity instanceof PacAbstractDialogServer) {
			featureID = 27;
		}
		return featureID;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#defineCommand()
	 */
	@Override
	protected void defineCommand() {

		IController controler = _view.getController();
		String designFileId = controler.getDesignLink().getFileId();
		String prjName = PdpTool.getProjectNameFrom(designFileId);
			
		List<IPTElement> macros = ModelUtil.getAllMacros(_radicalEntity, prjName);

		//Open a Multi-Select version of the "PacListSelectionDialog"
		PacListMultiSelectionFilteredDialog dialog = new PacListMultiSelectionFilteredDialog(
				_view.getSite().getShell(), macros.toArray(), new ArrayContentProvider(), 
				new PacRadicalEntityLabelProvider(), ADD_MACRO_ACTION_TITLE, ADD_MACRO_ACTION_MSG,
				new PTElementViewerSorter());
		// call the dialog
		int result = dialog.open();

		// get result
		Object[] elements = dialog.getResult();

		// On cancel or an empty selection no command is built, so run() executes nothing.
		if (result == Window.CANCEL || elements.length == 0) {
			// do nothing
		} else {
			// get the reference
			int resolvingMode = PTEditorService.getResolvingMode();
			PTEditorService.setResolvingMode(3);

			List<PacCPLine> macrosCalls = new ArrayList<PacCPLine>(elements.length);
			
			for (Object item : elements) {
				IPTElement element = (IPTElement) item;
				PacCPLine cpLine = PacbaseFactory.eINSTANCE.createPacCPLine();
				// Every selected path must resolve to a PacMacro, or this cast fails.
				PacMacro refMacro = (PacMacro) PTEditorService.getSharedResource(element.getPath());
				cpLine.setMacro(refMacro);
				cpLine.initDefaultParameters();
				// setMacro must come before this call, because the line number is worked out from
				// the macro's name. Only lines already on the entity are counted, not the ones
				// built in this loop.
				cpLine.setLineNumber(computeNewLineNumber(cpLine));
				macrosCalls.add(cpLine);
			}
			PTEditorService.setResolvingMode(resolvingMode);

			// - find feature ID
			int featureID = getFeatureID();
			// - get the feature
			EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
			// - create the command			
			_command = AddCommand.create(_editingDomain, _radicalEntity, feature, macrosCalls);
		}
	}

	/**
	 * Computes the new CPLine number to be inserted for this macro
	 * 
	 * @param cpLine new cpLine link under construction
	 * @return new cpLine line number
	 */
	private int computeNewLineNumber(PacCPLine cpLine) {
		// First search into CPLine links (with same MacroId)
		EList<?> cpLines = null;
		// The result is one more than the highest line number among the entity's lines calling a
		// macro with the same name (compared ignoring case), capped at 99. For example, existing 3
		// and 7 give 8, no match gives 0, and an existing 99 gives 99 again. Entity types other
		// than these three give 0.
		if (_radicalEntity instanceof PacProgram) {
			cpLines = ((PacProgram) _radicalEntity).getCPLines(); 
		} else if (_radicalEntity instanceof PacAbstractDialog) {
			cpLines = ((PacAbstractDialog) _radicalEntity).getCPLines(); 
		} else if (_radicalEntity instanceof PacAbstractDialogServer) {
			cpLines = ((PacAbstractDialogServer) _radicalEntity).getCPLines(); 
		} else {
			return 0;
		}
		
		String name = cpLine.getMacro().getName();
		int newNum = 0, currentLineNumber = 0;
		PacCPLine aCPLine;
		for (int i = 0; i < cpLines.size(); i++) {
			aCPLine = (PacCPLine) cpLines.get(i);
			if (aCPLine.getMacro().getName().equalsIgnoreCase(name)) {
				currentLineNumber = aCPLine.getLineNumber();
				if (currentLineNumber >= newNum) {
					newNum = currentLineNumber + 1;
				}
			}
		}
		if (newNum > 99) {
			newNum = 99;
		}
		return newNum;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#getContainer()
	 */
	@Override
	protected Object getContainer() {
		return _radicalEntity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#getRadicalEntity()
	 */
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}


}

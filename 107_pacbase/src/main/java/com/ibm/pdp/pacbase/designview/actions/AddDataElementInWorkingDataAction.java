/*
 * Lets the user pick data elements of the project in a multi-selection dialog, then builds an EMF
 * AddCommand that appends one working-data line per pick to the program or dialog owning the
 * clicked design view node. The constructor finds that owning entity in the tree. CommonAction.run
 * then fetches its editing domain, calls defineCommand and executes _command only if it was set. A
 * cancel or an empty selection leaves _command null, so nothing runs. Each line gets fixed
 * defaults and a data element reference resolved by path through PTEditorService.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMultiSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

/**
 * AddDataElementInWorkingDataAction
 *
 * 
 */
public class AddDataElementInWorkingDataAction extends CommonAction {
	
  /** title for select data elements dialog */
  protected static final String SELECT_DATAELEMENT_ACTION_TITLE = Messages.AddDataElementInWorkingDataAction_SELECT_DATAELEMENT_ACTION_TITLE;
  /** message for select data elements dialog */
  protected static final String SELECT_DATAELEMENT_ACTION_MSG = Messages.AddDataElementInWorkingDataAction_SELECT_DATAELEMENT_ACTION_MSG;
  
  /** the design view */
  protected PdpDesignView _view;
  
/**
 * 
 * @param node
 * @param view
 */
	public AddDataElementInWorkingDataAction(IDesignViewNode node, PdpDesignView view) {
		super(node);
		this._view = view;

		// The clicked node is either the "working_data" category node (case ignored), whose parent
		// holds the entity, or a child under it, whose grandparent holds the entity.
		IDesignViewNode radEntityNode = null;
		if (node.getCategory().equalsIgnoreCase("working_data")) { //$NON-NLS-1$
			radEntityNode = node.getParent();
		} else {
			radEntityNode = node.getParent().getParent();
		}
		// The node data must be a RadicalEntity, or the cast fails; getContainer, getRadicalEntity
		// and fetchEditingDomain all rely on this field.
		this._radicalEntity = (RadicalEntity) radEntityNode.getData();
	}

  /**
   * Returns the container of the item to add
   * 
   * @return the parent (PacBase model)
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
  
  /**
   * Gets the feature ID.
   * 
   * @return the feature ID
   */
  private int getFeatureID() {
	// Picks the index of the target feature in the entity's EClass: a PacProgram gives 16 and a
	// PacAbstractDialog gives 48. Any other entity falls back to 0.
	if (_radicalEntity instanceof PacProgram) {
		return 16;
	} else if (_radicalEntity instanceof PacAbstractDialog) {
		return 48;
	}
	return 0;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.pacbase.designview.actions.CommonAction#defineCommand()
   */
  @Override
protected void defineCommand() {
	
	// The project name comes from the design view's file id, not from the entity's own project as
	// in AddCommonAction.
	String designFileId = _view.getController().getDesignLink().getFileId();
	String prjName = PdpTool.getProjectNameFrom(designFileId);
		
	List<IPTElement> dataElements = ModelUtil.getAllDataElement(_radicalEntity, prjName);
	//Open a Multi-Select version of the "PacListSelectionDialog"
	PacListMultiSelectionFilteredDialog dialog = new PacListMultiSelectionFilteredDialog(
			_view.getSite().getShell(), dataElements.toArray(), new ArrayContentProvider(), 
			new PacRadicalEntityLabelProvider(), SELECT_DATAELEMENT_ACTION_TITLE, SELECT_DATAELEMENT_ACTION_MSG,
			new PTElementViewerSorter());
	// call the dialog
	int result = dialog.open();

	// get result
	Object[] elements = dialog.getResult();

	// run has already reset _command to null, so returning without a command here makes
	// executeCommand skip.
	if (result == Window.CANCEL || elements.length == 0) {
		// do nothing
	} else {
		// One new line is built per selected element, in the dialog's result order.
		List<PacWLineDataElement> deCalls = new ArrayList<PacWLineDataElement>(elements.length);

		// The current resolving mode is saved and switched to 3 only for the getSharedResource
		// lookups, then restored once they are done.
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);

		for (Object item : elements) {

			IPTElement element = (IPTElement) item;

			// Every new line gets the same defaults, including line number "100", so selecting
			// several elements yields several lines numbered "100".
			PacWLineDataElement wLineDataElement = PacbaseFactory.eINSTANCE.createPacWLineDataElement();
			wLineDataElement.setCobolPosition("WW"); //$NON-NLS-1$
			wLineDataElement.setLineNumber("100"); //$NON-NLS-1$
			wLineDataElement.setType(PacWLineTypeValues._I_LITERAL);
			wLineDataElement.setOccurs(""); //$NON-NLS-1$
			wLineDataElement.setTextBefore("01   W-"); //$NON-NLS-1$
			wLineDataElement.setTextAfter("."); //$NON-NLS-1$
			
			// get the reference
			DataElement refDE = (DataElement) PTEditorService.getSharedResource(element.getPath());
			// The resource found at the element's path is cast to DataElement, so the dialog list
			// must hold only data elements.
			wLineDataElement.setDataElement(refDE);
			
			deCalls.add(wLineDataElement);
		}
		PTEditorService.setResolvingMode(resolvingMode);

		// command
		// - find feature ID
		int featureID = getFeatureID();
		// - get the feature
		EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
		// - create the command
		_command = AddCommand.create(_editingDomain, _radicalEntity, feature, deCalls);
	}
  }
}

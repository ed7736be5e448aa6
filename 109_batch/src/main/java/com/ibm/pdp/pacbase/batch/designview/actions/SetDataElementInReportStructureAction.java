/*
 * Command that lets the user pick a data element and assigns it to a report-structure target. The
 * constructor takes the target from the parent of the given node and uses the target's owner as
 * the radical entity. defineCommand lists the data elements found for that entity and the design
 * file's project, shows a single-selection dialog, loads the chosen element and builds an EMF
 * SetCommand on the target. When the user cancels, _command is left unset.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;

public class SetDataElementInReportStructureAction extends CommonAction {

	private static String SELECT_DATAELEMENT_ACTION_TITLE	=
		BatchActionsMessages.SetDataElementInReportStructureAction_SELECT_DATAELEMENT_ACTION_TITLE;
	private static String SELECT_DATAELEMENT_ACTION_MSG	=
		BatchActionsMessages.SetDataElementInReportStructureAction_SELECT_DATAELEMENT_ACTION_MSG;

	private PdpDesignView	_view;
	private PacTarget		_pacTarget;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public SetDataElementInReportStructureAction(PdpDesignView view, IDesignViewNode viewNode) {
		super(viewNode);
		_view = view;
		IDesignViewNode parentNode = viewNode.getParent();
		// The parent node must hold a PacTarget or the cast throws ClassCastException; the Gui
		// action checks this in isEnabled.
		_pacTarget = (PacTarget)parentNode .getData();
		_radicalEntity = _pacTarget.getOwner();
	}

	@Override
	protected Object getContainer() {
		return _pacTarget;
	}

	@Override
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}

	@Override
	protected void defineCommand() {
		// The project name, derived from the file ID of the view's design link, is passed with the
		// owning entity to ModelUtil to collect the candidate data elements.
		String designFileId = _view.getController().getDesignLink().getFileId();
		String prjName = PdpTool.getProjectNameFrom(designFileId);

		List<IPTElement> dataElements = ModelUtil.getAllDataElement(
		        _radicalEntity, prjName);
		PacListMonoSelectionFilteredDialog dialog = new PacListMonoSelectionFilteredDialog(
				_view.getSite().getShell(),
				        dataElements.toArray(),
				        new ArrayContentProvider(),
				        new PacRadicalEntityLabelProvider(),
				        SELECT_DATAELEMENT_ACTION_TITLE,
				        SELECT_DATAELEMENT_ACTION_MSG,
				        new PTElementViewerSorter());
		int result = dialog.open();
		Object[] elements = dialog.getResult();
		// Cancel or an empty selection returns here, before _command is assigned.
		if (result == MessageDialog.CANCEL || elements.length == 0) {
			return;
		}

		IPTElement elem = (IPTElement)elements[0];
		// The current resolving mode is saved, switched while the chosen element's path is loaded
		// as a shared DataElement, and then restored so later loads use the previous mode.
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		DataElement dataElement = (DataElement) PTEditorService.getSharedResource(elem.getPath());
		PTEditorService.setResolvingMode(resolvingMode);

		int featureID = 0;
		// The feature is looked up by index 0 in the target's EClass, and the SetCommand assigns
		// the loaded element to that feature of getContainer(), the target, within the action's
		// editing domain.
		EStructuralFeature feature = _pacTarget.eClass().getEStructuralFeature(featureID);
		_command = SetCommand.create(_editingDomain, getContainer(), feature, dataElement);

	}

}

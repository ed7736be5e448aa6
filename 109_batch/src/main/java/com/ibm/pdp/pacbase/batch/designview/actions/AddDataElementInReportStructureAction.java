/*
 * Builds a report-structure target that refers to a data element the user picks. createPacTarget
 * looks up the data elements for the radical entity and the project that owns the design file,
 * then shows them in a single-selection dialog. It loads the chosen element as a shared resource
 * under a temporary resolving mode and wraps it in a new PacTarget. The inherited defineCommand
 * inserts that target, or builds no command when null comes back.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

public class AddDataElementInReportStructureAction extends
		AddInReportStructureAction {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static String SELECT_DATAELEMENT_ACTION_TITLE =
			BatchActionsMessages.AddDataElementInReportStructureAction_SELECT_DATAELEMENT_ACTION_TITLE;
	private static String SELECT_DATAELEMENT_ACTION_MSG =
			BatchActionsMessages.AddDataElementInReportStructureAction_SELECT_DATAELEMENT_ACTION_MSG;
	/**
	 * Gives the dialog its parent shell and gives the controller whose design link yields the file
	 * id; it must be set before createPacTarget runs.
	 */
	private PdpDesignView _view;
	
	/**
	 * Constructor
	 * @param node the current Design View Node
	 */
	public AddDataElementInReportStructureAction(DesignViewNode node,
			PdpDesignView view) {
		super(node);
		_view = view;
	}

	/**
	 * creates the target from the data element chosen by the user
	 * @return the new target, or null if nothing was chosen
	 */
	@Override
	protected PacTarget createPacTarget() {
		// The project name comes from the design file id, so the candidate list depends on which
		// project holds the open design.
		String designFileId = _view.getController().getDesignLink().getFileId();
		String prjName = PdpTool.getProjectNameFrom(designFileId);
		List<IPTElement> dataElements = ModelUtil.getAllDataElement(
				_radicalEntity, prjName);
		
		PacListMonoSelectionFilteredDialog dialog =
				new PacListMonoSelectionFilteredDialog(_view.getSite()
				.getShell(), dataElements.toArray(),
				new ArrayContentProvider(),
				new PacRadicalEntityLabelProvider(),
				SELECT_DATAELEMENT_ACTION_TITLE,
				SELECT_DATAELEMENT_ACTION_MSG, new PTElementViewerSorter());
		// The return code is compared with Window.CANCEL below; the selection is read afterwards
		// from getResult.
		int result = dialog.open();
		
		
		Object[] elements = dialog.getResult();
		//unless cancel has been clicked or nothing was selected
		if (result != Window.CANCEL && elements.length != 0) {
			// The dialog allows one selection, so only the first result element is used.
			IPTElement elem = (IPTElement) elements[0];
			// then we load the DataElement from disk
        	int resolvingMode = PTEditorService.getResolvingMode();
			// The current mode is saved first and restored right after the load, so the temporary
			// mode applies only to this one getSharedResource call.
			PTEditorService.setResolvingMode(3);
        	DataElement dataElement = (DataElement) PTEditorService.getSharedResource(elem.getPath());
        	PTEditorService.setResolvingMode(resolvingMode);
        	
			// The new target carries only its data definition; its position in the structure is
			// computed later by defineCommand.
			PacTarget pacTarget = PacbaseFactory.eINSTANCE.createPacTarget();     
        	pacTarget.setDataDefinition(dataElement);
        	return pacTarget;
		} else {
			// A null target tells the inherited defineCommand to leave _command unassigned, so
			// cancelling adds nothing.
			return null;
		}
	}

}

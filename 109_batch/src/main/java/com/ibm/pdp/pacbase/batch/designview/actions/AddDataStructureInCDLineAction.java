/*
 * Adds data structure calls to an existing CD line. The constructor takes the CD line from the
 * node's data and caches its owner as the radical entity. defineCommand lists the data units for
 * that entity and the design file's project, and lets the user pick several. It loads each pick
 * under a temporary resolving mode and wraps it in a PacDataStructureCall. It then builds one
 * AddCommand that puts all the calls into the CD line. Cancelling or choosing nothing leaves
 * _command unassigned.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMultiSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

public class AddDataStructureInCDLineAction extends CommonAction {

	private static String SELECT_DATAUNIT_ACTION_TITLE =
			BatchActionsMessages.AddDataStructureInCDLineAction_SELECT_DATAUNIT_ACTION_TITLE;
	private static String SELECT_DATAUNIT_ACTION_MSG =
			BatchActionsMessages.AddDataStructureInCDLineAction_SELECT_DATAUNIT_ACTION_MSG;
	/**
	 * Supplies the dialog's shell and the design link used to find the project name.
	 */
	private PdpDesignView _view;
	private PacCDLineDataStructure _cdLine;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Constructor
     * 
     * @param node the current Design View Node
     */
    public AddDataStructureInCDLineAction(DesignViewNode node,
    		PdpDesignView view) {
    	super(node);
    	
    	_view = view;
    	// The node's data must be a PacCDLineDataStructure, or this cast fails while the action is
    	// being built.
    	_cdLine = (PacCDLineDataStructure) node.getData();
    	// The owner is cached here, so getRadicalEntity just returns it and ModelUtil can use it
    	// in defineCommand.
    	_radicalEntity = _cdLine.getOwner();
    }

    /**
     * gets the container of the action to create
     * @return the CD line
     */
    protected Object getContainer() {

    	// The CD line itself is the container, so new calls go inside that line and not directly
    	// under the radical entity.
    	return _cdLine;
    }

    /**
     * gets the Radical Entity of the action
     * @return the Radical Entity of the action to create
     */
    protected RadicalEntity getRadicalEntity() {
    	return _radicalEntity;
    }

    /**
     * defines the command associated to the action
     */
    protected void defineCommand() {
		String designFileId = _view.getController().getDesignLink().getFileId();
		String prjName = PdpTool.getProjectNameFrom(designFileId);
		List<IPTElement> dataUnits = ModelUtil.getAllDataUnits(
				_radicalEntity, prjName);
		
		PacListMultiSelectionFilteredDialog dialog =
				new PacListMultiSelectionFilteredDialog(_view
				.getSite().getShell(), dataUnits.toArray(),
				new ArrayContentProvider(),
				new PacRadicalEntityLabelProvider(),
				SELECT_DATAUNIT_ACTION_TITLE,
				SELECT_DATAUNIT_ACTION_MSG, new PTElementViewerSorter());
		int result = dialog.open();
		
		
		Object[] elements = dialog.getResult();
		//unless cancel has been clicked or nothing was selected
		if (result != Window.CANCEL && elements.length != 0) {
			// The list holds one call per selected element, in selection order; for example, three
			// picks give three calls.
			List<PacDataStructureCall> dataStructureCalls =
					new ArrayList<PacDataStructureCall>(elements.length);		

			//Data Structure Call objects
			// then we load the data structures from disk
        	int resolvingMode = PTEditorService.getResolvingMode();
			// Every load in the loop below runs under this temporary mode. The saved mode is
			// restored only after the loop ends.
			PTEditorService.setResolvingMode(3);			

			for (Object elem : elements) {
				IPTElement dataStructure = (IPTElement) elem;
						
				PacDataStructureCall dsCall =
						PacbaseFactory.eINSTANCE.createPacDataStructureCall();
	        	// The picked path is loaded as a shared resource and cast to DataUnit. The call
	        	// references it without any other attributes being set here.
	        	DataUnit du = (DataUnit) PTEditorService.getSharedResource(dataStructure.getPath());
	        	dsCall.setDataStructure(du);
				dataStructureCalls.add(dsCall);
			}
			PTEditorService.setResolvingMode(resolvingMode);
			// The feature is fetched by its index in the CD line's EClass, so this index must
			// match the model's feature order.
			int featureID = 19;
			EStructuralFeature feature = _cdLine.eClass()
					.getEStructuralFeature(featureID);	
			// With no index given, the whole list is appended to the end as a single command,
			// which is undone as a whole.
			_command = AddCommand.create(_editingDomain, getContainer(), feature,dataStructureCalls);
		}
    }

}

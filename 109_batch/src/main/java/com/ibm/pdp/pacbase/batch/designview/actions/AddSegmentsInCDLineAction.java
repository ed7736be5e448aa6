/*
 * Lets the user choose segments of a data unit and adds a segment call for each one to the data
 * structure call above it in the design view. The clicked node holds the data unit and its parent
 * holds the data structure call, whose owner becomes the radical entity. defineCommand collects
 * the data aggregates that the unit's components point to, offers them in a multi-selection
 * dialog, and wraps the new segment calls in one EMF AddCommand stored in _command. Nothing is
 * assigned when the parent's data is not a data structure call, when the dialog is cancelled, or
 * when nothing is selected.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;
import com.ibm.pdp.pacbase.dialogs.DataAggregateLabelProviderForDialog;
import com.ibm.pdp.pacbase.dialogs.DataAggregateSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMultiSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

public class AddSegmentsInCDLineAction extends CommonAction {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private static String SELECT_DATAAGGREGATE_ACTION_TITLE = BatchActionsMessages.AddSegmentsInCDLineAction_SELECT_DATAAGGREGATE_ACTION_TITLE;
	private static String SELECT_DATAAGGREGATE_ACTION_MSG   = BatchActionsMessages.AddSegmentsInCDLineAction_SELECT_DATAAGGREGATE_ACTION_MSG;


	/**
	 * View that supplies the shell for the selection dialog.
	 */
	private PdpDesignView _view;
	/**
	 * Data structure call that receives the segment calls; it is also the container returned by
	 * getContainer, unlike the radical entity returned by getRadicalEntity.
	 */
	private PacDataStructureCall _pacDataStructureCall;
	
	

	/**
	 * Constructor
	 */
	public AddSegmentsInCDLineAction (IDesignViewNode viewNode, PdpDesignView view) {
		super(viewNode);
		_view = view;
		_pacDataStructureCall = (PacDataStructureCall) viewNode.getParent().getData();
		_radicalEntity = _pacDataStructureCall.getOwner();
	}

	
	
	
	@Override
	protected Object getContainer() {
		return _pacDataStructureCall;
	}

	@Override
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}

	@Override
	protected void defineCommand() {
		IDesignViewNode parentNode = _viewNode.getParent();
		// This guard runs before any model access; when the parent holds something else, no dialog
		// is shown and no command is built.
		if (!(parentNode.getData() instanceof PacDataStructureCall)) {
			return;
		}
	
		
		// Get data Unit 					
		DataUnit du = (DataUnit)_viewNode.getData();	
		
		// Get data aggregates
		List<DataAggregate> daList = new ArrayList<DataAggregate>();
		
		// The forced mode is held only while the components' definitions are read, and the
		// previous mode is restored before the dialog opens.
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);	// force IMPORT
		
		@SuppressWarnings("rawtypes")
		EList segments = du.getComponents();
		 
		for ( int i = 0; i < segments.size(); i++ ){			
			// Each component must be a DataCall whose definition is a DataAggregate, or a cast
			// throws; the dialog gets one entry per component, in component order before sorting.
			daList.add((DataAggregate)((DataCall)segments.get(i)).getDataDefinition());
		}
		PTEditorService.setResolvingMode(resolvingMode);
		
		//Display Selection Dialog
		PacListMultiSelectionFilteredDialog dialog = new PacListMultiSelectionFilteredDialog(_view.getSite().getShell(), daList.toArray(),
			new ArrayContentProvider(),	new DataAggregateLabelProviderForDialog(), SELECT_DATAAGGREGATE_ACTION_TITLE, SELECT_DATAAGGREGATE_ACTION_MSG,
			new DataAggregateSorter());
		int result = dialog.open();
		Object[] elements = dialog.getResult();
		
		// Cancel is tested first, so elements is only read after a non-cancel return.
		if (result != Window.CANCEL && elements.length != 0){
			List<PacSegmentCall> segmentsCalls = new ArrayList<PacSegmentCall>();
	 		for (Object elem : elements) {
	 			
	 			DataAggregate dataAggregate = (DataAggregate) elem;
	 			PacSegmentCall  pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();	 			
	 			pSegmentCall.setSegment(dataAggregate);
	 			// Every new segment call starts with the same COBOL position, "00".
	 			pSegmentCall.setCobolPosition("00");
		
	 			segmentsCalls.add(pSegmentCall);
	 		}
	 		// segments feature of the data structure call
	 		int featureID = 1;
			// The feature is looked up by its position in the EClass, so the index must match the
			// model's feature order.
			EStructuralFeature feature = _pacDataStructureCall.eClass().getEStructuralFeature(featureID);	
			_command = AddCommand.create(_editingDomain, _pacDataStructureCall, feature, segmentsCalls);
	 				
	   }		
	}

}

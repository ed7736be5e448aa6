/*
 * Prepares the deletion of one PacSegmentCall under a data structure call in a CD line, without
 * executing it. A stored call is removed from its eContainer. A VirtualPacSegmentCall instead
 * resolves to its real parent PacDataStructureCall, and defineCommand then adds explicit calls for
 * the structure's remaining segments. In both cases the feature is resolved by numeric ID on the
 * container's class.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;
import com.ibm.pdp.pacbase.designview.contentprovider.VirtualPacSegmentCall;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacSegmentCall in a PacCDLineDataStructure
 * It is defined for a single PacSegmentCall
 */
public class DeletePacSegmentCallInCDLineAction extends DeleteCommonAction {

	private PacSegmentCall _segmentCall;
	
	/** 
	 * Contructor
	 */
	public DeletePacSegmentCallInCDLineAction(PacSegmentCall segmentCall, IDesignViewNode viewNode) {
		super(viewNode);
		_segmentCall = segmentCall;
	}
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _segmentCall.getOwner();
	}

	@Override
	protected Object getContainer() {
		// For a virtual call the real parent must be a PacDataStructureCall; otherwise the cast
		// throws ClassCastException.
		if (_segmentCall instanceof VirtualPacSegmentCall){
			VirtualPacSegmentCall vpsc = (VirtualPacSegmentCall)_segmentCall;
			PacDataStructureCall pdsc = (PacDataStructureCall) vpsc.getRealParent();
			return pdsc;
		}
		return _segmentCall.eContainer();
	}
	
	@Override
	protected void defineCommand() {
		int featureID = 1;
		// Whichever branch getContainer took, its result must be an Entity for this cast, and its
		// class must expose feature 1.
		EClass clazz = ((Entity)getContainer()).eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		// A virtual segment call is not stored: add explicit calls to all the other segments of the data structure instead
		if (_segmentCall instanceof VirtualPacSegmentCall){
			VirtualPacSegmentCall vpsc = (VirtualPacSegmentCall)_segmentCall;
			PacDataStructureCall pdsc = (PacDataStructureCall) vpsc.getRealParent();
			List<PacSegmentCall> newList =new ArrayList<PacSegmentCall>();
			DataUnit dataUnit =  pdsc.getDataStructure();
			EList<?> segmentsInDico = dataUnit.getComponents();
			// Components are visited in the data structure's order, so the new calls keep that
			// order; each must be a DataCall whose definition is a DataAggregate, or a cast fails.
			for (Object component : segmentsInDico) {
				DataAggregate segment = (DataAggregate)((DataCall)component).getDataDefinition();
				// Matching is by name. With segments A, B and C and a virtual call for B, A and C
				// get new calls, and every component named B is skipped; a segment with a null
				// name throws NullPointerException.
				if (segment.getName().equals(vpsc.getSegment().getName())){
					continue;
				}
				PacSegmentCall pSegmentCall = PacbaseFactory.eINSTANCE.createPacSegmentCall();
				pSegmentCall.setSegment(segment);
				newList.add(pSegmentCall);
			}
			// If the structure holds only the deleted segment, newList is empty and the command is
			// built with nothing to add.
			_command = AddCommand.create(_editingDomain, getContainer(), feature , newList );
		} else {
			_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _segmentCall );
		}
	}
}

/*
 * Prepares the removal of one PacDataStructureCall from the object that directly contains it,
 * without executing it; that object need not be the radical entity. getRadicalEntity answers the
 * call's owner, while getContainer and defineCommand work on the call's eContainer, whose class
 * supplies the feature by numeric ID.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacDataStructureCall 
 * It is defined for a single PacDataStructureCall.
 */
public class DeletePacDataStructureCallAction extends DeleteCommonAction {

	private PacDataStructureCall _dsCall;
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$
	
	/**
	 * Common delete action
	 * @param viewNode The view node
	 */
	public DeletePacDataStructureCallAction(PacDataStructureCall dsCall, IDesignViewNode viewNode) {
		super(viewNode);
		_dsCall = dsCall;
	}
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _dsCall.getOwner();
	}

	@Override
	protected Object getContainer() {
		// Returns the direct EMF parent rather than the owner, so the call must be attached; a
		// detached call yields null here.
		return _dsCall.eContainer();
	}
	
	@Override
	protected void defineCommand() {
		int featureID = 19;
		// The container is cast to Entity to read its class, so a container of another type throws
		// ClassCastException and a null one throws NullPointerException before feature 19 is
		// looked up.
		EClass clazz = ((Entity)getContainer()).eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _dsCall );
	}

}

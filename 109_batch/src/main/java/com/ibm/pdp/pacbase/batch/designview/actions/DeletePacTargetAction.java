/*
 * Prepares the removal of one PacTarget from the PacStructure that directly contains it, without
 * executing it. The constructor fixes the structure and the target's owner at creation, and
 * defineCommand resolves the feature by numeric ID on the structure's class rather than on the
 * owner's class.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacTarget
 * It is defined for a single PacTarget.
 */
public class DeletePacTargetAction extends DeleteCommonAction {

	private PacStructure _pacStructure;
	private PacTarget _pacTarget;
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public DeletePacTargetAction(PacTarget pacTarget, IDesignViewNode viewNode) {
		super(viewNode);
		_pacTarget = pacTarget;
		// The target must already be inside a PacStructure; otherwise the cast throws
		// ClassCastException, and a detached target fails with NullPointerException on the next
		// line.
		_pacStructure = (PacStructure) pacTarget.eContainer();
		// Assigned after super returns, and read back unchanged by getRadicalEntity.
		_radicalEntity=_pacTarget.getOwner();
	}

	@Override
	protected Object getContainer() {
		return _pacStructure;
	}
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}
	
	@Override
	protected void defineCommand() {
		
		// Feature 1 is looked up on the structure's class, which is where the target is removed
		// from.
		int featureID = 1;
		EClass clazz = _pacStructure.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _pacTarget );
	}

}

/*
 * Prepares the removal of one PacEditionLine from the PacCategory shown as its parent in the
 * design view tree, without executing it. The category is taken from the view node at
 * construction, not from the model. getContainer returns that category and defineCommand picks the
 * feature by numeric ID on its class, while getRadicalEntity answers the line's owner.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacEditionLine in a PacCategory
 * It is defined for a single PacEditionLine
 */
public class DeletePacEditionLineAction extends DeleteCommonAction {

	private PacEditionLine _pacEditionLine;
	private PacCategory    _pacCategory;
	
	/** 
	 * Contructor
	 */
	public DeletePacEditionLineAction(PacEditionLine pacEditionLine, IDesignViewNode viewNode) {
		super(viewNode);
		_pacEditionLine = pacEditionLine;
		
		// The node must have a parent whose data is a PacCategory; otherwise building the action
		// throws NullPointerException or ClassCastException.
		IDesignViewNode parent = viewNode.getParent();
		_pacCategory = (PacCategory) parent.getData();
	}
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	@Override
	protected Object getContainer() {
		return _pacCategory;
	}
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _pacEditionLine.getOwner();
	}
	
	@Override
	protected void defineCommand() {
		// ID 29 is resolved on the category's class, not the owner's, because the line is removed
		// from a feature of the category.
		int featureID = 29;
		EClass clazz = _pacCategory.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _pacEditionLine );
	}
	
}

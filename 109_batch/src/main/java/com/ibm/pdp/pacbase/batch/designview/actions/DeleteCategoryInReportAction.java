/*
 * Prepares the deletion of one PacCategory from the entity that owns it as an EMF RemoveCommand,
 * without executing it. The category's owner serves as both radical entity and container.
 * defineCommand looks up the list feature by numeric ID on the class of the inherited
 * _radicalEntity and stores the command in the inherited _command.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacCategory 
 * It is defined for a single PacCategory.
 */
public class DeleteCategoryInReportAction extends DeleteCommonAction {

	// The category
	private PacCategory _pacCategory;
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$
	
	/** 
	 * Contructor
	 */
	public DeleteCategoryInReportAction(PacCategory pacCategory, IDesignViewNode viewNode) {
		super(viewNode);
		// Every override reads this field and nothing checks it, so a null category fails later
		// with a NullPointerException rather than here.
		_pacCategory = pacCategory;
	}
	
	@Override
	protected Object getContainer() {
		return getRadicalEntity();
	}
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _pacCategory.getOwner();
	}
	
	@Override
	protected void defineCommand() {
		// ID 32 is resolved on the class of _radicalEntity, which must be non-null when this runs;
		// getEStructuralFeature returns null for an ID outside that class's features.
		int featureID = 32;
		EClass clazz = _radicalEntity.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _pacCategory );
	}
	
}

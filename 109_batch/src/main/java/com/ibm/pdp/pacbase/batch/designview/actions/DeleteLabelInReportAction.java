/*
 * Prepares the deletion of one PacLabel from the entity that owns it as an EMF RemoveCommand,
 * without executing it. getContainer and getRadicalEntity both answer the label's owner, and
 * defineCommand looks up the list feature by numeric ID on the class of the inherited
 * _radicalEntity.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacLabel
 * It is defined for a single PacLabel.
 */
public class DeleteLabelInReportAction extends DeleteCommonAction {

	// the label
	private PacLabel _pacLabel;
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	/** 
	 * Contructor
	 */
	public DeleteLabelInReportAction(PacLabel pacLabel, IDesignViewNode viewNode) {
		super(viewNode);
		// The label is stored without a null check; getRadicalEntity dereferences it on its first
		// call.
		_pacLabel = pacLabel;
	}
	
	@Override
	protected Object getContainer() {
		return getRadicalEntity();
	}
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _pacLabel.getOwner();
	}
	
	@Override
	protected void defineCommand() {
		// The label is removed from the feature with this ID on _radicalEntity's class, so that
		// field must be set and its class must expose this index.
		int featureID = 33;
		EClass clazz = _radicalEntity.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _pacLabel );
	}
	
}

/*
 * Prepares an EMF RemoveCommand that takes one PacCDLineDataStructure out of the entity that owns
 * it, without executing the command. The line's owner serves as both radical entity and container,
 * and the feature the line is removed from is found by numeric ID on the class of the inherited
 * _radicalEntity.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacCDLine
 * It is defined for a single PacCDLine
 */
public class DeletePacCDLineAction extends DeleteCommonAction {

	private PacCDLineDataStructure _cdLine;
	
	/** 
	 * Contructor
	 */
	public DeletePacCDLineAction(PacCDLineDataStructure cdLine, IDesignViewNode viewNode) {
		super(viewNode);
		// Stored as given; getRadicalEntity dereferences it, so it must not be null.
		_cdLine = cdLine;
	}
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _cdLine.getOwner();
	}

	@Override
	protected Object getContainer() {
		return getRadicalEntity();
	}
	
	@Override
	protected void defineCommand() {
		// ID 24 is resolved on _radicalEntity's class; DeletePacReportCallLineAction reads the
		// same index from its own owner's class.
		int featureID = 24;
		EClass clazz = _radicalEntity.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _cdLine );
	}

}

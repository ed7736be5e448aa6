/*
 * Removes a label reference from a report edition line by preparing an EMF SetCommand on that
 * line, without executing it; the label itself is not deleted. The edition line comes from the
 * parent view node at construction and acts as the container. The label only supplies the radical
 * entity through its owner and is never passed to the command.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * This class defines the delete action for a reference to a Label in a PacEditionLine 
 * It is defined for a single PacLabel.
 */
public class DeleteRefToLabelInReportAction extends DeleteCommonAction {

	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010, 2014.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$
    
	// the label
	private PacLabel _pacLabel;
	private PacEditionLine _pacEditionLine;

	/** 
	 * Contructor
	 */
	public DeleteRefToLabelInReportAction(PacLabel pacLabel, IDesignViewNode viewNode) {
		super(viewNode);
		_pacLabel = pacLabel;
		
		// The node's parent must exist and hold a PacEditionLine; otherwise construction throws
		// NullPointerException or ClassCastException.
		IDesignViewNode parent = viewNode.getParent();
		_pacEditionLine = (PacEditionLine) parent.getData();
	}
	
	@Override
	protected Object getContainer() {
		return _pacEditionLine;
	}
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _pacLabel.getOwner();
	}
	
	@Override
	protected void defineCommand() {
		int featureID = 6;
		EClass clazz = _pacEditionLine.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		// The int 0 is boxed to an Integer and set into feature 6 of the edition line's class; the
		// label object plays no part in the new value.
		_command = SetCommand.create(_editingDomain, getContainer(), feature , 0 );
	}
	
}

/*
 * Prepares the removal of one PacSourceLine from the PacTarget that directly contains it, without
 * executing it. The constructor captures that target and its owner once, so a later change of the
 * line's parent does not change which objects the action uses. The feature is found by numeric ID
 * on the target's class.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacSourceLine
 * It is defined for a single PacSourceLine.
 */
public class DeletePacSourceLineAction extends DeleteCommonAction {

	private PacTarget _pacTarget;
	private PacSourceLine _pacSourceLine;
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public DeletePacSourceLineAction(PacSourceLine pacSourceLine, IDesignViewNode viewNode) {
		super(viewNode);
		_pacSourceLine = pacSourceLine;
		// The line must already sit in a PacTarget: any other parent throws ClassCastException,
		// and a detached line throws NullPointerException on the next line.
		_pacTarget = (PacTarget) pacSourceLine.eContainer(); 
		// Writes the inherited field directly, so getRadicalEntity returns this captured owner
		// instead of looking it up later.
		_radicalEntity=_pacTarget.getOwner();
	}

	@Override
	protected Object getContainer() {
		return _pacTarget;
	}
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}
	
	@Override
	protected void defineCommand() {
		int featureID = 2;
		EClass clazz = _pacTarget.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _pacSourceLine );
	}

}

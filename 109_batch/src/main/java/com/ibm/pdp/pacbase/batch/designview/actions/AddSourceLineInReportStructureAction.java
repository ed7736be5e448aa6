/*
 * Adds one new, empty source line to a report structure target, at a position derived from the
 * node the user clicked. The target comes from the clicked node, or else from its parent, and
 * serves as the container; the target's owner is the radical entity.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * 
 * Add Source Line Command
 * 
 */
public class AddSourceLineInReportStructureAction extends AddInReportAction {
	
	protected PacTarget        _pacTarget;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public AddSourceLineInReportStructureAction (DesignViewNode viewNode) {
		super(viewNode);
		Object data = viewNode.getData();
		// A node holding a target inserts into that target; any other node is taken to be a child,
		// and its parent's data must be a target or the cast throws.
		if (data instanceof PacTarget) {
			_pacTarget = (PacTarget) data;
			
		} else {
			_pacTarget = (PacTarget) viewNode.getParent().getData();		
		}
	}

	@Override
	protected Object getContainer() {
		return _pacTarget;
	}

	@Override
	protected RadicalEntity getRadicalEntity() {
		return _pacTarget.getOwner();
	}

	@Override
	protected void defineCommand() {
		PacSourceLine pacSourceLine = PacbaseFactory.eINSTANCE.createPacSourceLine();
		// The position is computed against the target's current source lines by the inherited
		// computeInsertionPosition.
		int position = computeInsertionPosition(_viewNode, _pacTarget.getSourceLines());
		// source lines feature of the target
		int featureID = 2;
		// The feature is found by its position in the target's EClass, so the index must match the
		// model's feature order.
		EStructuralFeature feature = _pacTarget.eClass().getEStructuralFeature(featureID);
		_command = AddCommand.create(_editingDomain, getContainer(), feature, pacSourceLine, position);
	}
}

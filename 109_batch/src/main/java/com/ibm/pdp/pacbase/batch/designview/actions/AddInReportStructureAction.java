package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * Base for actions that add a target to a report structure; subclasses build the target.
 */
public abstract class AddInReportStructureAction extends AddInReportAction {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	protected PacStructure _pacStructure;

	/**
	 * Constructor
	 * 
	 * @param node
	 *            the current Design View Node
	 */
	public AddInReportStructureAction(DesignViewNode node) {
		super(node);

		Object data = node.getData();

		// The node is either the structure or one of its targets; for any other data _pacStructure
		// stays null.
		if (data instanceof PacStructure) {
			_pacStructure = (PacStructure) data;
		} else if (data instanceof PacTarget) {
			_pacStructure = (PacStructure) ((PacTarget) data).eContainer();
		}
	}

	/**
	 * gets the container of the action to create
	 * 
	 * @return the container of the action to create
	 */
	protected Object getContainer() {
		return _pacStructure;
	}

	/**
	 * gets the Radical Entity of the action
	 * 
	 * @return the Radical Entity of the action to create
	 */
	protected RadicalEntity getRadicalEntity() {
		return _pacStructure.getOwner();
	}

	/**
	 * May return null, in which case no command is built.
	 */
	abstract protected PacTarget createPacTarget();

	/**
	 * defines the command associated to the action
	 */
	protected void defineCommand() {
		PacTarget pacTarget = createPacTarget();
		if (pacTarget != null) {
			// The position is computed against the structure's target list.
			int position = computeInsertionPosition(_viewNode,
					_pacStructure.getTargets());
			// The feature is looked up by index in the structure's EClass, so index 1 must follow
			// the model's feature order.
			int featureID = 1;
			EStructuralFeature feature = _pacStructure.eClass()
					.getEStructuralFeature(featureID);
			_command = AddCommand.create(_editingDomain, getContainer(),
					feature, pacTarget, position);
		}
	}
}

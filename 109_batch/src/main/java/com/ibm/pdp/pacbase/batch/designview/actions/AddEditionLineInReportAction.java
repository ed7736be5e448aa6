package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * Adds an empty edition line to a category at the position derived from the selected node.
 */
public class AddEditionLineInReportAction extends AddInReportAction {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	PacCategory _category;
	
	/**
	 * Constructor
	 * @param node the current Design View Node
	 */
	public AddEditionLineInReportAction(DesignViewNode node) {
		super(node);
		
		Object data = node.getData();
		
		// The node is either the category itself or a child whose parent holds the category.
		if (data instanceof PacCategory) {
			_category = (PacCategory) data ;
		} else {
			_category = (PacCategory) node.getParent().getData();
		}
	}

	/**
	 * gets the container of the action to create
	 * @return the container of the action to create
	 */
	protected Object getContainer() {

		return _category;
	}

	/**
	 * gets the Radical Entity of the action
	 * @return the Radical Entity of the action to create
	 */
	protected RadicalEntity getRadicalEntity() {
		// The radical entity is always the owner of the category found in the constructor.
		return _category.getOwner();
	}

	/**
	 * defines the command associated to the action
	 */
	protected void defineCommand() {
		// to create the new edition line
		PacEditionLine editionLine = PacbaseFactory.eINSTANCE
				.createPacEditionLine();

		// compute the position where we will insert our edition line
		int insertionPosition = computeInsertionPosition(_viewNode, _category
				.getEditionLines());
		// The feature is looked up by index in the category's EClass, so index 0 must follow the
		// model's feature order.
		int featureID = 0;
		EStructuralFeature feature = _category.eClass().getEStructuralFeature(
				featureID);
		_command = AddCommand.create(_editingDomain, getContainer(),
				feature, editionLine, insertionPosition);
	}
}

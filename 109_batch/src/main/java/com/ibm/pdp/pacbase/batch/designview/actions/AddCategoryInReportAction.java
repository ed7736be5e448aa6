package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * Adds a new category, with ID "AA", to the report's D lines at the position derived from the
 * selected node.
 */
public class AddCategoryInReportAction extends AddInReportAction {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param node the current Design View Node
	 */
	public AddCategoryInReportAction(IDesignViewNode node) {
		super(node);
	}

	/**
	 * gets the container of the action to create
	 *  @return the container of the action to create
	 */
	protected Object getContainer() {
		// Returns the field assigned in getRadicalEntity, so it reflects the latest call to that
		// method.
		return _radicalEntity;
	}

	/**
	 * gets the Radical Entity of the action
	 * @return the Radical Entity of the action to create
	 */
	protected RadicalEntity getRadicalEntity() {
		Object data = _viewNode.getData();
		// A node carrying data is cast to PacLabel and its owner is used; a node without data
		// falls back to its parent's data as the radical entity.
		if (data != null) {
			PacLabel aLabel = (PacLabel) data;
			_radicalEntity = aLabel.getOwner();	
		} else {
			IDesignViewNode parent = _viewNode.getParent();
			_radicalEntity = (RadicalEntity) parent.getData() ;
		}
		return _radicalEntity;
	}
	
	/**
	 * defines the command associated to the action
	 */
	protected void defineCommand() {
		//to create the new category
		PacCategory aCategory = PacbaseFactory.eINSTANCE.createPacCategory();
		//Category is created with ID = AA
		aCategory.setCategoryID("AA"); //$NON-NLS-1$
		//compute the position where we will insert our category
        int insertionPosition = computeInsertionPosition(_viewNode,
                ((PacReport) _radicalEntity).getDLines());
		// The feature is looked up by index in the entity's EClass, so this number must follow the
		// model's feature order.
		int featureID = 32;
		EStructuralFeature feature = _radicalEntity.eClass()
				.getEStructuralFeature(featureID);
		
		// Passing the index inserts the category at that position instead of appending it.
		_command = AddCommand.create(_editingDomain, _radicalEntity, feature,
				aCategory, insertionPosition);
	}
}

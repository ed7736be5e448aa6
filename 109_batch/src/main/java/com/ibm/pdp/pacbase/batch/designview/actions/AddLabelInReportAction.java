package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * Adds a label whose ID is one above the highest existing label ID.
 */
public class AddLabelInReportAction extends AddInReportAction {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param node the current Design View Node
	 */
	public AddLabelInReportAction(IDesignViewNode node) {
		super(node);
	}

	/**
	 * gets the container of the action to create
	 *  @return the container of the action to create
	 */
	protected Object getContainer() {
		// Returns the field assigned in getRadicalEntity, so it reflects the latest call to it.
		return _radicalEntity;
	}

	/**
	 * gets the Radical Entity of the action
	 * @return the Radical Entity of the action to create
	 */
	protected RadicalEntity getRadicalEntity() {
		Object data = _viewNode.getData();
		// A node carrying data is cast to PacLabel and its owner is used; a node without data
		// falls back to its parent's data.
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
	 * compute the next free ID for a label 
	 * @return  the maximum existing ID plus one
	 */
	private int computeMaxID() {
		//compute the label max id
		int max = 0;
		// Example: label IDs 1, 4 and 2 give 5; a report without labels gives 1. Gaps are never
		// reused.
		PacReport report = (PacReport) _radicalEntity;
		EList<?> llines = report.getLLines();
		int llinesSize = llines.size();
		for (int i = 0 ; i < llinesSize ; i++) {
			// Every L line is expected to be a PacLabel.
			PacLabel label = (PacLabel) llines.get(i);
			if (label.getLabelID() > max) {
				max = label.getLabelID();
			}
		}
		//the next free ID
		return max + 1;
	}
	
	/**
	 * defines the command associated to the action
	 */
	protected void defineCommand() {
		//to create the new label
		PacLabel aPacLabel = PacbaseFactory.eINSTANCE.createPacLabel();
		// The ID is fixed when the command is defined, from the labels present at that moment.
		aPacLabel.setLabelID(computeMaxID());
		aPacLabel.setLabel("new Label..."); //$NON-NLS-1$
		//compute the position where we will insert our label
        int insertionPosition = computeInsertionPosition(_viewNode,
                ((PacReport) _radicalEntity).getLLines());
        // The feature is looked up by index in the entity's EClass, so this number must follow the
        // model's feature order.
        int featureID = 33;
		EStructuralFeature feature = _radicalEntity.eClass()
				.getEStructuralFeature(featureID);
		
		_command = AddCommand.create(_editingDomain, _radicalEntity, feature,
				aPacLabel, insertionPosition);
	}
}

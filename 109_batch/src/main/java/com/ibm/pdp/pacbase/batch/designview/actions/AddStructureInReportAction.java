/*
 * Inserts a new description structure into a report's CE lines, numbered one above the highest
 * existing structure ID. getRadicalEntity finds the report from the clicked node and stores it in
 * _radicalEntity. getContainer, computeMaxID and defineCommand then read that field, and within
 * this class only getRadicalEntity assigns it, so it must run before them.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * 
 * Add Description Structure Command
 * 
 */
public class AddStructureInReportAction extends AddInReportAction {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public AddStructureInReportAction (IDesignViewNode viewNode) {
		super(viewNode);
	}
	
	@Override
	protected Object getContainer() {
		return _radicalEntity;
	}

	@Override
	protected RadicalEntity getRadicalEntity () {
		// A node with data holds a structure, whose owner is the report; a node without data is
		// taken to sit directly under the report node.
		Object data = _viewNode.getData();
		if (data != null) {
			PacStructure aPacStructure = (PacStructure) data;
			_radicalEntity = aPacStructure.getOwner();
		}
		else {
			IDesignViewNode parent = _viewNode.getParent();
			_radicalEntity = (RadicalEntity) parent.getData();
		}
		return _radicalEntity;
	}

	/**
	 * Returns the largest structure ID among the CE lines plus one: IDs 1, 4 and 2 give 5, and an
	 * empty list gives 1. Every CE line must be a PacStructure or the cast throws.
	 */
	private int computeMaxID () {
		int max = 0;
		PacReport report = (PacReport) _radicalEntity;
		EList<?> celines = report.getCELines();
		int celinesSize = celines.size();
		for (int i = 0; i < celinesSize; i++) {
			PacStructure structure = (PacStructure) celines.get(i);
			if (structure.getStructureID() > max) {
				max = structure.getStructureID();
			}
		}
		return max + 1;
	}

	@Override
	protected void defineCommand() {
		PacStructure pacStructure = PacbaseFactory.eINSTANCE.createPacStructure();
		pacStructure.setStructureID(computeMaxID());
		// The insertion index comes from the inherited computeInsertionPosition over the current
		// CE lines, so the new structure is placed relative to the clicked node.
		int insertionPosition = computeInsertionPosition(_viewNode, ((PacReport) _radicalEntity).getCELines());
		// CE lines feature of the report
		int featureID = 30;
		// The feature is looked up by its position in the report's EClass, so the index must match
		// the model's feature order.
		EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
		_command = AddCommand.create(_editingDomain, _radicalEntity, feature, pacStructure, insertionPosition);
	}
}

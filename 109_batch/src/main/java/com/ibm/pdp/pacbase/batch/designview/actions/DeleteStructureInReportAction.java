package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * Report Delete Structure Action Class
 */
public class DeleteStructureInReportAction extends DeleteCommonAction {

	/**
	 * Pac Report Structure to delete
	 */
	private PacStructure _pacStructure;

	/**
	 * Constructor
	 * 
	 * @param pacStructure
	 *            the Pac Structure to delete
	 * @param viewNode
	 *            the design view node to which this action is applied
	 */
	public DeleteStructureInReportAction(PacStructure pacStructure,
			IDesignViewNode viewNode) {
		super(viewNode);
		_pacStructure = pacStructure;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object getContainer() {
		// The structure is removed from its owner, so the container is the same object as the
		// radical entity.
		return getRadicalEntity();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _pacStructure.getOwner();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void defineCommand() {
		// feature of the owner holding its structures
		int featureID = 30;
		// The feature is resolved by numeric ID on the entity's EClass, so the ID must keep
		// matching that class's features. The command is only built here, not executed.
		EClass clazz = _radicalEntity.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature,
				_pacStructure);
	}
}

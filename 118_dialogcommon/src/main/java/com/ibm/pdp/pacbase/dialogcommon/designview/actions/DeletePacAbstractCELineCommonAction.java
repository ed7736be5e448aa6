package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * Removes one CE line from the list held by its owning entity.
 */
public class DeletePacAbstractCELineCommonAction extends DeleteCommonAction
{

	protected PacAbstractCELine _abstractCELine;

	/**
	 * Constructor.
	 * 
	 * @param abstractCELine the CELine to delete
	 * @param viewNode the view node representing PacAbstractCELine
	 */
	public DeletePacAbstractCELineCommonAction(PacAbstractCELine abstractCELine,
			IDesignViewNode viewNode)
	{
		super(viewNode);
		this._abstractCELine = abstractCELine;
	}

	/**
	 * Get the owner of the CELine.
	 * 
	 * @return the owner.
	 */
	protected RadicalEntity getRadicalEntity()
	{
		// The line's owner serves as the entity and as the container of the removal.
		return _abstractCELine.getOwner();
	}

	protected Object getContainer()
	{
		RadicalEntity ce = getRadicalEntity();
		return ce;
	}

	/**
	 * Invoked by the super.run(). Build the command to be executed.
	 */
	protected void defineCommand()
	{
		// feature id of the CE lines
		int featureID = 58;
		// The feature is looked up on the class of _radicalEntity, which must be set before this
		// runs. The removal itself targets getContainer().
		EClass clazz = _radicalEntity.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature, _abstractCELine);
	}
}

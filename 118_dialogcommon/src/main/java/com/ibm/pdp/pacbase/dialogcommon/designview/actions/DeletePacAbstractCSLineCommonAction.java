package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * Removes one CS line from the list held by its owning dialog or server dialog.
 */
public class DeletePacAbstractCSLineCommonAction extends DeleteCommonAction
{

	protected PacAbstractCSLine _abstractCSLine;

	/**
	 * Constructor.
	 * 
	 * @param abstractCSLine the CSLine to delete
	 * @param viewNode the view node representing PacAbstractCSLine
	 */
	public DeletePacAbstractCSLineCommonAction(PacAbstractCSLine abstractCSLine,
			IDesignViewNode viewNode)
	{
		super(viewNode);
		this._abstractCSLine = abstractCSLine;
	}

	/**
	 * Get the dialog.
	 * 
	 * @return the dialog.
	 */
	protected RadicalEntity getRadicalEntity()
	{
		return _abstractCSLine.getOwner();
	}

	protected Object getContainer()
	{
		RadicalEntity dialog = getRadicalEntity();
		return dialog;
	}
	
	/**
	 * Invoked by the super.run(). Build the command to be executed.
	 */
	protected void defineCommand()
	{
		// feature id of the CS lines, which differs for a server dialog
		int featureID = 50;
		// Assigned here so the server test and the feature lookup both use this line's own owner.
		_radicalEntity = getRadicalEntity();
		if (_radicalEntity instanceof PacAbstractDialogServer)
		{
			// In a server dialog the CS line list sits at index 28 instead of 50.
			featureID = 28;
		}
		EClass clazz = _radicalEntity.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature, _abstractCSLine);
	}
}

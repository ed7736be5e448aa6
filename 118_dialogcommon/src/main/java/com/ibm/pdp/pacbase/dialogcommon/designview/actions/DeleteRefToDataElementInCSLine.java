package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * In a CSLine, removes the reference to a DataElement.
 */
public class DeleteRefToDataElementInCSLine extends DeleteCommonAction
{
	/**
	 * The CS line whose data element reference is cleared.
	 */
	PacAbstractCSLine _csLine;

	/**
	 * Constructor.
	 * 
	 * @param toRemove the DataElement to remove (not used).
	 * @param viewNode the view node representing Elements element.
	 * @param parentData the CSLine to remove the reference from
	 */
	public DeleteRefToDataElementInCSLine(DataElement toRemove, IDesignViewNode viewNode,
			PacAbstractCSLine parentData)
	{
		super(viewNode);
		_csLine = parentData;
	}

	protected Object getContainer()
	{
		return _csLine;
	}

	/**
	 * Get the dialog.
	 * 
	 * @return the dialog.
	 */
	@Override
	protected RadicalEntity getRadicalEntity()
	{
		// Calling this also stores the line's owner in _radicalEntity.
		_radicalEntity = _csLine.getOwner();
		return _radicalEntity;
	}

	/**
	 * Invoked by the super.run(). Build the command to be executed.
	 */
	protected void defineCommand()
	{
		// feature id of the data element reference
		int featureID = 0;
		// Index 0 is looked up on the CS line's own class, not the owner's. The DataElement itself
		// is not deleted, only the reference to it.
		EStructuralFeature feature = _csLine.eClass().getEStructuralFeature(featureID);
		_command = SetCommand.create(_editingDomain, _csLine, feature, null);
	}
}

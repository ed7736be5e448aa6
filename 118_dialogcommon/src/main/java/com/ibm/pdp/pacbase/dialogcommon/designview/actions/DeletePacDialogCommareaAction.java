package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * Clears a dialog's commarea reference. The data unit itself is not deleted.
 */
public class DeletePacDialogCommareaAction extends DeleteCommonAction {

	/**
	 * Constructor.
	 * 
	 * @param byteData the data unit used as commarea (not used)
	 * @param viewNode the view node representing the data unit
	 * @param dialog the dialog where the commarea is set to null
	 */
	public DeletePacDialogCommareaAction(DataUnit byteData, IDesignViewNode viewNode,
			PacDialog dialog) {
		super(viewNode);
		// The entity comes from the dialog argument, and getRadicalEntity returns this field
		// unchanged.
		this._radicalEntity = dialog;
	}

	/**
	 * Get the dialog.
	 * 
	 * @return the dialog.
	 */
	@Override
	protected Object getContainer() {
		return getRadicalEntity();
	}

	@Override
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}

	/**
	 * Invoked by the super.run(). Build the command to be executed.
	 */
	protected void defineCommand() {
		// feature id of the commarea data unit
		int featureID = 63;
		EClass clazz = _radicalEntity.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		// Setting the reference to null unsets the commarea on the dialog and leaves the data unit
		// in place.
		_command = SetCommand.create(_editingDomain, getContainer(), feature, null);
	}
}

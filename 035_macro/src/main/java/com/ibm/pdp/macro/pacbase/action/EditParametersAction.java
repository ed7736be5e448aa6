package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * The toggle of the cross reference view that lets the parameters of the calling lines be edited.
 * Editing is refused while an editor is open on one of the calling entities.
 */
public class EditParametersAction extends Action {

	private PTCrossReferenceView _crossReferenceView;

	public EditParametersAction(PTCrossReferenceView ptCrossReferenceView) {
		super(PdpMacroPacbaseLabels.EDIT_PARAMETER_ACTION, IAction.AS_CHECK_BOX);
		_crossReferenceView = ptCrossReferenceView;
		setToolTipText(getText());
	}

	/**
	 * Turns the edit mode of the view on or off, as the toggle now stands.
	 */
	@Override
	public void run() {
		if (isChecked() && _crossReferenceView.getEntitiesList() != null
				&& !PTCrossReferenceView.IsModificationAuthorized(_crossReferenceView.getEntitiesList())) {
			setChecked(false);
			PdpTool.error(_crossReferenceView.getViewSite().getShell(), PdpMacroPacbaseLabels.WARNING_ON_EDIT, PdpMacroPacbaseLabels.CLOSE_EDITORS_BEFORE_EDIT);
			return;
		}
		_crossReferenceView.setModification(isChecked());
	}
}

package com.ibm.pdp.mdl.pacbase.wizard.dialog;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Selects the data elements that replace a line describing its own data element (an undefined
 * data element) in the CE lines of a segment; the dialog names that line in its title.
 */
public class SelecDataElementWithCreationDialog extends SelectMultiDataElementDialog {

	private DataCall _dataCall;

	public SelecDataElementWithCreationDialog(Shell shell, PTLocation location, List<String> paths, int style,
			boolean withProjects, boolean withPackages, PacDataUnitTypeValues dataStructureType, DataCall dataCall) {
		super(shell, location, paths, style, withProjects, withPackages, dataStructureType);
		_dataCall = dataCall;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (_dataCall != null && _dataCall.getDataDescription() != null) {
			shell.setText(shell.getText() + " - " + _dataCall.getDataDescription().getName()); //$NON-NLS-1$
		}
	}
}

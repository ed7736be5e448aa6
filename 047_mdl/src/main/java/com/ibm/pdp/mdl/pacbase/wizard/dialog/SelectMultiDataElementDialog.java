package com.ibm.pdp.mdl.pacbase.wizard.dialog;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Selects the data elements of a location, in the given paths, that the lines added to the CE
 * lines of a segment, a logical view or a table call. The style is SWT.SINGLE or SWT.MULTI; the
 * selection holds the chosen PTElements.
 */
public class SelectMultiDataElementDialog extends SelectPacbaseCallDialog {

	/**
	 * The two flags and the type of the data structure that gets the lines are what the callers
	 * give; every data element of the paths is offered.
	 */
	public SelectMultiDataElementDialog(Shell shell, PTLocation location, List<String> paths, int style,
			boolean withProjects, boolean withPackages, PacDataUnitTypeValues dataStructureType) {
		super(shell, location, paths, "DataElement", style); //$NON-NLS-1$
	}
}

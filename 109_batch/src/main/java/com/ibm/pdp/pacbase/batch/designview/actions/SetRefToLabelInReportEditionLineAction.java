package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * Action that allows to set a reference to a label in a PacEditionLine
 */
public class SetRefToLabelInReportEditionLineAction extends SetRefInReportEditionLineAction {

	/**
	 * Legal notice kept as a public constant; no logic reads it.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$

	/**
	 * Dialog title and prompt are plain literals, not loaded from a message bundle.
	 */
	private static String SELECT_LABEL_ACTION_TITLE = "Label selection";
	private static String SELECT_LABEL_ACTION_MSG = "Select a label.";

	/**
	 * Constructor
	 */
	public SetRefToLabelInReportEditionLineAction(PdpDesignView view, DesignViewNode viewNode) {
		super(view, viewNode);

	}

	/**
	 * The cast from getLLines() is unchecked; every element is assumed to be a PacLabel, so
	 * another type would fail later at the cast on the selection.
	 */
	@SuppressWarnings("unchecked")
	protected void defineCommand() {
		// Get the list of referenced labels in the report
		EList<PacLabel> labels = _report.getLLines();
		// Create a mono-selection dialog to choose the label
		PacListMonoSelectionFilteredDialog dialog = new PacListMonoSelectionFilteredDialog(
				_view.getSite().getShell(), labels.toArray(), new ArrayContentProvider(),
				new PacLabelForDialogLabelProvider(), SELECT_LABEL_ACTION_TITLE, SELECT_LABEL_ACTION_MSG, null);
		// In JFace, open() returns 0 for OK and 1 for Cancel, so the test below means the user did
		// not cancel.
		int result = dialog.open();
		Object[] elements = dialog.getResult();
		// The && skips reading elements when the dialog was cancelled; if nothing is selected,
		// _command keeps its previous value.
		if ((result != 1) && (elements.length != 0)) {
			// A mono-selection dialog, so only the first result is used.
			PacLabel pacLabel = (PacLabel) elements[0];
			// The index follows the feature order of the edition line's EClass and must change if
			// the model's features are reordered.
			int featureID = 6; // feature of the edition line that holds the label reference
			EStructuralFeature feature = _editionLine.eClass().getEStructuralFeature(featureID);
			// The edition line stores the label's ID, not the label object.
			_command = SetCommand.create(_editingDomain, _editionLine, feature, pacLabel.getLabelID());
		}
	}
}

package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * Action that allows to set a reference to a structure in a PacEditionLine
 */
public class SetRefToStructureInReportEditionLineAction extends SetRefInReportEditionLineAction {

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
	private static String SELECT_STRUCTURE_ACTION_TITLE = "Structure selection";
	private static String SELECT_STRUCTURE_ACTION_MSG = "Select a structure.";

	/**
	 * Constructor
	 */
	public SetRefToStructureInReportEditionLineAction(PdpDesignView view, DesignViewNode viewNode) {
		super(view, viewNode);

	}

	/**
	 * The cast from getCELines() is unchecked; every element is assumed to be a PacStructure.
	 */
	@SuppressWarnings("unchecked")
	protected void defineCommand() {
		// Get the list of referenced structures in the report
		EList<PacStructure> structures = (EList<PacStructure>) _report.getCELines();
		// Create a mono-selection dialog to choose the structure
		PacListMonoSelectionFilteredDialog dialog = new PacListMonoSelectionFilteredDialog(
				_view.getSite().getShell(), structures.toArray(), new ArrayContentProvider(),
				new PacStructureForDialogLabelProvider(), SELECT_STRUCTURE_ACTION_TITLE, SELECT_STRUCTURE_ACTION_MSG,
				null);
		// In JFace, open() returns 0 for OK and 1 for Cancel, so the test below means the user did
		// not cancel.
		int result = dialog.open();
		Object[] elements = dialog.getResult();
		// If the dialog is cancelled or nothing is selected, _command keeps its previous value.
		if ((result != 1) && (elements.length != 0)) {
			PacStructure pacStructure = (PacStructure) elements[0];
			// The index follows the feature order of the edition line's EClass; it differs from
			// the label action's index.
			int featureID = 7; // feature of the edition line that holds the structure reference
			EStructuralFeature feature = _editionLine.eClass().getEStructuralFeature(featureID);
			// The edition line stores the structure's ID, not the structure object.
			_command = SetCommand.create(_editingDomain, _editionLine, feature, pacStructure.getStructureID());
		}
	}
}

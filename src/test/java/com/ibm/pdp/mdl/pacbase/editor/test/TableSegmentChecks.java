package com.ibm.pdp.mdl.pacbase.editor.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.editor.page.DataAggregateOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataUnitOverviewPage;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacbaseOverviewPage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.test.WorkbenchChecks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A table's segment as a user makes it: made by the New segment wizard, type G chosen on its page,
 * and saved in its editor, it has the marker that asks for its table number; the table number
 * typed on its Overview is saved and clears the marker, and the Table segment generation of the
 * explorer's Generate menu writes it.
 */
class TableSegmentChecks {

	static String tableSegment() throws Exception {
		PacbasePackage pacbase = PacbasePackage.eINSTANCE;
		// the table data structure TB and its library, which the generation reads
		WorkbenchChecks.DesignEditor.create("paclibrary", "TAB", "TABLES APPLICATION", PacbaseOverviewPage._PAGE_ID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		WorkbenchChecks.DesignEditor.create("dataunit", "TB", "TABLES", DataUnitOverviewPage._PAGE_ID, pacbase.getPacRadicalEntity_GenerationParameter(), "TAB", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				pacbase.getPacDataUnit_DataStructureType(), PacEnumerationLabel.getString(PacDataUnitTypeValues.class, PacDataUnitTypeValues._T_LITERAL));
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "dataaggregate", "Design", "TB10"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Shell shell = wizard.getShell();
		try {
			wizard._entityPage._txtLabel.setText("PAYMENT CODES"); //$NON-NLS-1$
			WorkbenchChecks.StructureView.choose(shell, PacEnumerationLabel.getString(PacDataAggregateTypeValues.class, PacDataAggregateTypeValues._G_LITERAL));
			WorkbenchChecks.StructureView.click(shell, IDialogConstants.FINISH_LABEL);
		} finally {
			if (!shell.isDisposed()) {
				shell.close();
			}
		}
		PTElement element = (PTElement) wizard.getData();
		if (element == null) {
			return "Finish made no segment"; //$NON-NLS-1$
		}
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(PTElement.getDesignId(element.getDocument())));
		String marker = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataAggregateImpl_MISSING_TABLE_NUMBER, new String[] { "TB10" }); //$NON-NLS-1$
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(element);
		editor.doSave(null);
		if (!markers(file).contains(marker)) {
			editor.getSite().getPage().closeEditor(editor, false);
			return "the new segment saved has the markers " + markers(file) + ", without '" + marker + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		while (Display.getCurrent().readAndDispatch()) {
			// the Overview's layout, as a user sees it
		}
		Control number = WorkbenchChecks.DesignEditor.field(editor, DataAggregateOverviewPage._PAGE_ID, pacbase.getPacDATable_TableNumber());
		if (number == null || !CSLineChecks.reachable(number)) {
			editor.getSite().getPage().closeEditor(editor, false);
			return "the Overview shows no table number in reach: " + number; //$NON-NLS-1$
		}
		WorkbenchChecks.DesignEditor.set(editor, DataAggregateOverviewPage._PAGE_ID, pacbase.getPacDATable_TableNumber(), "010"); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.close(editor);
		String design = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		if (markers(file).contains(marker) || !design.contains("tableNumber=\"010\"")) { //$NON-NLS-1$
			return "the segment saved with its table number has the markers " + markers(file) + ": " + design; //$NON-NLS-1$ //$NON-NLS-2$
		}
		Action generate = WorkbenchChecks.GenerateMenu.item(element.getDocument(), "com.ibm.pdp.pacbase.tablesegment"); //$NON-NLS-1$
		if (generate == null) {
			return "the Generate menu offers no Table segment generation"; //$NON-NLS-1$
		}
		String error = WorkbenchChecks.GenerateMenu.run(generate);
		IFile table = WorkbenchChecks.workspaceFile("TB10.txt"); //$NON-NLS-1$
		String text = table == null ? "" : new String(table.getContents(true).readAllBytes(), StandardCharsets.UTF_8); //$NON-NLS-1$
		return error == null && text.contains("TB10       010") ? null : "the table segment generation: " + error + ", wrote '" + text + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** The messages of the file's problem markers. */
	private static List<String> markers(IFile file) throws Exception {
		List<String> messages = new ArrayList<String>();
		for (IMarker marker : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			messages.add(marker.getAttribute(IMarker.MESSAGE, "")); //$NON-NLS-1$
		}
		return messages;
	}
}

/*
 * Builds the CP page from a CP line table and a CP parameter edit section. createSections creates
 * and registers both, without calling the parent's createSections. createLineControls stacks the
 * two in a vertical sash and wires the table's selection to the edit section, so it must run after
 * createSections. getLineViewer returns the CP table's viewer.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.program.CPLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.program.CPLineTableSection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * CP page of the program, dialog, screen, server and monitor editors: the macros the entity calls
 * and, below them, the parameters of the selected one.
 */
public class ProgramCPLinePage extends AbstractLinePage {

	public static final String _PAGE_ID = ProgramCPLinePage.class.getName() + "_ID"; //$NON-NLS-1$

	public CPLineTableSection _cpLineTableSection;

	public CPLineEditSection _cpLineEditSection;

	public ProgramCPLinePage(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel._CPLINE_TABTEXT);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Program_CP"; //$NON-NLS-1$
	}

	@Override
	protected EStructuralFeature[] getFeatures() {
		// Four features, one CP-lines feature from each of the program, abstract dialog, abstract
		// dialog server and abstract dialog communication monitor classes, so one page serves all
		// of these editors.
		return new EStructuralFeature[] {
				PacbasePackage.eINSTANCE.getPacProgram_CPLines(),
				PacbasePackage.eINSTANCE.getPacAbstractDialog_CPLines(),
				PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CPLines(),
				PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CPLines() };
	}

	@Override
	protected void createSections(PTEditorData editorData) {
		// The table section receives this page as well as the editor data; the edit section
		// receives only the editor data.
		_cpLineTableSection = new CPLineTableSection(editorData, this);
		registerSection(_cpLineTableSection);
		_cpLineEditSection = new CPLineEditSection(editorData);
		registerSection(_cpLineEditSection);
	}

	@Override
	protected void createLineControls(Composite parent) {
		// The parent gets a FillLayout so the sash takes all of its area; createLayout is not used
		// here.
		parent.setLayout(new FillLayout());
		SashForm sashForm = new SashForm(parent, SWT.VERTICAL);
		// Both sections are made non-collapsible before their controls are created, so both panes
		// stay open.
		_cpLineTableSection.setCollapsable(false);
		_cpLineTableSection.createControl(sashForm);
		_cpLineEditSection.setCollapsable(false);
		_cpLineEditSection.createControl(sashForm);
		// Hooks the edit section's listener to the table's viewer, so the lower pane receives the
		// table's selection changes.
		_cpLineTableSection.getTreeViewer().addSelectionChangedListener(_cpLineEditSection.createTblSelChngLstnr());
	}

	@Override
	protected TreeViewer getLineViewer() {
		// Null if called before createSections, since _cpLineTableSection is set only there.
		return _cpLineTableSection.getTreeViewer();
	}
}

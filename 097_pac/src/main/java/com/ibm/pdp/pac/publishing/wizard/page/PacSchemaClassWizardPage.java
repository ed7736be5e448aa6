/*
 * Shows a fixed list of model interface classes as rows of a checkbox table so the user can pick
 * which classes to publish. createControl builds the table and the All and None buttons, then
 * setupData fills the viewer with one PacSchemaItem per class and restores the checks saved in the
 * wizard's published session. Every change of check state, from a box or a button, recomputes page
 * completion and resets the wizard's feature page so that it follows the new class choice.
 * getCheckedClasses and getAllChecked read the viewer, so they work only after createControl has
 * run.
 */
package com.ibm.pdp.pac.publishing.wizard.page;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.maf.rpp.kernel.MetaDataAggregate;
import com.ibm.pdp.maf.rpp.kernel.MetaEntity;
import com.ibm.pdp.maf.rpp.kernel.MetaEntityType;
import com.ibm.pdp.maf.rpp.kernel.UserEntity;
import com.ibm.pdp.maf.rpp.pac.blockbase.CodasylBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.SocrateBlockBase;
import com.ibm.pdp.maf.rpp.pac.copybook.Copybook;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.CommunicationMonitor;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.DialogCommunicationMonitor;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder;
import com.ibm.pdp.maf.rpp.pac.dialogfolderview.DialogFolderView;
import com.ibm.pdp.maf.rpp.pac.dialogfolderview.FolderView;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabel;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAid;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.macro.Macro;
import com.ibm.pdp.maf.rpp.pac.program.Program;
import com.ibm.pdp.maf.rpp.pac.report.Report;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.segment.Table;
import com.ibm.pdp.maf.rpp.pac.text.Text;
import com.ibm.pdp.maf.rpp.pac.volume.Volume;
import com.ibm.pdp.pac.publishing.provider.PacSchemaLabelProvider;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;
import com.ibm.pdp.pac.publishing.tool.PacSchemaViewerSorter;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;
import com.ibm.pdp.pac.publishing.wizard.PacSchemaWizard;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * PacSchemaClassWizardPage
 */
public class PacSchemaClassWizardPage extends PTWizardPage {

	/**
	 * copyright
	 */
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2014, 2016.  " + " All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Radical classes offered for selection
	 */
	private static Class<?>[] _radicalClasses = { MetaDataAggregate.class, MetaEntity.class, MetaEntityType.class,
			UserEntity.class, CodasylBlockBase.class, HierarchicalBlockBase.class, RelationalBlockBase.class,
			SocrateBlockBase.class, Copybook.class, DataElement.class, DataStructure.class, Dialog.class,
			Screen.class, CommunicationMonitor.class, DialogCommunicationMonitor.class, DialogFolder.class,
			Folder.class, DialogFolderView.class, FolderView.class, DialogServer.class, Server.class, ErrorLabel.class,
			InputAid.class, Library.class, Macro.class, Program.class, Report.class, LogicalView.class,
			MonoStructureSegment.class, StandardSegment.class, Table.class, Text.class, Volume.class};

	/**
	 * Table Viewer
	 */
	private CheckboxTableViewer _cbtblViewer;

	/**
	 * 'All selected' Button
	 */
	private Button _pbAll;

	/**
	 * 'None Selected' Button
	 */
	private Button _pbNone;

	/**
	 * List of the entiy (PacSchemaItem) corresponding to the entries in the viewer
	 */
	private List<PacSchemaItem> _schemaItems = null;

	/**
	 * Constructor
	 * 
	 * @param pageName - page name
	 */
	public PacSchemaClassWizardPage(String pageName) {
		// Title and description come from the publishing label bundle rather than from literals.
		super(pageName);
		setTitle(PacPublishWizardLabel.getString(PacPublishWizardLabel._SCHEMA_CLASS_PAGE_TITLE));
		setDescription(PacPublishWizardLabel.getString(PacPublishWizardLabel._SCHEMA_CLASS_PAGE_DESC));
	}

	/**
	 * Get help id
	 */
	@Override
	protected String getContextId() {
		// Context help id that setHelp attaches to the group built in createControl.
		return "com.ibm.pdp.doc.cshelp.publish_advanced_class"; //$NON-NLS-1$
	}

	/**
	 * Create page control
	 */
	public void createControl(Composite parent) {
		String groupLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._SCHEMA_CLASSES);
		// Two columns: the checkbox table on the left and the button pane on the right.
		Group composite = PTWidgetTool.createGroup(parent, 2, groupLabel);
		setHelp(composite);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 200;
		gridData.heightHint = 800;
		composite.setLayoutData(gridData);

		// SWT.SINGLE limits row highlighting to one row, while SWT.CHECK lets any number of rows
		// be checked independently.
		_cbtblViewer = new CheckboxTableViewer(new org.eclipse.swt.widgets.Table(composite,
				SWT.SINGLE | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER));
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 400;
		_cbtblViewer.getControl().setLayoutData(gridData);
		// ArrayContentProvider turns the list from getSchemaItems into one row per item, and the
		// sorter then reorders the rows for display.
		_cbtblViewer.setContentProvider(new ArrayContentProvider());
		_cbtblViewer.setLabelProvider(new PacSchemaLabelProvider());
		_cbtblViewer.setSorter(new PacSchemaViewerSorter());
		_cbtblViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// isPageComplete reads the checked rows, so unchecking the last box disables Next
				// right away.
				setPageComplete(isPageComplete());

				PacSchemaWizard schemaWizard = (PacSchemaWizard) getWizard();
				// The feature page depends on the chosen classes, so it is reset on every check
				// change; the cast assumes this page is hosted by a PacSchemaWizard.
				schemaWizard._schemaFeaturePage.reset();
			}
		});

		//Buttons
		Composite buttonPane = PTWidgetTool.createComposite(composite, 1, false);
		// Keeps the buttons at the top of their column instead of centered beside the tall table.
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		// All button
		String pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._ALL_SELECTED);
		_pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		addSelectionListener(_pbAll);

		// None button
		pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._NONE_SELECTED);
		_pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		addSelectionListener(_pbNone);

		setErrorMessage(null);
		setMessage(null);

		// Must run after the viewer has its content provider and before setControl; it also reads
		// the wizard's session, so the page must already be added to a wizard.
		setupData();

		setControl(composite);
	}

	/**
	 * handle buttons
	 * 
	 * @param e
	 */
	protected void handleButtonSelected(SelectionEvent e) {

		if (e.widget == _pbAll) {
			_cbtblViewer.setAllChecked(true);
			// With all 33 rows checked the page is complete, so the state is set directly without
			// asking isPageComplete.
			setPageComplete(true);
			PacSchemaWizard schemaWizard = (PacSchemaWizard) getWizard();
			schemaWizard._schemaFeaturePage.reset();
		}
		else if (e.widget == _pbNone) {
			_cbtblViewer.setAllChecked(false);
			// No rows are checked, so Next is disabled until the user checks at least one.
			setPageComplete(false);
			PacSchemaWizard schemaWizard = (PacSchemaWizard) getWizard();
			schemaWizard._schemaFeaturePage.reset();
		}
	}

	/**
	 * Get (and create if necessary) corresponding Schema items list
	 * 
	 * @return List of the entity (PacSchemaItem) corresponding to the entries in the viewer
	 */
	private List<PacSchemaItem> getSchemaItems() {
		// Built once and then reused, so setupData checks the same item instances that were given
		// to the viewer as input.
		if (_schemaItems == null) {
			_schemaItems = new ArrayList<PacSchemaItem>();
			for (Class<?> clazz : _radicalClasses) {
				_schemaItems.add(new PacSchemaItem(clazz));
			}
		}
		return _schemaItems;
	}

	/**
	 * Test page completion
	 * 
	 * @return true is page is complete
	 */
	public boolean isPageComplete() {
		// One checked row is enough; for example, checking only Program makes the page complete.
		if (_cbtblViewer.getCheckedElements().length > 0) {
			return true;
		}
		else {
			return false;
		}

	}

	/**
	 * Can flip to next page
	 * 
	 * @return true if next page is accessible
	 */
	public boolean canFlipToNextPage() {
		// Next is allowed under the same rule as completion: at least one checked class.
		return isPageComplete();
	}

	/**
	 * setup widgets data
	 */
	private void setupData() {

		//input
		_cbtblViewer.setInput(getSchemaItems());

		// check
		Set<String> checkedClasses = ((PacSchemaWizard) getWizard()).getPublishedSession().getCheckedClasses();
		// An empty saved set is treated as no earlier choice, and every row is checked by default;
		// otherwise each item whose name is in the set is checked, and saved names that match no
		// item are ignored.
		if (checkedClasses.size() > 0) {
			for (PacSchemaItem schemaItem : getSchemaItems()) {
				if (checkedClasses.contains(schemaItem.getName())) {
					_cbtblViewer.setChecked(schemaItem, true);
				}
			}
		}
		else {
			_cbtblViewer.setAllChecked(true);
		}

	}

	/**
	 * Returns checked classes
	 * 
	 * @return checked classes
	 */
	public Class<?>[] getCheckedClasses() {
		// The result follows the order of the viewer's checked elements, not the order of
		// _radicalClasses, and is empty when nothing is checked.
		Object[] checkedObjects = _cbtblViewer.getCheckedElements();
		Class<?>[] checkedClasses = new Class<?>[checkedObjects.length];
		for (int i = 0; i < checkedObjects.length; i++) {
			checkedClasses[i] = ((PacSchemaItem) checkedObjects[i]).getClazz();
		}
		return checkedClasses;
	}

	/**
	 * All selected
	 * 
	 * @return true if all objects are checked
	 */
	public boolean getAllChecked() {
		// Compares the checked count with the 33 classes, which holds only because each class
		// yields exactly one row; 32 checked returns false.
		if (_cbtblViewer.getCheckedElements().length == _radicalClasses.length) {
			return true;
		}
		else {
			return false;
		}
	}
}

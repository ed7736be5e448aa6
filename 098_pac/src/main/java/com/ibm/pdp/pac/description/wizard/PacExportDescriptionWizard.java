/*
 * Exports chosen description sections of one model entity to CSV files in a folder, through an
 * Eclipse wizard. The constructor stores the entity and addPages adds the single page.
 * performFinish reads that page's checked EReferences and destination text, makes sure the folder
 * exists, then schedules a background Job. For each checked reference, the job tests the entity's
 * runtime type, picks an exporter, writes its file and records the path in _lsfile, collecting any
 * failure statuses. If the job is not cancelled, the result is reported on the UI thread: an error
 * dialog when statuses were gathered, otherwise the list of written files.
 */
package com.ibm.pdp.pac.description.wizard;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pac.description.AbstractRadicalEntityExport;
import com.ibm.pdp.pac.description.DataElementExportDLines;
import com.ibm.pdp.pac.description.DataUnitExportLSLines;
import com.ibm.pdp.pac.description.DatabaseBlockExportDLines;
import com.ibm.pdp.pac.description.PacDescriptionLabel;
import com.ibm.pdp.pac.description.ProgramExportCDLines;
import com.ibm.pdp.pac.description.RadicalEntityExportCPLines;
import com.ibm.pdp.pac.description.RadicalEntityExportGCLines;
import com.ibm.pdp.pac.description.ReportExportCELines;
import com.ibm.pdp.pac.description.ReportExportDLines;
import com.ibm.pdp.pac.description.ReportExportLLines;
import com.ibm.pdp.pac.description.ScreenExportCELines;
import com.ibm.pdp.pac.description.ScreenExportCSLines;
import com.ibm.pdp.pac.description.SegmentExportCELines;
import com.ibm.pdp.pac.description.SegmentExportLALLines;
import com.ibm.pdp.pac.description.ServerExportCSLines;
import com.ibm.pdp.pac.description.wizard.page.PacExportDescriptionWizardPage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;

/**
 * The main wizard for exporting "Description..." of an entity to csv files.
 */
public class PacExportDescriptionWizard extends Wizard implements IWorkbenchWizard {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n" + "(C) Copyright Example Corp. 2017, 2021.   All rights reserved.\n"
					+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** The Extension for csv file. */
	private static final  String _CSV_EXTENSION     = "csv"; //$NON-NLS-1$

	/**
	 * Entity whose descriptions are exported. It is set once in the constructor and read by the
	 * job through getRadicalObject to choose which exporters apply.
	 */
	private RadicalEntity _radicalObject;

	/**
	 * Created in addPages. performFinish and canFinish both dereference it, so they rely on
	 * addPages having run first.
	 */
	private PacExportDescriptionWizardPage _exportDescriptionPage;
	
	/** to write List of file which is written. */
	List<String> _lsfile = new ArrayList<String>();

	/**
	 * Constructor.
	 */
	public PacExportDescriptionWizard( RadicalEntity radicalObject) {

		// The entity is fixed for the wizard's lifetime; the workbench selection passed to init is
		// not used to replace it.
		_radicalObject = radicalObject;

		setWindowTitle(PacDescriptionWizardLabel.getString(PacDescriptionWizardLabel._EXPORT_WIZARD_DESCRIPTION_TITLE));
		// Asks the wizard container to reserve a progress monitor area, although the export itself
		// runs later in a separate Job.
		setNeedsProgressMonitor(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		super.addPages();
		// Main page
		_exportDescriptionPage = new PacExportDescriptionWizardPage(this,"exportDescriptionPage_ID"); //$NON-NLS-1$
		// The page is given this wizard and holds the checkbox tree and destination text field
		// that performFinish reads directly.
		addPage(_exportDescriptionPage);
	}

	/**
	 * Left empty because the entity to export comes from the constructor, not from the workbench
	 * selection.
	 */
	@Override
	/** {@inheritDoc} */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/**
	 * Performs finish of the wizard.
	 * 
	 * @see Wizard#performFinish()
	 */
	public boolean performFinish() {		
		// Both values are read here on the UI thread, before the job starts, because SWT widgets
		// may only be accessed from that thread; the final locals are then captured by the
		// anonymous Job.
		final Object[] checkedElements = _exportDescriptionPage._cbtvDescriptions.getCheckedElements();
		final String destination = _exportDescriptionPage._txtDestination
				.getText();
		// The destination is accepted if it is an existing directory, or created with mkdir when
		// absent. mkdir creates only the last path segment, so a missing parent folder makes it
		// return false.
		File directoryDest = new File(destination);
		boolean isCreationDone = false;
		if (directoryDest.exists()) {
			if (directoryDest.isDirectory()) {
				isCreationDone = true;
			} else {
				// An existing path that is a regular file cannot receive the CSV files and counts
				// as a failure.
				isCreationDone = false;
			}
		} else {
			isCreationDone = directoryDest.mkdir();
		}
		// On failure an information message is shown and true is still returned, so the wizard
		// closes without scheduling any export.
		if (!isCreationDone) {
			StringBuilder sb = new StringBuilder(
					PacDescriptionWizardLabel
							.getString(PacDescriptionWizardLabel._DESCRIPTION_DESTINATION_FOLDER_ERROR));
			// Any paths already held in _lsfile are appended after the error text, one per line,
			// separated by CRLF.
			for (String file : _lsfile) {
				sb.append("\r\n").append(file);
			}
			PTMessageManager.handleInformation(sb.toString());
			return true;
		}

		// To write Job Name in Progress View.
		Job exportJob = new Job(
				PacDescriptionWizardLabel
						.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_JOB)) {

			// Runs on a worker thread. Each checked element is matched against the feature
			// constants that belong to the entity's type; a match builds the file name, creates
			// the exporter in lines and records the path. The write itself happens once per
			// element in the try block after the type chain.
			protected IStatus run(IProgressMonitor monitor) {
				final List<IStatus> statusList = new ArrayList<IStatus>();
				// A null checked-elements array produces no files and goes straight to the
				// reporting step, which then shows nothing if _lsfile is also empty.
				if (checkedElements != null) {
					AbstractRadicalEntityExport lines = null;
					for (Object checkedElement : checkedElements) {
						// The cast is kept in a variable so the reference's name can label an
						// error status in the catch block below.
						EReference eReference = (EReference) checkedElement;

						// The instanceof tests are ordered and only the first type that matches is
						// handled, so an entity implementing several tested types is exported by
						// the earlier branch.
						if (getRadicalObject() instanceof PacProgram) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacProgram_CDLines())) {
								// For example, with destination /out, a program named P1 in
								// project a.b and a "/" separator, this gives
								// /out/PGM_P1_CD_a_b.csv.
								String fileName = getFileName(destination,
										getRadicalObject(), "PGM", "CD"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								// The exporter only receives the entity and its target path here;
								// content is produced later by retrieveBytes and written by
								// writeFile.
								lines = new ProgramExportCDLines(
										getRadicalObject(), fileName);
								// The path is recorded before the file is written.
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacProgram_CPLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "PGM", "CP"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportCPLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacStructuredLanguageEntity_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "PGM", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacMacro) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacStructuredLanguageEntity_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "MSP", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof DataAggregate) {
							if (checkedElement
									.equals(KernelPackage.eINSTANCE
											.getDataAggregateDescription_Components())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "SEG", "CE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new SegmentExportCELines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacExportDescriptionWizardPage.PacDataAggregate_LAL)) {
								// PacDataAggregate_LAL is a constant defined on the page rather
								// than a feature taken from a generated package, and it is matched
								// with equals like the others.
								String fileName = getFileName(destination,
										getRadicalObject(), "SEG", "LAL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new SegmentExportLALLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacDataAggregate_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "SEG", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof DataUnit) {
							if (checkedElement
									.equals(KernelPackage.eINSTANCE
											.getDataUnit_Components())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DST", "LS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new DataUnitExportLSLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacDataUnit_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DST", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacScreen) {
							// The screen prefix comes from a shared label constant rather than a
							// literal, so all four screen file names follow that constant.
							final String entityType = PacDescriptionLabel._EXPORT_SCREEN_PREFIX;
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacScreen_CELines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "CE"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new ScreenExportCELines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialog_CPLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "CP"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportCPLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialog_CSLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "CS"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new ScreenExportCSLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialog_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacServer) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogServer_CSLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "SRV", "CS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new ServerExportCSLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogServer_CPLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "SRV", "CP"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportCPLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogServer_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "SRV", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacDialogServer) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogServer_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DSV", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof DataElement) {
							// The data element prefix also comes from a shared label constant and
							// is used for both the D and the GC file names.
							final String entityType = PacDescriptionLabel._EXPORT_DATAELEMENT_PREFIX;
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacDataElement_DLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "D"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new DataElementExportDLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacDataElement_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacReport) {
							// Reports support four sections, three of them with report-specific
							// exporters; the prefix again comes from a label constant.
							final String entityType = PacDescriptionLabel._EXPORT_REPORT_PREFIX;
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacReport_DLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "D"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new ReportExportDLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacReport_CELines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "CE"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new ReportExportCELines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacReport_LLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "L"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new ReportExportLLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacReport_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), entityType, "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacText) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacText_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "TXT", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacVolume) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacVolume_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "VOL", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacLibrary) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacLibrary_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "LIB", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacInputAid) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacInputAid_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "IA", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacFolder) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogFolder_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "FD", "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacFolderView) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogFolderView_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "FDV", "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacDialogFolderView) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogFolderView_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DFV", "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacDialogFolder) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogFolder_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DFO", "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacDialog) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialog_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DIA", "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacBlockBase) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacBlockBase_DRLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DBD", "DR"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new DatabaseBlockExportDLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);

							}
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacBlockBase_DCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DBD", "DC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new DatabaseBlockExportDLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}

							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacBlockBase_DHLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DBD", "DH"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new DatabaseBlockExportDLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							} else if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacBlockBase_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DBD", "GC"); //$NON-NLS-1$ //$NON-NLS-2$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacCommunicationMonitor) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogCommunicationMonitor_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "CMO", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} 
						else if (getRadicalObject() instanceof PacDialogCommunicationMonitor) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacAbstractDialogCommunicationMonitor_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "DCM", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacCopybook) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacCopybook_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "CPB", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof PacErrorLabel) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacErrorLabel_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "ERL", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof MetaEntity) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacMetaEntity_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "MEE", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} else if (getRadicalObject() instanceof UserEntity) {
							if (checkedElement
									.equals(PacbasePackage.eINSTANCE
											.getPacUserEntity_GCLines())) {
								String fileName = getFileName(destination,
										getRadicalObject(), "UE", "GC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								lines = new RadicalEntityExportGCLines(
										getRadicalObject(), fileName);
								_lsfile.add(fileName);
							}
						} 

						// retrieveBytes builds the file content with its own NullProgressMonitor,
						// so the job's monitor shows no progress for each file and cancellation is
						// not passed to it. writeFile then writes the bytes, and only a non-null
						// returned status is kept for the final report.
						try {
							byte[] bytes = lines
									.retrieveBytes(new NullProgressMonitor());
							IStatus status = lines.writeFile(bytes);
							// Building export status.
							if (status != null) {
								statusList.add(status);
							}
						}catch (Exception e) {
							// Any exception becomes an ERROR status. The text is "<reference
							// name>: " followed by the cause's message when there is a cause, or
							// else the exception's own message. The loop then goes on to the next
							// checked element.
							String msg = ""; //$NON-NLS-1$
							if (e.getCause() != null) {
								msg = eReference.getName() + ": " + e.getCause().getMessage(); //$NON-NLS-1$
							} else {
								msg = eReference.getName() + ": " + e.getMessage(); //$NON-NLS-1$
							}
							// The status uses "org.eclipse.ui" as its plug-in id and code 0, and
							// carries no exception object.
							statusList.add(new Status(IStatus.ERROR,
									"org.eclipse.ui", 0, msg, null)); //$NON-NLS-1$
						}
					}
				}
				// Report the result unless cancelled by user
				if (!monitor.isCanceled()) {

					// asyncExec is used because the job runs off the UI thread and dialogs must be
					// opened on it. The Runnable reads statusList and _lsfile only after this
					// thread has finished filling them.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							// Any collected status switches the report to the error dialog, even
							// if other files were written; the list of written files is then not
							// shown.
							if (statusList.size() > 0) {
								String dialogLabel = PacDescriptionWizardLabel
										.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_ERROR_LABEL);
								// The statuses are grouped under one ERROR-severity MultiStatus
								// with a single label, so they can be passed to the message
								// manager as one object.
								MultiStatus multiStatus = new MultiStatus(
										"org.eclipse.ui", IStatus.ERROR, //$NON-NLS-1$
										dialogLabel, null);
								for (int i = 0; i < statusList.size(); i++) {
									IStatus status = statusList.get(i);
									multiStatus.add(status);
								} 
								String dialogTitle = PacDescriptionWizardLabel
										.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_ERROR_TITLE);
								PTMessageManager.handleErrors(dialogTitle,
										multiStatus);
							} else {
								// With no statuses and an empty _lsfile, for example when no
								// checked element matched the entity's type, no message is shown
								// at all.
								if (!_lsfile.isEmpty()) {
									StringBuilder sb = new StringBuilder(
											PacDescriptionWizardLabel
													.getString(PacDescriptionWizardLabel._EXPORT_DESCRIPTION_LSFILE_TITLE));
									for (String file : _lsfile) {
										sb.append("\r\n").append(file);
									}

									PTMessageManager.handleInformation(sb
											.toString());
									return;
								}
							}
						}
					});
				}
				// The monitor is marked done whether or not the report was queued. A cancelled
				// monitor makes the job end with CANCEL_STATUS; otherwise it ends with OK_STATUS.
				monitor.done();
				return monitor.isCanceled() ? Status.CANCEL_STATUS
						: Status.OK_STATUS;
			}
		};

		// Set priority, show the job to the user
		exportJob.setPriority(Job.LONG);
		// The LONG priority and setUser(true) mark the job as user-initiated, so Eclipse shows its
		// progress to the user instead of running it silently in the background.
		exportJob.setUser(true);
		// Fire
		exportJob.schedule();
		
		// Preferences are saved right after scheduling, while the export may still be running.
		// Returning true closes the wizard without waiting for the job.
		_exportDescriptionPage.updatePreferences();
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish() {
		// Finish is enabled only when the single page reports that it is complete; that page is
		// the only place its completeness is decided.
		return _exportDescriptionPage.isPageComplete();
	}

	/**
	 * Returns the entity given to the constructor; the job calls it for every type test and
	 * exporter it creates.
	 */
	public RadicalEntity getRadicalObject() {
		return _radicalObject;
	}

	/** Build CSV File name **/
	private String getFileName(String folderPath,
			RadicalEntity radicalEntity, String entityType, String description) {
		// we need to replace the . in project name to _
		String projectName = radicalEntity.getProject().replace('.', '_');

		// The path is built from the folder, a separator, the prefix, the entity name, the section
		// code and the project name with dots replaced by underscores. For example, folder /out,
		// prefix SEG, entity S1, code CE and project my.proj give /out/SEG_S1_CE_my_proj.csv when
		// the separator is /.
		String fileName = folderPath;

		// if the selected folder wasn't end by file separator then we add it
		final String fileSeparator = System.getProperty("file.separator"); //$NON-NLS-1$		
		// The separator is added only when it is missing, so /out and /out/ both give /out/
		// followed by the file name.
		if (!folderPath.endsWith(fileSeparator)) {
			fileName += fileSeparator;
		}

		// For a user entity, a dot and the meta entity's name follow the entity name. For example,
		// entity U1 of meta entity M1 with prefix UE, code GC and project p gives
		// UE_U1.M1_GC_p.csv after the folder.
		if (radicalEntity instanceof UserEntity) {
			UserEntity userEntity = (UserEntity) radicalEntity;
			fileName += entityType + "_" + radicalEntity.getName() + "." //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ userEntity.getMetaEntity().getName() + "_" //$NON-NLS-1$
					+ description + "_" + projectName + "." //$NON-NLS-1$ //$NON-NLS-2$
					+ _CSV_EXTENSION;
		} else {
			// Other entities: no meta entity name in the file name
			fileName += entityType + "_" + radicalEntity.getName() + "_" //$NON-NLS-1$ //$NON-NLS-2$
					+ description + "_" + projectName + "." //$NON-NLS-1$ //$NON-NLS-2$
					+ _CSV_EXTENSION;
		}
		// The returned path is both the exporter's target and the entry later listed to the user
		// from _lsfile.
		return fileName;
	}
}

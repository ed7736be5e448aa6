/*
 * Lets the user check data units or data aggregates in a tree and choose a destination, a
 * label-error file, French and English output and the C1 and C2 options, then generates error
 * label output for the checked elements. init must precede addPages, because the page is built
 * from folders that the implementor supplies. performFinish sorts the checked tree items by
 * document type, builds one generator for each non-empty group and shows a dialog on failure.
 * isGenerationOK and getreferencesResult report on the last run afterwards.
 */
package com.ibm.pdp.liberr.wizard;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.liberr.Activator;
import com.ibm.pdp.liberr.generate.LibelGeneration;
import com.ibm.pdp.liberr.nls.LibErrLabels;
import com.ibm.pdp.liberr.wizard.page.LibErrFoldersPage;
import com.ibm.pdp.liberr.plugin.LibErrGeneration;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class LibErrGenerateWizard extends Wizard {

	// IPT
	private IPTGenerate _generateImplementor = null;
	public LibErrFoldersPage _generatePage;
	private LibelGeneration libGener;
	/**
	 * Starts true and is only ever set to false, either by a failed generation or by a missing
	 * output file.
	 */
	private Boolean isGenerationOK = true;
	private String path;

	public void init(IPTGenerate generateImplementor) {
		_generateImplementor = generateImplementor;
		this.setWindowTitle(LibErrLabels.ERROR_LABELS_GENERATION);
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		super.addPages();
		_generatePage = new LibErrFoldersPage("generatePage_ID", //$NON-NLS-1$
				((LibErrGeneration) _generateImplementor).getAvailableFolders());
		this.addPage(_generatePage);
	}

	public boolean performFinish() {
		Shell shell = getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// Only IPTElement items whose document type is dataunit or dataaggregate are kept; any
		// other checked item is skipped without notice.
		Object[] checkedElements = _generatePage._cbtvElements
				.getCheckedElements();
		ArrayList<Object> list = new ArrayList<Object>();
		ArrayList<Object> listDA = new ArrayList<Object>();

		for (int i = 0; i < checkedElements.length; i++) {

			Object object = checkedElements[i];
			if (object instanceof IPTElement) {

				IPTElement ptse = (IPTElement) object;
				Document metaDocument = ptse.getDocument();
				if (metaDocument.getType().equals("dataunit")) { //$NON-NLS-1$
					IPath path = ptse.getPath();
					// The element's path is resolved through the model service to the loaded
					// resource, and the cast relies on it matching the document type tested above.
					DataUnit du = (DataUnit) PTModelService.getResource(path);
					list.add(du);
				} else {
					if (metaDocument.getType().equals("dataaggregate")) { //$NON-NLS-1$
						IPath path = ptse.getPath();
						DataAggregate da = (DataAggregate) PTModelService
								.getResource(path);
						listDA.add(da);
					}
				}

			}

		}

		// Kept in a field so isGenerationOK later checks the same destination.
		path = _generatePage._txtDestination.getText();
		String labelError = _generatePage._txtLabelErrorFile.getText();
		// Language French:
		Boolean langFRLibError = _generatePage._checkedLangFR.getSelection();
		// Language English :
		Boolean langENLibError = _generatePage._checkedLangEN.getSelection();
		// C1 Option
		Boolean C1Option = _generatePage._checkedC1.getSelection();
		// C2 Option
		Boolean C2Option = _generatePage._checkedC2.getSelection();

		try {

			// With no matching element checked, neither generator is built and libGener keeps its
			// earlier value, which is null on a first run.
			if (!list.isEmpty()) {
				libGener = new LibelGeneration(list, path, langFRLibError,
						langENLibError, labelError, C1Option, C2Option);
			}
			// When both groups are non-empty, generation runs twice to the same destination and
			// libGener ends up holding the aggregate generator, so getreferencesResult reports
			// only this second run.
			if (!listDA.isEmpty()) {
				libGener = new LibelGeneration(listDA, path, langFRLibError,
						langENLibError, labelError, C1Option, C2Option);
			}
		} catch (Exception e) {
			String mess = e.getMessage();
			String title = PacbaseGeneratorLabels.GENERATION_PROCESS;
			if (mess == null || "".equals(mess)) //$NON-NLS-1$
			{
				mess = PacbaseGeneratorLabels.DEFAULT_MESS;
			}
			isGenerationOK = false;
			// An interruption is recognised through the exception's cause, and its message is
			// shown directly without logging; other failures are logged and the dialog refers the
			// user to the error log.
			if (e.getCause() instanceof InterruptedGeneratorException) {
				StringBuilder message = new StringBuilder();
				message.append(PacbaseGeneratorLabels.EXTRACTION_FAILED_FOR)
						.append(path.toString()).append(".\r\n") //$NON-NLS-1$
						.append(mess).append("\r\n\r\n"); //$NON-NLS-1$ 
				MessageDialog.openError(shell, title, message.toString());
			} else {
				PdpTool.logErr(Activator.getDefault(), "com.ibm.pdp.liberr", //$NON-NLS-1$
						mess, e);
				StringBuilder message = new StringBuilder();
				message.append(PacbaseGeneratorLabels.GENERATION_FAILED_FOR)
						.append(path.toString()).append(".\r\n") //$NON-NLS-1$
						.append(PacbaseGeneratorLabels.SEE_ERROR_LOG_FOR_DETAILS)
						.append("\r\n\r\n"); //$NON-NLS-1$
				MessageDialog.openError(shell, title, message.toString());
			}
		}
		shell.setCursor(null);
		// Always returns true, closing the wizard even after a failure; the outcome is read
		// through isGenerationOK.
		return true;
	}

	public Boolean isGenerationOK() {
		if (path != null) {
			// Backslashes are turned into forward slashes, so a destination such as D:\gen\LIB is
			// tested as D:/gen/LIB; a missing file sets the flag to false for good.
			File generatedFile = new File(path.replace('\\', '/'));
			if (!generatedFile.exists())
				isGenerationOK = false;
		}
		return isGenerationOK;
	}

	public Map<String, PacbaseLinksEntitiesService.States> getreferencesResult() {
		// Requires that performFinish built a generator; otherwise libGener is null.
		return this.libGener.getPacLinksEntitiesService().getReferencesResult();
	}

	public boolean canFinish() {
		return _generatePage.isPageComplete();
	}

	public static final String copyright = "Licensed Materials - Property of Example Co.\n" //$NON-NLS-1$
			+ "5724-T07\n" + "(C) Copyright Example Co. 2010.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract" //$NON-NLS-1$
			+ " with Example Co."; //$NON-NLS-1$

}

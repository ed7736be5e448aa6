/*
 * Collects copybook generation settings from one folders page and runs the generation when the
 * user finishes, showing an error dialog on failure. init must run before addPages, because the
 * page is built from folders supplied by the implementor passed to init. performFinish reads every
 * page field and hands them to the generator constructor, recording any failure in a flag.
 * isGenerationOK later combines that flag with a check that the destination exists, and
 * getReferencesResult exposes the link states of the generator built by the last finish.
 */
package com.ibm.pdp.liberr.wizard;

import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.liberr.Activator;
import com.ibm.pdp.liberr.generate.CopyBookGeneration;
import com.ibm.pdp.liberr.nls.LibErrLabels;
import com.ibm.pdp.liberr.wizard.page.CopyBookFoldersPage;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;

import java.io.File;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class CopyBookGenerateWizard extends Wizard {

	private IPTGenerate _generateImplementor = null;
	public CopyBookFoldersPage _generatePage;
	private CopyBookGeneration copyBookGener;
	private String path;
	/**
	 * Starts true and is only ever set to false, so one failed run or missing output keeps it
	 * false for this wizard instance.
	 */
	private Boolean isGenerationOK = true;

	public void init(IPTGenerate generateImplementor) {
		_generateImplementor = generateImplementor;
		this.setWindowTitle(LibErrLabels.COPYBOOK_GENERATION);
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		super.addPages();
		// The cast requires the implementor given to init to be the plugin's copybook generation
		// type; any other implementor makes addPages throw ClassCastException.
		_generatePage = new CopyBookFoldersPage("generatePage_ID", //$NON-NLS-1$
				((com.ibm.pdp.liberr.plugin.CopyBookGeneration) _generateImplementor).getAvailableFolders());
		this.addPage(_generatePage);
	}

	/**
	 * Requires that performFinish built the generator; before that, or when its constructor threw,
	 * the field is still null.
	 */
	public Map<String, PacbaseLinksEntitiesService.States> getReferencesResult()
	{
		return copyBookGener.getPacLinksEntitiesService()
				.getReferencesResult();
	}

	public boolean performFinish() {
		Shell shell = getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// Kept in a field so isGenerationOK later checks the same destination.
		path = _generatePage._txtDestination.getText();
		String project = _generatePage.getProject();
		String bib = _generatePage.getPackage();
		String cofic = _generatePage.getCofic();
		String piatyp = _generatePage.getPiaTyp();
		String dscode = _generatePage.getDSCode();
		String extName = _generatePage.getExtName();
		String emplacementOfDesc = _generatePage.getDesLoc();
		String variant = _generatePage.getCobTyp();
		String format = _generatePage.getForTyp();
		String typeOfDesc = _generatePage.getRecTyp();
		String levelOfDesc = _generatePage.getLevNum();
		String segSelected = _generatePage.getSegSel();
		try {
			// The generation runs inside this constructor, so any exception it throws marks the
			// run as failed.
			copyBookGener = new CopyBookGeneration(path, project, bib, cofic, piatyp, dscode, extName, emplacementOfDesc, variant, format, typeOfDesc, levelOfDesc, segSelected);
		} 
		catch (Exception e) 
		{			
			String mess = e.getMessage();
			String title = PacbaseGeneratorLabels.GENERATION_PROCESS;
			if(mess==null || "".equals(mess)) //$NON-NLS-1$
			{
				mess = PacbaseGeneratorLabels.DEFAULT_MESS;
			}
			isGenerationOK = false;
			// An interruption is recognised through the exception's cause, and its message is
			// shown directly without logging; any other failure is logged with its stack trace and
			// the dialog only points to the error log.
			if(e.getCause() instanceof InterruptedGeneratorException)
			{
				StringBuilder message = new StringBuilder();
				message.append(PacbaseGeneratorLabels.EXTRACTION_FAILED_FOR).append(path.toString()).append(".\r\n") //$NON-NLS-1$
				.append(mess).append("\r\n\r\n");		 //$NON-NLS-1$
				MessageDialog.openError(shell, title, message.toString());
			}
			else
			{
				PdpTool.logErr(Activator.getDefault(), "com.ibm.pdp.liberr", mess, e); //$NON-NLS-1$
			 	StringBuilder message = new StringBuilder();
			 	message.append(PacbaseGeneratorLabels.GENERATION_FAILED_FOR).append(path.toString()).append(".\r\n") //$NON-NLS-1$
			 		.append(PacbaseGeneratorLabels.SEE_ERROR_LOG_FOR_DETAILS).append("\r\n\r\n"); //$NON-NLS-1$
			 	MessageDialog.openError(shell, title, message.toString());
			}
		}
		shell.setCursor(null);
		// Returns true even after a failure, so the wizard closes in every case; callers read
		// isGenerationOK for the outcome.
		return true;
	}
	public Boolean isGenerationOK()
	{
		if(path != null)
		{
			// Backslashes become forward slashes before the existence check, so C:\out\A.cpy is
			// tested as C:/out/A.cpy. Before performFinish the path is null and the stored flag,
			// initially true, is returned unchanged.
			File generatedFile = new File(path.replace('\\', '/'));
			if(!generatedFile.exists())
			{
				isGenerationOK = false;
			}
		}
		return isGenerationOK;
	}

	public boolean canFinish() {
		return _generatePage.isPageComplete();
	}

	public static final String copyright = "Licensed Materials - Property of Example Co.\n" //$NON-NLS-1$
			+ "5724-T07\n" + "(C) Copyright Example Co. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract" //$NON-NLS-1$
			+ " with Example Co."; //$NON-NLS-1$

			

			
}

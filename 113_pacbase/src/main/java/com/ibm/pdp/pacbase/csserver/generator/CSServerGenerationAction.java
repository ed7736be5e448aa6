/*
 * Runs CS Server generation from the explorer view over the elements held by a
 * CSServerGenerationInfo, one workspace file at a time, and reports each outcome in a dialog.
 * run() takes the selected list from the info object and maps each element's path to an IFile in
 * the workspace root. It passes that file to doTheGenerationProcess and switches on the returned
 * code: 0 is only traced, 1 shows an extraction error with the stored message, and 2 shows the
 * generation report when one exists. After the loop, the names gathered in _allFilesGenerated are
 * summarised in one information dialog.
 */
package com.ibm.pdp.pacbase.csserver.generator;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.dialogs.GenerationMessageDialog;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;
import com.ibm.pdp.pacbase.generator.PacGeneratorLabels;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class CSServerGenerationAction extends PTViewAction implements
		IObjectActionDelegate {

	/**
	 * Copied from the NLS bundle when this class is initialised, so it holds the text Messages had
	 * loaded at that moment.
	 */
	private static String SERVER_GENERATION= Messages.CSServerGenerationAction_SERVER_GENERATION;
	
	private CSServerGenerationInfo _serverGenInfo;
	/**
	 * Refilled from the info object at the start of each run(), which replaces any list stored
	 * here by selectionChanged.
	 */
	private List<PTShadowElement> _filesCurrentlySelected;
	/**
	 * Names listed in the closing summary dialog; run() starts it as a new empty list each time.
	 */
	private List<String> _allFilesGenerated;
	CSServerGeneratorLauncher _serverGenLauncher;
	/**
	 * Detail text appended to the extraction-failure dialog, set through setMessage.
	 */
	private String mess;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The info object is only kept here; its selection is read when run() executes, and the menu
	 * text and tooltip share the bundle label.
	 */
	public CSServerGenerationAction(IPTView view, CSServerGenerationInfo screenGenInfo) {
		super(view);
		setText(SERVER_GENERATION);
		setToolTipText(getText());
		_serverGenInfo = screenGenInfo;
	}

	/**
	 * The delegate entry point does nothing; generation happens only through the no-argument
	 * run().
	 */
	public void run(IAction action) {

	}

	/**
	 * Performs no generation and always reports success (0).
	 * 
	 * @param pSourceFile the file to generate
	 * @return int
	 */
	private int doTheGenerationProcess(IFile pSourceFile) {
		int result = 0;
		

		return result;
	}

	private String getMessage() {
		return mess;
	}

	private void setMessage(String message) {
		mess = message;
	}

	@Override
	/**
	 * Performs the CS Server generation. 
	 * Runs the generation process for each selected element and reports the results.
	 */
	public void run() {
		_filesCurrentlySelected = _serverGenInfo.getSelectedElements();
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IFile pacFile;
		IPath path;
		PTShadowElement elt;
		int pacResult;		
		String fichierAbsolu;
		
		// The size is read once, so the loop walks the list as it stood when the run began.
		int max = _filesCurrentlySelected.size();
		int i;
		Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		String title = PacGeneratorLabels.GENERATION_PROCESS;
        _allFilesGenerated = new ArrayList<String>();

		for (i=0; i<max; i++) {
			elt = _filesCurrentlySelected.get(i);
			path = elt.getPath();
			// getFile maps the element's workspace-relative path to a file handle; the file itself
			// need not exist for this call to return.
			pacFile = workspaceRoot.getFile(path);
			// The full path string is built only when tracing is on.
			if (Trace.traceOn) {
				fichierAbsolu = pacFile.getFullPath().toString();
				Trace.outPrintln("Fichier \u00e0 g\u00e9n\u00e9rer : " + fichierAbsolu);               
			}
			
			pacResult = doTheGenerationProcess(pacFile);
			
			// Codes other than 0, 1 and 2 fall to the empty default and are passed over without
			// any dialog.
			switch (pacResult) {
			case 0: // success
				if (Trace.traceOn) {
					Trace.outPrintln("==> Fichier g\u00e9n\u00e9r\u00e9");
				} // ici pas besoin d'afficher un message sur l'écran
				break;
			case 1: // extraction failed
				// The text is the label, the path, a period and CRLF, then the stored detail and
				// two CRLFs; a null detail is appended as the word null.
				StringBuilder messageBuilder = new StringBuilder();
				messageBuilder.append(PacbaseGeneratorLabels.EXTRACTION_FAILED_FOR);
				messageBuilder.append(path.toString());
				messageBuilder.append(".\r\n");
				messageBuilder.append(getMessage());
				messageBuilder.append("\r\n\r\n");
				MessageDialog.openError(parent, title, messageBuilder.toString());
				break;
			case 2: // generation failed
				// The launcher supplies the report path, and the report is shown only if that path
				// names an existing regular file; otherwise the message says no report was
				// created.
				String pacReportName = _serverGenLauncher.getPacReportName();
				File pacReportFile = new File(pacReportName);

				messageBuilder = new StringBuilder();
				messageBuilder.append(PacbaseGeneratorLabels.GENERATION_FAILED_FOR);
				messageBuilder.append(path.toString());
				messageBuilder.append(".\r\n");
				messageBuilder.append(PacbaseGeneratorLabels.SEE_ERROR_LOG_FOR_DETAILS);
				messageBuilder.append("\r\n\r\n");
				if (pacReportFile.exists() && pacReportFile.isFile()) {
					messageBuilder.append(PacGeneratorLabels.PAC_GENERATION_REPORT_BELOW);
					messageBuilder.append("\r\n");
					messageBuilder.append(pacReportName);
					String message = messageBuilder.toString();
					// The whole report is read into memory and passed as the detail text of an
					// error dialog with a single OK button.
					String pacReport = PdpTool.readFileContents(pacReportName);
					String[] buttonsLabels = new String[] { IDialogConstants.OK_LABEL };
					GenerationMessageDialog gmd = new GenerationMessageDialog(parent, title, null, message, pacReport.toString(), MessageDialog.ERROR, buttonsLabels, 0);
				    gmd.open();
				} else {
					messageBuilder.append(PacGeneratorLabels.PAC_REPORT_WAS_NOT_CREATED);
					String message = messageBuilder.toString();
					MessageDialog.openError(parent, title, message);
				}
	
				break;
			default:
			}
		}
        // Display message for all generated files
        int size = _allFilesGenerated.size();
        // No dialog appears when nothing was gathered; one name gives that name followed by the
        // single-file label, and two or more give the header with each name on its own
        // tab-indented line.
        if (size > 0) {
        	String message;
            if (size == 1) {
            	message = _allFilesGenerated.get(0) + " " +PacGeneratorLabels.ONE_FILE_HAS_BEEN_GENERATED;
            } else {
            	message = com.ibm.pdp.pacbase.generator.Messages.PacGeneratorLabels_FOLLOWING_FILES_HAVE_BEEN_GENERATED;
                for (String gens : _allFilesGenerated) {
                	message = message + "\n\t" + gens;
                }
            }
            MessageDialog.openInformation(parent, title, message);
        }
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}


	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Non-structured selections are ignored and leave the previous list in place; the list is
		// taken unchecked, so its items are assumed to be PTShadowElement.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection)selection;
			List<PTShadowElement> cobFilesCurrentlySelected;
			cobFilesCurrentlySelected = sel.toList();
			_filesCurrentlySelected = cobFilesCurrentlySelected;
		}
	}
}

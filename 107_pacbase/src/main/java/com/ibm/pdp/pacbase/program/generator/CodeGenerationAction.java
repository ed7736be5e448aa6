package com.ibm.pdp.pacbase.program.generator;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.dialogs.GenerationMessageDialog;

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

/**
 * Implementation of the class that launches the generation from the PDP Explorer Tree.
 * Called from the ProgramGeneration class.
 *
 */
public class CodeGenerationAction extends PTViewAction implements IObjectActionDelegate {

	/** 
	 * The List of model elements currently selected in the PDP explorer. 
	 */
	private  List<?>  filesCurrentlySelected;
	
	/**
	 * These are key suffixes, not texts: getString prepends "CodeGenerationAction.".
	 * FOLLOWING_HAVE_BEEN_GENERATED looks up "FOLLOWING_FILES_HAVE_BEEN_GENERATED".
	 */
	private static String PROGRAM_GENERATION = "PROGRAM_GENERATION";
	private static String GENERATION_PROCESS = "GENERATION_PROCESS";
	private static String ONE_FILE_HAS_BEEN_GENERATED = "ONE_FILE_HAS_BEEN_GENERATED";
	private static String FOLLOWING_HAVE_BEEN_GENERATED = "FOLLOWING_FILES_HAVE_BEEN_GENERATED";
	private static String GENERATION_FAILED_FOR =  "GENERATION_FAILED_FOR";
	private static String SEE_ERROR_LOG_FOR_DETAILS =  "SEE_ERROR_LOG_FOR_DETAILS";
	private static String PAC_GENERATION_REPORT_BELOW =  "PAC_GENERATION_REPORT_BELOW";
	private static String PAC_REPORT_WAS_NOT_CREATED =  "PAC_REPORT_WAS_NOT_CREATED";
	
	/** The list of the files successfully generated. */
	private List<String> _allFilesGenerated;
	
	/**
	 * Provides the elements selected for the generation.
	 */
	ProgramGeneration _generateImplementor = null;

	/** The program generation launcher */
	private CobolGeneratorLauncher _progGenLauncher;

	/** Implemented to satisfy IObjectActionDelegate. Mandatory */
	public void setActivePart(IAction action, IWorkbenchPart part) {

	}
 
	/**
	 * Call the generation
	 * 
	 * @param iFile2Generate
	 * @return true if it has no issue
	 */
	public boolean  doTheGenerationProcess(IFile iFile2Generate, boolean associationManaged) {
		boolean generationOK = false;
		// A new launcher per file keeps each file's report name and file list apart. The field
		// keeps the last one so run() can read its report name.
		_progGenLauncher = new CobolGeneratorLauncher();
		_progGenLauncher.setAssociationManaged(associationManaged);
		try {
			generationOK = _progGenLauncher.generateAndReconciliate(iFile2Generate);
			List<String> generatedFileNames = _progGenLauncher.getGeneratedFileNames();
			// No file list when the generation was stopped by the pre-check
			if (generatedFileNames != null) {
				// run() or run(IAction) must have created _allFilesGenerated beforehand.
				_allFilesGenerated.addAll(generatedFileNames);
			}
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null || "".equals(msg)){
				msg = "Problem encountered during the generation.";
			}
			PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", msg, e);
			generationOK = false;
		}
		return generationOK;
	}

	/**
	 * Launching action of the generation.
	 * 
	 * {@inheritDoc}
	 */
	public void run(IAction paramAction) {	
		_allFilesGenerated = new ArrayList<String>(); // Initialization
		// Each element is cast to IFile, so a selection holding anything else throws. This path
		// shows no result dialogs and manages no association.
		for (int i = 0; i < filesCurrentlySelected.size(); i++) {
			IFile file = (IFile) filesCurrentlySelected.get(i);
			if (Trace.traceOn)
				Trace.outPrintln("Fichier à générer : " + file.getFullPath());
			doTheGenerationProcess(file, false);
			if (Trace.traceOn)
				Trace.outPrintln("==> Fichier généré");
		}
	}

	/** {@inheritDoc} */
	public void selectionChanged( IAction paramAction,
			ISelection paramISelection) {
		if (paramISelection instanceof IStructuredSelection) {
			filesCurrentlySelected = ((IStructuredSelection) paramISelection)
					.toList();
		}
	}
	
	
	/**
     * Constructor
     *
     * @param view the view
     */
    public CodeGenerationAction(IPTView view, ProgramGeneration generateImplementor) {
        super(view);
        _generateImplementor = generateImplementor;

        setText(getString(PROGRAM_GENERATION));
        setToolTipText(getText());        
    }

    /**
     * Launching action of the generation with a message displaying the result.
     * 
     * {@inheritDoc}
     * */
	public void run() {

		// The list is the one ProgramGeneration collected when the action was created. Its
		// elements are PTShadowElements, not files.
		filesCurrentlySelected = _generateImplementor.getSelectedElements();
		
		IWorkspaceRoot iWorkspaceRoot = ResourcesPlugin.getWorkspace().getRoot(); 
		int countFiles = filesCurrentlySelected.size();
		
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		String title = getString(GENERATION_PROCESS);
		
		_allFilesGenerated = new ArrayList<String>(); // Initialization
		for (int i = 0; i < countFiles; i++) {

			IPath path = ((PTShadowElement) filesCurrentlySelected.get(i)).getPath();

			IFile iFile2Generate = iWorkspaceRoot.getFile(path);
			if (Trace.traceOn)
				Trace.outPrintln("Fichier à générer : " + iFile2Generate.getFullPath());
			// Association is managed on this path, unlike run(IAction).
			boolean generationIsOK = doTheGenerationProcess(iFile2Generate, true);
		
			if (!generationIsOK) {
				String reportFileName = _progGenLauncher.getPacReportName();
				// Check if the report exists
				File reportFile = new File(reportFileName);
				StringBuilder message = new StringBuilder();
				message.append(getString(GENERATION_FAILED_FOR));
				message.append(path.toString());
				message.append(".\r\n");
				message.append(getString(SEE_ERROR_LOG_FOR_DETAILS));
				message.append("\r\n\r\n");
				// The report is shown only when Pacbase actually wrote it. Otherwise only the
				// message is displayed.
				if (reportFile.exists() && reportFile.isFile()) {
					// Display the report in a Table Dialog Box, with the message in first row.
					message.append(getString(PAC_GENERATION_REPORT_BELOW));
					message.append("\r\n");
					message.append(reportFileName);
					String msg = message.toString();
					String text = PdpTool.readFileContents(reportFileName);
					String[] buttonLabels = {IDialogConstants.OK_LABEL};
					GenerationMessageDialog genMessageDialog = new GenerationMessageDialog(shell, title,
							null /*Title Area image*/ , msg, text, MessageDialog.ERROR, buttonLabels,
							0 /*default button is ok*/);
					genMessageDialog.open();					
				} else {
					// Display only a message dialog
					message.append(getString(PAC_REPORT_WAS_NOT_CREATED));
					MessageDialog.openError(shell, title, message.toString());
				}
			} else {
				if (Trace.traceOn)
					Trace.outPrintln("==> Fichier généré");
			}
		}
		
		// Display the files generated.
		int nbFilesGenerated = _allFilesGenerated.size(); 
		// When nothing was generated, no summary is shown and any failures have already been
		// reported one by one.
		if (nbFilesGenerated > 0) {
			String text;
			if (nbFilesGenerated != 1) {
				// Many generations: display all the generations done
				text = getString(FOLLOWING_HAVE_BEEN_GENERATED);
				for (String fileName : _allFilesGenerated) {
					// One tab-indented line per file, in generation order, parents first for
					// inheriting programs.
					text += "\n\t" + fileName;
				}
			} else {
				// One generation:  "XXX file has been generated."
				text = _allFilesGenerated.get(0) + " " + getString(ONE_FILE_HAS_BEEN_GENERATED);
			}
			MessageDialog.openInformation(shell, title, text);
		}
	}
	
	/**
	 * Needs to know the name of the class 
	 * @param key
	 * @return the String in the NLS file from the text property object
	 */
	private String getString(String key) {
		String prefixe = CodeGenerationAction.class.getSimpleName() + ".";
		return PdpPacbasePlugin.getString(prefixe + key);
	}
}

/*
 * Generates each selected screen in turn and reports the results. run() takes the selection from
 * the ScreenGenerationInfo given to the constructor and resolves each element path to a workspace
 * file. For each file, doTheGenerationProcess creates a fresh ScreenGeneratorLauncher with
 * associations managed and appends its generated file names to _allFilesGenerated. A failed file
 * opens its own error dialog, which includes the generation report's contents when the report file
 * exists. After the loop, one information dialog lists every generated file name.
 */
package com.ibm.pdp.pacbase.screen.generator;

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

@SuppressWarnings("nls")
public class ScreenEntityGenerationAction extends PTViewAction implements IObjectActionDelegate {

  /** Localized labels */
  private static String SCREEN_GENERATION         = "SCREEN_GENERATION";
  /**
   * Keys are looked up with the "ScreenEntityGenerationAction." prefix added by getString; the
   * lookup uses the string value, so FOLLOWING_HAVE_BEEN_GENERATED resolves through
   * "FOLLOWING_FILES_HAVE_BEEN_GENERATED".
   */
  private static String GENERATION_PROCESS        = "GENERATION_PROCESS";
  private static String ONE_FILE_HAS_BEEN_GENERATED = "ONE_FILE_HAS_BEEN_GENERATED";
  private static String GENERATION_FAILED_FOR = "GENERATION_FAILED_FOR";
  private static String SEE_ERROR_LOG_FOR_DETAILS = "SEE_ERROR_LOG_FOR_DETAILS";
  private static String FOLLOWING_HAVE_BEEN_GENERATED = "FOLLOWING_FILES_HAVE_BEEN_GENERATED";
  private static String PAC_GENERATION_REPORT_BELOW = "PAC_GENERATION_REPORT_BELOW";
  private static String PAC_REPORT_WAS_NOT_CREATED = "PAC_REPORT_WAS_NOT_CREATED";
  
  /**
   * Source of the selection that run() generates.
   */
  private ScreenGenerationInfo _screenGenInfo;
  /**
   * run() reassigns this from _screenGenInfo at its start, so values stored by selectionChanged
   * last only until the next run.
   */
  private List<PTShadowElement> _filesCurrentlySelected;
  /**
   * Reset at the start of each run and filled across all files of that run.
   */
  private List<String> _allFilesGenerated;
  /**
   * Replaced for each file, so after a failure it still holds that file's launcher and its report
   * name.
   */
  ScreenGeneratorLauncher _scrGenLauncher;
  
  /**
   * Constructor.
   * 
   * @param view the tree view
   * @param screenGenInfo the screen generation information
   */
  public ScreenEntityGenerationAction(IPTView view, ScreenGenerationInfo screenGenInfo) {
    super(view);
    setText(getString(SCREEN_GENERATION));
    setToolTipText(getText());
    _screenGenInfo = screenGenInfo;    
  }
  
  /**
   * Get a localized string
   * 
   * @param id the string id
   * @return the localized string
   */
  private String getString(String id) {
    String thisClass = ScreenEntityGenerationAction.class.getSimpleName() + ".";
    return PdpPacbasePlugin.getString(thisClass + id);
  }

  public void run(IAction action) {
    
  }
  
  /**
   * Run the generation process on the selected file.
   * 
   * @param file file to generate
   * @param association whether associations are managed
   * @return true if the generation succeeded
   */
  private boolean doTheGenerationProcess(IFile file, boolean association) {
    boolean generateStatus;
    // A new launcher per file keeps association settings and report names from leaking between
    // files.
    _scrGenLauncher = new ScreenGeneratorLauncher();
    _scrGenLauncher.setAssociationManaged(association);
    try {
      // Generated names are appended even when the status is false; only an exception skips them.
      generateStatus = _scrGenLauncher.generateAndReconciliate(file);
      _allFilesGenerated.addAll(_scrGenLauncher.getGeneratedFileNames());

    } catch (Exception e) {
      String errorMessage = e.getMessage();
      // A null or empty exception message is replaced by generic text so the logged entry is never
      // blank.
      if (errorMessage == null || "".equals(errorMessage)) {
        errorMessage = "Problem encountered during the generation.";
      }
      // Log a error
      PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", errorMessage, e);
      // An exception counts as a failed generation for the caller's error dialog.
      generateStatus = false;
    }
   return generateStatus;
  }
  
  public void run() {
    // If the list is empty the loop is skipped and no dialog at all is shown.
    _filesCurrentlySelected = _screenGenInfo.getSelectedElements();
    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    IFile file;
    int filesToGenerate = _filesCurrentlySelected.size();
    String whatToDoFile = "";

    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();    
    String dialogTitle = getString(GENERATION_PROCESS);
    StringBuilder dialogInfoMessage;
    // Starting with a new list keeps the summary from counting files of earlier runs.
    _allFilesGenerated = new ArrayList<String>();
    for (int i = 0; i < filesToGenerate;i++) {
      IPath targetFile = _filesCurrentlySelected.get(i).getPath();

      // The path text is kept for the failure message.
      whatToDoFile = targetFile.toString();
      // The workspace root returns a file handle for the path without checking that the file
      // exists.
      file = workspaceRoot.getFile(targetFile);
      if (Trace.traceOn)
        Trace.outPrintln("Fichier \u00e0 g\u00e9n\u00e9rer : " + file.getFullPath());
      if (!doTheGenerationProcess(file, true)) {
        // The report name comes from the launcher of the file that just failed.
        String reportPATH = _scrGenLauncher.getPacReportName();
        File report = new File(reportPATH);
        dialogInfoMessage = new StringBuilder();
        dialogInfoMessage.append(getString(GENERATION_FAILED_FOR));
        dialogInfoMessage.append(whatToDoFile);
        dialogInfoMessage.append(".\r\n");
        dialogInfoMessage.append(getString(SEE_ERROR_LOG_FOR_DETAILS));
        dialogInfoMessage.append("\r\n\r\n");      
        
        // Both checks are needed: a directory at the report path counts as a missing report.
        if (report.exists() && report.isFile()) {
          dialogInfoMessage.append(getString(PAC_GENERATION_REPORT_BELOW));
          dialogInfoMessage.append("\r\n");   
          dialogInfoMessage.append(reportPATH);
          String infoMessage = dialogInfoMessage.toString();
          // The whole report text is passed to the dialog as its extra information.
          String reportContent = PdpTool.readFileContents(reportPATH);
          
          // Display a dialog with the generation report included
          StringBuffer moreInfos = new StringBuffer(reportContent);
          // A single OK button, which is index 0 and therefore the default.
          String[] buttonLabels = { IDialogConstants.OK_LABEL };
          GenerationMessageDialog dialog = new GenerationMessageDialog(shell, dialogTitle, null, // accept the default window icon
              infoMessage, moreInfos.toString(), MessageDialog.ERROR, buttonLabels, 0); // OK is the default
          // The error dialog opens inside the loop, so each failing file gets its own dialog
          // before the next file is generated.
          dialog.open();          
        }  else {
          // The report doesn't exist
          dialogInfoMessage.append(getString(PAC_REPORT_WAS_NOT_CREATED));
          // Open an error dialog
          MessageDialog.openError(shell, dialogTitle, dialogInfoMessage.toString());   
        }
      } else {
        if (Trace.traceOn) {
          Trace.outPrintln("==> Fichier g\u00e9n\u00e9r\u00e9");
        }        
      }
    }
    
    // This counts generated file names, not screens: one screen producing two files shows the list
    // form.
    int numberOfFilesGenerated = _allFilesGenerated.size();
    // With no generated names no summary appears; failures were already reported inside the loop.
    if (numberOfFilesGenerated > 0) {
      // Case of correct generation
      String infoMessage = "";
      if (numberOfFilesGenerated == 1) {
        // One name is shown followed by the single-file label.
        infoMessage = _allFilesGenerated.get(0) + " " + getString(ONE_FILE_HAS_BEEN_GENERATED);
      } else {
        // >1 file generated
        infoMessage = getString(FOLLOWING_HAVE_BEEN_GENERATED);
        // Each name goes on its own line indented with a tab under the heading label.
        for (String file1 : _allFilesGenerated) {
          infoMessage = infoMessage + "\n\t" + file1;
        }
      }
      // Display the generation information in a dialog
      MessageDialog.openInformation(shell, dialogTitle, infoMessage);
      
    }

  }

  public void setActivePart(IAction action, IWorkbenchPart targetPart) {
   
  }

  public void selectionChanged(IAction action, ISelection selection) {
    if (selection instanceof IStructuredSelection) {
      // The raw selection list is stored without checking its element type.
      _filesCurrentlySelected = ((IStructuredSelection) selection).toList();
    }
  }
}

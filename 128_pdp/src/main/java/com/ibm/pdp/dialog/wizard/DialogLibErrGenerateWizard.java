/*
 * Wizard that generates error-label files for Pacbase screens, dialogs, servers and dialog
 * servers. It must be built with a generation type, then given an implementor through init, before
 * addPages runs, because addPages casts that implementor to DialogLibErrGeneration to list the
 * available folders for the page. On finish, performFinish sorts the elements checked on the page
 * into three lists by document type and dialog type. It then runs up to three label generators
 * with the destination and options read from the page, and shows any failure in an error dialog.
 * Afterwards, isGenerationOK reports success only if no exception occurred and the destination
 * path exists.
 */
package com.ibm.pdp.dialog.wizard;

import com.ibm.pdp.dialog.wizard.page.AbstractLibErrFoldersPage;
import com.ibm.pdp.dialog.wizard.page.DialogLibErrFolderPage;
import com.ibm.pdp.dialog.wizard.page.ScreenLibErrFolderPage;
import com.ibm.pdp.dialogLiberr.nls.LibErrLabels;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.pacbase.dialogcommon.generator.DialogLibErrGeneration;
import com.ibm.pdp.pacbase.generate.dialogLiberr.generate.DialogLibelGeneration;
import com.ibm.pdp.pacbase.generate.dialogLiberrCS.generate.DialogClientLibelGeneration;
import com.ibm.pdp.pacbase.generate.dialogLiberrCS.generate.DialogServerLibelGeneration;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog generate wizard class
 * 
 * Usage of inherited fields and methods<br>
 * Overriden fields &amp; methods<br>
 * <ul>
 * <li>{@link Wizard#addPages()}
 * <li>{@link Wizard#performFinish()} 
 * </ul>
 */
public class DialogLibErrGenerateWizard extends Wizard {
  
  /**
   * Generation types checked by addPages: 0 and 2 build a DialogLibErrFolderPage, 1 and 3 a
   * ScreenLibErrFolderPage.
   */
  public static final int _DIALOG       = 0;
  public static final int _SCREEN       = 1;
  public static final int _DIALOGSERVER = 2;
  public static final int _SERVER       = 3;
  
  /** Initialization DialogGeneration page */
  public AbstractLibErrFoldersPage        _absLibErrGeneratePage;
  public ScreenLibErrFolderPage           _screenLibErrGeneratePage;
  private IPTGenerate                    _generateImplementor = null;
  private int                            _typeOfGeneration = -1;
  /**
   * Public copy of the private type, refreshed only when getTypeOfGeneration is called.
   */
  public int                             typeOfGeneration  = -1;
  /**
   * Starts true and is only ever set to false: by performFinish when a generator throws, or by
   * isGenerationOK when the destination is missing.
   */
  private Boolean                        isGenerationOK = true;
  /**
   * Destination read from the page in performFinish; while it is still null, isGenerationOK
   * reports failure.
   */
  private String path;
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";
  
  /**
   * Copies the private type into the public field before returning it, so both agree after each
   * call.
   */
  public int getTypeOfGeneration() {
    typeOfGeneration = _typeOfGeneration;
    return typeOfGeneration;
  }
  
  /**
   * Constructor
   */
  public DialogLibErrGenerateWizard(int type) {
    _typeOfGeneration = type;
  }
  
  /**
   * Sets the generation implementor and the wizard title.
   * 
   * @param generateImplementor
   */
  public void init(IPTGenerate generateImplementor) {
    // Must run before addPages, which needs this implementor to obtain the folder list.
    _generateImplementor = generateImplementor;
    setWindowTitle(LibErrLabels.ERROR_LABELS_GENERATION);
    setNeedsProgressMonitor(true);
  }
  
  /**
   * Overriden, see {@link Wizard}.
   * 
   * @see Wizard#addPages()
   */
  public void addPages() {
    super.addPages();
    if(_typeOfGeneration==_DIALOG){
    	_absLibErrGeneratePage = new DialogLibErrFolderPage("generatePage_ID", ((DialogLibErrGeneration) _generateImplementor).getAvailableFolders());
    }else if(_typeOfGeneration==_SCREEN){
    	_absLibErrGeneratePage = new ScreenLibErrFolderPage("generatePage_ID", ((DialogLibErrGeneration) _generateImplementor).getAvailableFolders());
    }else if(_typeOfGeneration==_DIALOGSERVER){
    	_absLibErrGeneratePage = new DialogLibErrFolderPage("generatePage_ID", ((DialogLibErrGeneration) _generateImplementor).getAvailableFolders());
    }else if(_typeOfGeneration==_SERVER){
    	_absLibErrGeneratePage = new ScreenLibErrFolderPage("generatePage_ID", ((DialogLibErrGeneration) _generateImplementor).getAvailableFolders());
    }
    addPage(_absLibErrGeneratePage);
  }
  
  /**
   * Overriden, see {@link Wizard}.
   * <br>Launches the error labels generation for the checked elements.
   * 
   * @return always <code>true</code>
   * @see Wizard#performFinish()
   */
  public boolean performFinish() {
    // Wait cursor stays on during generation and is reset after the try/catch, so both the success
    // path and the error-dialog path restore it.
    Shell shell = getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

    // Checked elements come from the page's tree viewer; anything that is not an IPTElement is
    // ignored.
    Object[] checkedElements = _absLibErrGeneratePage._cbtvElements.getCheckedElements();
    // listObj takes non-client dialogs and screens, listObjCSC those whose dialog type is C, SC or
    // MC, and listObjCSS servers and dialog servers.
    ArrayList listObj = new ArrayList();
    ArrayList listObjCSC = new ArrayList();
    ArrayList listObjCSS = new ArrayList();
    // Set once any screen or server is checked, and passed to all three generators; a selection of
    // only dialogs and dialog servers leaves it false.
    boolean screenGenerate = false;
    for(int i=0;i<checkedElements.length;i++){
		Object object = checkedElements[i];
		if (object instanceof IPTElement) {
			IPTElement ptse = (IPTElement)object;
			Document metaDocument = ptse.getDocument();
			if (metaDocument.getType().equals ("pacscreen")) {
				IPath path = ptse.getPath ();
				PacScreen sc = (PacScreen) PTModelService.getResource(path);
				sc = new PacScreenWrapper(sc);
				PacDialogTypeValues typeValue = sc.getDialogType();
				// An inherited screen takes its type from its dialog, so a screen marked inherited
				// under a dialog of type SC goes into the client list.
				if (sc.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
					typeValue = sc.getDialog().getDialogType();
				}
				if(typeValue.equals(PacDialogTypeValues._C_LITERAL) || typeValue.equals(PacDialogTypeValues._SC_LITERAL) || typeValue.equals(PacDialogTypeValues._MC_LITERAL) ){
					screenGenerate = true;
					listObjCSC.add(sc);
				}else{
					screenGenerate = true;
					listObj.add(sc);
				}
			}else if (metaDocument.getType().equals ("pacdialog")) {
				IPath path = ptse.getPath ();
				PacDialog scd = (PacDialog) PTModelService.getResource(path);
				PacDialogTypeValues typeValue = scd.getDialogType();
				if(typeValue.equals(PacDialogTypeValues._C_LITERAL) || typeValue.equals(PacDialogTypeValues._SC_LITERAL) || typeValue.equals(PacDialogTypeValues._MC_LITERAL) ){
					listObjCSC.add(scd);
				}else{
					listObj.add(scd);
				}
			}else if (metaDocument.getType().equals ("pacserver")) {
				IPath path = ptse.getPath ();
				// Servers join the server list whatever their dialog type and, unlike dialog
				// servers, set screenGenerate.
				PacServer sr = (PacServer) PTModelService.getResource(path);
				screenGenerate = true;
				listObjCSS.add(sr);
			}else if (metaDocument.getType().equals ("pacdialogserver")) {
				IPath path = ptse.getPath ();
				PacDialogServer srd = (PacDialogServer) PTModelService.getResource(path);
				listObjCSS.add(srd);
			}
		}
	}
    // Kept in the field so that isGenerationOK can check it later.
    path = _absLibErrGeneratePage._txtDestination.getText();
    String labelError = _absLibErrGeneratePage._txtLabelErrorFile.getText();
    Boolean langFRLibError = _absLibErrGeneratePage._checkedLangFR.getSelection();
    Boolean langENLibError = _absLibErrGeneratePage._checkedLangEN.getSelection();
    Boolean C1Option = _absLibErrGeneratePage._checkedC1.getSelection();
    Boolean C2Option = _absLibErrGeneratePage._checkedC2.getSelection();
    // Defaults to false when the page has no C3 checkbox.
    Boolean C3Option = false;
    if (_absLibErrGeneratePage._checkedC3 != null) {
    	C3Option = _absLibErrGeneratePage._checkedC3.getSelection ();
    }    	
    // Each generator does its work in its constructor; they run in the order standard, client,
    // server, and an exception in one skips those after it.
    try {
    	if(listObj.isEmpty() ==  false){
    		new DialogLibelGeneration(listObj, path, langFRLibError, langENLibError, labelError, C1Option, C2Option, C3Option, screenGenerate);
    	}
    	if(listObjCSC.isEmpty() == false){
    		new DialogClientLibelGeneration(listObjCSC, path, langFRLibError, langENLibError, labelError, C1Option, C2Option, C3Option, screenGenerate);
    	}
    	if(listObjCSS.isEmpty() == false){
    		new DialogServerLibelGeneration(listObjCSS, path, langFRLibError, langENLibError, labelError, C1Option, C2Option, C3Option, screenGenerate);    	}
    } catch (Exception e) {
        String mess = e.getMessage();
        String title = PacbaseGeneratorLabels.GENERATION_PROCESS;
        // An exception with a null or empty message gets the default text shown instead.
        if (mess == null || "".equals(mess))
            mess = PacbaseGeneratorLabels.DEFAULT_MESS;

        isGenerationOK = false;
        // An interrupted generation shows the exception message to the user without logging it;
        // any other failure is logged and the user is pointed to the error log.
        if(e.getCause() instanceof InterruptedGeneratorException){
          StringBuilder message = new StringBuilder ();
                  message.append(PacbaseGeneratorLabels.EXTRACTION_FAILED_FOR);
                  message.append(path.toString());
                  message.append (".\r\n");
                  message.append(mess);
                  message.append ("\r\n\r\n");
          MessageDialog.openError(shell, title, message.toString());
        }else{
          PdpTool.logErr (Activator.getDefault (), "com.ibm.pdp.dialog", mess, e);
          StringBuilder message = new StringBuilder ();
                  message.append (PacbaseGeneratorLabels.GENERATION_FAILED_FOR);
                  message.append (path.toString());
                  message.append (".\r\n");
                  message.append (PacbaseGeneratorLabels.SEE_ERROR_LOG_FOR_DETAILS);
                  message.append ("\r\n\r\n");
          MessageDialog.openError(shell, title, message.toString());
        }
      }
    shell.setCursor(null);
    // Returns true even after a failure, so the wizard always closes; callers learn the outcome
    // from isGenerationOK.
    return true;
  }
  
  /**
   * Converts backslashes to slashes before checking existence, so "C:\gen\out" is checked as
   * "C:/gen/out". A missing or null destination sets the flag to false, and that result is kept
   * for every later call.
   */
  public Boolean isGenerationOK(){
    if ( path != null) {
      File generatedFile = new File(path.replace('\\', '/'));
      if(!generatedFile.exists()){
        isGenerationOK = false;
      }
    }else{
      isGenerationOK = false;
    }
    return isGenerationOK;
  }
  
}

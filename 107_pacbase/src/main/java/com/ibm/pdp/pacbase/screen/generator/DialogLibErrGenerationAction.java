/*
 * Menu action that opens the dialog-lib-err generation wizard for one selected dialog or screen
 * and then reports the outcome. The constructor keeps the IPTGenerate that built it, and run()
 * hands it to the wizard's init so the wizard can use the selection gathered there. run() picks
 * the wizard mode from the element's document type, opens the wizard and counts an OK return as
 * one generated file. The IActionDelegate callbacks do nothing.
 */
package com.ibm.pdp.pacbase.screen.generator;

import com.ibm.pdp.dialog.wizard.DialogLibErrGenerateWizard;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Menu action for screen or dialog lib err generation
 * 
 *
 */
@SuppressWarnings("nls")
public class DialogLibErrGenerationAction extends PTViewAction implements IObjectActionDelegate {

  /** Localized labels */
  private static String DIALOGLIBERR_GENERATION    = "DIALOGLIBERR_GENERATION";
  /**
   * These values are lookup keys, not texts: getString prefixes them with the class's simple name,
   * so GENERATION_PROCESS is looked up as "DialogLibErrGenerationAction.GENERATION_PROCESS".
   */
  private static String GENERATION_PROCESS        = "GENERATION_PROCESS";
  private static String ONE_FILE_HAS_BEEN_GENERATED        = "ONE_FILE_HAS_BEEN_GENERATED";
  private static String NO_FILE_HAS_BEEN_GENERATED ="NO_FILE_HAS_BEEN_GENERATED";
  
  /**
   * The implementor of the DialogLibErrGeneration interface<br>
   * Contains values defined during the generateWizard action creation
   */
  IPTGenerate _generateImplementor = null;
  
  
  /**
   * Constructor.
   * 
   * @param view the tree view
   * @param generationImplementor the implementor of the generation interface
   */
  public DialogLibErrGenerationAction(IPTView view, IPTGenerate generationImplementor) {
    super(view);
    // Kept so run() can pass it to the wizard's init.
    _generateImplementor = generationImplementor;
    setText(getString(DIALOGLIBERR_GENERATION));
    // The tooltip reuses the localized label set just above.
    setToolTipText(getText());
  }

  
  /**
   * Get a localized string.
   * 
   * @param id the string id
   * @return the localized string
   */
  private String getString(String id) {
    // The prefix ties each key to this class in the plugin's message bundle.
    String thisClass = DialogLibErrGenerationAction.class.getSimpleName() + ".";
    return PdpPacbasePlugin.getString(thisClass + id);
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
   */
  public void run(IAction action) {

  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.view.action.PTViewAction#run()
   */
  public void run() {
    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    String title = getString(GENERATION_PROCESS); 
    // Counts successful wizard runs; with a single wizard per run it only ever ends as 0 or 1.
    int generationDone = 0;
    // Fixed at 1 because run() handles exactly one selected element.
    int numberOfFilesToGenerate = 1;
   
    IStructuredSelection selection = _view.getStructuredSelection();
    DialogLibErrGenerateWizard generateWizard = null;
    // Any selection size other than 1 leaves the wizard null, so run() returns without showing a
    // message.
    if (selection.size() == 1) {
      Object element = selection.getFirstElement();
      // case of dialog or screen selection
      if (element instanceof PTElement) {
        PTElement ptElement = (PTElement) element;
        String type = ptElement.getDocument()
                               .getType();
        // The document type is compared case-insensitively with the simple class names; a dialog
        // gets wizard mode 0 and a screen mode 1.
        if (type.equalsIgnoreCase(PacDialog.class.getSimpleName())) {
        	generateWizard  = new DialogLibErrGenerateWizard(0);
      } else if (type.equalsIgnoreCase(PacScreen.class.getSimpleName())) {
        	generateWizard  = new DialogLibErrGenerateWizard(1);
        }
      }
    }
    // Unsupported selections end here silently, before any dialog opens.
    if (generateWizard == null) return;
   
    // init must precede the WizardDialog so the wizard has the generation implementor when its
    // pages are built.
    generateWizard.init(_generateImplementor);     
    WizardDialog wizardDialog = new WizardDialog(_view.getShell(), generateWizard);
    // JFace dialogs block on open by default, so the return code below is read only after the
    // wizard has closed.
    wizardDialog.open();   
    if (wizardDialog.getReturnCode() == WizardDialog.OK) {
    	// generation done
    	Shell viewShell = _view.getShell();
        viewShell.setCursor(viewShell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        // reset the waiting cursor
        viewShell.setCursor(null);
        // Only an OK return counts as a generated file; Cancel leaves the count at 0.
        generationDone = generationDone + 1;      
    }   

    // Fallback text in the form done/total, e.g. "1/1"; both branches below replace it whenever
    // the count is 0 or 1.
    String infoMessage = String.valueOf(generationDone) + "/" + numberOfFilesToGenerate;
	// Count 1 shows the success label and count 0 the no-file label, so a cancelled wizard also
	// reports that nothing was generated.
	if  (generationDone == 1) {
//	     There was no error
	        infoMessage = getString(ONE_FILE_HAS_BEEN_GENERATED);
	      } else
	        if (generationDone == 0) {
	          // Generation failed
	          infoMessage = getString(NO_FILE_HAS_BEEN_GENERATED);       
	        }
      
	      // Display the generation information
	      MessageDialog.openInformation(shell, title, infoMessage);
      }
      
    
  

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
   *      org.eclipse.ui.IWorkbenchPart)
   */
  public void setActivePart(IAction action, IWorkbenchPart targetPart) {
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
   *      org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IAction action, ISelection selection) {

  }
}

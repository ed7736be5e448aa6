/*
 * Regenerates an entity's generated documents into duplicated controllers and lets the user
 * compare and edit the COBOL result against the controller in memory. isValidFor checks the
 * preconditions and records the entity, which run then uses. initialize(RadicalEntity) records it
 * without any checks. run builds one duplicated controller per generation output, generates into
 * all of them, and opens a two-way compare for the .cbl pair. Each time the user presses OK, it
 * regenerates and repeats until a generation succeeds. It then saves the entity, clears
 * reconciliation problems and sets up every duplicated controller.
 */
package com.ibm.pdp.pacbase.generator.compare;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileProblem;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageActionContribution;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.ICompareUIConstants;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * Regenerates the COBOL of an entity and compares it with the code in memory.
 */
public class GenerateAndCompare implements IPTFlatPageActionContribution {

  public static final String copyright = "Licensed Materials - Property of Acme\n" + "5725-H03\n"
      + "(C) Copyright Acme Corp. 2016, 2020.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

  /**
   * Shared between isValidFor and run: one of the two initialize variants that takes an entity, or
   * isValidFor, must set it before run is called.
   */
  private RadicalEntity currentEntity = null;

  private String _name;
  
  public void initialize ( RadicalEntity re) {
    currentEntity = re;
  }

  /**
   * Shows the message in an error dialog on the active window's shell, then opens the error log.
   * It is used by every precondition failure in isValidFor and by the missing-COBOL case in run.
   */
  private void displayError (String message) {
    Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    MessageDialog.openError (parent, com.ibm.pdp.pacbase.generator.compare.Messages.GENERATION_FAILED, message);
    PdpTool.openErrorLog ();
  }
  
  @Override
  public boolean isValidFor (RadicalEntity currentEntity) {
    // The entity is stored even when a check below fails, so a later run works on the last entity
    // tested.
    this.currentEntity = currentEntity;
    
    IPattern pattern = PacTool.GetPatternFor (currentEntity);  
    if (pattern == null) {
      displayError (com.ibm.pdp.pacbase.generator.compare.Messages.PREVIOUS_COBOL_ABSENT_OR_NOT_COBOL);
      return false;
    }

    IEditorReference[] allEditors = PdpTool.findAllOpenedEditors ();
    // The count is only taken when more than one editor is open in the workbench. For example,
    // with three editors open, a flat editor and a COBOL editor on this entity give a count of 2
    // and the check fails.
    if ( allEditors.length != 1 && countRppEditors (allEditors) > 1) {
      String[] params = { currentEntity.getIdentifier () };
      String nl1String = NLS.bind (com.ibm.pdp.pacbase.generator.compare.Messages.MULTIPLE_EDITORS_OPEN, params);
      displayError (nl1String);
      return false;
    }
    
    String designId = currentEntity.getDesignId (currentEntity.getProject ());
    List<GenerationManager.SuperRef> super_refs = 
        GenerationManager.getGenerationOutputsFromSuperRef (designId, pattern);
    // A null list rejects the entity silently, without an error dialog.
    if (super_refs == null) return false;
    
    IController sourceController = null;
    
    // Each pass replaces sourceController, so the dephasing and migration checks below look only
    // at the controller of the last output in the list.
    for (GenerationManager.SuperRef superRef : super_refs) {
      String uri = PdpResourcesMgr.getURIFromGeneratedDocument (superRef.getDocumentId());
      ControllerFactory factory = (ControllerFactory) ControllerFactory.getInstance();
      sourceController = factory.getController(designId, pattern.getName(), uri);
    }

    if ( PacTool.isDephasedEntity (sourceController )) {
      displayError (com.ibm.pdp.pacbase.generator.compare.Messages.DESYNCHONIZED_FILE);
      return false;
    }
    
    if (PacTool.isEntityWithMigrationWarnings (sourceController)) {
      displayError (com.ibm.pdp.pacbase.generator.compare.Messages.MIGRATION_WARNINGS_PRESENT);
      return false;
    }
    
    return true;
  }

  /**
   * Counts the PTFlatEditors and the COBOL editors on the current entity. The COBOL editor is
   * matched by exact class name, so its subclasses are not counted. getEditor(true) restores
   * editors that are not yet instantiated.
   */
  private int countRppEditors (IEditorReference[] allEditors) {
    int count = 0;
    for (int i = 0; i < allEditors.length; i++) {
      IEditorReference editor = allEditors[i];
      IEditorPart edPart = editor.getEditor(true);
      if (edPart instanceof PTFlatEditor) {
        PTFlatEditor editor1 = (PTFlatEditor) edPart;
        if (editor1.getEditorData().getRadicalObject() == currentEntity) {
          count++;
        }
      }
      else if (edPart.getClass().getName().equals ("com.ibm.pdp.pdpeditor.editor.PdpCobolEditor2")) {
        // The model root is compared by identity with currentEntity, the same way the flat editor
        // branch compares its radical object.
        if (((IEditor)edPart).getController().getDesignLink().getModelRoot() == currentEntity) {
          count++;
        }
      }
    }
    return count;  
  }

  /**
   * private static class to execute the generation in background.
   */
  private static class RunnableWithProgress implements IRunnableWithProgress {

    /**
     * Stays null when the controller list is null or empty, because generation is skipped in that
     * case.
     */
    private IGenResult _result;

    private Object _design;

    private IPattern _pattern;

    private List < IController > _controllers;

    public RunnableWithProgress (RadicalEntity design, IPattern pattern, List < IController > controllers) {
      _design = design;
      _pattern = pattern;
      _controllers = controllers;
    }

    @Override
    public void run (IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
      if (_controllers != null && !_controllers.isEmpty ()) {
        _result = GenerationManager.generate (_controllers, _design, _pattern, monitor, null);
      }
      // free memory
      _design = null;
    }

    public IGenResult getStatus () {
      return _result;
    }
  }

  public void setName (String name) {
    _name = name;
  }

  public String getName () {
    return _name;
  }

  @SuppressWarnings ("restriction")
  public void run () {
    IPattern pattern = PacTool.GetPatternFor (currentEntity);
    String designId = currentEntity.getDesignId (currentEntity.getProject ());
    List<GenerationManager.SuperRef> super_refs = 
        GenerationManager.getGenerationOutputsFromSuperRef (designId, pattern);

    IController cblSourceController = null;
    IController cblDuplicatedController = null;
    ArrayList < IController > controllers = null;

    RadicalEntity sharedInstance = null;
        
    // Generation runs on the shared resource for the design's path, not on currentEntity itself.
    IPath path = PTModelService.getPath (designId);
    sharedInstance = PTEditorService.getSharedResource (path);

    for (GenerationManager.SuperRef superRef : super_refs) {
      String uri = PdpResourcesMgr.getURIFromGeneratedDocument (superRef.getDocumentId());
      ControllerFactory factory = (ControllerFactory) ControllerFactory.getInstance();
      IController sourceController = factory.getController(designId, pattern.getName(), uri);
      // The list is created lazily, so it stays null when there are no outputs; in that case
      // cblDuplicatedController is also null and the method stops at the check below.
      if (controllers == null) {
        controllers = new ArrayList < IController > ();
      }
      // Generation writes into the duplicate, which leaves the source controller untouched as the
      // right-hand side of the compare.
      IController duplicatedController = factory.createDuplicatedControllerFrom(sourceController);
      ITextProcessor tp = duplicatedController.getTextProcessor();
      // The generation_mode flag is set only when the text processor also implements the internal
      // interface that exposes a global context.
      if (tp instanceof com.ibm.pdp.engine.internal.ITextProcessor) {
        ((com.ibm.pdp.engine.internal.ITextProcessor) tp)
            .getGlobalContext()
              .put("generation_mode", "from_wizard");
      }

      controllers.add(duplicatedController);

      // Only outputs whose URI ends in .cbl form the compare pair. If there are several, the last
      // one wins.
      if (uri.endsWith(".cbl")) {
        cblDuplicatedController = duplicatedController;
        cblSourceController = sourceController;
      }
    }

    if (cblDuplicatedController == null) {
      displayError (com.ibm.pdp.pacbase.generator.compare.Messages.PREVIOUS_COBOL_ABSENT_OR_NOT_COBOL);
      return;
    }

    // Generate the controllers the first time
    if (! generate (sharedInstance, pattern, controllers)) return;
    
        // prepare the structural compare editor
    CompareConfiguration compConf = new CompareConfiguration() {
      // The left pane shows the regenerated duplicate and is editable, while the right pane shows
      // the source controller and is read-only.
      public String getLeftLabel(Object element) {
        return Messages.GenerateAndCompare_Memory_code; // memory code or controller
      }

      public String getRightLabel(Object element) {
        return Messages.GenerateAndCompare_Local_generated;
      }

      public boolean isRightEditable() {
        return false;
      }

      public boolean isLeftEditable() {
        return true;
      }
    };
    // Ignoring the ancestor makes the compare strictly two-way, matching the null ancestor passed
    // to findDifferences.
    compConf.setProperty(ICompareUIConstants.PROP_IGNORE_ANCESTOR, new Boolean(true));
    GenerateCompareEditorInput gcei = new GenerateCompareEditorInput(compConf, cblDuplicatedController,
        cblSourceController, true);

    boolean continu = true; 
    // After each OK the controllers are regenerated. A failed generation shows its messages and
    // reopens the dialog, and the loop ends only when a generation succeeds.
    while (continu) {
      // Open the compare Dialog.
      CompareUI.openCompareDialog(gcei);
      // Cancelling returns before the save, so the duplicated controllers are never set up.
      if (! gcei.isValidatedByUser) return;  
      continu = ! generate (sharedInstance, pattern, controllers);
    }

    try { 
      // Util.rethrow is the only handling of a failed save, so the steps below run only after a
      // successful save.
      currentEntity.save ();
    } catch (IOException e) {
      Util.rethrow (e);
    }
    // Marks the editor for this path as not dirty, since the entity has just been saved.
    PTEditorService.dirty (path, false);

    // Problems are cleared only on the .cbl duplicate; the other duplicates keep theirs.
    removeReconciliationProblems (cblDuplicatedController.getTextProcessor ());
    Iterator < IController > iterator = controllers.iterator();
    while (iterator.hasNext()) {
      IController duplicatedController = iterator.next();
      // Perform the needed operations of the generation process on each controller.
      ((ControllerFactory) ControllerFactory.getInstance()).setUpNewController(duplicatedController);
    }
  }

  /**
   * Runs generation through the workbench progress service, forked and cancelable, when the
   * workbench is running, and otherwise directly with a NullProgressMonitor. For
   * InvocationTargetException the cause is rethrown. It returns false after showing one error
   * dialog that lists each status message on its own line.
   */
  private boolean generate (RadicalEntity sharedInstance, IPattern pattern, List < IController > controllers) {
    RunnableWithProgress genProcess = new RunnableWithProgress(sharedInstance, pattern, controllers);
    try {
      if (PlatformUI.isWorkbenchRunning()) {
        IProgressService ips = PlatformUI.getWorkbench().getProgressService();
        ips.run(true, true, genProcess);
      }
      // Outside the workbench, run directly
      else {
        genProcess.run(new NullProgressMonitor());
      }
    } catch (InvocationTargetException e) {
      Util.rethrow(e.getCause());
    } catch (InterruptedException f) {
      Util.rethrow(f);
    }
    
    IGenStatus genStatus = genProcess.getStatus().getGenStatus();
    // state 1: generation failed
    if (genStatus != null && genStatus.getState() == 1) {
      Iterator < IStatusMessage > it = genStatus.getMessages();
      StringBuilder sb = new StringBuilder();
      while (it.hasNext()) {
        IStatusMessage message = it.next();
        sb.append(message.getText());
        sb.append("\n");
      }
      Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      MessageDialog.openError (parent, Messages.GENERATION_FAILED, sb.toString());
      PdpTool.openErrorLog ();
      return false;
    }
    return true;
  }
  
  /**
   * Removes the reconciliation problems of the given text processor.
   * @param textProcessor the text processor to clean
   */
  public static void removeReconciliationProblems (ITextProcessor textProcessor) {
    // Runs GenerationManager's own removal first, then removes any ReconcileProblem still listed.
    // Matches are collected before any is removed, so the problems iterator is not walked while
    // removals happen.
    GenerationManager.removeReconciliationProblems (textProcessor);
    Iterator < IProblem > problems = textProcessor.problems ();
    List< IProblem > problemsToRemove = new ArrayList < > ();
    while (problems.hasNext ()) {
      IProblem aPb = problems.next ();
      if (aPb instanceof ReconcileProblem) {
        problemsToRemove.add (aPb);
      }
    }
    for (int i = 0; i < problemsToRemove.size (); i++) {
      IProblem aPb = problemsToRemove.get (i);
      aPb.remove ();    
    }
  }

  /**
   * Leaves currentEntity unchanged, so run still needs the entity from initialize(RadicalEntity)
   * or isValidFor.
   */
  public void initialize(IEditorInput editorInput, String name) {
  }

}

package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.ConsistencyCheckException;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerDialog;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerGeneric;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerServer;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

public class FunctionAction extends Action {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Corp. 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  IWorkbenchPage _page;

  IGeneratedCodeStructureTreeView _view;

  protected String _titleAction; // to be filled in a sub-class

  Object modelRoot;

  protected final static String NEW_LINE = System.getProperty("line.separator");

  /**
   * Constructor.
   * 
   * @param view - the parent view.
   */
  public FunctionAction(IGeneratedCodeStructureTreeView view) {
    _view = view;
    // Page, view and model root are captured once here. The constructor must run while a workbench
    // window is active, since getActiveWorkbenchWindow returns null otherwise.
    _page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    modelRoot = _view.getController().getDesignLink().getModelRoot();
  }

  /**
   * Null until a subclass sets _titleAction.
   */
  public String getText() {
    return _titleAction;
  }

  @Override
  public boolean isEnabled() {
    IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
    if (sel == null) {
      return false;
    }
    // Only the first selected element is considered. It must be an ITextNode, otherwise the cast
    // fails.
    ITextNode textNode = (ITextNode) sel.getFirstElement();
    // Same condition as in run(). Keep both identical so that an enabled action always reaches
    // runAction.
    if (textNode != null && textNode.isTagged() && textNode.isSyntacticTag()) {
      ITagProperties properties = textNode.getProperties();
      if (properties != null) {
        String cat = properties.getProperty("category");
        if ("pac_function".equals(cat)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void run() {
    IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
    if (sel == null) {
      return;
    }
    ITextNode textNode = (ITextNode) sel.getFirstElement();
    // Checked again because the selection may have changed since isEnabled was evaluated. Nothing
    // happens when it no longer designates a function node.
    if (textNode != null && textNode.isTagged() && textNode.isSyntacticTag()) {
      ITagProperties properties = textNode.getProperties();
      if (properties != null) {
        String cat = properties.getProperty("category");
        if ("pac_function".equals(cat)) {
          runAction(textNode);
        }
      }
    }
  }

  /**
   * Actual actions of sub classes.
   * 
   * @param textNode
   */
  protected void runAction(ITextNode textNode) {
  }

  /**
   * Test that some prerequisite are verified, before updating the MI
   * 
   * @return true for updates authorized. False if some conditions are not met.
   * @param parent
   */
  protected static boolean isUpdatesAuthorized(IController controler, Shell parent) {

    // check that cobol has been generated (successfully)
    if (!PacTool.isCobolValidated(controler.getTextProcessor().getGeneratedInfo())) {
      // Checks stop at the first failure, and each one reports its own reason before returning
      // false.
      MessageDialog.openInformation(parent, "",
          Messages.FunctionAction_PROBLEM_COBOL_NOT_VALIDATED);
      return false;
    }

    // check if generation is required, because engine variables are not yet set
    if (isGenerationRequired(controler)) {
      MessageDialog.openInformation(parent, "",
          Messages.FunctionAction_PROBLEM_WITH_FIRST_MV_GENERATION);
      return false;
    }

    // check structure is valid

    if ( !isCobolStructureOk(controler, parent)) {
      return false; // message already issued
    }
    return true;
  }

  /**
   * Check if generation is required, because engine variables are not yet set
   * 
   * @param controller
   * @return true if a generation with virtual macros has not been done yet
   */
  protected static boolean isGenerationRequired(IController controller) {

    // only relevant when virtual macros are enabled
    if (!PacTool.isMacroVirtualEnabled()) {
      return false;
    }

    Iterator<IReference> referencesIterator =
        controller.getGenerationLink().getSubReferences();

    String logicalDesignName = MigrationHelpTool.getLogicalDesignName(referencesIterator);
    String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
    Object design = controller.getPattern().getDesign(realFileName);
    // The design is looked up by its logical name under the RPP folder and must be a
    // RadicalEntity.
    if ( !PacTool.isGenerationWithVirtualMacroAlreadyDone((RadicalEntity) design)) {
      return true;
    }
    return false;
  }

  /**
   * Checking Cobol structure
   * 
   * @param controler
   * 
   * @param parent - popup parent
   * @return false is checking has failed (message already issued), true if ok.
   */
  private static boolean isCobolStructureOk(IController controler, Shell parent) {
    String message = "";
    IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
    int structureChecking = 0;
    if (store.contains("com.ibm.pdp.pacbase.preferences.structurecontrol"))
      structureChecking = store.getInt("com.ibm.pdp.pacbase.preferences.structurecontrol");
    // A non-zero preference turns structure checking off. When the key is absent the value stays 0
    // and the check runs.
    if (structureChecking != 0)
      return true;
    try {
      CobolAnalyzerGeneric cag = null;
      String pattern = controler.getPattern().getName();
      // Client and dialog patterns share CobolAnalyzerDialog, the server pattern uses
      // CobolAnalyzerServer, and any other name falls back to the generic analyzer.
      if ("com.ibm.pdp.pacbase.csclient".equals(pattern)
          || "com.ibm.pdp.pacbase.dialog".equals(pattern))
        cag = new CobolAnalyzerDialog();
      else if ("com.ibm.pdp.pacbase.csserver".equals(pattern))
        cag = new CobolAnalyzerServer();
      else
        cag = new CobolAnalyzerGeneric();
      cag.analyze(controler.getTextProcessor(), controler);
    } catch (ConsistencyCheckException cce) {
      message = cce.getMessage();
      // An exception with a null or blank message is not treated as a failure: the method falls
      // through and returns true.
      if (message != null && message.trim().length() > 0) {
        // The heading and the analyzer text are separated by the platform line separator.
        message = new StringBuilder(String.valueOf(Messages.FunctionAction_PROBLEM_STRUCTURE_CHECKING))
            .append(NEW_LINE).append(message).toString();
        MessageDialog.openError(parent, "", message);
        PdpTool.openErrorLog();
        return false;
      }
    }
    return true;
  }

  /**
   * Create duplicated controller
   * 
   * @param editor
   * 
   * @return the duplicated controller, or null if it could not be created
   */
  protected static IController createNewControler(IEditor editor) {
    ControllerFactory factory = (ControllerFactory) ControllerFactory.getInstance();
    IController duplicatedController = factory.createDuplicatedControllerFrom(editor.getController());
    // A null result is reported to the user here, so callers only need to test for null.
    if (duplicatedController == null) {
      Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      MessageDialog.openError(parent, "Messages.GENERATION_FAILED", //$NON-NLS-1$
          Messages.FunctionAction_PREVIOUS_COBOL_ABSENT_OR_NOT_COBOL);
      return null;
    }

    return duplicatedController;
  }

  /**
   * Generate the program
   * 
   * @param duplicatedController
   * @param editor
   * 
   * @return true for sucess
   */
  protected static boolean generate(IController duplicatedController, IEditor editor) {

    // Only the duplicate is generated; the editor's own controller is not in the list.
    List<IController> controllers = new ArrayList<IController>();
    controllers.add(duplicatedController);

    Iterator<IReference> referencesIterator =
        editor.getController().getGenerationLink().getSubReferences();

    String logicalDesignName = MigrationHelpTool.getLogicalDesignName(referencesIterator);
    String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);
    // The design is resolved from the editor's controller, not from the duplicate.
    Object design = editor.getController().getPattern().getDesign(realFileName);

    // Protect generation
    ((ITextProcessor) duplicatedController.getTextProcessor()).getGlobalContext().put(
        "generation_mode", "from_wizard");

    // generation may be long
    if (generate((RadicalEntity) design, editor.getController().getPattern(), controllers)) {

      // Finalize generation
      ((ITextProcessor) duplicatedController.getTextProcessor()).getGlobalContext().remove(
          "generation_mode");
      ((ControllerFactory) ControllerFactory.getInstance()).setUpNewController(duplicatedController);
      // need to set a controller, to enable node selection (1 = entry mode)
      editor.getController().getEditorLink().getGeneratedCodeStructureView().setController(
          duplicatedController, editor, 1);

      // Reached only on success, after the generation_mode flag is removed and the view is
      // switched to the duplicate. On failure the flag stays set on the duplicate and the view
      // keeps its previous controller.
      return true;
    }
    return false;
  }

  /**
   * Generate the program
   * 
   * @param sharedInstance
   * @param pattern
   * @param controllers
   * @return true is generation suceed
   */
  private static boolean generate(RadicalEntity sharedInstance, IPattern pattern,
      List<IController> controllers) {

    RunnableWithProgress genProcess =
        new RunnableWithProgress(sharedInstance, pattern, controllers);

    try {

      // Check the workbench has been initialized.
      if (PlatformUI.isWorkbenchRunning()) {
        IProgressService ips = PlatformUI.getWorkbench().getProgressService();
        // fork=true runs generation outside the UI thread and cancelable=true lets the user stop
        // it. Cancellation surfaces as InterruptedException, and failures inside generation as
        // InvocationTargetException.
        ips.run(true, true, genProcess);
      } else {
        // Without a running workbench, generation runs synchronously on the calling thread with no
        // progress reporting.
        genProcess.run(new NullProgressMonitor());
      }

    } catch (InvocationTargetException e) {
      // The cause is passed on so that the generation's own exception is seen rather than the
      // reflective wrapper.
      Util.rethrow(e.getCause());
    } catch (InterruptedException f) {
      Util.rethrow(f);
    }

    // Check for error (state 1)
    IGenStatus genStatus = genProcess.getStatus().getGenStatus();

    // A null status counts as success. The messages are joined, each followed by "\n", into a
    // single error dialog.
    if ((genStatus != null) && (genStatus.getState() == 1)) {
      Iterator<IStatusMessage> it = genStatus.getMessages();
      StringBuilder sb = new StringBuilder();
      while (it.hasNext()) {
        IStatusMessage message = it.next();
        sb.append(message.getText());
        sb.append("\n"); //$NON-NLS-1$
      }
      Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      MessageDialog.openError(parent, "Messages.GENERATION_FAILED", sb.toString()); //$NON-NLS-1$
      PdpTool.openErrorLog();
      return false;
    }
    return true;
  }

  /**
   * Run the generation.
   */
  private static class RunnableWithProgress implements IRunnableWithProgress {

    /** The result. */
    private IGenResult _result;

    /** The design. */
    private Object _design;

    /** The pattern. */
    private IPattern _pattern;

    /** The controllers. */
    private List<IController> _controllers;

    /**
     * Constructor.
     * 
     * @param design the design
     * @param pattern the pattern
     * @param controllers the controllers
     */
    public RunnableWithProgress(Object design, IPattern pattern, List<IController> controllers) {
      _design = design;
      _pattern = pattern;
      _controllers = controllers;
    }

    /**
     * {@inheritDoc}.
     */
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
      _result = GenerationManager.generate(_controllers, _design, _pattern, monitor);
      // Drops the design reference once generation returns, so the runnable does not keep the
      // model alive while its status is still being read. A second run would pass a null design.
      _design = null;
    }

    /**
     * Get the generation status.
     * 
     * @return the status
     */
    public IGenResult getStatus() {
      return _result;
    }
  }
}

package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.action.SkeletonAction;
import com.ibm.pdp.macro.common.action.TextReorderingAction;
import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.interfaces.ISkeleton;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.macro.pacbase.action.BatchSkeletonAction;
import com.ibm.pdp.macro.pacbase.action.ClientMonitorSkeletonAction;
import com.ibm.pdp.macro.pacbase.action.CommunicationMonitorSkeletonAction;
import com.ibm.pdp.macro.pacbase.action.DialogSkeletonAction;
import com.ibm.pdp.macro.pacbase.action.FolderSkeletonAction;
import com.ibm.pdp.macro.pacbase.action.ServerITSkeletonAction;
import com.ibm.pdp.macro.pacbase.action.ServerMonitorSkeletonAction;
import com.ibm.pdp.macro.pacbase.action.ServerSkeletonAction;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;
import com.ibm.systemz.cobol.editor.jface.editor.CobolEditor;
import com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension4;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.part.MultiPageEditorSite;

/**
 * This class defines an editor for PacBase Macro
 *
 */
public class PdpCobolMacroEditor
  extends CobolEditor
  implements IEditor

{
  public static final String copyright =
    "Licensed Materials - Property of Example\n5725-H03\n" +
    "(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with Example Corp.";

  /**
   * The controler manages the merging of nodetrees (from fragment or updated by user).
   */
  private IControler _controler;

  /** Current Document of the editor */
  private IDocument _document;

  // Context Id For Help
  private String CONTEXT_ID_FOR_HELP = "macro_CobolEditor";
  private PTFlatEditor _flatEditor = null;

  public PdpCobolMacroEditor(PTFlatEditor flatEditor) {
    super();
    // The provider must be set here, because later methods cast getDocumentProvider() to
    // PdpCobolMacroProvider without checking.
    setDocumentProvider(new PdpCobolMacroProvider());
    setHelpContextId(getContextId());
    _flatEditor = flatEditor;
  }

  /**
   * Keeps the provider set in the constructor instead of creating one per input, and links the
   * provider back to this editor.
   */
  @Override
  protected void setDocumentProvider(IEditorInput input) {
    if (getDocumentProvider() == null ){
      setDocumentProvider(new PdpCobolMacroProvider());
    }
    ((PdpCobolMacroProvider)getDocumentProvider()).setEditor(this);
  }

  /**
   * The given name is ignored; the tab title and tooltip are always the macro name from the
   * provider.
   */
  @Override
  protected void setPartName(String partName) {
    PdpCobolMacroProvider pcmp = (PdpCobolMacroProvider)getDocumentProvider();
    super.setPartName(pcmp.getMacroName());
    setTitleToolTip(pcmp.getMacroName());
  }

  @Override
  public void createPartControl(Composite parent) {
    super.createPartControl(parent);

    // hide the change information
    showChangeInformation(false);
  }

  @Override
  public void dispose() {
    // Remove the editor from the Link (List of opened editors)
    if ((getControler() != null) && (getControler().getEditorLink() != null)) {
      getControler().getEditorLink().removeEditor(this);
    }
    super.dispose();
  }

  /**
   * getControler() must already be non-null here, because unlike dispose() this method does not
   * check it.
   */
  @Override
  protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
    // Add the editor in the Link (List of opened editors)
    getControler().getEditorLink().addEditor(this);
    SourceViewerConfiguration svc = new PdpCobolMacroSourceViewerConfiguration(colorManager, getControler());
    setSourceViewerConfiguration(svc);
    ((PdpCobolMacroSourceViewerConfiguration) getSourceViewerConfiguration()).setSequenceNumberAutoEditStrategy(getSequenceNumberAutoEditStrategy());

    ((CobolSourceViewerConfiguration)getSourceViewerConfiguration()).setEditorSupport(getEditorSupport());

    try {
      // Storage inputs have no workspace file, so they skip resource binding. If setEditResource
      // is not found by reflection, setParseResource is skipped as well.
      if (!(_flatEditor.getEditorInput() instanceof IPTStorageEditorInput)) {
        CobolSourceViewerConfiguration _sourceViewerConfig = (CobolSourceViewerConfiguration)getSourceViewerConfiguration();
        Method method = _sourceViewerConfig.getClass().getMethod("setEditResource", IResource.class);
        method.invoke(_sourceViewerConfig, PdpTool.getFile(_controler.getResourceName()));

        ((CobolSourceViewerConfiguration)getSourceViewerConfiguration()).setParseResource(PdpTool.getFile(_controler.getResourceName()), false);
      }
    } catch (NoSuchMethodException | SecurityException
        | IllegalAccessException | IllegalArgumentException
        | InvocationTargetException e) {
    }

    return super.createSourceViewer(parent, ruler, styles);
  }

  public int getCurrentNumberOfChanges() {
    // the document counts its changes in its modification stamp
    return (int) ((IDocumentExtension4) getDocument()).getModificationStamp();
  }

  /**
   * The existing NodeTree indexes are deleted and new one generated
   *
   * @param event : event on the cobol text
   *
   */
  public void updateNodeTree(DocumentEvent event) {
    // If parsing throws, nodeTree stays null: the controler keeps its previous tree and the editor
    // stays marked synchronized.
    PacbaseNodeTree nodeTree = null;
    // desynchronize = false
    _controler.getEditorLink().setEditorDesynchronized(false);
    // check whether the source is well formed
    ((PdpCobolMacroProvider) getDocumentProvider()).isSourceWellFormed(getDocument(), getEditorInput(), event);
    // if a new NodeTree is already available in the editor link, use it
    if (_controler.getEditorLink().getNewNodeTree() == null) {
      // Create the NodeTree from the document
      try {
        nodeTree = InitCblgenFromCbltxt.createStringIGIFromSource(getDocument().get(), ((PdpCobolMacroProvider) getDocumentProvider()).getMacroName(), null, ((PdpCobolMacroProvider) getDocumentProvider()).getMergePriority());
      } catch (Exception e) {
      }
    } else {
      nodeTree = (PacbaseNodeTree) _controler.getEditorLink().getNewNodeTree();
    }

    if (nodeTree != null) {
      // Set the NodeTree in the controler
      getControler().setNodeTree(nodeTree);
      // Merge the NodeTree with the Skeleton
      if (getControler().getSkeleton() != null) {
        // default skeleton if no model selected
        ISkeleton skeleton = new DialogSkeletonAction();
        // Maps the selected model name to its skeleton; any other name keeps the dialog skeleton.
        if (getControler().getSelectedModel().equals("batch")) {
          skeleton = new BatchSkeletonAction();
        } else if (getControler().getSelectedModel().equals("client_monit")) {
          skeleton = new ClientMonitorSkeletonAction();
        } else if (getControler().getSelectedModel().equals("server")) {
          skeleton = new ServerSkeletonAction();
        } else if (getControler().getSelectedModel().equals("server_monit")) {
          skeleton = new ServerMonitorSkeletonAction();
        } else if (getControler().getSelectedModel().equals("folder")) {
          skeleton = new FolderSkeletonAction();
        } else if (getControler().getSelectedModel().equals("server_ITtyp")) {
          skeleton = new ServerITSkeletonAction();
        } else if (getControler().getSelectedModel().equals("commun_monit")) {
          skeleton = new CommunicationMonitorSkeletonAction();
        }
        SkeletonAction.mergeNodeTrees(skeleton);
      }
      // update desynchronization value
      if (nodeTree.getAllText().toString().trim().equals(getDocument().get().trim())) {
        _controler.getEditorLink().setEditorDesynchronized(false);
      } else {
        _controler.getEditorLink().setEditorDesynchronized(true);
      }
    }
  }

  @Override
  protected void editorContextMenuAboutToShow (IMenuManager menu)
  {
    super.editorContextMenuAboutToShow(menu);
    // Same condition as the document listener, so the function actions appear only where edits
    // reach the macro.
    if (_flatEditor.getEditorData().isEditable() &&
        getEditorInput() instanceof IFileEditorInput) {
      menu.add(new Separator());

      //add ctx menu "create a function" and "update a function"
      FunctionAction createFunctionAction = new FunctionAction(this, MessagesLabels.CREATE_FUNCTION);
      menu.add(createFunctionAction);
      FunctionAction updateFunctionAction = new FunctionAction(this, MessagesLabels.UPDATE_FUNCTION);
      menu.add(updateFunctionAction);

      menu.add(new Separator());

      // add ctx menu "Reorder text"
      TextReorderingAction textReorderingAction = new TextReorderingAction(this);
      menu.add(textReorderingAction);
      textReorderingAction.setEnabled(getControler().getEditorLink().isEditorDesynchronized());
    }
  }

  /**
   * For example, this gives "com.ibm.pdp.doc.cshelp.macro_CobolEditor".
   */
  String getContextId() {
    return new StringBuilder("com.ibm.pdp.doc.cshelp.").
      append(CONTEXT_ID_FOR_HELP).
      toString();
  }

  /**
   * Returns the controler, taken from the document provider on first call
   */
  public IControler getControler() {
    // Stays null until the provider can supply a controler; once found, it is cached.
    if (_controler == null) {
      _controler = ((PdpCobolMacroProvider) getDocumentProvider()).getControler();
    }
    return _controler;
  }

  /**
   * Returns the document of the editor, taken from the document provider on first call
   */
  public IDocument getDocument() {
    // The first document obtained is kept, even if the input changes later.
    if (_document == null) {
      _document = getDocumentProvider().getDocument(getEditorInput());
    }
    return _document;
  }

  /**
   * Return an adapter.
   */
  @SuppressWarnings("rawtypes")
  @Override
  public Object getAdapter(Class adapter) {
    // Matched by class name; returning null hides the outline page.
    if (adapter.getName().equals("org.eclipse.ui.views.contentoutline.IContentOutlinePage")) {
      return null; // no outline page
    }

    return super.getAdapter(adapter);
  }

  @Override
  public void setFocus() {
    super.setFocus();
    if (getControler() != null) {
      getControler().getEditorLink().editorIsTakingFocus(this);
    }
  }

  private boolean _isReverting = false;

  private boolean _isSaving = false;

  /**
   * @return true while execution of doRevertToSaved()
   */
  public boolean isReverting() {
    return _isReverting;
  }

  /**
   * @return true while execution of doSaveRpp()
   */
  public boolean isSaving() {
    return _isSaving;
  }

  @Override
  public void doRevertToSaved() {
    // Inside a multi-page editor, the shared file is reverted through PTEditorService before the
    // text is reverted.
    if (getEditorSite() instanceof MultiPageEditorSite) {
      // revert target
      PdpCobolMacroProvider pcmp = (PdpCobolMacroProvider) getDocumentProvider();
      PTEditorService.revertFile(pcmp.getPath());
    }
    // While this flag is set, SourceDocumentListener ignores the document changes caused by the
    // revert.
    _isReverting = true;

    super.doRevertToSaved();

    _isReverting = false;
  }

  /**
   * Reverts the text only: no PTEditorService revert and no reverting flag, so the listener sees
   * these changes.
   */
  public void revertToSaved() {
    super.doRevertToSaved();
  }

  /**
   * Saves the document with the editor link listener disabled,
   * then updates the NodeTree and the structured view
   */
  public void doSaveRpp() {
    _isSaving = true; // declare we are saving the file to DocumentListener
    // The link listener is turned off so that the save does not trigger a resync. Save exceptions
    // are swallowed, so it is always turned back on.
    _controler.getEditorLink().setEnableListener(false);
    try {
      // do the real save action
      this.doSave(null);
    } catch (final Exception e) {
    }
    _controler.getEditorLink().setEnableListener(true);

    // Update NodeTree
    updateNodeTree(null);

    // update the simple structured editor
    if ((_controler.getEditorLink().getStructuredView() != null) && (!_controler.getEditorLink().getStructuredView().getTreeViewer().getControl().isDisposed())) {
      // The structured view is refreshed only if it exists and its tree control is not disposed.
      _controler.getEditorLink().getStructuredView().setNodeTree(getControler().getNodeTree());
      _controler.getEditorLink().getStructuredView().update();
    }

    // Cleared only after the tree update, so the listener stays silent for the whole save
    // sequence.
    _isSaving = false; // declare we have finished saving the file
  }

}

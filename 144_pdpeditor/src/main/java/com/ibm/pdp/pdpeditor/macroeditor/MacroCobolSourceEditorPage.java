/*
 * Adds a COBOL source page to a flat editor for a macro and keeps the macro model in step with the
 * page's text. createPages builds a PdpCobolMacroEditor whose editability follows the flat
 * editor's data, stores it in the flat editor's keyed editors under "_COBOL_EDITOR_PAGE", and
 * wraps it in a page result. postInit must run after that, because it casts the result's editor
 * part back to PdpCobolMacroEditor. It sets help and read-only state on the text control and, for
 * editable file inputs, attaches a listener that copies each text change into the PacMacro and
 * marks the editor dirty.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPagesContributor;
import com.ibm.pdp.mdl.kernel.editor.page.extension.PTFlatPageContributorResult;
import com.ibm.pdp.mdl.pacbase.PacMacro;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.FileDocumentProvider;

/**
 * Page contributor to create the macro's Cobol source page
 */
public class MacroCobolSourceEditorPage
  implements IPTFlatPagesContributor
{
  public static final String copyright = 
      "Licensed Materials - Property of Example\n5725-H03\n" +
      "(C) Copyright Example Corp. 2016, 2017.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
      "by GSA ADP Schedule Contract with Example Corp.";

 /**
  * A SecurityManager to detect when a document is changed through 
  * {@link FileDocumentProvider}
  */
  protected static class MethodSecurityManager
    extends SecurityManager {

    /**
     * Walks getClassContext(), the classes of the methods on the current call stack, and matches
     * by identity only, so a subclass of the given class does not match. For example, an edit made
     * while a FileDocumentProvider method is running returns true.
     */
    public boolean isCallerClassPresent(Class<?> aClass) {
      for (Class<?> current : getClassContext()) {
        if (current == aClass) {
          return true;
        }
      }
      return false;
    }
  }
  
  /**
   * One shared instance serves every listener; it is only used to read the call stack and is never
   * installed with System.setSecurityManager.
   */
  private static final MethodSecurityManager _securityManager =
    new MethodSecurityManager();
  
  /**
   * Pushes each text change of the source page into the macro's source and flags the flat editor
   * as dirty.
   */
  private static class SourceDocumentListener implements IDocumentListener
  {
	private PdpCobolMacroEditor _cobolMacroEditor = null;
	private PTFlatEditor _flatEditor;
    
	public SourceDocumentListener(PdpCobolMacroEditor cobolMacroEditor, PTFlatEditor flatEditor) {
	  super();

	  _cobolMacroEditor = cobolMacroEditor;
	  _flatEditor = flatEditor;
	}

	@Override
	public void documentChanged(DocumentEvent event)
	{
	  // While the editor reverts or saves, changes are skipped, so neither the macro's source nor
	  // the dirty state is touched.
	  if (_cobolMacroEditor.isReverting() || _cobolMacroEditor.isSaving()) {
	    return;
	  }
	  // get pdp object
	  PacMacro macro = (PacMacro) _flatEditor.getEditorData().getRadicalObject();
	  
	  // update source object
	  macro.setSource(event.getDocument().get());

	  // if changes is do to a save, do not dirty the editor 
	  if (! _securityManager.isCallerClassPresent(FileDocumentProvider.class)) {
		// mark as changed / dirty state 
		IPath relativePath = _flatEditor.getEditorData().getPath();
		// The path comes from the flat editor's data, so the whole flat editor, not only this
		// page, is flagged dirty.
		PTEditorService.dirty(relativePath, true);
	  }
	}

	@Override
	public void documentAboutToBeChanged(DocumentEvent event)
	{
	  // not used
	}
  }

  /**
   * Returns a list with one page result, or an empty list if building the editor fails.
   */
  @Override
  public List<IPTFlatPageContributorResult> createPages(PTFlatEditor flatEditor, AbstractKernelOverviewPage overviewPage)
  {
    List<IPTFlatPageContributorResult> result = new ArrayList<IPTFlatPageContributorResult>();
    
    try {
      // The overrides tie every editability check to the flat editor's data, so the page is
      // read-only exactly when the macro is not editable.
      PdpCobolMacroEditor _cobolMacroEditor = new PdpCobolMacroEditor(flatEditor) {
    	// Adapt PdpCobolMacroEditor.isEditorInputModifiable()
        public boolean isEditorInputModifiable ()
        {
          return flatEditor.getEditorData().isEditable();
        }
    	// Adapt PdpCobolMacroEditor.isEditorInputReadOnly()
        @Override
        public boolean isEditorInputReadOnly ()
        {
          return !flatEditor.getEditorData().isEditable();
        }
        // Adapt PdpCobolMacroEditor.isEditable()
        @Override
        public boolean isEditable() {
          return flatEditor.getEditorData().isEditable();
        }
      };
      
      // register the editor in the flat editor's keyed editors
      flatEditor.getKeyedEditors().put(
    	"_COBOL_EDITOR_PAGE", 
    	_cobolMacroEditor
      );
      
      PTFlatPageContributorResult contributorResult = new PTFlatPageContributorResult(
          flatEditor,
          _cobolMacroEditor,
          flatEditor.getEditorInput(),
          MessagesLabels.MACRO_SOURCE,
          true
      );
      result.add(contributorResult);
    } catch (Exception exc) {
      // The error is reported and the empty list is still returned, so the flat editor opens
      // without this page.
      PTMessageManager.handleError(exc, true);
    }
    
    return result;
  }

  @Override
  public void postInit(IPTFlatPageContributorResult result)
  {
	PTFlatEditor flatEditor = result.getFlatEditor();
	PdpCobolMacroEditor cobolMacroEditor = (PdpCobolMacroEditor) result.getEditorPart();

	// The adapter may be null or not a Control; the instanceof check covers both cases.
	Object text = result.getEditorPart().getAdapter(Control.class);
    if (text instanceof Control) {
      PlatformUI.getWorkbench().getHelpSystem().setHelp((Control) text, cobolMacroEditor.getContextId());

      // a readonly editor must have its StyledText not editable
      if (! flatEditor.getEditorData().isEditable() && text instanceof StyledText) {
        ((StyledText)text).setEditable (false);
      }
    }

    // Only editable, file-based inputs get the listener, so edits in read-only or storage inputs
    // never reach the model.
    if (flatEditor.getEditorData().isEditable() &&
        flatEditor.getEditorInput() instanceof IFileEditorInput) {
      SourceDocumentListener documentListener = new SourceDocumentListener(cobolMacroEditor, flatEditor);
      cobolMacroEditor.getDocument().addDocumentListener(documentListener);
    }
  }

}

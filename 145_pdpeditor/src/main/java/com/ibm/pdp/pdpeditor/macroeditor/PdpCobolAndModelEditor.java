/*
 * Combines the model pages of the superclass editor with a COBOL macro source page, and answers
 * the ITextEditor calls shown by passing them to that embedded source editor. createPages builds
 * the model pages first, then adds the source page and makes it active. For file inputs, a
 * document listener copies each source edit into the macro model object and marks the editor
 * dirty. Saving stores the model, then checks the source and rebuilds generated structure from it.
 * The embedded editor field is only set once createPages has run, so the delegating methods,
 * synchronize and doSave rely on that order.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.editor.MacroFlatEditor;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Model  + macro cobol editor
 */
@SuppressWarnings("restriction")
public class PdpCobolAndModelEditor
  extends MacroFlatEditor
  implements ITextEditor {

  /**
   * Copyright
   */
  public static final String copyright =
    "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2012, 2016.  "
      + " All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with IBM Corp.";

  /**
   * One shared instance, used by the document listener only to inspect the current call stack.
   */
  private static final MethodSecurityManager securityManager = new MethodSecurityManager();

	  private static class MethodSecurityManager extends SecurityManager{
		  /**
		   * getClassContext lists the classes of the methods on the current stack, and this scans
		   * them for an identity match. It returns false when the class appears nowhere, as when
		   * an edit comes from user typing.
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
   * Created in createCobolPages and null before then.
   */
  private PdpCobolMacroEditor _cobolMacroEditor;

  /**
   * Pages creation
   */
  public void createPages() {
    super.createPages();
    createCobolPages();
  }
    
  /**
   * Reverts the dirty source page once the model has been synchronized
   */
  public void synchronize(IPath relativePath) {
  	super.synchronize(relativePath);
  	// The isReverting test keeps a revert from starting again while one is already running.
  	if (_cobolMacroEditor.isDirty() && !_cobolMacroEditor.isReverting()) {
  		_cobolMacroEditor.revertToSaved();		
  	}
  }
  
  public void doSave(IProgressMonitor progressMonitor) {
    super.doSave(progressMonitor);
   	// The cast holds because getDocumentProvider here returns the embedded source editor's
   	// provider.
   	PdpCobolMacroProvider pcmp = (PdpCobolMacroProvider)getDocumentProvider();
   	boolean isWellFormed = pcmp.isSourceWellFormed(_cobolMacroEditor.getDocument(),
   	  getEditorInput(), null);
	// Only well-formed source is passed to generation; any exception is turned into an error
	// marker on the input rather than escaping from save.
	if (isWellFormed) {
		try {
			PacMacro macro = (PacMacro)getEditorData().getRadicalObject();
			InitCblgenFromCbltxt.createStringIGIFromSource(macro.getSource(),
				macro.getName(), null, Merge.searchMergePriorityValue(macro.getMergePriority()));
		} catch (Exception e) {
			// Simply record the exception as problem
			PdpCobolMacroProvider.setMarkers(getEditorInput(), 1, 1, 1,
			MessagesLabels.BUILD_TREE_ERROR, IMarker.SEVERITY_ERROR);
		}
	}
  }

  /**
   * Cobol section creation
   */
  private void createCobolPages() {
    try {
      //Create the source page
      _cobolMacroEditor = new PdpCobolMacroEditor(this);
      // The source page is added after the superclass pages and then made active, so the editor
      // opens on the source.
      int index = addPage(_cobolMacroEditor, getEditorInput());
      setPageText (index, MessagesLabels.MACRO_SOURCE);
      setActivePage(index);
      // The model-sync listener is attached only for file-backed inputs.
      if (getEditorInput () instanceof IFileEditorInput) {
    	  IDocument document = _cobolMacroEditor.getDocument();
		  document.addDocumentListener(new IDocumentListener() {

			@Override
			public void documentAboutToBeChanged(DocumentEvent event) {
			
			}

			@Override
			public void documentChanged(DocumentEvent event) {
				// During a revert the text comes from the saved file, so it is neither copied into
				// the model nor allowed to dirty the editor.
				if (!_cobolMacroEditor.isReverting()) {
					PacMacro macro = (PacMacro)getEditorData().getRadicalObject();
					// The whole document text replaces the macro source on every change, not just
					// the changed region.
					macro.setSource(event.getDocument().get());
					// Changes coming from the file document provider do not dirty the editor
					if (!securityManager.isCallerClassPresent(FileDocumentProvider.class)) {
						dirty(true);
					}
				}

			}
    	  
    	  
    	  
    	  
      });
      }
    } catch (PartInitException e) {
      // A failure to create the source page is reported, leaving the field possibly set but the
      // page absent.
      PTMessageManager.handleError(e, true);
    }

  }


  @Override
  public void close(boolean save) {
	  // Closing goes only through the source editor.
	  _cobolMacroEditor.close(save);
  }


  @Override
  public void doRevertToSaved() {
	  _cobolMacroEditor.doRevertToSaved();
  }


  @Override
  public IDocumentProvider getDocumentProvider() {
	  // doSave relies on this returning the source editor's provider.
	  return _cobolMacroEditor.getDocumentProvider();
  }


  @Override
  public IRegion getHighlightRange() {
	  return _cobolMacroEditor.getHighlightRange();
  }


  @Override
  public ISelectionProvider getSelectionProvider() {
	  return _cobolMacroEditor.getSelectionProvider();
  }


  @Override
  public boolean isEditable() {
	  return _cobolMacroEditor.isEditable();
  }


  @Override
  public void removeActionActivationCode(String actionID) {
	  _cobolMacroEditor.removeActionActivationCode(actionID);
  }


  @Override
  public void resetHighlightRange() {
	  _cobolMacroEditor.resetHighlightRange();
  }


  @Override
  public void selectAndReveal(int offset, int length) {
	  _cobolMacroEditor.selectAndReveal(offset, length);

  }


  @Override
  public void setAction(String actionID, IAction action) {
	  _cobolMacroEditor.setAction(actionID, action);
  }


  @Override
  public void setActionActivationCode(String actionID,
		  char activationCharacter, int activationKeyCode,
		  int activationStateMask) {

	  _cobolMacroEditor.setActionActivationCode(actionID, activationCharacter, activationKeyCode, activationStateMask);

  }


  @Override
  public void setHighlightRange(int offset, int length, boolean moveCursor) {

	  _cobolMacroEditor.setHighlightRange(offset, length, moveCursor);
  }


  @Override
  public void showHighlightRangeOnly(boolean showHighlightRangeOnly) {
	  _cobolMacroEditor.showHighlightRangeOnly(showHighlightRangeOnly);
  }


  @Override
  public boolean showsHighlightRangeOnly() {
	  return _cobolMacroEditor.showsHighlightRangeOnly();
  }


  /**
   * Adapter for markers
   */
  public Object getAdapter(Class adapter) {
    if (adapter == IGotoMarker.class) {
      return new IGotoMarker() {

        public void gotoMarker(IMarker marker) {
          try {
            // Markers of any other type are ignored by this navigation.
            if (marker.getType().equals(
              "com.ibm.pdp.pdpeditor.macroeditor.problem_identification_marker")) {
              int start =
                (Integer) marker.getAttribute(IMarker.CHAR_START);
              int end =
                (Integer) marker.getAttribute(IMarker.CHAR_END);
              // Length is end minus start, so CHAR_START 10 and CHAR_END 25 selects 15 characters.
              _cobolMacroEditor.selectAndReveal(start, end - start);
            }
          } catch (CoreException e) {
            e.printStackTrace();
          }
        }
      };
    }
    // Every other adapter request falls back to the superclass.
    return super.getAdapter(adapter);
  } // End of getAdapter

}

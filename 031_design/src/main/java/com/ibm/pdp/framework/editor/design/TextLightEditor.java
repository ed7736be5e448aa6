/*
 * Keeps a text file's document connected for a design view without opening a visible editor. The
 * constructor connects a document provider to a FileEditorInput for the file and listens both to
 * document edits and to the provider's element state; dispose must be called to remove both
 * listeners and disconnect. Edits and dirty-state events update the dirty flag and notify the
 * design link. save and doRevertToSaved first look for a dirty workbench text editor on the same
 * file and hand the work to it; otherwise they use the document provider directly. A direct save
 * also asks the synchronization tool whether the file, as previously generated output, needs
 * regeneration.
 */
package com.ibm.pdp.framework.editor.design;

import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.ILightModelEditor;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.references.util.DocumentProviderUtil;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.IElementStateListener;
import org.eclipse.ui.texteditor.ITextEditor;

public class TextLightEditor implements ILightModelEditor, IDocumentListener, IElementStateListener 
{
    /** the copyright statement */
    public final static String copyright = "Licensed Materials - Property of Acme Systems\n" +
        "5725-H03\n" + 
        "(C) Copyright Acme Systems 2011, 2014.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    /**
     * Gets designChanged with the file name on every document edit and on each real change of the
     * dirty flag.
     */
    private IDesignLink _designLink;
    private String _fileName;
    /**
     * Set to true by any document edit, changed through setDirty by provider events, and reset to
     * false after a successful save or revert.
     */
    private boolean _isDirty = false;
    private IDocument _document;
    /**
     * Single input instance for this file. elementDirtyStateChanged compares incoming elements
     * with it by identity, so events for another input object on the same file are ignored.
     */
    private IEditorInput _editorInput;
    private IDocumentProvider _documentProvider;
    
    public TextLightEditor(IDesignLink designLink, String fileName)
    {
        _designLink = designLink;
        _fileName = fileName;
        IFile file = PdpTool.getFile(_fileName);
        _editorInput = (IEditorInput)new FileEditorInput(file);
        _documentProvider = DocumentProviderUtil.getDocumentProvider(_editorInput);
        // The connection must come before getDocument, since a document provider hands out
        // documents only for connected inputs.
        DocumentProviderUtil.connectToDocument(_documentProvider, _editorInput);
        _document = _documentProvider.getDocument(_editorInput);
        // Both listeners added here are removed in dispose, which also disconnects from the
        // provider to balance the connect above.
        _document.addDocumentListener(this);
        _documentProvider.addElementStateListener(this);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#doRevertToSaved()
     */
    public void doRevertToSaved()
    {
        // first, search if the same file is already opened in a text editor
        // if yes, send a doRevertToSaved to the editor.
        boolean reverted = false;
        IEditorPart[] dirtyEditors = PdpTool.findAllDirtyEditors();
        for (int i = 0; i < dirtyEditors.length; i++)
        {
            IEditorPart editorPart = dirtyEditors[i];
            // Only text editors with a file input are considered. The path match ignores case, and
            // the first matching editor reverts itself and ends the loop.
            if (   (editorPart instanceof ITextEditor)
                && (((ITextEditor) editorPart).getEditorInput() instanceof FileEditorInput))
            {
                ITextEditor txtEditor = (ITextEditor) editorPart;
                FileEditorInput fei = (FileEditorInput) txtEditor.getEditorInput();
                IPath path = fei.getFile().getFullPath();
                if (path.toString().equalsIgnoreCase(_fileName))
                {
                    ((ITextEditor)editorPart).doRevertToSaved();
                    reverted = true;
                    break;
                }
            }
        }
        if (!reverted)
        {
            try 
            {
                // aboutToChange and changed bracket resetDocument, which reloads the document from
                // the file; changed sits in finally so the pair stays balanced even when the reset
                // throws.
                _documentProvider.aboutToChange(_editorInput);
                _documentProvider.resetDocument(_editorInput);
            }
            catch (Exception e)
            {
                // A failed revert is logged and the dirty state is kept.
                String mess = "Error while reverting the document : " + _editorInput.getName();
                PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", mess, e); 
                return;
            }
            finally
            {
                _documentProvider.changed(_editorInput);
            }
        }
        // Through setDirty, the design link is notified only if the flag was true before.
        setDirty(false);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#undo()
     */
    public void undo()
    {
    }
    
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#dispose()
     */
    public void dispose()
    {
            
        // Undoes the constructor: both listeners are removed, then the provider connection is
        // released.
        _document.removeDocumentListener(this);
        _documentProvider.removeElementStateListener(this);
        DocumentProviderUtil.disconnectFromDocument(_documentProvider, _editorInput);
    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#getData()
     */
    public Object getData()
    {
        return _document;
    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#getFileName()
     */
    public String getFileName()
    {
        return _fileName;
    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#isDirty()
     */
    public boolean isDirty()
    {
        return _isDirty;
    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#save()
     */
    public void save()
    {
        // first, search if the same file is already opened in a text editor
        // if yes, send a save to the editor.
        boolean saved = false;
        IEditorPart[] dirtyEditors = PdpTool.findAllDirtyEditors();
        for (int i = 0; i < dirtyEditors.length; i++)
        {
            IEditorPart editorPart = dirtyEditors[i];
            // Unlike doRevertToSaved, the editor must also implement IEditor, because doSave is
            // called through that interface; a dirty text editor without it does not count, and
            // the file is saved directly.
            if (   (editorPart instanceof ITextEditor)
                && (editorPart instanceof IEditor)
                && (((ITextEditor) editorPart).getEditorInput() instanceof FileEditorInput))
            {
                ITextEditor txtEditor = (ITextEditor) editorPart;
                FileEditorInput fei = (FileEditorInput) txtEditor.getEditorInput();
                IPath path = fei.getFile().getFullPath();
                if (path.toString().equalsIgnoreCase(_fileName))
                {
                    ((IEditor)editorPart).doSave(new NullProgressMonitor());
                    saved = true;
                    break;
                }
            }
        }
        if (!saved)
        {
            // save directly the dirty file
            try 
            {
                // The last argument is the overwrite flag of saveDocument, so the document is
                // written even if the file changed on disk after it was read.
                _documentProvider.saveDocument(new NullProgressMonitor(), 
                                               _editorInput, _document, true);
            }
            catch (Exception e)
            {
                String mess = "Error while saving the document : " + _editorInput.getName();
                PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", mess, e); 
                return;
            }
            
            // check if the saved file corresponds to the file which has been generated
            // the previous time. If it is the case, then the modification should be notified
            String logicalFileName = _designLink.getController().getGenerationLink().getGenerationOutput().getLogicalFileName();
            SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName, _fileName);
        }
        // Not reached when a direct save throws, because the catch block returns, so the flag
        // stays set.
        setDirty(false);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#setData(java.lang.Object)
     */
    public void setData(Object data)
    {
        // Only the document listener moves to the new document; the provider and input stay as
        // before. Arguments that are not an IDocument, including null, are ignored.
        if (data instanceof IDocument) {
            _document.removeDocumentListener(this);
            _document = (IDocument)data;
            _document.addDocumentListener(this);
        }
        
    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#setDirty(boolean)
     */
    public void setDirty(boolean isDirty)
    {
        // Notifies only on a real transition, so calling setDirty(true) twice notifies the design
        // link once.
        if (isDirty != _isDirty) 
        {
            _isDirty = isDirty;
            _designLink.designChanged(_fileName);
        }
    }

    // /////
    // Listen to the document change
    // /////
    /* (non-Javadoc)
     * @see org.eclipse.jface.text.IDocumentListener#documentAboutToBeChanged(org.eclipse.jface.text.DocumentEvent)
     */
    public void documentAboutToBeChanged(DocumentEvent event)
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.text.IDocumentListener#documentChanged(org.eclipse.jface.text.DocumentEvent)
     */
    public void documentChanged(DocumentEvent event)
    {
        // Sets the field directly instead of calling setDirty, so every edit notifies the design
        // link, even when the document is already dirty.
        _isDirty = true;
        _designLink.designChanged(_fileName);
    }


    // /////
    // Listen to the editorInput change
    // /////
    /* (non-Javadoc)
     * @see org.eclipse.ui.texteditor.IElementStateListener#elementContentAboutToBeReplaced(java.lang.Object)
     */
    public void elementContentAboutToBeReplaced(Object element)
    {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.texteditor.IElementStateListener#elementContentReplaced(java.lang.Object)
     */
    public void elementContentReplaced(Object element)
    {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.texteditor.IElementStateListener#elementDeleted(java.lang.Object)
     */
    public void elementDeleted(Object element)
    {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.texteditor.IElementStateListener#elementDirtyStateChanged(java.lang.Object, boolean)
     */
    public void elementDirtyStateChanged(Object element, boolean isDirty)
    {
        // Only the exact input instance created in the constructor counts; any other element
        // leaves the flag unchanged.
        if (element instanceof IEditorInput) {
            if ((IEditorInput)element == _editorInput) {
                setDirty(isDirty);
            }
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.texteditor.IElementStateListener#elementMoved(java.lang.Object, java.lang.Object)
     */
    public void elementMoved(Object originalElement, Object movedElement)
    {
        
    }
    
}

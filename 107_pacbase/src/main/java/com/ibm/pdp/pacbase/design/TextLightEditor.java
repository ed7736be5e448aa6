/*
 * Tracks the dirty state of one text file through an Eclipse document provider, without needing an
 * open editor, and tells an IDesignLink about each change. The constructor connects to the
 * provider for a FileEditorInput of the file. It then listens both to edits in the document and to
 * the provider's element-state events. dispose must be called to remove both listeners and
 * disconnect. Saving and reverting go through a matching open dirty text editor when one exists,
 * and otherwise act on the provider directly; a direct save also asks SynchronizationTool whether
 * the generated resource needs regeneration.
 */
package com.ibm.pdp.pacbase.design;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.ILightModelEditor;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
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

/**
 * Text document implementation of ILightModelEditor
 * 
 *
 */
public class TextLightEditor implements ILightModelEditor, IDocumentListener, IElementStateListener {

	private IDesignLink _designLink;

	private String _fileName;
	
	/**
	 * The document currently listened to; setData moves the listener to a new document.
	 */
	private IDocument _document;

	private boolean _isDirty = false;

	private IDocumentProvider _documentProvider;
	
	/**
	 * Created once in the constructor; elementDirtyStateChanged compares against this exact
	 * instance.
	 */
	private IEditorInput _editorInput;

	/**
	 * Constructor
	 * 
	 * @param designLink
	 * @param fileName
	 */
	public TextLightEditor(IDesignLink designLink, String fileName) {
		_designLink = designLink;
		_fileName = fileName;
		IFile file = PdpTool.getFile(_fileName);
		_editorInput = new FileEditorInput(file);
		_documentProvider = DocumentProviderUtil.getDocumentProvider(_editorInput);
		// A provider returns a document only for a connected input, so the connect must come
		// before getDocument; dispose performs the matching disconnect.
		DocumentProviderUtil.connectToDocument(_documentProvider, _editorInput);
		_document = _documentProvider.getDocument(_editorInput);
		_document.addDocumentListener(this);
		_documentProvider.addElementStateListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public void doRevertToSaved() {
		boolean reverted = false;
		// Only a dirty ITextEditor whose file path matches, ignoring case, is reverted, and the
		// loop stops at the first match.
		IEditorPart[] dirtyEditors = PdpTool.findAllDirtyEditors();
		for (int i = 0; i < dirtyEditors.length; i++) {
			IEditorPart editorPart = dirtyEditors[i];
			if (editorPart instanceof ITextEditor) {
				ITextEditor txtEditor = (ITextEditor) editorPart;
				FileEditorInput fei = (FileEditorInput) txtEditor.getEditorInput();
				IPath path = fei.getFile().getFullPath();
				if (path.toString().equalsIgnoreCase(_fileName)) {
					((ITextEditor) editorPart).doRevertToSaved();
					reverted = true;
					break;
				}
			}
		}
		if (!reverted) {
			try {
				// aboutToChange and changed bracket the reset so that provider listeners see the
				// replacement as one change; changed sits in finally so the bracket is closed even
				// when the reset throws.
				_documentProvider.aboutToChange(_editorInput);
				_documentProvider.resetDocument(_editorInput);
			} catch (Exception e) {
				String mess = "Error while reverting the document : " + _editorInput.getName();
				PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", mess, e);
				return;
			} finally {
				_documentProvider.changed(_editorInput);
			}
		}
		// The flag is cleared only when the revert went through.
		setDirty(false);
	}

	/**
	 * {@inheritDoc}
	 */
	public void undo() {

	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		_document.removeDocumentListener(this);
		_documentProvider.removeElementStateListener(this);
		DocumentProviderUtil.disconnectFromDocument(_documentProvider, _editorInput);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getData() {
		return _document;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getFileName() {
		return _fileName;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isDirty() {
		return _isDirty;
	}

	/**
	 * {@inheritDoc}
	 */
	public void save() {
		boolean saved = false;
		IEditorPart[] dirtyEditors = PdpTool.findAllDirtyEditors();
		for (int i = 0; i < dirtyEditors.length; i++) {
			IEditorPart editorPart = dirtyEditors[i];
			// A matching editor must also implement IEditor, because the save goes through
			// IEditor.doSave; a plain text editor falls through to the direct save.
			if (editorPart instanceof ITextEditor && editorPart instanceof IEditor) {
				ITextEditor txtEditor = (ITextEditor) editorPart;
				FileEditorInput fei = (FileEditorInput) txtEditor.getEditorInput();
				IPath path = fei.getFile().getFullPath();
				if (path.toString().equalsIgnoreCase(_fileName)) {
					((IEditor) editorPart).doSave(new NullProgressMonitor());
					saved = true;
					break;
				}
			}
		}
		if (!saved) {
			try {
				// The final true lets the provider overwrite the file even if it is out of sync
				// with the disk.
				_documentProvider.saveDocument(new NullProgressMonitor(), _editorInput, _document, true);
				saved = true;
			} catch (Exception e) {
				String mess = "Error while saving the document : " + _editorInput.getName();
				PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", mess, e);
			}
			// This check runs after every direct save attempt, even one that threw, using the
			// logical file name of the current generation output.
			String logicalFileName = _designLink.getControler().getGenerationLink().getGenerationOutput()
					.getLogicalFileName();
			SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName, _fileName);
		}
		// When the direct save fails, saved stays false and the editor keeps its dirty state.
		if (saved) {
			setDirty(false);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void setData(Object data) {
		if (data instanceof IDocument) {
			// Moves the listener from the old document to the new one, so only the current
			// document reports edits.
			_document.removeDocumentListener(this);
			_document = (IDocument) data;
			_document.addDocumentListener(this);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDirty(boolean isDirty) {
		// The design link is notified only on a real change, so setting false twice notifies once.
		if (isDirty != _isDirty) {
			_isDirty = isDirty;
			_designLink.designChanged(_fileName);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void documentAboutToBeChanged(DocumentEvent event) {
		// Do nothing
	}

	/**
	 * @see org.eclipse.jface.text.IDocumentListener#documentChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentChanged(DocumentEvent event) {
		// Every edit sets the flag and notifies, even when the file is already dirty, because it
		// bypasses the change check in setDirty.
		_isDirty = true;
		_designLink.designChanged(_fileName);
	}

	/**
	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementContentAboutToBeReplaced(java.lang.Object)
	 */
	public void elementContentAboutToBeReplaced(Object element) {
		// Do nothing
	}

	/**
	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementContentReplaced(java.lang.Object)
	 */
	public void elementContentReplaced(Object element) {
		// Do nothing
	}

	/**
	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementDeleted(java.lang.Object)
	 */
	public void elementDeleted(Object element) {
		// Do nothing
	}

	/**
	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementDirtyStateChanged(java.lang.Object, boolean)
	 */
	public void elementDirtyStateChanged(Object element, boolean isDirty) {
		// Uses identity, so only the input created in the constructor counts, not an equal input
		// belonging to another editor.
		if (element instanceof IEditorInput && (IEditorInput) element == _editorInput) {
			setDirty(isDirty);
		}
	}

	/**
	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementMoved(java.lang.Object, java.lang.Object)
	 */
	public void elementMoved(Object originalElement, Object movedElement) {
		// Do nothing
	}

}

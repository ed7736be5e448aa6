/*
 * Text editor that shows a skeleton's source and writes edits back into the skeleton model. A
 * custom document provider loads the document from the skeleton resolved from the editor input
 * instead of from the raw input stream. postInit receives the owning flat editor and, for file
 * inputs, registers help and a document listener that copies every change into the skeleton, marks
 * the editor dirty and refreshes annotations and the tag tree view. setFocus also refreshes the
 * tag view. The viewer configuration turns off text hover and content assist, and the context menu
 * is trimmed.
 */
package com.ibm.pdp.mdl.skeleton.editor.page;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonFlatEditor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.source.DefaultAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.editors.text.TextSourceViewerConfiguration;
import org.eclipse.ui.part.FileEditorInput;

public class SkeletonSourceEditorPage extends TextEditor {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Set only by postInit; before that it is null, so a focus change throws inside setFocus and
	 * the empty catch absorbs it.
	 */
	private SkeletonFlatEditor _flatEditor;

	/**
	 * Kept so the document listener can pass it to updateAnnotationModel.
	 */
	private ISourceViewer _viewer;

	@Override
	public void setFocus() {
		super.setFocus();
		// Any exception from refreshing the tag view is ignored, so gaining focus never fails.
		try {
			_flatEditor.updateTreeTagView(((Skeleton) _flatEditor.getEditorData().getRadicalObject()).getSource(), this);
		} catch (Exception e) {
		}
	}

	// The document content is taken from the skeleton's source, not from the raw input stream
	protected void setDocumentProvider(IEditorInput input) {
		super.setDocumentProvider(new FileDocumentProvider() {
			private IEditorInput _editorInput;
			private IPath _path;

			protected boolean setDocumentContent(IDocument document, IEditorInput editorInput, String encoding)
					throws CoreException {
				// Saves the input, because the stream overload below receives only a stream and
				// needs the input to find the skeleton.
				_editorInput = editorInput;
				return super.setDocumentContent(document, editorInput, encoding);
			}

			protected void setDocumentContent(IDocument document, InputStream contentStream, String encoding)
					throws CoreException {
				// The incoming contentStream is ignored. If the input is of neither kind, or no
				// skeleton is found, the document is left as it was.
				Skeleton skel = null;
				if (_editorInput instanceof IFileEditorInput) {
					// For a file input, the skeleton is the shared resource at the file's
					// workspace path.
					_path = ((FileEditorInput) _editorInput).getFile().getFullPath();
					if (_path != null) {
						skel = (Skeleton) PTEditorService.getSharedResource(_path);
					}
				} else if (_editorInput instanceof IStorageEditorInput) {
					IStorage storage = ((IStorageEditorInput) _editorInput).getStorage();
					// For a storage input, the skeleton is parsed from the storage contents by the
					// model service.
					skel = (Skeleton) PTModelService.getResource(storage.getContents());

					_path = storage.getFullPath();
				}
				if (skel != null) {
					InputStream is;
					try {
						// Uses the given encoding when there is one; a null or unsupported
						// encoding falls back to the platform default charset.
						if (encoding != null) {
							is = new ByteArrayInputStream(skel.getSource().getBytes(encoding));
						} else {
							is = new ByteArrayInputStream(skel.getSource().getBytes());
						}
					} catch (UnsupportedEncodingException e1) {
						is = new ByteArrayInputStream(skel.getSource().getBytes());
					}
					// The bytes are decoded with the same encoding they were encoded with, so the
					// text survives the round trip when that encoding is supported.
					super.setDocumentContent(document, is, encoding);

				}
			}

			public String getEncoding(Object element) {
				// Falls back to the default encoding only for IPTStorageEditorInput elements; for
				// other elements the result can stay null.
				String result = super.getEncoding(element);
				if (result == null) {
					if (element instanceof IPTStorageEditorInput) {
						result = getDefaultEncoding();
					}
				}
				return result;
			}
		});
	}

	@Override
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		// Keeps the default annotation hover but returns null for text hover and content assist,
		// which turns both off.
		SourceViewerConfiguration svc = new TextSourceViewerConfiguration() {

			DefaultAnnotationHover annotationHover = new DefaultAnnotationHover();

			public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
				return annotationHover;
			}

			public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType) {
				return null;
			}

			public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
				return null;
			}
		};
		// The created viewer is stored so annotation updates can reach it later.
		_viewer = super.createSourceViewer(parent, ruler, styles);
		setSourceViewerConfiguration(svc);
		return _viewer;
	}

	/**
	 * Only file inputs get help, change tracking and the listener, so edits made to storage inputs
	 * are never copied back into a skeleton.
	 */
	public void postInit(PTFlatEditor flatEditor) {
		_flatEditor = (SkeletonFlatEditor) flatEditor;
		// Captured for the listener, because inside the anonymous class this refers to the
		// listener and not to the editor.
		final TextEditor _textEditor = this;

		if (flatEditor.getEditorInput() instanceof IFileEditorInput) {
			Object textEditor = getAdapter(Control.class);
			if (textEditor instanceof Control) {
				PlatformUI.getWorkbench().getHelpSystem().setHelp((Control) textEditor, getContextId());
			}
			// Turns off quick-diff change information for this editor.
			showChangeInformation(false);
			getDocumentProvider().getDocument(flatEditor.getEditorInput()).addDocumentListener(new IDocumentListener() {
				public void documentAboutToBeChanged(DocumentEvent event) {

				}

				public void documentChanged(DocumentEvent event) {
					// Each change copies the whole document text into the skeleton source and
					// marks the flat editor dirty.
					Skeleton skel = (Skeleton) flatEditor.getEditorData().getRadicalObject();
					skel.setSource(event.getDocument().get());
					flatEditor.dirty(true);

					// The tag tree is refreshed only when updateAnnotationModel returns true, and
					// any exception from that refresh is ignored.
					if (_flatEditor.updateAnnotationModel(_textEditor, _viewer)) {
						try {
							_flatEditor.updateTreeTagView(event.getDocument().get(), _textEditor);
						} catch (Exception e) {
						}

					}
				}
			});
		}
	}

	private String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_skel_gener_source";
	}

	@Override
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		super.editorContextMenuAboutToShow(menu);
		// Removes these standard contributions by id before the menu is shown.
		menu.remove("additions");
		menu.remove("ShiftRight");
		menu.remove("ShiftLeft");
		menu.remove("revert");

		// Hides every submenu that remains in the menu.
		for (IContributionItem contributionItem : menu.getItems()) {
			if (contributionItem instanceof MenuManager) {
				contributionItem.setVisible(false);
			}
		}
	}

	/**
	 * Returning false keeps contributions specific to the editor input off the context menu.
	 */
	protected boolean isEditorInputIncludedInContextMenu() {
		return false;
	}

}

/*
 * Feeds the macro source text of the compared model roots into the text merge viewer and writes
 * edited text back. Each side's content is a CompareElement holding the root's source as a UTF-8
 * stream, and it is built only when the root is a PacMacro. The left and right elements are kept
 * so that getLeftDocument and getRightDocument can look up the documents the compare framework
 * created for them. The viewer uses those documents for listening and merging. Saving decodes the
 * pane bytes back into the macro source, saves the macro and clears the dirty flag for its
 * resource path.
 */
package com.ibm.pdp.compare.ui.viewer.content;

import com.ibm.pdp.compare.PTComparePlugin;
import com.ibm.pdp.compare.ui.editor.PTWrapperInput;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.pacbase.PacMacro;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IEncodedStreamContentAccessor;
import org.eclipse.compare.IResourceProvider;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.internal.DocumentManager;
import org.eclipse.compare.internal.MergeViewerContentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.graphics.Image;

@SuppressWarnings("restriction")
public class PTTextMergeViewerContentProvider extends MergeViewerContentProvider {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013, 2020. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted" + //$NON-NLS-1$
			" by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Charset used to encode and decode the compared text
	 */
	public static final String charset = "UTF-8";

	/**
	 * In-memory compare element with a fixed name, no image, type txt, and its string content
	 * served as bytes in the declared charset.
	 */
	protected static class CompareElement implements ITypedElement, IEncodedStreamContentAccessor {

		private String _content;

		public CompareElement(String content) {
			_content= content;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.compare.ITypedElement#getName()
		 */
		public String getName() {
			return "<no name>"; //$NON-NLS-1$
		}

		/* (non-Javadoc)
		 * @see org.eclipse.compare.ITypedElement#getImage()
		 */
		public Image getImage() {
			// no image
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.compare.ITypedElement#getType()
		 */
		public String getType() {
			// The txt type lets the compare framework handle the element as plain text.
			return "txt"; //$NON-NLS-1$
		}

		/* (non-Javadoc)
		 * @see org.eclipse.compare.IStreamContentAccessor#getContents()
		 */
		public InputStream getContents() {
			try {
				// Encodes with the declared charset so the bytes match getCharset, and falls back
				// to the platform default encoding if that charset is unsupported.
				return new ByteArrayInputStream(_content.getBytes(getCharset()));
			}
			catch (UnsupportedEncodingException e) {
				return new ByteArrayInputStream(_content.getBytes());			
			}
		}

		/* (non-Javadoc)
		 * @see org.eclipse.compare.IEncodedStreamContentAccessor#getCharset()
		 */
		public String getCharset() {
			return charset;
		}

	}

	/**
	 * Last elements handed out for each side; null until content is first requested, and replaced
	 * on every later request.
	 */
	protected CompareElement _leftElement;
	protected CompareElement _rightElement;

	/**
	 * Constructor
	 * @param mp
	 */
	public PTTextMergeViewerContentProvider(CompareConfiguration mp) {
		super(mp);
	}

	/*
	 *  (non Javadoc)
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#getLeftContent(java.lang.Object)
	 */
	public Object getLeftContent(Object element) {
		if (element instanceof PTWrapperInput) {
			PTComparisonSnapshot snapshot = ((PTWrapperInput) element).getSnapshot();
			if (snapshot.getMatchModel() != null) {
				EObject eObject = snapshot.getMatchModel().getLeftRoot();
				// Only a PacMacro root gives text content; any other root type leaves the pane
				// empty.
				if (eObject instanceof PacMacro) {
					// A new element is made on each call and remembered, so getLeftDocument
					// follows the latest one.
					_leftElement = new CompareElement(((PacMacro)eObject).getSource());
					return _leftElement;
				}
			}
		}
		return null;
	}

	/*
	 *  (non Javadoc)
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#getRightContent(java.lang.Object)
	 */
	public Object getRightContent(Object element) {
		if (element instanceof PTWrapperInput) {
			PTComparisonSnapshot snapshot = ((PTWrapperInput) element).getSnapshot();
			if (snapshot.getMatchModel() != null) {
				EObject eObject = snapshot.getMatchModel().getRightRoot();
				if (eObject instanceof PacMacro) {
					_rightElement = new CompareElement(((PacMacro)eObject).getSource());
					return _rightElement;
				}			}
		}
		return null;
	}
	/*
	 *  (non Javadoc)
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#getAncestorContent(java.lang.Object)
	 */
	public Object getAncestorContent(Object element) {
		if (element instanceof PTWrapperInput) {
			PTComparisonSnapshot snapshot = ((PTWrapperInput) element).getSnapshot();
			if (snapshot.getMatchModel() != null) {
				EObject eObject = snapshot.getMatchModel().getAncestorRoot();
				if (eObject instanceof PacMacro) {
					// The ancestor element is not kept, because no document lookup is offered for
					// it.
					return new CompareElement(((PacMacro)eObject).getSource());
				}			}
		}
		return null;
	}

	/*
	 *  (non Javadoc)
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#isLeftEditable(java.lang.Object)
	 */
	public boolean isLeftEditable(Object element) {
		// A side is editable only when its input element reports it as editable; non-wrapper
		// inputs are read-only.
		if (element instanceof PTWrapperInput) {
			Object left = ((PTWrapperInput)element).getLeft();
			if (left instanceof IEditableContent) {
				return ((IEditableContent)left).isEditable();
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#isRightEditable(java.lang.Object)
	 */
	public boolean isRightEditable(Object element) {
		if (element instanceof PTWrapperInput) {
			Object right = ((PTWrapperInput)element).getRight();
			if (right instanceof IEditableContent) {
				return ((IEditableContent)right).isEditable();
			}
		}
		return false;
	}

	/*
	 *  (non Javadoc)
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#saveLeftContent(java.lang.Object, byte[])
	 */
	public void saveLeftContent(Object element, byte[] bytes) {
		if (element instanceof PTWrapperInput) {
			PTWrapperInput compareInput = (PTWrapperInput)element;
			// Expects the wrapper's snapshot and match model to exist, since both are dereferenced
			// directly.
			EObject eLeft = compareInput.getSnapshot().getMatchModel().getLeftRoot();
			if (eLeft instanceof PacMacro && compareInput.getLeft() instanceof IResourceProvider) {
				PacMacro pacMacro = (PacMacro)eLeft;
				try {
					// Bytes are decoded with the same charset CompareElement used to encode them,
					// so the round trip keeps non-ASCII characters.
					pacMacro.setSource(new String(bytes, charset));
				}
				catch (UnsupportedEncodingException e) {
					pacMacro.setSource(new String(bytes));			
				}
				IResourceProvider provider = (IResourceProvider)compareInput.getLeft();
				try {
					// An IOException is logged and leaves the dirty flag set, since the reset
					// after the save is skipped.
					pacMacro.save();
					PTEditorService.dirty(provider.getResource().getFullPath(), false);
				}
				catch (IOException e) {
					PTComparePlugin.logError(e.getMessage());
				}
			}
		}
	}

	/*
	 *  (non Javadoc)
	 * @see org.eclipse.compare.internal.MergeViewerContentProvider#saveRightContent(java.lang.Object, byte[])
	 */
	public void saveRightContent(Object element, byte[] bytes) {
		if (element instanceof PTWrapperInput) {
			PTWrapperInput compareInput = (PTWrapperInput)element;
			// Mirrors saveLeftContent, using the right root and the right input element.
			EObject eRight = compareInput.getSnapshot().getMatchModel().getRightRoot();
			if (eRight instanceof PacMacro && compareInput.getRight() instanceof IResourceProvider) {
				PacMacro pacMacro = (PacMacro)eRight;
				try {
					pacMacro.setSource(new String(bytes, charset));
				}
				catch (UnsupportedEncodingException e) {
					pacMacro.setSource(new String(bytes));			
				}
				IResourceProvider provider = (IResourceProvider)compareInput.getRight();
				try {
					pacMacro.save();
					PTEditorService.dirty(provider.getResource().getFullPath(), false);
				}
				catch (IOException e) {
					PTComparePlugin.logError(e.getMessage());
				}
			}
		}
	}

	public IDocument getLeftDocument() {
		if (_leftElement != null) {
			// Looks up the document the compare framework registered for this element; returns
			// null before getLeftContent has produced one.
			return DocumentManager.get(_leftElement);
		}
		return null;
	}

	public IDocument getRightDocument() {
		if (_rightElement != null) {
			return DocumentManager.get(_rightElement);
		}
		return null;
	}
}

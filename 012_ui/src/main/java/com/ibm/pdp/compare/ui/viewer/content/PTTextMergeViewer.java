/*
 * Shows two macro sources side by side in the Eclipse text compare viewer and keeps the underlying
 * comparison model in step with text edits. setInput wraps any compare input in a PTWrapperInput,
 * runs the shared compare engine when the input has no snapshot yet, and builds a PTTextMerger
 * over that snapshot. Every document the framework sets up gets this viewer as its listener. Edits
 * and copy actions therefore reach copyCurrent, which asks the merger to add or remove the
 * attribute change and then resets the snapshot cache. The viewer also registers itself with
 * PTEditorService under the left and right resource paths, so dirty state can be read and set by
 * path, and it unregisters on a new input or on dispose.
 */
package com.ibm.pdp.compare.ui.viewer.content;

import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.compare.ui.editor.PTWrapperInput;
import com.ibm.pdp.compare.ui.engine.PTCompareEngine;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.compare.ui.internal.PTTextMerger;
import com.ibm.pdp.compare.ui.viewer.PTCompareViewerLabel;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.IResourceProvider;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class PTTextMergeViewer extends TextMergeViewer implements IDocumentListener, IPTEditor {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013, 2015. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted" + //$NON-NLS-1$
			" by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Comparison result for the current input; set in setInput, read by the root getters and the
	 * merger, and cleared on dispose.
	 */
	private PTComparisonSnapshot _snapshot;
	/**
	 * Last resource path found for each side; it is kept when a later input's side has no
	 * resource.
	 */
	private IPath _leftPath;
	private IPath _rightPath;
	/**
	 * Created lazily and reused, so the instance removed from the editor service is the same one
	 * that was added.
	 */
	private NotifyChangeListener _notifyChangeListener;
	/**
	 * Rebuilt for each compare input because it is built over that input's snapshot.
	 */
	private PTTextMerger _merger;
	/**
	 * Set only after the superclass dispose handling has run.
	 */
	private boolean _isDisposed = false;
	
	/*
	 * (non Javadoc)
	 * Internal notify change listener
	 */
	private class NotifyChangeListener implements INotifyChangedListener {

		public NotifyChangeListener() {
			super();
		}

		public void notifyChanged(Notification notification) {
			// Only structural and value changes are considered; other event types are ignored.
			if (notification.getEventType() == Notification.ADD
					|| notification.getEventType() == Notification.ADD_MANY
					|| notification.getEventType() == Notification.MOVE
					|| notification.getEventType() == Notification.REMOVE
					|| notification.getEventType() == Notification.REMOVE_MANY
					|| notification.getEventType() == Notification.SET) {
				if (notification.getNotifier() instanceof Entity) {
					// The owner of the changed entity shows which compared root, if any, was
					// modified.
					RadicalEntity ancestor = ((Entity)notification.getNotifier()).getOwner();
					if (ancestor != null) {
						if (ancestor == getLeftRoot()) {
							// Should consider structure compare w.r.t. line number, which is not implemented
						}
						else if (ancestor == getRightRoot()) {
							// Should consider structure compare w.r.t. line number, which is not implemented
						}
					}
				}
			}
		}

	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param compareConfiguration
	 */
	public PTTextMergeViewer(Composite parent, CompareConfiguration compareConfiguration) {
		super(parent, compareConfiguration);
		// The provider comes from an overridable factory so subclasses can supply their own
		// content, for example a PTTextAttributeMergeViewerContentProvider subclass.
		setContentProvider(newTextMergeViewerContentProvider(compareConfiguration));
	}
	
	protected PTTextMergeViewerContentProvider newTextMergeViewerContentProvider(CompareConfiguration compareConfiguration) {
		return new PTTextMergeViewerContentProvider(compareConfiguration);
	}
	
	/**
	 * Method setHelp.
	 * @param composite
	 */
	public void setHelp(Composite composite) {
		/* set help section */
		String contextId = "com.ibm.pdp.doc.cshelp.comparator"; //$NON-NLS-1$
		// Attaches the context help id to the composite so the workbench help system shows that
		// topic when help is requested there.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, contextId);
	}

	/*
	 * (non Javadoc)
	 * @see org.eclipse.compare.contentmergeviewer.TextMergeViewer#createControls(org.eclipse.swt.widgets.Composite)
	 */
	protected void createControls(Composite composite) {
		super.createControls(composite);
		String title = newTitle();
		// The title is stored as widget data under the compare UI viewer title key.
		composite.setData(CompareUI.COMPARE_VIEWER_TITLE, title);

		/* set help section */
		setHelp(composite);
	}
	
	protected String newTitle() {
		// Overridable so subclasses can show a different title.
		return PTCompareViewerLabel.getString(PTCompareViewerLabel._MacroSourceCompareTitle);
	}

	public PTTextMerger getMerger() {
		return _merger;
	}
	
	public CompareConfiguration getConfiguration() {
		return getCompareConfiguration();
	}
	
	/*
	 * (non Javadoc)
	 * @see org.eclipse.compare.contentmergeviewer.TextMergeViewer#configureTextViewer(org.eclipse.jface.text.TextViewer)
	 */
	protected void configureTextViewer(TextViewer textViewer) {
		if (textViewer instanceof ISourceViewer) {
			// Source viewers get a default SourceViewerConfiguration; other text viewers are left
			// as the superclass configured them.
			SourceViewerConfiguration configuration= new SourceViewerConfiguration();
			((ISourceViewer) textViewer).configure(configuration);
		}
	}

	/*
	 * (non Javadoc)
	 * @see org.eclipse.jface.viewers.ContentViewer#setInput(java.lang.Object)
	 */
	public void setInput(Object input) {
		if (input instanceof ICompareInput) {
			// The registrations made for the previous input, read while its snapshot and input are
			// still current. They are removed once super.setInput has offered to save that input.
			RadicalEntity oldLeftRoot = getLeftRoot();
			RadicalEntity oldRightRoot = getRightRoot();
			IPath oldLeftPath = getResourcePath(PTPartSide.Left);
			IPath oldRightPath = getResourcePath(PTPartSide.Right);
			ICompareInput compareInput = (ICompareInput)input;
			PTWrapperInput wrapperInput;
			// A PTWrapperInput that already carries a snapshot is reused as it is; otherwise the
			// shared compare engine computes one.
			if (compareInput instanceof PTWrapperInput) {
				wrapperInput = (PTWrapperInput)compareInput;
				_snapshot = wrapperInput.getSnapshot();
				if (wrapperInput.getSnapshot() == null) {
					// The engine is a shared instance. Its result is held in _snapshot before
					// clear is called, and it is stored on the wrapper so the content provider can
					// reach it.
					PTCompareEngine compareEngine = PTCompareEngine.getInstance();
					_snapshot = compareEngine.doCompare(wrapperInput);
					compareEngine.clear();
					wrapperInput.setSnapshot(getComparisonSnapshot());
				}
				else {
					_snapshot = wrapperInput.getSnapshot();
				}
			}
			else {
				// A plain compare input is wrapped because the content provider only produces
				// content for PTWrapperInput.
				wrapperInput =  new PTWrapperInput(compareInput);
				PTCompareEngine compareEngine = PTCompareEngine.getInstance();
				_snapshot = compareEngine.doCompare(compareInput);
				compareEngine.clear();
				wrapperInput.setSnapshot(getComparisonSnapshot());
			}
			// The snapshot must be attached before this call, since the content provider reads the
			// wrapper's snapshot without a null check when the superclass asks for content.
			super.setInput(wrapperInput);
			// Publishes the new snapshot in the shared compare configuration under
			// composition.input.
			getConfiguration().setProperty("composition.input", getComparisonSnapshot()); //$NON-NLS-1$
			// Old listeners and registrations are removed before the new ones are added, so a root
			// or path shared by both inputs ends up registered rather than removed.
			PTEditorService.removeNotifyChangedListener(getNotifyChangeListener(), oldLeftRoot);
			PTEditorService.unregisterEditor(oldLeftPath, this);
			PTEditorService.removeNotifyChangedListener(getNotifyChangeListener(), oldRightRoot);
			PTEditorService.unregisterEditor(oldRightPath, this);
			// getResourcePath now reads the new input, since super.setInput has replaced the old
			// one.
			PTEditorService.registerEditor(getResourcePath(PTPartSide.Left), this);
			PTEditorService.addNotifyChangedListener(getNotifyChangeListener(), getLeftRoot());
			PTEditorService.registerEditor(getResourcePath(PTPartSide.Right), this);
			PTEditorService.addNotifyChangedListener(getNotifyChangeListener(), getRightRoot());
			// The merger is created last so it is built over the snapshot just set.
			_merger = newTextMerger();
		}
		else {
			// Any other input, including null, goes straight to the superclass with no snapshot,
			// merger or registration changes.
			super.setInput(input);
		}
	}
	
	protected PTTextMerger newTextMerger() {
		return new PTTextMerger(getComparisonSnapshot());
	}

	public PTComparisonSnapshot getComparisonSnapshot() {
		return _snapshot;
	}
	
	private NotifyChangeListener getNotifyChangeListener() {
		if (_notifyChangeListener == null) {
			_notifyChangeListener = new NotifyChangeListener();
		}
		return _notifyChangeListener;
	}

	public IPath getResourcePath(PTPartSide partSide) {
		// Returns the resource path behind the requested side and caches it per side. When that
		// side has no resource, the path cached from an earlier input is returned; any other side
		// value gives null.
		IPath resourcePath = null;
		if (partSide == PTPartSide.Left) {
			if (getInput() instanceof ICompareInput) {
				ITypedElement typedElement = ((ICompareInput)getInput()).getLeft();
				if (typedElement instanceof IResourceProvider) {
					IResourceProvider resourceProvider = (IResourceProvider) typedElement;
					_leftPath = resourceProvider.getResource().getFullPath();
				}	
			}
			resourcePath = _leftPath;
		}
		else if (partSide == PTPartSide.Right) {
			if (getInput() instanceof ICompareInput) {
				ITypedElement typedElement = ((ICompareInput)getInput()).getRight();
				if (typedElement instanceof IResourceProvider) {
					IResourceProvider resourceProvider = (IResourceProvider) typedElement;
					_rightPath = resourceProvider.getResource().getFullPath();
				}	
			}
			resourcePath = _rightPath;
		}
		return resourcePath;
	}
	
	public RadicalEntity getAncestorRoot() {
		RadicalEntity ancestorObject = null;
		// Requires a snapshot to be set; returns null when the snapshot has no match model.
		if (getComparisonSnapshot().getMatchModel() != null) {
			ancestorObject = (RadicalEntity)getComparisonSnapshot().getMatchModel().getAncestorRoot();
		}
		return ancestorObject;
	}

	public RadicalEntity getLeftRoot() {
		RadicalEntity leftObject = null;
		// Returns null before the first compare input and after dispose, when the snapshot is
		// null.
		if (getComparisonSnapshot() != null && getComparisonSnapshot().getMatchModel() != null) {
			leftObject = (RadicalEntity)getComparisonSnapshot().getMatchModel().getLeftRoot();
		}
		return leftObject;
	}

	public RadicalEntity getRightRoot() {
		RadicalEntity rightObject = null;
		if (getComparisonSnapshot() != null && getComparisonSnapshot().getMatchModel() != null) {
			rightObject = (RadicalEntity)getComparisonSnapshot().getMatchModel().getRightRoot();
		}
		return rightObject;
	}

	/**
	 * @param leftDocument
	 * @param rightDocument
	 * @param leftToRight
	 */
	private void copyCurrent(IDocument leftDocument, IDocument rightDocument, boolean leftToRight) {
		// The merger first applies the change from one document to the other, then the resulting
		// texts decide whether the attribute change remains.
		getMerger().copyChange(leftDocument, rightDocument, leftToRight);
		boolean isUpdated=false;
		// Equal texts mean no difference is left, so the change is removed. For example, both
		// sides reading A after the copy removes it, while A against B adds it.
		if (leftDocument.get().equals(rightDocument.get())) {
			isUpdated = getMerger().removeAttributeChange();
		}
		else {
			isUpdated = getMerger().addAttributeChange();			
		}
		if (isUpdated) {
			// When the merger reports an update, the snapshot's cached results are reset and the
			// structure.content property is cleared, so later readers do not see stale structure.
			getComparisonSnapshot().resetCache();
			getConfiguration().setProperty("structure.content", null); //$NON-NLS-1$
		}
	}

	/*
	 * (non Javadoc)
	 * @see org.eclipse.compare.contentmergeviewer.TextMergeViewer#copy(boolean)
	 */
	protected void copy(boolean leftToRight) {
		// Without a change model there is nothing to merge, so even the superclass copy is
		// skipped.
		if (getComparisonSnapshot().getChangeModel() == null) {
			return;
		}
		super.copy(leftToRight);
		// The cast relies on the constructor having installed a PTTextMergeViewerContentProvider.
		PTTextMergeViewerContentProvider provider = (PTTextMergeViewerContentProvider)getContentProvider();
		// Documents are fetched after super.copy, so copyCurrent sees the text the copy just
		// produced.
		copyCurrent(provider.getLeftDocument(), provider.getRightDocument(), leftToRight);
	}

	/*
	 * (non Javadoc)
	 * @see org.eclipse.compare.contentmergeviewer.TextMergeViewer#handleDispose(org.eclipse.swt.events.DisposeEvent)
	 */
	protected void handleDispose(DisposeEvent event) {
		// Listeners and registrations are removed while the snapshot is still set, because the
		// root getters return null once it is cleared below.
		PTEditorService.removeNotifyChangedListener(getNotifyChangeListener(), getLeftRoot());
		PTEditorService.unregisterEditor(getResourcePath(PTPartSide.Left), this);
		PTEditorService.removeNotifyChangedListener(getNotifyChangeListener(), getRightRoot());
		PTEditorService.unregisterEditor(getResourcePath(PTPartSide.Right), this);
		PTTextMergeViewerContentProvider provider = (PTTextMergeViewerContentProvider)getContentProvider();
		IDocument leftDocument = provider.getLeftDocument();
		// A document is null when its side never had content, so the listener added in
		// setupDocument is removed only where a document exists.
		if (leftDocument != null) {
			leftDocument.removeDocumentListener(this);
		}
		IDocument rightDocument = provider.getRightDocument();
		if (rightDocument != null) {
			rightDocument.removeDocumentListener(this);
		}
		_snapshot = null;
		super.handleDispose(event);
        _isDisposed = true;
	}

	/*
	 * (non Javadoc)
	 * @see org.eclipse.compare.contentmergeviewer.TextMergeViewer#setupDocument(org.eclipse.jface.text.IDocument)
	 */
	protected void setupDocument(IDocument document) {
		super.setupDocument(document);
		// Each document the framework sets up reports its changes to documentChanged, which keeps
		// the comparison model in step with typing.
		document.addDocumentListener(this);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.IDocumentListener#documentAboutToBeChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentAboutToBeChanged(DocumentEvent event) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.IDocumentListener#documentChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentChanged(DocumentEvent event) {
		IDocument document = event.getDocument();
		PTTextMergeViewerContentProvider provider = (PTTextMergeViewerContentProvider)getContentProvider();
		IDocument leftDocument = provider.getLeftDocument();
		IDocument rightDocument = provider.getRightDocument();
		// Documents are matched by identity. An edit in the left document runs copyCurrent with
		// leftToRight false, and an edit in the right runs it with true; edits in any other
		// document, such as the ancestor, are ignored.
		if (document == leftDocument) {
			copyCurrent(leftDocument, rightDocument, false);
		}
		else if (document == provider.getRightDocument()) {
			copyCurrent(leftDocument, rightDocument, true);
		}
	}

	public PTPartKind getPartKind() {
		return PTPartKind.Editor;
	}

	public boolean isDirty(IPath relativePath) {
		// The left side is tested first, so when both sides share one path the left dirty flag
		// answers.
		if (relativePath.equals(getResourcePath(PTPartSide.Left))) {
			return isLeftDirty();
		}
		else if (relativePath.equals(getResourcePath(PTPartSide.Right))) {
			return isRightDirty();
		}
		return false;
	}

	public void dirty(IPath relativePath, boolean dirty) {
		// Uses the same side lookup as isDirty; a path matching neither side changes nothing.
		if (relativePath.equals(getResourcePath(PTPartSide.Left))) {
			setLeftDirty(dirty);
		}
		else if (relativePath.equals(getResourcePath(PTPartSide.Right))) {
			setRightDirty(dirty);
		}
	}

	public boolean isDisposed() {
		return _isDisposed;
	}

	/**
	 * Synchronise
	 * @param resourcePath
	 */
	public void synchronize(IPath resourcePath) {
		System.out.println("synchronize: "+resourcePath);
	}

}

package com.ibm.pdp.compare.cobol.ui.editor;

import com.ibm.pdp.compare.cobol.ui.PartSide;
import com.ibm.pdp.compare.cobol.ui.viewer.SourceMergeViewer;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.RegenerationStatus;

import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * One side of a COBOL source comparison, as an editor of the controller of its source: the
 * controller's editor link keeps the side's document in step with the design, like the other
 * editors open on it.
 */
public class CompareEditor implements IEditor {

	private SourceMergeViewer _sourceMergeViewer;

	private PartSide _partSide;

	private IController _controller;

	private IDocument _document;

	public CompareEditor(SourceMergeViewer sourceMergeViewer, PartSide partSide, IController controller) {
		_sourceMergeViewer = sourceMergeViewer;
		_partSide = partSide;
		_controller = controller;
	}

	public IController getController() {
		return _controller;
	}

	public IDocument getDocument() {
		return _document;
	}

	public void setDocument(IDocument document) {
		_document = document;
	}

	/**
	 * The comparison of a macro's virtual source: the compare of the memory code with the code
	 * generated again, where neither side can be edited.
	 */
	public boolean isMacroVirtual() {
		CompareConfiguration configuration = _sourceMergeViewer.getConfiguration();
		return !configuration.isLeftEditable() && !configuration.isRightEditable();
	}

	private SourceViewer getSourceViewer() {
		return _sourceMergeViewer.getSourceViewer(_partSide);
	}

	public ISelectionProvider getSelectionProvider() {
		return getSourceViewer() != null ? getSourceViewer().getSelectionProvider() : _sourceMergeViewer;
	}

	/**
	 * The generated code is coloured by the side's damager repairer: its presentation is made again.
	 */
	public void grayGeneratedCode(int caretOffset, int width) {
		if (getSourceViewer() != null) {
			getSourceViewer().invalidateTextPresentation();
		}
	}

	/**
	 * The compared contents are read again.
	 */
	public void doRevertToSaved() {
		_sourceMergeViewer.refresh();
	}

	public void setDirty() {
		_sourceMergeViewer.setDirty(_partSide);
	}

	/**
	 * A side whose viewer has no document any more (the comparison was closed) has nothing to change.
	 */
	public void replace(int offset, int length, String replaceText) throws Exception {
		if (_document != null) {
			_document.replace(offset, length, replaceText);
		}
	}

	/**
	 * A compared source shows no folding.
	 */
	public void updatePdpFoldingRegions(List<Position> foldingPositions, boolean preserveCaret) {
	}

	public IAnnotationModel getAnnotationModel() {
		return getSourceViewer() != null ? getSourceViewer().getAnnotationModel() : null;
	}

	public void doSave(IProgressMonitor progressMonitor) {
		_sourceMergeViewer.flush(progressMonitor);
	}

	/**
	 * A compared source shows no regeneration status.
	 */
	public void setRegenerationStatus(RegenerationStatus newRegenerationStatus, boolean firstOne) {
	}

	public boolean replaceCurrentControllerWith(IController controller) {
		_controller = controller;
		return true;
	}
}

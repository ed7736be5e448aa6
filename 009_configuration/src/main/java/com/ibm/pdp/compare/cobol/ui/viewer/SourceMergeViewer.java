package com.ibm.pdp.compare.cobol.ui.viewer;

import com.ibm.pdp.compare.cobol.ui.PartSide;
import com.ibm.pdp.compare.source.configuration.PdpCblSourceViewerConfiguration;
import com.ibm.systemz.common.jface.editor.ColorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * The merge viewer of COBOL sources: each side is coloured as COBOL, and linked to the controller
 * of its source by a PdpCblSourceViewerConfiguration.
 */
public class SourceMergeViewer extends TextMergeViewer {

	/** The source viewers of the sides, in the order the text merge viewer makes them. */
	private List<SourceViewer> _sourceViewers;

	private Map<SourceViewer, PdpCblSourceViewerConfiguration> _configurations;

	private ColorManager _colorManager;

	public SourceMergeViewer(Composite parent, CompareConfiguration configuration) {
		super(parent, SWT.NONE, configuration);
	}

	@Override
	protected SourceViewer createSourceViewer(Composite parent, int textOrientation) {
		SourceViewer sourceViewer = super.createSourceViewer(parent, textOrientation);
		// called while the superclass builds the viewer, before the fields are initialized
		if (_sourceViewers == null) {
			_sourceViewers = new ArrayList<SourceViewer>(3);
		}
		_sourceViewers.add(sourceViewer);
		return sourceViewer;
	}

	/**
	 * The source viewer of a side (the ancestor is made first, then the left and the right).
	 */
	public SourceViewer getSourceViewer(PartSide partSide) {
		int index = partSide == PartSide.Ancestor ? 0 : partSide == PartSide.Left ? 1 : 2;
		return _sourceViewers != null && index < _sourceViewers.size() ? _sourceViewers.get(index) : null;
	}

	/**
	 * Configures the side with its COBOL configuration, and links it to the compared element:
	 * called on each new input.
	 */
	@Override
	protected void configureTextViewer(TextViewer textViewer) {
		if (!(textViewer instanceof SourceViewer) || _sourceViewers == null || !_sourceViewers.contains(textViewer)) {
			return;
		}
		SourceViewer sourceViewer = (SourceViewer) textViewer;
		int index = _sourceViewers.indexOf(sourceViewer);
		PartSide partSide = index == 0 ? PartSide.Ancestor : index == 1 ? PartSide.Left : PartSide.Right;
		if (_configurations == null) {
			_configurations = new HashMap<SourceViewer, PdpCblSourceViewerConfiguration>();
			_colorManager = new ColorManager();
		}
		PdpCblSourceViewerConfiguration configuration = _configurations.get(sourceViewer);
		if (configuration == null) {
			configuration = new PdpCblSourceViewerConfiguration(_colorManager, this, partSide);
			_configurations.put(sourceViewer, configuration);
			sourceViewer.unconfigure();
			sourceViewer.configure(configuration);
		}
		if (getInput() instanceof ICompareInput) {
			ICompareInput input = (ICompareInput) getInput();
			// the other side's element: a repository version finds its design through the
			// workspace file it is compared with
			Object element = partSide == PartSide.Left ? input.getLeft() : partSide == PartSide.Right ? input.getRight() : input.getAncestor();
			Object sharedElement = partSide == PartSide.Left ? input.getRight() : input.getLeft();
			configuration.configureViewer(sourceViewer, element, sharedElement);
		}
	}

	public CompareConfiguration getConfiguration() {
		return getCompareConfiguration();
	}

	/**
	 * Marks the side as changed, so that the compare editor offers to save it.
	 */
	public void setDirty(PartSide partSide) {
		if (partSide == PartSide.Left) {
			setLeftDirty(true);
		}
		else if (partSide == PartSide.Right) {
			setRightDirty(true);
		}
	}

	@Override
	protected void handleDispose(DisposeEvent event) {
		if (_colorManager != null) {
			_colorManager.dispose();
		}
		super.handleDispose(event);
	}
}

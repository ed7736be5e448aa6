/*
 * Stand-in for the COBOL editor of the mainframe IDE
 * (com.ibm.systemz.cobol.editor.jface.editor.CobolEditor), which no registry serves: written from
 * this project's callers, on Eclipse's text editor (org.eclipse.ui.editors).
 */
package com.ibm.systemz.cobol.editor.jface.editor;

import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.CommonProjectionViewer;
import com.ibm.systemz.common.jface.editor.SequenceNumberAutoEditStrategy;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionSupport;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.editors.text.TextEditor;

/**
 * An editor of COBOL source: coloured by its COBOL source viewer configuration, whose regions
 * fold.
 */
public class CobolEditor extends TextEditor {

	protected ColorManager colorManager;

	private ProjectionSupport projectionSupport;

	private String preferedEditorSupportFactory;

	private String cobolParserSetting;

	public CobolEditor() {
		super();
		colorManager = new ColorManager();
		setSourceViewerConfiguration(initializeCobolSourceViewerConfiguration(colorManager));
	}

	/**
	 * The configuration of the editor's source viewer, made once when the editor is constructed.
	 */
	protected CobolSourceViewerConfiguration initializeCobolSourceViewerConfiguration(ColorManager colorManager) {
		return new CobolSourceViewerConfiguration(colorManager);
	}

	@Override
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		ISourceViewer viewer = new CommonProjectionViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);
		getSourceViewerDecorationSupport(viewer);
		return viewer;
	}

	/**
	 * Once the viewer is made, its folding is installed and turned on.
	 */
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		if (getSourceViewer() instanceof ProjectionViewer) {
			ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();
			projectionSupport = new ProjectionSupport(viewer, getAnnotationAccess(), getSharedColors());
			projectionSupport.install();
			viewer.doOperation(ProjectionViewer.TOGGLE);
		}
	}

	@Override
	public <T> T getAdapter(Class<T> required) {
		if (projectionSupport != null) {
			T adapter = projectionSupport.getAdapter(getSourceViewer(), required);
			if (adapter != null) {
				return adapter;
			}
		}
		return super.getAdapter(required);
	}

	public ISourceViewer getViewer() {
		return getSourceViewer();
	}

	/**
	 * The editor support of the COBOL flavour: the id of the factory the editor prefers, if any.
	 */
	protected String getEditorSupport() {
		return preferedEditorSupportFactory;
	}

	protected void setPreferedEditorSupportFactory(String factoryId) {
		this.preferedEditorSupportFactory = factoryId;
	}

	/**
	 * Keeps the indentation of a line on the next one, as the areas of fixed-format COBOL need.
	 */
	protected SequenceNumberAutoEditStrategy getSequenceNumberAutoEditStrategy() {
		return new SequenceNumberAutoEditStrategy();
	}

	/**
	 * Overrides, for this editor, the COBOL parser setting of the preferences ("ParserOff",
	 * "ToolingOnly", ...); the tool tip of the editor tells why.
	 */
	protected void overrideCobolParserSettingPreference(String setting, String toolTip) {
		this.cobolParserSetting = setting;
		setTitleToolTip(toolTip);
	}

	@Override
	public void dispose() {
		super.dispose();
		colorManager.dispose();
	}
}

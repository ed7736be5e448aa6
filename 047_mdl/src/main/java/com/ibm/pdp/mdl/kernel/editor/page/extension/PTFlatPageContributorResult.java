package com.ibm.pdp.mdl.kernel.editor.page.extension;

import com.ibm.etools.webtools.flatui.IFlatPage;
import com.ibm.pdp.explorer.editor.PTFlatEditor;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

/**
 * One contributed page: either a flat page with its id, or an editor part with its input and tab
 * text. The active flag makes the editor show the page once it is added.
 */
public class PTFlatPageContributorResult implements IPTFlatPageContributorResult {

	private PTFlatEditor _flatEditor;

	private IFlatPage _flatPage;

	private String _pageId;

	private IEditorPart _editorPart;

	private IEditorInput _editorInput;

	private String _pageText;

	private boolean _active;

	public PTFlatPageContributorResult(PTFlatEditor flatEditor, IFlatPage flatPage, String pageId, String pageText, boolean active) {
		_flatEditor = flatEditor;
		_flatPage = flatPage;
		_pageId = pageId;
		_pageText = pageText;
		_active = active;
	}

	public PTFlatPageContributorResult(PTFlatEditor flatEditor, IEditorPart editorPart, IEditorInput editorInput, String pageText, boolean active) {
		_flatEditor = flatEditor;
		_editorPart = editorPart;
		_editorInput = editorInput;
		_pageText = pageText;
		_active = active;
	}

	public PTFlatEditor getFlatEditor() {
		return _flatEditor;
	}

	public IFlatPage getFlatPage() {
		return _flatPage;
	}

	public String getPageId() {
		return _pageId;
	}

	public IEditorPart getEditorPart() {
		return _editorPart;
	}

	public IEditorInput getEditorInput() {
		return _editorInput;
	}

	public String getPageText() {
		return _pageText;
	}

	public boolean isActive() {
		return _active;
	}
}

/*
 * Search result that takes its elements, labels and occurrence count from the FindPartTextDialog
 * query it wraps. It supplies no image and no editor or file match adapter.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.text.AbstractTextSearchResult;
import org.eclipse.search.ui.text.IEditorMatchAdapter;
import org.eclipse.search.ui.text.IFileMatchAdapter;

public class PartOfTextSearchResult extends AbstractTextSearchResult {

	private FindPartTextDialog query;

	public PartOfTextSearchResult(FindPartTextDialog query) {
		this.query = query;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public Object[] getElements() {
		return query.getAlLept().toArray();
	}

	/**
	 * Joins the search label, the text for Messages._IN, the resource name, the selection label in
	 * parentheses, the occurrence count and the text for Messages._REFERENCES. With S, R, L and 3
	 * this gives "S <in> R (L) - 3 <references> ", ending in a space; the tooltip reuses the same
	 * string.
	 */
	@Override
	public String getLabel() {
		StringBuilder sb = new StringBuilder();
		sb.append(getLabelSearch());
		sb.append(" ");
		sb.append(PacbaseEditorLabel.getString(Messages._IN));
		sb.append(" ");
		sb.append(getRessourceName());
		sb.append(" (");
		sb.append(getLabelSelection());
		sb.append(") - ");
		sb.append(getNbOccurences());
		sb.append(" ");
		sb.append(PacbaseEditorLabel.getString(Messages._REFERENCES));
		sb.append(" ");
		return sb.toString();
	}

	public String getLabelSearch() {
		return query.getLabelSearch();
	}

	public String getLabelSelection() {
		return query.getLabelSelection();
	}

	public String getRessourceName() {
		return query.getRessourceName();
	}

	public int getNbOccurences() {
		return query.getNbOccurences();
	}

	@Override
	public ISearchQuery getQuery() {
		return query;
	}

	@Override
	public String getTooltip() {
		return getLabel();
	}

	@Override
	public IEditorMatchAdapter getEditorMatchAdapter() {
		return null;
	}

	@Override
	public IFileMatchAdapter getFileMatchAdapter() {
		return null;
	}
}

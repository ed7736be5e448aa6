/*
 * Feeds a tree viewer with a flat list of LineElementPartOfText results. inputChanged rebuilds the
 * list and records the search label, line elements are leaves, and any other object acts as a root
 * whose children are the whole list.
 */
package com.ibm.pdp.pdpeditor.editor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.search.ui.text.AbstractTextSearchResult;

public class PartOfTextSearchContentProvider implements ITreeContentProvider {

	private TreeViewer fTreeViewer;
	private AbstractTextSearchResult fSearchResult;
	private List<LineElementPartOfText> lineElementList = new ArrayList<LineElementPartOfText>();
	String labelSearch = null;

	/**
	 * The list is cleared on every input change, and an input that is not a PartOfTextSearchResult
	 * leaves it empty. The new input must be null or an AbstractTextSearchResult, or the cast
	 * throws.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		fTreeViewer = (TreeViewer) viewer;
		fSearchResult = (AbstractTextSearchResult) newInput;
		clear();
		if (newInput instanceof PartOfTextSearchResult) {
			PartOfTextSearchResult ptsr = (PartOfTextSearchResult) newInput;
			Object[] elements = ptsr.getElements();
			labelSearch = ptsr.getLabelSearch();
			for (Object element : elements) {
				if (element instanceof LineElementPartOfText) {
					LineElementPartOfText lept = (LineElementPartOfText) element;
					lineElementList.add(lept);
				}
			}
		}

	}

	@Override
	public Object[] getElements(Object inputElement) {
		return lineElementList.toArray();
	}

	@Override
	public Object[] getChildren(Object element) {
		if (element instanceof LineElementPartOfText) {
			return new Object[0];
		} else {
			return lineElementList.toArray();
		}
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof LineElementPartOfText) {
			// Line elements report an empty string as their parent; every other object has none.
			return "";
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof LineElementPartOfText) {
			return false;
		}
		return true;
	}

	public String getLabelSearch() {
		return labelSearch;
	}

	public void clear() {
		lineElementList.clear();
	}

	@Override
	public void dispose() {
		lineElementList.clear();
	}
}

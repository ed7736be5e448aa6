/*
 * Orders shadow tree nodes for a JFace viewer through one comparator, which is also exposed for
 * use outside the viewer. Two nodes of the same class compare by name, except folders, which
 * compare by display name. Elements compare by a key built from their document according to the
 * sort mode. The mode can be changed at any time and is read on every element comparison, so a
 * change affects the next comparison.
 */
package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.mdl.meta.Document;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Shadow viewer sorter
 * 
 */
public class PTShadowViewerSorter extends ViewerSorter {
	// By name
	public static final int _BY_NAME = 1;
	// By package
	public static final int _BY_PACKAGE = 2;
	// By project
	public static final int _BY_PROJECT = 3;
	// By folder
	public static final int _BY_FOLDER = 4;

	// Default sort by name
	private int _sortMode = _BY_NAME;

	// The comparator
	private Comparator<Object> _comparator = new Comparator<Object>() {

		// A mixed pair, such as a folder and a package, keeps both criteria empty and compares
		// equal; so does a pair where either criterion is null.
		public int compare(Object object1, Object object2) {
			String criteria1 = "";
			String criteria2 = "";

			if (object1 instanceof PTShadowLocation && object2 instanceof PTShadowLocation) {
				criteria1 = ((PTShadowLocation) object1).getName();
				criteria2 = ((PTShadowLocation) object2).getName();
			} else if (object1 instanceof PTShadowFolder && object2 instanceof PTShadowFolder) {
				criteria1 = ((PTShadowFolder) object1).getDisplayName();
				criteria2 = ((PTShadowFolder) object2).getDisplayName();
			} else if (object1 instanceof PTShadowPackage && object2 instanceof PTShadowPackage) {
				criteria1 = ((PTShadowPackage) object1).getName();
				criteria2 = ((PTShadowPackage) object2).getName();
			} else if (object1 instanceof PTShadowProject && object2 instanceof PTShadowProject) {
				criteria1 = ((PTShadowProject) object1).getName();
				criteria2 = ((PTShadowProject) object2).getName();
			} else if (object1 instanceof PTShadowElement && object2 instanceof PTShadowElement) {
				criteria1 = getCriteria((PTShadowElement) object1);
				criteria2 = getCriteria((PTShadowElement) object2);
			} else if (object1 instanceof String && object2 instanceof String) {
				criteria1 = (String) object1;
				criteria2 = (String) object2;
			}
			if (criteria1 != null && criteria2 != null) {
				// String.compareTo is case-sensitive, so uppercase names sort before lowercase
				// ones.
				return criteria1.compareTo(criteria2);
			}
			return 0;
		}

		private String getCriteria(PTShadowElement element) {
			String criteria = "";
			Document metaDocument = element.getDocument();
			// For a document named X in package P of project R, the keys are X.P by name, P-X by
			// package, and R-X.P by project. By folder the key is the display name followed by
			// -X.P. Any other mode gives an empty key, so all elements compare equal.
			if (_sortMode == _BY_NAME) {
				criteria = metaDocument.getName() + '.' + metaDocument.getPackage();
			} else if (_sortMode == _BY_PACKAGE) {
				criteria = metaDocument.getPackage() + '-' + metaDocument.getName();
			} else if (_sortMode == _BY_PROJECT) {
				criteria = metaDocument.getProject() + '-' + metaDocument.getName() + '.' + metaDocument.getPackage();
			} else if (_sortMode == _BY_FOLDER) {
				// Folder mode reads the display name of the folder the element's location resolves
				// for its type, so that type must match a predefined folder there.
				String displayName = element.getFolder().getDisplayName();
				criteria = displayName + '-' + metaDocument.getName() + '.' + metaDocument.getPackage();
			}
			return criteria;
		}

	};

	public final static String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	/**
	 * Constructor
	 */
	public PTShadowViewerSorter() {
		super();
	}

	/**
	 * @return the comparator
	 */
	public Comparator<Object> getComparator() {
		return _comparator;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface. viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object object1, Object object2) {
		// The viewer argument is not used; the order depends only on the two objects and the
		// current mode.
		return _comparator.compare(object1, object2);
	}

	/**
	 * @return the sort mode
	 */
	public int getSortMode() {
		return _sortMode;
	}

	/**
	 * @param sortMode
	 *            the sortMode to set
	 */
	public void setSortMode(int sortMode) {
		// Values other than the four constants are stored as given and make every element key
		// empty.
		this._sortMode = sortMode;
	}

}

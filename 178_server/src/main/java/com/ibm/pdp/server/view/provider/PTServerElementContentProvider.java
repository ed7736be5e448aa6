/*
 * Feeds a JFace tree of server elements rooted at a location, whose first level is chosen by the
 * top-level mode: 1 shows the folders of the preferred facet, 2 the packages and 3 the projects.
 * Packages and projects in turn show their facet folders, and folders show their elements. Those
 * elements are cut to a sorted first page when the model manager's filter pattern has its limit
 * on. getParent rebuilds the same path from an element back up, so it must follow the same mode as
 * getChildren.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.view.provider.IPTContentProvider;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.PTServerAbstractItem;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerFolder;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.model.PTServerPackage;
import com.ibm.pdp.server.model.PTServerProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for server elements.
 * 
 */
public class PTServerElementContentProvider implements ITreeContentProvider, IPTContentProvider {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +
            "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with Example Vendor.";
    
	/**
	 * Top-level grouping: 1 is facet, 2 is package, 3 is project. Any other value leaves a
	 * location with no children.
	 */
	private int _topLevelMode = 1;
	/**
	 * When false, facet folders without elements are hidden at every level where folders are
	 * listed.
	 */
	private boolean _displayEmptyFolder = true;
	/**
	 * Comparator mode, used only when a folder's elements are trimmed to the visible limit.
	 */
	private int _sortMode = 1;

    /**
     * Constuctor
     */
	public PTServerElementContentProvider() {
		// Same values as the field initialisers, so the default constructor gives facet grouping
		// with empty folders shown.
		_topLevelMode  = 1;
		_displayEmptyFolder = true;
	}
	
    /**
     * Constuctor
     */
	public PTServerElementContentProvider(int topLevelMode) {
		_topLevelMode = topLevelMode;
		_displayEmptyFolder = true;
	}
	
    /**
     * Constuctor
     */
	public PTServerElementContentProvider(int topLevelMode, boolean displayEmptyFolder) {
		_topLevelMode = topLevelMode;
		_displayEmptyFolder = displayEmptyFolder;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		Object[] children = new Object[0];
		if ( parentElement instanceof PTServerLocation  ) {			
			final PTServerLocation location = (PTServerLocation) parentElement;
			if (_topLevelMode == 1) {
				// Top Level : Facet
				final Map<String,IPTFolder> facetFolders = location.getFolders(PTModelManager.getPreferredFacet());
				final Collection<IPTFolder> displayedFolders = getDisplayedFolders(facetFolders.values());
				children = displayedFolders.toArray();
			}
			else if (_topLevelMode == 2) {
				// Top Level : Package
				children = location.getPackages().values().toArray();
			}
			else if (_topLevelMode == 3) {
				// Top Level : Project
				children = location.getProjects().values().toArray();
			}
		}
		else if (parentElement instanceof PTServerFolder) {
			final PTServerFolder folder = (PTServerFolder) parentElement;
			List<IPTElement> listOfElements = folder.getElements();
			PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
			// Trimming happens only when the limit is on and exceeded. With 500 elements and 100
			// visible, the elements are sorted and the first 100 in that order are kept. A folder
			// of 80 elements is shown unsorted, in its own order.
			if (filterPattern.getLimitEnabled() && listOfElements.size() > filterPattern.getNumberVisible()) {
				// A TreeSet keeps only one of any elements the comparator ranks equal.
				SortedSet<IPTElement> setOfElements = new TreeSet<IPTElement>(new PTComparator(_sortMode));
				setOfElements.addAll(listOfElements);
				listOfElements = new ArrayList<IPTElement>(filterPattern.getNumberVisible());
				for (IPTElement element : setOfElements) {
					listOfElements.add(element);
					if (listOfElements.size() == filterPattern.getNumberVisible())
						break;
				}
			}
			children = listOfElements.toArray();
		}
		else if (parentElement instanceof PTServerPackage) {
			final PTServerPackage code = (PTServerPackage) parentElement;
			final Map<String,IPTFolder> facetFolders = code.getFolders(PTModelManager.getPreferredFacet());
			Collection<IPTFolder> displayedFolders = getDisplayedFolders(facetFolders.values());
			children = displayedFolders.toArray();
		}
		else if (parentElement instanceof PTServerProject) {
			final PTServerProject code = (PTServerProject) parentElement;
			final Map<String,IPTFolder> facetFolders = code.getFolders(PTModelManager.getPreferredFacet());
			Collection<IPTFolder> displayedFolders = getDisplayedFolders(facetFolders.values());
			children = displayedFolders.toArray();
		}
		
		return children;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		Object[] elements = new Object[0];
		// A collection input is shown as is, and a server item is expanded through getChildren.
		// Any other input gives an empty tree.
		if ( inputElement instanceof Collection<?> ) {
			elements = ((Collection<?>) inputElement).toArray();
		}
		else if ( inputElement instanceof PTServerAbstractItem ) {
			elements = getChildren(inputElement);
		}
		return elements;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		Object parent = null;
		if (element instanceof PTServerFolder) {
			final PTServerFolder folder = (PTServerFolder) element;
			// Folders know their parent directly, while packages and projects hang from their
			// location.
			parent = folder.getParent();
		}
		else if (element instanceof PTServerPackage) {
			final PTServerPackage pkg = (PTServerPackage) element;
			parent = pkg.getLocation();
		}
		else if (element instanceof PTServerProject) {
			final PTServerProject code = (PTServerProject) element;
			parent = code.getLocation();
		}
		else if (element instanceof PTServerElement) {
			// An element's parent is not stored but looked up again from its location, following
			// the current top-level mode. If the location, package or project is missing, the
			// result is null.
			final PTServerElement artefact = (PTServerElement) element;
			Document metaDocument = artefact.getDocument();
			PTServerLocation location = artefact.getLocation();
			if ( location != null ) {
				// This gives "userentity". Documents of that type are filed in the folder named by
				// their meta type, and all others in the folder named by their type.
				String userType = UserEntity.class.getSimpleName().toLowerCase();
				if ( _topLevelMode == 1 ) {
					if ( metaDocument.getType().equals(userType) ) {
						parent = location.getFolder(metaDocument.getMetaType());
					}
					else {
						parent = location.getFolder(metaDocument.getType());
					}
				}
				else if ( _topLevelMode == 2 ) {
					// In package mode the package is found by the document's package name. In
					// project mode the project is found by the element's project name.
					PTServerPackage pkg = (PTServerPackage) location.getPackages().get(metaDocument.getPackage());
					if ( pkg != null) {
						if ( metaDocument.getType().equals(userType) ) {
							parent = pkg.getFolder(metaDocument.getMetaType());
						}
						else {
							parent = pkg.getFolder(metaDocument.getType());
						}
					}
				}
				else if ( _topLevelMode == 3 ) {
					PTServerProject project = (PTServerProject) location.getProjects().get(artefact.getProjectName());
					if ( project != null) {
						if ( metaDocument.getType().equals(userType) ) {
							parent = project.getFolder(metaDocument.getMetaType());
						}
						else {
							parent = project.getFolder(metaDocument.getType());
						}
					}
				}
			}
		}
		return parent;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Computes the full child list, including any trimming and sorting, just to test for
		// emptiness.
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}
	
	private Collection<IPTFolder> getDisplayedFolders(Collection<IPTFolder> folders) {
		Collection<IPTFolder> displayedFolders;
		// An iterator with no next element marks an empty folder. When empty folders are shown,
		// the given collection itself is returned without a copy.
		if (!_displayEmptyFolder) {
			displayedFolders = new ArrayList<IPTFolder>();
			for (IPTFolder folder : folders) {
				if (folder.elements().hasNext())
					displayedFolders.add(folder);
			}
		} else {
			displayedFolders = folders;
		}
		return displayedFolders;
	}

	/**
	 * Takes effect the next time a folder's elements are trimmed in getChildren.
	 */
	public void setSortMode(int sortMode) {
		_sortMode = sortMode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.provider.IPTContentProvider#setTopLevelMode(int)
	 */
	public void setTopLevelMode(int topLevelMode) {
		// Read by both getChildren and getParent, so both use the new value on their next call.
		_topLevelMode = topLevelMode;
	}
}

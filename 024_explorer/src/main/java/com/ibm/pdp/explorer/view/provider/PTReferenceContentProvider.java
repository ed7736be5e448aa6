/*
 * Supplies a tree of reference items: the input list gives the roots, and each item's references
 * become its children. Children are filtered by type and project when excluded types are given or
 * retained projects have been set; otherwise they are returned unfiltered. Parent and has-children
 * answers come straight from the item.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Reference tree content provider
 */
@SuppressWarnings("unchecked")
public class PTReferenceContentProvider implements ITreeContentProvider {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5725-H03\n(C) Copyright Example Ltd. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
    
	// The set of model types to exclude from references 
	private Set<String> _excludedTypes; 
	
	// The projects to search in
	private Set<String> _retainedProjects;

	/**
	 * Constructor
	 */
	public PTReferenceContentProvider(int direction, Set<String> excludedTypes) {
		// excludedTypes must not be null, since getChildren reads its size. Retained projects
		// start as null, which means no project filter.
		_excludedTypes = excludedTypes;
	}
	
	@Override
	public Object[] getElements(Object object) {
		Object[] array = new Object[0];
		if (object instanceof List) {
			array = ((List<PTReferenceItem>)object).toArray();
		} 
		return array;
	}

	@Override
	public Object[] getChildren(Object object) {
		if (object instanceof PTReferenceItem) {
			PTReferenceItem parentItem = (PTReferenceItem) object;
			List<PTReferenceItem> references = new ArrayList<PTReferenceItem>();
			// A copy is taken, so the item's own list is never replaced or changed here.
			references.addAll(parentItem.getReferences());
			
			// filtering is useful if some types are excluded or if only some projects are retained
			if (_excludedTypes.size() > 0 || _retainedProjects != null) {
				List<PTReferenceItem> filteredReferences = new ArrayList<PTReferenceItem>();
				
				for (PTReferenceItem referenceItem : references) {
					// An item is kept when three things hold. Its type is either unknown to the
					// model manager or accepted by the preferred facet. Its type is not excluded.
					// If it is resolved and a project set exists, its context is in that set.
					// Unresolved items always pass the project test. For example, a resolved item
					// with context P is dropped when the retained set holds only Q.
					if ((!PTModelManager.accept(referenceItem.getType()) 
							|| PTModelManager.getAcceptedTypes(PTModelManager.getPreferredFacet()).contains(referenceItem.getType())) 
						&& !_excludedTypes.contains(referenceItem.getType()) 
						&& !(referenceItem.isResolved() && _retainedProjects != null && !_retainedProjects.contains(referenceItem.getContext()))){
						filteredReferences.add(referenceItem);
					}
				}
				references = filteredReferences;
			}
			
			return references.toArray();
		}
		
		return new Object[0];
	}

	@Override
	public Object getParent(Object object) {
		if (object instanceof PTReferenceItem) {
			return ((PTReferenceItem) object).getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object object) {
		if (object instanceof PTReferenceItem) {
			// This answers from the unfiltered references, before any type or project filtering.
			return ((PTReferenceItem) object).hasReferences();
		}
		return false;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Sets the retained projects
	 * @param retainedProjects the retained projects
	 */
	public void setRetainedProjects(Set<String> retainedProjects) {
		// Passing null turns project filtering off again, and the set is read at each later
		// getChildren call.
		_retainedProjects = retainedProjects;
	}
}

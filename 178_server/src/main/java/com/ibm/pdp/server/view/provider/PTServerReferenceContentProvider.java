/*
 * Supplies a JFace tree of reference items, where each item's children are the items it references
 * and its parent is the item it was reached from. Children can be narrowed by a set of excluded
 * types given at construction and by an optional set of retained projects set later. Both filters
 * are read on every getChildren call. Roots come only from a list input.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PTServerReferenceContentProvider
	implements ITreeContentProvider
{

	static final public String copyright = "Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** The excluded types. */
	private Set<String> _excludedTypes;
	
	/** The retained projects. */
	private Set<String> _retainedProjects;

	/**
	 * Only the excluded types are stored; the set is read on every getChildren call, so it must
	 * not be null.
	 */
	public PTServerReferenceContentProvider(int referenceDirection, Set<String> excludedTypes)
	{
		_excludedTypes = excludedTypes;
	}

	/**{@inheritDoc}*/
	public Object[] getElements(Object inputElement)
	{
		Object[] result = new Object[0];
		// Inputs that are not lists, including other collections, give an empty tree.
		if (inputElement instanceof List<?>)
		{
			result = ((List<?>) inputElement).toArray();
		}
		return result;
	}

	/**{@inheritDoc}*/
	public Object[] getChildren(Object parentElement)
	{
		if (parentElement instanceof PTServerReferenceItem)
		{
			PTServerReferenceItem server = (PTServerReferenceItem) parentElement;
			List<PTServerReferenceItem> references = new ArrayList<PTServerReferenceItem>();
			// The references are copied into a new list, which is returned unchanged when no
			// filter applies.
			references.addAll(server.getReferences());

			// check excluded types
			if (_excludedTypes.size() > 0 || _retainedProjects != null)
			{
				List<PTServerReferenceItem> selectedReferences = new ArrayList<PTServerReferenceItem>();
				for (PTServerReferenceItem reference : references)
				{
					// skip PT types not accepted by the preferred facet, excluded types and resolved references outside the retained projects
					if (( (PTModelManager.accept(reference.getType())
						&& !PTModelManager.getAcceptedTypes(PTModelManager.getPreferredFacet()).contains(
						reference.getType()))
						|| _excludedTypes.contains(reference.getType())) 
						|| reference.isResolved() && _retainedProjects != null && !_retainedProjects.contains(reference.getContext()))
					{
						continue;
					}
					else
					{
						selectedReferences.add(reference);
					}
				}
				references = selectedReferences;
			}
			return references.toArray();
		}
		return new Object[0];
	}

	/**{@inheritDoc}*/
	public Object getParent(Object element)
	{
		if (element instanceof PTServerReferenceItem)
		{
			return ((PTServerReferenceItem) element).getParent();
		}
		return null;
	}

	/**{@inheritDoc}*/
	public boolean hasChildren(Object element)
	{
		if (element instanceof PTServerReferenceItem)
		{
			// The answer comes from the item itself, without the type and project filters that
			// getChildren applies.
			return ((PTServerReferenceItem) element).hasReferences();
		}
		return false;
	}

	/**{@inheritDoc}*/
	public void dispose()
	{
	}

	/**{@inheritDoc}*/
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
	/**
	 * Set the retained projects.
	 *
	 * @param retainedProjects the retained projects
	 */
	public void setRetainedProjects(Set<String> retainedProjects)
	{
		// Null turns the project filter off; a non-null set, even an empty one, makes the filter
		// check run.
		_retainedProjects = retainedProjects;
	}
}

/*
 * Lists the accessible projects and folders of the workspace as a tree, for picking a local output
 * container. The viewer's input must be the workspace root; each level is computed on demand from
 * the container's members, keeping only accessible containers, so files never appear.
 */
package com.ibm.pdp.pac.publishing.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the open projects and folders of the workspace, to choose a local output container.
 */
public class PacResourceContentProvider implements ITreeContentProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof IWorkspaceRoot) {
			return getChildren(inputElement);
		}
		return new Object[0];
	}

	public Object[] getChildren(Object parentElement) {
		List<IResource> children = new ArrayList<IResource>();
		if (parentElement instanceof IContainer && ((IContainer) parentElement).isAccessible()) {
			try {
				for (IResource member : ((IContainer) parentElement).members()) {
					// Closed projects fail isAccessible and are left out, as are files, since only
					// containers are kept.
					if (member instanceof IContainer && member.isAccessible()) {
						children.add(member);
					}
				}
			} catch (CoreException e) {
				// an unreadable container shows no children
			}
		}
		return children.toArray();
	}

	public Object getParent(Object element) {
		return element instanceof IResource ? ((IResource) element).getParent() : null;
	}

	public boolean hasChildren(Object element) {
		// Computed by listing the members, so a container holding only files shows no expand
		// arrow; each call reads the members again.
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}

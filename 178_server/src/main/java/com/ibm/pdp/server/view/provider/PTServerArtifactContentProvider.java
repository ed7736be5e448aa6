/*
 * Feeds a JFace tree of server artifacts organised in three levels: streams contain projects, and
 * projects contain artifacts. getChildren walks down that hierarchy and getParent walks back up
 * it, so the two must stay in step if a level is added. A collection given as viewer input becomes
 * the top-level rows as is, and any other input is expanded through getChildren. The provider
 * holds no state, so dispose and inputChanged have nothing to do.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerArtifactProject;
import com.ibm.pdp.server.model.PTServerArtifactStream;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Server Artifact Content Provider
 * 
 */
public class PTServerArtifactContentProvider implements ITreeContentProvider {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +
            "(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    /* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		Object[] ret = new Object[0];
		if ( inputElement instanceof Collection<?> ) {
			ret = ((Collection<?>) inputElement).toArray();
		}
		else {
			ret = getChildren(inputElement);
		}
		return ret;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		Object[] children = new Object[0];
		if (parentElement instanceof PTServerArtifactStream) {
			final PTServerArtifactStream stream = (PTServerArtifactStream) parentElement;
			// A stream holds its projects in a map, so only the map's values become children, in
			// the map's iteration order.
			children = stream.getProjects().values().toArray();
		}
		else if (parentElement instanceof PTServerArtifactProject) {
			final PTServerArtifactProject project = (PTServerArtifactProject) parentElement;
			children = project.getArtifacts().toArray();
		}
		// Artifacts and unknown objects fall through to the empty array, which makes them leaves.
		return children;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		Object parent = null;
		if (element instanceof PTServerArtifactProject) {
			final PTServerArtifactProject project = (PTServerArtifactProject) element;
			// Streams are not handled here and get a null parent, which marks them as roots.
			parent = project.getStream();
		}
		else if (element instanceof PTServerArtifact) {
			final PTServerArtifact artifact = (PTServerArtifact) element;
			parent = artifact.getProject();
		}
		return parent;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Builds the full child array just to test for emptiness, so each call costs as much as
		// listing the children.
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

}

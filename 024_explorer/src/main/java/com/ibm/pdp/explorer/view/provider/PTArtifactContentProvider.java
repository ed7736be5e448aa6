/*
 * Feeds a JFace tree of artifact projects and their artifacts: getElements turns the viewer input
 * into root elements, and getChildren, which hasChildren reuses, expands only projects into their
 * artifacts.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTArtifactProject;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider class is responsible for providing objects to the Explorer view
 * that it refers to.
 */
public class PTArtifactContentProvider implements ITreeContentProvider {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(Object object) {
		Object[] array = new Object[0];
		// A collection input, such as a list of projects, becomes the roots as they are; any other
		// input is treated as a parent and its children are shown at the top level instead.
		if (object instanceof Collection) {
			array = ((Collection<?>) object).toArray();
		} else {
			array = getChildren(object);
		}
		return array;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getChildren(Object parent) {
		// Starts empty so that any object other than a project, null included, reports no
		// children.
		Object[] array = new Object[0];
		if (parent instanceof PTArtifactProject) {
			PTArtifactProject project = (PTArtifactProject) parent;
			array = project.getArtifacts().toArray();
		}
		return array;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getParent(Object object) {
		Object parent = null;
		if (object instanceof PTArtifact) {
		} 
		return parent;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasChildren(Object parent) {
		// Builds the whole child array just to test its length, so a project counts as expandable
		// only when it holds at least one artifact.
		Object[] children = getChildren(parent);
		if (children.length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unused")
	public void dispose() {
		// nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unused")
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing
	}
}

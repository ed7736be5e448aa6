/*
 * Feeds a JFace tree viewer with a hierarchy of generated tags. The viewer input is stored as the
 * root tag, and the root's sons form the top level. Each tag's sons are copied from its iterator
 * into an array when the viewer asks for them.
 */
package com.ibm.pdp.mdl.skeleton.editor.treetagview;

import com.ibm.pdp.engine.IGeneratedTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TreeTagContentProvider implements ITreeContentProvider {

	static public final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	
	private IGeneratedTag rootTag;
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		// Anything that is not a tag has no children and yields null rather than an empty array.
		if (parentElement instanceof IGeneratedTag) {
			List<IGeneratedTag> elements = new ArrayList<IGeneratedTag>();
			Iterator<IGeneratedTag> ite = ((IGeneratedTag) parentElement).sons();
			while (ite.hasNext()) {
				IGeneratedTag e = ite.next();
				elements.add(e);
			}			
			return elements.toArray();
		}
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// The argument is ignored, and the top level always comes from the root stored by
		// inputChanged, which must be a non-null tag before the viewer asks for elements.
		List<IGeneratedTag> elements = new ArrayList<IGeneratedTag>();
		Iterator<IGeneratedTag> ite = rootTag.sons();
		while (ite.hasNext()) {
			IGeneratedTag e = ite.next();
			elements.add(e);
		}
		return elements.toArray();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getParent(Object element) {
		// No parent links are kept, so the viewer cannot walk up from a tag to its parent.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof IGeneratedTag) {
			if (((IGeneratedTag) element).nbOfSons() != 0) {
				return true;
			}
			return false;
		}
		return false;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		rootTag = (IGeneratedTag) newInput;
	}

}

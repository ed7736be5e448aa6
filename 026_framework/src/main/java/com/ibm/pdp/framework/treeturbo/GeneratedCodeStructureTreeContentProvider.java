/*
 * Feeds the structure tree from an edit tree: roots come from the edit tree, and children and
 * parents come from each text node. getElements records the edit tree's modification count when it
 * reads the roots. isRefreshNecessary compares that recorded count with the current one, so
 * callers can skip refreshes while the tree has not changed since the roots were last read.
 */
package com.ibm.pdp.framework.treeturbo;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;

import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class GeneratedCodeStructureTreeContentProvider implements ITreeContentProvider {

	private IEditTree editTree;
	/**
	 * Starting at -1 makes isRefreshNecessary report true before getElements has ever run, as long
	 * as the edit tree's count is at least 0.
	 */
	private int currentManagedModificationCount = -1;
	
	public GeneratedCodeStructureTreeContentProvider(IEditTree editTree) {
		this.editTree = editTree;
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ITextNode) {
			ITextNode textNode = (ITextNode) parentElement;			
			ITextNode[] model = new ITextNode[textNode.nbOfSons()];
			Iterator it = textNode.sons();
			// The array is sized from nbOfSons and filled from the sons iterator, so both must
			// agree on the number of children.
			for (int i = 0; i<model.length; i++) {
				model[i] = (ITextNode) it.next();
			}
			return model;
		}
		return null;
	}

	IEditTree getEditTree() {
		return this.editTree;
	}

	public Object getParent(Object element) {
		if (element instanceof ITextNode) {
			return ((ITextNode)element).parentNode();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		Object[] children = getChildren(element);
		if (children.length == 0) {
			return false;
		}
		return true;
	}

	public boolean isRefreshNecessary() {
		// True only when the count has grown: a recorded 3 against a current 4 asks for a refresh,
		// and 4 against 4 does not.
		if (currentManagedModificationCount < getEditTree().getModificationCount()) {
			return true;
		}
		return false;
	}

	public Object[] getElements(Object inputElement) {
		// Recorded before the roots are read, so any later change raises the tree's count above
		// this value.
		currentManagedModificationCount = this.editTree.getModificationCount();
		ITextNode[] roots = new ITextNode[this.editTree.nbOfRoots()];
		Iterator it = this.editTree.rootNodes();
		for (int i=0; i<roots.length; i++) {
			roots[i] = (ITextNode) it.next();
		}
		return roots;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void setEditTree(IEditTree editTree) {
		// The recorded count is kept, and isRefreshNecessary then compares it against the new
		// tree's count.
		this.editTree = editTree;
	}
}

/*
 * Feeds a JFace tree viewer from an edit tree. The input's root nodes are the top elements, and
 * each text node's sons are its children. The parent and child checks are answered straight from
 * the node. Any input that is not an edit tree or a text node gives no elements.
 */
package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the editor's outline: the root nodes of the edit tree, then the sons of each node.
 */
public class PdpOutLineContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		if (!(inputElement instanceof IEditTree))
			return new Object[0];
		return toArray(((IEditTree) inputElement).rootNodes());
	}

	public Object[] getChildren(Object parentElement) {
		if (!(parentElement instanceof ITextNode))
			return new Object[0];
		return toArray(((ITextNode) parentElement).sons());
	}

	public Object getParent(Object element) {
		return element instanceof ITextNode ? ((ITextNode) element).parentNode() : null;
	}

	public boolean hasChildren(Object element) {
		// Uses the son count instead of building the array, so an expand arrow can be shown
		// without reading the sons.
		return element instanceof ITextNode && ((ITextNode) element).nbOfSons() > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Drains the iterator once into a new array; an empty iterator gives an empty array.
	 */
	private static Object[] toArray(Iterator<ITextNode> nodes) {
		List<ITextNode> list = new ArrayList<ITextNode>();
		while (nodes.hasNext()) {
			list.add(nodes.next());
		}
		return list.toArray();
	}
}

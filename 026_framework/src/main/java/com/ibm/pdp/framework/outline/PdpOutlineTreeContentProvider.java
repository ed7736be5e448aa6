package com.ibm.pdp.framework.outline;

import com.ibm.pdp.engine.draft.api.PdpTextProcessor;
import com.ibm.pdp.engine.draft.changes.TextNode;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the generated code outline tree.
 */
public class PdpOutlineTreeContentProvider implements ITreeContentProvider {

	protected PdpTextProcessor textProcessor;
	private boolean showOnlyUserNodes ;
	private IPDPTreeContentProviderExtension extension;
	
	public PdpOutlineTreeContentProvider(PdpTextProcessor textProcessor) {
		setTextProcessor(textProcessor);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		ArrayList<TextNode> children = new ArrayList<TextNode>();
		TextNode currentNode = (TextNode) parentElement;
		//handle re-indent and override cases
		if (!(currentNode.isOverride() && !currentNode.isReindent())) {
			// An override node that is not a re-indent contributes no children of its own; the
			// extension below may still supply some.
			for (Iterator<TextNode> it = ((TextNode) parentElement)
					.children(false); it.hasNext();) {
				TextNode node = it.next();
				// Hidden nodes are always dropped. In user-only mode a node stays only if it is a
				// user change or includes a real change. This must match the filter in
				// getElements.
				if (node.isHidden() ||  showOnlyUserNodes && 
						!node.isUserChange() && !node.includeRealChange()) {
					continue;
				}
				children.add(node);
			}
		}
		
		// A non-null extension result replaces the filtered list entirely; null falls back to it.
		if (extension != null){
			Object[] chldr = extension.getChildren(parentElement, children);
			if (chldr != null){
				return chldr;
			}
		}
			
		return children.toArray();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		// With an extension set, its answer is used even when null, so it must agree with the
		// children it returns.
		if (extension != null){
			return extension.getParent(element);
		}
		return ((TextNode) element).getParent();
	}

	public TextNode getNodeFor(TextNode pdpReferencedNode, int lineNumber, int charachterNumber) {
		// A null node is returned as is, without asking the extension.
		if (extension != null && pdpReferencedNode != null){
			return extension.getNodeFor(pdpReferencedNode, lineNumber, charachterNumber);
		}
		return pdpReferencedNode; 
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Computes the full child list, so the answer follows the same filters and extension as
		// getChildren.
		Object[] children = getChildren(element);
		if (children != null){
			return children.length != 0;
		}
		
		TextNode node = (TextNode) element;
		if (node.isUserChange() || !node.hasChildren() ||
					showOnlyUserNodes && !node.includeRealChange())
			return false;
		
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Identity check: only the processor currently set yields roots; any other input gives an
		// empty tree.
		if (inputElement == textProcessor) {
			Iterator<TextNode> elements = 
				textProcessor.getTextEventHandler().getSourceCodeMixer().rootNodes(false);
			ArrayList<TextNode> filteredResults = new ArrayList<TextNode>();
			while (elements.hasNext()) {
				TextNode node = elements.next();
				if (node.isHidden() || showOnlyUserNodes && !node.isUserChange() && !node.includeRealChange())  {
					continue;
				}
				filteredResults.add(node);
			}
			return filteredResults.toArray();
		} else {
			return new Object[0];
		}
	}

	/**
	 * 
	 * @return the extension of the Tree Content Provider, or null if none is set
	 */
	public IPDPTreeContentProviderExtension getExtension() {
		return extension;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		textProcessor = null;
	}

	public void setTextProcessor(PdpTextProcessor textProc) {
		textProcessor = textProc;
	}

	/**
	 * 
	 * @return true if the extension is set
	 */
	public boolean  hasExtension(){
		if (extension != null){
			return true;
		}else{
			return false;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Other input types keep the previous processor.
		if (newInput instanceof PdpTextProcessor)
			setTextProcessor((PdpTextProcessor) newInput);

	}

	/**
	 * Does not refresh; the caller must refresh the viewer.
	 */
	void setShowOnlyUserNodes(boolean checked) {
		showOnlyUserNodes  = checked;
	
	}

	/**
	 * set an extension to the Tree Content Provider
	 * In addition to the PdpTextProcessor structure, we may want to provide additional
	 * structure to give the user more customized view for the generated tree
	 * Additional structure can be used to organize nodes in a more meaningful and user friendly way
	 * @param extension
	 */
	public void setExtension(IPDPTreeContentProviderExtension extension) {
		this.extension = extension;
	}

}

package com.ibm.pdp.framework.outline;

import com.ibm.pdp.engine.draft.api.PdpTextProcessor;
import com.ibm.pdp.engine.draft.changes.TextNode;

import java.util.ArrayList;

/**
 * Optional hook for the outline content provider. The view checks it for null before every call,
 * so no extension means default behaviour.
 */
public interface IPDPTreeContentProviderExtension {

	/**
	 * Returns whether the given action is enabled for the node, starting from the default state.
	 */
	public boolean isActionEnableForNode(
		org.eclipse.jface.action.Action validate,
		TextNode node, boolean isEnable);

	public Object[] getChildren(Object element, ArrayList childElements);
	
	public boolean hasChildren(Object element);
	
	public Object getParent(Object element);
		
	/**
	 * Returns the node to show in the tree for the given text range.
	 */
	public TextNode getNodeFor(TextNode textNode, int selStart, int selEnd);

	/**
	 * Runs the action itself; returns true if it was handled.
	 */
	public boolean executeAction(
		String actionId,
		TextNode node,
		PdpTextProcessor textProcessor);

	/**
	 * Called on each delayed refresh, just before the viewer refreshes.
	 */
	public void textchanged();

}

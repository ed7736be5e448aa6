package com.ibm.pdp.compare.editor.providers;

import com.ibm.pdp.compare.editor.model.UsageModelNode;

/**
 * Interface to adapt the Usage Model for
 * a specific type of entity.
 */
public interface IUsageModelAdapter {
	
	/** Copyright. */
	String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Create a node of the usage model.
	 * 
	 * @param element The model element to build the UsageModel node
	 * @param includeChildren Include children of the node ?
	 * @return The usage model node
	 */
	UsageModelNode createNode(Object element, boolean includeChildren);
	
	/**
	 * Replace a child node.
	 * 
	 * @param parentNode The parent of the node to replace.
	 * @param nodeToReplace The node to replace.
	 * @param newChild The child node.
	 */
	void replace(UsageModelNode parentNode, UsageModelNode nodeToReplace, UsageModelNode newChild);
	
	/**
	 * Handle update content of the given node, with the given new content.
	 * 
	 * @param nodeToUpdate The node to update.
	 * @param newContent The new content of the node.
	 */
	void updateContent(UsageModelNode nodeToUpdate, byte[] newContent);
	
	/**
	 * Clone the model element represented by the given object.
	 * 
	 * @param source The model element.
	 * @return The clone of the model element.
	 */
	Object clone(Object source);
	
	/**
	 * Gets a content of a node as a string.
	 * 
	 * @param node The node to get the content.
	 * @return The string representation of this node.
	 */
	String getAsString(UsageModelNode node);
}

package com.ibm.pdp.macro.common.merge;

import java.util.Iterator;

/**
 * Visitor that writes the tree back out as tag text. A tag with a "type" property is skipped
 * whole, and the isType flag then drops the next text node visited.
 */
public class NodeTreeSaveFile extends NodeTreePublication { 
	
	boolean isType = false; 	//Indicator that determines the processing of NodeText linked to NodeRootTag by the same name.

	/** CopyRight */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public NodeTreeSaveFile() {
		result = new StringBuilder(); 
	}
	
	/**
	 * Visitor which returns properties calculated form a NodeTag.
	 * @param node of the tree.
	 */
	@Override
	public void visit(NodeTag node) {
		// A typed tag writes nothing, not even its children; it only sets isType so the following
		// NodeText is dropped too.
		if (node.getProperty("type") == null) {
			setType(false);
			result.append("<");
			
			result.append(calculateProperties(node));					//Return calculated properties.
			result.append(">");
			
			for (Iterator<Node> iter = node.getChildren(NodeTree.MSP_ALL_NODES_EXCEPT_SKELETON).iterator() ; iter.hasNext() ; ) {
				Node n = iter.next();
				n.accept(this);	
			}
			
			// The closing tag repeats the name as an attribute, e.g. </tag name="X">.
			result.append("</tag name=\"");
			result.append(node.getName());
			result.append("\">");
		} else { 
			setType(true); //If "Type" parameter of NodeTag is present: isType is true.
		}
	}
	
	/**
	 * Visitor which processes NodeText linked to NodeRootTag by the same name.
	 * @param node of the tree.
	 */
	@Override
	public void visit(NodeText node) {
		//If parameter type is not present, and if isType is false.
		if(node.getParentNode().getProperty("type") == null && !isType)  { 															
			//Replace special chars.	
			result.append(writeText(node.getContent())); 											//Return content of NodeText.
		}
		// Reset after every text node, so a typed tag drops only one following text.
		setType(false);	//Put isType to false. 
	}
	
	/** 
	 * Set property isType to a given boolean parameter.
	 * @param boolean_
	 * @return the given value
	 */
	private boolean setType(boolean boolean_) {
		isType = boolean_;
		return boolean_;
	}
	
	@Override 
	public String getText() {
		return result.toString();
	}
}

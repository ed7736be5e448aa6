package com.ibm.pdp.macro.common.merge;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;

import java.util.Iterator;
import java.util.Map;

/**
 * This class <b>NodeTreeConverter</b> is used to convert a tree into MacGen information.
 * 
 * 
 */
public class NodeTreeConverter extends NodeTreeVisitor {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" + "(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected IGeneratedInfoFactory genInfofactory = null;

	protected IGeneratedInfo genInfoResult;

	/**
	 * Constructor
	 */
	public NodeTreeConverter() {
		genInfofactory = new GenInfoFactory();
	}

	/**
	 * True if this tag is not a "transient" portion tag
	 * 
	 * @param nt
	 *            The node tag
	 * @return true if this tag will be present in the result
	 */
	public boolean isTrueTag(NodeTag nt) {
		return true;
	}

	/**
	 * Visit
	 * 
	 * @param nodeTree
	 */
	public void visit(NodeTree nodeTree) {
		if (nodeTree.getGeneratedInfoProperties() != null) {
			Iterator iter = nodeTree.getGeneratedInfoProperties().entrySet().iterator();

			while (iter.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) iter.next();
				genInfofactory.setProperty(entry.getKey(), entry.getValue());
			}
		}

		// Tree-level properties are set before the root's beginTag is called.
		nodeTree.getRootTag().accept(this);
	}

	/**
	 * Visit
	 * 
	 * @param node
	 */
	@Override
	public void visit(NodeTag node) {
		// beginTag and endTag use the same test, so calls stay paired. Children are visited either
		// way, so a tag that is not true has its content merged into the enclosing tag.
		if (isTrueTag(node)) {
			// begin tag
			genInfofactory.beginTag(node.getName());

			if (node.getProperties() != null) {
				// Calculate properties
				calculateProperties(node);
				// put properties
				Iterator iter = node.getProperties().entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, String> entry = (Map.Entry) iter.next();
					genInfofactory.setProperty(entry.getKey(), entry.getValue());
				}
			}
		}

		//used to write the sons recursively if they exist
		Iterator<Node> it = node.getChildren().iterator();
		while (it.hasNext()) {
			Node n = it.next();
			n.accept(this);
		}

		if (isTrueTag(node)) {
			genInfofactory.endTag();
		}
	}

	/**
	 * Visit
	 * 
	 * @param node
	 */
	@Override
	public void visit(NodeRootTag node) {
		this.visit((NodeTag) node);
	}

	/**
	 * Visit
	 * 
	 * @param node
	 */
	@Override
	public void visit(NodeText node) {
		genInfofactory.appendText(node.getContent());
	}

	/**
	 * Result generated information
	 * 
	 * @return IGeneratedInfo Generated information result
	 */
	public IGeneratedInfo getGeneratedInfo() {
		// Built once and cached, so visits after the first call do not change the result.
		if (genInfoResult == null) {
			genInfoResult = genInfofactory.createGeneratedInfo();
		}
		return genInfoResult;
	}

	/**
	 * Calculate properties to add to the tag
	 * 
	 * @param node
	 *            The tag treated
	 */
	public void calculateProperties(NodeTag node) {
	}
}

package com.ibm.pdp.macro.common.merge;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Visitor collecting the nodes of a tree according to a selection constant.
 */
public class NodeTreeCollect extends NodeTreeVisitor {
	private int nodeSelection;
	private ArrayList<Node> childrenSelected;
	private Node firstTagVisited;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
			"5724-T07\n" + "(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * 
	 * @param nodesToSelect
	 *            A constant to allow the selection of certains nodes. Possible values are
	 *            <ul>
	 *            <li>MSP_ALL_NODES</li>
	 *            <li>MSP_ONLY_WITHOUT_MODEL</li>
	 *            <li>MSP_ALL_NODES_EXCEPT_SKELETON</li>
	 *            </ul>
	 */
	public NodeTreeCollect(int nodesToSelect) {
		nodeSelection = nodesToSelect;
		childrenSelected = new ArrayList<Node>();
		firstTagVisited = null;
	}

	/**
	 * The nodes selected
	 * 
	 * <p>
	 * Warning - this method must be called <b>once you have visited a node.</b>
	 * </p>
	 * 
	 * @return ArrayList<Node> Array of nodes selected
	 */
	public ArrayList<Node> getChildrenSelected() {
		return childrenSelected;
	}

	@Override
	public void visit(NodeRootTag node) {
		this.visit((NodeTag) node);
	}

	/**
	 * The starting tag is only traversed, never selected. Below it, a selected tag is added whole
	 * and not descended into. Any selection value other than MSP_ALL_NODES and
	 * MSP_ALL_NODES_EXCEPT_SKELETON behaves like MSP_ONLY_WITHOUT_MODEL.
	 */
	@Override
	public void visit(NodeTag nodeTag) {
		if (firstTagVisited != null) // Selection on node
		{
			if (nodeSelection == NodeTree.MSP_ALL_NODES) {
				childrenSelected.add(nodeTag);
				return;
			} else if (nodeTag.getMSPName() != null) {
				if (nodeSelection == NodeTree.MSP_ALL_NODES_EXCEPT_SKELETON) {
					childrenSelected.add(nodeTag);
					return;
				} else if (nodeTag.getProperty("type") == null) //Without the node model !
				{
					childrenSelected.add(nodeTag);
					return;
				}
			}
		} else // First visit
		{
			// Never reset, so a reused instance treats later starting tags as ordinary nodes.
			firstTagVisited = nodeTag;
		}

		Iterator<Node> it = nodeTag.getChildren().iterator();
		while (it.hasNext())
			it.next().accept(this);
	}

	@Override
	public void visit(NodeText nodeText) {
		// Every text reached is collected, whatever the selection constant.
		childrenSelected.add(nodeText);
	}
}

/*
 * Root element of a node tree. It keeps a back-reference to its NodeTree, reports itself as
 * neither first nor last tag, and wraps the inherited text form in GeneratedInfo and Text
 * elements.
 */
package com.ibm.pdp.macro.common.merge;

public class NodeRootTag extends NodeTag {
	private NodeTree owner;
	
	public NodeRootTag(NodeTree nodeTree) {
		this.owner = nodeTree;
	}

	public void accept(NodeTreeVisitor ntVisitor) {
		ntVisitor.visit(this);
	}
	
	public NodeTree getNodeTree() { return owner;	}

	public boolean isFirstTag() { return false; }

	public boolean isLastTag() { return false; }

	public String toString() {
		StringBuilder sb = new StringBuilder("<GeneratedInfo><Text>");
		sb.append(super.toString());
		sb.append("</Text></GeneratedInfo>");
		return sb.toString();
	}

	public void setNodeTree(NodeTree owner) { this.owner = owner;	}
}

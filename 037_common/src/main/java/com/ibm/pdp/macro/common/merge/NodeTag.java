/*
 * A mutable tree element holding an ordered list of child nodes, a name, lazily created string
 * properties and a fixed flag, with building, search, removal, cloning and traversal operations.
 * Many operations (containsTag, findTag, both remove methods, lineFeedManagement) recurse into the
 * first child and then the next sibling. Text nodes also pass these calls on to their sibling, so
 * starting on a tag covers its subtree and every later sibling with their subtrees. The add, clone
 * and removeNodeTagOnly methods set each inserted child's parent to the holding tag. Removals ask
 * the owning NodeTree to verifyIndices so text offsets are recomputed.
 */
package com.ibm.pdp.macro.common.merge;

import com.ibm.pdp.util.FilterPredicate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class NodeTag extends Node implements Cloneable {
	/**
	 * Built through the overridable newChildrenList factory, which here gives a NodeList with room
	 * for two entries.
	 */
	private ArrayList<Node> children = newChildrenList(2);
	private String name;
	private Properties properties;
	private boolean fixedTag;

	public NodeTag() {
		super();
	}

	/**
	 * Wraps a single text child; setInitContent is used, so the initial content triggers no index
	 * propagation.
	 */
	public NodeTag(String content) {
		super();
		NodeText nt = new NodeText();
		nt.setInitContent(content);
		addSon(nt);
	}

	/**
	 * Subclasses may override this to supply another list type; clone also calls it, so a copy
	 * gets a list from the same factory.
	 */
	protected ArrayList<Node> newChildrenList(int initialCapacity) {
		return new NodeList(initialCapacity);
	}

	public void accept(NodeTreeVisitor ntVisitor) {
		ntVisitor.visit(this);
	}

	/**
	 * Depth-first, left-to-right collection of every text node below, empty and SpecialNodeText
	 * ones included.
	 */
	private void addAllNodeTexts(Node node, ArrayList<NodeText> al) {
		if (!node.isNodeText()) {
			NodeTag nt = (NodeTag) node;
			for (int i = 0; i < nt.getChildren().size(); i++)
				addAllNodeTexts(nt.getChildren().get(i), al);
		}
		else
			al.add((NodeText) node);
	}

	/**
	 * Same walk as addAllNodeTexts but skips SpecialNodeText. When onlyNodeTextFromMacro is false,
	 * only non-empty texts are kept; when true, only texts whose parent has an msp property are
	 * kept, whatever their length.
	 */
	private void addNodeText(Node node, ArrayList<NodeText> al, boolean onlyNodeTextFromMacro) {
		if (!node.isNodeText()) {
			NodeTag nt = (NodeTag) node;
			for (int i = 0; i < nt.getChildren().size(); i++)
				addNodeText(nt.getChildren().get(i), al, onlyNodeTextFromMacro);
		}
		else {
			if (node instanceof SpecialNodeText) {
				return;
			}
			if (onlyNodeTextFromMacro || (!onlyNodeTextFromMacro && ((NodeText) node).getContent().length() != 0)) {
				if (!onlyNodeTextFromMacro) {
					al.add((NodeText) node);
					return;
				}
				else {
					if (((NodeText) node).getParentNode().getMSPName() != null)
						al.add((NodeText) node);
				}
			}
		}
	}

	public void addSon(Node son) {
		son.setParentNode(this);
		this.getChildren().add(son);
	}

	/**
	 * With no children, son is ignored and the node is appended. If son is not a child, indexOf
	 * gives -1, so the node goes to the front.
	 */
	public void addSonAfter(Node insert_son, Node son) {
		if (children.isEmpty())
			addSon(insert_son);
		else {
			insert_son.setParentNode(this);
			children.add(children.indexOf(son) + 1, insert_son);
		}
	}

	/**
	 * If son is not a child while the list is non-empty, indexOf gives -1 and List.add throws
	 * IndexOutOfBoundsException.
	 */
	public void addSonBefore(Node insert_son, Node son) {
		if (children.isEmpty())
			addSon(insert_son);
		else {
			insert_son.setParentNode(this);
			children.add(children.indexOf(son), insert_son);
		}
	}

	/**
	 * Object.clone gives a shallow copy that shares the children list and properties, so both are
	 * replaced. The copy gets a fresh list from newChildrenList, a copied Properties, and a clone
	 * of each child reparented to the copy.
	 */
	public Object clone() {
		NodeTag clone = null;
		clone = (NodeTag) super.clone();

		ArrayList<Node> cloneAR = newChildrenList(getChildren().size());
		clone.setChildren(cloneAR);

		if (properties != null)
			clone.setProperties((Properties) properties.clone());

		for (Node n : getChildren()) {
			n = (Node) n.clone();
			n.setParentNode(clone);
			cloneAR.add(n);
		}

		return clone;
	}

	
	/**
	 * Matches a child tag whose sort property equals sort and, when name is non-null, whose name
	 * equals name. Otherwise it recurses into the first child and then the next sibling, and each
	 * of those continues along its own sibling chain.
	 */
	public boolean containsTag(String sort, String name) {
		Node currentNode;

		for (Node node : getChildren()) {
			if (node instanceof NodeTag) {
				String currentProp = ((NodeTag) node).getProperty("sort");
				if (currentProp != null && sort.equals(currentProp)) {
					if (name != null) {
						if (name.equals(((NodeTag) node).getName()))
							return true;
					}
					else
						return true;
				}
			}
		}
		currentNode = getFirstNode();
		if (currentNode != null && currentNode.containsTag(sort, name)) {
			return true;
		}
		else {
			currentNode = getNextSibling();
			if (currentNode != null && currentNode.containsTag(sort, name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Stops at the first text from getNodeTexts(false) with content; a tag without such text gives
	 * false.
	 */
	public boolean containsText() {
		boolean noText = true;
		Iterator<NodeText> it = getNodeTexts(false).iterator();
		while (noText && it.hasNext()) {
			noText = it.next().getContent().length() == 0;
		}
		return !noText;
	}

	/**
	 * At this level only the sort property is compared, and name is just handed to the recursive
	 * calls. The search order is direct children, then the first child's chain, then the next
	 * sibling's chain.
	 */
	public NodeTag findTag(String sort, String name) {
		Node currentNode;

		for (Node node : getChildren())
			if (node instanceof NodeTag) {
				String currentProp = ((NodeTag) node).getProperty("sort");
				if (currentProp != null && sort.equals(currentProp)) {
					return (NodeTag) node;
				}
			}
		currentNode = getFirstNode();
		if (currentNode != null) {
			NodeTag nt = currentNode.findTag(sort, name);
			if (nt != null)
				return nt;
		}
		currentNode = getNextSibling();
		if (currentNode != null) {
			NodeTag nt = currentNode.findTag(sort, name);
			if (nt != null)
				return nt;
		}
		return null;
	}

	public ArrayList<Node> getChildren() { return children; }

	/**
	 * The selection is made by a NodeTreeCollect visitor, configured with selectedNodes and run
	 * over this tag.
	 */
	public ArrayList<Node> getChildren(int selectedNodes) {
		NodeTreeCollect ntc = new NodeTreeCollect(selectedNodes);
		accept(ntc);
		return ntc.getChildrenSelected();
	}

	/**
	 * Adds this tag's msp property, if set, to allNames; with firstOccurrenceOnly, a match ends
	 * this branch without visiting siblings or children. Otherwise it visits the next sibling tag,
	 * skipping text nodes, and then the first child tag.
	 */
	void mspName(Set<String> allNames, boolean firstOccurrenceOnly) {
		if (getMSPName() != null) {
			allNames.add(getMSPName());
			if (firstOccurrenceOnly) {
				return;
			}
		}
		Node n = getNextSibling();
		while (!(n == null || n instanceof NodeTag)) {
			n = n.getNextSibling();
		}
		if (n != null) {
			((NodeTag) n).mspName(allNames, firstOccurrenceOnly);
		}
		n = getFirstNodeTag();
		if (n != null) {
			((NodeTag) n).mspName(allNames, firstOccurrenceOnly);
		}
	}
	
	public String getMSPName() {
		return getProperty("msp");
	}

	public String getName() { return name; }

	/**
	 * Unlike getNodeTexts, this keeps empty and SpecialNodeText entries.
	 */
	public ArrayList<NodeText> getAllNodeTexts() {
		ArrayList<NodeText> nodeTexts = new ArrayList<>();
		for (int i = 0; i < getChildren().size(); i++) {
			addAllNodeTexts(getChildren().get(i), nodeTexts);
		}
		return nodeTexts;
	}

	public final static FilterPredicate<Node> NodeTextOnlyFilter = new FilterPredicate<Node>() {
		public boolean accept(Node node) {
			return node instanceof NodeText;
		}
	};

	public Iterator<NodeText> allSubNodeTexts() {
		return new FilteredSubNodeIter<>(this, false, NodeTextOnlyFilter);
	}

	public Iterator<Node> allSubNodes(FilterPredicate<? super Node> filter) {
			return new FilteredSubNodeIter<Node>(this, false, filter);
	}

	/**
	 * Leaves out SpecialNodeText entries; addNodeText applies the filter chosen by
	 * onlyNodeTextFromMacro.
	 */
	public ArrayList<NodeText> getNodeTexts(boolean onlyNodeTextFromMacro) {
		ArrayList<NodeText> nodeTexts = new ArrayList<NodeText>();
		for (int i = 0; i < getChildren().size(); i++) {
			addNodeText(getChildren().get(i), nodeTexts, onlyNodeTextFromMacro);
		}
		return nodeTexts;
	}

	public Properties getProperties() { return properties; }

	/**
	 * Creates an empty Properties on first use, so after any lookup getProperties is non-null and
	 * toString prints the property loop.
	 */
	public String getProperty(String property) {
		if (properties == null)
			properties = new Properties();
		return properties.getProperty(property);
	}

	public Node getFirstNode() {
		if (getChildren().isEmpty())
			return null;
		return getChildren().get(0);
	}

	public NodeTag getFirstNodeTag() {
		Node node;
		for (int i = 0; i < getChildren().size(); i++) {
			node = getChildren().get(i);
			if (node.isNodeTag())
				return (NodeTag) node;
		}
		return null;
	}

	/**
	 * Only the first child is looked at. If it is a tag with no text along its leftmost path, null
	 * is returned even when later children hold text, unlike firstSubNodeText, which scans all
	 * children.
	 */
	public NodeText getFirstNodeText() {
		Node node;
		for (int i = 0; i < getChildren().size(); i++) {
			node = getChildren().get(i);
			return node.isNodeText() ? (NodeText) node : ((NodeTag) node).getFirstNodeText();
		}
		return null;
	}

	/**
	 * Follows last children down to the deepest last node; a tag without children returns itself.
	 */
	public Node getLastNode() {
		Node node;
		if (getChildren().isEmpty())
			return this;
		node = getChildren().get(getChildren().size() - 1);
		return node.isNodeText() ? (NodeText) node : ((NodeTag) node).getLastNode();
	}

	/**
	 * Only the last child is examined: a text there yields this tag, a tag there is descended
	 * into, and no children yields null.
	 */
	public NodeTag getLastNodeTag() {
		Node node;
		for (int i = getChildren().size() - 1; i >= 0; i--) {
			node = getChildren().get(i);
			return node.isNodeText() ? this : ((NodeTag) node).getLastNodeTag();
		}
		return null;
	}

	/**
	 * Descends only along last children, so an empty last child tag gives null even if earlier
	 * children hold text.
	 */
	public NodeText getLastNodeText() {
		Node node;
		for (int i = getChildren().size() - 1; i >= 0; i--) {
			node = getChildren().get(i);
			return node.isNodeText() ? (NodeText) node : ((NodeTag) node).getLastNodeText();
		}
		return null;
	}

	/**
	 * Returns the first child only when it is a text node, without descending into tags.
	 */
	public NodeText getNodeText() {
		if (getChildren().isEmpty())
			return null;
		if (getChildren().get(0).isNodeText())
			return (NodeText) getChildren().get(0);
		return null;
	}

	public boolean hasChildrenNodeTag() {
		Node node;
		for (int i = 0; i < getChildren().size(); i++) {
			node = getChildren().get(i);
			if (node.isNodeTag())
				return true;
		}
		return false;
	}

	public boolean isNodeTag() { return true; }

	public boolean isNodeText() { return false; }

	public boolean isFixedTag() { 
		return fixedTag;
	}
	
	/**
	 * Forwards first to the first child and then to the next sibling, covering the subtree and all
	 * later siblings.
	 */
	public void lineFeedManagement() {
		Node next = getFirstNode();
		if (next != null)
			next.lineFeedManagement();
		next = getNextSibling();
		if (next != null)
			next.lineFeedManagement();
	}

	public void lineFeedManagementWithoutSNT() {
		Node next = getFirstNode();
		if (next != null)
			next.lineFeedManagementWithoutSNT();
		next = getNextSibling();
		if (next != null)
			next.lineFeedManagementWithoutSNT();
	}

	/**
	 * A direct child is unlinked together with its whole subtree. Otherwise the search continues
	 * through the first child and the next sibling, returning true once something is removed.
	 */
	public boolean removeNodeTagAndHisChildren(Node node) {
		Node currentNode;

		if (getChildren().remove(node)) {
			node.setParentNode(null);
			if (getNodeTree() != null)
				getNodeTree().verifyIndices();

			return true;
		}
		currentNode = getFirstNode();
		if (currentNode != null && currentNode.removeNodeTagAndHisChildren(node)) {
			return true;
		}
		else {
			currentNode = getNextSibling();
			if (currentNode != null && currentNode.removeNodeTagAndHisChildren(node)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Splices a removed tag's children into its slot. For example, children [A, X, B], with X
	 * holding [c1, c2], become [A, c1, c2, B], and c1 and c2 are reparented to this tag. A text
	 * node is simply removed.
	 */
	public boolean removeNodeTagOnly(Node node) {
		Node currentNode;

		if (getChildren().contains(node)) {
			if (!(node instanceof NodeText)) {
				ArrayList<Node> childrenOfNode = ((NodeTag) node).getChildren();
				// The index is taken before removal so the grandchildren are inserted where X
				// stood.
				int index = getChildren().indexOf(node);
				getChildren().remove(node);
				for (Node n : childrenOfNode) {
					n.setParentNode(this);
				}
				getChildren().addAll(index, childrenOfNode);
			}
			else {
				getChildren().remove(node);
			}

			node.setParentNode(null);
			if (getNodeTree() != null)
				getNodeTree().verifyIndices();

			return true;
		}
		else {
			currentNode = getFirstNode();
			if (currentNode != null && currentNode.removeNodeTagOnly(node)) {
				return true;
			}
			else {
				currentNode = getNextSibling();
				if (currentNode != null && currentNode.removeNodeTagOnly(node)) {
					return true;
				}
			}
		}
		return false;
	}

	@Deprecated
	public void removeTagWithHisChildren() {
		// Needs a parent; the parent's search removes this tag with its subtree.
		getParentNode().removeNodeTagAndHisChildren(this);
	}

	public void setChildren(ArrayList<Node> children) { this.children = children; }

	public void setName(String name) { this.name = name; }
	
	public void setProperties(Properties properties) { this.properties = properties; }

	public void setFixedTag(boolean b) { fixedTag = b; }
	
	/**
	 * Produces text such as <tag name="t" sort="s">…</tag name="t">: the closing part repeats the
	 * name attribute, and a null name prints as "null". Properties appear in the iteration order
	 * of Properties.entrySet.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("<");
		StringBuilder tagName = new StringBuilder("tag name=\"");
		tagName.append(getName() + "\"");

		sb.append(tagName);
		if (properties != null) {
			Iterator<Map.Entry<Object, Object>> iter = properties.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Object, Object> entry = iter.next();
				sb.append(' ');
				sb.append(entry.getKey());
				sb.append("=\"");
				sb.append(entry.getValue());
				sb.append('"');
			}
		}
		sb.append(">");
		for (Node n : getChildren()) {
			sb.append(n.toString());
		}
		sb.append("</");
		sb.append(tagName);
		sb.append(">");

		return sb.toString();
	}
	
	public Node firstSubNode() {
		return children.isEmpty() ? null : children.get(0);
	}
	
	/**
	 * Scans children left to right, descending into tags, and returns the first text anywhere
	 * below; null when the subtree has none.
	 */
	public NodeText firstSubNodeText() {
		int size = children.size();
		for (int i=0; i < size; i++) {
			Node child = children.get(i);
			if (child instanceof NodeText) {
				return (NodeText)child;
			}
			NodeText firstSubText = ((NodeTag)child).firstSubNodeText();
			if (firstSubText != null) {
				return firstSubText;
			}
		}
		return null;
	}
	
	/**
	 * Descends through last children; a last child tag with no children is itself returned, and
	 * null comes only from an empty tag.
	 */
	public Node lastSubNode() {
		if (children.isEmpty()) {
			return null;
		}
		Node lastChild = children.get(children.size() - 1);
		if (lastChild instanceof NodeTag) {
			Node lastSubNode = ((NodeTag)lastChild).lastSubNode();
			if (lastSubNode != null) {
				return lastSubNode;
			}
		}
		return lastChild;
	}

	/**
	 * Right-to-left mirror of firstSubNodeText.
	 */
	public NodeText lastSubNodeText() {
		for (int i=children.size() - 1; i>=0; i--) {
			Node child = children.get(i);
			if (child instanceof NodeText) {
				return (NodeText)child;
			}
			NodeText lastTextChild = ((NodeTag)child).lastSubNodeText();
			if (lastTextChild != null) {
				return lastTextChild;
			}
		}
		return null;
	}
	
	/**
	 * Preorder step: the first child if there is one, otherwise the inherited Node.nextNode moves
	 * past this subtree.
	 */
	public Node nextNode() {
		Node firstSubNode = firstSubNode();
		return (firstSubNode != null) ? firstSubNode : super.nextNode();
	}

	/**
	 * The first text inside this subtree; if there is none, Node.nextNodeText looks further on.
	 */
	public NodeText nextNodeText() {
		NodeText firstSubNodeText = firstSubNodeText();
		return (firstSubNodeText != null) ? firstSubNodeText : super.nextNodeText();
	}

}

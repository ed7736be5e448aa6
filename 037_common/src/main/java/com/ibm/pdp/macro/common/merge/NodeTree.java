package com.ibm.pdp.macro.common.merge;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.util.FilterPredicate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

/**
 * This class <b>NodeTree</b> represent the root of a part compilation.
 * 
 * It contains names of all MSP involved in this compilation and informations of macgen. Informations
 * are useful to build the final file.
 */
public class NodeTree {
	/**
	 * Macro Step Parameters selection constant
	 * 
	 * Select all the nodes
	 */
	public static final int MSP_ALL_NODES = 0;

	/**
	 * Macro Step Parameters selection constant
	 * 
	 * Select only nodes not from models
	 */
	public static final int MSP_ONLY_WITHOUT_MODEL = 1;

	/**
	 * Macro Step Parameters selection constant
	 * 
	 * Select all nodes except the skeletton nodes
	 */
	public static final int MSP_ALL_NODES_EXCEPT_SKELETON = 2;

	/**
	 * Left null by both constructors; setComparator must be called before updateNode,
	 * searchNodeInTree or the replacement helpers run.
	 */
	GenericComparator comp = null;

	int nbTag = 0;

	private ArrayList<Node> treeNodesWithParam = null;

	NodeRootTag nrt = null;

	NodeTag currentNode;

	/**
	 * Character offset into the generated text up to which content has already become nodes while
	 * visit runs.
	 */
	int currentIndex = 0; // curentIndex is the index of next byte to consume

	/**
	 * Generated informations properties
	 */
	protected Properties genInfoProperties = null;

	/** flag true if the tree is dirty */
	protected boolean isDirty = false;

	private boolean merge = false;

	/**
	 * Constructor
	 * 
	 * @param genInfo
	 *            The Generated information of the macro
	 */
	public NodeTree(IGeneratedInfo genInfo) {
		treeNodesWithParam = new ArrayList<Node>();
		genInfoProperties = TagGenInfoProperties(genInfo);
		// nrt is still null here, so the first visit call makes the generated root tag the
		// NodeRootTag.
		visit(genInfo.getRootTag(), genInfo.getText().toString());
	}

	/**
	 * Constructor
	 */
	public NodeTree() {
		treeNodesWithParam = new ArrayList<Node>();
		nrt = instanciateNodeRootTag();
	}

	/**
	 * Hook to remove unused texts in this tree; does nothing here.
	 * 
	 * @param onlyNodeTextFromMacro
	 *            - true if only the texts which come from a real macro has to be deleted
	 */
	public void clean(boolean onlyNodeTextFromMacro) {
	}

	/**
	 * Hook for subclasses; does nothing here.
	 */
	public void cleanWithoutSNT() {
	}

	/**
	 * Applies the comparator's verdict for read_Node. A true result means the insertion is handled
	 * and the caller stops scanning. False (8 or an unknown value) means the caller moves on to
	 * the next sibling.
	 */
	private boolean doUpdateAccordingConstant(NodeTag read_Node, NodeTag insert_node, int cste,
			boolean endOfLoop) {
		NodeTag parent_node = read_Node.getParentNode();

		switch (cste) {
		// Nothing is inserted, but the scan still stops.
		case 1:
			return true;

		case 2:

			// On recherche une eventuelle autre fonction
			// qui serait substituable par le substitut
			NodeTag ntag = parent_node;
			// Climbs from the parent toward the root until an ancestor is reported as a brother of
			// insert_node. insert_node is placed after that ancestor, and true is returned even if
			// none matches.
			Boolean isBrother = false;

			while (!isBrother && ntag != null) {
				if (getComparator().isBrotherOfNode(insert_node, ntag)) {
					ntag.getParentNode().addSonAfter(insert_node, ntag);
					isBrother = true;
				} else {
					ntag = ntag.getParentNode();
				}
			}

			ArrayList<NodeTag> toRemove = new ArrayList<NodeTag>();
			ArrayList<NodeTag> toUpdate = new ArrayList<NodeTag>();

			if (ntag != null) {
				// Replaced nodes found under the matching ancestor are detached there and then
				// re-inserted through updateNode under that ancestor's parent.
				searchNodesToReplace(insert_node, ntag, toRemove, toUpdate);
				for (int i = 0; i < toUpdate.size(); i++) {
					updateNode(ntag.getParentNode(), toUpdate.get(i), false);
				}

				return true;

			}

			return true;

		case 3:

			parent_node.addSonBefore(insert_node, read_Node);

			return true;

		case 4:

			parent_node.addSonAfter(insert_node, read_Node);

			return true;

		case 5:

			// On Positionne le substitut a la place du noeud substitu
			// et on supprime les noeuds substitutes ainsi que leurs fils
			Node savePrev = read_Node.getPreviousSiblingWithoutSNT();
			// Neighbours are saved before processNodeAndHisBrothers moves nodes, so the substitute
			// can be anchored after the previous sibling, else before the next one, else appended.
			Node saveNext = read_Node.getNextSiblingWithoutSNT();
			toRemove = new ArrayList<NodeTag>();
			processNodeAndHisBrothers(insert_node, read_Node, toRemove);

			if (savePrev != null) {
				parent_node.addSonAfter(insert_node, savePrev);
			} else if (saveNext != null) {
				parent_node.addSonBefore(insert_node, saveNext);
			} else {
				parent_node.addSon(insert_node);
			}

			// Removal comes after the insertion so the anchors are still in the list when
			// addSonAfter or addSonBefore runs.
			parent_node.getChildren().removeAll(toRemove);

			return true;

		case 6:

			// On supprime les noeuds substitues ainsi que leurs fils
			toRemove = new ArrayList<NodeTag>();
			processNodeAndHisBrothers(insert_node, read_Node, toRemove);

			// On recherche une eventuelle autre fonction substituable par le substitut
			isBrother = false;
			ntag = parent_node;
			while (!isBrother && ntag != null) {
				// On verifie si les 2 elements etudies appartiennent à la même sous arborescence
				if (getComparator().isBrotherOfNode(insert_node, ntag)) {
					ntag.getParentNode().addSonAfter(insert_node, ntag);
					isBrother = true;
				} else {
					// Sinon, on remonte d'un niveau
					ntag = ntag.getParentNode();
				}
			}

			parent_node.getChildren().removeAll(toRemove);

			return true;

		case 7:

			// At the end of the scan read_Node is the last tag child, so insert_node is nested
			// into it.
			if (endOfLoop) {
				updateNode(read_Node, insert_node, false);
			} else {
				NodeTag tmp = (NodeTag) read_Node.getPreviousSiblingWithoutSNT();

				// On supprime les noeuds substitues ainsi que leurs fils
				toRemove = new ArrayList<NodeTag>();
				// Computed before processNodeAndHisBrothers changes the children list.
				ArrayList<NodeTag> aln = getComparator().childsOfPrevious(insert_node, read_Node, tmp);
				processNodeAndHisBrothers(insert_node, read_Node, toRemove);

				// On insere le noeud dans le noeud précèdent
				updateNode(tmp, insert_node, false);
				parent_node.getChildren().removeAll(toRemove);

				// The nodes in aln are moved into tmp only if some sibling was actually replaced.
				if (toRemove.size() > 0) {
					if (aln != null) {
						for (int j = 0; j < aln.size(); j++) {
							updateNode(tmp, aln.get(j), false);
							parent_node.getChildren().remove(aln.get(j));
						}

						return true;
					}
				}
			}

			return true;

		case 8:

			break;

		default:

			break;
		}

		return false;
	}

	/**
	 * FilterPredicate to accept NodeText if the node is linked to a tag containing a msp name.<br>
	 * Texts whose tag has the action "R" are rejected.
	 */
	public static final FilterPredicate<Node> NodeTextNotSpecialFromMspFilter = new FilterPredicate<Node>() {
		@Override
		public boolean accept(Node node) {
			// Line-break texts are SpecialNodeText and are always rejected, as is any text whose
			// parent tag has no MSP name.
			if (node instanceof NodeText && !(node instanceof SpecialNodeText)) {
				NodeTag parent = node.getParentNode();
				if (parent.getMSPName() == null) {
					return false;
				}
				String supp = parent.getProperty("action");
				if (supp != null && supp.equals("R")) {
					return false;
				}
				return true;
			}
			return false;
		}
	};

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" + "(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Concatenates every NodeText in tree order, line-break texts included.
	 */
	public StringBuilder getAllText() {
		StringBuilder builder = new StringBuilder();
		Iterator<NodeText> nodeTexts = getRootTag().allSubNodeTexts();
		while (nodeTexts.hasNext()) {
			builder.append(nodeTexts.next());
		}
		return builder;
	}

	public GenericComparator getComparator() {
		return comp;
	}

	public Properties getGeneratedInfoProperties() {
		return genInfoProperties;
	}

	/**
	 * Get the name of the MSP of the partition tag corresponding to the MSP (the first encountered).
	 */
	public String getMSPName() {
		HashSet<String> result = new HashSet<String>();

		nrt.mspName(result, true);

		// HashSet has no order, so if several names are collected, the one returned is arbitrary.
		// Null is returned when there is none.
		if (result.size() > 0) {
			return result.iterator().next();
		}

		return null;
	}

	public int getNbTag() {
		return nbTag;
	}

	/**
	 * Get a HashSet which contains the names of all the msp of NodeTree
	 * 
	 * @return HashSet<String : the set of the msp of NodeTree
	 */
	public HashSet<String> getMSPnames() {
		HashSet<String> result = new HashSet<String>();

		nrt.mspName(result, false);

		return result;
	}

	public NodeRootTag getRootTag() {
		return nrt;
	}

	/**
	 * @return the treeNodesWithParam
	 */
	public ArrayList<Node> getTreeNodesWithParam() {
		return treeNodesWithParam;
	}

	public void initializeArrays() {
		treeNodesWithParam = new ArrayList<Node>();
		// terminateTag runs for every tag below the root in post-order: children first, then their
		// parent. The root itself is not passed.
		initializeNodes(getRootTag().getChildren());
	}

	private void initializeNodes(ArrayList<Node> nodes) {
		Iterator<Node> it = nodes.iterator();
		while (it.hasNext()) {
			Node node = it.next();
			if (node.isNodeTag()) {
				NodeTag nodeTag = (NodeTag) node;
				initializeNodes(nodeTag.getChildren());
				terminateTag(nodeTag);
			}
		}
	}

	protected NodeRootTag instanciateNodeRootTag() {
		return new NodeRootTag(this);
	}

	public NodeTag instanciateNodeTag() {
		return new NodeTag();
	}

	protected NodeText instanciateCarriageReturn(String carriageReturn) {
		// The line-break string is not used here; callers set the content afterwards with
		// setInitContent.
		return new SpecialNodeText();
	}

	/*Override with continer specific configuration*/

	public boolean isGroupingPossibleFor(NodeTag node) {
		return true;
	}

	/**
	 * @return the merge
	 */
	protected boolean isMerge() {
		return merge;
	}

	/**
	 * @param b
	 *            the merge to set
	 */
	protected void setMerge(boolean b) {
		merge = b;
	}

	public String publish(NodeTreePublication ntp) {
		ntp.visit(this);
		return ntp.getText();
	}

	public IGeneratedInfo convertToGeneratedInfo(NodeTreeConverter ntc) {
		ntc.visit(this);
		return ntc.getGeneratedInfo();
	}

	/**
	 * Moves into insert_node each non-fixed tag from read_node onward that the comparator reports
	 * as its child. It stops at the first non-fixed tag that is not a child. Texts and fixed tags
	 * are skipped. If the names are equal, nothing happens. Moved tags go into toRemove instead of
	 * being removed here, because removing them would shift the indices being walked.
	 */
	private void processNodeAndHisBrothers(NodeTag insert_node, NodeTag read_node,
			ArrayList<NodeTag> toRemove) {
		boolean isReplacedNode = true;

		if (!insert_node.getName().equals(read_node.getName())) {
			NodeTag parent_node = read_node.getParentNode();
			NodeTag nt;
			for (int i = parent_node.getChildren().indexOf(read_node); i < parent_node.getChildren()
					.size(); i++) {
				if (parent_node.getChildren().get(i).isNodeTag()) { // Parcours des fils qui sont des
					// noeud tag
					nt = (NodeTag) parent_node.getChildren().get(i);
					if (!nt.isFixedTag()) { // On vérifie que tag n'est pas de type fixe

						// On Verifie si le noeud est un descendant d'un noeud substitue du noeud etudie
						isReplacedNode = getComparator().isChildOfNode(insert_node, nt);
						if (isReplacedNode) {
							updateNode(insert_node, nt, false);
							toRemove.add(nt);
						} else {
							return;
						}
					}
				}
			}
		}
	}

	private void searchNodesToReplace(NodeTag insert_node, NodeTag parent_node,
			ArrayList<NodeTag> toRemove, ArrayList<NodeTag> toUpdate) {
		ArrayList<NodeTag> toRemovea = new ArrayList<NodeTag>();
		NodeTag nt;
		ArrayList<Node> nodes = parent_node.getChildren();

		// Starts at index 1, so the first child is never tested or descended into. Non-matching
		// tags are searched recursively, and matches are detached only after the loop so the
		// indices stay valid.
		for (int i = 1; i < nodes.size(); i++) {
			if (nodes.get(i).isNodeTag()) {
				nt = (NodeTag) nodes.get(i);

				if (!nt.isFixedTag() && getComparator().isAReplacedNode(insert_node, nt)) {
					toUpdate.add(nt);
					toRemovea.add(nt);
				} else {
					searchNodesToReplace(insert_node, nt, toRemove, toUpdate);
				}
			}
		}

		parent_node.getChildren().removeAll(toRemovea);
	}

	public NodeTag searchNodeInTree(NodeTag parent_node, NodeTag node_Ref) {
		Iterator<Node> it = parent_node.getChildren().iterator();

		int cste = 0;
		boolean searchOK = false;
		NodeTag read_Node = null;
		NodeTag previousNode;

		while (it.hasNext() && !searchOK) {
			Node node = it.next();
			if (node.isNodeTag()) {
				read_Node = (NodeTag) node;
				Node previousSibling = read_Node.getPreviousSiblingWithoutSNT();
				// The previous node is passed only if it is a tag; otherwise null is passed.
				previousNode = (previousSibling != null && !previousSibling.isNodeText())
						? (NodeTag) previousSibling : null;
				cste = getComparator().compare(previousNode, read_Node, node_Ref);

				// A result of 7 continues the search inside the previous sibling. Any result other
				// than 7 or 8 returns the previous sibling, which may be null for the first tag.
				if (cste == 7) {
					return searchNodeInTree(previousNode, node_Ref);
				} else if (cste != 8) {
					return previousNode;
				}
			}
		}

		if (!searchOK) {

			// If every tag child answered 8, the search descends into the last tag child.
			if (read_Node != null) {
				return searchNodeInTree(read_Node, node_Ref);
			}
		}

		return null;
	}

	/**
	 * Updates the tree according to the NodeTag inserted
	 * 
	 * This method determines where the insertion of the node must be do (after, before, on) and call
	 * the suitable update methode
	 * 
	 * @param parent_node
	 *            NodeTag which begin the tree search
	 * @param insert_node
	 *            NodeTag to insert
	 * @param insertAfter
	 *            : specifies if the inserted node must be inserted after
	 */

	public void updateNode(NodeTag parent_node, NodeTag insert_node, boolean insertAfter) {
		if (insertAfter) {
			// parent_node must itself have a parent, because insert_node becomes its next sibling.
			parent_node.getParentNode().addSonAfter(insert_node, parent_node);
		} else {
			Iterator<Node> it = parent_node.getChildren().iterator();
			boolean endOfLoop = false;
			boolean update = false;
			int cste = 0;
			Node node;
			NodeTag read_Node = null;
			Node previousNode;

			// The loop ends on the first handled case. Handled cases change child lists, and the
			// ArrayList iterator would fail on its next step after such a change.
			while (it.hasNext() && !update) {
				node = it.next();
				if (node.isNodeTag()) {
					read_Node = (NodeTag) node;
					previousNode = read_Node.getPreviousSiblingWithoutSNT();

					if (previousNode != null && !previousNode.isNodeText()) {
						cste = getComparator()
								.compare((NodeTag) previousNode, read_Node, insert_node);
					} else {
						cste = getComparator().compare(null, read_Node, insert_node);
					}

					update = doUpdateAccordingConstant(read_Node, insert_node, cste, endOfLoop);
				}
			}

			if (!update) {
				// With no tag child, insert_node is appended. Otherwise the last tag is compared
				// with a null current node, and endOfLoop lets case 7 nest insert_node into that
				// tag.
				if (parent_node.getChildren().isEmpty() || read_Node == null) {
					parent_node.addSon(insert_node);
				} else {
					endOfLoop = true;
					cste = getComparator().compare(read_Node, null, insert_node);
					doUpdateAccordingConstant(read_Node, insert_node, cste, endOfLoop);
				}
			}
		}
	}

	/**
	 * Hook for subclasses; does nothing here.
	 */
	public void regroupTag(ArrayList<NodeTag> nts) {
	}

	/*******************************************************************************************
	 * 
	 * REMOVE_NODE
	 * 
	 *******************************************************************************************/

	/**
	 * for children of the remove tag : remove tag and his children
	 */
	public void removeNodeTagAndHisChildrenInEdition(ArrayList<NodeTag> alNT) {

		int indice = 0;

		for (int i = 0; i < alNT.size(); i++) {
			NodeTag nt = alNT.get(i);
			NodeTag parent = nt.getParentNode();
			boolean isRemove = parent.removeNodeTagAndHisChildren(nt);
			if (isRemove) {
				indice++;
			}

		}
		// clean runs once after the whole batch, and only if at least one tag was removed.
		if (indice > 0) {
			clean(false);
		}

	}

	/**
	 * for children of the remove tag : remove tag and his children
	 */
	public void removeNodeTagAndHisChildrenInEdition(NodeTag node) {
		NodeTag parent = node.getParentNode();
		boolean isRemove = parent.removeNodeTagAndHisChildren(node);
		if (isRemove) {
			clean(false);
		}
	}

	/*******************************************************************************************
	 * 
	 * REMOVE_NODE_ONLY
	 * 
	 *******************************************************************************************/

	/**
	 * for children of the remove tag : remove only the tag node in edition : The sub tree of the
	 * removeTag is kept
	 */
	public void removeNodeTagOnlyInEdition(NodeTag node) {
		NodeTag parent = node.getParentNode();
		boolean isRemove = parent.removeNodeTagOnly(node);
		if (isRemove) {
			clean(false);
		}
	}

	public void setComparator(GenericComparator comparator) {
		comp = comparator;
	}

	protected void terminateTag(NodeTag node) {
	}

	public void setRootTag(NodeRootTag node) {
		nrt = node;
	}

	/**
	 * @return the text that holds the given offset of the document, or null past its end
	 */
	public NodeText findNodeTextConcerned(int offset) {
		Iterator<NodeText> nodeTexts = getRootTag().allSubNodeTexts();
		while (nodeTexts.hasNext()) {
			NodeText nt = nodeTexts.next();
			if (nt.getBeginIndex() <= offset && offset < nt.getEndIndex()) {
				return nt;
			}
		}
		return null;
	}

	/**
	 * this method verify the indice of all the NodeText and correct them if it is necessary
	 */
	public void verifyIndices() {
		// Renumbers the texts so each begins where the previous one ended. For example, "ab" then
		// "c" get begin indexes 0 and 2.
		this.isDirty = false;
		int index = 0;
		NodeText nt;
		Iterator<NodeText> nodeTexts = getRootTag().allSubNodeTexts();
		while (nodeTexts.hasNext()) {
			nt = nodeTexts.next();
			if (nt.getBeginIndex() != index) {
				nt.setBeginIndex(index);
			}
			index += nt.getContent().length();
		}
	}

	private void visit(IGeneratedTag tag, String allText) {
		// Saved and restored at the end so that, after recursion, later siblings attach to the
		// right parent.
		NodeTag nodeAtBeginning = currentNode;

		if (nrt == null) {
			nrt = instanciateNodeRootTag();
			currentNode = nrt;
		} else {
			currentNode = instanciateNodeTag();
			currentNode.setFixedTag(false);
			nodeAtBeginning.addSon(currentNode);
		}

		currentNode.setProperties(TagProperties(tag));
		currentNode.setName(tag.getName());

		currentIndex = tag.getBeginIndex();

		NodeText text;

		Iterator<IGeneratedTag> it = tag.sons();
		if (it.hasNext()) {
			while (it.hasNext()) {
				IGeneratedTag childTag = it.next();

				// Text between children becomes its own node. For a tag spanning 0..10 with one
				// child at 3..7, the gaps [0,3) and [7,10) become texts around the child node.
				if (currentIndex < childTag.getBeginIndex()) {
					String tmpContent = allText.substring(currentIndex, childTag.getBeginIndex());
					// Only a gap that is exactly one line break becomes a carriage-return node.
					if ("\r\n".equals(tmpContent) || "\n".equals(tmpContent)
							|| "\r".equals(tmpContent)) {
						text = instanciateCarriageReturn(tmpContent);
					} else {
						text = new NodeText();
					}
					text.setInitContent(tmpContent);
					text.setBeginIndex(currentIndex);
					currentNode.addSon(text);
					currentIndex = childTag.getBeginIndex();
				}

				visit(childTag, allText);
				currentIndex = childTag.getEndIndex();
			}

			if (currentIndex < tag.getEndIndex()) {
				String tmpContent = allText.substring(currentIndex, tag.getEndIndex());
				if ("\r\n".equals(tmpContent) || "\n".equals(tmpContent)
						|| "\r".equals(tmpContent)) {
					text = instanciateCarriageReturn(tmpContent);
				} else {
					text = new NodeText();
				}
				text.setInitContent(tmpContent);
				text.setBeginIndex(currentIndex);
				currentIndex = tag.getEndIndex();
				currentNode.addSon(text);
			}
		} else if (!(currentNode instanceof NodeRootTag)) {
			text = new NodeText();
			// Counts every leaf tag below the root, including those that get no text.
			nbTag++;
			// The blank test applies to the whole generated text, not just this tag's span.
			if (tag.getGeneratedInfo().getText().toString().trim().length() > 0) {
				text.setInitContent(tag.getGeneratedInfo()
						.getText()
						.subSequence(tag.getBeginIndex(), tag.getEndIndex())
						.toString());
				text.setBeginIndex(currentIndex);
				currentIndex = tag.getEndIndex();
				currentNode.addSon(text);
			}
		}

		terminateTag(currentNode);

		currentNode = nodeAtBeginning;
	}

	/**
	 * Return properties of a tag
	 * 
	 * @param tag
	 *            The tag to get the properties from
	 * 
	 * @return Properties The properties of the tag
	 */
	private static Properties TagProperties(IGeneratedTag tag) {
		Iterator<String> names = tag.propertyNames();
		Properties p = new Properties();
		String name;

		while (names.hasNext()) {
			name = names.next();
			if (name.equals("msp")) {
				// MSP names are trimmed so they compare without surrounding blanks.
				p.put(name, tag.getProperty(name).trim());
			} else {
				p.put(name, tag.getProperty(name));
			}
		}
		return p;
	}

	/**
	 * Return properties of a generated information
	 * 
	 * @param genInfo
	 *            The generated information to get the properties from
	 * 
	 * @return Properties The properties of the generated information
	 */
	private static Properties TagGenInfoProperties(IGeneratedInfo genInfo) {
		Iterator<String> names = genInfo.propertyNames();
		Properties p = new Properties();
		String name;

		while (names.hasNext()) {
			name = names.next();
			p.put(name, genInfo.getProperty(name));
		}
		return p;
	}
}

/*
 * Makes node texts end with a CRLF after line-feed handling on the first node, and re-checks the
 * tree indices only when some text was lengthened.
 */
package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;

import java.util.Collection;

/**
 * NodeRootTag with text managment
 *
 */
public class PacbaseNodeRootTag extends NodeRootTag {

	/**
	 * Constructor
	 * @param nodeTree nodeTree
	 */
	public PacbaseNodeRootTag(NodeTree nodeTree) {
		super(nodeTree);
	}

	/**
	 * A text ending only in "\n" still gets "\r\n" appended; returns true whenever the content was
	 * changed.
	 */
	protected boolean insertSNTIfNeeded(NodeText nodeText) {
		if (nodeText.getContent().endsWith("\r\n")) {
			return false;
		} else {
			String newLine = "\r\n";
			nodeText.setInitContent(nodeText.getContent() + newLine);
			return true;
		}
	}

	@Override
	public void lineFeedManagement() {
		// The default processes every node text, not only those from the macro.
		lineFeedManagement(false);
	}

	/**
	 * LineFeedManagement
	 * @param onlyNodeTextFromMacro true if only insert line feed in NodeText from macro
	 */
	public void lineFeedManagement(boolean onlyNodeTextFromMacro) {
		{
			NodeTree nodeTree = getNodeTree();
			Node node = getFirstNode();
			if (node != null) {
				node.lineFeedManagement();
			}
			boolean sntAdded = false;
			Collection<NodeText> nodeTextList = getNodeTexts(onlyNodeTextFromMacro);
			for (NodeText nodeText : nodeTextList) {
				if (insertSNTIfNeeded(nodeText) == true) {
					sntAdded = true;
					continue;
				}
			}
			// Appending CRLF changes text lengths, so indices are verified, but only when a text
			// changed.
			if (sntAdded == true) {
				nodeTree.verifyIndices();
			}
		}
	}

	@Override
	public void lineFeedManagementWithoutSNT() {
		// Skips CRLF insertion and index verification entirely.
		Node node = getFirstNode();
		if (node != null) {
			node.lineFeedManagementWithoutSNT();
		}
	}
}

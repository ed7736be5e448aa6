/*
 * A leaf holding text content and its begin offset. Changes made through append and
 * setModifyContent either shift later texts' offsets at once in merge mode, or mark the tree dirty
 * so the next index read triggers verifyIndices. setInitContent skips all index bookkeeping.
 * Search and removal calls pass straight on to the next sibling.
 */
package com.ibm.pdp.macro.common.merge;

public class NodeText extends Node {
	private String content;
	private int beginIndex;

	public void accept(NodeTreeVisitor ntVisitor) {
		ntVisitor.visit(this);
	}

	/**
	 * For example, appending "abc" in merge mode adds 3 to every later text's begin index; empty
	 * text changes nothing.
	 */
	public void append(String text) {
		setInitContent(getContent() + text);
		if (text.length() != 0) {
			propagateIndexModifications(text.length());
		}
	}

	public boolean containsTag(String sort, String name) {
		Node tmpNode;
		tmpNode = getNextSibling();
		if (tmpNode != null) {
			return tmpNode.containsTag(sort, name);
		}
		return false;
	}

	public NodeTag findTag(String sort, String name) {
		Node tmpNode;
		tmpNode = getNextSibling();
		if (tmpNode != null) {
			return tmpNode.findTag(sort, name);
		}
		return null;
	}

	/**
	 * Outside merge mode, a dirty tree is recomputed before the stored value is read.
	 */
	public int getBeginIndex() {
		if (parentNode != null) {
			if (parentNode.getNodeTree().isDirty && !parentNode.getNodeTree().isMerge()) {
				getNodeTree().verifyIndices();
			}			
		}
		return beginIndex;
	}

	public String getContent() { return content; }

	/**
	 * Exclusive end: begin 10 with "abc" gives 13.
	 */
	public int getEndIndex() {
		if (parentNode != null) {
			if (parentNode.getNodeTree().isDirty && !parentNode.getNodeTree().isMerge()) {
				getNodeTree().verifyIndices();
			}			
		}
		return beginIndex + content.length();
	}

	/**
	 * Walks backwards, skipping SpecialNodeText and texts whose parent has no msp property; null
	 * when none remains.
	 */
	public NodeText getPreviousNodeText() {
		NodeText node = previousNodeText();
		while (node != null) {
			if (!(node instanceof SpecialNodeText) && node.getParentNode().getMSPName() != null) {
				return node;
			}
			else {
				node = node.previousNodeText();
			}
		}
		return null;
	}

	public boolean isNodeTag() { return false; }

	public boolean isNodeText() { return true; }

	/**
	 * Strips leading and trailing line feeds, CRLF runs before LF runs. For example,
	 * "\r\n\r\nabc\n" gives start 4 and stop 7, becoming "abc", while "\n" gives start 1 and stop
	 * 0, so it stays unchanged. The content is assigned directly, without index propagation.
	 */
	public void lineFeedManagement() {
		String s = this.getContent();
		int startOffset = 0, stopOffset = s.length();
		final int winShift = "\r\n".length();
		final int unixShift = "\n".length();
		while (s.startsWith("\r\n", startOffset)) {
			startOffset += winShift;
		}
		while (s.startsWith("\n", startOffset)) {
			startOffset += unixShift;
		}
		while (s.startsWith("\r\n", stopOffset - winShift)) {
			stopOffset -= winShift;
		}
		while (s.startsWith("\n", stopOffset - unixShift)) {
			stopOffset -= unixShift;
		}
		if (startOffset <= 0 && stopOffset >= content.length() || startOffset > stopOffset) {
		}
		else {
			content = s.substring(startOffset, stopOffset);
		}
		Node next = getNextSibling();
		if (next != null) {
			next.lineFeedManagement();
		}
	}

	/**
	 * Appends CRLF to non-empty content lacking one only when a later text has non-blank content;
	 * offsets are left untouched.
	 */
	public void lineFeedManagementWithoutSNT() {
		if (getContent().length() > 0 && !getContent().endsWith("\r\n")) {
			NodeText nodeText = nextNodeText();
			while (nodeText != null) {
				if (nodeText.getContent().trim().length() > 0) {
					setInitContent(getContent() + "\r\n");
					break;
				}
				nodeText = nodeText.nextNodeText();
			}
		}
		Node next = getNextSibling();
		if (next != null) {
			next.lineFeedManagementWithoutSNT();
		}
	}
	
	/**
	 * Needs a parent. In merge mode, getBeginIndex skips verifyIndices, so each later text is
	 * shifted exactly once.
	 */
	protected void propagateIndexModifications(int indexModification) {
		if (parentNode.getNodeTree().isMerge()) {
				NodeText nodeText = nextNodeText();
				while (nodeText != null) {
					nodeText.setBeginIndex(nodeText.getBeginIndex() + indexModification);
					nodeText = nodeText.nextNodeText();
				}
		}
		else {
			getNodeTree().isDirty = true;
		}
	}
	
	public boolean removeNodeTagAndHisChildren(Node node) {
		Node tmpNode = getNextSibling();
		if (tmpNode != null) {
			return tmpNode.removeNodeTagAndHisChildren(node);
		}
		return false;
	}

	public boolean removeNodeTagOnly(Node node) {
		Node tmpNode = getNextSibling();
		if (tmpNode != null) {
			return tmpNode.removeNodeTagOnly(node);
		}
		return false;
	}

	public void setBeginIndex(int beginIndex) { this.beginIndex = beginIndex; }

	public void setInitContent(String newContent) { content = newContent; }

	/**
	 * The shift is new length minus old; "abcd" becoming "ab" moves later texts by -2.
	 */
	public void setModifyContent(String newContent) {
		int contentLengthBefore = getContent().length();
		content = newContent;
		if ((newContent.length() - contentLengthBefore != 0)) {
			propagateIndexModifications(newContent.length() - contentLengthBefore);
		}
	}
	
	public String toString() { return getContent(); }
}

package com.ibm.pdp.engine.draft.editor.core;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.containers.ListSortedSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class UserChangesMgr implements SourceCodeMixer, Serializable {

	/**
	 * Source code simplifier
	 */
	protected static class Simplifier implements Serializable {

		/**
		 * The user changes manager
		 */
		protected UserChangesMgr mgr;

		/**
		 * Comparator that compares the tag matching results.
		 */
		protected Comparator tagMatchingComparator;

		/**
		 * Remove the needless nodes (override nodes and insertion nodes containing the same text as the
		 * corresponding generated tag).
		 * 
		 * @param nodes the involved nodes.
		 * @return <code>true</code> if a node has been removed; <code>false</code> otherwise.
		 */
		protected boolean removeNeedlessNodes(List nodes) {
			boolean simplified = false;
			for (int i = 0; i < nodes.size(); i ++) {
				Node node = (Node) nodes.get(i);
				if (node.isInsertion()) {
					// An insertion at position -1 lies before its tag and is compared with the
					// blanks before it; any other position is compared with the blanks after it.
					CharSequence generatedBlank =
						(node.position == (- 1)) ?
							node.tag.getBlanksBefore() :
							node.tag.getBlanksAfter();
					if (Strings.sameCharSequences(node.text, generatedBlank)) {
						mgr.removeUserNode(node);
						nodes.remove(i);
						// Steps back after removing so the element that moved into slot i is not
						// skipped.
						i --;
						simplified = true;
					}
				} else if (
					node.isOverride()
						&& node.reindent
						&& Strings.sameCharSequences(node.text, generatedText(node))) {
					mgr.removeUserNode(node);
					nodes.remove(i);
					i --;
					simplified = true;
				}
			}
			return simplified;
		}

		/**
		 * Move indentation blanks from the neighbouring insertion nodes to the override nodes.
		 * 
		 * @param nodes the involved nodes.
		 * @return <code>true</code> if an override node has been modified; <code>false</code> otherwise.
		 */
		protected boolean moveIndentsToOverrides(List nodes) {
			boolean simplified = false;
			for (int i = 0; i < nodes.size(); i ++) {
				Node node = (Node) nodes.get(i);
				if (node.isOverride()) {
					StringBuilder newText = null;
					if (i > 0) {
						Node previous = (Node) nodes.get(i - 1);
						if (isInsertionBefore(node, previous)) {
							CharSequence previousText = previous.text;
							CharSequence blanksToTransfer =
								blanksToRemoveAtEnd(generatedText(previous), previousText);
							if (blanksToTransfer != null) {
								int transferLength = blanksToTransfer.length();
								int previousLength = previousText.length();
								int blank = previous.blankIndicator;
								boolean reindent = previous.reindent;
								// The indicator and reindent flag are saved before changeText and
								// restored after it, so the node keeps them whatever changeText
								// does to them. The same pattern is used at every changeText call
								// in this class.
								mgr.changeText(
									previous,
									previousText.subSequence(0, previousLength - transferLength));
								previous.blankIndicator = blank;
								previous.reindent = reindent;
								newText = new StringBuilder(node.text.length() + transferLength);
								newText.append(blanksToTransfer).append(node.text);
							}
						}
					}
					if (i < (nodes.size() - 1)) {
						Node next = (Node) nodes.get(i + 1);
						if (isInsertionAfter(node, next)) {
							CharSequence nextText = next.text;
							CharSequence blanksToTransfer =
								blanksToRemoveAtBegin(generatedText(next), nextText);
							if (blanksToTransfer != null) {
								int transferLength = blanksToTransfer.length();
								int nextLength = nextText.length();
								int blank = next.blankIndicator;
								boolean reindent = next.reindent;
								mgr.changeText(
									next,
									nextText.subSequence(transferLength, nextLength));
								next.blankIndicator = blank;
								next.reindent = reindent;
								if (newText == null) {
									newText = new StringBuilder(node.text.length() + transferLength);
									newText.append(node.text);
								}
								newText.append(blanksToTransfer);
							}
						}
					}
					if (newText != null) {
						int blank = node.blankIndicator;
						boolean reindent = node.reindent;
						mgr.changeText(node, newText.toString());
						node.blankIndicator = blank;
						node.reindent = reindent;
						simplified = true;
					}
				}
			}
			return simplified;
		}

		/**
		 * Predicate to check if an insertion node is located before an other node. 
		 * 
		 * @param anchorNode the searched node.
		 * @param insertion the possible insertion node
		 * @return <code>true</code> if this insertion node is located before the searched node; <code>false</code> otherwise
		 */
		protected boolean isInsertionBefore(Node anchorNode, Node insertion) {
			if (! insertion.isInsertion()) {
				return false;
			}
			GeneratedTag nodeTag = anchorNode.tag;
			GeneratedTag tag = insertion.tag;
			// With the same tag only a position -1 insertion lies before; otherwise only the
			// previous tag's after-insertion counts, and only when its blanks after are shared.
			if (tag == nodeTag) {
				if (insertion.position == (- 1)) {
					return true;
				}
				return false;
			}
			if (insertion.position == 1
				&& tag == nodeTag.previousTag()
				&& tag.areBlanksAfterShared()) {
				return true;
			}
			return false;
		}

		/**
		 * Predicate to check if an insertion node is located after an other node. 
		 * 
		 * @param anchorNode the searched node.
		 * @param insertion the possible insertion node
		 * @return <code>true</code> if this insertion node is located after the searched node; <code>false</code> otherwise
		 */
		protected boolean isInsertionAfter(Node anchorNode, Node insertion) {
			if (! insertion.isInsertion()) {
				return false;
			}
			GeneratedTag nodeTag = anchorNode.tag;
			GeneratedTag tag = insertion.tag;
			// With the same tag only a position 1 insertion lies after; otherwise only the next
			// tag's before-insertion counts, and only when its blanks before are shared.
			if (tag == nodeTag) {
				if (insertion.position == 1) {
					return true;
				}
				return false;
			}
			if (insertion.position == (- 1)
				&& tag == nodeTag.nextTag()
				&& tag.areBlanksBeforeShared()) {
				return true;
			}
			return false;
		}

		/**
		 * Remove the needless insertion nodes (insertion nodes matching the corresponding generated blanks).
		 * 
		 * @param nodes the involved nodes.
		 * @return <code>true</code> if a node has been removed; <code>false</code> otherwise.
		 */
		protected boolean removeNeedlessInsertions(List nodes) {
			boolean simplified = false;
			Node previousNode = null;
			for (int i = 0; i < nodes.size(); i ++) {
				Node node = (Node) nodes.get(i);
				if (node.isOverride()) {
					previousNode = node;
				} else {
					Node anchorNode;
					CharSequence generatedBlank;
					if (node.position == (- 1)) {
						// An insertion before the tag is anchored to the following node; an
						// insertion after it is anchored to the override just before it.
						anchorNode = i < (nodes.size() - 1) ? (Node) nodes.get(i + 1) : null;
						generatedBlank = node.tag.getBlanksBefore();
					} else {
						anchorNode = previousNode;
						generatedBlank = node.tag.getBlanksAfter();
					}
					// An insertion equal to its generated blanks is kept only when it sits next to
					// an override of the same tag that has no reindent flag and the generated
					// blanks are not empty.
					if ((anchorNode == null)
						|| (! anchorNode.isOverride())
						|| anchorNode.reindent
						|| (anchorNode.tag != node.tag)
						|| (generatedBlank.length() == 0)) {
						if (mgr.sequenceEquals(node.text, generatedBlank)) {
							mgr.removeUserNode(node);
							nodes.remove(i);
							i --;
							simplified = true;
						}
					}
					// Reset after every insertion, so an after-insertion is anchored only when an
					// override directly precedes it.
					previousNode = null;
				}
			}
			return simplified;
		}

		/**
		 * Add the needed insertion nodes (generated blanks without any insertion node and supported by an override node without "reindent" flag set).
		 * 
		 * @param nodes the involved nodes.
		 * @return <code>true</code> if a node has been added; <code>false</code> otherwise.
		 */
		protected boolean addNeededInsertions(List nodes) {
			boolean simplified = false;
			Node previousNode = null;
			for (int i = 0; i < nodes.size(); i ++) {
				Node node = (Node) nodes.get(i);
				if (node.isInsertion()) {
					previousNode = node;
				} else {
					// Overrides with the reindent flag get no insertions added.
					if (node.reindent) {
						previousNode = null;
					} else {
						GeneratedTag tag = node.tag;
						if (tag.nbBlanksBefore() != 0) {
							// Blanks before the tag are missing unless the preceding insertion
							// belongs to this tag, or, when those blanks are shared, is the
							// after-insertion of the previous tag.
							if ((previousNode == null)
								|| ((previousNode.tag != tag)
									&& ((! tag.areBlanksBeforeShared())
										|| (tag.previousTag() != previousNode.tag)
										|| (previousNode.position != 1)))) {
								// Shared blanks are set as the after-text of the previous tag
								// rather than added as a separate insertion before this tag.
								if (tag.areBlanksBeforeShared()) {
									mgr.setTextAt(tag.previousTag(), 1, tag.getBlanksBefore());
								} else {
									mgr.insertUserNode(tag, node.parent, - 1, tag.getBlanksBefore());
								}
								simplified = true;
							}
						}
						Node nextNode = i < (nodes.size() - 1) ? (Node) nodes.get(i + 1) : null;
						if (tag.nbBlanksAfter() != 0) {
							if ((nextNode == null)
								|| ((nextNode.tag != tag)
									&& ((! tag.areBlanksAfterShared())
										|| (tag.nextTag() != nextNode.tag)
										|| (nextNode.position != - 1)))) {
								// The new after-insertion becomes previousNode, so a following
								// override with shared blanks does not add them a second time.
								previousNode = mgr.insertUserNode(tag, node.parent, 1, tag.getBlanksAfter());
								simplified = true;
							} else {
								previousNode = null;
							}
						} else {
							previousNode = null;
						}
					}
				}
			}
			return simplified;
		}

		/**
		 * Fix indentations.
		 * 
		 * @return <code>true</code> if some modifications have been done; <code>false</code> otherwise.
		 */
		public boolean fixIndentations() {
			boolean simplified = false;
			TextNode firstNode = null;
			int index = - 1;
			for (Iterator i = mgr.userExtremities.iterator(); i.hasNext(); ) {
				TextSegmentExtremity change = (TextSegmentExtremity) i.next();
				if (! change.isStop()) {
					Node node = (Node) change.getNode();
					if (firstNode == null) {
						firstNode = node;
					} else if (node.startIndex() != index) {
						ListSortedSet subsetToSimplify =
							(ListSortedSet) mgr.userExtremities.subSet(
								firstNode.getHead(),
								node.getHead());
						if (fixIndentations(subsetToSimplify)) {
							// The simplification changes the extremity set, so iteration resumes
							// from this node's head instead of using the old iterator.
							i = mgr.userExtremities.iteratorFrom(node.getHead(), false);
							simplified = true;
						}
						firstNode = node;
					}
					index = node.stopIndex();
					node.hasReconcilationWarnings();
				}
			}
			// The last run has no following gap to close it, so it is handled here with the tail
			// set.
			if (firstNode != null) {
				if (fixIndentations((ListSortedSet) mgr
					.userExtremities
					.tailSet(firstNode.getHead()))) {
					simplified = true;
				}
			}
			return simplified;
		}

		/**
		 * Analyze and fix indentations in a contiguous set of nodes.
		 * 
		 * @param subset the nodes to analyze
		 * @return <code>true</code> if some modifications have been done; <code>false</code> otherwise.
		 */
		protected boolean fixIndentations(ListSortedSet subset) {
			if (subset.size() <= 1) {
				// A change alone cannot be simplified
				return false;
			}
			boolean simplified = false;
			List nodes = new ArrayList(subset.size());
			copyNodes(subset, nodes);
			// Build initial context
			Iterator i = nodes.iterator();
			Node previousNode = (Node) i.next();
			CharSequence generatedText = generatedText(previousNode);
			CharSequence text = previousNode.text();
			CharSequence blanksToRemoveFromPreviousNode =
				blanksToRemoveAtEnd(generatedText, text);
			CharSequence blanksToAddToPreviousNode = blanksToAddAtEnd(generatedText, text);
			// If two node are adjacents, try to move the blanks from the previous one to this one.
			while (i.hasNext()) {
				Node node = (Node) i.next();
				generatedText = generatedText(node);
				text = node.text();
				// Nodes with no generated and no user text are skipped without becoming
				// previousNode, so the next node pairs with the last non-empty one.
				if ((generatedText.length() == 0) && (text.length() == 0)){
					continue;
				}
				CharSequence blanksToAddAtBegin = blanksToAddAtBegin(generatedText, text);
				CharSequence blanksToRemoveAtBegin =
					blanksToRemoveAtBegin(generatedText, text);
				boolean transfered = false;
				if (blanksToRemoveFromPreviousNode != null
						&& blanksToAddAtBegin != null) {
					transfered =
						transferBlanksForward(
							previousNode,
							blanksToRemoveFromPreviousNode,
							node,
							blanksToAddAtBegin);
				}
				// Moving blanks backward is tried only when nothing moved forward, so at most one
				// transfer happens per pair.
				if (! transfered) {
					if (blanksToRemoveAtBegin != null&& blanksToAddToPreviousNode != null) {
						transfered =
							transferBlanksBackward(
								previousNode,
								blanksToAddToPreviousNode,
								node,
								blanksToRemoveAtBegin);
					}
				}
				if (transfered) {
					simplified = true;
					// Text is read again after a transfer so the blanks computed for the next pair
					// come from the updated text.
					text = node.text();
				}
				blanksToRemoveFromPreviousNode = blanksToRemoveAtEnd(generatedText, text);
				blanksToAddToPreviousNode = blanksToAddAtEnd(generatedText, text);
				previousNode = node;
			}
			return simplified;
		}

		/**
		 * Transfer common blanks between two contiguous nodes, from the first one to the second one.
		 * 
		 * @param previousNode the node from where blanks come.
		 * @param blanksToRemove the blanks removed from the previous node.
		 * @param nextNode the node to which blanks must be transferred.
		 * @param blanksToAdd the blanks to transfer to the next node.
		 * 
		 * @return <code>true</code> if something has been transfered; <code>false</code> otherwise.
		 */
		protected boolean transferBlanksForward(
			Node previousNode,
			CharSequence blanksToRemove,
			Node nextNode,
			CharSequence blanksToAdd) {
			int toRemoveLength = blanksToRemove.length();
			int toAddLength = blanksToAdd.length();
			int charsToTransfer = 0;
			int maxCharsToTransfer = Math.min(toRemoveLength, toAddLength);
			for (; charsToTransfer < maxCharsToTransfer; charsToTransfer ++) {
				// Counts the common tail of both blank runs. Example: remove "  " and add "    "
				// share 2 spaces, so the last 2 characters of the previous text move to the head
				// of the next text.
				char toRemove = blanksToRemove.charAt(toRemoveLength - charsToTransfer - 1);
				char toAdd = blanksToAdd.charAt(toAddLength - charsToTransfer - 1);
				if (toRemove != toAdd) {
					break;
				}
			}
			if (charsToTransfer == 0) {
				return false;
			}
			// The moved characters are taken from the end of previousText, not from
			// blanksToRemove, so blanksToRemove must be a tail of the previous node's text.
			CharSequence previousText = previousNode.text();
			int previousTextLength = previousText.length();
			CharSequence nextText = nextNode.text();
			int nextTextLength = nextText.length();
			int blank = previousNode.blankIndicator;
			boolean reindent = previousNode.reindent;
			mgr.changeText(
				previousNode,
				previousText.subSequence(0, previousTextLength - charsToTransfer));
			previousNode.blankIndicator = blank;
			previousNode.reindent = reindent;
			StringBuilder newText = new StringBuilder(nextTextLength + charsToTransfer);
			newText.append(
				previousText.subSequence(
					previousTextLength - charsToTransfer,
					previousTextLength));
			newText.append(nextText);
			blank = nextNode.blankIndicator;
			reindent = nextNode.reindent;
			mgr.changeText(nextNode, newText.toString());
			nextNode.blankIndicator = blank;
			nextNode.reindent = reindent;
			return true;
		}

		/**
		 * Transfer common blanks between two contiguous nodes, from the second one to the first one.
		 * 
		 * @param previousNode the node to which blanks must be transfered.
		 * @param blanksToAdd the blanks to transfer to the previous node.
		 * @param nextNode the node from where blanks come.
		 * @param blanksToRemove the blanks removed from the next node.
		 * 
		 * @return <code>true</code> if something has been transfered; <code>false</code> otherwise.
		 */
		protected boolean transferBlanksBackward(
			Node previousNode,
			CharSequence blanksToAdd,
			Node nextNode,
			CharSequence blanksToRemove) {
			int toRemoveLength = blanksToRemove.length();
			int toAddLength = blanksToAdd.length();
			int charsToTransfer = 0;
			int maxCharsToTransfer = Math.min(toRemoveLength, toAddLength);
			for (; charsToTransfer < maxCharsToTransfer; charsToTransfer ++) {
				// Counts the common head of both blank runs; that many leading characters of the
				// next text are appended to the previous text.
				char toRemove = blanksToRemove.charAt(charsToTransfer);
				char toAdd = blanksToAdd.charAt(charsToTransfer);
				if (toRemove != toAdd) {
					break;
				}
			}
			if (charsToTransfer == 0) {
				return false;
			}
			CharSequence previousText = previousNode.text();
			int previousTextLength = previousText.length();
			CharSequence nextText = nextNode.text();
			int nextTextLength = nextText.length();
			int blank = nextNode.blankIndicator;
			boolean reindent = nextNode.reindent;
			mgr.changeText(
				nextNode,
				nextText.subSequence(charsToTransfer, nextTextLength));
			nextNode.blankIndicator = blank;
			nextNode.reindent = reindent;
			StringBuilder newText = new StringBuilder(previousTextLength + charsToTransfer);
			newText.append(previousText);
			newText.append(nextText.subSequence(0, charsToTransfer));
			blank = previousNode.blankIndicator;
			reindent = previousNode.reindent;
			mgr.changeText(previousNode, newText.toString());
			previousNode.blankIndicator = blank;
			previousNode.reindent = reindent;
			return true;
		}

		/**
		 * Get the generated text concerned by a node
		 * 
		 * @param node the node to consider
		 * @return the concerned generated text
		 * @see #mgr
		 */
		protected CharSequence generatedText(Node node) {
			// The generated text covered by a node runs from the generated index of its head to
			// that of its tail.
			int beginIdx = node.getHead().generatedIndex();
			int endIdx = node.getTail().generatedIndex();
			return mgr.generated.getText().subSequence(beginIdx, endIdx);
		}

		/**
		 * Copy nodes in a list.
		 * 
		 * @param set the sorted set of node extremities.
		 * @param nodes the list receiving the nodes.
		 */
		protected void copyNodes(ListSortedSet set, List nodes) {
			for (Iterator i = set.iterator(); i.hasNext(); ) {
				TextSegmentExtremity e = (TextSegmentExtremity) i.next();
				// Stop extremities are skipped so each node is added once, in the order of the
				// set.
				if (e.isStop()) {
					continue;
				}
				Node node = (Node) e.getNode();
				nodes.add(node);
			}
		}

		/**
		 * Tell blanks to add at the beginning of a current text, to match a reference text.
		 * 
		 * @param reference CharSequence the reference text.
		 * @param text CharSequence the current text.
		 * 
		 * @return the blanks to add at the beginning of the current text to match the reference text;
		 * <code>null</code> is no blank must be added or if all text must be replaced.
		 */
		protected CharSequence blanksToAddAtBegin(CharSequence reference, CharSequence text) {

			// Reverse texts to process as for end of text
			// Extract blanks at beginning of reference
			CharSequence refBlanks = blanksAtBeginning(reference);
			int refBlanksLength = refBlanks.length();
			// Leading blanks are reversed so the end-based toAddAtEnd can work on them, and the
			// result is reversed back. Example: leading "\n  " becomes "  \n".
			StringBuilder reverseRefBlanks = new StringBuilder(refBlanksLength);
			for (int i = refBlanksLength - 1; i >= 0; i --) {
				reverseRefBlanks.append(refBlanks.charAt(i));
			}

			// Extract blanks at beginning of text
			CharSequence blanks = blanksAtBeginning(text);
			int blanksLength = blanks.length();
			StringBuilder reverseBlanks = new StringBuilder(blanksLength);
			for (int i = blanksLength - 1; i >= 0; i --) {
				reverseBlanks.append(blanks.charAt(i));
			}

			// Compute result
			CharSequence reverseResult = toAddAtEnd(reverseRefBlanks.toString(), reverseBlanks.toString());
			if (reverseResult == null) {
				return null;
			}

			// Revert result
			int resultLength = reverseResult.length();
			StringBuilder result = new StringBuilder(resultLength);
			for (int i = resultLength - 1; i >= 0; i --) {
				result.append(reverseResult.charAt(i));
			}
			return result.toString();
		}

		/**
		 * Tell blanks to remove at the beginning of a current text, to match a reference text.
		 * 
		 * @param reference CharSequence the reference text.
		 * @param text CharSequence the current text.
		 * 
		 * @return the blanks to remove at the beginning of the current text to match the reference text;
		 * <code>null</code> is no blank must be removed or if all text must be replaced.
		 */
		protected CharSequence blanksToRemoveAtBegin(CharSequence reference, CharSequence text) {

			// Reverse texts to process as for end of text
			// Extract blanks at beginning of reference
			CharSequence refBlanks = blanksAtBeginning(reference);
			int refBlanksLength = refBlanks.length();
			StringBuilder reverseRefBlanks = new StringBuilder(refBlanksLength);
			for (int i = refBlanksLength - 1; i >= 0; i --) {
				reverseRefBlanks.append(refBlanks.charAt(i));
			}

			// Extract blanks at beginning of text
			CharSequence blanks = blanksAtBeginning(text);
			int blanksLength = blanks.length();
			StringBuilder reverseBlanks = new StringBuilder(blanksLength);
			for (int i = blanksLength - 1; i >= 0; i --) {
				reverseBlanks.append(blanks.charAt(i));
			}

			// Compute result
			CharSequence reverseResult =
				toRemoveAtEnd(reverseRefBlanks.toString(), reverseBlanks.toString());
			if (reverseResult == null) {
				return null;
			}

			// Revert result
			int resultLength = reverseResult.length();
			StringBuilder result = new StringBuilder(resultLength);
			for (int i = resultLength - 1; i >= 0; i --) {
				result.append(reverseResult.charAt(i));
			}
			return result.toString();
		}

		/**
		 * Tell blanks to add at the end of a current text, to match a reference text.
		 * 
		 * @param reference CharSequence the reference text.
		 * @param text CharSequence the current text.
		 * 
		 * @return the blanks to add at the end of the current text to match the reference text;
		 * <code>null</code> is no blank must be added or if all text must be replaced.
		 */
		protected CharSequence blanksToAddAtEnd(CharSequence reference, CharSequence text) {
			return toAddAtEnd(blanksAtEnd(reference), blanksAtEnd(text));
		}

		/**
		 * Tell blanks to add at the end of a list of blanks, to match another list of blanks.
		 * 
		 * @param refBlanks CharSequence the list of blanks to match.
		 * @param blanks CharSequence the original list of blanks.
		 * 
		 * @return the list of blanks to add at the end of the original list of blanks to match the list of blanks to match;
		 * <code>null</code> is no blank must be added or if all list of blanks must be replaced.
		 */
		protected CharSequence toAddAtEnd(CharSequence refBlanks, CharSequence blanks) {
			int nbRefBlanks = refBlanks.length();
			// Returns null when the reference has no blanks or already ends the current blanks,
			// and the whole reference when there are no current blanks.
			if (nbRefBlanks == 0) {
				return null;
			}
			int nbBlanks = blanks.length();
			if (nbBlanks == 0) {
				return refBlanks;
			}
			if ((nbBlanks >= nbRefBlanks)
				&& Strings.sameSubSequences(blanks, nbBlanks - nbRefBlanks, refBlanks, 0, nbRefBlanks)) {
				return null;
			}
			// Finds the longest tail of blanks that equals a head of refBlanks and returns the
			// rest of refBlanks. Example: refBlanks "\n  " and blanks "  \n" fail at 2 characters
			// but match "\n" at 1, so "  " is returned.
			for (int count = nbBlanks < nbRefBlanks ? nbBlanks : nbRefBlanks - 1; count > 0; count --) {
				if (Strings.sameSubSequences(blanks, nbBlanks - count, refBlanks, 0, count)) {
					return refBlanks.subSequence(count, nbRefBlanks);
				}
			}
			return refBlanks;
		}

		/**
		 * Tell blanks to remove at the end of a current text, to match a reference text.
		 * 
		 * @param reference CharSequence the reference text.
		 * @param text CharSequence the current text.
		 * 
		 * @return the blanks to remove at the end of the current text to match the reference text;
		 * <code>null</code> is no blank must be removed or if all text must be replaced.
		 */
		protected CharSequence blanksToRemoveAtEnd(
			CharSequence reference,
			CharSequence text) {
			return toRemoveAtEnd(blanksAtEnd(reference), blanksAtEnd(text));
		}

		/**
		 * Tell blanks to remove at the end of a list of blanks, to match another list of blanks.
		 * 
		 * @param refBlanks CharSequence the list of blanks to match.
		 * @param blanks CharSequence the original list of blanks.
		 * 
		 * @return the list of blanks to remove at the end of the original list of blanks to match the list of blanks to match;
		 * <code>null</code> is no blank must be removed or if all list of blanks must be replaced.
		 */
		protected CharSequence toRemoveAtEnd(CharSequence refBlanks, CharSequence blanks) {
			int nbBlanks = blanks.length();
			// Returns null when there are no current blanks, and all of them when the reference
			// has none.
			if (nbBlanks == 0) {
				return null;
			}
			int nbRefBlanks = refBlanks.length();
			if (nbRefBlanks == 0) {
				return blanks;
			}
			int diff = nbBlanks - nbRefBlanks;
			if (diff >= 0) {
				// Only starts below diff are tried, so a match is always followed by at least one
				// character. Example: refBlanks "\n" and blanks "\n    " match at 0 and return "
				// ". If blanks equals refBlanks or is shorter, nothing is returned.
				for (int idx = 0; idx < diff; idx ++) {
					if (Strings.sameSubSequences(blanks, idx, refBlanks, 0, nbRefBlanks)) {
						return idx + nbRefBlanks < nbBlanks
							? blanks.subSequence(idx + nbRefBlanks, nbBlanks)
							: null;
					}
				}
				return null;
			}
			return null;
		}

		/**
		 * A comparator written and used to sort matching results. 
		 */
		protected static class TagMatchingComparator implements Comparator, Serializable {

			/**
			 * Constructor.
			 */
			public TagMatchingComparator() {
				super();
			}

			public int compare(Object left, Object right) {
				// A null argument compares lower than any matching, and two nulls compare as the
				// first being greater.
				if (right == null) {
					return 1;
				}
				if (left == null) {
					return - 1;
				}
				return compareMatchings((TagMatching) left, (TagMatching) right);
			}

			/**
			 * Compare two node matchings.
			 * This comparison is based on several arguments: number of matching, user text length, position ...
			 * 
			 * @return a negative value if <code>left</code> is first; a positive value if <code>right</code> is first;
			 * 0 is left side and right side are strictly equivalents
			 */
			protected int compareMatchings(TagMatching left, TagMatching right) {
				// Prefer the largest matching
				int cmp = left.matchingLength - right.matchingLength;
				if (cmp != 0) {
					return cmp;
				}
				// Prefer the nearest generation
				cmp = right.stop - left.stop;
				if (cmp != 0) {
					return cmp;
				}
				// Prefer the shortest
				cmp = (right.stop - right.start) - (left.stop - left.start);
				return cmp;
			}
		}

		/**
		 * Get the comparator that compares the tag matching results. This comparator is used to sort
		 * the matching results when trying to match a text to the generated tags.
		 * 
		 * @return the comparator to use; must not be <code>null</code>
		 */
		protected Comparator getTagMatchingComparator() {
			// The comparator is created on the first call and reused; newTagMatchingComparator
			// decides which one is used.
			if (tagMatchingComparator == null) {
				tagMatchingComparator = newTagMatchingComparator();
			}
			return tagMatchingComparator;
		}

		/**
		 * Tell how to create a new comparator for source code generation.
		 * 
		 * @return the new comparator.
		 */
		protected Comparator newTagMatchingComparator() {
			return new UserChangesMgr.Simplifier.TagMatchingComparator();
		}

		/**
		 * Tell how to create a new tag matching.
		 * 
		 * @param tag the generated tag for which to create the matching.
		 * 
		 * @return the new tag matching.
		 */
		protected TagMatching newTagMatching(GeneratedTag tag) {
			return new TagMatching(tag);
		}

		/**
		 * Comparator that compares the multi-tag matching results. This comparator is used to sort
		 * the matching results when trying to match a text to the generated tags.
		 */
		protected Comparator multiTagMatchingComparator;

		/**
		 * Get the comparator that compares the multi-tag matching results. This comparator is used to sort
		 * the matching results when trying to match a text to the generated tags.
		 * 
		 * @return the comparator to use; must not be <code>null</code>
		 */
		protected Comparator getMultiTagMatchingComparator() {
			// The comparator is created on the first call and reused;
			// newMultiTagMatchingComparator decides which one is used.
			if (multiTagMatchingComparator == null) {
				multiTagMatchingComparator = newMultiTagMatchingComparator();
			}
			return multiTagMatchingComparator;
		}

		/**
		 * Tell how to create a new comparator for sub source code analysis.
		 * 
		 * @return the new comparator.
		 */
		protected Comparator newMultiTagMatchingComparator() {
			return new UserChangesMgr.Simplifier.MultiTagMatchingComparator();
		}

		/**
		 * A comparator written and used to sort partial matching results. 
		 */
		protected static class MultiTagMatchingComparator implements Comparator, Serializable {

			/**
			 * Constructor.
			 */
			public MultiTagMatchingComparator() {
				super();
			}

			public int compare(Object left, Object right) {
				if (right == null) {
					return 1;
				}
				if (left == null) {
					return - 1;
				}
				return compareMatchings((MultiTagMatching) left, (MultiTagMatching) right);
			}

			/**
			 * Compare two partial matchings.
			 * This comparison is based on several arguments: number of matching, user text length, position ...
			 * 
			 * @return a negative value if <code>left</code> is first; a positive value if <code>right</code> is first;
			 * 0 is left side and right side are strictly equivalents
			 */
			protected int compareMatchings(MultiTagMatching left, MultiTagMatching right) {
				// Prefer the largest matching
				int cmp = left.matchingLength - right.matchingLength;
				if (cmp != 0) {
					return cmp;
				}
				// Prefer the shortest
				cmp = (right.stop - right.start) - (left.stop - left.start);
				if (cmp != 0) {
					return cmp;
				}
				// Prefer the nearest generation
				cmp = right.start - left.start;
				return cmp;
			}
		}

		/**
		 * Partial matching result with the generated tags.
		 */
		protected static class TagMatching implements Serializable {

			/**
			 * Default constructor.
			 */
			protected TagMatching() {
				super();
			}

			/**
			 * Constructor.
			 * 
			 * @param generatedTag the tag used to generate the matched text
			 */
			protected TagMatching(GeneratedTag generatedTag) {
				super();
				tag = generatedTag;
			}

			/**
			 * The generated tag this result concerns
			 */
			protected GeneratedTag tag;

			/**
			 * Text tokens, among the text to analyze
			 */
			protected CharSequence[] tokens;

			/**
			 * <code>true</code> if all tokens match the generated tag; <code>false</code> otherwise.
			 */
			protected boolean fullMatching;

			/**
			 * Index of the first token in this matching
			 */
			protected int start;

			/**
			 * Index of the last token in this matching
			 */
			protected int stop;

			/**
			 * Number of characters matching the generated tag
			 */
			protected int matchingLength;

			/**
			 * Contextual indexes (context : tokens around this partial match)
			 */
			protected int[] indexes;

			/**
			 * Matching with tags generated into substitution of this one.
			 */
			protected TagMatching[] subTagMatchings;
		}
	}
}

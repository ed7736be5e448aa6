package com.ibm.pdp.engine.draft.editor.core;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.containers.ListSortedSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class UserChangesMgr implements SourceCodeMixer, Serializable {

    //=======================================================================================
    // Simplifier
    //=======================================================================================
    /**
     * Inner class used for creating simplified source code from user changes.
     */
    protected static class Simplifier implements Serializable {
        
        /** The user changes manager. */
        protected UserChangesMgr mgr;
        
        /**
         * Information about the matching between 
         * a tag and a piece of user edited code. 
         */
        protected static class TagMatching implements Serializable {
            
            /** The tag involved in this tag matching. */
            protected GeneratedTag tag;
            
            /** The tokens of the tag. */
            protected CharSequence[] tokens;
            
            /** True if the matching is full, otherwise false. */
            protected boolean fullMatching;
            
            /** The start index of this matching. */
            protected int start;
            
            /** The stop index of this matching. */
            protected int stop;
            
            /** The length of this matching. */
            protected int matchingLength;
            
            /** The matching indexes. */
            protected int[] indexes;
            
            /** The sub tag matchings. */
            protected TagMatching[] subTagMatchings;
            
            /**
             * Creates a matching without tag.
             */
            protected TagMatching() {}
            
            /**
             * Creates a matching for the given tag.
             * 
             * @param generatedTag The GeneratedTag.
             */
            protected TagMatching(GeneratedTag generatedTag) {
                tag = generatedTag;
            }
        }
        
        /**
         * The moved text keeps the blanks the generator put on that side of the tag. After leftTag
         * (position 1) they follow the text; with no leftTag the text goes before rightTag
         * (position -1) behind its blanks. Example: text "x" and leftTag blanks after "  " give "x
         * ".
         */
        protected void moveTextBetween(CharSequence text, GeneratedTag leftTag, GeneratedTag rightTag) {
            if (leftTag != null) {
                if (leftTag.nbBlanksAfter() != 0) {
                    StringBuffer newText = new StringBuffer(text.length() + leftTag.nbBlanksAfter());
                    newText.append(text).append(leftTag.getBlanksAfter());
                    text = newText;
                }
                mgr.setTextAt(leftTag, 1, text);
            } else {
                if (rightTag.nbBlanksBefore() != 0) {
                    StringBuffer newText = new StringBuffer(rightTag.nbBlanksBefore() + text.length());
                    newText.append(rightTag.getBlanksBefore()).append(text);
                    text = newText;
                }
                mgr.setTextAt(rightTag, -1, text);
            }
        }
        
        /**
         * A positive leftShift strips that many chars from the front of the containers. A negative
         * one prepends the first -leftShift chars of text to the first container. A negative
         * rightShift strips chars from the end. A positive one appends the last rightShift chars
         * of text to the last container. Example: with containers "ab" and "cd" and leftShift 3,
         * "ab" becomes "" and "cd" becomes "d".
         */
        protected void moveTextToContainers(CharSequence text, GeneratedTag leftTag, int leftShift, List containers, GeneratedTag rightTag, int rightShift) {
            // Zero shifts on both sides leave the text already in place.
            if (leftShift == 0 && rightShift == 0) {
                // No change to apply
                return;
            }
            // With no container the text is placed next to a tag, so leftTag or rightTag must be
            // non-null.
            if (containers.isEmpty()) {
                moveTextBetween(text, leftTag, rightTag);
                return;
            }
            // A single container takes the whole text, whatever the shifts.
            if (containers.size() == 1) {
                Node container = (Node) containers.get(0);
                // The trivial case of only one container
                mgr.changeText(container, text);
                return;
            }
            // Empty the potential containers at the beginning of the list
            Node container;
            Iterator leftIter = containers.iterator();
            while (leftShift > 0 && leftIter.hasNext()) {
                container = (Node) leftIter.next();
                int containerLength = container.text.length();
                if (leftShift <= containerLength) {
                    mgr.changeText(container, container.text.subSequence(leftShift, containerLength));
                    leftShift = 0;
                } else {
                    mgr.changeText(container, "");
                    leftShift -= containerLength;
                }
            }
            
            if (leftShift > 0) {
                // All the containers were emptied by the left shift
                // Move the rest of the left shift into the right shift
                rightShift -= leftShift;
                leftShift = 0;
            } 
            
            // Empty the potential containers at the end of the list
            ListIterator rightIter = containers.listIterator(containers.size());
            while (rightShift < 0 && rightIter.hasPrevious()) {
                container = (Node) rightIter.previous();
                int containerLength = container.text.length();
                if (-rightShift <= containerLength) {
                    mgr.changeText(container, container.text.subSequence(0, container.length() + rightShift));
                    rightShift = 0;
                } else {
                    mgr.changeText(container, "");
                    rightShift += containerLength;
                }
            }
            
            if (rightShift < 0) {
                // All the containers in the list were emptied by the right shift
                // Move the rest of the right shift into the left shift
                leftShift -= rightShift;
                rightShift = 0;
            } 
            
            if (leftShift < 0) {
                // There is something to move before the first container
                container = (Node) containers.get(0);
                StringBuffer newText = new StringBuffer(container.text.length() - leftShift);
                newText.append(text.subSequence(0, -leftShift)).append(container.text);
                mgr.changeText(container, newText);
            } 
            
            if (rightShift > 0) {
                // There is something to move after the last container
                container = (Node) containers.get(containers.size() -1);
                StringBuffer newText = new StringBuffer(container.text.length() + rightShift);
                newText.append(container.text()).append(text.subSequence(text.length() - rightShift, text.length()));
                mgr.changeText(container, newText);
            } 
        }
        
        /**
         * An empty start always matches.
         */
        protected boolean startsWith(CharSequence text, CharSequence start) {
            int len = start.length();
            if (text.length() < len) {
                // Easy: start is longer than text
                return false;
            }
            for (int i = 0; i < len; i++) {
                if (text.charAt(i) != start.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
        
        /**
         * Returns false for a node that is not an override, or when no matching is found.
         */
        protected boolean simplifyOverrides(TextNode userNode) {
            if (!userNode.isOverride()) {
                return false;
            }
            CharSequenceInterval userCode = new CharSequenceInterval(userNode.text(), 0, userNode.length());
            GeneratedTag tag = userNode.getTag();
            TagMatching bestMatch = findBestMatch(tag, userCode);
            if (bestMatch == null) {
                return false;
            }
            return applyMatching(userNode, bestMatch, userCode); 
        }
        
        /**
         * The last entry of the matchings is taken as the best one.
         */
        protected TagMatching findBestMatch(GeneratedTag tag, CharSequenceInterval userCode) {
            TagMatching[] matchings = findAllMatchings(tag, userCode);
            return matchings != null ? matchings[matchings.length - 1] : null;
        }

        /**
         * Two null arrays are equal, while one null array is unequal to any array. Entries are
         * compared at left's indexes, so right must be at least as long as left.
         */
        protected boolean sameMatchings(TagMatching[] left, TagMatching[] right) {
            if (left == null || right == null) {
                return left == right;
            }
            int count = left.length;
            while (--count >= 0) {
                if (! sameMatchings(left[count], right[count])) {
                    return false;
                }
            }
            return true;
        }
        
        /**
         * tag and tokens are not compared; only positions, lengths, indexes and sub matchings
         * count.
         */
        protected boolean sameMatchings(TagMatching left, TagMatching right) {
            if (left == null || right == null) {
                return left == right;
            }
            if (left.fullMatching != right.fullMatching || left.start != right.start
                    || left.stop != right.stop || left.matchingLength != right.matchingLength) {
                return false;
            } else {
                int count = left.indexes.length;
                while (--count >= 0) {
                    if (left.indexes[count] != right.indexes[count]) {
                        return false;
                    }
                }
                if (left.subTagMatchings == null || right.subTagMatchings == null) {
                    return left.subTagMatchings == right.subTagMatchings;
                } else {
                    count = left.subTagMatchings.length;
                    while (--count >= 0) {
                        if (! sameMatchings(left.subTagMatchings[count], right.subTagMatchings[count])) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        
        protected int compareMatchings(TagMatching left, TagMatching right) {
            return getTagMatchingComparator().compare(left, right);
        }

        protected boolean applyMatching(TextNode overridenNode, TagMatching bestMatch, CharSequenceInterval userCode) {
            return false;
        }
        
        /**
         * matching[0] is the offset in the user code where the generated code starts. User text
         * before it is moved out before the override is cleared.
         */
        protected int restoreNode(TextNode userNode, int[] matching) {
            GeneratedTag tag = userNode.getTag();
            CharSequence userCode = userNode.text();
            
            if (tag.sons().isEmpty()) {
                // Trivial case: the tag has no son
                int generatedCodeStart = matching[0];
                int generatedCodeStop = matching[0] + userCode.length();
                if (generatedCodeStart > 0) {
                    moveTextBefore(tag, userCode.subSequence(0, generatedCodeStart));
                } 
                if (generatedCodeStop < userCode.length()) {
                    moveTextAfter(tag, userCode.subSequence(generatedCodeStop, userCode.length()));
                } 
                // The override is cleared only after surrounding text has been moved to the
                // neighbouring nodes.
                mgr.setTextAt(tag, 0, null); // Remove the override
                return 1;
            } else {
                CharSequence generatedText = tag.getGeneratedInfo().getText();
                int index = 0;
                int sequenceIndex = 0;
                GeneratedTag subTag;
                for (int sonIndex = 0; sonIndex < tag.sons().size(); sonIndex++) {
                    subTag = (GeneratedTag) tag.sons().get(sonIndex);
                    CharSequence nextPieceOfCode = generatedText.subSequence(index, subTag.getStartIndex() - subTag.nbBlanksBefore());
                    if (nextPieceOfCode.length() > 0) {
                        int matchingIndex = matching[sequenceIndex++];
                        if (sonIndex == 0 && matchingIndex > 0) {
                            moveTextBefore(tag, userCode.subSequence(index, matchingIndex));
                        }
                    }
                    index = subTag.getStopIndex() + subTag.nbBlanksAfter();
                }
                return 0;
            }
        }
        
        /**
         * An existing node before the tag is extended at its end, so the text stays next to the
         * tag. Otherwise the new node starts with the tag's blanks before. Example: blanks "  "
         * and text "x" give "  x".
         */
        protected void moveTextBefore(GeneratedTag tag, CharSequence text) {
            TextNode alreadyExistingNode = mgr.getNodeAtPosition(tag, -1, true);
            StringBuffer codeToInsert = null;
            if (alreadyExistingNode == null) {
                codeToInsert = new StringBuffer(tag.nbBlanksBefore() + text.length());
                codeToInsert.append(tag.getBlanksBefore()).append(text);
            } else {
                codeToInsert = new StringBuffer(alreadyExistingNode.length() + text.length());
                codeToInsert.append(alreadyExistingNode.text()).append(text);
            }
            mgr.setTextAt(tag, -1, codeToInsert);
        }
        
        /**
         * Mirror of moveTextBefore: the text goes in front of an existing node after the tag, or
         * in front of the tag's blanks after.
         */
        protected void moveTextAfter(GeneratedTag tag, CharSequence text) {
            TextNode alreadyExistingNode = mgr.getNodeAtPosition(tag, 1, true);
            StringBuffer codeToInsert = null;
            if (alreadyExistingNode == null) {
                codeToInsert = new StringBuffer(text.length() + tag.nbBlanksAfter());
                codeToInsert.append(text).append(tag.getBlanksAfter());
            } else {
                codeToInsert = new StringBuffer(text.length() + alreadyExistingNode.length());
                codeToInsert.append(text).append(alreadyExistingNode.text());
            } 
            mgr.setTextAt(tag, 1, codeToInsert);
        }

        /**
         * Runs of contiguous nodes are grouped: each node starts where the previous one stopped. A
         * node with reconciliation warnings ends a run and is left out of every run.
         */
        public boolean simplifyInsertions() {
            boolean simplified = false;
            TextNode firstNode = null;
            int index = -1;
            Iterator changes = mgr.userExtremities.iterator();
            while (changes.hasNext()) {
                TextSegmentExtremity change = (TextSegmentExtremity) changes.next();
                if (change.isStop()) {
                    continue;
                }
                Node node = (Node) change.getNode();
                if (firstNode == null) {
                    if (! node.hasReconcilationWarnings()) {
                        firstNode = node;
                    }
                } else {
                    if (node.startIndex() != index || node.hasReconcilationWarnings()) {
                        // A discontinuity was detected or a warning on node
                        // This is a new list of nodes to process
                        ListSortedSet subsetToSimplify = (ListSortedSet) mgr.userExtremities.subSet(firstNode.getHead(), node.getHead());
                        // The next time we will take an iterator from the head of the current node
                        if (simplifyInsertions(subsetToSimplify)) {
                            // The set was changed by the simplification, so iteration restarts
                            // from this node's head rather than continuing the old iterator.
                            changes = mgr.userExtremities.iteratorFrom(node.getHead(), false);
                            simplified = true;
                        }
                        // Prepare the next sequence 
                        firstNode = node.hasReconcilationWarnings() ? null : node;
                    }
                }
                // The stop is recorded even for a node with warnings, so the next node is tested
                // for contiguity against it.
                index = node.stopIndex();
            }
            // The last run reaches the end of the set and is taken as a tail set.
            if (firstNode != null) {
                if (simplifyInsertions((ListSortedSet) mgr.userExtremities.tailSet(firstNode.getHead()))) {
                    simplified = true;
                }
            }
            return simplified;
        }

        /**
         * In the bitfield, bit 1 means an override is present, 2 an override with a blank at
         * either end, and 4 an insertion with a non-blank char. Non-blank chars are merged first
         * so that blank trimming sees the final override text. Needless nodes are removed only
         * after indentations are restored, and once more after indents move into overrides, since
         * that can make more nodes equal to generated code.
         */
        protected boolean simplifyInsertions(ListSortedSet subSetToSimplify) {
            boolean simplified = false;
            List nodes = new ArrayList(subSetToSimplify.size()); 
            int bitfield = copyNodesInto(subSetToSimplify, nodes);
            if ((bitfield & 1) != 0 && (bitfield & 4) != 0) {
                // There are override nodes and insertions with non blank chars in the series
                simplified |= moveNonBlankCharsIntoOverridenNodes(nodes);
            }
            if ((bitfield & 2) != 0) {
                // There are override nodes starting or ending with blanks in the series
                simplified |= trimBlanksArroundOverridenNodes(nodes);
            }
            // Restore the indentations found in generated code when text moved in another node
            simplified |= restoreIndentations(nodes);
            // Remove now useless nodes (nodes with identical text in user code and generated code)
            simplified |= removeNeedlessNodes(nodes);
            if (moveIndentsToOverrides(nodes)) {
                // Remove again now useless nodes (nodes with identical text in user code and generated code)
                removeNeedlessNodes(nodes);
                simplified = true;
            }
            return simplified;
        }

        /**
         * Only start extremities are copied, so each node appears once, in set order.
         */
        protected int copyNodesInto(ListSortedSet set, List nodes) {
            int bitfield = 0;
            TextSegmentExtremity e;
            Node node;
            Iterator iter = set.iterator();
            while (iter.hasNext()) {
                e = (TextSegmentExtremity) iter.next();
                if (e.isStop()) {
                    continue;
                }
                node = (Node) e.getNode();
                if (node.isOverride()) {
                    bitfield |= 1;
                    if (node.text.length() > 0 
                    && (Character.isWhitespace(node.text.charAt(0)) || Character.isWhitespace(node.text.charAt(node.text.length() - 1)))) {
                        bitfield |= 2;
                    }
                }
                if (node.isInsertion()) {
                    if (containsNonBlankChar(node.text)) {
                        bitfield |= 4;
                    }
                }
                nodes.add(node);
            }
            return bitfield;
        }
        
        /**
         * Empty text gives false.
         */
        protected boolean containsNonBlankChar(CharSequence text) {
            int len = text.length();
            while (--len >= 0) {
                if (Character.isWhitespace(text.charAt(len)) == false) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Leading blanks of an override go to the end of the insertion just before it, or else to
         * a new node before its tag. Trailing blanks are held, then prepended to the next
         * insertion or put in a new node after the tag. Nodes that reindent, carry warnings, or
         * whose tag text itself starts or ends with a blank are left untouched.
         */
        protected boolean trimBlanksArroundOverridenNodes(List nodes) {
            boolean simplified = false;
            Node node;
            Node previousInsertion = null;
            Node previousOverridenNode;
            int previousOverrideIdx = -1;
            CharSequence blanksToTransfer = null;
            for (int nodeIdx = 0; nodeIdx < nodes.size(); nodeIdx++) {
                node = (Node) nodes.get(nodeIdx);
                if (node.isInsertion()) {
                    if (blanksToTransfer != null) {
                        StringBuffer newText = new StringBuffer(blanksToTransfer.length() + node.text.length());
                        newText.append(blanksToTransfer).append(node.text);
                        mgr.changeText(node, newText);
                        previousOverrideIdx = -1;
                        blanksToTransfer = null;
                        simplified = true;
                    }
                    previousInsertion = node;
                } else {
                    if (blanksToTransfer != null) {
                        // Move the blanks from the previous overriden node as blanks after its tag
                        previousOverridenNode = (Node) nodes.get(previousOverrideIdx);
                        StringBuffer newText = new StringBuffer(blanksToTransfer.length() + previousOverridenNode.tag.nbBlanksAfter());
                        newText.append(blanksToTransfer).append(previousOverridenNode.tag.getBlanksAfter());
                        Node newNode = mgr.insertUserNode(previousOverridenNode.tag, previousOverridenNode.parent, 1, newText);
                        nodes.add(previousOverrideIdx +1, newNode);
                        // The new node sits at or before the current index, so the index moves
                        // with the current node.
                        nodeIdx++; // We've just added a node
                        // Save this new node which can be the target of blanks from next overriden node
                        previousInsertion = newNode;
                        previousOverrideIdx = -1;
                        blanksToTransfer = null;
                        simplified = true;
                    }
                    CharSequence blanksAtBeginning = blanksAtBeginning(node.text);
                    if (blanksAtBeginning.length() > 0 && node.reindent == false && node.hasWarnings() == false
                    && blanksAtBeginning(node.tag.getText()).length() == 0) {
                        // previousInsertion is reset after every override, so only an insertion
                        // directly before this override receives its blanks.
                        if (previousInsertion != null) {
                            StringBuffer newText = new StringBuffer(previousInsertion.text.length() + blanksAtBeginning.length());
                            newText.append(previousInsertion.text).append(blanksAtBeginning);
                            mgr.changeText(previousInsertion, newText);
                            mgr.changeText(node, node.text.subSequence(blanksAtBeginning.length(), node.text.length()));
                            simplified = true;
                        } else if (blanksAtBeginning.length() != node.text.length()) {
                            // A node made of blanks only is left as it is
                            StringBuffer newText = new StringBuffer(node.tag.nbBlanksBefore() + blanksAtBeginning.length());
                            newText.append(node.tag.getBlanksBefore()).append(blanksAtBeginning);
                            mgr.setTextAt(node.tag, -1, newText);
                            Node newNode = (Node) mgr.getNodeAtPosition(node.tag, -1, true);
                            nodes.add(nodeIdx, newNode);
                            // Same shift as above: the new node was inserted at the current index.
                            nodeIdx++; // We've just added a node
                            mgr.changeText(node, node.text.subSequence(blanksAtBeginning.length(), node.text.length()));
                            simplified = true;
                        }
                    }
                    CharSequence blanksAtEnd = blanksAtEnd(node.text);
                    if (blanksAtEnd.length() > 0 && node.reindent == false && node.hasWarnings() == false
                    && blanksAtEnd(node.tag.getText()).length() == 0) {
                        // Save the blanks to move into the next insertion
                        previousOverrideIdx = nodeIdx;
                        blanksToTransfer = blanksAtEnd;
                        mgr.changeText(node, node.text.subSequence(0, node.text.length() - blanksAtEnd.length()));
                    }
                    previousInsertion = null;
                }
            }
            // Blanks held from the last override have no following insertion, so they get their
            // own node after its tag, added to the list for later passes.
            if (blanksToTransfer != null) {
                // continue the move of blanks at the end of the list
                previousOverridenNode = (Node) nodes.get(previousOverrideIdx);
                StringBuffer newText = new StringBuffer(blanksToTransfer.length() + previousOverridenNode.tag.nbBlanksAfter());
                newText.append(blanksToTransfer).append(previousOverridenNode.tag.getBlanksAfter());
                Node newNode = mgr.insertUserNode(previousOverridenNode.tag, previousOverridenNode.parent, 1, newText);
                nodes.add(previousOverrideIdx +1, newNode);
                previousOverrideIdx = -1;
                blanksToTransfer = null;
                simplified = true;
            }
            return simplified;
        }

        /**
         * Non-blank text of the insertions on either side is pulled into the override, and the
         * insertions keep only their outer blanks. Example: "  foo", "BAR", "baz \n" become "  ",
         * "fooBARbaz", " \n". Insertions that are all blank or carry warnings are not touched.
         */
        protected boolean moveNonBlankCharsIntoOverridenNodes(List nodes) {
            boolean simplified = false;
            for (int i = 0; i < nodes.size(); i++) {
                Node node = (Node) nodes.get(i);
                if (node.isOverride() && node.reindent == false && node.hasWarnings() == false) {
                    StringBuffer newText = null;
                    Node previousNode = (i > 0) ? (Node) nodes.get(i-1) : null;
                    if (previousNode != null && previousNode.isInsertion()) {
                        CharSequence insertion = previousNode.text;
                        CharSequence blanksAtBeginning = blanksAtBeginning(insertion);
                        if (blanksAtBeginning.length() != insertion.length() && previousNode.hasWarnings() == false) {
                            newText = new StringBuffer(insertion.length() - blanksAtBeginning.length() + node.text.length());
                            newText.append(insertion.subSequence(blanksAtBeginning.length(), insertion.length())).append(node.text);
                            mgr.changeText(previousNode, blanksAtBeginning);
                        }
                    }
                    Node nextNode = (i < nodes.size()-1) ? (Node) nodes.get(i+1) : null;
                    if (nextNode != null && nextNode.isInsertion()) {
                        CharSequence insertion = nextNode.text;
                        CharSequence blanksAtEnd = blanksAtEnd(insertion);
                        if (blanksAtEnd.length() != insertion.length() && nextNode.hasWarnings() == false) {
                            if (newText == null) {
                                newText = new StringBuffer(insertion.length() - blanksAtEnd.length() + node.text.length());
                                newText.append(node.text).append(insertion.subSequence(0, insertion.length() - blanksAtEnd.length()));
                            } else {
                                newText.append(insertion.subSequence(0, insertion.length() - blanksAtEnd.length()));
                            }
                            mgr.changeText(nextNode, blanksAtEnd);
                        }
                    } 
                    if (newText != null) {
                        mgr.changeText(node, newText);
                        simplified = true;
                    }
                }
            }
            return simplified;
        }

        /**
         * Example: "  ab " gives "  ". An all-blank text is returned whole, and an empty text
         * gives "".
         */
        protected CharSequence blanksAtBeginning(CharSequence text) {
            int leftIdx = 0; 
            int len = text.length();
            while (leftIdx < len && Character.isWhitespace(text.charAt(leftIdx))) {
                leftIdx++;
            } 
            return text.subSequence(0, leftIdx);
        }

        /**
         * Example: "  ab " gives " ". An all-blank text is returned whole.
         */
        protected CharSequence blanksAtEnd(CharSequence text) {
            int len = text.length();
            int rightIdx = len - 1; 
            while (rightIdx >= 0 && Character.isWhitespace(text.charAt(rightIdx))) {
                rightIdx--;
            } 
            return text.subSequence(rightIdx+1, len);
        }

        /**
         * Needs at least one node, since the first one is read without a check. Each node's text
         * is compared with its generated text. Blanks wrongly kept at the end of the previous
         * node, and missing at the start of this one, are moved forward. Failing that, blanks in
         * the opposite situation are moved backward. A null from the helpers means there is
         * nothing to move on that side.
         */
        protected boolean restoreIndentations(List nodes) {
			boolean simplified = false;
			Iterator iter = nodes.iterator();
			Node node;
			Node previousNode = (Node) iter.next();
			CharSequence generatedText = generatedText(previousNode);
			CharSequence text = previousNode.text();
			CharSequence blanksToRemoveFromPreviousNode = blanksToRemoveAtEnd(generatedText, text);
			CharSequence blanksToAddToPreviousNode = blanksToAddAtEnd(generatedText, text);
			CharSequence blanksToAddAtBegin;
			CharSequence blanksToRemoveAtBegin;
			boolean transfered;
			while (iter.hasNext()) {
				node = (Node) iter.next();
				generatedText = generatedText(node);
				text = node.text();
				// A node empty in both texts never becomes the previous node, so blanks are
				// matched across it with the last non-empty node.
				if (generatedText.length() == 0 && text.length() == 0) {
					// There is no text in any of both texts
					continue;
				}
				blanksToAddAtBegin = blanksToAddAtBegin(generatedText, text);
				blanksToRemoveAtBegin = blanksToRemoveAtBegin(generatedText, text);
				transfered = false;
				if (blanksToRemoveFromPreviousNode != null && blanksToAddAtBegin != null) {
					transfered = transferBlanksForward(previousNode, blanksToRemoveFromPreviousNode, node, blanksToAddAtBegin);
				}
				if (! transfered) {
					if (blanksToRemoveAtBegin != null && blanksToAddToPreviousNode != null) {
						transfered = transferBlanksBackward(previousNode, blanksToAddToPreviousNode, node, blanksToRemoveAtBegin);
					}
				} 
				// The transfer changed this node's text, so it is re-read before its trailing
				// blanks are measured against the next node.
				if (transfered) {
					simplified = true;
					text = node.text();
				}
				// Blanks at the end of the current node, compared with the next node
				blanksToRemoveFromPreviousNode = blanksToRemoveAtEnd(generatedText, text);
				blanksToAddToPreviousNode = blanksToAddAtEnd(generatedText, text);
				previousNode = node;
			}
			return simplified;
		}
    }
}

/*
 * Applies a document edit (replace the range from a start index to a stop index with new text) to
 * the TextNodes held by a SourceCodeMixer. replaceText tries three strategies in order: an edit
 * lying wholly inside one user-code node, an insertion into blank text at a segment extremity, and
 * a general case. The general case collects the affected nodes and blank segments, rewrites them
 * and then simplifies the tree. Every write goes through scMixer.setTextAt with a GeneratedTag and
 * a slot, where -1 is the text before the tag, 0 the text on it and 1 the text after it. After
 * each edit the mixer is cast to UserChangesMgr to merge user changes, so the mixer must implement
 * that type.
 */
package com.ibm.pdp.engine.draft.editor.core;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegment;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.ListSortedSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * DocChangeEvent handler: the text inserted or deleted by a DocEvent is applied to the TextNodes
 * of the source code mixer.
 */
public class TextChangeHandler implements TextEventHandler {

    /**
     * The IR mixer operated.
     */
    SourceCodeMixer scMixer = null;

    public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";

    /**
     * Creates a new TextChangeHandler owned by the given SourceCodeMixer.
     */
    public TextChangeHandler(SourceCodeMixer scMixer) {
        // The no-argument constructor leaves this field null, so setSourceCodeMixer must run
        // before any edit is applied.
        this.scMixer = scMixer;
    }

    /*
     * Default ctor.
     */
    public TextChangeHandler() {
    }

    /*
     * cf.inherits comment
     */
    @Override
    public SourceCodeMixer getSourceCodeMixer() {
        return scMixer;
    }

    /*
     * cf.inherits comment
     */
    @Override
    public void setSourceCodeMixer(SourceCodeMixer mixer) {
        scMixer = mixer;
    }

    /*
     * cf.inherits comment
     */
    @Override
    public void replaceText(int startIndex, int stopIndex, CharSequence text) {
        // Each earlier strategy returns false only before it has called setTextAt, so falling
        // through to the next strategy never applies the edit twice.
        if (!modifyExistingSpecific(startIndex, stopIndex, text)) {
            if (!newInsertion(startIndex, stopIndex, text)) {
                otherCase(startIndex, stopIndex, text);
            }
        }
        ((UserChangesMgr) scMixer).simplifyUserChanges();
    }

    /**
     * Case where text is inserted in existing code.
     */
    protected boolean modifyExistingSpecific(int event_begin, int event_end, CharSequence text) {
        // The first strategy applies only when the edit touches a single non-generated segment
        // whose including node is user code.
        Iterator segments =
            scMixer.segments(event_begin, event_end, false, true, false);
        if (!segments.hasNext()) {
            return false;
        }
        // Generated-code segments are skipped until the first non-generated one is found. If every
        // segment is generated, current stays generated and the check below rejects it.
        TextSegment current = (TextSegment) segments.next();
        if (segments.hasNext()) {
            TextSegment next = (TextSegment) segments.next();
            while (current.isGeneratedCode() && segments.hasNext()) {
                current = next;
                next = (TextSegment) segments.next();
            }
            current = current.isGeneratedCode() ? next : current;
        }
        TextNode parent = current.getIncludingNode();
        // The chosen segment must cover the whole edited range, otherwise the edit spills into
        // other nodes and a later strategy must handle it.
        if (current.isGeneratedCode() || (current.startIndex() > event_begin) || (current.stopIndex() < event_end)) {
            return false;
        }
        if (!parent.isUserCode()) {
            return false;
        }
        CharSequence oldText = parent.text();
        int node_begin = parent.startIndex();
        int node_end = parent.stopIndex();

        // The edit offsets are made relative to the node start. For example, a node at 10..20 with
        // text "abcdefghij" and an edit 13..15 with "XY" gives "abc" + "XY" + "fghij".
        String newText = (oldText.subSequence(0, event_begin - node_begin)).toString() + text +
                         (oldText.subSequence(event_end - node_begin, node_end - node_begin)).toString();
        scMixer.setTextAt(parent.getTag(), parent.getPosition(), newText);
        return true;
    }

    /**
     * Case where text is inserted into nodes before and after.
     */
    protected boolean newInsertion(int event_begin, int event_end, CharSequence event_text) {
        // The second strategy handles text typed into whitespace between or beside nodes; the new
        // text is attached to a before or after slot rather than to the node text.
        Iterator segments =
            scMixer.segments(event_begin, event_end, false, true, false);
        if (!segments.hasNext()) {
            return false;
        }
        TextSegment segment = (TextSegment) segments.next();
        TextSegmentExtremity extremity = findExtremity(segment, event_begin, event_end);

        // The search stops at the first segment that has an accepting extremity, and segment is
        // left pointing at that segment for the slicing below.
        if (segments.hasNext()) {
            while (segments.hasNext() && extremity == null) {
                segment = (TextSegment) segments.next();
                extremity = findExtremity(segment, event_begin, event_end);
            }
        }
        if (extremity == null) {
            return false;
        }
        CharSequence segment_text = segment.text();
        int nodeBegin = segment.startIndex();
        int nodeEnd = segment.stopIndex();

        CharSequence replacedText = 
            segment_text.subSequence(event_begin - nodeBegin, event_end - nodeBegin);
        // Only pure insertions or replacements of whitespace qualify. An empty replaced range
        // counts as blank, so a plain insertion passes.
        if (!isBlankCharSeq(replacedText)) {
            return false;
        }
        CharSequence begin_text = segment_text.subSequence(0, event_begin - nodeBegin);
        CharSequence end_text = segment_text.subSequence(event_end - nodeBegin, nodeEnd - nodeBegin);

        // At a stop extremity with only blanks before the cursor, the text goes into the after
        // slot of that node's tag. When the extremity is not the segment tail, the blanks before
        // the cursor and the leading blanks of the rest are kept, so "  " + "X" + " \n" gives "  X
        // \n".
        if (extremity.isStop() && (isBlankCharSeq(begin_text))) {
            String textToInsert =
                (extremity == segment.getTail()) ?
                    event_text.toString() :
                    begin_text.toString() + event_text.toString() +
                        extractBlanks(end_text, false);
            scMixer.setTextAt(extremity.getNode().getTag(), 1, textToInsert);
            return true;
        }
        // At a start extremity the text goes into the before slot. At the segment head only the
        // typed text is stored; otherwise the rest of the segment must be blank and the trailing
        // blanks before the cursor are kept.
        if (extremity.isStart()) {
            if (extremity == segment.getHead()) {
                scMixer.setTextAt(extremity.getNode().getTag(), -1, event_text.toString());
                return true;
            } else if (isBlankCharSeq(end_text)) {
                String textToInsert =
                    extractBlanks(begin_text, true) + event_text.toString() + end_text.toString();
                scMixer.setTextAt(extremity.getNode().getTag(), -1, textToInsert);
                return true;
            }
        }
        return false;
    }

    /**
     * Return the extremity where to insert the text.
     */
    protected TextSegmentExtremity findExtremity(TextSegment segment, int event_begin, int event_end) {
        // Picks which end of the segment the edit attaches to, depending on whether each end opens
        // (start) or closes (stop) a node; null means no end fits.
        TextSegmentExtremity head = segment.getHead();
        TextSegmentExtremity tail = segment.getTail();
        boolean headStart = head.isStart();
        boolean tailStart = tail.isStart();
        int start = head.index();
        int stop = tail.index();
        CharSequence segmentText = segment.text();
        TextSegmentExtremity result = null;

        // The edited range must lie between the head index and the tail index, both inclusive.
        if (event_begin >= start && stop >= event_end) {
            // When the head opens and the tail closes a node, only an edit ending exactly at the
            // head attaches, to that head.
            if (headStart && !tailStart) {
                if (event_end == start) {
                    result = head;
                }
            } else if (headStart && tailStart) {
                // When both ends open nodes, an edit ending at the head belongs to the head and
                // any other edit belongs to the following node's start.
                result = (event_end == start) ? head : tail;
            } else if (!headStart && tailStart) {
                // In a gap between a closing head and an opening tail, the edit goes to the head
                // when only blanks lie between the head and the cursor, and to the tail otherwise.
                result =
                    (isBlankCharSeq(segmentText.subSequence(0, event_begin - start))) ?
                            head :
                            tail;
            } else if (!headStart && !tailStart) {
                // When both ends close nodes, an edit starting before the tail goes to the head.
                // At the tail itself only a pure insertion, with begin equal to end, attaches.
                if (event_begin < stop) {
                    result = head;
                } else if (event_begin == stop) {
                    if (event_end == stop)
                        result = tail;
                }
            }
        }
        return result;
    }

    /**
     * Returns the run of whitespace at the start of cs, or at its end when fromEnd is true; an
     * empty or non-blank-edged input yields "". For example, "ab \t" with fromEnd gives " \t".
     */
    protected static String extractBlanks(CharSequence cs, boolean fromEnd) {
        StringBuffer result = new StringBuffer();
        int i;
        if (fromEnd) {
            i = cs.length() - 1;
            boolean weiter = true;
            while (i >= 0 && weiter) {
                char c = cs.charAt(i--);
                if (isBlankChar(c))
                    result.append(c);
                else
                    weiter = false;
            }
            // Characters were collected backwards from the end, so reversing restores their
            // original order.
            result.reverse();
        } else {
            int max = cs.length();
            i = 0;
            boolean weiter = true;
            while (i < max && weiter) {
                char c = cs.charAt(i++);
                if (isBlankChar(c))
                    result.append(c);
                else
                    weiter = false;
            }
        }

        return result.toString();
    }

    /**
     * Return true if and only if the given text is composed by blank characters
     */
    public static boolean isBlankCharSeq(CharSequence seq) {
        // An empty sequence has no non-blank character and counts as blank; several callers rely
        // on this for pure insertions.
        int max = seq.length();
        for (int i = 0; i < max; ++i)
            if (!isBlankChar(seq.charAt(i)))
                return false;
        return true;
    }

    /**
     * Return true if and only if the given char is a blank char.
     */
    public static boolean isBlankChar(char c) {
        // Character.isWhitespace counts spaces, tabs and line breaks, but not the non-breaking
        // space.
        return Character.isWhitespace(c);
    }

    /**
     * Simplify the tree starting at the given TextNode
     */
    protected void simplifyTree(TextNode node) {
        // Insertion nodes are left as they are. For other nodes, surrounding whitespace is folded
        // into the node's own text.
        if (node.isInsertion())
            return;

        else if (!node.isOverride()) {
            // forces the initialization of the node if it has no sub-nodes.
            scMixer.setTextAt(node.getTag(), 0, node.text());
        }

        // The order matters. Each simplify step may first fill the before or after slot with
        // blanks taken from the parent, and each move step then merges a blank slot into the on
        // text.
        GeneratedTag tag = node.getTag();

        simplifyNodeBefore(node, tag);
        moveBeforeToOn(tag);
        simplifyNodeAfter(node, tag);
        moveAfterToOn(tag);
    }

    /**
     * Removes blanks before the given position if possible.
     */
    protected void simplifyNodeBefore(TextNode node, GeneratedTag tag) {
        // With no before node and no recorded blanks, the before slot is simply set empty.
        // Otherwise the recorded blanks are copied from the parent text, unless the previous
        // extremity already sits at the node start.
        TextNode nodeBefore = scMixer.getNodeAtPosition(tag, -1, false);
        TextSegmentExtremity prev = scMixer.previousExtremity(node.getHead());
        int nbBlanks = tag.nbBlanksBefore();

        if ((nbBlanks == 0) && (nodeBefore == null))
            scMixer.setTextAt(tag, -1, "");
        else if (nodeBefore == null) {
            if (prev.index() != node.startIndex()) {
                TextNode parent = node.getParent();
                int parentStart = parent.startIndex();
                int nodeStart = node.startIndex();
                // The nbBlanks characters just ahead of the node are taken, relative to the parent
                // start. For example, parent start 100, node start 110 and 2 blanks give parent
                // text 8..10.
                String blanks =
                    parent.text().subSequence(nodeStart - nbBlanks - parentStart, nodeStart - parentStart).toString();
                scMixer.setTextAt(tag, -1, blanks);
            }
        }
    }

    /**
     * Move the text before to the beginning of the "on" node.
     */
    protected void moveBeforeToOn(GeneratedTag tag) {
        // A non-empty, all-whitespace before text is prepended to the on text and the before slot
        // is cleared, so "  " before "MOVE A" becomes "  MOVE A" on the tag.
        TextNode nodeBefore = scMixer.getNodeAtPosition(tag, -1, true);

        if (nodeBefore != null && !nodeBefore.isEmpty()) {
            CharSequence textBefore = nodeBefore.text();
            if (isBlankCharSeq(textBefore)) {
                StringBuffer result = new StringBuffer(textBefore.toString());
                result.append(scMixer.getNodeAtPosition(tag, 0, false).text().toString());
                scMixer.setTextAt(tag, -1, "");
                scMixer.setTextAt(tag, 0, result.toString());
            }
        }
    }

    /**
     * removes blanks after the given position if possible.
     */
    protected void simplifyNodeAfter(TextNode node, GeneratedTag tag) {
        // Mirrors simplifyNodeBefore, but acts only when the tag records at least one blank after
        // the node and no after node exists.
        TextNode nodeAfter = scMixer.getNodeAtPosition(tag, 1, false);
        TextSegmentExtremity next = scMixer.nextExtremity(node.getTail());
        int nbBlanks = tag.nbBlanksAfter();

        if (nodeAfter == null) {
            if (nbBlanks > 0) {
                if (next.index() != node.stopIndex()) {
                    TextNode parent = node.getParent();
                    int parentStart = parent.startIndex();
                    int nodeStop = node.stopIndex();
                    // The nbBlanks characters just past the node stop are taken, so parent start
                    // 100, node stop 120 and 3 blanks give parent text 20..23.
                    String blanks =
                        parent.text().subSequence(nodeStop - parentStart, nodeStop - parentStart + nbBlanks).toString();
                    scMixer.setTextAt(tag, 1, blanks);
                }
            }
        }

    }

    /**
     * Move the text after to the ending of the "on" node.
     */
    protected void moveAfterToOn(GeneratedTag tag) {
        // The on text is read before the after slot is checked. A blank after text is then
        // appended to it and the after slot is emptied.
        StringBuffer result = new StringBuffer(scMixer.getNodeAtPosition(tag, 0, false).text().toString());
        TextNode nodeAfter = scMixer.getNodeAtPosition(tag, 1, true);
        if (nodeAfter != null) {
            CharSequence textAfter = nodeAfter.text();
            if (isBlankCharSeq(textAfter)) {
                result.append(textAfter);
                scMixer.setTextAt(tag, 1, "");
                scMixer.setTextAt(tag, 0, result.toString());
            }
        }
    }

    /**
     * Case of other changes.
     */
    protected void otherCase(int event_begin, int event_end, CharSequence text) {
        // The general case handles edits spanning several nodes or mixing code and blanks.
        Iterator segments =
            scMixer.segments(event_begin, event_end, false, true, false);
        Object[] found = findNodesToModify(event_begin, event_end, segments);
        // When no segment intersects the edit, the whole text is stored on the first root node at
        // that node's own position.
        if (found.length == 0) {
            Iterator it = scMixer.rootNodes(false);
            TextNode node = (TextNode) it.next();
            scMixer.setTextAt(node.getTag(), node.getPosition(), text);
            return;
        }

        // found[0] holds the TextNodes to rewrite and found[1] holds the blank segments to delete,
        // ordered by stop index.
        SortedSet nodes = (SortedSet) found[0];
        TextNode first = (TextNode) nodes.first();
        TextNode last = (TextNode) nodes.last();
        ListSortedSet blanksToEliminate = (ListSortedSet) found[1];
        // The largest stop index is measured before any rewrite. The drop measured afterwards
        // tells how far the edit end has moved: 50 before, 45 after and an event end of 40 give a
        // new end of 35.
        int endIndexBefore = totalSize(nodes, blanksToEliminate);

        // A single node takes the whole change, and the blank segments are then cut using the
        // corrected end.
        if (nodes.size() == 1) {
            TextNode the_node = first;
            changeInNode(the_node, event_begin, event_end, text);
            int endIndexAfter = totalSize(nodes, blanksToEliminate);
            int newEnd = event_end - (endIndexBefore - endIndexAfter);
            deleteSegments(blanksToEliminate, event_begin, newEnd);
        } else {
            // In this branch a non-empty node set has at least two nodes, which
            // deleteOnSeveralNodes needs in order to walk its iterator pairwise.
            if (nodes.size() != 0)
                deleteOnSeveralNodes(nodes, event_begin, event_end);

            int endIndexAfter = totalSize(nodes, blanksToEliminate);
            int newEnd = event_end - (endIndexBefore - endIndexAfter);
            List<TextNode> nodes2 = deleteSegments(blanksToEliminate, event_begin, newEnd);
            // The new text goes into the found nodes, or into the nodes anchoring the deleted
            // blanks when no node was found.
            if (text.length() > 0) {
                TextNode[] array =
                    (nodes.size() == 0) ? nodes2.toArray(new TextNode[0]) : (TextNode[]) nodes.toArray(new TextNode[0]);
                insertTextAt(text, array);
            }
            // Both ends of the node range are simplified, since their surrounding blanks may have
            // changed.
            if (nodes.size() != 0) {
                simplifyTree((TextNode) nodes.first());
                simplifyTree((TextNode) nodes.last());
            }
        }

        // On override nodes, blank-slot edits that restored the original blanks are undone.
        cancelInsertionBefore(first);
        cancelInsertionAfter(last);
    }

    /**
     * Return total size of the concatenation of the elements included in nodes and blanksToEliminate.
     */
    protected int totalSize(SortedSet nodes, ListSortedSet blanksToEliminate) {
        // The maximum stop index across both collections is returned; when both are empty an
        // exception is raised through Util.rethrow.
        if (nodes.isEmpty() && blanksToEliminate.isEmpty())
            throw Util.rethrow(new Exception("tout est vide"));

        if (blanksToEliminate.isEmpty())
            return ((TextNode) nodes.last()).stopIndex();

        if (nodes.isEmpty())
            return ((TextSegment) blanksToEliminate.last()).stopIndex();

        return Math.max(((TextNode) nodes.last()).stopIndex(), ((TextSegment) blanksToEliminate.last()).stopIndex());
    }

    /**
     * Delete  the givens in segments. Return the nodes which will overwrite replaced text of these segments.
     */
    protected List<TextNode> deleteSegments(ListSortedSet segments, int event_begin, int event_end) {
        // Segments are processed from the highest stop index downwards, so text removed from one
        // segment lies after those still to handle. Prepending each anchor node keeps the list in
        // ascending order.
        List<TextNode> result = new ArrayList<TextNode>(segments.size());
        for (Iterator it = segments.reverseSet().iterator(); it.hasNext();) {
            TextSegment segment = (TextSegment) it.next();
            // Empty segments are skipped, so the list can be shorter than the segment set.
            if (!segment.isEmpty())
                result.add(0, deleteSegment(segment, event_begin, event_end));
        }
        return result;
    }

    /**
     * Delete the given segment and return the node who attach it.
     */
    protected TextNode deleteSegment(TextSegment segment, int event_begin, int event_end) {
        // The segment is anchored to a start or stop extremity. Null is returned when the edited
        // part of the segment is not blank or neither end can anchor it.
        TextSegmentExtremity attach = blankAndAnchorable(segment, event_begin, event_end);
        if (attach == null)
            return null;
        TextNode node = attach.getNode();
        GeneratedTag tag = node.getTag();
        // A start anchor owns the blanks in its tag's before slot. After simplifying, only the
        // part of that text outside the edited range is kept.
        if (attach.isStart()) {
            simplifyNodeBefore(node, tag);
            TextNode nodeBefore = scMixer.getNodeAtPosition(tag, -1, false);
            CharSequence newText =
                (nodeBefore == null) ?
                    "" :
                    keepOutRange(nodeBefore.text(), nodeBefore.startIndex(), nodeBefore.stopIndex(),
                                 event_begin, event_end);
            scMixer.setTextAt(tag, -1, newText);
        } else {
            // A stop anchor owns the blanks in its tag's after slot, which is trimmed to the part
            // outside the edited range in the same way.
            simplifyNodeAfter(node, tag);
            TextNode nodeAfter = scMixer.getNodeAtPosition(tag, 1, false);
            CharSequence newText =
                (nodeAfter == null) ?
                    "" :
                    keepOutRange(nodeAfter.text(), nodeAfter.startIndex(), nodeAfter.stopIndex(),
                                 event_begin, event_end);
            scMixer.setTextAt(tag, 1, newText);
        }
        return attach.getNode();
    }

    /**
     * Apply the change in the given node resp. to the given event
     */
    protected void changeInNode(TextNode the_node, int event_begin, int event_end, CharSequence text) {
        // The node is simplified first, so surrounding blanks are already part of its text and its
        // indices when the kept parts are sliced.
        simplifyTree(the_node);
        CharSequence oldText = the_node.text();
        int parent_begin = the_node.startIndex();
        int parent_end = the_node.stopIndex();

        StringBuffer newText = new StringBuffer();
        // Passing parent_begin - 1 disables the start cut in keepInRange, so only the text before
        // event_begin is kept. For a node 20..30 "0123456789", an edit 23..26 and "X", this keeps
        // "012".
        if (parent_begin < event_begin) {
            String keptBefore =
                keepInRange(oldText, parent_begin, parent_end, parent_begin - 1, event_begin).toString();
            newText.append(keptBefore);
        }

        newText.append(text);

        // Passing parent_end + 1 disables the end cut, so only the text from event_end on is kept.
        // In the same example this is "6789", giving "012X6789".
        if (parent_end > event_end) {
            String keptAfter =
                keepInRange(oldText, parent_begin, parent_end, event_end, parent_end + 1).toString();
            newText.append(keptAfter);
        }

        scMixer.setTextAt(the_node.getTag(), the_node.getPosition(), newText.toString());

    }

    /**
     * Changes the given collection of TextNode so that they reflect the initial document after
     * the change specified by [event_begin event_end].
     */
    protected void deleteOnSeveralNodes(SortedSet nodes, int event_begin, int event_end) {
        // The set must hold at least two nodes. The last and first nodes keep their text outside
        // the edited range, while middle nodes starting inside it are emptied.
        Iterator nodesIt = nodes.iterator();
        /*
         * last node is the first one for which a character might be deleted because a TextSegment is intersecting its
         * text.
         */
        TextNode last = (TextNode) nodes.last();
        // The last node is simplified only when it ends inside the edit, so its trailing blanks
        // join the text that is cut.
        if (last.stopIndex() <= event_end)
            simplifyTree(last);
        CharSequence oldText = last.text();
        String newText = keepOutRange(oldText, last.startIndex(), last.stopIndex(), event_begin, event_end);
        scMixer.setTextAt(last.getTag(), last.getPosition(), newText);
        TextNode current, first, next;
        first = current = ((TextSegmentExtremity) nodesIt.next()).getNode();
        next = (TextNode) nodesIt.next();
        // next runs one node ahead of current. When the loop ends, current is the next-to-last
        // node and next is the last, so every node but the last is visited here.
        while (nodesIt.hasNext()) {
            // Only nodes starting at or after the edit start are emptied, because a node starting
            // earlier keeps its leading part.
            if (!current.isEmpty() && current.startIndex() >= event_begin)
                scMixer.setTextAt(current.getTag(), current.getPosition(), "");
            computeBlankBetweenNodes(current, next);
            current = next;
            next = (TextNode) nodesIt.next();
        }
        if (!current.isEmpty() && current.startIndex() >= event_begin)
            scMixer.setTextAt(current.getTag(), current.getPosition(), "");
        // The blank slots between each visited node and its successor are cleared, ending with the
        // pair formed with the last node.
        computeBlankBetweenNodes(current, last);

        /*
         * node "first" is the first node for which a character might be deleted because a TextSegment is intersecting
         * its text.
         */
        if (first.startIndex() > event_begin)
            simplifyTree(first);
        // The first node is trimmed last, after simplification when it starts past the edit, so
        // its text before event_begin survives.
        oldText = first.text();
        newText = keepOutRange(oldText, first.startIndex(), first.stopIndex(), event_begin, event_end);
        scMixer.setTextAt(first.getTag(), first.getPosition(), newText);

    }

    /**
     * Insert the given text in the given TextNode array.
     */
    protected void insertTextAt(CharSequence text, TextNode[] at) {
        // There must be at least one target, and a single target must be empty.
        int size = at.length;
        if ((size == 0) || ((size == 1) && !(at[0].isEmpty())))
            throw Util.rethrow(new Exception("No valid insertion point."));
        TextNode current;

        // The first empty non-insertion node takes the whole text as its on text.
        for (int i = 0; i < size; ++i) {
            current = at[i];
            if (!current.isInsertion() && current.isEmpty()) {
                scMixer.setTextAt(current.getTag(), 0, text);
                return;
            }
        }

        // Otherwise the text is appended to the first node when it is an override or a non-empty
        // insertion.
        if (size >= 2) {
            current = at[0];
            if (current.isOverride() || (current.isInsertion() && !current.isEmpty()))
                /*
                 * last node before or override node.
                 */
            {
                scMixer.setTextAt(current.getTag(),
                                  current.getPosition(),
                                  current.text() + text.toString());
                return;
            }
        }
        // Failing that, the text is prepended to the last node under the same condition; if none
        // fits, an exception is raised.
        if (size >= 2) {
            current = at[size - 1];
            if (current.isOverride() || (current.isInsertion() && !current.isEmpty()))
                /*
                 * first node after or override node.
                 */
            {
                scMixer.setTextAt(current.getTag(),
                                  current.getPosition(),
                                  text.toString() + current.text());
                return;
            }
        }
        throw Util.rethrow(new Exception("No insertion point was found."));
    }

    /**
     * Handle the blanks between the two given nodes.
     */
    protected void computeBlankBetweenNodes(TextNode first, TextNode second) {

        // The after slot of the first node is cleared unless the first node, or the node owning
        // the next extremity, is an insertion.
        if (!first.isInsertion() && !scMixer.nextExtremity(first.getTail()).getNode().isInsertion()) {
            scMixer.setTextAt(first.getTag(), 1, "");
        }

        // Symmetrically, the before slot of the second node is cleared unless an insertion lies on
        // either side.
        if (!second.isInsertion() && !scMixer.previousExtremity(second.getHead()).getNode().isInsertion()) {
            scMixer.setTextAt(second.getTag(), -1, "");
        }
    }

    /*
     * ....................... Utility Methods ..............................
     */

    /**
     * Return the extremity from which a simplification is possible for the segment,
     * or null if no simplification is possible.
     * Intersection with the interval [event_begin, event_end[
     */
    protected static TextSegmentExtremity blankAndAnchorable(TextSegment seg, int event_begin, int event_end) {
        TextSegmentExtremity result = null;
        int seg_begin = seg.startIndex();
        int seg_end = seg.stopIndex();

        // Only the part of the segment inside the edit range decides whether the segment is blank
        // enough to be absorbed.
        CharSequence subSeq = keepInRange(seg.text(),
                                          seg_begin,
                                          seg_end,
                                          event_begin,
                                          event_end);

        if (!isBlankCharSeq(subSeq))
            return result;

        TextSegmentExtremity head = seg.getHead();
        // A closing head is preferred when the segment goes on past the edit end. An opening tail
        // is preferred when the segment starts before the edit begins.
        if ((event_end < seg_end) && head.isStop()) {
            return head;
        } else {
            TextSegmentExtremity tail = seg.getTail();
            if ((seg_begin < event_begin) && tail.isStart()) {
                return tail;
            } else {
                // When neither preference applies, any closing head or opening tail is used; with
                // neither present the result is null.
                if (head.isStop())
                    return head;
                else if (tail.isStart())
                    return tail;
            }
        }

        return result;
    }

    /**
     * A custom comparator for TextSegments.
     */
    public static class SegmentCompator implements Comparator<Object> {
        @Override
        public int compare(Object o1, Object o2) {
            TextSegment s1 = (TextSegment) o1;
            TextSegment s2 = (TextSegment) o2;
            // Segments are ordered by stop index alone, so two segments with equal stop index
            // compare as equal.
            return s1.stopIndex() - s2.stopIndex();
        }
    }

    /**
     * Find in the given iterator of TextSegments all the TextNodes to modify in order to apply a
     * change specified by [event_begin, event_end[
     */
    protected static Object[] findNodesToModify(int event_begin, int event_end, Iterator segments) {
        // Nodes are kept in a TreeSet. Blank segments go into a set ordered by SegmentCompator,
        // which is what deleteSegments walks in reverse.
        SortedSet result = new TreeSet();
        ListSortedSet otherBlanks =
            (ListSortedSet) new ArraySortedSet(new SegmentCompator());
        TextSegment first = null;
        TextSegment next = null;
        TextSegment last = null;

        // An empty array signals that nothing intersects the edit; otherCase tests its length.
        if (!segments.hasNext()) {
            return new Object[0];
        }

        TextSegment segment = (TextSegment) segments.next();
        first = segment;
        next = segment;
        last = segment;

        // next lags one segment behind last, so each middle segment is classified once and the
        // final segment remains in last.
        if (segments.hasNext())
            next = last = (TextSegment) segments.next();
        while (segments.hasNext()) {
            last = (TextSegment) segments.next();
            // A middle segment goes to the blank set only if it is not user code and can be
            // anchored as blank; otherwise its including node is collected.
            if (!next.isUserCode() && (blankAndAnchorable(next, event_begin, event_end) != null))
                otherBlanks.add(next);
            else
                addNode(next.getIncludingNode(), result);
            next = last;
        }

        // A user-code first segment, or a sole segment, always contributes its node.
        if (first.isUserCode() || (first == last)) {
            addNode(first.getIncludingNode(), result);
        } else {
            CharSequence firstText = first.text();
            int firstBegin = first.startIndex();
            // For a first segment starting before the edit, only its part inside the edit range is
            // tested for blanks.
            if (firstBegin < event_begin) {
                firstText = keepInRange(firstText, firstBegin, first.stopIndex(), event_begin, event_end);
            }

            // The first segment's node is needed unless that part is blank and the segment's tail
            // opens a node. A blank first segment is kept only if it reaches past the edit start.
            if (!isBlankCharSeq(firstText) || !first.getTail().isStart()) {
                addNode(first.getIncludingNode(), result);
            } else {
                if (first.stopIndex() > event_begin)
                    otherBlanks.add(first);
            }
        }

        if (last != first) {
            if (last.isUserCode()) {
                addNode(last.getIncludingNode(), result);
            } else {
                CharSequence lastText = last.text();
                int lastEnd = last.stopIndex();
                if (lastEnd > event_end) {
                    lastText = keepInRange(lastText, last.startIndex(), lastEnd, event_begin, event_end);
                }

                // The last segment mirrors the first. Its node is needed unless its edited part is
                // blank and its head closes a node, and a blank last segment is kept only if it
                // starts before the edit end.
                if (!isBlankCharSeq(lastText) || last.getHead().isStart()) {
                    addNode(last.getIncludingNode(), result);
                } else {
                    if (last.startIndex() < event_end)
                        otherBlanks.add(last);
                }
            }
        }
        // Blank segments already covered by a collected node would be rewritten twice, so they are
        // dropped.
        removeIncludedBlanks(otherBlanks, result);
        // The array always has two entries: the node set and the blank segments.
        return new Object[] { result, otherBlanks };
    }

    /**
     * Removes from otherBlanks the elements included in the elements of nodes
     */
    protected static void removeIncludedBlanks(ListSortedSet otherBlanks, SortedSet nodes) {
        Iterator it = otherBlanks.iterator();
        // Matches are collected and removed after the iteration, so the set is not modified while
        // it is being iterated.
        List segToDelete = new ArrayList();
        while (it.hasNext()) {
            TextSegment blank = (TextSegment) it.next();
            TextNode includingNode = isNodeIncludedIn(blank.getIncludingNode(), nodes);
            if (includingNode != null)
                segToDelete.add(blank);
        }
        otherBlanks.removeAll(segToDelete);
    }

    /**
     * utility method : if node is included in some element of nodeSet then
     * returns this element,
     * otherwise return null
     */
    protected static TextNode isNodeIncludedIn(TextNode node, SortedSet nodeSet) {
        Iterator it = nodeSet.iterator();

        // A direct member is returned as is; otherwise the first member that is an ancestor of the
        // node is returned.
        if (nodeSet.contains(node))
            return node;

        while (it.hasNext()) {
            TextNode tn = (TextNode) it.next();
            if ((node == tn) || (tn.isAncestorOf(node)))
                return tn;
        }

        return null;

    }

    /**
     * utility method add the given node in the given SortedSet
     * but verifies if node is not included in an element of set
     * and if the elements of this are included in node
     */
    public static void addNode(TextNode node, SortedSet set) {
        // The set never holds a node together with one of its ancestors. A node already covered by
        // an ancestor is ignored.
        if (set.contains(node))
            return;

        Iterator it = set.iterator();
        boolean isNodeIncluded = false;
        while (!isNodeIncluded && it.hasNext()) {
            TextNode next = (TextNode) it.next();
            if (next.isAncestorOf(node))
                isNodeIncluded = true;
        }
        if (isNodeIncluded)
            return;

        // Members that descend from the new node are removed before it is added. With {B}, adding
        // A where A is an ancestor of B leaves {A}.
        it = set.iterator();
        List toRemove = new ArrayList();
        while (it.hasNext()) {
            TextNode next = (TextNode) it.next();
            if (node.isAncestorOf(next))
                toRemove.add(next);
        }
        set.removeAll(toRemove);
        set.add(node);
    }

    /**
     * Return the characters of the given sequence suspected to be included in the given interval.
     */
    protected static CharSequence keepInRange(CharSequence cs, int begin, int end, int range_begin, int range_end) {

        // The slice of cs that falls inside the range is returned, where cs spans begin..end in
        // absolute indices. The end is cut first, so offsets measured from begin stay valid for
        // the start cut.
        CharSequence result = cs;

        // For "abcdefgh" at 10..18 and range 12..15, the end cut gives "abcde" and the start cut
        // gives "cde". A bound outside the text leaves that side untouched.
        if ((begin <= range_end) && (range_end < end))
            result = result.subSequence(0, range_end - begin);
        if ((begin < range_begin) && (range_begin <= end))
            result = result.subSequence(range_begin - begin, result.length());
        return result;
    }

    /**
     * Return the characters of the given sequence suspected to be outside of the given interval.
     */
    protected static String keepOutRange(CharSequence cs, int begin, int end, int range_begin, int range_end) {

        // The parts of cs outside the range are concatenated. For "abcdefgh" at 10..18 and range
        // 12..15 the result is "ab" + "fgh"; a range covering the whole text gives "".
        StringBuffer result = new StringBuffer();
        if ((range_begin > begin) && (range_begin <= end))
            result.append(cs.subSequence(0, range_begin - begin));
        if ((range_end < end) && (range_end >= begin))
            result.append(cs.subSequence(range_end - begin, end - begin));
        return result.toString();

    }

    /***********************************************************************************************
     * Cancel insertion methods
     **********************************************************************************************/

    /**
     * Removes insertions of blanks before the node if needed.
     */
    protected void cancelInsertionBefore(TextNode node) {

        // Only override nodes whose before slot exists but is empty are checked.
        if (!node.isOverride())
            return;

        GeneratedTag tag = node.getTag();
        TextNode nodeBefore = scMixer.getNodeAtPosition(tag, -1, false);

        if ((nodeBefore == null) || !nodeBefore.isEmpty())
            return;

        int nbBlanksBefore = tag.nbBlanksBefore();

        // The original leading blanks are the tag's recorded blanks before it plus the leading
        // blanks of its generated text.
        String originalBlanksBegin =
            tag.getBlanksBefore().toString() + extractBlanks(tag.getText(), false);
        CharSequence text = node.text();
        CharSequence actualBlanksBegin = extractBlanks(node.text(), false);

        // When the node still begins with exactly those blanks, the before slot is reset to null
        // and the first nbBlanksBefore characters are dropped from the on text.
        if (originalBlanksBegin.equals(actualBlanksBegin)) {
            scMixer.setTextAt(tag, -1, null);
            scMixer.setTextAt(tag, 0, text.subSequence(nbBlanksBefore, text.length()));
        }
    }

    /**
     * Removes insertions of blanks after node if needed.
     */
    protected void cancelInsertionAfter(TextNode node) {
        // Mirror of cancelInsertionBefore for the after side, applied to override nodes only.
        if (!node.isOverride())
            return;

        GeneratedTag tag = node.getTag();
        TextNode nodeAfter = scMixer.getNodeAtPosition(tag, 1, false);

        if ((nodeAfter == null) || !nodeAfter.isEmpty())
            return;

        int nbBlanksAfter = tag.nbBlanksAfter();

        // The original trailing blanks are those ending the generated text followed by the tag's
        // recorded blanks after it.
        String originalBlanksAfter =
            extractBlanks(tag.getText(), true) + tag.getBlanksAfter().toString();
        CharSequence text = node.text();
        CharSequence actualBlanksAfter = extractBlanks(node.text(), true);

        // On a match, the after slot is reset to null and the last nbBlanksAfter characters are
        // dropped from the on text.
        if (originalBlanksAfter.equals(actualBlanksAfter)) {
            scMixer.setTextAt(tag, 1, null);
            scMixer.setTextAt(tag, 0, text.subSequence(0, text.length() - nbBlanksAfter));
        }
    }
}

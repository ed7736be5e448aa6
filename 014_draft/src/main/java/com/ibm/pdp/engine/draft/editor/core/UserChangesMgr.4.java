package com.ibm.pdp.engine.draft.editor.core;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegment;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.engine.internal.ITextSegment;
import com.ibm.pdp.util.containers.ListSortedSet;
import com.ibm.pdp.util.sort.AbstractRangeComparator;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class UserChangesMgr implements SourceCodeMixer, Serializable {
  /**
   * The extremities of the segments maintained
   */
  protected ListSortedSet                            extremities;
  /**
   * The length
   */
  protected transient int                            length;
  /**
   * The compound text itself
   */
  protected transient StringBuffer                   compoundText;



  /**
   * An implementation of the <code>TextSegment</code> interface. Also
   * implements <code>ITextSegment</code>.
   */
  protected static class Segment implements TextSegment, ITextSegment {
    /**
     * The start extremity
     */
    protected TextSegmentExtremity head;

    /**
     * The stop extremity
     */
    protected TextSegmentExtremity tail;

    /**
     * The including node. If <code>null</code>, this segment lies at the top
     * level.
     */
    protected TextNode             includingNode;

    /**
     * <code>true</code> if and only if the segment is entirely generated code
     */
    protected boolean              generatedCode;

    /**
     * <code>true</code> if and only if the segment is from a user change
     */
    protected boolean              userCode;

    /**
     * <code>true</code> if and only if this segment is an atom: It does not
     * contain mixed generated and user code
     */
    protected boolean              atomic;

    /**
     * no-arg Constructor for descendants
     */
    public Segment() {
    }

    /**
     * Constructor
     * 
     * @param startExtremity
     *          The start extremity
     * @param stopExtremity
     *          The stop extremity
     * @param ownerNode
     *          The owner node. If <code>null</code>, this segment lies at the
     *          top
     *          level.
     * @param fullGeneratedCode
     *          <code>true</code> if and only if the segment is entirely
     *          generated code
     * @param fullUserCode
     *          <code>true</code> if and only if the segment is from a user
     *          change
     * @param atomicSegment
     *          <code>true</code> if and only if this segment is an atom: It does
     *          not contain mixed generated and user code
     */
    public Segment(TextSegmentExtremity startExtremity,
                   TextSegmentExtremity stopExtremity,
                   TextNode ownerNode,
                   boolean fullGeneratedCode,
                   boolean fullUserCode,
                   boolean atomicSegment) {
      head = startExtremity;
      tail = stopExtremity;
      includingNode = ownerNode;
      generatedCode = fullGeneratedCode;
      userCode = fullUserCode;
      atomic = atomicSegment;
    }

    /**
     * @return This segment's head extremity.
     */
    @Override
    public TextSegmentExtremity getHead() {
      return head;
    }

    /**
     * @return This segment's tail extremity.
     */
    @Override
    public TextSegmentExtremity getTail() {
      return tail;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int length() {
      return tail.index() - head.index();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Iterator subSegments(boolean collate, boolean skipEmpty, boolean reverseOrder) {
      return getManager().segments(getHead(), getTail(), collate, skipEmpty, reverseOrder);
    }

    /**
     * @return This segment's start index.
     */
    @Override
    public int startIndex() {
      return head.index();
    }

    /**
     * @return This segment's stop index.
     */
    @Override
    public int stopIndex() {
      return tail.index();
    }

    /**
     * @return The including node. If <code>null</code>, this segment lies at
     *         the top level.
     */
    @Override
    public TextNode getIncludingNode() {
      return includingNode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAtomic() {
      return atomic;
    }

    /**
     * @return <code>true</code> if and only if this segment is empty
     */
    @Override
    public boolean isEmpty() {
      if (head.index() == tail.index()) {
        return true;
      } else {
        return false;
      }
    }

    /**
     * @return <code>true</code> if and only if this segment is entirely
     *         generated code
     */
    @Override
    public boolean isGeneratedCode() {
      return generatedCode;
    }

    /**
     * @return <code>true</code> if and only if this segment is from a user
     *         change
     */
    @Override
    public boolean isUserCode() {
      return userCode;
    }

    /**
     * @return <code>true</code> if and only if this segment spans a single
     *         node that is pure indent
     */
    @Override
    public boolean isPureIndent() {
      // True only when the segment runs from a node's start to that same node's stop.
      if (head.isStart() && tail.isStop() && head.getNode() == tail.getNode() && head.getNode().isPureIndent()) {
        return true;
      } else {
        return false;
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence text() {
      return getManager().text().subSequence(head.index(), tail.index());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof TextSegment)) {
        return false;
      }
      TextSegment segment = (TextSegment) other;
      // Equality is identity of both extremities, against any TextSegment. hashCode combines the
      // same two.
      if (segment.getHead() == head && segment.getTail() == tail) {
        return true;
      }
      return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
      return head.hashCode() ^ tail.hashCode();
    }

    /**
     * @return The <code>UserChangesMgr</code>.
     */
    protected UserChangesMgr getManager() {
      // The head's node must be a Node, which carries the manager.
      return ((Node) getHead().getNode()).getManager();
    }

    @Override
    public String toString() {
      return fullText().subSequence(beginIndex(), endIndex()).toString();
    }

    /**
     * @return The generated text
     */
    public CharSequence generatedText() {
      // These offsets are in the generated text, not in the compound text.
      int start = head.generatedIndex();
      int stop = tail.generatedIndex();
      return getManager().getGeneratedInfo().getText().subSequence(start, stop);
    }

    public boolean isEditable() {
      TextNode node = getIncludingNode();
      if (node == null) { // at top level
        return true;
      }
      int position = node.getPosition();
      // Top level is always editable. A position 0 node is checked against its own tag's change
      // control, any other position against its parent's tag. A non-zero value allows edits, and a
      // non-zero position without a parent is not editable.
      return position == 0
          ? node.getTag().getChangeControl() != 0
          : (node.getParent() != null) &&
            (node.getParent().getTag().getChangeControl() != 0);
    }

    public boolean isFromMacro() {
      if (generatedCode && (includingNode.getTag().getProperty("msp") != null)) {
        return true;
      }
      return false;
    }

    public boolean isGenerated() {
      // Counts as generated: generated code, user code that only spans a pure-indent node, or a
      // reformatted node (override plus reindent).
      boolean result = isGeneratedCode() || (isUserCode() && isPureIndent());
      if (!result) { // check reformat
        return isReformated();
      }
      return result;
    }

    public boolean isInserted() {
      if (isModified() && getIncludingNode().isInsertion()) {
        return true;
      }
      return false;
    }

    public boolean isModified() {
      return !isGenerated();
    }

    public boolean isReformated() {
      TextNode node = getIncludingNode();
      if (node.isOverride() && node.isReindent()) {
        return true;
      }
      return false;
    }

    public boolean isRemoved() {
      // A modified segment left empty counts as removed.
      if (isModified() && isEmpty()) {
        return true;
      }
      return false;
    }

    public int beginIndex() {
      return startIndex();
    }

    public int endIndex() {
      return stopIndex();
    }

    public CharSequence fullText() {
      return getManager().text();
    }

    public char charAt(int index) {
      // The index is relative to the segment: for a segment at 10..15, charAt(2) reads the full
      // text at 12.
      return fullText().charAt(beginIndex() + index);
    }

    public CharSequence subSequence(int start, int end) {
      return fullText().subSequence(beginIndex() + start, beginIndex() + end);
    }




  } // end of class Segment




  /**
   * Computes the indexes of the extremities
   */
  protected static class IndexComputer {
    /**
     * The manager
     */
    protected UserChangesMgr mgr;

    /**
     * Constructor
     * 
     * @param manager
     *          The manager
     */
    public IndexComputer(UserChangesMgr manager) {
      mgr = manager;
    }

    /**
     * Computes the indexes
     * 
     * @return The length
     */
    public int computeAllIndexes() {
      // Walks the extremities in sorted order, stores each node's start and stop offset in the
      // compound text, and returns the total length. At least one extremity is required, since the
      // first next() is unchecked. Inside an override node, the node's own text stands for
      // everything it encloses. For example, an override node starting at 10 with text "abc" gets
      // start 10, the index moves to 13, every nested node gets start = stop = 13, and its own
      // stop is 13.
      Iterator extremities = mgr.extremities.iterator();
      TextSegmentExtremity extremity = (TextSegmentExtremity) extremities.next();
      Node node = (Node) extremity.getNode();
      node.start = 0;
      boolean override = node.isOverride();
      // A first node that overrides contributes its whole text at once.
      int index = override ? node.text.length() : 0;
      while (extremities.hasNext()) {
        TextSegmentExtremity nextExtremity = (TextSegmentExtremity) extremities.next();
        Node nextNode = (Node) nextExtremity.getNode();
        // Extremities of nested nodes are collapsed onto the current index and skipped. The
        // extremity stays on the override's start until that node's own stop appears, so no
        // distance is added for the enclosed text.
        if (override && (nextNode != node)) {
          if (extremity.isStart()) {
            nextNode.stop = index;
            nextNode.start = index;
          }
          continue;
        }
        // The override text was counted when its start was met, so nothing is added on the way to
        // its stop.
        if (!override) {
          index += distance(extremity, nextExtremity);
        }
        if (nextExtremity.isStart()) {
          nextNode.start = index;
        } else {
          nextNode.stop = index;
        }
        extremity = nextExtremity;
        node = nextNode;
        // Only a start extremity opens an override. After a stop, the walk measures generated gaps
        // again.
        override = extremity.isStart() && node.isOverride();
        if (override) {
          index += node.text.length();
        }
      }
      return index;
    }

    /**
     * Computes length between two extremities
     * 
     * @param from
     *          The lower extremity
     * @param to
     *          The upper extremity
     * @return The length
     */
    protected int distance(TextSegmentExtremity from, TextSegmentExtremity to) {
      // Number of characters the compound text holds between two consecutive extremities.
      // Positions are -1, 0 or 1. Blanks before a position -1 node and after a position 1 node are
      // left out. chars() follows the same cases and offsets, so these lengths match what
      // computeFullText appends.
      TextNode fromNode = from.getNode();
      TextNode toNode = to.getNode();
      GeneratedTag fromTag = fromNode.getTag();
      GeneratedTag toTag = toNode.getTag();
      if (from.isStart()) {
        if (to.isStop()) {
          // A start followed by a stop covers the whole node: its user text length for a user
          // change, otherwise its tag's generated length.
          return fromNode.isUserChange() ? fromNode.length() : fromTag.length();
        }
        int generatedGap = toTag.getStartIndex() - fromTag.getStartIndex();
        if (toNode.getPosition() != -1) {
          return generatedGap;
        }
        // remove the blanks before the node
        return generatedGap - toTag.nbBlanksBefore();
      }
      if (to.isStop()) {
        int generatedGap = toTag.getStopIndex() - fromTag.getStopIndex();
        if (fromNode.getPosition() != 1) {
          return generatedGap;
        }
        //  remove the blanks following the node
        return generatedGap - fromTag.nbBlanksAfter();
      }
      int fromPosition = fromNode.getPosition();
      int toPosition = toNode.getPosition();
      // Stop to start: nothing lies after the stop of a position -1 node or before the start of a
      // position 1 node.
      if (fromPosition == -1 || toPosition == 1) {
        return 0;
      }
      // Example: the previous tag stops at 40 and the next starts at 50. With 2 blanks after a
      // position 1 node and 3 before a position -1 node, the gap is 50 - 40 - 2 - 3 = 5. A
      // negative result is clamped to 0.
      int gap = toTag.getStartIndex() - fromTag.getStopIndex();
      if (fromPosition == 1) {
        gap -= fromTag.nbBlanksAfter(); //  remove the blanks following the node
      }
      if (toPosition == -1) {
        gap -= toTag.nbBlanksBefore(); //  remove the blanks before the node
      }
      return gap > 0 ? gap : 0;
    }

    /**
     * Compute full text
     */
    public void computeFullText() {
      // Rebuilds the compound text in the same walk order as computeAllIndexes. A node that is a
      // user change, or that includes no user change, is copied whole (its user text or its tag
      // text), and the extremities nested in it are skipped.
      StringBuffer buffer = mgr.compoundText;
      // Cleared first so that repeated calls rebuild the text instead of appending to it.
      buffer.setLength(0);
      Iterator extremities = mgr.extremities.iterator();
      TextSegmentExtremity extremity = (TextSegmentExtremity) extremities.next();
      Node node = (Node) extremity.getNode();
      boolean quickJump = node.isUserChange() || !node.includeUserChange();
      if (quickJump) {
        append(buffer, node.isUserChange() ? node.text : node.tag.getText());
      }
      while (extremities.hasNext()) {
        TextSegmentExtremity nextExtremity = (TextSegmentExtremity) extremities.next();
        Node nextNode = (Node) nextExtremity.getNode();
        if (quickJump && (nextNode != node)) {
          continue;
        }
        if (!quickJump) {
          append(buffer, chars(extremity, nextExtremity));
        }
        extremity = nextExtremity;
        node = nextNode;
        // Only a start extremity begins a whole-node copy.
        quickJump = extremity.isStart() && (node.isUserChange() || !node.includeUserChange());
        if (quickJump) {
          append(buffer, node.isUserChange() ? node.text : node.tag.getText());
        }
      }
    }

    /**
     * Appends characters to buffer
     * 
     * @param buffer
     *          To be appended to
     * @param chars
     *          To be appended
     */
    protected void append(StringBuffer buffer, CharSequence chars) {
      // Capacity is reserved once so the char-by-char copy does not regrow the buffer.
      int len = chars.length();
      buffer.ensureCapacity(buffer.length() + len);
      for (int i = 0; i < len; i += 1) {
        buffer.append(chars.charAt(i));
      }
    }

    /**
     * Compute the characters present between 2 extremities
     * 
     * @param from
     *          The lower extremity
     * @param to
     *          The upper extremity
     * @return The characters
     */
    protected CharSequence chars(TextSegmentExtremity from, TextSegmentExtremity to) {
      Node fromNode = (Node) from.getNode();
      Node toNode = (Node) to.getNode();
      GeneratedTag fromTag = fromNode.getTag();
      GeneratedTag toTag = toNode.getTag();
      if (from.isStart()) {
        if (to.isStop()) {
          return fromNode.isUserChange() ? fromNode.text : fromTag.getText();
        }
        int start = fromTag.getStartIndex();
        int stop = toNode.position != -1
            ? toTag.getStartIndex()
            : toTag.getStartIndex() - toTag.nbBlanksBefore();
        return mgr.getGeneratedInfo().getText().subSequence(start, stop);
      }
      if (to.isStop()) {
        int start = fromNode.position != 1
            ? fromTag.getStopIndex()
            : fromTag.getStopIndex() + fromTag.nbBlanksAfter();
        int stop = toTag.getStopIndex();
        return mgr.getGeneratedInfo().getText().subSequence(start, stop);
      }
      int fromPosition = fromNode.position;
      int toPosition = toNode.position;
      // These are the same empty cases as in distance().
      if (fromPosition == -1 || toPosition == 1) {
        return "";
      }
      int start = fromTag.getStopIndex();
      if (fromPosition == 1) {
        start += fromTag.nbBlanksAfter(); // skip the blanks following the node
      }
      int stop = toTag.getStartIndex();
      if (toPosition == -1) {
        stop -= toTag.nbBlanksBefore(); // remove the blanks before the node
      }
      // When removed blanks make the bounds cross, no text is returned instead of a reversed
      // range.
      return (stop > start) //
          ? mgr.getGeneratedInfo().getText().subSequence(start, stop)
          : "";
    }
  } // end of class IndexComputer




  /**
   * The comparator for extremities. Uses the rank of the tag and the position.
   */
  protected static class ExtremityComparator implements Comparator, Serializable {
    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(Object o1, Object o2) {
      // Puts extremities in text order. Within one tag, nodes go by position (-1, 0, 1), and at
      // the same position the start precedes the stop: 0 - 1 gives -1. Against a descendant tag, a
      // position -1 node lies wholly before it, a position 1 node wholly after, and a position 0
      // node encloses it. Unrelated tags go by start rank. A position other than -1, 0 or 1 leaves
      // the switch and falls through to the later tests.
      if (o1 == o2) {
        return 0;
      }
      TextSegmentExtremity left = (TextSegmentExtremity) o1;
      TextSegmentExtremity right = (TextSegmentExtremity) o2;
      TextNode leftNode = left.getNode();
      TextNode rightNode = right.getNode();
      GeneratedTag leftTag = leftNode.getTag();
      GeneratedTag rightTag = rightNode.getTag();
      if (leftTag == rightTag) {
        int cmp = leftNode.getPosition() - rightNode.getPosition();
        return cmp != 0 ? cmp //
            : (left.isStart() ? 0 : 1) - (right.isStart() ? 0 : 1);
      }
      // we have to deal with nested nodes
      if (leftTag.isAncestorOf(rightTag)) {
        switch (leftNode.getPosition()) {
          case -1:
            return -1; // the left node comes first
          case 1:
            return 1; // the left's stop comes last
          case 0:
            return left.isStart() ? -1 : 1;
        }
      }
      if (rightTag.isAncestorOf(leftTag)) {
        switch (rightNode.getPosition()) {
          case -1:
            return 1; // the right node comes first
          case 1:
            return -1; // the right's stop comes last
          case 0:
            return right.isStart() ? 1 : -1;
        }
      }
      // we place ancestors first
      return leftTag.getStartRank() - rightTag.getStartRank();
    }
  } // end of class ExtremityComparator




  /**
   * A relative range comparator, for inclusive user ancestors
   */
  protected static class IncludedExtremitiesRangeComparator extends AbstractRangeComparator {
    /**
     * The ancestor node
     */
    protected TextNode    ancestor;
    /**
     * The ancestor tag
     */
    protected GeneratedTag ancestorTag;

    /**
     * Constructor
     * 
     * @param node
     *          The ancestor node
     */
    public IncludedExtremitiesRangeComparator(TextNode node) {
      ancestor = node;
      ancestorTag = node.getTag();
    }

    /**
     * {@inheritDoc}
     */
    public int compareWithRange(Object o) {
      // The range is everything enclosed by the ancestor node. As in IndexRangeComparator, a
      // negative result places the extremity before the range, a positive one after, and 0 inside.
      TextSegmentExtremity extremity = (TextSegmentExtremity) o;
      TextNode node = extremity.getNode();
      GeneratedTag tag = node.getTag();
      // we have to deal with nested nodes
      if (ancestorTag.isAncestorOf(tag)) { // we are in the range
        // For descendants of the ancestor's tag, the result is 0 when the ancestor is at position
        // 0, 1 when it is at -1, and -1 when it is at 1.
        return -ancestor.getPosition(); // if the ancestor is "before", this is after
      }
      // The ancestor's own tag, or a tag enclosing it, never falls inside. It is placed by
      // position, as in ExtremityComparator.
      if ((tag == ancestorTag) || tag.isAncestorOf(ancestorTag)) {
        switch (node.getPosition()) {
          case -1:
            return -1; // the node comes first
          case 1:
            return 1; // the node's stop comes last
          case 0:
            return extremity.isStart() ? -1 : 1;
        }
      }
      // we place ancestors first
      return tag.getStartRank() - ancestorTag.getStartRank();
    }
  } // end of class IncludedExtremitiesRangeComparator




  /**
   * A relative range comparator, for index ranges
   */
  protected static class IndexRangeComparator extends AbstractRangeComparator {
    /**
     * The start of a range if 0 or greater
     */
    protected int start;
    /**
     * The stop of a range if 0 or greater
     */
    protected int stop;

    /**
     * Constructor
     */
    protected IndexRangeComparator() {
      // Both sides are open, so every extremity compares as inside.
      this(-1, -1);
    }

    /**
     * Constructor
     * 
     * @param startIndex
     *          The start index
     * @param stopIndex
     *          The stop index
     */
    protected IndexRangeComparator(int startIndex, int stopIndex) {
      start = startIndex;
      stop = stopIndex;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isLeftLimited() {
      if (start >= 0) {
        return true;
      }
      return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isRightLimited() {
      if (stop >= 0) {
        return true;
      }
      return false;
    }

    /**
     * Compares the range with an index
     */
    protected int compareRangeWithIndex(int index) {
      // Both bounds are inclusive, and a negative bound leaves that side open. With start 5 and
      // stop 10, index 4 gives -1, 5 and 10 give 0, and 11 gives 1.
      return (start >= 0) && (index < start) //
          ? -1
          : (stop >= 0) && (index > stop) ? 1 : 0;
    }

    /**
     * {@inheritDoc}
     */
    public int compareWithRange(Object o) {
      return compareRangeWithIndex(((TextSegmentExtremity) o).index());
    }
  } // end of class IndexRangeComparator




  /**
   * An enumeration of the {@code Segment}s of this {@code UserChangesMgr}.
   */
  protected static class SegmentIter implements Iterator {
    /**
     * The first extremity of the entire segment, or <code>null</code>
     */
    protected TextSegmentExtremity   first;
    /**
     * The last extremity of the entire segment, or <code>null</code>
     */
    protected TextSegmentExtremity   last;
    /**
     * The iterator for extremities.
     */
    protected Iterator   extrems;
    /**
     * Whether to skip empty segments
     */
    protected boolean    skipEmpty;
    /**
     * The head extremity of the next segment
     */
    protected TextSegmentExtremity   head;
    /**
     * The tail extremity of the next segment
     */
    protected TextSegmentExtremity   tail;
    /**
     * The next segment to be returned,
     * or <code>null</code> if this has not been built yet.
     */
    protected Segment    nextSegment;

    /**
     * no-arg Constructor for descendants
     */
    public SegmentIter() {
    }

    /**
     * Constructor
     * 
     * @param firstExtrem
     *          The first extremity to consider. If <code>null</code>
     *          the entire
     *          manager is considered.
     * @param extremities
     *          The set of extremities
     * @param lastExtrem
     *          The last extremity to consider. If <code>null</code>
     *          the entire manager is considered.
     * @param skipEmptySegments
     *          Whether to skip empty segments
     */
    public SegmentIter(TextSegmentExtremity firstExtrem,
                       ListSortedSet extremities,
                       TextSegmentExtremity lastExtrem,
                       boolean skipEmptySegments) {
      first = firstExtrem;
      last = lastExtrem;
      this.extrems = extremities.iterator();
      skipEmpty = skipEmptySegments;
      initialize();
    }

    /**
     * Initializes the iterator
     */
    protected void initialize() {
      // The tail is primed here and findNextSegment moves it into head. It is the given first
      // extremity, otherwise the set's first one, otherwise last; a null last leaves the iterator
      // empty.
      tail = ((first != null) ? first : (extrems.hasNext() ? ((TextSegmentExtremity) extrems.next()) : last));
      if (tail != null) {
        findNextSegment();
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext() {
      // There is one segment of lookahead. nextSegment is built lazily, while head and tail
      // already hold the pair after it, or null once the end is reached.
      if (nextSegment == null) {
        makeNextSegment();
      }
      if (nextSegment != null) {
        return true;
      }
      return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object next() {
      if (!hasNext()) {
        throw new NoSuchElementException("SegmentIter.next");
      }
      Object segmentToReturn = nextSegment;
      nextSegment = null;
      return segmentToReturn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove() {
      throw new UnsupportedOperationException("SegmentIter.remove");
    }

    /**
     * Builds the next segment from <head> and <tail>,
     * then moves on to the following one.
     */
    protected void makeNextSegment() {
      if (tail == null) {
        return; // reached the end.
      }
      // Plain iteration yields one atomic segment per pair of adjacent extremities.
      nextSegment = newSegment(head, tail, isUserCode(head, tail), true);
      findNextSegment();
    }

    /**
     * Moves <head> and <tail> to the next segment that is not to be skipped.
     * 
     * @return <code>false</code> if and only if the end has been reached
     */
    protected boolean findNextSegment() {
      while (true) {
        // The end is found by identity with last. With last null, the set is read to exhaustion.
        if (tail == last) {
          head = tail = null; // reached the end.
          return false;
        }
        head = tail;
        tail = (extrems.hasNext() ? ((TextSegmentExtremity) extrems.next()) : last);
        if (tail == null) {
          head = null; // reached the end.
          return false;
        }
        if (!isSegmentToSkip(head, tail)) {
          return true;
        }
      }
    }

    /**
     * Builds a segment.
     * 
     * @param head
     *          The segment's head
     * @param tail
     *          The segment's tail
     * @param userCode
     *          <code>true</code> if and only if the segment is  from a user change
     * @param atomic
     *          <code>true</code> if and only if this segment is an atom: It does not contain
     *          mixed generated and user code
     * @return The new segment
     */
    protected Segment newSegment(TextSegmentExtremity head,
                                 TextSegmentExtremity tail,
                                 boolean userCode,
                                 boolean atomic) {
      // The owner is the common ancestor of both extremity nodes. A segment is always either
      // generated or user code, never both.
      TextNode ownerNode = head.getNode().commonAncestorWith(tail.getNode());
      return new Segment(head, tail, ownerNode, !userCode, userCode, atomic);
    }

    /**
     * Returns whether a segment is from user code
     * 
     * @param head
     *          The segment's head
     * @param tail
     *          The segment's tail
     * @return <code>true</code> if and only if the segment is  from a user change
     */
    protected boolean isUserCode(TextSegmentExtremity head, TextSegmentExtremity tail) {
      // The segment is user code when it opens at the start of, or closes at the stop of, a user
      // change that is not a reindent.
      TextNode headNode = head.getNode();
      TextNode tailNode = tail.getNode();
      return (head.isStart() && headNode.isUserChange() && !headNode.isReindent()) ||
             (tail.isStop() && tailNode.isUserChange() && !tailNode.isReindent());
    }

    /**
     * Returns whether a segment must be skipped, ie it is empty and skipEmpty is <code>true</code>
     * or it lies between the stop of a node and the start of the node of the same tag
     * at the next position
     * 
     * @param head
     *          The segment's head
     * @param tail
     *          The segment's tail
     * @return <code>true</code> if and only if the segment must be skipped
     */
    protected boolean isSegmentToSkip(TextSegmentExtremity head, TextSegmentExtremity tail) {
      // Besides empty segments, the gap from the stop of one node to the start of the node at the
      // next position of the same tag is skipped, for example the stop at position -1 to the start
      // at position 0. A pair with a start head or a stop tail is skipped only when empty.
      if (skipEmpty && (head.index() == tail.index())) {
        return true;
      }
      if (head.isStart() || tail.isStop()) {
        return false;
      }
      TextNode headNode = head.getNode();
      TextNode tailNode = tail.getNode();
      if ((headNode.getTag() == tailNode.getTag()) && (tailNode.getPosition() - headNode.getPosition() == 1)) {
        return true;
      }
      return false;
    }
  } // end of class SegmentIter




  /**
   * An enumeration of the {@code Segment}s of this {@code UserChangesMgr},
   * in the reverse order.
   */
  protected static class ReverseSegmentIter extends SegmentIter {
    /**
     * Constructor in reverse order
     * 
     * @param firstExtrem
     *          The first extremity to consider. If <code>null</code>
     *          the
     *          entire manager is considered.
     * @param extremities
     *          The set of extremities
     * @param lastExtrem
     *          The last extremity to consider. If <code>null</code>
     *          the
     *          entire manager is considered.
     * @param skipEmptySegments
     *          Whether to skip empty segments
     */
    public ReverseSegmentIter(TextSegmentExtremity firstExtrem,
                              ListSortedSet extremities,
                              TextSegmentExtremity lastExtrem,
                              boolean skipEmptySegments) {
      // The bounds are swapped and the set is read backwards, so each pair arrives with the later
      // extremity first. The overrides below swap it back, so head stays before tail in text
      // order.
      this.first = lastExtrem;
      this.last = firstExtrem;
      this.extrems = extremities.reverseIterator();
      this.skipEmpty = skipEmptySegments;
      initialize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Segment newSegment(TextSegmentExtremity head,
                                 TextSegmentExtremity tail,
                                 boolean userCode,
                                 boolean atomic) {
      return super.newSegment(tail, head, userCode, atomic);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isUserCode(TextSegmentExtremity head, TextSegmentExtremity tail) {
      return super.isUserCode(tail, head);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isSegmentToSkip(TextSegmentExtremity head, TextSegmentExtremity tail) {
      return super.isSegmentToSkip(tail, head);
    }
  } // end of class ReverseSegmentIter



  /**
   * An enumeration of the {@code Segment}s of this {@code UserChangesMgr}.
   */
  protected static class CollatedSegmentIter extends SegmentIter {
    /**
     * no-arg Constructor for descendants
     */
    public CollatedSegmentIter() {
    }

    /**
     * Constructor
     * 
     * @param firstExtrem
     *          The first extremity to consider. If <code>null</code>
     *          the
     *          entire manager is considered.
     * @param extremities
     *          The set of extremities
     * @param lastExtrem
     *          The last extremity to consider. If <code>null</code>
     *          the
     *          entire manager is considered.
     * @param skipEmptySegments
     *          Whether to skip empty segments
     */
    public CollatedSegmentIter(TextSegmentExtremity firstExtrem,
                               ListSortedSet extremities,
                               TextSegmentExtremity lastExtrem,
                               boolean skipEmptySegments) {
      super(firstExtrem, extremities, lastExtrem, skipEmptySegments);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void makeNextSegment() {
      if (tail == null) {
        return; // reached the end.
      }
      // Merges consecutive pairs with the same user-code flag into one non-atomic segment. The
      // first pair with a different flag is left in head and tail to start the next segment.
      boolean userCode = isUserCode(head, tail);
      nextSegment = newSegment(head, tail, userCode, false);
      while (findNextSegment()) {
        if (isUserCode(head, tail) != userCode) {
          return;
        }
        nextSegment.tail = tail;
        nextSegment.atomic = false;
        if (nextSegment.includingNode != null) {
          // The owner widens to cover each added extremity, while a top-level segment stays
          // top-level.
          nextSegment.includingNode = nextSegment.includingNode.commonAncestorWith(tail.getNode());
        }
      }
    }
  } // end of class CollatedSegmentIter


  /**
   * An enumeration of the {@code Segment}s of this {@code UserChangesMgr},
   * in the reverse order.
   */
  protected static class ReverseCollatedSegmentIter extends CollatedSegmentIter {
    /**
     * Constructor in reverse order
     * 
     * @param firstExtrem
     *          The first extremity to consider. If <code>null</code>
     *          the
     *          entire manager is considered.
     * @param extremities
     *          The set of extremities
     * @param lastExtrem
     *          The last extremity to consider. If <code>null</code>
     *          the
     *          entire manager is considered.
     * @param skipEmptySegments
     *          Whether to skip empty segments
     */
    public ReverseCollatedSegmentIter(TextSegmentExtremity firstExtrem,
                                      ListSortedSet extremities,
                                      TextSegmentExtremity lastExtrem,
                                      boolean skipEmptySegments) {
      // Same reversal as in ReverseSegmentIter.
      this.first = lastExtrem;
      this.last = firstExtrem;
      this.extrems = extremities.reverseIterator();
      this.skipEmpty = skipEmptySegments;
      initialize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Segment newSegment(TextSegmentExtremity head,
                                 TextSegmentExtremity tail,
                                 boolean userCode,
                                 boolean atomic) {
      return super.newSegment(tail, head, userCode, atomic);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isUserCode(TextSegmentExtremity head, TextSegmentExtremity tail) {
      return super.isUserCode(tail, head);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isSegmentToSkip(TextSegmentExtremity head, TextSegmentExtremity tail) {
      return super.isSegmentToSkip(tail, head);
    }
  } // end of class ReverseCollatedSegmentIter

}

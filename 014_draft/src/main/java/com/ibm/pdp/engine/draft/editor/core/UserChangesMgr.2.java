package com.ibm.pdp.engine.draft.editor.core;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.draft.changes.ReconcileExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextInterval;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegment;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.ListSortedSet;
import com.ibm.pdp.util.sort.AbstractRangeComparator;
import com.ibm.pdp.util.sort.RangeComparator;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class UserChangesMgr implements SourceCodeMixer, Serializable {
	protected ListSortedSet extremities;
	// Only user extremities. Warning: it is possible that only the start
	// or stop extremity is present in this set of extremities
	protected ListSortedSet userExtremities;
	
	protected transient int length;
	// Validated user code, for change simplification
	protected transient StringBuffer compoundText;
	
	protected boolean autoPatternRecognition = true;
	protected boolean mustSimplifyChanges = false;
	
	protected transient MatchingExtension matchingExtension;
	protected static final Comparator extremityComparator = new ExtremityComparator();
	
	protected transient Simplifier simplifier;
	protected transient ReconcileExtension reconcileExtension;
	
	public static class RootNode extends Node {
		protected UserChangesMgr mgr;
		
		public RootNode(UserChangesMgr manager, GeneratedTag anchor, int hook) {
			super(null, anchor, hook);
			mgr = manager;
		}

		public RootNode getRootNode() {
			return this;
		}

		public UserChangesMgr getManager() {
			return mgr;
		}
	}
	
	protected static class IncludedExtremitiesRangeComparator extends AbstractRangeComparator {
		protected TextNode ancestor;
		protected GeneratedTag ancestorTag;
		
		public IncludedExtremitiesRangeComparator(TextNode node) {
			ancestor = node;
			ancestorTag = node.getTag();
		}
		
		/**
		 * Extremities of descendant tags are placed by the ancestor node's position. Those of the
		 * same tag or an enclosing tag are placed by their node's position, and at position 0 a
		 * start sorts before the range and a stop after it. Any other tag is ordered by its start
		 * rank.
		 */
		public int compareWithRange(Object o) {
			TextSegmentExtremity extremity = (TextSegmentExtremity) o;
			TextNode node = extremity.getNode();
			GeneratedTag tag = node.getTag();
			if (ancestorTag.isAncestorOf(tag)) {
				return -ancestor.getPosition();
			} else if ((tag == ancestorTag) || tag.isAncestorOf(ancestorTag)) {
				switch (node.getPosition()) {
				case -1:
					return -1;
				// Same position : compare start / stop
				case 0:
					return (extremity.isStart() ? -1 : 1);
				case 1:
					return 1;
				}
			}
			return tag.getStartRank() - ancestorTag.getStartRank();
		}
	}
	
	protected static class IndexRangeComparator extends AbstractRangeComparator {
		protected int start;
		protected int stop;
		
		protected IndexRangeComparator() {
			this(-1, -1);
		}
		
		protected IndexRangeComparator(int startIndex, int stopIndex) {
			start = startIndex;
			stop = stopIndex;
		}
		
		public boolean isLeftLimited() {
			if (start >= 0) {
				return true;
			}
			return false;
		}
		
		public boolean isRightLimited() {
			if (stop >= 0) {
				return true;
			}
			return false;
		}
		
		/**
		 * Both bounds are inclusive and a negative bound means unbounded on that side. With range
		 * (3,7), index 2 gives -1, 3 to 7 give 0 and 8 gives 1; with (-1,-1) every index gives 0.
		 */
		protected int compareRangeWithIndex(int index) {
			return ((start >= 0) && (index < start)) ? -1 : ((stop >= 0) && (index > stop)) ? 1 : 0;
		}
		
		public int compareWithRange(Object o) {
			return compareRangeWithIndex(((TextSegmentExtremity) o).index());
		}
	}
	
	/**
	 * First and last, head and tail are swapped so that the superclass logic always receives pairs
	 * in forward order.
	 */
	protected static class ReverseSegmentIter extends SegmentIter {
		public ReverseSegmentIter(TextSegmentExtremity firstExtrem, 
			ListSortedSet extremities,
			TextSegmentExtremity lastExtrem,
			boolean skipEmptySegments) {
			first = lastExtrem;
			last = firstExtrem;
			extrems = extremities.reverseIterator();
			skipEmpty = skipEmptySegments;
			initialize();
		}
		
		protected Segment newSegment(
			TextSegmentExtremity head,
			TextSegmentExtremity tail,
			boolean userCode,
			boolean atomic) {
			return super.newSegment(tail, head, userCode, atomic);
		}
		
		protected boolean isUserCode(
			TextSegmentExtremity head, 
			TextSegmentExtremity tail) {
			return super.isUserCode(tail, head);
		}
		
		protected boolean isSegmentToSkip(
			TextSegmentExtremity head, 
			TextSegmentExtremity tail) {
			return super.isSegmentToSkip(tail, head);
		}
	}
	
	protected static class CollatedSegmentIter extends SegmentIter {
		public CollatedSegmentIter() {
			super();
		}
		
		public CollatedSegmentIter(TextSegmentExtremity firstExtrem, 
			ListSortedSet extremities,
			TextSegmentExtremity lastExtrem,
			boolean skipEmptySegments) {
			super(firstExtrem, extremities, lastExtrem, skipEmptySegments);
		}
		
		/**
		 * Consecutive segments of the same kind, user or generated, are merged into one non-atomic
		 * segment whose including node widens to the common ancestor. The first segment of the
		 * other kind stays as the current head and tail for the next call.
		 */
		protected void makeNextSegment() {
			if (tail == null) {
				return;
			}
			boolean userCode = isUserCode(head, tail);
			nextSegment = newSegment(head, tail, userCode, false);
			while (findNextSegment()) {
				if (isUserCode(head, tail) != userCode) {
					return;
				}
				nextSegment.tail = tail;
				nextSegment.atomic = false;
				if (nextSegment.includingNode != null) {
					nextSegment.includingNode = 
						nextSegment.includingNode.commonAncestorWith(
						tail.getNode());
				}
			}
		}
	}
	
	/**
	 * For a non-empty range the result is the common ancestor of the nodes enclosing each end.
	 */
	public TextNode includingNode(int start, int stop) {
		if (start == stop) {
			return includingNode(start);
		}
		TextNode leftNode = ((TextSegment)segments(start, start, false, true, true).next()).getIncludingNode();
		TextNode rightNode = ((TextSegment)segments(stop, stop, false, true, false).next()).getIncludingNode();
		return leftNode.commonAncestorWith(rightNode);
	}
	
	/**
	 * With no extremity at the index, the enclosing node is the one opened by the previous start,
	 * or the parent of the one closed by the previous stop. Otherwise the shallowest node with an
	 * extremity there wins; ties keep the first one met.
	 */
	protected TextNode includingNode(int index) {
		ListSortedSet extrems = extremitiesInInterval(index, index);
		if (extrems.isEmpty()) {
			TextSegmentExtremity previousExtremity = extremityBefore(index);
			return previousExtremity.isStart() ? previousExtremity.getNode() : previousExtremity.getNode().getParent();
		} else {
			int minDepth = Integer.MAX_VALUE;
			TextNode foundNode = null;
			Iterator iter = extrems.iterator();
			while (iter.hasNext()) {
				TextNode node = ((TextSegmentExtremity) iter.next()).getNode();
				if (node.getDepth() < minDepth) {
					foundNode = node;
					minDepth = node.getDepth();
				}
			}			
			return foundNode;
		}
	}
	
	protected ListSortedSet extremitiesInInterval(int start, int stop) {
		ListSortedSet subSet = extremities.subSet(newIndexRangeComparator(start, stop));
		return subSet;
	}
	
	public ListSortedSet userExtremitiesInInterval(int start, int stop) {
		ListSortedSet subSet = userExtremities.subSet(newIndexRangeComparator(start, stop));
		return subSet;
	}
	
	/**
	 * Among extremities sitting exactly on a bound, only the shallowest one is kept as the cut
	 * point. A start there keeps its node inside the result and a stop there keeps it out; the
	 * reverse holds at the upper bound.
	 */
	protected ListSortedSet reduceExtremitiesSubSet(ListSortedSet subSet, int start, int stop) {
		if (subSet.isEmpty()) {
			return subSet;
		}
		TextSegmentExtremity first;
		{
			Iterator headIter = subSet.iterator();
			first = (TextSegmentExtremity) headIter.next();
			first = (first.index() == start) ? findFirstExtremityWithLowerDepth(first, headIter) : null;
		}
		TextSegmentExtremity last;
		{
			Iterator tailIter = subSet.reverseIterator();
			last = (TextSegmentExtremity) tailIter.next();
			last = (last.index() == stop) ? findLastExtremityWithLowerDepth(last, tailIter) : null;
		}
		if ((first == null) && (last == null)) {
			return subSet;
		}
		boolean firstIncluded = (first != null) && first.isStart();
		boolean lastIncluded = (last != null) && last.isStop();
		return subSet.subSet(first, firstIncluded, last, lastIncluded);
	}
	
	protected TextSegmentExtremity findFirstExtremityWithLowerDepth(TextSegmentExtremity first, Iterator iter) {
		int index = first.index();
		int minDepth = first.getNode().getDepth();
		while (iter.hasNext()) {
			TextSegmentExtremity extrem = (TextSegmentExtremity) iter.next();
			if (extrem.index() != index) {
				return first;
			}
			int depth = extrem.getNode().getDepth();
			if (depth < minDepth) {
				minDepth = depth;
				first = extrem;
			}
		}
		return first;
	}
	
	/**
	 * Uses <= so that on equal depth the extremity found last in reverse order wins, which is the
	 * earliest one in forward order, as in the lower-bound search.
	 */
	protected TextSegmentExtremity findLastExtremityWithLowerDepth(TextSegmentExtremity last, Iterator iter) {
		int index = last.index();
		int minDepth = last.getNode().getDepth();
		while (iter.hasNext()) {
			TextSegmentExtremity extrem = (TextSegmentExtremity) iter.next();
			if (extrem.index() != index) {
				return last;
			}
			int depth = extrem.getNode().getDepth();
			if (depth <= minDepth) {
				minDepth = depth;
				last = extrem;
			}
		}
		return last;
	}
	
	protected ListSortedSet newExtremitySortedSet() {
		return (ListSortedSet) new ArraySortedSet(extremityComparator);
	}
	
	/**
	 * A null parent makes a root node bound to this manager.
	 */
	protected Node newNode(Node parent, GeneratedTag tag, int position) {
		return parent == null ? 
			new RootNode(this, tag, position) : 
			new Node(parent, tag, position);
	}
	
	protected TextSegmentExtremity newExtremity(GeneratedTag tag, int position, boolean isStart) {
		return new TmpExtremity(tag, position, isStart);
	}
	
	protected RangeComparator newIncludedExtremitiesComparator(TextNode node) {
		return new IncludedExtremitiesRangeComparator(node);
	}
	
	protected RangeComparator newIndexRangeComparator(int startIndex, int stopIndex) {
		return new IndexRangeComparator(startIndex, stopIndex);
	}
	
	protected IndexComputer newIndexComputer() {
		return new IndexComputer(this);
	}
	
	protected Iterator newChildrenIterator(GeneratedTag parent, boolean reverseOrder) {
		return new ChildrenIterator(this, parent, reverseOrder);
	}
	
	protected Iterator newSegmentIter(TextSegmentExtremity first, 
		ListSortedSet extrems,
		TextSegmentExtremity last,
		boolean collate, 
		boolean skipEmpty, 
		boolean reverse) {
		return  collate ? 
			reverse ?
				new ReverseCollatedSegmentIter(first, extrems, last, skipEmpty) :
				new CollatedSegmentIter(first, extrems, last, skipEmpty) :
			reverse ?
				new ReverseSegmentIter(first, extrems, last, skipEmpty) :
				new SegmentIter(first, extrems, last, skipEmpty);
	}

	//// Simplification part //////////////////////////////////////////////////////////////////////

	public boolean isAutomaticPatternRecognition() {
		return autoPatternRecognition;
	}

	public void setAutomaticPatternRecognition(boolean newValue) {
		this.autoPatternRecognition = newValue;
	}
	
	public boolean doPatternRecognition() {
		if (simplifier == null) {
			simplifier = new Simplifier(this);
		}
		return simplifier.simplify();
	}
	
	public boolean simplifyInsertions() {
		if (simplifier == null) {
			simplifier = new Simplifier(this);
		}
		return simplifier.simplifyInsertions();
	}
	
	/**
	 * The flag is reset before simplifying. autoPatternRecognition chooses full pattern
	 * recognition over simplifying insertions only.
	 */
	protected boolean simplifyUserChanges() {
		mustSimplifyChanges = false;
		return autoPatternRecognition ? doPatternRecognition() : simplifyInsertions();
	}
	
	public void checkSimplifyUserChanges() {
		if (mustSimplifyChanges) {
			simplifyUserChanges();
		}
	}
	
	//// Extremities part //////////////////////////////////////////////////////////////////////

	protected boolean sequenceEquals(CharSequenceInterval left, int leftIdx, CharSequence right, int rightIdx, int len) {
		while (len-- > 0) {
			if (left.charAt(leftIdx++) != right.charAt(rightIdx++)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Sequences of different lengths never match; characters are compared from the end.
	 */
	protected boolean sequenceEquals(CharSequence left, CharSequence right) {
		int len = left.length();
		if (right.length() != len) {
			return false;
		}
		while (--len >= 0) {
			if (left.charAt(len) != right.charAt(len)) {
				return false;
			}
		}
		return true;
	}
	
	//// API part ////////////////////////////////////////////////////////////////////////////////
	
	public TextInterval manageInterval(int start, int stop) {
		return null;
	}
	
	/**
	 * Inserted nodes lose their extremities entirely; changed generated nodes keep them but drop
	 * their user text. Ancestor counts are decremented once per node, on its stop extremity only.
	 */
	public void clearAllChanges() {
		Iterator changes = userExtremities.iterator();
		while (changes.hasNext()) {
			TextSegmentExtremity extremity = (TextSegmentExtremity) changes.next();
			Node node = (Node) extremity.getNode();
			if (node.isInsertion()) {
				extremities.remove(extremity);
				if (extremity.isStop()) {
					decrementAncestorsMixedContentCount(node);
				}
			} else {
				if (extremity.isStop()) {
					node.text = null;
					node.blankIndicator = 0;
					node.cleanWarnings();
					decrementAncestorsMixedContentCount(node);
				}
			}
		}
		userExtremities.clear();
		length = -1;
		compoundText.setLength(0);
		mustSimplifyChanges = false;
	}
	
	/**
	 * Extremities must nest like brackets: every stop closes the latest open start, and a user
	 * change node never lies inside another one.
	 */
	public void concistencyCheck() {
		int startCount = 0;
		int stopCount = 0;
		Iterator iter = extremities.iterator();
		List stack = new ArrayList();
		int inUserNodeCount = 0;
		while (iter.hasNext()) {
			TextSegmentExtremity extrem = (TextSegmentExtremity) iter.next();
			if (extrem.isStart()) {
				stack.add(extrem);
				startCount++;
				checkNode((Node) extrem.getNode());
				if (extrem.getNode().isUserChange()) {
					if (inUserNodeCount != 0) {
						throw new RuntimeException("User node included in another user node");
					}
					inUserNodeCount = 1;
				}
			} else {
				TextSegmentExtremity lastStart = (TextSegmentExtremity) stack.get(stack.size()-1);
				if (extrem.getNode() != lastStart.getNode()) {
					throw new RuntimeException("Wrong end extremity");
				}
				if (extrem.getNode().isUserChange() && (-- inUserNodeCount < 0)) {
					throw new RuntimeException("End of user node with no corresponding begin");
				}
				stack.remove(stack.size()-1);
				stopCount++;
			}
		}
		if (startCount != stopCount) {
			throw new RuntimeException("Not the same number of start and stop");
		}
	}

	protected void checkNode(Node node) {
		ListSortedSet includedUserExtremities =
			userExtremities.subSet(newIncludedExtremitiesComparator(node));
		// Each user change counted in mixedContentCount contributes a start and a stop, hence the
		// factor 2. Nodes below a user change are not checked.
		if (!node.hasUserChangeAncestor() && ((2  * node.mixedContentCount) != includedUserExtremities.size())) {
			throw new RuntimeException("Wrong included count");
		}
	}

	/**
	 * The next simplification builds a fresh simplifier.
	 */
	public void clearStoredMatchings() {
		simplifier = null;
	}
	
	public ReconcileExtension getReconcileExtension() {
		return reconcileExtension;
	}
	
	public void setReconcileExtension(ReconcileExtension newReconcileExtension) {
		reconcileExtension = newReconcileExtension;
	}
	
	/**
	 * Setting the same instance again does nothing, while replacing an existing extension throws.
	 * The simplifier is dropped so that it is rebuilt with the new extension.
	 */
	public void setMatchingExtension(MatchingExtension newMatchingExtension) {
		if (newMatchingExtension == matchingExtension) {
			return;
		}
		// Don't change the matching extension once one is set
		if (matchingExtension != null) {
			throw new RuntimeException("Change pas de matching extension quand c'est pas utile !!!");
		}
		matchingExtension = newMatchingExtension;
		matchingExtension.setMatchingContext(new DefaultMatchingContext(this));
		simplifier = null;
	}
	
	/**
	 * Created lazily with the default extension, which needs a matching context before use.
	 */
	public MatchingExtension getMatchingExtension() {
		if (matchingExtension == null) {
			matchingExtension = new IgnoreSpaceMatchingExtension(); // (need the default MatchingContext)
			matchingExtension.setMatchingContext(new DefaultMatchingContext(this));
		}
		return matchingExtension;
	}
	
	//// Inner class //////////////////////////////////////////////////////////////////////
	
	protected static class Interval implements TextInterval {
		protected UserChangesMgr mgr;
		protected int start;
		protected int stop;

		protected Interval(int startIndex, int stopIndex) {
			start = startIndex;
			stop = stopIndex;
		}

		public int startIndex() {
			return start;
		}

		public int stopIndex() {
			return stop;
		}

		public CharSequence text() {
			return mgr.text().subSequence(start, stop);
		}

		/**
		 * A change starting at or after stop leaves the interval alone, so text inserted exactly
		 * at stop stays outside it. The shift is the length difference of the change: replacing
		 * [5,8) by "ab" gives 2 - 8 + 5 = -1, so an interval [10,20) after it becomes [9,19).
		 */
		protected void updateFromUserChange(int changeStart, int changeStop, CharSequence newText) {
			if (changeStart >= stop) {
				return;
			}
			int len = newText.length();
			int shift = len - changeStop + changeStart;
			if (changeStop <= start) {
				start += shift;
				stop += shift;
				return;
			}

			// A change covering the whole interval collapses it to an empty interval just after
			// the new text.
			if ((changeStart <= start) && (changeStop >= stop)) {
				start = stop = changeStart + len;
				return;
			}

			// The change starts inside the interval and reaches its end, so the interval is cut
			// back to the change start.
			if (changeStop >= stop) {
				stop = changeStart;
				return;
			}

			// The remaining case is a change ending inside the interval: start moves just past the
			// new text and stop shifts by the length difference.
			start = changeStart + len;
			stop += shift;
			return;
		}

		protected void updateFromModelChange(ListSortedSet oldExtremities, ListSortedSet newExtremities) {
		}
	}
}

/*
 * Reconciles one interval of a regenerated document with the user's edits to the previous version.
 * The new interval is cut into partitions at read-only atomic segments of the new tree. Each
 * partition pairs a slice of old generated text, the matching slice of old user-modified text and
 * a slice of new generated text. A PartitionItem runs a TextReconciler over these three slices,
 * joins the chosen pieces into merged text, records problems and writes the result into the new
 * change set. The current-segment cursors advance as each partition is added, so partitions are
 * built and applied strictly in list order.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileInterval;
import com.ibm.pdp.engine.turbo.core.EditableTextPartition;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import java.util.ArrayList;
import java.util.List;

public class ReconcileTextReconciler {
	private Reconciler reconciler;
	/**
	 * Filled by convertTextReconcilerProblem with one ReconcileProblem per distinct text
	 * reconciler problem, across all partitions of the interval.
	 */
	private List<IProblem> problems = new ArrayList<IProblem>();
	private List<PartitionItem> partitionItemList = new ArrayList<PartitionItem>();
	private UserChangeSet newChangeSet, oldChangeSet;
	private ReconcileIntervalSegmentItem intervalItem;
	/**
	 * Start of the next partition on the old and new sides; addPartitionToMerge moves both past
	 * each partition it adds.
	 */
	private Segment currentOldSegment, currentNewSegment;
	/**
	 * Index in the interval lists of the last read-only segment that cut a partition; -1 means
	 * none has been found yet.
	 */
	private int currentListIndex = -1;
	/**
	 * When false, each partition keeps the user's old modified text as is and skips the three-way
	 * merge.
	 */
	boolean useTextualReconcilation = true;
	IReconcileInterval.ReconcileNature reconcileNature;

	// Rebuild the full text for the reconciler
	private static String RebuildFullMergedText(ArrayList<MergeItem> MergeItems) {
		// Pieces are joined in list order, which is the order the cursor reported them; an empty
		// list gives an empty string.
		StringBuilder _fullnewText = new StringBuilder();
		for (MergeItem mi : MergeItems) {
			_fullnewText.append(mi.getText());
		}
		return _fullnewText.toString();
	}

	public ReconcileTextReconciler(Reconciler reconciler, ReconcileIntervalSegmentItem intervalItem,
			boolean useTextualReconcilation, IReconcileInterval.ReconcileNature reconcileNature) {
		this.reconciler = reconciler;
		this.intervalItem = intervalItem;

		// Both change sets are taken from the reconciler: old holds the user-edited previous
		// version, new holds the fresh generation.
		newChangeSet = reconciler.newChangeSet;
		oldChangeSet = reconciler.oldChangeSet;
		currentOldSegment = intervalItem.oldStartSegment();
		currentNewSegment = intervalItem.newStartSegment();
		this.useTextualReconcilation = useTextualReconcilation;
		this.reconcileNature = reconcileNature;
	}

	/**
	 * Walks the new list in index order so partitions are cut left to right, which the moving
	 * cursors require.
	 */
	private void computeEditableTextPartitions() {
		// Finds the list of new atomic segments which have to be preserved
		// (read only segments) and not reconciled
		for (int i = 0; i < intervalItem.size(); i++) {
			// Entries may be null where the new side has no segment at this position; these are
			// skipped.
			Segment newSegment = (Segment) intervalItem.getNewList().get(i);
			if (newSegment != null && newSegment.isTagged()) {
				preserveNewOrUnchangedAtomicSegment(i, newSegment);
			}
		}
		// Add one last partition (the rest of the interval) in order to
		// terminate the algorithm
		if (currentListIndex == -1 || currentListIndex < intervalItem.size() - 1) {
			// Closes the interval with a partition running to its end, unless the last read-only
			// segment sat at the final index and nothing remains after it.
			addPartitionToMerge(currentListIndex, null);
		}
	}

	/**
	 * Descends only into tagged sons. Every read-only atom found cuts a partition under the same
	 * list index as its top-level entry.
	 */
	private void preserveNewOrUnchangedAtomicSegment(int listIndex, Segment atomicSegment) {
		if (!atomicSegment.isAtomic()) {
			for (int i = 0; i < atomicSegment.sons().length; i++) {
				if (atomicSegment.sons()[i].isTagged())
					preserveNewOrUnchangedAtomicSegment(listIndex, atomicSegment.sons()[i]);
			}
		} else {
			if (reconciler.isReadOnlySegment(atomicSegment)) {
				addPartitionToMerge(listIndex, atomicSegment);
			}
		}
	}

	private void addPartitionToMerge(int listIndex, Segment stopNewSegment) {
		PartitionItem partitionItem = null;
		currentListIndex = listIndex;
		EditableTextPartition oldGeneratedTextPartition = null;
		EditableTextPartition oldModifiedTextPartition = null;
		EditableTextPartition newGeneratedTextPartition = null;
		int newBeginReplaceIndex = 0;
		int newEndReplaceIndex = 0;
		if (stopNewSegment != null) {

			// Old counterpart at the same list index; null means the read-only new segment has no
			// old match.
			Segment oldSegment = (Segment) intervalItem.getOldList().get(listIndex);
			boolean addOneAtom = false;

			if (oldSegment == null) {
				// Add at least one atom
				addOneAtom = true;
				// With no counterpart, the old slice reaches to the current old start, so it still
				// spans at least one atom.
				oldSegment = currentOldSegment;
			} else if (oldSegment.previousAtom() != null) {
				// Otherwise the old slice stops at the atom before the counterpart, leaving the
				// preserved segment out of the merge.
				oldSegment = oldSegment.previousAtom();
			}

			oldGeneratedTextPartition = new EditableTextPartition(oldChangeSet.generatedTextPartition()
					.subTextPartition(currentOldSegment.generatedBeginIndex(), oldSegment.generatedEndIndex()));
			oldModifiedTextPartition = new EditableTextPartition(oldChangeSet.textPartition()
					.subTextPartition(currentOldSegment.beginIndex(), oldSegment.endIndex()));

			// The new generated slice ends at the atom before the read-only stop, clamped so it
			// never ends before it begins; begin 40 with end 35 gives an empty slice 40..40.
			int tempEndIndex = stopNewSegment.previousAtom().generatedEndIndex();
			if (currentNewSegment.generatedBeginIndex() > tempEndIndex)
				tempEndIndex = currentNewSegment.generatedBeginIndex();
			newGeneratedTextPartition = new EditableTextPartition(newChangeSet.generatedTextPartition()
					.subTextPartition(currentNewSegment.generatedBeginIndex(), tempEndIndex));
			// The replace range ends where the read-only segment begins, so the preserved text
			// itself is never overwritten.
			newEndReplaceIndex = stopNewSegment.beginIndex();
			if (currentNewSegment.beginIndex() > newEndReplaceIndex)
				newEndReplaceIndex = currentNewSegment.beginIndex();
			newBeginReplaceIndex = currentNewSegment.beginIndex();
			partitionItem = new PartitionItem(oldGeneratedTextPartition, oldModifiedTextPartition,
					newGeneratedTextPartition, newBeginReplaceIndex, newEndReplaceIndex, currentNewSegment);
			// Without a counterpart, the next old start is the next old list entry when one
			// exists, else the atom after the one used.
			if (addOneAtom && intervalItem.getOldList().size() > currentListIndex + 1
					&& intervalItem.getOldList().get(currentListIndex + 1) != null) {
				currentOldSegment = (Segment) intervalItem.getOldList().get(currentListIndex + 1);
			} else {
				currentOldSegment = (oldSegment.nextAtom() == null) ? oldSegment : oldSegment.nextAtom();
			}
			currentNewSegment = stopNewSegment.nextAtom();
			// Consecutive read-only atoms are stepped over so the next partition starts on an
			// editable atom.
			while (reconciler.isReadOnlySegment(currentNewSegment)) {
				currentNewSegment = currentNewSegment.nextAtom();
			}
		} else {
			// Add all the rest
			oldGeneratedTextPartition = new EditableTextPartition(oldChangeSet.generatedTextPartition()
					.subTextPartition(currentOldSegment.generatedBeginIndex(),
							(intervalItem.oldGeneratedEndIndex() < currentOldSegment.generatedBeginIndex())
									? currentOldSegment.generatedBeginIndex() : intervalItem.oldGeneratedEndIndex()));
			// When a syntactic tag exists, the old modified slice starts no earlier than the tag's
			// begin; its end is clamped to the start like the other slices.
			oldModifiedTextPartition = new EditableTextPartition(oldChangeSet.textPartition().subTextPartition(
					(intervalItem.getSyntacticTag() == null) ? currentOldSegment.beginIndex()
							: Math.max(currentOldSegment.beginIndex(), intervalItem.getSyntacticTag().getBeginIndex()),
					(intervalItem.oldEndIndex() < currentOldSegment.beginIndex()) ? currentOldSegment.beginIndex()
							: intervalItem.oldEndIndex()));

			// Same clamp as above, so the final new slice is empty rather than reversed when the
			// cursor has passed the interval's end.
			int tempNewGeneratedEndIndex = intervalItem.newGeneratedEndIndex();
			if (currentNewSegment.generatedBeginIndex() > tempNewGeneratedEndIndex)
				tempNewGeneratedEndIndex = currentNewSegment.generatedBeginIndex();

			newGeneratedTextPartition = new EditableTextPartition(newChangeSet.generatedTextPartition()
					.subTextPartition(currentNewSegment.generatedBeginIndex(), tempNewGeneratedEndIndex));
			newEndReplaceIndex = intervalItem.newEndIndex();
			if (currentNewSegment.beginIndex() > newEndReplaceIndex)
				newEndReplaceIndex = currentNewSegment.beginIndex();

			partitionItem = new PartitionItem(oldGeneratedTextPartition, oldModifiedTextPartition,
					newGeneratedTextPartition, currentNewSegment.beginIndex(), newEndReplaceIndex, currentNewSegment);
		}

		if (partitionItem != null) {
			// Reconciliation and text replacement happen as soon as each partition is created.
			partitionItem.perform();
			partitionItemList.add(partitionItem);
		}
	}

	public void perform() {
		// An interval with no old start segment has nothing to reconcile and yields no partitions
		// or problems.
		if (intervalItem.oldStartSegment() != null)
			computeEditableTextPartitions();
	}

	public List<IProblem> getProblems() {
		return problems;
	}

	public CharSequence getNewGeneratedText() {

		// Spans the whole interval, not only the last partition.
		return newChangeSet.generatedTextPartition().getTextInterval(
				intervalItem.newStartSegment().generatedBeginIndex(), intervalItem.newEndSegment().generatedEndIndex());
	}

	public CharSequence getOldModifiedText() {

		return oldChangeSet.textPartition().getTextInterval(intervalItem.oldStartSegment().beginIndex(),
				intervalItem.oldEndSegment().endIndex());
	}

	/*
	 * Description of a reconciler merge item within a partition item
	 */
	private class MergeItem {
		// The partition and the start //stop indexes to compute the text of the
		// items in the partition
		ITextPartition textPartition;
		boolean isNewPartition;
		int startIndex, stopIndex;

		/**
		 * Text between this item's start and stop indexes in its own partition.
		 */
		CharSequence getText() {
			return textPartition.getTextInterval(this.startIndex, this.stopIndex);
		}

		public String toString() {
			return getText().toString();
		}
	}

	private class PartitionItem {

		private EditableTextPartition oldGeneratedTextPartition;
		private EditableTextPartition oldModifiedTextPartition;
		private EditableTextPartition newGeneratedTextPartition;
		private int beginReplaceIndex;
		private int endReplaceIndex;
		private Segment newStartSegment;
		/**
		 * Created in perform; reconcileText reads its cursor and problem list, so it must exist
		 * first.
		 */
		private TextReconciler tr;
		// The result of the textual reconcialtion process
		CharSequence fullMergedText = "";

		ArrayList<MergeItem> mergeItems = new ArrayList<MergeItem>(10);

		public PartitionItem(EditableTextPartition oldGeneratedTextPartition,
				EditableTextPartition oldModifiedTextPartition, EditableTextPartition newGeneratedTextPartition,
				int beginReplaceIndex, int endReplaceIndex, Segment newStartSegment) {
			this.oldGeneratedTextPartition = oldGeneratedTextPartition;
			this.oldModifiedTextPartition = oldModifiedTextPartition;
			this.newGeneratedTextPartition = newGeneratedTextPartition;
			this.beginReplaceIndex = beginReplaceIndex;
			this.endReplaceIndex = endReplaceIndex;
			this.newStartSegment = newStartSegment;
		}

		private void reconcileText() {
			if (ReconcileTextReconciler.this.useTextualReconcilation) {
				TextReconcilerCursor cursor = tr.getCursor();
				int shiftStartIndex = 0;
				IProblem lastProblem = null;

				while (cursor.searchNextSegment()) {

					MergeItem mi = null;
					// Compared by identity: the cursor reports the partition object each piece
					// came from, and any other origin is taken as new generated text.
					if (cursor.getOrigin() == oldModifiedTextPartition) {
						mi = new ReconcileTextReconciler.MergeItem();
						mi.startIndex = cursor.startIndex();
						mi.stopIndex = cursor.stopIndex();
						mi.isNewPartition = false;
						mi.textPartition = oldModifiedTextPartition;
						mergeItems.add(mi);

					} else {
						mi = new ReconcileTextReconciler.MergeItem();
						mi.startIndex = cursor.startIndex();
						mi.stopIndex = cursor.stopIndex();
						mi.isNewPartition = true;
						mi.textPartition = newGeneratedTextPartition;
						mergeItems.add(mi);
					}

					// Only the newest problem is checked after each piece. Comparing it with
					// lastProblem stops a problem from being converted twice when several pieces
					// follow it.
					if (tr.problems != null) {
						IProblem problem = tr.problems.get(tr.problems.size() - 1);
						if (!problem.equals(lastProblem)) {
							shiftStartIndex = convertTextReconcilerProblem((TextReconcileProblem) problem, mi.getText(),
									shiftStartIndex);
						}
						lastProblem = problem;
					}
				}
				fullMergedText = RebuildFullMergedText(mergeItems);
			} else {
				// If the textual reconcilation is not needed,
				// take directly the text from the edited old version
				fullMergedText = oldModifiedTextPartition.getText();
			}
		}

		/**
		 * Offsets are moved by the running shift so they fall on the merged text. Example: begin
		 * 10, old length 5, new length 8 gives range 10..15 and shift -3; a later problem at 30
		 * then starts at 27.
		 */
		private int convertTextReconcilerProblem(TextReconcileProblem problem, CharSequence reconciledText,
				int shiftStartIndex) {
			// Convert a text reconciler problem into a reconcile problem

			if (!problem.parameters()[1].equalsIgnoreCase(reconciledText.toString()))
				reconciledText.toString();

			int oldLength = problem.parameters()[1].length();
			int newLength = problem.parameters()[3].length();

			int startIndex = problem.beginIndex() + shiftStartIndex;
			int endIndex = startIndex + oldLength;

			ReconcileProblem p = new ReconcileProblem(reconciler.reconcilerState, problem.parameters()[1],
					problem.parameters()[3], reconciledText, problem.message(), null, newStartSegment, null, startIndex,
					endIndex, problem.isError() ? ReconcileProblem.Severity.ERROR : ReconcileProblem.Severity.WARNING,
					true, problem.code(), problem.parameters(), reconcileNature);
			// Accumulates the length difference between parameters 1 and 3 for use by later
			// problems.
			shiftStartIndex = shiftStartIndex + oldLength - newLength;
			problems.add(p);

			return shiftStartIndex;

		}

		public void perform() {
			// Order matters: the reconciler is built first, then merging fills fullMergedText,
			// then replaceText applies it.
			tr = new TextReconciler(oldGeneratedTextPartition, oldModifiedTextPartition, newGeneratedTextPartition);
			reconcileText();
			replaceText();
		}

		private void replaceText() {

			// An empty range with empty merged text would change nothing, so it returns early.
			if (beginReplaceIndex == endReplaceIndex && fullMergedText.length() == 0)
				return;
			// When the range ends exactly at the start segment's end, the text is set on the
			// segment itself; otherwise the range is replaced through the new change set.
			if (newStartSegment.endIndex() == endReplaceIndex) {
				newStartSegment.setText(fullMergedText);
			} else {
				reconciler.newChangeSet.replaceText(beginReplaceIndex, endReplaceIndex, fullMergedText);
			}
		}
	}
}

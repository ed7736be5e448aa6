/*
 * Walks a three-way word diff of an old generated text, a modified copy of it and a newly
 * generated text, and returns the merged result one segment at a time. Each call of
 * searchNextSegment emits either an unchanged stretch between differences, resolved by
 * manageEquality, or a difference taken from the modified or the new generated text. When all
 * three texts differ it also records a conflict problem. The diff3 position, the word ends of the
 * last difference and a running output offset carry over between calls. Callers call
 * searchNextSegment and then read the segment's indices, text, origin, problem and per-text ranges
 * before the next call.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.diff.Diff3Cursor;
import com.ibm.pdp.util.diff.DifferenceLocation;
import com.ibm.pdp.util.ints.IntSequence;
import com.ibm.pdp.util.sort.CharSequenceComparator;

public class TextReconcilerCursor {

	/**
	 * Character range of the current segment inside the partition returned by getOrigin.
	 */
	private int startIndex;
	private int stopIndex;

	/**
	 * Holds MODIFIED_TEXT or NEW_GENERATED_TEXT; its default of 0 selects the modified text.
	 */
	private int textOrigine;
	private static int MODIFIED_TEXT = 0;
	private static int NEW_GENERATED_TEXT = 1;

	private Diff3Cursor diff3Cursor;
	/**
	 * Diff3 reference index up to which segments have been emitted; a difference beginning beyond
	 * it means an equal stretch must be emitted first.
	 */
	private int currentDiff3ReferenceCharIndex;
	/**
	 * Decides whether the diff3 cursor is advanced on the next call, and whether the next
	 * difference starts with or without its preceding spacing.
	 */
	private boolean lastWasDifference;

	private TextReconciler textReconciler;
	/**
	 * Set once the last stretch of text has been emitted; later calls report no segment.
	 */
	private boolean lastCursorPositionReached;
	private boolean hasFoundSegment;

	private ITextPartition oldGeneratedText;
	private ITextPartition modifiedText;
	private ITextPartition newGeneratedText;
	private IntSequence oldGeneratedWords;
	private IntSequence modifiedWords;
	private IntSequence newGeneratedWords;

	/**
	 * Output offset where the current segment begins, the summed lengths of earlier segments; used
	 * for the output range of conflicts.
	 */
	private int currentReconcilationTextIndex;

	private IProblem problem = null;

	private int oldGeneratedBeginIndex;
	private int oldGeneratedEndIndex;
	private int modifiedBeginIndex;
	private int modifiedEndIndex;
	private int newGeneratedBeginIndex;
	private int newGeneratedEndIndex;

	/**
	 * Word end indices in the three texts of the last emitted difference; the following equal
	 * stretch starts there.
	 */
	private class SavedState {
		private DifferenceLocation differenceLocation;
		private int wordReferenceEndIndex;
		private int wordModif1EndIndex;
		private int wordModif2EndIndex;

		DifferenceLocation getDifferenceLocation() {
			return differenceLocation;
		}
	}

	private SavedState savedState;

	public static int getWordBeginIndex(int wordBeforeRank, ITextPartition textPartition, boolean withBeforeSpace) {
		return getWordBeginIndex(wordBeforeRank, textPartition, withBeforeSpace, true);
	}

	public static int getWordEndIndex(int wordAfterRank, ITextPartition textPartition, boolean withAfterSpace) {
		return getWordBeginIndex(wordAfterRank, textPartition, withAfterSpace, false);
	}

	/**
	 * Converts a word rank to a character offset. If word 1 begins at 4 with spaceBeforeWord 2, a
	 * begin with space and an end without space both give 2, while the other two combinations give
	 * 4. A rank equal to the word count means after the last word. It gives 0 for an empty
	 * partition, otherwise the end of the last word, plus spaceAfterWord when a begin excludes
	 * spacing or an end includes it.
	 */
	private static int getWordBeginIndex(int wordRank, ITextPartition textPartition, boolean withSpace, boolean begin) {
		int wordsCount = textPartition.getWordsCount();
		// A rank above the word count is rejected; a rank equal to it stands for the end of the
		// text.
		if (wordRank > wordsCount) {
			throw new RuntimeException("TextReconcilerCursor: bad call of getWordBeginIndex");
		}
		if (wordRank < wordsCount) {
			int wordBeginIndex = textPartition.wordBeginIndex(wordRank);
			if ((begin && withSpace) || (!begin && !withSpace)) {
				wordBeginIndex -= textPartition.spaceBeforeWord(wordRank);
			}
			return wordBeginIndex;
		}
		if (wordRank == 0) {
			return 0;
		}

		int wordBeginIndex = textPartition.wordBeginIndex(wordRank - 1) + textPartition.wordLength(wordRank - 1);
		if ((begin && !withSpace) || (!begin && withSpace)) {
			wordBeginIndex += textPartition.spaceAfterWord(wordRank - 1);
		}
		return wordBeginIndex;
	}

	TextReconcilerCursor(ITextPartition oldGeneratedText, ITextPartition modifiedText, ITextPartition newGeneratedText,
			TextReconciler textReconciler) {
		this.oldGeneratedText = oldGeneratedText;
		this.modifiedText = modifiedText;
		this.newGeneratedText = newGeneratedText;
		this.textReconciler = textReconciler;
	}

	public int startIndex() {
		return startIndex;
	}

	public int stopIndex() {
		return stopIndex;
	}

	public CharSequence getText() {
		return getOrigin().getTextInterval(startIndex, stopIndex);
	}

	public ITextPartition getOrigin() {
		if (textOrigine == MODIFIED_TEXT) {
			return modifiedText;
		}
		return newGeneratedText;
	}

	/**
	 * Positions the diff3 cursor on its first difference so hasFoundDifference can be tested on
	 * the first call.
	 */
	private void wordsAndDiff3Init() {
		oldGeneratedWords = oldGeneratedText.getWords();
		modifiedWords = modifiedText.getWords();
		newGeneratedWords = newGeneratedText.getWords();
		diff3Cursor = Ints.newDiff3Cursor(oldGeneratedWords, modifiedWords, newGeneratedWords);
		diff3Cursor.searchNextDifference();
	}

	public boolean hasFoundSegment() {
		return hasFoundSegment;
	}

	public boolean searchNextSegment() {
		// A problem belongs only to the segment that raised it, so it is cleared on every call.
		problem = null;
		if (diff3Cursor == null) {
			wordsAndDiff3Init();
		}
		if (lastCursorPositionReached) {
			hasFoundSegment = false;
		} else {
			// No difference at all: the whole texts form one equal segment, which is also the
			// last.
			if (!diff3Cursor.hasFoundDifference()) {
				lastCursorPositionReached = true;
				manageEquality(0, oldGeneratedText.getTextLength(),
						0, modifiedText.getTextLength(),
						0, newGeneratedText.getTextLength());
				oldGeneratedBeginIndex = 0;
				oldGeneratedEndIndex = oldGeneratedText.getTextLength();
				modifiedBeginIndex = 0;
				modifiedEndIndex = modifiedText.getTextLength();
				newGeneratedBeginIndex = 0;
				newGeneratedEndIndex = newGeneratedText.getTextLength();
				hasFoundSegment = true;
			} else if (lastWasDifference && !diff3Cursor.searchNextDifference()) {
				// Without spacing these starts equal the previous difference's stops, which were
				// taken with trailing spacing, so the segments join exactly.
				int refenceStartIndex = getWordBeginIndex(savedState.wordReferenceEndIndex, oldGeneratedText, false);
				int modifyStartIndex = getWordBeginIndex(savedState.wordModif1EndIndex, modifiedText, false);
				int newGenratedStartIndex = getWordBeginIndex(savedState.wordModif2EndIndex, newGeneratedText, false);
				manageEquality(refenceStartIndex,
						oldGeneratedText.getTextLength(),
						modifyStartIndex,
						modifiedText.getTextLength(),
						newGenratedStartIndex,
						newGeneratedText.getTextLength());

				// The old range starts before the spacing, where the previous difference's old
				// range ended.
				oldGeneratedBeginIndex = getWordBeginIndex(savedState.wordReferenceEndIndex, oldGeneratedText, true);
				oldGeneratedEndIndex = oldGeneratedText.getTextLength();
				modifiedBeginIndex = modifyStartIndex;
				modifiedEndIndex = modifiedText.getTextLength();
				newGeneratedBeginIndex = newGenratedStartIndex;
				newGeneratedEndIndex = newGeneratedText.getTextLength();

				lastCursorPositionReached = true;
				hasFoundSegment = true;
			} else if (diff3Cursor.getReferenceBeginIndex() > currentDiff3ReferenceCharIndex) {
				int referenceStartIndex = 0;
				int modifiedStartIndex = 0;
				int newGeneratedStartIndex = 0;
				if (savedState != null) {
					referenceStartIndex = getWordBeginIndex(savedState.wordReferenceEndIndex, oldGeneratedText, false);
					modifiedStartIndex = getWordBeginIndex(savedState.wordModif1EndIndex, modifiedText, false);
					newGeneratedStartIndex = getWordBeginIndex(savedState.wordModif2EndIndex, newGeneratedText, false);
				}
				// Ends stop before the spacing of the difference's first word; the difference then
				// takes that spacing because lastWasDifference becomes false.
				int referenceEndIndex = getWordEndIndex(diff3Cursor.getReferenceBeginIndex(), oldGeneratedText, false);
				int modifiedEndIndex = getWordEndIndex(diff3Cursor.getModified1BeginIndex(), modifiedText, false);
				int newGeneratedEndIndex = getWordEndIndex(diff3Cursor.getModified2BeginIndex(), newGeneratedText, false);
				manageEquality(referenceStartIndex,
						referenceEndIndex,
						modifiedStartIndex,
						modifiedEndIndex,
						newGeneratedStartIndex,
						newGeneratedEndIndex);

				oldGeneratedBeginIndex = referenceStartIndex;
				if (savedState != null) {
					oldGeneratedBeginIndex = getWordBeginIndex(savedState.wordReferenceEndIndex, oldGeneratedText, true);
				}
				oldGeneratedEndIndex = referenceEndIndex;
				modifiedBeginIndex = modifiedStartIndex;
				this.modifiedEndIndex = modifiedEndIndex;
				newGeneratedBeginIndex = newGeneratedStartIndex;
				this.newGeneratedEndIndex = newGeneratedEndIndex;

				currentReconcilationTextIndex = currentReconcilationTextIndex + stopIndex - startIndex;
				currentDiff3ReferenceCharIndex = diff3Cursor.getReferenceBeginIndex();
				lastWasDifference = false;
			} else {
				// Emits the difference under the cursor, either after its gap or directly after an
				// adjacent difference.
				int wordModif1BeginIndex = diff3Cursor.getModified1BeginIndex();
				int wordModif1EndIndex = diff3Cursor.getModified1EndIndex();
				int wordModif2BeginIndex = diff3Cursor.getModified2BeginIndex();
				int wordModif2EndIndex = diff3Cursor.getModified2EndIndex();

				// A difference located in the reference or in the first modified text takes the
				// modified text. One located in the second modified text takes the new generated
				// text. When all three differ, the modified text wins and a conflict is recorded.
				if (diff3Cursor.getDifferenceLocation() == DifferenceLocation.Reference
						|| diff3Cursor.getDifferenceLocation() == DifferenceLocation.Modified1) {
					// Leading spacing is included only after an equal segment, since a preceding
					// difference already ended with trailing spacing.
					startIndex = getWordBeginIndex(wordModif1BeginIndex, modifiedText, !lastWasDifference);
					stopIndex = getWordEndIndex(wordModif1EndIndex, modifiedText, true);
					textOrigine = MODIFIED_TEXT;
				}
				if (diff3Cursor.getDifferenceLocation() == DifferenceLocation.Modified2) {
					startIndex = getWordBeginIndex(wordModif2BeginIndex, newGeneratedText, !lastWasDifference);
					stopIndex = getWordEndIndex(wordModif2EndIndex, newGeneratedText, true);
					textOrigine = NEW_GENERATED_TEXT;
				}
				if (diff3Cursor.getDifferenceLocation() == DifferenceLocation.All) {
					startIndex = getWordBeginIndex(wordModif1BeginIndex, modifiedText, !lastWasDifference);
					stopIndex = getWordEndIndex(wordModif1EndIndex, modifiedText, true);
					textOrigine = MODIFIED_TEXT;
					int startIndex2 = getWordBeginIndex(wordModif2BeginIndex, newGeneratedText, !lastWasDifference);
					int stopIndex2 = getWordEndIndex(wordModif2EndIndex, newGeneratedText, true);
					int generatedStartIndex = getWordBeginIndex(diff3Cursor.getReferenceBeginIndex(), oldGeneratedText, !lastWasDifference);
					int generatedEndIndex = getWordBeginIndex(diff3Cursor.getReferenceEndIndex(), oldGeneratedText, true);
					// The output interval uses the offset before it is advanced, so it is exactly
					// where this segment lands.
					TextReconcileProblem problem = new TextReconcileProblem(generatedStartIndex, generatedEndIndex,
							startIndex, stopIndex,
							startIndex2, stopIndex2,
							currentReconcilationTextIndex,
							currentReconcilationTextIndex + stopIndex - startIndex,
							true, "CONFLICT");
					textReconciler.addProblem(problem);
					this.problem = problem;
				}

				// Old ends are taken before their spacing, so the next equal stretch's old range
				// starts where this one ends.
				oldGeneratedBeginIndex = getWordBeginIndex(diff3Cursor.getReferenceBeginIndex(), oldGeneratedText, true);
				oldGeneratedEndIndex = getWordBeginIndex(diff3Cursor.getReferenceEndIndex(), oldGeneratedText, true);
				modifiedBeginIndex = getWordBeginIndex(wordModif1BeginIndex, modifiedText, !lastWasDifference);
				modifiedEndIndex = getWordEndIndex(wordModif1EndIndex, modifiedText, true);
				newGeneratedBeginIndex = getWordBeginIndex(wordModif2BeginIndex, newGeneratedText, !lastWasDifference);
				newGeneratedEndIndex = getWordEndIndex(wordModif2EndIndex, newGeneratedText, true);

				// Each emitted segment moves this output position forward.
				currentReconcilationTextIndex = currentReconcilationTextIndex + stopIndex - startIndex;
				currentDiff3ReferenceCharIndex = diff3Cursor.getReferenceEndIndex();
				// Lets the following equal stretch, or the final one, start after this difference.
				saveDiff3state();
				lastWasDifference = true;
			}
			hasFoundSegment = true;
		}
		return hasFoundSegment;
	}

	/**
	 * Reuses one SavedState and overwrites it with the current difference.
	 */
	private void saveDiff3state() {
		if (savedState == null) {
			savedState = new SavedState();
		}
		savedState.differenceLocation = diff3Cursor.getDifferenceLocation();
		savedState.wordReferenceEndIndex = diff3Cursor.getReferenceEndIndex();
		savedState.wordModif1EndIndex = diff3Cursor.getModified1EndIndex();
		savedState.wordModif2EndIndex = diff3Cursor.getModified2EndIndex();
	}

	// Takes the new generated text only when the modified text still equals the old generated one
	private void manageEquality(int referenceStartIndex, int referenceEndIndex,
			int modifiedstartIndex, int modifiedEndIndex,
			int newGeneratedStartIndex, int newGeneratedEndIndex) {
		// Example: old "A", modified "A", new "B" gives new. Old "A", modified "B", new "A" gives
		// modified. Identical modified and new gives modified, and three different texts give
		// modified.
		CharSequence referenceText = oldGeneratedText.getTextInterval(referenceStartIndex, referenceEndIndex);
		CharSequence modified1Text = modifiedText.getTextInterval(modifiedstartIndex, modifiedEndIndex);
		CharSequence modified2Text = newGeneratedText.getTextInterval(newGeneratedStartIndex, newGeneratedEndIndex);
		int mod2RefDiff = CharSequenceComparator.DEFAULT_COMPARATOR.compare(modified2Text, referenceText);
		if (mod2RefDiff != 0) {
			int mod1Mod2Diff = CharSequenceComparator.DEFAULT_COMPARATOR.compare(modified1Text, modified2Text);
			if ( mod1Mod2Diff != 0) {
				int mod1RefDiff = CharSequenceComparator.DEFAULT_COMPARATOR.compare(modified1Text, referenceText);
				if (mod1RefDiff == 0) {
					startIndex = newGeneratedStartIndex;
					stopIndex = newGeneratedEndIndex;
					textOrigine = NEW_GENERATED_TEXT;
					return;
				}
			}
		}
		startIndex = modifiedstartIndex;
		stopIndex = modifiedEndIndex;
		textOrigine = MODIFIED_TEXT;
	}

	/**
	 * Non-null only after a segment whose difference conflicted in all three texts; the same
	 * problem was passed to the TextReconciler.
	 */
	public IProblem getProblem() {
		return problem;
	}

	public int getOldGeneratedBeginIndex() {
		return oldGeneratedBeginIndex;
	}

	public int getOldGeneratedEndIndex() {
		return oldGeneratedEndIndex;
	}

	public int getModifiedBeginIndex() {
		return modifiedBeginIndex;
	}

	public int getModifiedEndIndex() {
		return modifiedEndIndex;
	}

	public int getNewGeneratedBeginIndex() {
		return newGeneratedBeginIndex;
	}

	public int getNewGeneratedEndIndex() {
		return newGeneratedEndIndex;
	}
}

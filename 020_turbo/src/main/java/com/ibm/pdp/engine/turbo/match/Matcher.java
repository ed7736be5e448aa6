/*
 * Aligns a user-edited text with the text it was generated from, one run of dirty atomic segments
 * at a time, and then classifies each atom as Unchanged, Reformated or Modified. A call to
 * match_() or match_(Segment) records the optional selection, loads the two root partitions,
 * groups the dirty atoms into zones and passes each zone to matchDirtyPortion. Aligning a zone
 * diffs the two texts word by word. Runs of equal words shift begin indexes by a fixed offset,
 * pure insertions go to manageInsertion, and other differences go to DiffMix. The fields
 * currentAtomGeneratedIndex and currentAtomTextIndex hold the last aligned pair of positions;
 * several helpers update them and copyBeginIndexes reads them.
 */
package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.ISubTextPartition;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SegmentSelectionParameter;
import com.ibm.pdp.engine.turbo.core.TextPartitionTranslator;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.ints.IntSequence;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Matches a generated version of a text with its user modified version.
 * <p>
 * The matching work is limited to the "dirty" zones of the change set. For each dirty zone, the begin indexes of the
 * atomic segments in the user text are computed from the generated ones, then the change nature of each atomic segment
 * is assigned (Unchanged, Reformated or Modified).
 * </p>
 * <p>
 * The comparison is done at word level; the spaces between equal words are matched afterwards.
 * </p>
 */
public class Matcher extends AbstractMatcher {

	// non-null only when match_(Segment) is called
	protected Segment segment;

	/**
	 * Generated-root index of the last aligned point; subtracting it from currentAtomTextIndex
	 * gives the offset copyBeginIndexes uses for the next run of equal text.
	 */
	private int currentAtomGeneratedIndex;

	/**
	 * User-root index that pairs with currentAtomGeneratedIndex; the two are always updated
	 * together.
	 */
	private int currentAtomTextIndex;

	/**
	 * Cached generated root partition; TextPartitionTranslator maps sub-partition offsets into it.
	 * It is refreshed by oldMatch and setUserChangeSet.
	 */
	private ITextPartition generatedRootPartition;

	/**
	 * Cached user-text root partition, the counterpart of generatedRootPartition for begin indexes
	 * in the edited text.
	 */
	private ITextPartition rootPartition;

	protected boolean busy;

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/*
	 * A run of consecutive dirty atomic segments.
	 */
	protected class DirtyZone {
		/**
		 * Both ends are inclusive, and lastAtomicSegment is reached from firstAtomicSegment by
		 * following nextAtom.
		 */
		protected Segment firstAtomicSegment;
		protected Segment lastAtomicSegment;
	}

	/**
	 * Iterates the dirty atomic segments and starts a new zone whenever the next one is not the
	 * direct nextAtom successor of the current zone's last atom. With dirty atoms A1, A2 and A4,
	 * the zones are [A1..A2] and [A4..A4]. With a selection, the first and last zones grow past
	 * the selection through adjacent dirty atoms.
	 */
	private List<DirtyZone> findDirtyZones() {
		SegmentSelectionParameter ssp;
		// No selection means the whole change set is scanned; otherwise only the selected
		// segment's subtree is.
		if (segment == null) {
			ssp = changeSet.newSegmentSelection(true, null, true, null, true, false);
		} else {
			ssp = changeSet.newSubtreeSelection(true, segment, true, false);
		}
		ssp.setFilter(changeSet.dirtyAtomicSegmentFilter());
		final Iterator<Segment> it = changeSet.segments(ssp);
		final List<DirtyZone> results = new ArrayList<>();
		DirtyZone dirtyZone = new DirtyZone();
		if (segment != null && segment.firstAtom().getChangeNature() == ChangeNature.Dirty) {
			// the zone may start before the selected segment
			it.next();
			dirtyZone.lastAtomicSegment = segment.firstAtom();
			dirtyZone.firstAtomicSegment = dirtyZone.lastAtomicSegment;
			for (Segment previousSegment = dirtyZone.firstAtomicSegment.previousAtom(); previousSegment != null
					&& previousSegment.getChangeNature() == ChangeNature.Dirty; previousSegment = previousSegment.previousAtom()) {
				dirtyZone.firstAtomicSegment = previousSegment;
			}
		}
		while (it.hasNext()) {
			final Segment nextDirtySegment = it.next();
			// An empty zone takes the first dirty atom it meets as its start.
			if (dirtyZone.firstAtomicSegment == null) {
				dirtyZone.firstAtomicSegment = nextDirtySegment;
			} else if (dirtyZone.lastAtomicSegment.nextAtom() != nextDirtySegment) {
				results.add(dirtyZone);
				dirtyZone = new DirtyZone();
				dirtyZone.firstAtomicSegment = nextDirtySegment;
			}
			dirtyZone.lastAtomicSegment = nextDirtySegment;
		}
		// No dirty atom was found at all, so the list is empty and the fresh zone is not added.
		if (dirtyZone.firstAtomicSegment == null) {
			return results;
		}
		if (segment == null) {
			results.add(dirtyZone);
			return results;
		}
		// Only the final zone can extend past the selection, and only when it reaches the
		// selection's last atom.
		if (segment.lastAtom() == dirtyZone.lastAtomicSegment) {
			// the zone may end after the selected segment
			for (Segment nextSegment = dirtyZone.lastAtomicSegment.nextAtom(); nextSegment != null
					&& nextSegment.getChangeNature() == ChangeNature.Dirty; nextSegment = nextSegment.nextAtom()) {
				dirtyZone.lastAtomicSegment = nextSegment;
			}
		}
		results.add(dirtyZone);
		return results;
	}

	public Segment getSegment() {
		return segment;
	}

	@Override
	public UserChangeSet getChangeSet() {
		return changeSet;
	}

	@Override
	public boolean match_() {
		// Clearing the selection makes findDirtyZones scan the whole change set rather than a
		// stale subtree.
		setSegment(null);
		return oldMatch();
	}

	/**
	 * Refreshes the root partitions from the current change set before any index translation, then
	 * matches every dirty zone in order. It returns true on every path.
	 */
	protected boolean oldMatch() {
		generatedRootPartition = changeSet.generatedTextPartition();
		rootPartition = changeSet.textPartition();
		List<DirtyZone> dirtyZones = findDirtyZones();
		for (DirtyZone dirtyZone : dirtyZones) {
			matchDirtyPortion(dirtyZone.firstAtomicSegment, dirtyZone.lastAtomicSegment);
		}
		return true;
	}

	@Override
	public boolean match_(Segment segment) {
		setSegment(segment);
		return oldMatch();
	}

	/**
	 * Walks atoms from firstSegmentOfZone to lastSegmentOfZone inclusive via nextAtom, so the last
	 * one must be reachable from the first. A word-level difference gives Modified. Equal words
	 * with identical full text give Unchanged. Equal words with different text, meaning only
	 * spacing differs, give Reformated.
	 */
	private void assignChangenature(final Segment firstSegmentOfZone, final Segment lastSegmentOfZone) {
		DiffCursor dc;
		IntSequence words;
		IntSequence generatedWords;
		Segment atom = firstSegmentOfZone;
		while (true) {
			{
				// Every atom in the range must still be Dirty; an atom that has already been
				// classified aborts the whole run.
				if (atom.getChangeNature() != ChangeNature.Dirty) {
					throw new RuntimeException("Matcher:assignChangeNature : try to refresh a no dirty segment"); //$NON-NLS-1$
				}
				// Uses the begin and end indexes that matchZone_ has just assigned, so
				// classification depends on the alignment done before it.
				final ITextPartition textPartition = changeSet.textPartition().subTextPartition(atom.beginIndex(),
						atom.endIndex());
				final ITextPartition generatedTextPartition = changeSet.generatedTextPartition().subTextPartition(
						atom.generatedBeginIndex(), atom.generatedEndIndex());
				words = textPartition.getWords();
				generatedWords = generatedTextPartition.getWords();
				dc = Ints.newDiffCursor(generatedWords, words);
				if (dc.searchNextDifference()) {
					atom.setChangeNature(ChangeNature.Modified);
				} else {
					final CharSequence text = atom.getText();
					final CharSequence generatedText = atom.generatedText();
					if (Strings.compareCharSequences(text, generatedText) == 0) {
						atom.setChangeNature(ChangeNature.Unchanged);
					} else {
						atom.setChangeNature(ChangeNature.Reformated);
					}
				}
			}
			if (atom == lastSegmentOfZone) {
				return;
			}
			atom = atom.nextAtom();
		}
	}

	@Override
	protected void matchZone(final Segment minSegment, final Segment maxSegment) {
		// Alignment must come first, because assignChangenature reads each atom's user-text range.
		matchZone_(minSegment, maxSegment);
		assignChangenature(minSegment, maxSegment);
	}

	/**
	 * Sets the user-text begin index of every atom after start up to end by diffing the words of
	 * the whole zone. Runs of equal words keep a constant offset. Differences delimit which atoms
	 * are handed to manageInsertion or DiffMix. The trailing equal run after the last difference
	 * is handled after the inner loop ends.
	 */
	private void matchZone_(final Segment start, final Segment end) {
		int comp;
		currentAtomGeneratedIndex = start.generatedBeginIndex();
		// A begin index of -1, the value initAllBeginIndex stores, is read as 0 when seeding the
		// cursor.
		currentAtomTextIndex = start.beginIndex() != -1 ? start.beginIndex() : 0;
		// A zone of a single atom has no inner boundary to place, so nothing is aligned for it.
		if (start.minRank() < end.maxRank() && start != end) {
			DiffCursor dc; // differences cursor
			Segment atom = start;
			int lastDifferenceEndRank;
			int lastGeneratedDifferenceEndRank;

			Segment lastSegment;

			boolean isFirstWordOfSegment;
			boolean isLastWordOfSegment;

			int generatedTextPartitionBegin;
			int generatedTextPartitionEnd;
			int textPartitionBegin;
			int textPartitionEnd;

			// Every path through this loop ends in a break, so it runs at most once and acts as a
			// labelled block.
			LOOP: while (true) {
				// These partitions cover the whole zone; the word ranks used below are relative to
				// them, not to the roots.
				final ISubTextPartition textPartition = changeSet.textPartition().subTextPartition(
						start.beginIndex(), end.endIndex());
				final ISubTextPartition generatedTextPartition = changeSet.generatedTextPartition()
						.subTextPartition(start.generatedBeginIndex(), end.generatedEndIndex());

				final IntSequence words = textPartition.getWords();
				final IntSequence generatedWords = generatedTextPartition.getWords();
				// The generated words are the reference and the user words the modified side, so
				// getReference* gives generated ranks and getModified* gives user ranks.
				dc = Ints.newDiffCursor(generatedWords, words);

				boolean differenceFound = dc.searchNextDifference();
				if (differenceFound) {
					// A lastDifferenceEndRank of -1 means no difference has been handled yet, so
					// the next equal run starts at offset 0 of both partitions.
					lastGeneratedDifferenceEndRank = 0;
					lastDifferenceEndRank = -1;
					int startModifGeneratedWordRank;
					int endDifferenceGeneratedWordRank;
					int currentGeneratedWordRank = 0;
					LOOP2: while (true) {
						if (!differenceFound) {
							break;
						}
						startModifGeneratedWordRank = dc.getReferenceBeginIndex();
						// Words from currentGeneratedWordRank up to the one before this difference
						// are equal. Boundaries are fixed only if this run crosses into a later
						// atom.
						if (startModifGeneratedWordRank > currentGeneratedWordRank) {
							lastSegment = lastSegmentBeforeIndex(generatedTextPartition, generatedTextPartition
									.wordBeginIndex(startModifGeneratedWordRank - 1), atom, end);
							if (lastSegment != atom) {
								// Includes the spacing before the run's first word when that word
								// starts the current atom, so the gap in front of an atom is
								// aligned with it.
								isFirstWordOfSegment = (lastDifferenceEndRank == -1) ? false : isFirstWordIndexOfSegment(
										generatedTextPartition.wordBeginIndex(lastGeneratedDifferenceEndRank),
										generatedTextPartition, atom);
								// When the run's last word is not the last word of lastSegment,
								// the run end is pulled back before the spacing that precedes the
								// difference. That spacing is left to the difference handling.
								isLastWordOfSegment = isLastWordIndexOfSegment(generatedTextPartition.wordBeginIndex(startModifGeneratedWordRank -1), generatedTextPartition, lastSegment);
								generatedTextPartitionBegin = (lastDifferenceEndRank == -1) ? 0 : generatedTextPartition.wordBeginIndex(lastGeneratedDifferenceEndRank);
								textPartitionBegin =  (lastDifferenceEndRank == -1) ? 0 : textPartition.wordBeginIndex(lastDifferenceEndRank);
								if(isFirstWordOfSegment) {
									generatedTextPartitionBegin -= generatedTextPartition.spaceBeforeWord(lastGeneratedDifferenceEndRank);
									textPartitionBegin -= textPartition.spaceBeforeWord(lastDifferenceEndRank);
								}
								generatedTextPartitionEnd = generatedTextPartition.wordBeginIndex(dc.getReferenceBeginIndex());
								textPartitionEnd =  textPartition.wordBeginIndex(dc.getModifiedBeginIndex());
								if(!isLastWordOfSegment) {
									generatedTextPartitionEnd -= generatedTextPartition.spaceBeforeWord(dc.getReferenceBeginIndex());
									textPartitionEnd -= textPartition.spaceBeforeWord(dc.getModifiedBeginIndex());
								}
								final ISubTextPartition subGeneratedTextPartition = generatedTextPartition.subTextPartition(generatedTextPartitionBegin, generatedTextPartitionEnd);
								final ISubTextPartition subTextPartition = textPartition.subTextPartition(textPartitionBegin, textPartitionEnd);
								// Identical text means one constant offset fits the whole run;
								// otherwise only the spacing differs and the boundaries are
								// matched gap by gap.
								comp = Strings.compareCharSequences(subTextPartition.getText(), subGeneratedTextPartition.getText());
								if (comp == 0) {
									copyBeginIndexes(atom, lastSegment);
									atom = lastSegment;
								} else {
									// adjust the dirty raw sub text partition so that differences & equalities are not cut
									// by spaces 
									atom = matchSpacesForEquality2(subTextPartition, subGeneratedTextPartition, atom,
											lastSegment, end);
								}
							}
							// The next equal run is measured from the start of this difference.
							currentGeneratedWordRank = startModifGeneratedWordRank;
						}
						// The equal run already reached the zone's last atom, so no later boundary
						// is left to place.
						if (atom == end) {
							break LOOP;
						}

						// The end ranks point at the first word after the difference on each side.
						lastGeneratedDifferenceEndRank = dc.getReferenceEndIndex();
						lastDifferenceEndRank = dc.getModifiedEndIndex();
						endDifferenceGeneratedWordRank = lastGeneratedDifferenceEndRank; // Strictly intermediate variable

						// If the first word after the difference still starts before the next
						// atom, the difference lies inside the current atom. No boundary moves and
						// only the cursor advances. For example, with generated words "a b c" in
						// an atom followed by "d", replacing b gives an end rank pointing at c,
						// which starts before d's atom.
						if (atom.nextAtom() != null
								&& endDifferenceGeneratedWordRank < generatedTextPartition.getWordsCount()) {
							// There is at least one atom after the current difference
							// Check if it is the last word of the current atom.
							final int afterDifferenceWordEndIndex = generatedTextPartition
									.wordBeginIndex(endDifferenceGeneratedWordRank);
							final int nextAtomGeneratedBeginIndex = TextPartitionTranslator.translateIndex(atom
									.nextAtom().generatedBeginIndex(), generatedRootPartition, generatedTextPartition);
							if (nextAtomGeneratedBeginIndex > afterDifferenceWordEndIndex) {
								/* Equality found !*/
								currentGeneratedWordRank = endDifferenceGeneratedWordRank;
								differenceFound = dc.searchNextDifference();
								currentAtomGeneratedIndex = TextPartitionTranslator.translateIndex(
										afterDifferenceWordEndIndex, generatedTextPartition, generatedRootPartition);
								currentAtomTextIndex = TextPartitionTranslator.translateIndex(textPartition
										.wordBeginIndex(lastDifferenceEndRank), textPartition, rootPartition);
								continue LOOP2;
							}
						}
						// The generated range starts at the spacing before the first differing
						// word and ends at the begin of the first word after it, so it includes
						// the trailing spacing.
						generatedTextPartitionBegin = generatedTextPartition.wordBeginIndex(dc.getReferenceBeginIndex())
								- generatedTextPartition.spaceBeforeWord(dc.getReferenceBeginIndex());
						// a negative value is possible: clamp it
						if (generatedTextPartitionBegin < 0) {
							generatedTextPartitionBegin = 0;
						}
						generatedTextPartitionEnd = generatedTextPartition.wordBeginIndex(dc.getReferenceEndIndex());
						textPartitionBegin = textPartition.wordBeginIndex(dc.getModifiedBeginIndex())
								- textPartition.spaceBeforeWord(dc.getModifiedBeginIndex());
						// a negative value is possible: clamp it
						if (textPartitionBegin < 0) {
							textPartitionBegin = 0;
						}
						textPartitionEnd = textPartition.wordBeginIndex(dc.getModifiedEndIndex());
						final ISubTextPartition subGeneratedTextPartition = generatedTextPartition.subTextPartition(
								generatedTextPartitionBegin, generatedTextPartitionEnd);
						final ISubTextPartition subTextPartition = textPartition.subTextPartition(textPartitionBegin,
								textPartitionEnd);

						// Find the last segment touched by the difference
						lastSegment = atom.nextAtom();
						final int lastGeneratedDifferenceEndIndex = generatedTextPartition
								.wordBeginIndex(lastGeneratedDifferenceEndRank);
						while (lastSegment != end
								&& lastGeneratedDifferenceEndIndex >= TextPartitionTranslator.translateIndex(lastSegment
										.nextAtom().generatedBeginIndex(), generatedRootPartition,
										generatedTextPartition)) {
							lastSegment = lastSegment.nextAtom();
						}
						// No generated words against some user words is a pure insertion; any
						// other mix, including deletions, goes to DiffMix.
						if (subGeneratedTextPartition.getWordsCount() == 0 && subTextPartition.getWordsCount() != 0) {
							manageInsertion(subGeneratedTextPartition, subTextPartition, atom, lastSegment, end);
						} else {
							diffMix(subGeneratedTextPartition, subTextPartition, atom, lastSegment, end);
						}
						// The next search starts from the atom where this difference ended.
						atom = lastSegment;
						currentGeneratedWordRank = endDifferenceGeneratedWordRank;
						differenceFound = dc.searchNextDifference();
					}
				} else { // No words modified from last matched version: only the spaces may differ
					CharSequence subText;
					CharSequence subGeneratedText;
					// These spans come straight from the full texts, using start's begin index and
					// end's end index.
					subText = changeSet.getText().subSequence(start.beginIndex(), end.endIndex());
					subGeneratedText = changeSet.generatedText().subSequence(start.generatedBeginIndex(),
							end.generatedEndIndex());
					comp = Strings.compareCharSequences(subText, subGeneratedText);
					if (comp == 0) {
						copyBeginIndexes(start, end);
					} else {
						matchSpacesForEquality2(textPartition, generatedTextPartition, start, end, end);
					}
					break LOOP;
				}

				/* Treat the remaining segments with considering that = the end of the dirty zone
				 * is the end of the difference
				 */

				if (atom == end) {
					break;
				}
				lastSegment = end;
				isFirstWordOfSegment = isFirstWordIndexOfSegment(generatedTextPartition
						.wordBeginIndex(lastGeneratedDifferenceEndRank), generatedTextPartition, atom);
				generatedTextPartitionBegin =  (lastDifferenceEndRank == -1) ? 0 : generatedTextPartition.wordBeginIndex(lastGeneratedDifferenceEndRank);
				textPartitionBegin =  (lastDifferenceEndRank == -1) ? 0 : textPartition.wordBeginIndex(lastDifferenceEndRank);
				if(isFirstWordOfSegment) {
					generatedTextPartitionBegin -= generatedTextPartition.spaceBeforeWord(lastGeneratedDifferenceEndRank);
					textPartitionBegin -= textPartition.spaceBeforeWord(lastDifferenceEndRank);
				} 
				// The trailing run extends to the end of both partitions, so the final spacing is
				// included.
				generatedTextPartitionEnd = generatedTextPartition.getTextLength();
				textPartitionEnd = textPartition.getTextLength();
				final ISubTextPartition subGeneratedTextPartition = generatedTextPartition.subTextPartition(generatedTextPartitionBegin, generatedTextPartitionEnd);
				final ISubTextPartition subTextPartition = textPartition.subTextPartition(textPartitionBegin, textPartitionEnd);
				comp = Strings.compareCharSequences(subTextPartition.getText(), subGeneratedTextPartition.getText());
				if (comp == 0) {
					copyBeginIndexes(atom, lastSegment);
					atom = lastSegment;
				} else {
					// adjust the dirty raw sub text partition so that differences & equality are not cut
					// by spaces 
					atom = matchSpacesForEquality2(subTextPartition, subGeneratedTextPartition, atom, lastSegment,
							end);
				}
				break;
			}
		}
	}

	/**
	 * Places the boundaries of the atoms after atom up to lastSegment when the user inserted words
	 * where the generated text had only spacing. getBestCandidateForInsertion picks one atom,
	 * bestSegment, to take the insertion. Atoms before it are aligned on the common prefix of the
	 * spacing, atoms after it on the common suffix, and the cursor ends after the insertion.
	 */
	private void manageInsertion(final ISubTextPartition subGeneratedTextPartition,
			ISubTextPartition subTextPartition, final Segment atom, final Segment lastSegment, final Segment end) {
		Segment bestSegment = atom;
		Segment currentSegment = atom;
		do {
			currentSegment = currentSegment.nextAtom();
			bestSegment = getBestCandidateForInsertion(bestSegment, currentSegment);
		} while (currentSegment != lastSegment);
		final int beginOfBestSegmentIndex = TextPartitionTranslator.translateIndex(bestSegment.generatedBeginIndex(),
				generatedRootPartition, subGeneratedTextPartition);
		final int endOfEndSegmentIndex = TextPartitionTranslator.translateIndex(bestSegment.generatedEndIndex(),
				generatedRootPartition, subGeneratedTextPartition);
		// Since the generated side holds no words, its whole text is spacing. These are the user's
		// spaces before the first inserted word and after the last one.
		final CharSequence spaceBeforeInsertion = subTextPartition.getTextInterval(0, subTextPartition
				.wordBeginIndex(0));
		final int lastWordEndIndex = subTextPartition.wordEndIndex(subTextPartition.getWordsCount() - 1);
		final CharSequence spaceAfterInsertion = subTextPartition.getTextInterval(lastWordEndIndex, subTextPartition
				.getTextLength());
		// Offset between where the user and generated sub-partitions begin in their roots; it
		// applies to atoms that start before any spacing difference.
		int delta = TextPartitionTranslator.translateIndex(0, subTextPartition, rootPartition)
				- TextPartitionTranslator.translateIndex(0, subGeneratedTextPartition, generatedRootPartition);
		if (bestSegment != atom) {
			final CharSequence generatedSpaceBeforeInsertion = subGeneratedTextPartition.getTextInterval(0,
					beginOfBestSegmentIndex);
			final int firstDifferenceIndex = getFirstDifferentCharIndex(generatedSpaceBeforeInsertion,
					spaceBeforeInsertion, false);
			final int firstDifferenceInGeneratedRoot = TextPartitionTranslator.translateIndex(firstDifferenceIndex,
					subGeneratedTextPartition, generatedRootPartition);
			final int firstDifferenceInRoot = TextPartitionTranslator.translateIndex(firstDifferenceIndex,
					subTextPartition, rootPartition);
			currentSegment = atom.nextAtom();
			while (currentSegment != bestSegment) {
				// Atoms that start inside the matching spacing prefix keep the plain offset; the
				// others collapse onto the first differing character.
				if (currentSegment.generatedBeginIndex() < firstDifferenceInGeneratedRoot) {
					currentSegment.setBeginIndex(currentSegment.generatedBeginIndex() + delta);
				} else {
					currentSegment.setBeginIndex(firstDifferenceInRoot);
				}
				currentSegment = currentSegment.nextAtom();
			}
			currentSegment.setBeginIndex(firstDifferenceInRoot);
		} else {
			currentSegment = atom;
		}
		// When bestSegment is lastSegment, no atom follows the insertion, so only the cursor moves
		// to the end of both sub-partitions.
		if (bestSegment != lastSegment) {
			final CharSequence generatedSpaceAfterInsertion = subGeneratedTextPartition.getTextInterval(
					endOfEndSegmentIndex, subGeneratedTextPartition.getTextLength());
			final int lastDifferenceIndex = getFirstDifferentCharIndex(generatedSpaceAfterInsertion,
					spaceAfterInsertion, true);
			// lastDifferenceIndex is a suffix length, so subtracting it from the text length gives
			// the start of the common trailing spacing.
			final int lastDifferenceInGeneratedRoot = TextPartitionTranslator.translateIndex(
					subGeneratedTextPartition.getTextLength() - lastDifferenceIndex, subGeneratedTextPartition,
					generatedRootPartition);
			final int lastDifferenceInRoot = TextPartitionTranslator.translateIndex(subTextPartition.getTextLength()
					- lastDifferenceIndex, subTextPartition, rootPartition);
			delta = lastDifferenceInRoot - lastDifferenceInGeneratedRoot;
			currentAtomGeneratedIndex = lastDifferenceInGeneratedRoot;
			currentAtomTextIndex = lastDifferenceInRoot;
			do {
				currentSegment = currentSegment.nextAtom();
				// Atoms that start before the common suffix collapse onto its user-side start;
				// later atoms keep the offset measured at that point.
				if (currentSegment.generatedBeginIndex() < lastDifferenceInGeneratedRoot) {
					currentSegment.setBeginIndex(lastDifferenceInRoot);
				} else {
					currentSegment.setBeginIndex(currentSegment.generatedBeginIndex() + delta);
				}
			} while (currentSegment != lastSegment);
		} else {
			currentAtomGeneratedIndex = TextPartitionTranslator.translateIndex(subGeneratedTextPartition
					.getTextLength(), subGeneratedTextPartition, generatedRootPartition);
			currentAtomTextIndex = TextPartitionTranslator.translateIndex(subTextPartition.getTextLength(),
					subTextPartition, rootPartition);
		}
	}

	/**
	 * Returns the length of the common prefix, or of the common suffix when fromEnd is true,
	 * capped at the shorter length. For example, "  x" against "  y" gives 2, and fromEnd on "ab "
	 * against "b " gives 2. A null argument gives 0, and the same instance gives its full length.
	 */
	private static int getFirstDifferentCharIndex(final CharSequence left, final CharSequence right, boolean fromEnd) {
		final int leftLength;
		int length;
		final int rightLength;
		if (left != null && right != null) {
			length = leftLength = left.length();
			if (left == right) {
				return length;
			}
			length = Math.min(length, (rightLength = right.length()));
			for (int i = 0; i < length; i++) {
				if (fromEnd) {
					if (left.charAt(leftLength - 1 - i) == right.charAt(rightLength - 1 - i)) {
						continue;
					}
				} else if (left.charAt(i) == right.charAt(i)) {
					continue;
				}
				return i;
			}
			return length;
		}
		return 0;
	}

	/**
	 * Translates the word index to the generated root. It then checks that the index lies within
	 * the atom's generated range, both ends inclusive, and that it is the begin of the first word
	 * at or after the atom's begin.
	 */
	private boolean isFirstWordIndexOfSegment(final int wordIndex, final ISubTextPartition generatedSubTextPartition,
			final Segment atom) {
		final int wordIndexInRoot = TextPartitionTranslator.translateIndex(wordIndex, generatedSubTextPartition,
				generatedRootPartition);
		final int atomFirstIndex = atom.generatedBeginIndex();
		final int atomEndIndex = atom.generatedEndIndex();
		if (wordIndexInRoot <= atomEndIndex && wordIndexInRoot >= atomFirstIndex) {
			int atomFirstWordRank = changeSet.generatedTextPartition().wordRankFromIndex(atomFirstIndex);
			if (atomFirstWordRank < 0) {
				// an index that is not a word begin gives a negative result: flip it to get the rank
				atomFirstWordRank = ~atomFirstWordRank;
			}
			final int atomFirstWordIndex = changeSet.generatedTextPartition().wordBeginIndex(atomFirstWordRank);
			if (atomFirstWordIndex == wordIndexInRoot) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The word at or after the atom's end is the first word following the atom, so the word one
	 * rank earlier is the atom's last word. Rank 0 means there is no such earlier word, and the
	 * result is false.
	 */
	private boolean isLastWordIndexOfSegment(final int wordIndex, final ISubTextPartition generatedSubTextPartition, final Segment atom) {
		final int wordIndexInRoot = TextPartitionTranslator.translateIndex(wordIndex, generatedSubTextPartition,
				generatedRootPartition);
		final int atomFirstIndex = atom.generatedBeginIndex();
		final int atomEndIndex = atom.generatedEndIndex();
		if (wordIndexInRoot <= atomEndIndex && wordIndexInRoot >= atomFirstIndex) {
			int nextAtomFirstWordRank = changeSet.generatedTextPartition().wordRankFromIndex(atomEndIndex);
			if (nextAtomFirstWordRank < 0) {
				// an index that is not a word begin gives a negative result: flip it to get the rank
				nextAtomFirstWordRank = ~nextAtomFirstWordRank;
			}
			if(nextAtomFirstWordRank == 0) {
				return false;
			}
			final int atomLastWordBeginIndex = changeSet.generatedTextPartition().wordBeginIndex(nextAtomFirstWordRank - 1);
			if (atomLastWordBeginIndex == wordIndexInRoot) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Returns the last atom, from start on, whose generated begin is at or before the given word.
	 * It never moves past end or the end of the atom chain, and it returns start unchanged when
	 * the next atom begins after the word.
	 */
	private Segment lastSegmentBeforeIndex(final ISubTextPartition generatedTextPartition,
			final int wordIndex, Segment start, final Segment end) {
		final int wordIndexInRootPartition = TextPartitionTranslator.translateIndex(wordIndex, generatedTextPartition,
				generatedRootPartition);
		Segment nextAtom;
		nextAtom = start.nextAtom();
		while (nextAtom != null && wordIndexInRootPartition >= nextAtom.generatedBeginIndex() && start != end) {
			start = nextAtom;
			nextAtom = start.nextAtom();
		}
		return start;
	}

	/*
	 * Now knows the possible corresponding words and will try to match the subspaces to get spaces remaining between
	 * equal words . This duplicate some of the beginning of matchZone
	 */
	private Segment matchSpacesForEquality2(final ISubTextPartition textPartition,
			final ISubTextPartition generatedTextPartition, Segment atom, final Segment lastAtom, final Segment endOfDirtyZoneSegment) {
		if (atom == endOfDirtyZoneSegment) {
			return atom;
		}
		if (lastAtom == atom) {
			return lastAtom;
		}
		Segment nextLastAtomic;
		Segment next = atom;
		do {
			next = atom.nextAtom();
			final int startOfNextSegmentIndex = TextPartitionTranslator.translateIndex(next.generatedBeginIndex(),
					generatedRootPartition, generatedTextPartition);
			// Word ranks are shared between the two sub-partitions here, which holds only because
			// their word sequences are equal.
			int startOfNextSegmentWordRank = generatedTextPartition.wordRankFromIndex(startOfNextSegmentIndex);
			if (startOfNextSegmentWordRank < 0) {
				// an index that is not a word begin gives a negative result: flip it to get the rank
				startOfNextSegmentWordRank = ~startOfNextSegmentWordRank;
			}
			final int startOfNextGeneratedWord = generatedTextPartition.wordBeginIndex(startOfNextSegmentWordRank);
			final int startOfNextWord = textPartition.wordBeginIndex(startOfNextSegmentWordRank);
			// Rank 0 has no earlier word, so the gap is measured from offset 0.
			final int endOfGeneratedWord = startOfNextSegmentWordRank == 0 ? 0 : generatedTextPartition
					.wordBeginIndex(startOfNextSegmentWordRank - 1)
					+ generatedTextPartition.wordLength(startOfNextSegmentWordRank - 1);
			final int endOfWord = startOfNextSegmentWordRank == 0 ? 0
					: textPartition.wordBeginIndex(startOfNextSegmentWordRank - 1)
							+ textPartition.wordLength(startOfNextSegmentWordRank - 1);

			nextLastAtomic = lastSegmentBeforeIndex(generatedTextPartition, startOfNextGeneratedWord, atom,
					endOfDirtyZoneSegment);
			// An atom boundary that falls inside a word cannot be aligned word by word, so the
			// match aborts and names that word.
			if (nextLastAtomic.generatedBeginIndex() < next.generatedBeginIndex()) {
				final int startWordIndex = generatedTextPartition.wordBeginIndex(startOfNextSegmentWordRank);
				final int endWordIndex = startWordIndex
						+ generatedTextPartition.wordLength(startOfNextSegmentWordRank);
				final String realWord = generatedTextPartition.getTextInterval(startWordIndex, endWordIndex)
						.toString();
				throw new RuntimeException(MessageFormat.format(
						"Invalid word partition in Matcher. The word ''{0}''  is cut by the generated segments.",
						realWord));
			}

			ISubTextPartition generatedTextPartition2 = generatedTextPartition.subTextPartition(endOfGeneratedWord,
					startOfNextGeneratedWord);
			ISubTextPartition textPartition2 = textPartition.subTextPartition(endOfWord, startOfNextWord);

			/* when equivalent space */
			if (Strings.sameCharSequences(generatedTextPartition2.getText(), textPartition2.getText())) {
				int rootGeneratedBeginIndex = TextPartitionTranslator.translateIndex(endOfGeneratedWord,
						generatedTextPartition, generatedRootPartition);
				int rootBeginIndex = TextPartitionTranslator.translateIndex(endOfWord, textPartition, rootPartition);
				copyBeginIndexesFromEquality(atom, nextLastAtomic, rootGeneratedBeginIndex, rootBeginIndex);
			} else {
				diffMix(generatedTextPartition2, textPartition2, atom, nextLastAtomic, endOfDirtyZoneSegment);
			}
			atom = nextLastAtomic;
		} while (next != lastAtom && nextLastAtomic != lastAtom);
		return lastAtom;
	}

	private void copyBeginIndexesFromEquality(final Segment start, final Segment lastSegmentToCopy, final int generatedWhiteBeginIndex,
			final int whiteBeginIndex) {
		// Offset from the generated gap to the user gap; for example, gaps at 40 and 52 shift
		// every copied atom by 12.
		copyBeginIndexes_(start, lastSegmentToCopy, whiteBeginIndex - generatedWhiteBeginIndex);
	}

	/**
	 * Uses the cursor offset once the cursor has reached start's generated begin; otherwise it
	 * falls back to start's own offset. For example, a cursor at generated 120 and text 135 with
	 * start at generated 100 gives a delta of 15.
	 */
	private void copyBeginIndexes(final Segment start, final Segment lastSegmentToCopy) {
		int delta;
		if (currentAtomGeneratedIndex >= start.generatedBeginIndex()) {
			delta = currentAtomTextIndex - currentAtomGeneratedIndex;
		} else {
			delta = start.beginIndex() - start.generatedBeginIndex();
		}
		copyBeginIndexes_(start, lastSegmentToCopy, delta);
	}

	/**
	 * Affects only the atoms after start up to lastSegmentToCopy. Each one's generated begin plus
	 * delta goes to DiffMix.slideBeginIndexes, and the cursor follows each atom so later runs
	 * continue from there.
	 */
	private void copyBeginIndexes_(final Segment start, final Segment lastSegmentToCopy, final int delta) {
		if (start == lastSegmentToCopy) {
			return;
		}
		Segment next = start;
		do {
			next = next.nextAtom();
			DiffMix.slideBeginIndexes(next, next.generatedBeginIndex() + delta, lastSegmentToCopy);
			currentAtomGeneratedIndex = next.generatedBeginIndex();
			currentAtomTextIndex = next.beginIndex();
		} while (next != lastSegmentToCopy);
	}

	/*
	 * Call the diffMixMatch
	 */

	private void diffMix(final ISubTextPartition generatedTextPartition2, final ISubTextPartition textPartition2,
			final Segment start, final Segment end, final Segment endOfZoneSegment) {
		// A new DiffMix works on just these two sub-partitions; afterwards its cursor replaces
		// this matcher's cursor.
		DiffMix diffMix = new DiffMix(changeSet, generatedTextPartition2, textPartition2);
		diffMix.diffMixMatch(start, end, endOfZoneSegment);
		currentAtomGeneratedIndex = diffMix.getCurrentAtomGeneratedIndex();
		currentAtomTextIndex = diffMix.getCurrentAtomTextIndex();
	}

	private void setSegment(Segment segment) {
		this.segment = segment;
	}

	@Override
	public void setChangeSet(UserChangeSet newChangeSet) {
		// The cached root partitions must follow the new change set, or index translation would
		// use the old texts.
		super.setChangeSet(newChangeSet);
		setUserChangeSet(newChangeSet);
	}
	
	public void setUserChangeSet(UserChangeSet userChangeSet) {
		generatedRootPartition = userChangeSet.generatedTextPartition();
		rootPartition = userChangeSet.textPartition();
	}

	/**
	 * Marks every atom after first up to last with -1; first keeps its begin index as the anchor
	 * of the zone.
	 */
	private void initAllBeginIndex(final Segment first, final Segment last) {
		Segment next;
		if (first == last) {
			return;
		}
		next = first;
		do {
			next = next.nextAtom();
			next.setBeginIndex(-1);
		} while (next != last);
	}

	@Override
	protected void matchDirtyPortion(Segment minSegment, Segment maxSegment) {
		/*
		 * Special case: a dirty portion made of a single atomic segment is handled by
		 * isUniqueAtomicSegmentDirtyPortion.
		 */
		if (isUniqueAtomicSegmentDirtyPortion(minSegment, maxSegment)) {
			return;
		}
		// Reset has to come before the superclass call, so no stale begin index from an earlier
		// match survives inside the zone.
		initAllBeginIndex(minSegment, maxSegment);
		super.matchDirtyPortion(minSegment, maxSegment);
	}
}

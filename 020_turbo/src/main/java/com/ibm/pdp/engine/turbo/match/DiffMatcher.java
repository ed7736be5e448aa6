/*
 * Re-locates the segments of a generated text after that text has been edited, by diffing the
 * generated text of each dirty zone against the current text and turning the result into
 * constraints on where each atom may now begin. The public match entry points do nothing unless
 * the change set is dirty, widen the request to whole runs of consecutive dirty atoms, and pass
 * each run to matchDirtyPortion. matchZone builds a SegmentIndexConstraints object, keeps it in a
 * field only for that call, lets an optional text-matcher extension add constraints, then runs
 * three built-in rules over the intervals still unresolved. It applies the constraints and
 * recomputes the change nature of every atom in the zone. The rule helpers and
 * _getParentTagNameForIndex all read that shared constraints field, so they only give results
 * while matchZone is running.
 */
package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.ConstraintType;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextMatcherContext;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.TextNatureCursor;
import com.ibm.pdp.engine.turbo.match.TextMatcherConstraints.ConstraintsTagExtremity;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.Iterator;

public class DiffMatcher extends AbstractMatcher {

	/**
	 * Live only while matchZone runs: it is created before the first constraint is added and set
	 * back to null once the constraints are applied, which is how _getParentTagNameForIndex
	 * detects that no zone is being matched.
	 */
	private SegmentIndexConstraints constraints;

	// TODO MIGRATE FOR BETTER CACHE
	protected ITextMatcher textMatcher;

	/**
	 * Scans the whole change set with a cursor limited to dirty code and matches each dirty
	 * portion it yields; returns false only when the change set as a whole is not dirty.
	 */
	public boolean match_() {
		if (changeSet.getChangeNature() != ChangeNature.Dirty)
			return false;
		TextNatureCursor dirtyPortions = new TextNatureCursor(changeSet);
		dirtyPortions.setAcceptedChangeNatures(TextNatureCursor.DirtyCodeNature);
		while (dirtyPortions.searchNextTextPortion())
			matchDirtyPortion(dirtyPortions.minSegment(), dirtyPortions.maxSegment());
		return true;
	}

	public boolean match_(Segment segment) {
		if (!isDirty(segment))
			return false;
		// An atom is widened to its surrounding dirty neighbours, while a composite segment is
		// matched from its first to its last atom.
		return segment.isAtomic() ? matchAtom(segment)
				: matchFromTo(segment, segment);
	}

	public boolean match(Segment minSegment, Segment maxSegment) {
		// A one-segment range goes to the single-segment entry point rather than through the
		// common-ancestor test below.
		if (minSegment == maxSegment)
			return match(minSegment);
		if (changeSet.getChangeNature() != ChangeNature.Dirty)
			return false; // all done

		// INVARIANT : treeNatures are up-to-date
		Segment ancestor = Segment.commonAncestorOf(minSegment, maxSegment);
		// If the common ancestor's tree is clean, no atom between the two segments can be dirty,
		// so the scan is skipped; a null ancestor still falls through to the full range match.
		if (ancestor != null && !isDirty(ancestor))
			return false; // nothing to compute
		return matchFromTo(minSegment, maxSegment);
	}

	public boolean match(int beginIdx, int endIdx) {
		if (changeSet.getChangeNature() != ChangeNature.Dirty)
			return false;
		// The text indexes are turned into the first and last segments they cover, so an index
		// range is matched exactly like a segment range.
		TextNatureCursor interval = new TextNatureCursor(changeSet, beginIdx, endIdx);
		return match(interval.getFirstSegment(), interval.getLastSegment());
	}

	/**
	 * 
	 * @param atom
	 *            : assume atom != null
	 */
	protected boolean matchAtom(Segment atom) {
		// Grows the run in both directions while neighbouring atoms are dirty, so the zone handed
		// to matchDirtyPortion is the whole contiguous dirty run and not just the requested atom;
		// the result is always true.
		Segment firstAtom = atom;
		for (Segment previousAtom = atom.previousAtom(); previousAtom != null
				&& isDirty(previousAtom); previousAtom = previousAtom
				.previousAtom()) {
			firstAtom = previousAtom;
		}
		Segment lastAtom = atom;
		for (Segment nextAtom = lastAtom.nextAtom(); nextAtom != null
				&& isDirty(nextAtom); nextAtom = nextAtom.nextAtom()) {
			lastAtom = nextAtom;
		}
		matchDirtyPortion(firstAtom, lastAtom);
		return true;
	}

	protected boolean matchFromTo(Segment minSegment, Segment maxSegment) {
		// Returns true only if the cursor found at least one dirty portion inside the widened
		// range; a range whose atoms are all clean gives false without matching anything.
		boolean foundDirty = false;
		Segment firstAtom = minSegment.firstAtom();
		// The range is widened leftwards only when its first atom is itself dirty; a clean edge
		// atom already separates this run from any dirty text before it.
		if (isDirty(firstAtom)) {
			for (Segment previousAtom = firstAtom.previousAtom(); previousAtom != null && isDirty(previousAtom); previousAtom = previousAtom
					.previousAtom()) {
				firstAtom = previousAtom;
			}
		}
		Segment lastAtom = maxSegment.lastAtom();
		if (isDirty(lastAtom)) {
			for (Segment nextAtom = lastAtom.nextAtom(); nextAtom != null
					&& isDirty(nextAtom); nextAtom = nextAtom.nextAtom()) {
				lastAtom = nextAtom;
			}
		}
		// The cursor may yield several separate dirty portions when clean atoms lie between
		// minSegment and maxSegment, and each is matched on its own.
		TextNatureCursor dirtyPortions = new TextNatureCursor(changeSet,
				firstAtom, lastAtom);
		dirtyPortions
				.setAcceptedChangeNatures(TextNatureCursor.DirtyCodeNature);
		while (dirtyPortions.searchNextTextPortion()) {
			foundDirty = true;
			matchDirtyPortion(dirtyPortions.minSegment(),
					dirtyPortions.maxSegment());
		}
		return foundDirty;
	}

	protected boolean isDirty(Segment segment) {
		// Uses the tree change nature, which the entry points require to be up to date before they
		// are called.
		if (segment.getTreeChangeNature() == ChangeNature.Dirty)
			return true;
		return false;
	}

	/**
	 * 
	 * @param minSegment
	 * @param maxSegment
	 *            assume minSegment!=null ; maxSegment!=null; minSegment has a
	 *            parent, same parent as maxSegment;
	 */
	protected void matchZone(final Segment minSegment, final Segment maxSegment) {

		// generated text that correspond to the "dirty" zone
		int refIdxShift = minSegment.generatedBeginIndex();
		// Both partitions are cut to the zone, so the diff cursor works in offsets relative to the
		// zone start; refIdxShift and idxShift convert between those offsets and absolute indexes.
		ITextPartition reference = this.changeSet.generatedTextPartition().subTextPartition(refIdxShift, maxSegment.generatedEndIndex());

		// modified text that correspond to the "dirty" zone - should be the
		// current text parent segment indexes
		int idxShift = minSegment.beginIndex();
		ITextPartition modified = this.changeSet.textPartition().subTextPartition(idxShift, maxSegment.endIndex());

		TextPartitionDiffCursor diffCursor = newPartitionDiffCursor(reference, modified);
		// Must be set before callMatchingExtension and the rule helpers, which all read this field
		// rather than taking the constraints as a parameter.
		constraints = new SegmentIndexConstraints(this.changeSet, minSegment, maxSegment);
		int minAtomRank = minSegment.minRank();
		int maxAtomRank = maxSegment.maxRank();

		// The atom at minAtomRank gets no begin constraint here, and the loop stops early as soon
		// as every atom is resolved.
		for (int atomRank = minAtomRank + 1; atomRank <= maxAtomRank && !constraints.isResolved(); atomRank++) {
			Segment atom = this.changeSet.atomAt(atomRank);
			// Example: with the zone's generated text starting at 100 and an atom generated at
			// 130, the atom is looked up at reference offset 30.
			int refBeginIdx = atom.generatedBeginIndex() - refIdxShift;
			// When the reference offset falls inside a difference, the atom may begin anywhere in
			// the modified range of that difference; with idxShift 200 and a modified range of 25
			// to 40, the begin is bounded to 225..240.
			if (diffCursor.moveToReferenceIndex(refBeginIdx)) {
				int beginIdx = idxShift + diffCursor.getModifiedBeginIndex();
				int endIdx = idxShift + diffCursor.getModifiedEndIndex();
				constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.GreaterOrEqual, beginIdx);
				constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.LowerOrEqual, endIdx);
			} else {
				// Outside a difference the text is unchanged, so the reference offset maps to
				// exactly one modified index and the begin is pinned there.
				int index = idxShift + diffCursor.getModifiedBeginIndex();
				constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.Equal, index);
			}
		}
		// The extension runs first so its constraints narrow the intervals before the built-in
		// rules do; the rules then go from the most specific to the minimum-level fallback, which
		// pins every begin still left open.
		callMatchingExtension();
		// add missing the empty generated - before minimum level - then end
		addConstraintsForRules(diffCursor, TRIM_EMPTY_GENERATED_RULE);
		addConstraintsForRules(diffCursor, ALREADY_MODIFIED_RULE);
		addConstraintsForRules(diffCursor, MINIMUM_LEVEL_RULE);
		// apply actual segment index constraints
		constraints.applyConstraints();
		constraints = null;

		// Change natures are recomputed from minAtomRank inclusive, so the first atom is updated
		// even though no begin constraint was added for it.
		for (int atomRank =  minAtomRank; atomRank <= maxAtomRank; atomRank++)
			computeChangeNature(this.changeSet.atomAt(atomRank));

	}

	private void addConstraintsForRules(TextPartitionDiffCursor diffCursor,
			int ruleType) {
		// Equal values mean the first atom's highest begin meets the last atom's highest end, so
		// the zone has no text left to share out and no rule may move anything.
		if (constraints.maxBeginIndexForSegment(constraints.minAtom()) == constraints
				.maxEndIndexForSegment(constraints.maxAtom()))
			return; // avoid to modify already resolved text.

		// Analyze constraints and scan as much possible intervals
		// then do every time the loop of statement of
		// addConstraintsForSegmentInterval
		SegmentIndexConstraintsIntervalCursor sicic = new SegmentIndexConstraintsIntervalCursor(
				this.changeSet, this.constraints);
		// Each interval the cursor yields is a span of atoms whose positions are still open, and
		// the chosen rule is applied to it.
		while (sicic.searchNextInterval()) {
			Segment firstAtom = sicic.getMinSegment();
			Segment lastAtom = sicic.getMaxSegment();
			addConstraintsForSegmentInterval(firstAtom, lastAtom, ruleType,
					diffCursor);
		}

	}

	private void addConstraintsForSegmentInterval(Segment firstAtom,
			Segment lastAtom, int ruleType,
			TextPartitionDiffCursor diffCursor) {

		// Walks from firstAtom to lastAtom, skipping atoms whose begin is already fixed, and for
		// each open stretch finds the fixed atom before it and the next fixed atom after it.
		Segment atom = firstAtom;
		while (true) {
			if (atom == constraints.minAtom()
					|| constraints.isBeginIndexResolved(atom)) {
				if (atom == lastAtom)
					return;
				atom = atom.nextAtom();
				continue;
			}

			Segment startOfInterval = null;
			Segment previousAtom = atom.previousAtom();
			// last synchronization point if any
			if (previousAtom == constraints.minAtom()
					|| constraints.isBeginIndexResolved(previousAtom)
					|| constraints.maxBeginIndexForSegment(previousAtom) < constraints
							.minEndIndexForSegment(previousAtom)) {
				// A synchronization point is the zone's first atom, an atom with a fixed begin, or
				// one whose highest begin lies below its lowest end, so it surely covers some
				// text.
				startOfInterval = previousAtom;
			}

			Segment endOfInterval = null;
			Segment nextAtom = startOfInterval;
			do {
				nextAtom = nextAtom.nextAtom();
				// next synchronization point if any (separator)
				if (nextAtom == constraints.maxAtom()
						|| constraints.isEndIndexResolved(nextAtom)
						|| constraints.maxBeginIndexForSegment(nextAtom) < constraints
								.minEndIndexForSegment(nextAtom)) {
					// The end margin is the first following atom that is the zone's last atom, has
					// a fixed end, or surely covers some text; the stretch between the two margins
					// is what the rule works on.
					endOfInterval = nextAtom;
					break;
				}
			} while (nextAtom != lastAtom);

			// ruleType selects one of the four rules; the margins themselves are passed so each
			// rule can read their bounds.
			if (ruleType == MINIMUM_LEVEL_RULE) {
				addConstrainstForMinimumLevel_(startOfInterval, endOfInterval);
			} else if (ruleType == ALREADY_MODIFIED_RULE) {
				// add constraints for partially modified segments
				addConstraintsForPartiallyModifiedSegments_(startOfInterval,
						endOfInterval, diffCursor);
			} else if (ruleType == TRIM_EMPTY_GENERATED_RULE) {
				// add constraints for modifiable and deletable
				// frontiers
				addConstraintsForEmptyGeneratedTagExtremities(startOfInterval,
						endOfInterval, diffCursor);
			} else if (ruleType == MATCHING_EXTENSION) {
				addConstraintsForMatchingExtension(startOfInterval, endOfInterval);
			}

			// Otherwise scanning resumes at the atom after the right margin.
			if (endOfInterval == lastAtom)
				return; // done
			// otherwise, right margin becomes left margin for next
			// interval to treat
			atom = endOfInterval.nextAtom();
		}

	}



	private void addConstraintsForMatchingExtension(
			Segment startOfInterval, Segment endOfInterval) {
		// - get properties for the matcher (new interface)
		startOfInterval = startOfInterval.nextAtom();
		Segment segmentAfterInterval = endOfInterval;
		endOfInterval = endOfInterval.previousAtom();
		// Stops when the narrowed bounds have crossed by more than one atom.
		if (startOfInterval.maxRank() > endOfInterval.maxRank()+1) {
			return;
		}
		// Takes the widest text the open atoms can still cover: the lowest begin of the first one
		// up to the highest end of the last one.
		int textBeginIndex = constraints.minBeginIndexForSegment(startOfInterval);
		int textEndIndex = constraints.maxEndIndexForSegment(endOfInterval); 
		// Each end of the interval, and the atom after it, is described to the extension as a tag
		// plus whether the edge is that tag's start or its end.
		TagExt beginTagExt = getTagExt(startOfInterval, true);
		TagExt endTagExt = getTagExt(endOfInterval, false);
		TagExt afterIntervalTagExt = getTagExt(segmentAfterInterval, false);
		
		IGeneratedInfo genInfo = changeSet.getGeneratedInfo();
		CharSequence allText = changeSet.getText();
		ITextMatcherContext context = new TextMatcherContext(
				genInfo, allText, textBeginIndex,textEndIndex,
				beginTagExt.getTag(),beginTagExt.isTagStart(),
				endTagExt.getTag(),endTagExt.isTagStart(),
				afterIntervalTagExt.getTag(),afterIntervalTagExt.isTagStart(),  
				this);
		TextMatcherConstraints matcherConstraints = new TextMatcherConstraints();
		
		// - connect, if any, to the "for all" extension
		try{
			// The extension fills matcherConstraints; anything it throws is printed and matching
			// goes on with whatever constraints it had added.
			textMatcher.determineConstraints(context, matcherConstraints);
		}catch (Throwable th) {
			System.out.println(th.getMessage());
		}
		Iterator<ConstraintsTagExtremity> iter = matcherConstraints.getConstraintsTagExtremityIterator();
		// A null iterator means the extension gave no constraints.
		if(iter == null){return;}
		while(iter.hasNext()){
			ConstraintsTagExtremity constraintsTagExtremity = iter.next();
			// Constraints whose index is not at the start of a word are dropped.
			boolean valid= checkConstraint(constraintsTagExtremity);
			
			if(!valid){
				continue;
			}
			
			// Strict constraints are turned into inclusive ones on word boundaries before they are
			// added, because checkConstraint only tested the index as it was given.
			slideConstraintsTagExtremity(constraintsTagExtremity);
			// The tag extremity is turned into the atom whose begin index stands for it, so each
			// extension constraint becomes a begin-index constraint.
			Segment segment = getSegmentForConstraintTagExtremity(constraintsTagExtremity);
			constraints.setGenerateException(false);
			constraints.addSegmentBeginIndexConstraint(segment, 		
					constraintsTagExtremity.getType(), 
					constraintsTagExtremity.getIndexInText());
		}
	}

	/**
	 * @param segment
	 * @param constraintsTagExtremity
	 */
	private void trace(Segment segment,
			ConstraintsTagExtremity constraintsTagExtremity) {
		// TODO for debug
		System.out.println("DiffMatcher : segment min rank=" + segment.minRank() +
							" " + constraintsTagExtremity.getType() + " " + 
							constraintsTagExtremity.getIndexInText());
		
	}

	/**
	 * Applies the empty-generated rule all or nothing: a dry run counts the frontiers it could
	 * fix, and the constraints are only added when that count equals the number of frontiers in
	 * the interval.
	 */
	private void addConstraintsForEmptyGeneratedTagExtremities(Segment startOfInterval, Segment endOfInterval, 
			TextPartitionDiffCursor diffCursor) {
		// Constraints are only added when every frontier of the interval can be managed
		int nbManagedFrontiers = processEmptyGeneratedTagExtremities(startOfInterval, endOfInterval, diffCursor, false);
		// Example: margins at ranks 4 and 7 have 3 frontiers between them, so all 3 must be
		// manageable before any constraint is added.
		if(nbManagedFrontiers != endOfInterval.maxRank() - startOfInterval.maxRank()){
			return;
		}		
		
		// Same walk, now adding the constraints the dry run counted.
		processEmptyGeneratedTagExtremities(startOfInterval, endOfInterval, diffCursor, true);
	}

	/**
	 * @param startOfInterval
	 * @param endOfInterval
	 * @param diffCursor
	 * @return the number of managed segment frontiers 
	 */
	protected int processEmptyGeneratedTagExtremities(Segment startOfInterval, Segment endOfInterval, 
			TextPartitionDiffCursor diffCursor, boolean modifyConstraints) {
		// Counts the frontiers it can fix; with modifyConstraints false, nothing is changed and
		// only the count is returned.
		int tagFrontiers = 0;
		// Begin and end fall back to the margins' highest indexes when no replacement lines up
		// with the interval edges.
		int textBeginIndex = constraints.maxBeginIndexForSegment(startOfInterval);
		int textEndIndex = constraints.maxEndIndexForSegment(endOfInterval);
		
		Segment startSegment = startOfInterval;
		Segment endSegment = endOfInterval;

		// If interval is composed by only one segment then return
		// This can occur during process
		if(startSegment == endSegment){
			return tagFrontiers;
		}		
		
		int beginIndex = textBeginIndex;
		Segment currentSegment = startSegment.nextAtom();

		// Look from start of interval
		int refIDxShift = constraints.minAtom().generatedBeginIndex();

		// Positions the cursor on the first open atom, converted to the offsets the cursor uses by
		// subtracting the generated begin of the constraints' first atom.
		boolean isOnDifference = diffCursor.moveToReferenceIndex(currentSegment
				.generatedBeginIndex()
				- refIDxShift);

		if (isOnDifference && diffCursor.getDifferenceNature() == DifferenceNature.Replacement) {
			int beginGeneratedReplacement = diffCursor.getReferenceBeginIndex()
					+ refIDxShift;
			
			// Only a replacement that starts exactly where this atom's generated text starts
			// counts as a shared frontier, and its modified start is used only if it fits the
			// atom's current begin bounds.
			if (beginGeneratedReplacement == currentSegment.generatedBeginIndex()) {
				int idxShift = constraints.minAtom().beginIndex();
				int beginModifiedReplacement = diffCursor.getModifiedBeginIndex()
						+ idxShift;
				int maxBegin = constraints.maxBeginIndexForSegment(currentSegment);
				int minBegin =  constraints.minBeginIndexForSegment(currentSegment); 
				beginIndex = beginModifiedReplacement;
				if (beginModifiedReplacement < minBegin || beginModifiedReplacement > maxBegin){
					// not the same text. Do not add any constraint	
				} else {	
					tagFrontiers++;
					if(modifyConstraints){
						constraints.addSegmentBeginIndexConstraint(currentSegment,
								ConstraintType.Equal, beginModifiedReplacement);
					}
				}
			}

			Segment nextSegment;
			// Each atom with empty generated text that follows is a frontier at the same place, so
			// the next atom's begin is pinned to the same index while it stays within that atom's
			// bounds.
			while (currentSegment != null
					&& currentSegment.generatedLength() == 0) {
				nextSegment = currentSegment.nextAtom();
				if(nextSegment == null)
					return tagFrontiers;
				int maxBegin = constraints.maxBeginIndexForSegment(nextSegment);
				int minBegin =  constraints.minBeginIndexForSegment(nextSegment); 

				if (beginIndex < minBegin || beginIndex > maxBegin){
					// not the same text. Do not add any constraint
					break;
				} else {	
					tagFrontiers++;
					if(modifyConstraints){
						constraints.addSegmentBeginIndexConstraint(nextSegment,
								ConstraintType.Equal, beginIndex);
					}
				}

				currentSegment = nextSegment;
				// Reaching the right margin means every frontier was handled from the left, so the
				// scan from the end is skipped.
				if (currentSegment == endSegment)
					return tagFrontiers;
			}
		}
		
		// Same work - but begin from the end
		currentSegment = endSegment;
		int endIndex = textEndIndex;

		isOnDifference = diffCursor.moveToReferenceIndex(currentSegment
				.generatedBeginIndex()
				- refIDxShift);

		if (isOnDifference && diffCursor.getDifferenceNature() == DifferenceNature.Replacement) {
			int endGeneratedReplacement = diffCursor.getReferenceEndIndex()
					+ refIDxShift;
			// Mirror of the forward pass: a replacement must end exactly at the end margin's
			// generated begin, and its modified end then pins that atom's begin.
			if (endGeneratedReplacement == currentSegment.generatedBeginIndex()) {
				int idxShift = constraints.minAtom().beginIndex();
				int endModifiedReplacement = diffCursor.getModifiedEndIndex()
						+ idxShift;
				int maxBegin = constraints.maxBeginIndexForSegment(currentSegment);
				int minBegin =  constraints.minBeginIndexForSegment(currentSegment); 
				endIndex = endModifiedReplacement;
				if (endModifiedReplacement < minBegin || endModifiedReplacement > maxBegin) {
					// not the same text. Do not add any constraint
				} else {
					tagFrontiers++;
					if(modifyConstraints){
						constraints.addSegmentBeginIndexConstraint(currentSegment,
								ConstraintType.Equal, endModifiedReplacement);
					}
				}
				currentSegment = currentSegment.previousAtom();
			}

			// Walks back over atoms with empty generated text, pinning each begin to the same end
			// index, and stops at the first non-empty atom, at an index out of bounds, or at the
			// left margin.
			while (true) {
				if (currentSegment != null
						&& currentSegment.generatedLength() == 0) {
					int maxBegin = constraints.maxBeginIndexForSegment(currentSegment);
					int minBegin =  constraints.minBeginIndexForSegment(currentSegment); 

					if (endIndex < minBegin || endIndex > maxBegin) {
						// not the same text. Do not add any constraint
						break;
					} else {
						tagFrontiers++;
						if(modifyConstraints){
							constraints.addSegmentBeginIndexConstraint(currentSegment,
									ConstraintType.Equal, endIndex);
						}
					}
				} else {
					break;
				}
				currentSegment = currentSegment.previousAtom();
				
				if(currentSegment == startSegment){
					break;
				}
			}
		}
		return tagFrontiers;
	}	
	private void callMatchingExtension() {
		// No extension means there is nothing to call; the text matcher is created once and kept
		// in the field for later zones.
		if (extension == null)
			return;
		if (textMatcher == null) 
			// TODO REFACTOR, put it in model	
			textMatcher =  extension.newTextMatcher();
		
		if (textMatcher == null)
			return;
		
		// Same loop as in "addConstraintsForRules"
		
		if (constraints.maxBeginIndexForSegment(constraints.minAtom()) == constraints
				.maxEndIndexForSegment(constraints.maxAtom()))
			return; // avoid to modify already resolved text.

		SegmentIndexConstraintsIntervalCursor sicic = new SegmentIndexConstraintsIntervalCursor(
				this.changeSet, this.constraints);
		while (sicic.searchNextInterval()) {
			Segment firstAtom = sicic.getMinSegment();
			Segment lastAtom = sicic.getMaxSegment();
			// No diff cursor is passed because the matching-extension rule does not use one.
			addConstraintsForSegmentInterval(firstAtom, lastAtom, MATCHING_EXTENSION, null);
		}	
	}

	private Segment getSegmentForConstraintTagExtremity(
			ConstraintsTagExtremity constraintsTagExtremity) {
		// Only the first segment found for the tag name is used.
		Segment tagSegment = this.changeSet.segmentFromTagName(constraintsTagExtremity.getTag().getName(), 0);
		if (constraintsTagExtremity.isBeginIndex()) {
			// An end constraint is placed on the atom after the tag's last atom, since constraints
			// only fix begin indexes and the tag ends where that atom begins.
			return tagSegment.firstAtom();
		} else {
			return tagSegment.lastAtom().nextAtom();
		}
	}

	private boolean checkConstraint(ConstraintsTagExtremity constraintsTagExtremity) {
		int indexInText = constraintsTagExtremity.getIndexInText();
		
		// check that the index is at the beginning of a word
		int wordRank = this.changeSet
				.textPartition().wordRankFromIndex(indexInText);
		// A negative rank, which the existing comment ties to the end of the text, is accepted as
		// is.
		if (wordRank < 0) {
			// end of text - can it occur ? 
			return true;
		} 
		
		if (this.changeSet.textPartition().wordBeginIndex(wordRank) == indexInText) {
			return true;
		}
		return false;
	}

	/**
	 * @param constraintsTagExtremity
	 * @return if the constraints has been modified
	 */
	private boolean slideConstraintsTagExtremity(ConstraintsTagExtremity constraintsTagExtremity) {
		// Only strict constraints are rewritten; every other type is left unchanged.
		if ((constraintsTagExtremity.getType() != ConstraintType.LowerThan)
				&& (constraintsTagExtremity.getType() != ConstraintType.GreaterThan)) {
			return false;
		}
		if ((constraintsTagExtremity.getType() == ConstraintType.LowerThan)) {
			int index = constraintsTagExtremity.getIndexInText();
			// A strict upper bound is moved to the start of the word holding the previous index:
			// if the word holding 23 begins at 20, LowerThan 24 becomes LowerOrEqual 20; without a
			// word the bound becomes LowerOrEqual 23.
			index--;
			int wordRank = this.changeSet
					.textPartition().wordRankFromIndex(index);
			if (wordRank < 0) {
				constraintsTagExtremity.setIndexInText(index);
				constraintsTagExtremity.setType(ConstraintType.LowerOrEqual);
				return true;
			} 
			
			constraintsTagExtremity.setIndexInText(
					this.changeSet.textPartition().wordBeginIndex(wordRank));
			constraintsTagExtremity.setType(ConstraintType.LowerOrEqual);
			return true;
		}
		
		if ((constraintsTagExtremity.getType() == ConstraintType.GreaterThan)) {
			int index = constraintsTagExtremity.getIndexInText();
			// A strict lower bound is moved to the end of the word holding the next index, begin
			// plus length, so the tag edge cannot fall inside that word.
			index++;
			int wordRank = this.changeSet
					.textPartition().wordRankFromIndex(index);
			if (wordRank < 0) {
				constraintsTagExtremity.setIndexInText(index);
				constraintsTagExtremity.setType(ConstraintType.GreaterOrEqual);
				return true;
			} 
			
			constraintsTagExtremity.setIndexInText(
					this.changeSet.textPartition().wordBeginIndex(wordRank)
					+ this.changeSet.textPartition().wordLength(wordRank));
			constraintsTagExtremity.setType(ConstraintType.GreaterOrEqual);
		}
		return true;
	}

	/**
	 * Describes an atom edge as a tag and a start or end flag; beginOfAtom picks the atom's left
	 * or right edge, and a null tag means the edge is not at any tag boundary.
	 */
	private TagExt getTagExt(Segment atom, boolean beginOfAtom){
		IGeneratedTag enclosingTag = atom.enclosingTag();
		if(enclosingTag == null){
			// The rank-0 atom outside any tag is the start of the text, so its left edge is
			// reported as such and its right edge is described through the left edge of the next
			// atom.
			if(atom.minRank()==0){
				if(beginOfAtom)
					return new TagExt(null,true);
				else{
					return getTagExt(atom.nextAtom(),true);
				}
			}else{
				if(beginOfAtom){
					// Outside any tag, the left edge is the right edge of the previous atom,
					// unless that atom is the untagged rank-0 atom.
					Segment previousAtom = atom.previousAtom();
					if(previousAtom.minRank()==0 && previousAtom.enclosingTag()==null){
						return new TagExt(null,true);
					}
					return getTagExt(previousAtom,false);
				}else{
					return new TagExt(null,false);
				}
			}
		}
			// A tagged atom's edges are its own tag's start and end.
			if(atom.isTagged()){
				return new TagExt(enclosingTag,beginOfAtom);
			}else{
				// The first part of a tag runs from the tag's start up to its first son, so its
				// right edge is the start of that first son.
				if(atom.isFirstPart()){
					if(beginOfAtom){
						return new TagExt(enclosingTag,true);
					}else{
						IGeneratedTag firstSon = enclosingTag.sons().next();
						return new TagExt(firstSon,true);
					}
				}else if(atom.isLastPart()){
					if(!beginOfAtom){
						return new TagExt(enclosingTag,false);
					}else{ // "Last" semantic
						// The last part runs from the end of the last son to the end of the tag;
						// the loop walks all sons to reach the last one.
						IGeneratedTag lastSon = null;
						Iterator<IGeneratedTag> sons = enclosingTag.sons();
						while (sons.hasNext()) {
							lastSon = sons.next();	
						}
						return new TagExt(lastSon,false);
					}
				}else{ // middle part
					// A middle part lies between two sons, so its edges are the end of the
					// previous atom's tag and the start of the next atom's tag.
					if(beginOfAtom){
						return new TagExt(atom.previousAtom().enclosingTag(),false);
					}else{
						return new TagExt(atom.nextAtom().enclosingTag(),true);
					}
				}
			}
		
	}
	
	/**
	 * 
	 * @param minSegment
	 * @param maxSegment : assume minSegment != null, maxSegment != null,
	 *            minSegment != maxSegment, minSegment has a parent, same parent
	 *            as maxSegment
	 */
	protected void matchDirtyPortion(final Segment minSegment,
			Segment maxSegment) {
		
		// When the superclass test holds for this pair, the superclass matching is not run.
		if (isUniqueAtomicSegmentDirtyPortion(minSegment, maxSegment))
			return;
		
		super.matchDirtyPortion(minSegment, maxSegment);
	}

	/**
	 * @param reference
	 * @param modified
	 * @return
	 */
	protected TextPartitionDiffCursor newPartitionDiffCursor(
			ITextPartition reference, ITextPartition modified) {
		// Protected factory, so a subclass can supply a different differencing strategy for
		// matchZone.
		return new TextPartitionDifferencer(reference, modified).newDiffCursor();
	}

	private void addConstraintsForPartiallyModifiedSegments_(
			Segment startOfInterval, Segment endOfInterval,
			TextPartitionDiffCursor diffCursor) {

		// Needs at least two atoms between the margins.
		if (startOfInterval == endOfInterval)
			return;
		// 1/ look for a replacement that engulfs the interval
		int refIDxShift = constraints.minAtom().generatedBeginIndex();

		// Looks up the difference at the end of the left margin's generated text; only a
		// replacement is used, since a pure insertion or deletion has no edited text on both sides
		// to match.
		boolean isOnDifference = diffCursor
				.moveToReferenceIndex(startOfInterval.generatedEndIndex()
						- refIDxShift);

		if (!isOnDifference)
			return;
		DifferenceNature nature = diffCursor.getDifferenceNature();
		if (nature == DifferenceNature.Deletion
				|| nature == DifferenceNature.Insertion)
			return;

		int beginGeneratedReplacement = diffCursor.getReferenceBeginIndex()
				+ refIDxShift;
		int endGeneratedReplacement = diffCursor.getReferenceEndIndex()
				+ refIDxShift;
		// The rule applies only when the replacement lies entirely within the interval's generated
		// text.
		if (beginGeneratedReplacement >= startOfInterval.generatedBeginIndex()
				&& endGeneratedReplacement <= endOfInterval.generatedEndIndex()) {
			// 2/ 1st the replacement complete boundaries
			Segment currentSegment = startOfInterval;
			// If some non-empty atom lies wholly inside the replacement, its boundaries already
			// match the edit and no constraint is added.
			while (currentSegment != endOfInterval) {
				if (currentSegment.generatedLength() == 0) {
					currentSegment = currentSegment.nextAtom();
					continue;
				}
				if (currentSegment.generatedBeginIndex() >= beginGeneratedReplacement
						&& currentSegment.generatedEndIndex() <= endGeneratedReplacement)
					return; // there are precisely complete boundaries
				currentSegment = currentSegment.nextAtom();
			}

			// no generated corresponding generated boundaries have been found,
			// look for partially modified segment
			currentSegment = startOfInterval;
			Segment firstPartiallyModifiedSegment = null;
			// Looks for an atom that begins before the replacement and ends inside it; atoms with
			// empty generated text are skipped and the right margin is not tested.
			while (currentSegment != endOfInterval) {
				if (currentSegment.generatedLength() == 0) {
					currentSegment = currentSegment.nextAtom();
					continue;
				}
				if (currentSegment.generatedBeginIndex() >= beginGeneratedReplacement
						|| currentSegment.generatedEndIndex() == beginGeneratedReplacement)
					break;
				if (currentSegment.generatedEndIndex() <= endGeneratedReplacement) {
					// currentSegment begins before the replacement and
					// ends inside it
					firstPartiallyModifiedSegment = currentSegment;
					break;
				}
				currentSegment = currentSegment.nextAtom();
			}

			// look for the first segment from the end
			currentSegment = endOfInterval;
			Segment lastPartiallyModifiedSegment = null;
			// Mirror scan from the right margin for an atom that begins inside the replacement and
			// ends after it.
			while (currentSegment != startOfInterval) {
				if (currentSegment.generatedLength() == 0) {
					currentSegment = currentSegment.previousAtom();
					continue;
				}
				if (currentSegment.generatedEndIndex() <= endGeneratedReplacement
						|| currentSegment.generatedBeginIndex() == endGeneratedReplacement)
					break;
				if (currentSegment.generatedBeginIndex() >= beginGeneratedReplacement) {
					// currentSegment begins inside the replacement and
					// ends after it
					lastPartiallyModifiedSegment = currentSegment;
					break;
				}
				currentSegment = currentSegment.previousAtom();
			}

			// Exactly one partial atom is needed; both or neither gives no constraint.
			if (firstPartiallyModifiedSegment != null
					&& lastPartiallyModifiedSegment != null)
				return; // it is not possible to have both
			if (firstPartiallyModifiedSegment == null
					&& lastPartiallyModifiedSegment == null)
				return;

			int idxShift = constraints.minAtom().beginIndex();
			int endModifiedReplacement;
			// A partial atom on the left gets its end pinned to the end of the modified
			// replacement, so the edited text is kept with the atom that overlaps its end.
			if (firstPartiallyModifiedSegment != null) {
				endModifiedReplacement = diffCursor.getModifiedEndIndex()
						+ idxShift;
				// special case : not always respected in diffCursor :
				// insertion of string "--"
				// old : . <-> -- <-> -
				// modified : . <--> - ; => nature is replacement,
				// pair start of replacement could be associated to
				// index 1
				int maxEnd = constraints
						.maxEndIndexForSegment(firstPartiallyModifiedSegment);
				int minEnd = constraints
						.minEndIndexForSegment(firstPartiallyModifiedSegment);
				if (endModifiedReplacement < minEnd
						|| endModifiedReplacement > maxEnd) {
					// not the same text. Do not add any constraint
				} else {
					constraints.addSegmentEndIndexConstraint(
							firstPartiallyModifiedSegment,
							ConstraintType.Equal, endModifiedReplacement);
				}
				return;
			}
			if (lastPartiallyModifiedSegment != null) {
				// A partial atom on the right gets its begin pinned to the start of the modified
				// replacement.
				int beginModifiedReplacement = diffCursor
						.getModifiedBeginIndex() + idxShift;
				int maxBegin = constraints
						.maxBeginIndexForSegment(lastPartiallyModifiedSegment);
				int minBegin = constraints
						.minBeginIndexForSegment(lastPartiallyModifiedSegment);
				if (beginModifiedReplacement < minBegin
						|| beginModifiedReplacement > maxBegin) {
					// not the same text - do not add any constraint
				} else {
					constraints.addSegmentBeginIndexConstraint(
							lastPartiallyModifiedSegment, ConstraintType.Equal,
							beginModifiedReplacement);
				}
				return;
			}

		}
	}

	private void addConstrainstForMinimumLevel_(Segment startOfInterval,
			Segment endOfInterval) {
		// Minimum-level fallback: picks one atom in the interval to take all the remaining open
		// text and pins every other begin.
		Segment currentSegment;
		Segment smallestSegment = startOfInterval;
		currentSegment = startOfInterval;
		while (true) {
			currentSegment = currentSegment.nextAtom();
			// The margin and each following atom up to the right margin are compared pairwise,
			// keeping the candidate chosen by Matcher.getBestCandidateForInsertion.
			smallestSegment = Matcher.getBestCandidateForInsertion(smallestSegment,
					currentSegment);
			if (currentSegment != endOfInterval)
				continue;
			break;
		}

		currentSegment = startOfInterval.nextAtom();
		// Atoms up to and including the chosen one get their lowest begin and those after it their
		// highest, so the chosen atom spans as much text as the bounds allow; if the left margin
		// is chosen, every begin takes its highest value.
		boolean smallerSegmentFound = (smallestSegment == startOfInterval);
		while (true) {
			if (!smallerSegmentFound) {
				int minBegin = constraints
						.minBeginIndexForSegment(currentSegment);
				constraints.addSegmentBeginIndexConstraint(currentSegment,
						ConstraintType.Equal, minBegin);
			} else {
				int maxBegin = constraints
						.maxBeginIndexForSegment(currentSegment);
				constraints.addSegmentBeginIndexConstraint(currentSegment,
						ConstraintType.Equal, maxBegin);
			}
			if (currentSegment == smallestSegment)
				smallerSegmentFound = true;
			if (currentSegment == endOfInterval)
				return;
			currentSegment = currentSegment.nextAtom();
		}

	}

	public String _getParentTagNameForIndex(int index) {
		
		// Null when called outside matchZone, because the constraints field is only set during a
		// zone match.
		if (constraints == null)
			return null;
		
		// Inside the zone's text range, an atom contains the index when its lowest begin is at or
		// before it and its highest end is after it.
		if ((index >= constraints.startIndex) 
				&& (index <= constraints.stopIndex)) {
			
			Segment minAtom = constraints.minAtom();
			Segment maxAtom = constraints.maxAtom();
			
			int nbCandidate = 0;
			Segment candidate = null;
			Segment atom = minAtom;
			while (true) {
				
				// Atoms are in text order, so once one cannot begin before the index, no later
				// atom can contain it.
				if (constraints.minBeginIndexForSegment(atom) <= index) {
					if (constraints.maxEndIndexForSegment(atom) > index) {
						// A resolved atom containing the index decides the answer at once;
						// unresolved ones only count as candidates.
						if (constraints.isResolved(atom) ) {
							return atom.parent().enclosingTagName();
						} else {
							nbCandidate++;
							candidate = atom;
						}
					}
				} else {
					break;
				}
					
				if (atom == maxAtom)
					break;
				
				atom = atom.nextAtom();
			}
			// The parent tag name is only returned when exactly one unresolved atom may hold the
			// index.
			if (nbCandidate == 1) {
				return candidate.parent().enclosingTagName();
			}
				
			return null;
		}
		
		int startAtomRank = constraints.startAtomRank;
		// Outside the range, walks backwards over the atoms before the zone down to rank 1,
		// skipping atoms that begin after the index and stopping at the first one that ends at or
		// before it.
		for (int i = startAtomRank - 1; i > 0; i--) {
			Segment seg = getChangeSet().atomAt(i);
			if (seg.beginIndex() > index) {
				// look for an other parent
			} else if (seg.endIndex() > index) {
				return seg.parent().enclosingTagName();
			} else {
				break;
			}
		}
		return null;
	}

	//----------------------------------------------------------------------------------------
	// For management of extension with "for each" semantic 
	//----------------------------------------------------------------------------------------
	private static int MINIMUM_LEVEL_RULE = 0;
	/**
	 * Rule selectors passed to addConstraintsForSegmentInterval.
	 */
	private static int ALREADY_MODIFIED_RULE = 1;
	private static int TRIM_EMPTY_GENERATED_RULE = 2;
	private static int MATCHING_EXTENSION = 3;
	
	// Special for extensions - strong dependency on model when formating code
	public class TagExt {
		
		/**
		 * Null when the edge is the start of the text or not at a tag boundary.
		 */
		private IGeneratedTag _tag;
		/**
		 * True when the edge is the start of _tag, false when it is its end.
		 */
		private boolean _isTagStart;
		
		public TagExt(IGeneratedTag tag, boolean isStart){
			_tag = tag;
			_isTagStart = isStart;
		}
		
		/**
		 * @return the tag
		 */
		public IGeneratedTag getTag() {
			return _tag;
		}
		
		public boolean isTagStart(){
			return _isTagStart;
		}
		
	}
	
	public static final String copyright = "Licensed Materials - Property of Acme Corp" + "\n"
			+ "5725-H03" + "\n"
			+ "(C) Copyright Acme Corp. 2010, 2016.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}

package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.TagProperties;
import com.ibm.pdp.util.Interval;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.DiffCursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A segment for a syntactic tag spanning atoms minRank to maxRank among the parent's sons, or
 * among the root segments. Its sub-segments alternate part segments with either plain sons or
 * nested tag segments. Its own status is always inserted.
 */
public class SyntacticTagSegment extends Segment {
	
	/** Tag properties */
	protected TagProperties	properties;
	
	protected SyntacticTag	tag;
	
	protected int			genBeginIdx;

	protected int			genEndIdx;
		
	protected int			minRank;
	
	protected int			maxRank;
	
	/** Status of the syntactic tag segment, which is computed on demand. */
	protected int status;

	/** Enclosed segment (computed on demand) */
	protected Segment[]	subSegments;
	
	/**
	 * Create a segment for a syntactic tag spanning the atoms from minAtomRank to maxAtomRank.
	 * @param userChangeSet
	 * @param parentSegment
	 * @param enclosingSegment
	 * @param syntacticTag
	 * @param minAtomRank
	 * @param maxAtomRank
	 */
	protected SyntacticTagSegment(UserChangeSet userChangeSet, Segment parentSegment, Segment enclosingSegment, SyntacticTag syntacticTag, int minAtomRank, int maxAtomRank) {
		super(userChangeSet, parentSegment);
		// The enclosing segment is kept apart from the parent. The segment sits among the parent's
		// sons but is enclosed by enclosingSegment.
		this.enclosing = enclosingSegment; 
		this.tag = syntacticTag;
		this.minRank = minAtomRank;
		this.maxRank = maxAtomRank;
		this.genBeginIdx = -1;
		this.genEndIdx = -1;
		// 6: status not computed yet
		this.status = 6;
	}
	
	@Override
	public int generatedLevel() {
		return (parent != null? parent: changeSet.topSegment).generatedLevel();
	}
	
	/**
	 * Return the attached tag properties.
	 * If undefined, create them.
	 * @return the tag properties.
	 */
	public TagProperties getTagProperties() {
		if (properties == null) {
			// lazy creation
			properties = newTagProperties();
		}
		return properties;
	}
	
	protected TagProperties newTagProperties() {
		return new TagProperties(this, tag);
	}
	
	@Override
	public boolean isSyntactic() {
		return true;
	}
	
	// TAG PART
	
	/**
	 * Return the name of the XML tag enclosed by the segment. 
	 */
	public String enclosingTagName() {
		return tag.getName();
	}
	
	/**
	 * Return the name of the XML tag from which the segment is the result. 
	 */
	public String fromTagName() {
		return tag.getName();
	}
	
	/**
	 * Return the name of the XML tag to which the segment is the result. 
	 */
	public String toTagName() {
		return tag.getName();
	}
	
	public boolean isAtomic() {
		return false;
	}
	
	public boolean isFirstPart() {
		return false;
	}
	
	public boolean isLastPart() {
		return false;
	}
	
	public boolean isMiddlePart() {
		return false;
	}
	
	public boolean isPart() {
		return false;
	}
	
	public boolean isTagged() {
		return true;
	}
	
	public boolean isTop() {
		return false;
	}
	
	/**
	 * Return the segment that contains this segment.
	 */
	public Segment enclosingSegment() {
		return this.enclosing;
	}
	// NAVIGATION PART
	
	/**
	 * @return true when there are no enclosed segments.
	 */
	public boolean isLeaf() {
		if (subSegments == null) {
			subSegments = buildSubSegments();
		}
		if (subSegments.length == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 *@return the enclosed segments in left-to-right order.
	 */
	public Segment[] subSegments() {
		if (subSegments == null) {
			subSegments = buildSubSegments();
		}
		return subSegments;
	}
	
	/**
	 * @return the enclosed segments in left-to-right order.
	 */
	protected Segment[] buildSubSegments() {
		if (this.minRank == this.maxRank) {
			return buildSubSegmentsInAtom(this.minRank);
		}
		// The enclosed segments are taken among the sons of the parent (or the root segments).
		Segment[] sons = parent != null ? parent.sons(): changeSet.rootSegments();
		int startSonRank = sonRankFromAtomRank(minRank, sons, 0);
		// maxRank is never below minRank, so the search can resume from startSonRank.
		int stopSonRank = sonRankFromAtomRank(maxRank, sons, startSonRank);
		
		// Retrieve the syntactic information
		SyntacticInfo si = changeSet.getSyntacticInfo();
		if (si == null) {
			// No syntactic information: no sub-tags
			return buildSubSegmentsNoSubTags(sons, startSonRank, stopSonRank);
		}
		
		// Otherwise - use it to build the subtrees
		int minSonRank = startSonRank;
		List<Segment> subSegmentsList = null;
		for(Iterator<SyntacticTag> subtags = si.subTags(tag); subtags.hasNext();) {
			SyntacticTag subtag = subtags.next();
			if (!subtag.isToInsertInEditTree()) {
				// Not a syntactic sub tag
				continue;
			}
			Segment son = sons[minSonRank];
			int tagBeginIdx = subtag.beginIndex();
			// None of these scans check the array bounds. Each sub-tag must lie within the range
			// covered by sons.
			for(;son.endIndex() < tagBeginIdx;) {
				son = sons[++minSonRank];
			}
			// A son that ends exactly where the sub-tag begins is passed over when the single atom
			// touching the next character has a higher rank than the son's last atom. When zero or
			// several atoms touch that position, the son is kept.
			for(;son.endIndex() == tagBeginIdx;) {
				int maxRank = son.maxRank();
				// The interval starts as the whole atom range. atomsTouching narrows it, and
				// interval.begin is read only when exactly one atom touches.
				Interval interval = new Interval(0, changeSet.nbAtom);
				int nbAtoms = changeSet.atomsTouching(tagBeginIdx+1, tagBeginIdx+1, interval);
				if (nbAtoms == 1) {
					int syntacticTagBeginRank = interval.begin;
					if (maxRank < syntacticTagBeginRank) {
						son = sons[++minSonRank];
						continue;
					}
				}
				break;
			}
			// A tagged son can only precede the sub-tag if it ends exactly at the sub-tag's begin
			// index. Otherwise the sub-tag would cut through it, so the sub-tag is skipped.
			if (son.isTagged()) {
				if (son.endIndex() != tagBeginIdx) {
					continue;
				}
				son = sons[++minSonRank];
			}
			int maxSonRank = minSonRank;
			
			// Look for the end index of the segment
			int tagEndIdx = subtag.endIndex();
			for(;son.endIndex() < tagEndIdx;) {
				son = sons[++maxSonRank];
			}
			
			// A tagged son at the end must end exactly at the sub-tag's end index. Otherwise the
			// sub-tag is skipped and the search for the next sub-tag resumes from maxSonRank.
			// startSonRank is left unchanged, so the untagged sons are still collected later.
			if (son.isTagged()) {
				if (son.endIndex() != tagEndIdx) {
					minSonRank = maxSonRank;
					continue;
				}
				maxSonRank++;
			}

			if (subSegmentsList == null) {
				subSegmentsList = new ArrayList<Segment>();
			}
			
			addSubSegments(sons, startSonRank, minSonRank, maxSonRank, subtag, subSegmentsList);
			// The next part starts at the last son used by this sub-tag, so that son is shared
			// between the tag segment and the following part.
			startSonRank = minSonRank = maxSonRank;
		}
		// If no sub-tag was inserted, the result is the same as having no syntactic information.
		if (subSegmentsList == null) {
			return buildSubSegmentsNoSubTags(sons, startSonRank, stopSonRank);
		}
		// Complete with the rest
		completeSubSegments(sons, startSonRank, stopSonRank, subSegmentsList);
		Segment[] subSegments = new Segment[subSegmentsList.size()];
		subSegmentsList.toArray(subSegments);
		return subSegments;
	}
	
	/**
	 * @param atomRank
	 * @param sons
	 * @param sonRank the rank from which the search starts
	 * @return the rank in sons of the atom with the given rank
	 */
	protected int sonRankFromAtomRank(int atomRank, Segment[] sons, int sonRank) {
		Segment atom = changeSet.atomAt(atomRank);
		// This is an unbounded linear search. The atom must be present in sons at or after
		// sonRank.
		while(sons[sonRank] != atom) {
			sonRank++;
		}
		return sonRank;
	}
	
	/**
	 * Add the segments preceding the syntactic sub-tag, then the segment of the sub-tag itself.
	 * @param sons
	 * @param startSonRank
	 * @param minSonRank
	 * @param maxSonRank
	 * @param tag
	 * @param subSegmentsList
	 */
	protected void addSubSegments(Segment[] sons, int startSonRank, int minSonRank, int maxSonRank, SyntacticTag tag, List<Segment> subSegmentsList) {
		int tagMinRank = sons[minSonRank].minRank();
		int tagMaxRank = sons[maxSonRank].maxRank();
		Segment tagSegment = changeSet.newSyntacticTagSegment(parent, this, tag, tagMinRank, tagMaxRank);
		// The first part links back to this segment. Later parts link to the last entry added,
		// which is the previous tag segment.
		Segment previous = subSegmentsList.isEmpty()? this: subSegmentsList.get(subSegmentsList.size()-1);
		// The sub-tag starts right at startSonRank, so a single part separates the previous entry
		// from the new tag segment.
		if (startSonRank == minSonRank) {
			Segment part = changeSet.newSyntacticPartSegment(parent, this, previous, tagSegment, tagMinRank);
			subSegmentsList.add(part);
			subSegmentsList.add(tagSegment);
			return;
		}
		// Handle the first part
		int rank1 = sons[startSonRank].minRank();
		Segment part1 = changeSet.newSyntacticPartSegment(parent, this, previous, sons[++startSonRank], rank1);
		subSegmentsList.add(part1);
		// Only the sons strictly between the two parts are listed; the sub-tag's first son is not.
		while (startSonRank < minSonRank) {
			Segment son = sons[startSonRank++];
			subSegmentsList.add(son);
			// Listed untagged sons are re-parented to this segment. touchSubSegments hands them
			// back when the cache is dropped.
			son.enclosing = this;
		}
		Segment part2 = changeSet.newSyntacticPartSegment(parent, this, sons[minSonRank-1], tagSegment, tagMinRank);
		subSegmentsList.add(part2);
		subSegmentsList.add(tagSegment);
	}
	
	/**
	 * Add the remaining enclosed segments which do not carry any tag.
	 * Create the last part segment.
	 * @param sons
	 * @param minSonRank
	 * @param maxSonRank
	 * @param subSegmentsList
	 */
	protected void completeSubSegments(Segment[] sons, int minSonRank, int maxSonRank, List<Segment> subSegmentsList) {
		int rank1 = sons[minSonRank].minRank();
		Segment previous = subSegmentsList.get(subSegmentsList.size()-1);
		// No sons remain after the last sub-tag, so a single part closes the range, leading back
		// to this segment.
		if (minSonRank == maxSonRank) {
			Segment part = changeSet.newSyntacticPartSegment(parent, this, previous, this, rank1);
			subSegmentsList.add(part);
			return;
		}

		// Handle the first part
		Segment part1 = changeSet.newSyntacticPartSegment(parent, this, previous, sons[++minSonRank], rank1);
		subSegmentsList.add(part1);
		while (minSonRank < maxSonRank) {
			Segment son = sons[minSonRank++];
			subSegmentsList.add(son);
			son.enclosing = this;
		}
		// Handle the last part
		int rank2 = sons[maxSonRank].maxRank();
		Segment part2 = changeSet.newSyntacticPartSegment(parent, this, sons[maxSonRank - 1], this, rank2);
		subSegmentsList.add(part2);
	}
	
	/**
	 * Segment on an atom: range on a single atom.
	 * Handles inserted tag in the edit tree on the given rank.
	 * @param rank
	 * @return the enclosed segments
	 */
	protected Segment[] buildSubSegmentsInAtom(int rank) {
		SyntacticInfo si = changeSet.getSyntacticInfo();
		if (si == null) {
			return Segment.EMPTY_SEGMENT_ARRAY;
		}
		// Search for the number of sub tags
		int nbOfSubTags = 0;
		// This first pass only sizes the array. subTags(tag) is iterated again below, so both
		// iterations must yield the same inserted sub-tags, or the array is too short or keeps a
		// null slot.
		for(Iterator<SyntacticTag> subtags = si.subTags(this.tag); subtags.hasNext();) {
			if (subtags.next().isToInsertInEditTree()) {
				nbOfSubTags++;
			}
		}
		if (nbOfSubTags == 0) {
			return Segment.EMPTY_SEGMENT_ARRAY;
		}
		
		// Each inserted sub-tag contributes a part segment and its tag segment, and one closing
		// part follows the last. For example, 2 sub-tags give 5 entries: part, tag, part, tag,
		// part.
		Segment[] subSegments = new Segment[1 + (nbOfSubTags << 1)];
		int						count		= 0;
		Segment					previous	= this;
		for (Iterator<SyntacticTag> subtags = si.subTags(tag); subtags.hasNext();) {
			SyntacticTag subtag = subtags.next();
			if (subtag.isToInsertInEditTree()) {
				SyntacticTagSegment tagSegment = changeSet.newSyntacticTagSegment(parent, this, subtag, rank, rank);
				subSegments[count++] = changeSet.newSyntacticPartSegment(parent, this, previous, tagSegment, rank);
				subSegments[count++] = tagSegment;
				previous = tagSegment;
			}
		}
		subSegments[count] = changeSet.newSyntacticPartSegment(parent, this, previous, this, rank);
		return subSegments;
	}
	
	protected Segment[] buildSubSegmentsNoSubTags(Segment[] sons, int minSonRank, int maxSonRank) {
		// The first and last entries are part segments standing for the boundary sons at
		// minSonRank and maxSonRank. Only the sons strictly between them are listed. For example,
		// minSonRank 2 and maxSonRank 5 give 4 entries: part, son 3, son 4, part.
		Segment[] subSegments = new Segment[maxSonRank - minSonRank + 1];
		subSegments[0] = changeSet.newSyntacticPartSegment(parent, this, this, sons[minSonRank + 1], minRank);
		int count = 1;
		while (++minSonRank < maxSonRank) {
			Segment son = sons[minSonRank];
			subSegments[count++] = son;
			son.enclosing = this;
		}
		subSegments[count] = changeSet.newSyntacticPartSegment(parent, this, sons[maxSonRank - 1], this, maxRank);
		return subSegments;
	}

	/** Return true when there is no value for the cached sub-segments. */
	protected boolean dirtySubSegments() {
		if (subSegments == null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Drop the cached sub-segments and call touchSubSegments recursively on the tagged syntactic ones.
	 */ 
	protected void touchSubSegments() {
		if (this.subSegments == null) {
			// Not built yet or already touched
			return;
		}
		// Non-syntactic sub-segments are handed back to the parent. At the root level they go to
		// the top segment.
		Segment parentSegment = parent != null? parent: changeSet.topSegment;
		for(Segment subSegment: subSegments) {
			if (subSegment.isSyntactic()) {
				if (subSegment.isTagged()) {
					// Nested tag segments are removed from the name map before being touched
					// recursively.
					changeSet.syntacticTagNameToSegment.remove(subSegment.enclosingTagName());
					subSegment.touchSubSegments();
				}
			} else {
				subSegment.enclosing = parentSegment;
			}
		}
		// Clearing the cache makes the next subSegments() call rebuild it, and makes a repeated
		// touch return immediately.
		this.subSegments = null;
	}
		
	// TEXT PART
	
	/**
	 * @return the beginning index of the text in the original compilation unit or -1 if not in this compilation unit.
	 */
	public int beginIndex() {
		return tag.beginIndex();
	}
	
	/**
	 * @return the ending index of the text in the original compilation unit or -1 if not in this compilation unit.
	 */
	public int endIndex() {
		return tag.endIndex();
	}
	
	public IDetailedChanges detailedChanges() {
		return null;
	}
		
	public void setDetailedChanges(IDetailedChanges newDetails) {
		throw new UnsupportedOperationException("SyntacticTagSegment.setDetailedChanges");
	}
	
	// GENERATED TEXT PART
	
	/**
	 * @return the most enclosing tag (or null if the segment is not enclosed)
	 */
	public IGeneratedTag enclosingTag() {
		return parent != null? parent.enclosingTag(): null;
	}
	
	public int generatedBeginIndex() {
		// -1 marks the index as not computed. computeGeneratedIndexes sets both indexes, and a
		// value that stays negative is recomputed on each call.
		if (genBeginIdx < 0) {
			computeGeneratedIndexes();
		}
		return genBeginIdx;
	}
	
	public int generatedEndIndex() {
		if (genEndIdx < 0) {
			computeGeneratedIndexes();
		}
		return genEndIdx;
	}
	
	public int generatedLength() {
		if (genBeginIdx < 0) {
			computeGeneratedIndexes();
		}
		return genEndIdx - genBeginIdx;
	}
	
	public CharSequence generatedText() {
		if (this.genBeginIdx < 0 || this.genEndIdx < 0) {
			computeGeneratedIndexes();
		}
		int genBeginIdx = generatedBeginIndex();
		int genEndIdx = generatedEndIndex();
		// An empty or crossed range yields an empty string.
		if (genBeginIdx >= genEndIdx) {
			return "";
		}
		return changeSet.generatedText().subSequence(genBeginIdx, genEndIdx);
	}
	
	protected void computeGeneratedIndexes() {
		if (minRank != maxRank) {
			computeGeneratedBeginIndex(changeSet.atomAt(minRank));
			computeGeneratedEndIndex(changeSet.atomAt(maxRank));
		} else {
			computeGeneratedIndexesSingleSegment(changeSet.atomAt(minRank));
		}
	}
	
	protected void computeGeneratedBeginIndex(Segment atom) {
		switch(atom.getSegmentStatus()) {
		case 0:
			computeGeneratedBeginIndexUnchangedSegment(atom);
			break;
		case 1:
			computeGeneratedBeginIndexReformatedSegment(atom);
			break;
		case 2:
			computeGeneratedBeginIndexModifiedSegment(atom);
			break;
		case 3:
			computeGeneratedBeginIndexDeletedSegment(atom);
			break;
		case 4:
			computeGeneratedBeginIndexInsertedSegment(atom);
			break;
		case 5:
		case 6:
			computeGeneratedBeginIndexReplacedSegment(atom);
			break;
		default:
		}
	}
	
	protected void computeGeneratedBeginIndexUnchangedSegment(Segment atom) {
		// The offset inside an unchanged atom is preserved. For example, tag begin 120, atom begin
		// 100 and generated begin 500 give 520.
		genBeginIdx = beginIndex() - atom.beginIndex() + atom.generatedBeginIndex();
	}
	
	/**
	 * Maps the beginning index into the generated text of a reformatted atom using a diff cursor.
	 * @param atom the atom containing the beginning of the tag
	 */
	protected void computeGeneratedBeginIndexReformatedSegment(Segment atom) {
		if (beginIndex() == atom.beginIndex()) {
			// Same position, same index
			genBeginIdx = atom.generatedBeginIndex();
			return;
		}
		genBeginIdx = atom.generatedBeginIndex() + sameWordsToGeneratedIdx(beginIndex() - atom.beginIndex(), atom, 0, atom.length(), 0, atom.generatedLength(), true);
	}

	/**
	 * Maps the beginning index into the generated text of a modified atom using its detailed changes.
	 * @param atom the atom containing the beginning of the tag
	 */
	protected void computeGeneratedBeginIndexModifiedSegment(Segment atom) {
		genBeginIdx = beginIndex() == atom.beginIndex()? atom.generatedBeginIndex(): modifiedToGeneratedBeginIdx(beginIndex(), atom);
	}

	protected void computeGeneratedBeginIndexDeletedSegment(Segment atom) {
		// A tag starting inside such an atom begins after the atom's generated text.
		genBeginIdx = beginIndex() == atom.beginIndex()? atom.generatedBeginIndex(): atom.generatedEndIndex();
	}
	
	protected void computeGeneratedBeginIndexInsertedSegment(Segment atom) {
		genBeginIdx = beginIndex() == atom.beginIndex()? atom.generatedBeginIndex(): atom.generatedEndIndex();
	}
	
	protected void computeGeneratedBeginIndexReplacedSegment(Segment atom) {
		genBeginIdx = beginIndex() == atom.beginIndex()? atom.generatedBeginIndex(): atom.generatedEndIndex();
	}
	
	protected void computeGeneratedEndIndex(Segment atom) {
		switch(atom.getSegmentStatus()) {
		case 0:
			computeGeneratedEndIndexUnchangedSegment(atom);
			break;
		case 1:
			computeGeneratedEndIndexReformatedSegment(atom);
			break;
		case 2:
			computeGeneratedEndIndexModifiedSegment(atom);
			break;
		case 3:
			computeGeneratedEndIndexDeletedSegment(atom);
			break;
		case 4:
			computeGeneratedEndIndexInsertedSegment(atom);
			break;
		case 5:
		case 6:
			computeGeneratedEndIndexReplacedSegment(atom);
			break;
		default:
		}
	}

	protected void computeGeneratedEndIndexUnchangedSegment(Segment atom) {
		genEndIdx = endIndex() - atom.beginIndex() + atom.generatedBeginIndex();
	}
	
	protected void computeGeneratedEndIndexReformatedSegment(Segment atom) {
		if (endIndex() == atom.endIndex()) {
			// Same position, same index
			genEndIdx = atom.generatedEndIndex();
			return;
		}
		genEndIdx = atom.generatedBeginIndex() + sameWordsToGeneratedIdx(endIndex() - atom.beginIndex(), atom, 0, atom.length(), 0, atom.generatedLength(), false);
	}

	protected void computeGeneratedEndIndexModifiedSegment(Segment atom) {
		genEndIdx = endIndex() == atom.endIndex()? atom.generatedEndIndex(): modifiedToGeneratedEndIdx(endIndex(), atom);
	}

	protected void computeGeneratedEndIndexDeletedSegment(Segment atom) {
		// A tag ending inside such an atom ends before the atom's generated text.
		genEndIdx = endIndex() == atom.endIndex()? atom.generatedEndIndex(): atom.generatedBeginIndex();
	}
	
	protected void computeGeneratedEndIndexInsertedSegment(Segment atom) {
		genEndIdx = endIndex() == atom.endIndex()? atom.generatedEndIndex(): atom.generatedBeginIndex();
	}
	
	protected void computeGeneratedEndIndexReplacedSegment(Segment atom) {
		genEndIdx = endIndex() == atom.endIndex()? atom.generatedEndIndex(): atom.generatedBeginIndex();
	}
	
	protected void computeGeneratedIndexesSingleSegment(Segment atom) {
		switch(atom.getSegmentStatus()) {
		case 0:
			computeGeneratedIndexesUnchangedSegment(atom);
			break;
		case 1:
			computeGeneratedIndexesReformatedSegment(atom);
			break;
		case 2:
			computeGeneratedIndexesModifiedSegment(atom);
			break;
		case 3:
			computeGeneratedIndexesDeletedSegment(atom);
			break;
		case 4:
			computeGeneratedIndexesInsertedSegment(atom);
			break;
		case 5:
		case 6:
			computeGeneratedIndexesReplacedSegment(atom);
			break;
		default:
		}
	}
	
	protected void computeGeneratedIndexesUnchangedSegment(Segment atom) {
		genBeginIdx = atom.generatedBeginIndex() + beginIndex() - atom.beginIndex();
		genEndIdx = atom.generatedBeginIndex() + endIndex() - atom.beginIndex();
	}
	
	protected void computeGeneratedIndexesReformatedSegment(Segment atom) {
		if (beginIndex() == atom.beginIndex() && endIndex() == atom.endIndex()) {
			genBeginIdx = atom.generatedBeginIndex();
			genEndIdx = atom.generatedEndIndex();
		} else {
			Interval interval = new Interval(beginIndex() - atom.beginIndex(), endIndex() - atom.beginIndex());
			convertModifiedIntervalToReferenceInterval(interval, atom.generatedText(), atom.getText());
			genBeginIdx = atom.generatedBeginIndex() + interval.begin;
			genEndIdx = atom.generatedBeginIndex() + interval.end;
		}
	}
	
	/**
	 * Converts in place an interval of the modified text into the reference text.
	 * The resulting interval is never reversed.
	 * @param interval an interval in the referential of mod (modified)
	 * @param ref
	 * @param mod
	 */
	protected void convertModifiedIntervalToReferenceInterval(Interval interval, CharSequence ref, CharSequence mod) {
		int modBeginIdx = interval.begin;
		int modEndIdx = interval.end;
		DiffCursor diffs = Strings.newDiffCursor(ref, mod);
		diffs.moveToModifiedIndex(modBeginIdx);
		// The begin maps to the end of the reference region and the end maps to its start, so the
		// interval only shrinks. If both fall in one changed region, they can cross; for example,
		// begin 8 and end 5 become [8,8].
		interval.begin = diffs.getReferenceEndIndex();
		diffs.moveToModifiedIndex(modEndIdx);
		interval.end = diffs.getReferenceBeginIndex();
		if (interval.begin > interval.end) {
			interval.end = interval.begin;
		}
	}
	
	/**
	 * @param atom
	 */
	protected void computeGeneratedIndexesModifiedSegment(Segment atom) {
		if (beginIndex() == atom.beginIndex() && endIndex() == atom.endIndex()) {
			genBeginIdx = atom.generatedBeginIndex();
			genEndIdx = atom.generatedEndIndex();
		} else {
			genBeginIdx = modifiedToGeneratedBeginIdx(beginIndex(), atom);
			genEndIdx = modifiedToGeneratedEndIdx(endIndex(), atom);
			// The two mappings snap in opposite directions and can cross, so the range is clamped
			// to empty.
			if (genEndIdx < genBeginIdx) {
				genEndIdx = genBeginIdx;
			}
		}
	}
	
	/**
	 * @param idx an index in the modified referential of the language tree.
	 * @return the index corresponding to idx in the new referential of the edit tree.
	 */
	protected int modifiedToGeneratedBeginIdx(int idx, Segment atom) {
		IDetailedChanges details = atom.detailedChanges();
		
		if (details == null) {
			// Use default position
			return atom.generatedEndIndex();
		}
		
		// From here on, idx is relative to the atom's start.
		idx -= atom.beginIndex();
		// Linear scan ...
		int nbDifferences = details.getNbOfDifferences();
		int modSameIdx = 0, refSameIdx = 0;
		for(int diffRank = 0; diffRank < nbDifferences; diffRank++) {
			int modEndIdx = details.getModifiedEndIndex(diffRank);
			// The first difference ending at or after idx decides the mapping. Inside it, idx
			// snaps to the reference end. Before it, idx lies in words the two texts share since
			// the previous difference. For example, with modified [10,14) and reference [10,20),
			// idx 6 maps to +6 and idx 12 maps to +20.
			if (modEndIdx >= idx) {
				int modBeginIdx = details.getModifiedBeginIndex(diffRank);
				return atom.generatedBeginIndex() + (modBeginIdx < idx? details.getReferenceEndIndex(diffRank):
					sameWordsToGeneratedIdx(idx, atom, modSameIdx, modBeginIdx, refSameIdx, details.getReferenceBeginIndex(diffRank), true));
			}
			modSameIdx = modEndIdx;
			refSameIdx = details.getReferenceEndIndex(diffRank);
		}
		// When idx is past every difference, it lies in the words shared up to the atom's end.
		return atom.generatedBeginIndex() + sameWordsToGeneratedIdx(idx, atom, modSameIdx, atom.length(), refSameIdx, atom.generatedLength(), true);
	}
	
	protected int modifiedToGeneratedEndIdx(int idx, Segment atom) {
		IDetailedChanges details = atom.detailedChanges();
		
		if (details == null) {
			// Use default position
			return atom.generatedBeginIndex();
		}
		idx -= atom.beginIndex();
		// Linear scan backwards ...
		int modSameIdx = atom.length(), refSameIdx = atom.generatedLength();
		for(int diffRank = details.getNbOfDifferences() - 1; diffRank >= 0; diffRank--) {
			int modBeginIdx = details.getModifiedBeginIndex(diffRank);
			if (modBeginIdx <= idx) {
				int modEndIdx = details.getModifiedEndIndex(diffRank);
				return atom.generatedBeginIndex() + (modEndIdx > idx? details.getReferenceBeginIndex(diffRank):
					sameWordsToGeneratedIdx(idx, atom, modEndIdx, modSameIdx, details.getReferenceEndIndex(diffRank), refSameIdx, false));
			}
			modSameIdx = modBeginIdx;
			refSameIdx = details.getReferenceBeginIndex(diffRank);
		}
		// No difference starts at or before idx, so idx lies in the words shared before the first
		// difference.
		return atom.generatedBeginIndex() + sameWordsToGeneratedIdx(idx, atom, 0, modSameIdx, 0, refSameIdx, false);
	}

	/**
	 * Maps idx, relative to the atom, that lies in words the atom's text [modBeginIdx, modEndIdx)
	 * and its generated text [refBeginIdx, refEndIdx) share, as in a reformatted atom: shared
	 * words may differ in blanks or line ends, as a "\r\n" line of the text does from the "\n"
	 * line generated. An index inside a changed region snaps to the end of the matching reference
	 * region for a begin, to its start for an end, unless it lies exactly at the region's start,
	 * or end: a tag is never widened.
	 * @return the index relative to the atom's generated text
	 */
	protected int sameWordsToGeneratedIdx(int idx, Segment atom, int modBeginIdx, int modEndIdx, int refBeginIdx, int refEndIdx, boolean begin) {
		DiffCursor diffs = Strings.newDiffCursor(atom.generatedText().subSequence(refBeginIdx, refEndIdx), atom.getText().subSequence(modBeginIdx, modEndIdx));
		idx -= modBeginIdx;
		diffs.moveToModifiedIndex(idx);
		if (begin) {
			return refBeginIdx + (idx == diffs.getModifiedBeginIndex()? diffs.getReferenceBeginIndex(): diffs.getReferenceEndIndex());
		}
		return refBeginIdx + (idx == diffs.getModifiedEndIndex()? diffs.getReferenceEndIndex(): diffs.getReferenceBeginIndex());
	}

	protected void computeGeneratedIndexesDeletedSegment(Segment atom) {
		if (beginIndex() == atom.beginIndex() && endIndex() == atom.endIndex()) {
			genBeginIdx = atom.generatedBeginIndex();
			genEndIdx = atom.generatedEndIndex();
		} else {
			// If the tag covers only part of the atom, it collapses to an empty range at the
			// atom's generated end.
			genBeginIdx = genEndIdx = atom.generatedEndIndex();
		}
	}
	
	protected void computeGeneratedIndexesInsertedSegment(Segment atom) {
		if (beginIndex() == atom.beginIndex() && endIndex() == atom.endIndex()) {
			genBeginIdx = atom.generatedBeginIndex();
			genEndIdx = atom.generatedEndIndex();
		} else {
			genBeginIdx = genEndIdx = atom.generatedEndIndex();
		}
	}
	
	/**
	 * @param atom
	 */
	protected void computeGeneratedIndexesReplacedSegment(Segment atom) {
		if (beginIndex() == atom.beginIndex() && endIndex() == atom.endIndex()) {
			genBeginIdx = atom.generatedBeginIndex();
			genEndIdx = atom.generatedEndIndex();
		} else {
			genBeginIdx = genEndIdx = atom.generatedEndIndex();
		}
	}
	
	// OPERATION PART
	
	public ChangeNature getChangeNature() {
		return changeNatureFromStatus(getSegmentStatus());
	}
	
	/**
	 * The status is computed once and cached.
	 */
	protected int getSegmentStatus() {
		// We use a cache for the status
		if (status == 6) {
			status = computeStatus();
		}
		return status;
	}
	
	/**
	 * Computes the status of the segment itself.
	 * Tags do not belong to the language abstract tree,
	 * so the status is always inserted (4).
	 * @return the status of the segment itself.
	 */
	protected int computeStatus() {
		return 4;
	}
	
	public ChangeNature getSubtreesChangeNature() {
		return changeNatureFromStatus(getSubtreesStatus());
	}
	
	/**
	 * @return the highest change level of the non-syntactic sub-segments.
	 */
	protected int getSubtreesStatus() {
		// This uses subSegments(), so it builds the cache on first use.
		if (minRank == maxRank) {
			// A tag on a single atom has no subtrees to consider.
			return 0;
		}
		int maxChangeLevel = 0;
		for(Segment subSegment: subSegments()) {
			if (subSegment.isSyntactic()) {
				continue;
			}
			int subSegmentChangeLevel = changeLevel(subSegment.getSegmentStatus());
			if (subSegmentChangeLevel > maxChangeLevel) {
				maxChangeLevel = subSegmentChangeLevel;
			}
		}
		return maxChangeLevel;
	}
	
	public ChangeNature getTreeChangeNature() {
		return changeNatureFromStatus(getTreeStatus());
	}
	
	protected int getTreeStatus() {
		return Math.max(getSegmentStatus(), getSubtreesStatus());
	}
	
	/**
	 * Try to restore the generated text in the interval of the segment.
	 * Return true on success or false on failure.
	 * @see UserChangeSet.restoreGeneratedText(int, int).
	 */
	public boolean restoreGeneratedText() {
		return changeSet.restoreGeneratedText(beginIndex(), endIndex());
	}
	
	// HIGH LEVEL OPERATION PART
	
	public int length() {
		return endIndex() - beginIndex();
	}
	
	public int maxRank() {
		return maxRank;
	}
	
	public int minRank() {
		return minRank;
	}
		
	public boolean isAncestorOf(Segment segment) {
		throw new UnsupportedOperationException();
	}
	
	public Segment firstAtom() {
		return changeSet.atomAt(minRank);
	}
	
	public Segment lastAtom() {
		return changeSet.atomAt(maxRank);
	}
	
	public int nbOfSons() {
		throw new UnsupportedOperationException();
	}
	
	public int nbOfTaggedSons() {
		throw new UnsupportedOperationException();
	}
	
	public Segment nextAtom() {
		// Returns null when the last atom is the final atom of the change set.
		return maxRank < changeSet.nbAtom - 1? changeSet.atomAt(maxRank + 1): null;
	}
	
	public Segment previousAtom() {
		// Returns null when the first atom has rank 0.
		return minRank > 0? changeSet.atomAt(minRank - 1): null;
	}
	
	/**
	 * Return the next brother of the last atom.
	 */
	public Segment nextBrother() {
		return changeSet.atomAt(maxRank).nextBrother();
	}
	
	/**
	 * Return the previous brother of the first atom.
	 */
	public Segment previousBrother() {
		return changeSet.atomAt(minRank).previousBrother();
	}
	
	public void setBeginIndex(int newBeginIndex) {
		throw new UnsupportedOperationException();
	}
	
	public void setChangeNature(ChangeNature newChangeNature) {
		throw new UnsupportedOperationException();
	}
	
	public void setText(CharSequence newText) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Doesn't make sense
	 */
	public Segment[] sons() {
		throw new UnsupportedOperationException();
	}

	// TAG PART

	/**
	 * Return the original tag corresponding to the segment. 
	 */
	public IGeneratedTag fromTag() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Return the generated tag corresponding to the segment. 
	 */
	public IGeneratedTag toTag() {
		throw new UnsupportedOperationException();
	}
	
	// END TAG PART
	
	@Override
	public String toString() {
		// Building this text computes and caches the generated indexes as a side effect.
		StringBuilder sb = new StringBuilder();
		sb.append("genBeginIndex:");
		sb.append(generatedBeginIndex());
		sb.append(" genEndIndex:");
		sb.append(generatedEndIndex());
		sb.append(generatedEndIndex() >= generatedBeginIndex()? " OK": " KO");
		sb.append("\n");
		sb.append("gen :");
		sb.append(generatedText());
		sb.append("\ntext:");
		// getText() is only called when both source indexes are known.
		if (beginIndex() == -1) {
			sb.append("Unknown");
		} else if (endIndex() == -1) {
			sb.append("next BeginIndex =-1");
		} else {
			sb.append(getText());
		}
		
		return new StringBuilder(String.valueOf(tag.getName())).append(" [").append(tag.beginIndex()).append(", ").append(tag.endIndex()).append("]").append(sb.toString()).toString();
	}
}

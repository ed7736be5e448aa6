/*
 * Models one stretch of a tagged segment's text that lies between an enclosing segment and two
 * bounding segments: a from segment that sets its start and a to segment that sets its end. Both
 * the current and the generated offsets are worked out on every call from those segments instead
 * of being stored, so they follow the segments' own positions. The change status is computed on
 * first request by diffing the words of the current text against the generated text of the same
 * span, then cached in status together with any detailed changes. The part is a leaf holding a
 * single atom rank; tag and sibling queries go through the change set's atom at that rank, and the
 * mutators throw.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.TagProperties;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.IntSequenceDifferencer;

/**
 * A SyntacticPartSegment represents one part of a tagged text between two tags.
 * 
 * Each SyntacticPartSegment keeps :
 * - a parent segment, which may be null;
 * - an enclosing segment, the tagged segment containing this part;
 * - a from segment that defines the beginning of this part;
 * - a to segment that defines the end of this part.
 *
 */
public class SyntacticPartSegment extends Segment {

	/** The segment defining the beginning of this part */
	protected Segment from;
	
	/** The segment defining the end of this part */
	protected Segment to;

	/** The atom rank of this part in the change set */
	protected int atomRank;
	
	/** The status of the segment */
	protected int status;

	/** The detailed changes computed with the status */
	protected IDetailedChanges detailedChanges;



	public static final String copyright = "Licensed Materials - Property of Example\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	

	/**
	 * Constructor : Creates a new SyntacticPartSegment
	 * @param userChangeSet the changeSet containing this segment
	 * @param parentSegment the parent segment of this part
	 * @param enclosingSegment the tagged segment of this part
	 * @param fromSegment the segment defining the beginning of this part
	 * @param toSegment the segment defining the end of this part
	 * @param rank the atom rank in this changeSet
	 */
	protected SyntacticPartSegment(UserChangeSet userChangeSet, Segment parentSegment, Segment enclosingSegment, Segment fromSegment, Segment toSegment, int rank) {
		super(userChangeSet, parentSegment);
		enclosing = enclosingSegment;
		from = fromSegment;
		to = toSegment;
		atomRank = rank;
		// 6 marks the status as not yet computed: getSegmentStatus and detailedChanges both run
		// computeStatusAndDetails while status still holds this value.
		status = 6;
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.ibm.pdp.engine.turbo.core.Segment#getTagProperties()
	 */
	public TagProperties getTagProperties() {
		return enclosing.getTagProperties();
	}


	public int generatedLevel() {
		// With no parent the level is -1; otherwise it is taken from the parent.
		return parent != null ? parent.generatedLevel() : -1;
	}

	public Segment enclosingSegment() {
		return this.enclosing;
	}
	
	public Segment[] subSegments() {
		return EMPTY_SEGMENT_ARRAY;
	}
	
	protected boolean dirtySubSegments()  {
		return false;
	}
	protected void touchSubSegments()  {
		return;
	}

	
	public String enclosingTagName() {
		return this.enclosing.enclosingTagName();
	}
	
	public String fromTagName() {
		return this.from.enclosingTagName();

	}
	
	public String toTagName() {
		return this.to.enclosingTagName();
	}
	
	
	public boolean isAtomic() {
		return false;
	}

	public boolean isTagged() {
		return false;
	}

	public boolean isPart() {
		return true;
	}
	
	public boolean isSyntactic(){
		return true;
	}
	
	public boolean isTop() {
		return false;
	}

	public boolean isLeaf() {
		return true;
	}
	

	
	public boolean isFirstPart() {
		if (from == this.enclosing) // the begin Tag
			return true;
		else return false;
	}
	
	public boolean isLastPart() {
		if (to == this.enclosing) // the end Tag
			return true;
		else return false;
	}
	
	/**
	 * True only when neither bound is the enclosing segment, so both ends fall on inner segments.
	 */
	public boolean isMiddlePart() {
		if ( (from != this.enclosing) && (to != this.enclosing))
			return true;
		else return false;
	}

	public int beginIndex() {
		// When from is the enclosing segment this is the first part and starts where the enclosing
		// segment starts; otherwise it starts after from. Example: enclosing [10,50] and from
		// [15,20] give a begin of 20.
		return (from == this.enclosing  ? 
		this.enclosing.beginIndex() : from.endIndex());
	}

	public int endIndex() {
		// Mirror of beginIndex: the last part ends with the enclosing segment, other parts end
		// where to begins. Example: to [30,40] gives an end of 30, so with from [15,20] the part
		// is [20,30].
		return (to == this.enclosing  ? 
			this.enclosing.endIndex() : to.beginIndex());
	}

	public int length() {
		return endIndex() - beginIndex();
  }
	
	public int generatedBeginIndex() {
		return (from == this.enclosing  ? 
		this.enclosing.generatedBeginIndex() : from.generatedEndIndex());
	}
	
	public int generatedEndIndex() {
		return (to == this.enclosing  ? 
			this.enclosing.generatedEndIndex() : to.generatedBeginIndex());
	 }
	
	public int generatedLength() {
		return generatedEndIndex() - generatedBeginIndex(); 
	}

	
	public CharSequence generatedText() {
		int genBeginIdx = generatedBeginIndex();
		int genEndIdx = generatedEndIndex();
		
		// An empty or inverted generated range gives "" instead of calling subSequence with a
		// begin past the end.
		if (genBeginIdx >= genEndIdx)
			return "" ;
		else 
			return changeSet.generatedText().subSequence(genBeginIdx, genEndIdx) ;
	}


	public ChangeNature getChangeNature() {
		return changeNatureFromStatus(this.getSegmentStatus());
	}

	
	public IDetailedChanges detailedChanges() {
		// Asking for details forces the status computation first, because the details are only
		// filled in there.
		if (status == 6) {
			status = computeStatusAndDetails();
		}
		return detailedChanges;
	}

	
	public void setDetailedChanges(IDetailedChanges newDetails) {
			detailedChanges = newDetails;
	}


	public IGeneratedTag enclosingTag() {
		return parent != null ? parent.enclosingTag() : null;
	}

	public IGeneratedTag fromTag() {
		return changeSet.atomAt(atomRank).fromTag();
	}
	
	public IGeneratedTag toTag() {
		return changeSet.atomAt(atomRank).toTag();
	}

	protected int getSegmentStatus() {
		if (status == 6) {
			status = computeStatusAndDetails();
		}
		return status;
	}

	
	protected int computeStatusAndDetails() {
		// A direct status is computed only when this part belongs straight to its enclosing
		// segment and generated info exists; every other case copies the enclosing segment's
		// status.
		if (enclosing == parent && 	changeSet.generatedInfo != null) {
			// The current text is cut from the live partition and the reference from the generated
			// partition, each using its own offsets for the same part.
			ITextPartition modified = changeSet.partition.subTextPartition(this.beginIndex(), this.endIndex());
			ITextPartition reference =changeSet.generatedPartition.subTextPartition(this.generatedBeginIndex(), this.generatedEndIndex());
			
			int modifiedwordCount = modified.getWordsCount();
			int referenceWordCount = reference.getWordsCount();
			// With no current words the result depends only on the reference: 3 if it still has
			// words, else 0 or 1 depending on whether the raw texts, whitespace included, match.
			if (modifiedwordCount == 0) {
				if (referenceWordCount != 0){
					return 3;
				}else{
					return (Strings.sameCharSequences(modified.getText(), reference.getText()) ?
					0 :
					1);
				}
			}
			// Current words exist but the reference has none, so no word diff is needed.
			if (referenceWordCount == 0) {
				return 4;
			}
			// Reference is passed first and modified second, so each difference's reference range
			// counts removed words and its modified range counts added words.
			IntSequenceDifferencer wordsDifferencer =
			Ints.newIntSequenceDifferencer(reference.getWords(), modified.getWords());

			int nbDifferences = 0;
			int nbRemovedWords = 0;
			int nbAddedWords = 0;
			DiffCursor wordDiff = wordsDifferencer.newDiffCursor();
			// Example: reference words A B C against modified A X Y C gives one difference
			// removing 1 word and adding 2.
			while (wordDiff.searchNextDifference()) {
				nbRemovedWords += wordDiff.getReferenceEndIndex() - wordDiff.getReferenceBeginIndex();
				nbAddedWords += wordDiff.getModifiedEndIndex() - wordDiff.getModifiedBeginIndex();
				nbDifferences++;
			}
			// Identical word sequences still return 1 when spacing or other characters between the
			// words differ.
			if (nbDifferences == 0) {
				return (Strings.sameCharSequences(modified.getText(), reference.getText()) ?
				0 :
				1);
			}
			if (isReplacement(referenceWordCount, nbRemovedWords, nbAddedWords, nbDifferences)) {
				return 5;
			}
			// The limit handed to buildDetailedChanges is the largest of both text lengths and the
			// number of differences.
			int maxValue = Math.max(
			Math.max(modified.getTextLength(), reference.getTextLength()),nbDifferences);
			// A fresh cursor is needed because the loop above has already run the first one to its
			// end; this is the only path that assigns detailedChanges.
			detailedChanges = buildDetailedChanges(modified, reference, nbDifferences, maxValue,wordsDifferencer.newDiffCursor());
			return 2;
		} else {
			return enclosing.getSegmentStatus();
		}
	}
	
	public ChangeNature getSubtreesChangeNature() {
		return ChangeNature.Unchanged;
	}

	public ChangeNature getTreeChangeNature() {
		return getChangeNature();
	}

	protected int getTreeStatus() {
		return getSegmentStatus();
	}
	

	public boolean restoreGeneratedText() {
		return changeSet.restoreGeneratedText(this.beginIndex(), this.endIndex());
	}


	
		
    
	public int maxRank() {
		return atomRank;
	}
	
	public int minRank() {
		return atomRank;
	}
	
	public boolean isAncestorOf(Segment segment) {
		return false;
	}

	public Segment firstAtom() {
		return changeSet.atomAt(atomRank);
	}
	
	public Segment lastAtom() {
		return changeSet.atomAt(atomRank);
	}
	
	public int nbOfSons() {
		return 0;
	}
	
	public int nbOfTaggedSons(){
		return 0;
	}

	public Segment[] sons() {
		return EMPTY_SEGMENT_ARRAY;
	}
	
	public Segment nextAtom() {
		// Null at either end of the atom list, with nbAtom - 1 being the last valid rank.
		return atomRank < changeSet.nbAtom - 1 ? changeSet.getAtomAt(atomRank+1) : null;
	}
	
	public Segment previousAtom() {
		return atomRank > 0 ? changeSet.getAtomAt(atomRank-1) : null;
	}
	
	public Segment nextBrother() {
		return changeSet.atomAt(atomRank).nextBrother();
	}
	
	public Segment previousBrother() {
		return changeSet.atomAt(atomRank).previousBrother();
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


	public String toString() {
	StringBuilder sb = new StringBuilder();
	sb.append("genBeginIndex:");
	sb.append(this.generatedBeginIndex());
	sb.append("  BeginIndex:");
	sb.append(this.beginIndex());
	sb.append("\n");
	sb.append("gen :");
	sb.append(this.generatedText());
	sb.append("\ntext:");
	// A -1 index means the position is unknown, so the text is not read for that case.
	if (this.beginIndex() == -1){
		sb.append("Unknown");
	}else if (this.endIndex() == -1){
		sb.append("next BeginIndex =-1");
	}else {
		sb.append(this.getText());	
	}
	
	// The tag names and the current range are written first, then the generated and current
	// details built above.
	StringBuilder builder = new StringBuilder();
	builder.append(enclosingTagName());
	builder.append("(");
	builder.append(fromTagName());
	builder.append("..");
	builder.append(toTagName());
	builder.append(") [");
	builder.append(beginIndex());
	builder.append(", ");
	builder.append(endIndex());
	builder.append("]");
	builder.append(sb.toString());
	return builder.toString();
}

}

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
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.Iterator;

public class DiffMatcher extends AbstractMatcher {
	
    //---- Instance attributes -------------------------------------------------------------------------------------------
	private static int MINIMUM_LEVEL_RULE = 0;
	private static int ALREADY_MODIFIED_RULE = 1;
	private static int TRIM_EMPTY_GENERATED_RULE=2;
	private static int MATCHING_EXTENSION=3;
	protected ITextMatcher textMatcher;
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" +               //$NON-NLS-1$
    										"5725-H03\n" +                                              //$NON-NLS-1$
    										"(C) Copyright Acme Software 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
    										"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
    
	
	//---- Entry point ---------------------------------------------------------------------------------------------------
    
    /**
     * {@inheritDoc}
     */
    public boolean match_() {
    	// Only a dirty change set has anything to match. Each contiguous dirty code portion is
    	// matched on its own.
    	if (this.changeSet.getChangeNature() != ChangeNature.Dirty) {
    		return false;
    	}
    		
    	// Get contiguous dirty portions to re-parse
		TextNatureCursor dirtyPortions;
		dirtyPortions = new TextNatureCursor(this.changeSet); 
		dirtyPortions.setAcceptedChangeNatures(TextNatureCursor.DirtyCodeNature);

		while (dirtyPortions.searchNextTextPortion()) {
			matchDirtyPortion(dirtyPortions.minSegment(), dirtyPortions.maxSegment());
		}
    	return true;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean match_(Segment editedSegment) {
    	if (!isDirty(editedSegment)) {
    		return false;
    	}
		
    	return editedSegment.isAtomic() ? matchAtom(editedSegment) : matchFromTo(editedSegment, editedSegment);
    }
    
    /**
     * {@inheritDoc}
     */
	public boolean match(Segment minSegment, Segment maxSegment) {
		// A single segment is delegated to the single-segment match.
		if (minSegment==maxSegment) { 
			return match(minSegment);
		}
		
		if (this.changeSet.getChangeNature() != ChangeNature.Dirty) {
    		return false;
    	}
		
		
		// A clean common ancestor means nothing between the two segments needs matching. A null
		// ancestor does not block matching.
		Segment ancestor = Segment.commonAncestorOf(minSegment, maxSegment);		
		if( (ancestor != null) && (!isDirty(ancestor))) {
			return false;
		}
    	
		return matchFromTo(minSegment, maxSegment);
	}
	
	public boolean match(int beginIdx, int endIdx) {
		if (this.changeSet.getChangeNature() != ChangeNature.Dirty) {
    		return false;
    	}
		// The text indices are turned into the first and last segments that cover them.
		TextNatureCursor interval = new TextNatureCursor(this.changeSet, beginIdx, endIdx);
		return match(interval.getFirstSegment(), interval.getLastSegment());
	}
	
	
	//---- Internals -----------------------------------------------------------------------------------------------------

	/**
	 * Match the contiguous dirty portion around one edited atom.
	 * 
	 * @param editedSegment   the edited atom, extended with its dirty neighbours
	 */
    protected boolean matchAtom(Segment editedSegment) {
       	
    	/*
    	 * Compute dirty neighbour to create minimum dirty portion
    	 */
    	Segment minDirty = editedSegment;
    	// Widen the edited atom to every contiguous dirty atom on both sides, so the portion is
    	// matched as a whole. The result is always true.
    	Segment previousDirty = editedSegment.previousAtom();
    	while ((previousDirty != null)
    		&& (isDirty(previousDirty))) {
    		minDirty = previousDirty;
    		previousDirty = previousDirty.previousAtom();
		 } 
    	
    	Segment maxDirty = editedSegment;
    	Segment nextDirty = maxDirty.nextAtom();
    	while ((nextDirty != null)
			&& (isDirty(nextDirty))) {
			maxDirty = nextDirty;
			nextDirty=nextDirty.nextAtom();
		}	
    	
		
       	/*
		 * Match the minimum dirty portion
		 */
    	matchDirtyPortion(minDirty, maxDirty);

    	return true;
	}
    
    protected boolean matchFromTo(Segment minSegment, Segment maxSegment) {
    	boolean foundDirty=false;
    	// The range is widened only when a boundary atom is itself dirty. The result is false when
    	// no dirty code portion lies within the widened range.
    	Segment minDirty=minSegment.firstAtom();
		if (isDirty(minDirty)){
			Segment previousDirty=minDirty.previousAtom();
			while ((previousDirty != null) && (isDirty(previousDirty))){
				minDirty=previousDirty;
				previousDirty=previousDirty.previousAtom();
			}
		}
		Segment maxDirty=maxSegment.lastAtom();
		if (isDirty(maxDirty)){
			Segment nextDirty=maxDirty.nextAtom();
			while ((nextDirty != null) && (isDirty(nextDirty))){
				maxDirty=nextDirty;
				nextDirty=nextDirty.nextAtom();
			}
		}
		
    	TextNatureCursor dirtyPortions;
    	dirtyPortions = new TextNatureCursor(this.changeSet, minDirty, maxDirty); 
		dirtyPortions.setAcceptedChangeNatures(TextNatureCursor.DirtyCodeNature);

		while (dirtyPortions.searchNextTextPortion()) {
			foundDirty = true;
			matchDirtyPortion(dirtyPortions.minSegment(), dirtyPortions.maxSegment());
		}		

		
    	return foundDirty;
	}
    
    protected boolean isDirty(Segment segment){
    	if (segment.getTreeChangeNature() == ChangeNature.Dirty){
    		return true;
    	}
    	return false;
    }
	/**
     * Match one dirty zone, delimited by two segments corresponding to a tag or a token<br>
     * For each atom segment, 
     * get associated difference (from differential algorithm) and create corresponding constraint <br>
     * then apply next rules  
     * 
	 * @param minSegment minimum segment of the dirty zone   
	 * @param maxSegment maximum segment of the dirty zone
	 */
	protected void matchZone(Segment minSegment, Segment maxSegment) {
		// The generated text and the edited text are cut to the same zone, so the diff only sees
		// the zone's own text. Both shifts are kept to convert the sub-partition indices back.
		int refIdxShift = minSegment.generatedBeginIndex();
		ITextPartition reference = this.changeSet.generatedTextPartition().subTextPartition(refIdxShift, maxSegment.generatedEndIndex());
		
		int idxShift = minSegment.beginIndex();
		ITextPartition modified = this.changeSet.textPartition().subTextPartition(idxShift,  maxSegment.endIndex());
		// the differencing is on the modified code (new code) and the reference text (generated text)
		// differencing function reference first
		TextPartitionDiffCursor diffCursor = newPartitionDiffCursor(reference, modified);
		SegmentIndexConstraints constraints = new SegmentIndexConstraints(this.changeSet, minSegment, maxSegment);
		int minAtomRank = minSegment.minRank();
		int maxAtomRank = maxSegment.maxRank();
		// From beginning to the end of the dirty zone:
		// - search for matching corresponding differences bounds
		// - use these differences to set constraints on atom begin indices
		for (int atomRank = minAtomRank+1; (atomRank <= maxAtomRank) && !constraints.isResolved() ; atomRank++){  
			Segment atom = this.changeSet.atomAt(atomRank);//get corresponding segment
			// translate in reference text partition: the reference partition starts by 0 at refIdxShift
			int refBeginIdx = atom.generatedBeginIndex()-refIdxShift;			
			if (diffCursor.moveToReferenceIndex(refBeginIdx)) { // if true, diffCursor on atom begin index			
				// The cursor's modified indices are relative to the sub-partition. Adding idxShift
				// brings them back to full-text indices.
				int beginIdx = idxShift+diffCursor.getModifiedBeginIndex();
				int endIdx = idxShift+diffCursor.getModifiedEndIndex();
				constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.GreaterOrEqual, beginIdx);
				constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.LowerOrEqual, endIdx);
			}
			else {			
			    // Manage case where atom is an empty token
					int index = idxShift+ diffCursor.getModifiedBeginIndex(); 
					// Outside a difference the begin maps to a single modified index, so it is
					// pinned exactly.
					constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.Equal, index);	
			}
		}
		// The order matters. Extension constraints come first, then the more specific rules narrow
		// what is still open. The minimum-level rule runs last because it pins every unresolved
		// begin in each interval, which leaves nothing for any rule after it.
		callMatchingExtension(constraints);
		addConstraintsForRules(constraints, diffCursor, TRIM_EMPTY_GENERATED_RULE);
		addConstraintsForRules(constraints, diffCursor, ALREADY_MODIFIED_RULE);
		addConstraintsForRules(constraints, diffCursor, MINIMUM_LEVEL_RULE);		
		// Constraints only accumulate until this call, so every rule above sees the ranges left by
		// the earlier rules, not final positions.
		constraints.applyConstraints();		
		
		// Compute the atom text natures
		for (int atomRank = minAtomRank; atomRank <= maxAtomRank; atomRank++){			
			// Natures are recomputed for every atom of the zone, including the min atom, after the
			// constraints are applied.
			computeChangeNature(changeSet.atomAt(atomRank));			
		}
	}

	/**
	 * Apply one default matching rule on each interval of unresolved constraints.
	 */
	private void addConstraintsForRules(SegmentIndexConstraints constraints, TextPartitionDiffCursor diffCursor, int ruleType){	
		// When the min atom's max begin equals the max atom's max end, no atom has room to move,
		// so no rule can add anything.
		if (constraints.maxBeginIndexForSegment(constraints.minAtom()) == constraints.maxEndIndexForSegment(constraints.maxAtom())){
			// no interval managed on current working segment, no need to continue
			return;
		}
		SegmentIndexConstraintsIntervalCursor sicic = new SegmentIndexConstraintsIntervalCursor(this.changeSet, constraints);			
		while (sicic.searchNextInterval()) {
			Segment firstAtom = sicic.getMinSegment();
			Segment lastAtom = sicic.getMaxSegment();					
			addConstraintsForSegmentInterval(firstAtom, lastAtom, constraints, ruleType, diffCursor);																		
		} 							
	}



	private void addConstraintsForSegmentInterval(Segment firstAtom,
			Segment lastAtom, SegmentIndexConstraints constraints, int ruleType, TextPartitionDiffCursor diffCursor) {
		//constraints for segments bounding the interval, may be not in the interval 
		//when extracted from matching extension
			
		Segment atom = firstAtom;		
		while (true) {
			// The zone's min atom is never a candidate, because its begin is the zone start.
			if (atom != constraints.minAtom()) {
				if (!constraints.isBeginIndexResolved(atom)) {

					// The start bound of a sub-interval is the previous atom, but only when its
					// position is already fixed: it is the zone's min atom, its begin is resolved,
					// or its max begin is below its min end.
					Segment startOfInterval = null;
					Segment previousAtom = atom.previousAtom();
					if( (previousAtom == constraints.minAtom()) || (constraints.isBeginIndexResolved(previousAtom))
							|| (constraints.maxBeginIndexForSegment(previousAtom) < constraints.minEndIndexForSegment(previousAtom))) {
						startOfInterval=previousAtom;
					}

					Segment endOfInterval = null;
					Segment nextAtom = startOfInterval;
					// Scan forward from the start bound for the end bound: the first following
					// atom that is the zone's max atom, has a resolved end, or cannot stretch (max
					// begin below min end). The scan stops at lastAtom at the latest. The rule
					// then works only on the atoms strictly between the two bounds.
					do {
						nextAtom = nextAtom.nextAtom();
						if((nextAtom == constraints.maxAtom()) || (constraints.isEndIndexResolved(nextAtom))
								|| (constraints.maxBeginIndexForSegment(nextAtom) < constraints.minEndIndexForSegment(nextAtom))) {
							endOfInterval=nextAtom;
							break;
						}
					}
					while (nextAtom!=lastAtom);							
															
					if (ruleType == MINIMUM_LEVEL_RULE) { 
						addConstrainstForMinimumLevel_(startOfInterval, endOfInterval, constraints);					
					}
					else if (ruleType == ALREADY_MODIFIED_RULE) {
						addConstraintsForPartiallyModifiedSegments_(startOfInterval, endOfInterval, constraints, diffCursor);
					}
					else if (ruleType == TRIM_EMPTY_GENERATED_RULE) {
						addConstraintsForEmptyGeneratedTagExtremities(startOfInterval, endOfInterval, constraints, diffCursor);
					}
					else if (ruleType == MATCHING_EXTENSION) {
						addConstraintsForMatchingExtension(startOfInterval, endOfInterval, constraints);
					}
					// The walk resumes after the end bound, so atoms already handled by the rule
					// are not visited twice.
					if (endOfInterval == lastAtom) {

						break;
					}									
					atom = endOfInterval.nextAtom();
				}
				else {
					if (atom == lastAtom) {

						break;
					}
					atom = atom.nextAtom();
				}					
			}
			else {
				if (atom == lastAtom) {

					break;
				}
				atom = atom.nextAtom();
			}
			
		}
	}



	private void addConstraintsForMatchingExtension(Segment firstAtom,
			Segment lastAtom, SegmentIndexConstraints constraints) {
		
		// The given atoms are bounds with fixed positions. The extension is asked only about the
		// text from the first inner atom's min begin to the last inner atom's max end.
		firstAtom = firstAtom.nextAtom();
		Segment segmentAfterInterval = lastAtom;
		lastAtom = lastAtom.previousAtom();
		if (firstAtom.maxRank()>lastAtom.maxRank()+1){
			//interval must contain at least one Segment
			return; 
							
		}					
			
		int textBeginIndex = constraints.minBeginIndexForSegment(firstAtom);
		int textEndIndex  = constraints.maxEndIndexForSegment(lastAtom);		
		TagExt beginTagExt = getTagExt(firstAtom, true);
		TagExt endTagExt = getTagExt(lastAtom, false);
		TagExt afterIntervalTagExt = getTagExt(segmentAfterInterval, false);
		IGeneratedInfo genInfo = this.changeSet.getGeneratedInfo();
		CharSequence allText =this.changeSet.getText();
		ITextMatcherContext context = new TextMatcherContext(genInfo, allText, textBeginIndex,
				textEndIndex, beginTagExt.getTag(), beginTagExt.isTagStart(), 
				 endTagExt.getTag(),  endTagExt.isTagStart(),
				 afterIntervalTagExt.getTag(), afterIntervalTagExt.isTagStart());
				

		// send the data to the matching extension
		TextMatcherConstraints matcherConstraints = new TextMatcherConstraints();
		try{
			
			textMatcher.determineConstraints(context, matcherConstraints);
			
		}
		catch(Throwable th){
			// A failing extension only prints its message. Constraints it added before failing are
			// still read below.
			System.out.println(th.getMessage());
		}
		
		Iterator<TextMatcherConstraints.ConstraintsTagExtremity> iter = matcherConstraints.getConstraintsTagExtremityIterator();
		if (iter == null) {
			return;
		}
		while (iter.hasNext()) {
			TextMatcherConstraints.ConstraintsTagExtremity constraintsTagExtremity = iter.next();
			// Constraints from the extension that fall inside a word are dropped. Strict ones are
			// slid before use, because atom begins only fall on word starts or past the last word.
			boolean isValid = checkConstraint(constraintsTagExtremity);
			if (!isValid) {
				continue;
			}
			slideConstraintsTagExtremity(constraintsTagExtremity);
			Segment segment = getSegmentForConstraintTagExtremity(constraintsTagExtremity);
			constraints.setGenerateException(false);
			constraints.addSegmentBeginIndexConstraint(segment, constraintsTagExtremity.getType(), constraintsTagExtremity.getIndexInText());
		}					
	}

	
	private void trace(Segment segment,
			TextMatcherConstraints.ConstraintsTagExtremity constraintsTagExtremity) {
		System.out.println("DiffMatcher : segment min rank="+segment.minRank()+" "+constraintsTagExtremity.getType()+" "+constraintsTagExtremity.getIndexInText());
	}

	/**
	 * find segments with identical frontiers, if yes apply constraints
	 * @param startOfInterval
	 * @param endOfInterval
	 * @param constraints
	 * @param diffCursor
	 */
	private void addConstraintsForEmptyGeneratedTagExtremities( 
			Segment startOfInterval, Segment endOfInterval, SegmentIndexConstraints constraints, TextPartitionDiffCursor diffCursor) {		
		// first check without constraint modification.
		// then move constraints if no error
		int nbManagedFrontiers = processEmptyGeneratedTagExtremities(startOfInterval, endOfInterval, constraints, diffCursor, false);
		// The check is all or nothing. The dry run counts the frontiers it could pin, and
		// constraints are written only if that count equals the number of frontiers in the
		// interval. For example, bounds of rank 4 and 7 need 3 frontiers, the begins of atoms 5, 6
		// and 7.
		if (nbManagedFrontiers==endOfInterval.maxRank()-startOfInterval.maxRank()){
			// every frontier of the interval is managed: apply the constraints
			processEmptyGeneratedTagExtremities(startOfInterval, endOfInterval, constraints, diffCursor, true);
		}
	}

	protected  int processEmptyGeneratedTagExtremities(
			Segment startOfInterval, Segment endOfInterval,
			SegmentIndexConstraints constraints,
			TextPartitionDiffCursor diffCursor, boolean modifyConstraints) {
		// add constraints if atoms have same frontier, and if the difference is a replacement
		int tagFrontiers =0;
		int textBeginIndex=(constraints.maxBeginIndexForSegment(startOfInterval));
		int textEndIndex=(constraints.maxEndIndexForSegment(endOfInterval));
		Segment atom1=startOfInterval;
		Segment atom2=endOfInterval;
		// search for all empty fragments identical after refactoring. add constraints on all of them
		if (atom1==atom2){
			return tagFrontiers;
		}
		// If the next atom does not start exactly on a replacement, the empty atoms after the
		// start bound share the start bound's max begin.
		int beginIndex = textBeginIndex;
		Segment atom = atom1.nextAtom();
		int refIDxShift= constraints.minAtom().generatedBeginIndex();
		/**
		 * start in atom1 interval
		 */
		boolean isOnDifference = diffCursor.moveToReferenceIndex(atom.generatedBeginIndex()- refIDxShift);
		if (isOnDifference 
				&& (diffCursor.getDifferenceNature()==DifferenceNature.Replacement)){
			int beginGeneratedReplacement = diffCursor.getReferenceBeginIndex()+ refIDxShift; 
			if (beginGeneratedReplacement==atom.generatedBeginIndex()){// is on exact indices
				int idxShift=constraints.minAtom().beginIndex();
				int beginModifiedReplacement = diffCursor.getModifiedBeginIndex()+idxShift; 
				int maxBegin = constraints.maxBeginIndexForSegment(atom);					
				int minBegin = constraints.minBeginIndexForSegment(atom);					
				beginIndex=  beginModifiedReplacement;
				if ((beginModifiedReplacement>=minBegin) && (beginModifiedReplacement<=maxBegin)){
					tagFrontiers++;
					if (modifyConstraints){
						constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.Equal, beginModifiedReplacement);
					}
				}
			}			
			
			// Atoms with no generated text sit at the same reference position, so each one is
			// pinned to the same modified index while that index stays inside its allowed begin
			// range. The first atom out of range stops the forward pass.
			while ((atom!=null) && (atom.generatedLength()==0)){
				Segment nextAtom = atom.nextAtom();
				if (nextAtom==null){
					return tagFrontiers;
				}
				int maxBegin = constraints.maxBeginIndexForSegment(nextAtom);					
				int minBegin = constraints.minBeginIndexForSegment(nextAtom);
				if (beginIndex<minBegin || beginIndex>maxBegin){
					break;
				}
				else{
					tagFrontiers++;
					if (modifyConstraints){
						constraints.addSegmentBeginIndexConstraint(nextAtom, ConstraintType.Equal, beginIndex);
					}
				}
				atom=nextAtom;
				if (atom==atom2){
					//end processing
					return tagFrontiers;
				}
				
				
			}
		}	
		// The backward pass mirrors the forward one. If the end bound's generated begin is exactly
		// a replacement's reference end, it maps to the replacement's modified end. Otherwise the
		// interval's max end is used.
		atom=atom2;
		int endIndex = textEndIndex;
		/**
		 * end in atom2 interval
		 */
		isOnDifference = diffCursor.moveToReferenceIndex(atom.generatedBeginIndex()- refIDxShift);
		if (isOnDifference 
				&& (diffCursor.getDifferenceNature()==DifferenceNature.Replacement)){
			int endGeneratedReplacement = diffCursor.getReferenceEndIndex()+ refIDxShift; 
			if (endGeneratedReplacement==atom.generatedBeginIndex()){// is on exact indices
				int idxShift=constraints.minAtom().beginIndex();
				int endModifiedReplacement = diffCursor.getModifiedEndIndex()+idxShift; 
				int maxBegin = constraints.maxBeginIndexForSegment(atom);					
				int minBegin = constraints.minBeginIndexForSegment(atom);					
				endIndex=  endModifiedReplacement;
				if ((endModifiedReplacement>=minBegin) && (endModifiedReplacement<=maxBegin)){
					tagFrontiers++;
					if (modifyConstraints){
						constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.Equal, endModifiedReplacement);
					}
				}
				atom=atom.previousAtom();
			}
			
			// Walk back over empty atoms, pinning each to the same end index. Stop at the first
			// one out of range, or on reaching the start bound.
			while ((atom!=null) && (atom.generatedLength()==0)){
				int maxBegin = constraints.maxBeginIndexForSegment(atom);					
				int minBegin = constraints.minBeginIndexForSegment(atom);
				if (endIndex<minBegin || endIndex>maxBegin){
					return tagFrontiers;
				}
				else{
					tagFrontiers++;
					if (modifyConstraints){
						constraints.addSegmentBeginIndexConstraint(atom, ConstraintType.Equal, endIndex);
					}
				}
				atom=atom.previousAtom();
				if (atom==atom1){
					//end processing
					return tagFrontiers;
				}
			}	
		}
			
		return tagFrontiers;
	}


	private void callMatchingExtension(SegmentIndexConstraints constraints) {
		if (this.extension == null)return;
		if (this.textMatcher == null)this.textMatcher = 	this.extension.newTextMatcher();
		if (this.textMatcher == null)return;
		// This is the same early exit as for the default rules. The text matcher is created lazily
		// once and then reused for later zones.
		if (constraints.maxBeginIndexForSegment(constraints.minAtom()) == constraints.maxEndIndexForSegment(constraints.maxAtom())){
			// no interval managed on current working segment, no need to continue
			return;
		}
		SegmentIndexConstraintsIntervalCursor sicic = new SegmentIndexConstraintsIntervalCursor(this.changeSet, constraints);
		while (sicic.searchNextInterval()) {
			Segment startOfInterval = sicic.getMinSegment();
			Segment endOfInterval = sicic.getMaxSegment();
			addConstraintsForSegmentInterval(startOfInterval, endOfInterval, constraints, MATCHING_EXTENSION, null);
						
		}
	}

	
	/**
	 * Get the segment corresponding to a tag in order to set its constraint.
	 * Take the first leaf of the segment if segment has opening tag, or the atom following its last one.
	 * 
	 * @param constraintsTagExtremity
	 * @return the constrained atom
	 */
	private Segment getSegmentForConstraintTagExtremity(TextMatcherConstraints.ConstraintsTagExtremity constraintsTagExtremity) {
		
		// An end extremity gives the atom after the tag's last atom, which may be null at the end
		// of the text.
		Segment tagSegment = this.changeSet.segmentFromTagName(constraintsTagExtremity.getTag().getName(), 0);
		if (constraintsTagExtremity.isBeginIndex()) {
			return tagSegment.firstAtom();
		}
		
		// Constraints apply to begin indices, so a tag's end is expressed as the begin of the atom
		// that follows its last atom.
		return tagSegment.lastAtom().nextAtom();
	}




	/**
	 * test if the constraint should be applied (a start of token).
	 * @param constraintsTagExtremity
	 * @return true if the constraint index is on a word start or on no word
	 */
	private boolean checkConstraint(
			TextMatcherConstraints.ConstraintsTagExtremity constraintsTagExtremity) {
		
		
		int indexInText=constraintsTagExtremity.getIndexInText();
		int wordRank = this.changeSet.textPartition().wordRankFromIndex(indexInText);
		if (wordRank<0){
			// word not found. Means end of text
			return true;
		}
		
		if ( this.changeSet.textPartition().wordBeginIndex(wordRank)== indexInText){
			return true;
		}
		    
		return false;
	}
	
	/**
	 * Slide Constraint Tag extremity if needed. (end of a token for example)
	 * 
	 * @param constraintsTagExtremity
	 * @return true if correction has been made
	 */
	private boolean slideConstraintsTagExtremity(
			TextMatcherConstraints.ConstraintsTagExtremity constraintsTagExtremity) {	
		
		if (! ((constraintsTagExtremity.getType() == ConstraintType.LowerThan) ||
				(constraintsTagExtremity.getType() == ConstraintType.GreaterThan)
				)){
		
			return false;
		}
		
		// A strict bound is turned into an inclusive one that falls on a word boundary. For
		// example, with a word at 10 of length 5, LowerThan 13 becomes LowerOrEqual 10. If there
		// is no word at 12, it becomes LowerOrEqual 12.
		if (constraintsTagExtremity.getType() == ConstraintType.LowerThan){
			int index = constraintsTagExtremity.getIndexInText();
			index--;
			int wordRank = this.changeSet.textPartition().wordRankFromIndex(index);
			if (wordRank<0){
							constraintsTagExtremity.setIndexInText(index);
							constraintsTagExtremity.setType(ConstraintType.LowerOrEqual);
			}
			else{
				// occurred on start of the same word
				// take the found instead (start  of the word)
				constraintsTagExtremity.setIndexInText(this.changeSet.textPartition().wordBeginIndex(wordRank));
				constraintsTagExtremity.setType(ConstraintType.LowerOrEqual);
			}
			return true;
		}
		
		// For a word at 10 of length 5, GreaterThan 11 becomes GreaterOrEqual 15, the index just
		// after the word. If there is no word at 12, it becomes GreaterOrEqual 12.
		if (constraintsTagExtremity.getType() == ConstraintType.GreaterThan){
			int index = constraintsTagExtremity.getIndexInText();
			index++;
			int wordRank = this.changeSet.textPartition().wordRankFromIndex(index);
			if (wordRank<0){
							constraintsTagExtremity.setIndexInText(index);
							constraintsTagExtremity.setType(ConstraintType.GreaterOrEqual);
			}
			else{
				// occurred on last character of the same word
				// take the next found instead (start + length  of the word)
				constraintsTagExtremity.setIndexInText(this.changeSet.textPartition().wordBeginIndex(wordRank)+
						this.changeSet.textPartition().wordLength(wordRank));
				constraintsTagExtremity.setType(ConstraintType.GreaterOrEqual);
			}
			return true;
		}
	    
		return false;
		
	}




	/**
	 * The result is a tag and the extremity of it that is nearest to the given side of the atom.
	 * For a tagged atom, that is the tag itself. For text before a tag's first son, it is the
	 * tag's start or the first son's start. For text after the last son, it is the last son's end
	 * or the tag's end. For text between sons, it is the neighbouring atoms' tags. A null tag
	 * means no tag was found.
	 */
	private TagExt getTagExt(Segment atom, boolean beginOfAtom) {
		IGeneratedTag enclosingTag = atom.enclosingTag();
		if (enclosingTag ==null){
			// With no enclosing tag, the begin of the first atom is the text start. The end of the
			// first atom is taken from the begin of the next atom.
			if (atom.minRank() == 0){
				if (beginOfAtom){
					return new TagExt(null, true);
				}
				else{
					return getTagExt(atom.nextAtom(), true);
				}
			}
			else{
				if (beginOfAtom){
					Segment previousAtom = atom.previousAtom();
					if ((previousAtom.minRank() == 0) && (previousAtom.enclosingTag() == null)){
						return new TagExt(null, true);
					}
					return getTagExt(previousAtom, false);
				}
				else{
					return new TagExt(null, false);
				}
			}
		}
		if (atom.isTagged()){
			return new TagExt(enclosingTag, beginOfAtom);
		}
		if (atom.isFirstPart()) {
			if (beginOfAtom) {
				return new TagExt(enclosingTag, true);
			}
			else{
				IGeneratedTag firstSon = enclosingTag.sons().next();
				return new TagExt(firstSon, true);
			}				
		}
		else if (atom.isLastPart()) {
			if (!beginOfAtom) {
				return new TagExt(enclosingTag, false);
			}
			else{
				IGeneratedTag lastSon =null;
				Iterator<IGeneratedTag> sons = enclosingTag.sons();
				while (sons.hasNext()){
					lastSon = sons.next();
				}
				return new TagExt(lastSon, false);
			}				
		}
		else { // not first and not last part
			if (beginOfAtom) {
				return new TagExt(atom.previousAtom().enclosingTag(), false);
			}
			else{
				return new TagExt(atom.nextAtom().enclosingTag(), true);
			}
							
		}
	}

	protected void matchDirtyPortion(Segment minSegment, Segment maxSegment) {
		if (isUniqueAtomicSegmentDirtyPortion(minSegment,maxSegment)){
			return;
		}
				
		super.matchDirtyPortion(minSegment, maxSegment);		
		
	}



	/**
	 * create a Partition difference cursor.
	 * The pivot  (reference) text will be be the generated/backup text 
	 * and the modified (new) one the full text (modified text).
	 * 
	 * @param referenceText
	 * @param modifiedText
	 * @return the difference cursor between both partitions
	 */
	protected TextPartitionDiffCursor newPartitionDiffCursor(ITextPartition referenceText, ITextPartition modifiedText) {
    	// The argument order sets which side the cursor's reference and modified indices refer to.
    	// Callers pass generated text first and edited text second.
    	TextPartitionDifferencer textPartitionDifferencer = new TextPartitionDifferencer(referenceText, modifiedText);
    	TextPartitionDiffCursor textPartitionDiffCursor = textPartitionDifferencer.newDiffCursor();  
    	
    	return textPartitionDiffCursor;
    }

	/**
	 * find segments which are partially modified by a replacement: the first one begins before the replacement
	 * and ends in it, the last one begins in the replacement and ends after it.
	 * 
	 * Nothing is done if a non empty segment is fully included in the replacement, or if both or none
	 * of the first and last partially modified segments are found.
	 * Otherwise the found segment gets a constraint on its border inside the replacement
	 * (end for the first one, begin for the last one).
	 * 
	 * @param startOfInterval
	 * @param endOfInterval
	 * @param constraints
	 * @param diffCursor
	 */
	private void addConstraintsForPartiallyModifiedSegments_(
			Segment startOfInterval, Segment endOfInterval, SegmentIndexConstraints constraints, TextPartitionDiffCursor diffCursor){
		if (startOfInterval==endOfInterval){
			return;
		}
	
		int refIDxShift= constraints.minAtom().generatedBeginIndex();
		boolean isOnDifference = diffCursor.moveToReferenceIndex(startOfInterval.generatedEndIndex()- refIDxShift);
		if (!isOnDifference){
			return;
		}
		DifferenceNature nature = diffCursor.getDifferenceNature();
		if ((nature == DifferenceNature.Deletion) || (nature == DifferenceNature.Insertion)){
			// rule is not applicable	
			return;
		}
		int beginGeneratedReplacement = diffCursor.getReferenceBeginIndex()+ refIDxShift; 
		int endGeneratedReplacement = diffCursor.getReferenceEndIndex()+ refIDxShift;
		// The rule applies only to a replacement that lies wholly between the start of the start
		// bound and the end of the end bound in generated text.
		if ((beginGeneratedReplacement<startOfInterval.generatedBeginIndex()) 
				|| (endGeneratedReplacement > endOfInterval.generatedEndIndex())){
			// rule is not applicable
			return;
		}
		// test if some segments are included in the modification
		Segment currentSegment = startOfInterval;
		// If any non-empty atom lies wholly inside the replacement, the split of the new text
		// between atoms is ambiguous, so no constraint is added.
		while (currentSegment != endOfInterval){
			if ((currentSegment.generatedLength()!=0)
					&& (currentSegment.generatedBeginIndex()>=beginGeneratedReplacement)
					&& (currentSegment.generatedEndIndex()<= endGeneratedReplacement)){
				// segments are included in the replacement.
				// rule is not applicable
				return;
			}
			currentSegment = currentSegment.nextAtom();
		}
		// from the start, search for first partially modified segment
		currentSegment = startOfInterval;
		Segment firstPartiallyModifiedSegment = null;
		while (currentSegment != endOfInterval){
			if (currentSegment.generatedLength()==0){
				// skip empty segment
				currentSegment = currentSegment.nextAtom();
				continue;
			}
			// A non-empty atom that begins at or after the replacement, or ends exactly where it
			// begins, is not cut by it, so the search stops.
			if (currentSegment.generatedBeginIndex()>=beginGeneratedReplacement 
					|| currentSegment.generatedEndIndex()== beginGeneratedReplacement){
				// not concerned segment
				break; 
			}

			if (currentSegment.generatedEndIndex() <= endGeneratedReplacement){
				firstPartiallyModifiedSegment = currentSegment;
				break; // found
			}
			currentSegment = currentSegment.nextAtom();
		}
		
		// from the end, search for last partially modified segment
		currentSegment = endOfInterval;
		Segment lastPartiallyModifiedSegment = null;
		while (currentSegment != startOfInterval){
			if (currentSegment.generatedLength()==0){
				// skip empty segment
				currentSegment = currentSegment.previousAtom();
				continue;
			}
			if ((currentSegment.generatedEndIndex() <= endGeneratedReplacement) 
					|| (currentSegment.generatedBeginIndex() == endGeneratedReplacement)){
				// not concerned segment
				break; 
			}

			if (currentSegment.generatedBeginIndex() >= beginGeneratedReplacement){
				lastPartiallyModifiedSegment = currentSegment;
				break; // found
			}
			currentSegment = currentSegment.previousAtom();
		}
		// If both a first and a last partially modified atom exist, the replaced text could belong
		// to either of them, so nothing is decided.
		if ((firstPartiallyModifiedSegment != null) && (lastPartiallyModifiedSegment != null)){
			return;
		}
		if ((firstPartiallyModifiedSegment == null) && (lastPartiallyModifiedSegment == null)){
			// nothing to do
			return;
		}
		
		int idxShift=constraints.minAtom().beginIndex();
		// The replaced text is given to the atom that begins before it. Its end is pinned to the
		// replacement's modified end, only if that end is within the atom's allowed end range. For
		// example, reference 40..50 replaced by modified 40..47, cutting an atom at 30..45, gives
		// that atom an end of 47 plus the shift.
		if (firstPartiallyModifiedSegment != null){
			
			int endModifiedReplacement = diffCursor.getModifiedEndIndex()+idxShift; 
			int maxEnd = constraints.maxEndIndexForSegment(firstPartiallyModifiedSegment);					
			int minEnd = constraints.minEndIndexForSegment(firstPartiallyModifiedSegment);					

			if ((endModifiedReplacement>=minEnd) && (endModifiedReplacement<=maxEnd)){
				constraints.addSegmentEndIndexConstraint(firstPartiallyModifiedSegment, ConstraintType.Equal, endModifiedReplacement);
			}	
			return;
		}
		else if (lastPartiallyModifiedSegment != null){
				// Symmetrically, the atom that ends after the replacement takes its modified
				// begin, again only within the allowed range.
				int beginModifiedReplacement = diffCursor.getModifiedBeginIndex()+idxShift; 
				int maxBegin = constraints.maxBeginIndexForSegment(lastPartiallyModifiedSegment);					
				int minBegin = constraints.minBeginIndexForSegment(lastPartiallyModifiedSegment);					
				if ((beginModifiedReplacement>=minBegin) && (beginModifiedReplacement<=maxBegin)){						
					constraints.addSegmentBeginIndexConstraint(lastPartiallyModifiedSegment, ConstraintType.Equal, beginModifiedReplacement);							
				}	
		}
	}



	/**
	 * Set constraints on the atoms of the interval: the atoms up to the best candidate for insertion
	 * take their minimum begin index, the following ones their maximum begin index.
	 * @param startOfInterval
	 * @param endOfInterval
	 * @param constraints
	 */
	private void addConstrainstForMinimumLevel_(Segment startOfInterval, Segment endOfInterval, SegmentIndexConstraints constraints){
		// Start from the bound itself so that the start atom can also be chosen as the one that
		// receives inserted text.
		Segment smallestSegment = startOfInterval;
		Segment currentSegment = startOfInterval;
		
		// get the smallest segment
		do {
			currentSegment  = currentSegment.nextAtom();
		smallestSegment =	Matcher.getBestCandidateForInsertion(smallestSegment, currentSegment);				
		} while(currentSegment != endOfInterval);
		
		// apply constraints with contiguous segments.
		currentSegment = startOfInterval.nextAtom();
		
		
		// The best candidate takes its minimum begin, and every later atom takes its maximum
		// begin, so the candidate absorbs all the slack. For example, with begins free between 10
		// and 18, the candidate grows by 8 characters. When the candidate is the start bound,
		// every atom takes its maximum begin.
		boolean smallerSegmentFound = (smallestSegment==startOfInterval);
		
		 while (true) {
			if(!smallerSegmentFound) {				
				int minBegin = constraints.minBeginIndexForSegment(currentSegment);					
				constraints.addSegmentBeginIndexConstraint(currentSegment, ConstraintType.Equal, minBegin);																						
			}
			else {
				int maxBegin = constraints.maxBeginIndexForSegment(currentSegment);					
				constraints.addSegmentBeginIndexConstraint(currentSegment, ConstraintType.Equal, maxBegin);																						
			}
			if (currentSegment == smallestSegment){
				// start moving to the end of the interval 
				smallerSegmentFound=true;
			}		
			if (currentSegment == endOfInterval){
				break;							
			}
			currentSegment=currentSegment.nextAtom();
		}						
	}
	
	
	/**
	 * Pairs a tag with the extremity meant: its start when the flag is true, its end otherwise.
	 */
	public class TagExt {
		private IGeneratedTag _tag;
		private boolean _isTagStart;
	
		public TagExt(IGeneratedTag tag, boolean isStart) {
			_tag = tag;
			_isTagStart = isStart;
		}

		public IGeneratedTag getTag() {
			return _tag;
		}

		public boolean isTagStart() {
			return _isTagStart;
		}
	}
}

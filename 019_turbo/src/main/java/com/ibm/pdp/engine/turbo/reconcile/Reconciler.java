package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextInterval;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReconcileInterval;
import com.ibm.pdp.engine.extension.IReconcileInterval.ReconcileNature;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * This class implements the Reconcile operation.
 * See explanations below.
 *
 */
public class Reconciler implements IReconciler, ReconcileConstants {

	/**
	 * This element name is written by writeState and ends the read loop in readState, compared
	 * case-insensitively.
	 */
	private static final String RECONCILER = "Reconciler";

	protected UserChangeSet oldChangeSet;
	protected IGeneratedInfo newGeneratedInfo;
	protected UserChangeSet newChangeSet;
	protected IReconcileExtension reconcileExtension;
	protected ReconcilerState reconcilerState;
	
	public Reconciler(){
		super();		
	}	

	/*------------------------------------------------------------
	 * Public methods
	 *------------------------------------------------------------*/

	/**
	 * create a Reconciler State
	 * @param userChange
	 * @return the new Reconciler State
	 */

	public IReconcilerState newReconcilerState(UserChangeSet userChange) {
		return new ReconcilerState(userChange);
	}

	public IReconcilerState reconcile(IReconcilerState oldState, UserChangeSet newUserChangeSet) {
		// The state must be a ReconcilerState created by this class.
		reconcilerState = (ReconcilerState)oldState;
		List<IProblem> previousProblems = new ArrayList<IProblem>();
		
		// The previous problems are copied before the clear, since the list is reused for the new
		// results.
		if (reconcilerState.problems != null) {
			previousProblems.addAll(reconcilerState.problems);
			reconcilerState.problems.clear();
		}
		
		// 'old' means the last userChangeSet computed, ie. the one before the last generation applied by user
		oldChangeSet = oldState.getChangeSet();
		
		// 'new' means the userChangeSet just computed ie. the one after the last generation applied by user
		newGeneratedInfo = newUserChangeSet.getGeneratedInfo();
		newChangeSet = newUserChangeSet;

		// For all unmatched abstract tags, we guess which abstract tag was matching
		reconcileUserChanges();
		
		// Restore texts modified in earlier reconciles that are no longer covered
		reconcileReversibility(previousProblems);
		
		// The returned state reuses the problems list of oldState, which was cleared above and
		// then refilled during this run. Both states therefore share one list.
		return new ReconcilerState(newChangeSet, reconcilerState.problems); 
	}
	
	/**
	 * Translate location in new generated text at olderState
	 * Translate location in old generated text at newerState
	 * @param index : indice in olderState newGeneratedText
	 * @param oldState
	 * @param newState
	 * @return : indice in newerState oldNewGeneratedText
	 */
	public int translateIndex(int index, IReconcilerState oldState, IReconcilerState newState) {
		//TODO translateIndex
		throw new UnsupportedOperationException("Not yet implemented");
	}
	public ITextInterval translateInterval(int unchangedBeginIndex, int unchangedEndIndex, IReconcilerState oldState, IReconcilerState newState)
	{
		//TODO translateInterval
		throw new UnsupportedOperationException("Not yet implemented");		
	}	
	/**
	 * Set the extension to the current reconcile
	 * @param the extension instance to set
	 */
	public void setReconcileExtension(IReconcileExtension reconcileExtension) {
		// Null restores the default behaviour, where intervals are not rewritten.
		this.reconcileExtension = reconcileExtension;
	}
	/**
	 * Return the reconcile extension to the current reconcile
	 * @return the extension instance
	 */
	public IReconcileExtension getReconcileExtension() {
		return reconcileExtension;
	}
	/**
	 *
	 * @return the list of problems created after a reconcile process
	 */

	public List<IProblem> getProblems() {
		// The list is created lazily. reconcilerState must already be set by reconcile or
		// readState.
		if (reconcilerState.problems == null) {
			reconcilerState.problems = new ArrayList<IProblem>();
		}
		return reconcilerState.problems;
	}
	
	void addProblem(IProblem problem) {
		getProblems().add(problem);
	}

	/**
	 * Generation strategy is to :
	 * - reproduce the logic of user modification of a component's content in Application Model
	 * Thanks to GeneratedTagged Interface, the component from App Model is systematically instanciated
	 * in the extended document with @BEGIN/@END tag.
	 * - segment id associated with a tag (TAG_BEGIN,TAG_END or TAG_ELEMENT) is same used in App Model and in Extend Document
	 * 
	 * ReconcileMatcher matches all changed tag, plus the direct fatherSegment of all modified tag
	 * Related segments are all atomic
	 * Related documents are the generated documents ie. text.    	 	
	 * 
	 * Then for each matched pair of segments, we launch a textual reconcile on the segments
	 */	
	protected void reconcileUserChanges() {
		// Matched items are processed in a fixed order: exact, different location, then removed
		// branch. Each item is computed before its intervals are performed, and problems are
		// appended in that order.
		ReconcileMatcher matcher = new ReconcileMatcher(this);
		matcher.perform();

		// Computes all datas & identify corresponding segments.  
		for (ReconcileMatcherItem item : matcher.exactItemMatch){
			item.compute();
			perform(item);
		}
		for (ReconcileMatcherItem item : matcher.differentLocationItemMatch){
			item.compute();
			perform(item);
		}
		for (ReconcileMatcherItem item : matcher.removedBranchItemMatch){
			item.compute();
			perform(item);
		}
		
		// TODO Identify & create problem for all deleted segments ie. all abstract tag that still unmatched 
		
		// At the end, do a last check
		validate();
	}
	

	private void perform(ReconcileMatcherItem item) {
		// Without an extension, the matcher's intervals are reconciled as they are.
		if (reconcileExtension == null){
			for (IReconcileInterval interval : item.getReconcileIntervals()) {
				perform(item.getReconcileNature(), interval);
			}
		} 
		else {
			boolean perform = false;
			// Only 0, 1, 2 and 4 are recognised. Any other value leaves perform false, so none of
			// the item's intervals are reconciled, not even the original ones.
			switch(reconcileExtension.getInvocationCondition()) {
			case 0 : // always
				perform = true;
				break;
			case 1: // removed branch matcher item only
				perform = item instanceof ReconcileRemovedBranchMatcherItem;
				break;
			case 2: // items having alternate segments only
				perform = item.hasAlternateSegments();
				break;
			case 4: // different location matcher item only
				perform = item instanceof ReconcileDifferentLocationMatcherItem;
				break;
			}
			if (perform) {
				for (IReconcileInterval interval : item.getReconcileIntervals()) {
					ArrayList<IReconcileInterval> newIntervals = reconcileExtension.findNewReconcileInterval(interval);
					// A null result from the extension drops this interval. Its original,
					// unextended form is not reconciled in its place.
					if (newIntervals != null) {
						for (IReconcileInterval newInterval : newIntervals) {
							//pad the shorter location list with nulls so both have the same size
							for (int idx = newInterval.getNewReconcileLocations().size(); idx < newInterval.getOldReconcileLocations().size(); ++idx) {
								newInterval.getNewReconcileLocations().add(null);
							}
							for (int idx = newInterval.getOldReconcileLocations().size(); idx < newInterval.getNewReconcileLocations().size(); ++idx) {
								newInterval.getOldReconcileLocations().add(null);
							}
							perform(item.getReconcileNature(), newInterval);
						}
					}
				}
			}
		}
	}
	
	private void perform(ReconcileNature reconcileNature, IReconcileInterval interval) {
		Segment[] newSegment = getSegmentsFromReconcileLocations(interval.getNewReconcileLocations(), newChangeSet);
		Segment[] oldSegment = getSegmentsFromReconcileLocations(interval.getOldReconcileLocations(), oldChangeSet);
		// Syntactic info is always taken from the first new location, so that entry must be
		// present and non-null.
		List syntacticInfos = interval.getNewReconcileLocations().get(0).getSyntacticInfo();
		ReconcileIntervalSegmentItem reconcileItem = new ReconcileIntervalSegmentItem(this, oldSegment, newSegment, syntacticInfos);
		// An extension may return an interval whose old end segment cannot be resolved. It is then
		// skipped silently, with no problem recorded.
		if (reconcileItem.oldEndSegment() == null) {
			//possible when perform is called from extension
			return;
		}		
		ReconcileTextReconciler reconcileTextReconciler = new ReconcileTextReconciler(this, reconcileItem, interval.useTextualReconcilation(), reconcileNature);
		perform(reconcileTextReconciler);
		// Exact-location problems are reported individually. Every other nature wraps them as
		// dependants of one warning spanning the new segments.
		if (reconcileNature == ReconcileNature.EXACT_LOCATION) {
			getProblems().addAll(reconcileTextReconciler.getProblems());
		}
		else if (reconcileNature == ReconcileNature.DIFFERENT_LOCATION) {
			//if the interval is different location problem it must be globaly merged
			ReconcileProblem newProblem = new ReconcileProblem(
					reconcilerState,
					reconcileTextReconciler.getOldModifiedText(), 
					reconcileTextReconciler.getNewGeneratedText(), 
					reconcileTextReconciler.getOldModifiedText(), 
					null, 
					interval.getOldModifiedReconcileLocations(),
					reconcileItem.newStartSegment(),
					reconcileItem.newEndSegment(),
					0, 
					reconcileItem.newEndSegment().endIndex() - reconcileItem.newStartSegment().beginIndex(), 
					ReconcileProblem.Severity.WARNING, 
					false, 
					"KEY_1000", //$NON-NLS-1$
					null,
					reconcileNature
					);
			getProblems().add(newProblem);
			newProblem.getDependantProblems().addAll(reconcileTextReconciler.getProblems());
			//Add quickfix			
			ReconcileProblem.ReconcileQuickFixAction action = null;
			action = new ReconcileProblem.ReconcileQuickFixAction(0);
			action.code = "KEY_2000"; //$NON-NLS-1$
			newProblem.addIQuickFixAction(action);				
			action = new ReconcileProblem.ReconcileQuickFixAction(2);
			action.code = "KEY_2005"; //$NON-NLS-1$
			newProblem.addIQuickFixAction(action);
		}
		else {
			//for the other natures (e.g. removed branch), the problems are grouped under a single problem
			ReconcileProblem newProblem = new ReconcileProblem(
					reconcilerState,
					reconcileTextReconciler.getOldModifiedText(), 
					reconcileTextReconciler.getNewGeneratedText(), 
					reconcileTextReconciler.getOldModifiedText(), 
					null, 
					interval.getOldModifiedReconcileLocations(),
					reconcileItem.newStartSegment(),
					reconcileItem.newEndSegment(),
					0, 
					reconcileItem.newEndSegment().endIndex() - reconcileItem.newStartSegment().beginIndex(), 
					ReconcileProblem.Severity.WARNING, 
					false, 
					"KEY_1004", //$NON-NLS-1$
					null,
					reconcileNature
					);
			getProblems().add(newProblem);
			newProblem.getDependantProblems().addAll(reconcileTextReconciler.getProblems());
			//Add quickfix			
			ReconcileProblem.ReconcileQuickFixAction action = null;
			action = new ReconcileProblem.ReconcileQuickFixAction(0);
			action.code = "KEY_2000"; //$NON-NLS-1$
			newProblem.addIQuickFixAction(action);				
			action = new ReconcileProblem.ReconcileQuickFixAction(2);
			action.code = "KEY_2005"; //$NON-NLS-1$
			newProblem.addIQuickFixAction(action);
		}
	}
		

	
	private void perform(ReconcileTextReconciler reconcileTextReconciler) {
		reconcileTextReconciler.perform();
		// Every problem produced by the text reconciler is assumed to be a ReconcileProblem. Any
		// other type fails with ClassCastException in the loop below.
		List<ReconcileProblem> problems = (List<ReconcileProblem>) (List) reconcileTextReconciler.getProblems();
		// Enrich the problem with commands
		for (ReconcileProblem problem : problems) {
			ReconcileProblem.ReconcileQuickFixAction action = null;
			
			action = new ReconcileProblem.ReconcileQuickFixAction(0);
			action.code = "KEY_2000"; //$NON-NLS-1$
			problem.addIQuickFixAction(action);
			
			action = new ReconcileProblem.ReconcileQuickFixAction(1);
			action.code = "KEY_2004"; //$NON-NLS-1$
			problem.addIQuickFixAction(action);
			
			action = new ReconcileProblem.ReconcileQuickFixAction(2);
			action.code = "KEY_2005"; //$NON-NLS-1$
			problem.addIQuickFixAction(action);
		}		
	}
	/**
	 * Retrieve segments associated with reconcile locations array
	 * @param reconcileLocations
	 * @param changeSet
	 * @return the segments
	 */
	protected Segment[] getSegmentsFromReconcileLocations(List<IReconcileLocation> reconcileLocations, UserChangeSet changeSet) {
		Segment[] segments = new Segment[reconcileLocations.size()];
		for (int idx = 0; idx < reconcileLocations.size(); ++idx) {
			IReconcileLocation location = reconcileLocations.get(idx);
			if (location != null) {
				// When enclosing, from and to tags are the same reference, the location is a whole
				// tagged segment, found by name with offset 0. If all three are null, the first
				// atom is used.
				if (location.getEnclosingTag() == location.getFromTag() && location.getEnclosingTag() == location.getToTag()) {
					if (location.getEnclosingTag() == null) {
						segments[idx] = changeSet.firstAtom();
					} else {
						segments[idx] = changeSet.segmentFromTagName(location.getEnclosingTag().getName(), 0);
					}
				} else {
					if (location.getFromTag() == null) {
						segments[idx] = changeSet.firstAtom();
					} else {
						// When the gap starts at its enclosing tag, it is located relative to
						// toTag with -1. Otherwise it is located relative to fromTag with +1.
						segments[idx] = location.getFromTag() == location.getEnclosingTag() ? changeSet.segmentFromTagName(location.getToTag().getName(), -1) :
																								  changeSet.segmentFromTagName(location.getFromTag().getName(), 1);
					}
				}
			} else {
				// A null location keeps a null slot, so old and new arrays stay aligned by index.
				segments[idx] = null;
			}
		}
		return segments;
	}	

	/**
	 * For a given generated segment, find the corresponding old generated segment that match it.
	 * Used by generation to make matching of user change.
	 * 
	 * @param newSegment
	 * @param oldChangeSet
	 * @return
	 */
	protected Segment findSegmentOfSameLogicalPosition(Segment newSegment, UserChangeSet oldChangeSet) {

		// Tagged segments are matched by enclosing tag name alone. Untagged ones are found through
		// a neighbouring tag and must then pass sameLogicalPosition, otherwise null is returned.
		IGeneratedTag enclosingTag = newSegment.enclosingTag();
		if(newSegment.isTagged()){
			return oldChangeSet.segmentFromTagName(enclosingTag.getName(), 0);
		}
		IGeneratedTag fromTag = newSegment.fromTag();
		IGeneratedTag toTag = newSegment.toTag();
		Segment oldSon = null;
		if (fromTag == enclosingTag) {
			// toTag must be non-null here.
			oldSon = oldChangeSet.segmentFromTagName(toTag.getName(), -1);
		} else {
			oldSon = oldChangeSet.segmentFromTagName(fromTag.getName(), 1);
		}
		if (oldSon != null && sameLogicalPosition(newSegment, oldSon))
			return oldSon;
		else
			return null;
	}
	
	/**
	 * Both segments must agree on being tagged and on enclosing tag name. Untagged segments must
	 * also share fromTag and toTag names.
	 */
	protected boolean sameLogicalPosition(Segment newSegment, Segment oldSegment) {
		boolean isTagged = newSegment.isTagged();
		if(oldSegment.isTagged() != isTagged){
			return false;
		}

		if (!sameTagId(newSegment.enclosingTag(), oldSegment.enclosingTag())) {
			return false;
		}
		if(isTagged){
			return true;
		}
		if (sameTagId(newSegment.fromTag(), oldSegment.fromTag()) && sameTagId(newSegment.toTag(), oldSegment.toTag())) {
			return true;
		}
		return false;
	}

	/**
	 * Test if two tags correspond to the same tag element/position.
	 * @param tag1
	 * @param tag2
	 * @return
	 */
	protected boolean sameTagId(IGeneratedTag tag1, IGeneratedTag tag2) {
		// Two nulls count as the same tag. A single null never matches. Non-null tags are compared
		// by name, so tags from the old and new change sets can be matched.
		return (tag1 == null || tag2 == null) ? (tag1 == tag2) : tag1.getName().equals(tag2.getName());
	}	
	
	protected enum SegmentReconcileChangeNature {
		NewTaggedAtomicSegment,
		UnchangeableSegment,  // newly generated text of segment must be the same it was in old generated segment
		ChangeableSegment     // newly generated text of segment can be different from old generated segment 'in any way'
	}
	
	
	// TODO A compléter en fonction de l'engine
	protected SegmentReconcileChangeNature getSegmentReconcileChangeNature(Segment newSegment){

		// Only tagged atomic segments can be frozen. Every untagged or non-atomic segment is
		// changeable.
		if (newSegment.isTagged() && newSegment.isAtomic()){ // Generated element is atomic, code is always freezed in generated text
			
			Segment oldSegment = findSegmentOfSameLogicalPosition(newSegment, oldChangeSet);
			if (oldSegment == null){
				// A new tagged segment has appeared in the new generated code
				return SegmentReconcileChangeNature.NewTaggedAtomicSegment;
			}

			if (oldSegment.getChangeNature() == ChangeNature.Unchanged){
				// Provided component code has not been manually changed, must deal with it as unchanged to
				// match the lastEdition state
				return SegmentReconcileChangeNature.UnchangeableSegment;
			}
		}		
		return SegmentReconcileChangeNature.ChangeableSegment;
	}
	/**
	 * Atomic segment has not changed since last edition
	 * @param newSegment : new generated segment to check
	 * @return true if segment is freezed in user interface
	 */
	protected boolean isReadOnlySegment(Segment newSegment){
		// A newly appeared tagged atomic segment is read-only too, not only an unchanged one.
		return (getSegmentReconcileChangeNature(newSegment) != SegmentReconcileChangeNature.ChangeableSegment);
	}	
	

	/**
	 * This routine is used to ensure that modification of generated text did not 
	 * make modification of 'virtual generated text inside tagged atomic segment' 
	 * (atomic segment if they are considered as such by the user)
	 */
	protected void validate() {
		validateSegments(newChangeSet.rootSegments());
	}
	
	private void validateSegments(Segment[] segments) {
		for (int i=0; i<segments.length; i++) {
			Segment segment = segments[i];
			validateSegment(segment);
		}
	}

	/**
	 * A frozen segment whose current text differs from its generated text aborts reconciliation
	 * with a RuntimeException. Recursion descends only into non-atomic segments.
	 */
	private void validateSegment(Segment newSegment) {
		switch(getSegmentReconcileChangeNature(newSegment)){
		case NewTaggedAtomicSegment:
			if (!newSegment.getText().equals(newSegment.generatedText())) {
				throw new RuntimeException("New atomic tagged segment in new generated code must not be changed: "+newSegment.toString()); //$NON-NLS-1$
			}
			break;
		case UnchangeableSegment:
			if (!newSegment.getText().equals(newSegment.generatedText())) {
				Segment old = findSegmentOfSameLogicalPosition(newSegment, oldChangeSet);
					throw new RuntimeException("Unchange segment in new generated code must not be changed:\n" +
						"old:\n" + old.toString() + "\n" +
						"new:\n" + newSegment.toString()
					);
			}
			break;
		case ChangeableSegment:
			break;
		}
	
		if (!newSegment.isAtomic()) {
			validateSegments(newSegment.sons());
		}
	}	

	/*------------------------------------------------------------
	 *  XML-StAX Serialization Protocol
	 *------------------------------------------------------------*/

	public void writeState(IReconcilerState iReconcilerState, XMLStreamWriter sw) {
		try {		
			// The element is always written, and stays empty when the state is null or has no
			// problems.
			sw.writeStartElement(RECONCILER);
			
			if(iReconcilerState != null){
				Iterator<IProblem> itProblem = iReconcilerState.problems();
				// Each stored problem must be a ReconcileProblem to be written.
				while (itProblem.hasNext())
					((ReconcileProblem) itProblem.next()).write(sw);
			}
			
			sw.writeEndElement();	  
		} catch (Exception e) {
			Util.rethrow(e);
		}	
	}

	public void readState(IReconcilerState iReconcilerState, XMLStreamReader sr) {
		// The field is set so that later getProblems calls use the state being read.
		reconcilerState = (ReconcilerState)iReconcilerState;
		boolean bLoop = true;
		try {
			// Reading stops at the first end element named Reconciler, ignoring case, or at the
			// end of the stream.
			while (sr.hasNext() && bLoop) {
				int eventType = sr.next();
				switch (eventType) {
				case XMLStreamReader.START_ELEMENT:
					// Problem elements are recognised case-insensitively. Any other start element
					// is skipped.
					if (sr.getLocalName().equalsIgnoreCase("Problem")) { //$NON-NLS-1$
						ReconcileProblem problem = new ReconcileProblem(iReconcilerState);
						problem.read(sr);

						// The problems list is created only when the first problem is read.
						if(((ReconcilerState)iReconcilerState).problems == null)
							((ReconcilerState)iReconcilerState).problems = new ArrayList<IProblem>();								
						((ReconcilerState)iReconcilerState).problems.add(problem);
					}
					break;
				case XMLStreamReader.END_ELEMENT:
					QName name = sr.getName();			
					if (name.getLocalPart().equalsIgnoreCase(RECONCILER))
						bLoop = false;
					break;
				default:
					break;
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}		
	}
	private void reconcileReversibility(List<IProblem> previousProblems) {
		for (IProblem problem : previousProblems) {
			ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
			if (reconcileProblem.isTextualReconciliationProblem() || reconcileProblem.getReconcileNature() == ReconcileNature.EXACT_LOCATION) {continue;}
			for (ReconcileProblem.ModifiedLocation modifiedLocation : reconcileProblem.getModifiedLocations()) {
				String enclosingTagName = modifiedLocation.enclosingTagName;
				String fromTagName = modifiedLocation.fromTagName;
				String toTagName = modifiedLocation.toTagName;
				Segment newSegment = null;
				if (enclosingTagName.equals(fromTagName) && enclosingTagName.equals(toTagName)) {
					newSegment = newChangeSet.segmentFromTagName(enclosingTagName, 0);
				} else {
					newSegment = fromTagName.equalsIgnoreCase(enclosingTagName) ? newChangeSet.segmentFromTagName(toTagName, -1) : newChangeSet.segmentFromTagName(fromTagName, 1);
				}
				if (newSegment != null) {
					if (newSegment.fromTag().getName().equalsIgnoreCase(fromTagName) &&
						newSegment.toTag().getName().equalsIgnoreCase(toTagName) &&
						newSegment.enclosingTag().getName().equalsIgnoreCase(enclosingTagName) &&
						newSegment.isAtomic()) {
						
						Segment oldSegment = findSegmentOfSameLogicalPosition(newSegment, oldChangeSet);
						if (oldSegment == null) {
							//this location has probably been modified by changes in interval without problem
							newSegment.setText(modifiedLocation.modifiedText);
						}
					}
				}
			}
		}
	}
}

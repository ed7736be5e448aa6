package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileInterval;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.ArrayList;
import java.util.List;

/**
 * A matcher item representing that the same segment exists on two locations.
 * In this case only one of theses locations must be selected.
 */
public class ReconcileDifferentLocationMatcherItem extends ReconcileMatcherItem {
	private Segment 	 _bestLocationSegment;
	private Segment [] 	 _modifiedSegments;
	private Segment []   _alternateSegments;
	
	public ReconcileDifferentLocationMatcherItem(Reconciler reconciler, IReconcileInterval.ReconcileNature nature, Segment modifiedSegment, Segment bestLocationSegment, Segment [] alternateSegments) {
		super(reconciler, nature);
		// The modified segments start as a one-element array. addModifiedSegment grows it by one
		// slot per call.
		_modifiedSegments = new Segment[1];
		_modifiedSegments[0] = modifiedSegment;
		_bestLocationSegment = bestLocationSegment;
		_alternateSegments = alternateSegments;
	}

	@Override
	public Segment [] getModifiedSegments() {
		return _modifiedSegments ;
	}
	
	/**
	 * @return the _bestLocationSegment
	 */
	public Segment getBestLocationSegment() {
		return _bestLocationSegment;
	}	
	
	/**
	 * Add a new modified segment to this matcher item.
	 */
	protected void addModifiedSegment(Segment segment){
		// The array is copied into a new one that is one slot longer, so each call costs time
		// linear in the current size. With 2 segments, the new array has 3 slots and the added
		// segment goes at index 2.
		Segment[] clone = _modifiedSegments.clone();
		_modifiedSegments = new Segment[clone.length+1];
		for (int i = 0; i < clone.length; i++) {
			_modifiedSegments[i] = clone[i];
		}
		_modifiedSegments[clone.length] = segment;
	}
	
	/**
	 * Add all alternates segments given in parameter to this matcherItem
	 */
	protected void addAlternatesSegments(Segment[] alternateSegments){
		// In order to add new segment alternates to the array _alternateSegments, we have to make a copy to add an offset.
		if(alternateSegments!=null){
			// The offset is where the new entries start. With 2 existing and 3 added, the length
			// becomes 5 and the new entries fill indexes 2 to 4. A null parameter changes nothing,
			// so the field can stay null.
			int offset = 0;
			// if _alternateSegments is already initialized
			if(_alternateSegments!=null){
				offset = _alternateSegments.length;
				Segment[] clone = _alternateSegments.clone();
					_alternateSegments = new Segment[clone.length + alternateSegments.length];
					for (int i = 0; i < clone.length; i++) {
						_alternateSegments[i] = clone[i];
					}
			}else{
				// if _alternateSegments is not initialized.
				_alternateSegments = new Segment[alternateSegments.length];
			}
			
			for (int i = 0; i < alternateSegments.length; i++) {
				_alternateSegments[i+offset] = alternateSegments[i];
			}
		}
	}
	
	/**
	 * @return the alternate segments if there are some, null otherwise
	 */
	public Segment[] getAlternateSegments(){
		return _alternateSegments;
	}
	
	/**
	 * Set the alternateSegments to this matcher item
	 */
	public void setAlternateSegments(Segment[] alternateSegments){
		this._alternateSegments = alternateSegments;
	}
	
	/**
	 * Return true if there are some Alternates Segments to deal with, false otherwise
	 */
	protected boolean hasAlternateSegments(){
		// An empty array counts as having no alternates, the same as null.
		if(_alternateSegments!=null && _alternateSegments.length > 0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Builds a single interval from three lists: the best location in the new model, the alternate
	 * locations used only for comparison, and the old-model locations with their text and
	 * syntactic info. The old list is passed both as the old locations and as the old modified
	 * locations.
	 */
	public void compute() {
		List<IReconcileLocation> newLocation = new ArrayList<IReconcileLocation>();
		List<IReconcileLocation> alternateLocation = new ArrayList<IReconcileLocation>();
		List<IReconcileLocation> oldLocation = new ArrayList<IReconcileLocation>();
		
		// Normal Location to Reconcile (where the Segment will be inserted)
		newLocation.add(new ReconcileLocation(reconciler.newChangeSet.getGeneratedInfo(), 
				_bestLocationSegment.enclosingTag(),
				_bestLocationSegment.fromTag(),
				_bestLocationSegment.toTag(), null, null));
		
		// Alternate Locations to Reconcile - Just to be compared
		if(this._alternateSegments!=null){
			// When there are no alternates, the list stays empty rather than becoming null.
			for (int i = 0; i < _alternateSegments.length; i++) {
				alternateLocation.add(new ReconcileLocation(reconciler.newChangeSet.getGeneratedInfo(), 
						_alternateSegments[i].enclosingTag(),
						_alternateSegments[i].fromTag(),
						_alternateSegments[i].toTag(), null, null));		
			}
		}
		
		// Modified Location
		for(int i = 0; i < _modifiedSegments.length; i++){
			oldLocation.add(
					new ReconcileLocation(reconciler.oldChangeSet.getGeneratedInfo(), 
					     _modifiedSegments[i].enclosingTag(),
					     _modifiedSegments[i].fromTag(),
					     _modifiedSegments[i].toTag(),
					     _modifiedSegments[i].getText(),
					     analyseSyntacticInfo(_modifiedSegments[i])));
		}
		
		// Create reconcile interval with 3 locations
		reconcileIntervals = new IReconcileInterval[]{new ReconcileInterval(newLocation, alternateLocation, oldLocation, oldLocation, nature, null)}; 
	}

}

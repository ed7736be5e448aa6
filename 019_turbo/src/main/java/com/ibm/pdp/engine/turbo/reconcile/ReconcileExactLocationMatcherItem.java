/*
 * Pairs one changed segment of the old model with the segment found at the same logical position
 * in the new model, and turns the pair into a single reconcile interval. The constructor only
 * stores the two segments; compute() must run before the inherited reconcileIntervals field is
 * read.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileInterval;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.ArrayList;
import java.util.List;

/**
 * A matcher item representing that the same segment exists on two locations of the old and the new model
 */
public class ReconcileExactLocationMatcherItem extends ReconcileMatcherItem {
	private Segment _modifiedSegment;
	private Segment _newSegment;
	
	public ReconcileExactLocationMatcherItem(Reconciler reconciler, IReconcileInterval.ReconcileNature nature, Segment modifiedSegment, Segment _newSegment) {
		super(reconciler, nature);
		_modifiedSegment = modifiedSegment;
		this._newSegment = _newSegment;
	}

	@Override
	public Segment [] getModifiedSegments() {
		// Builds a new one-element array on each call, so callers cannot replace the stored
		// segment through the result.
		return new Segment [] { _modifiedSegment };
	}
	
	public void compute() {
		List<IReconcileLocation> newLocations = new ArrayList<IReconcileLocation>();
		List<IReconcileLocation> oldLocations = new ArrayList<IReconcileLocation>();
		
		newLocations.add(new ReconcileLocation(reconciler.newChangeSet.getGeneratedInfo(), 
				_newSegment.enclosingTag(),
				_newSegment.fromTag(), 
				_newSegment.toTag(), null, null));
		
		// Only the old side carries the segment text and its analysed syntactic info; the new side
		// gives tag boundaries alone.
		oldLocations.add(new ReconcileLocation(reconciler.oldChangeSet.getGeneratedInfo(), 
				_modifiedSegment.enclosingTag(),
				_modifiedSegment.fromTag(),
				_modifiedSegment.toTag(), 
				_modifiedSegment.getText(),
				analyseSyntacticInfo(_modifiedSegment)));

		// The alternates list is empty because an exact match has a single candidate. The same
		// oldLocations list instance is passed as both the old and the old-modified locations.
		reconcileIntervals = new IReconcileInterval[]{new ReconcileInterval(newLocations, new ArrayList<IReconcileLocation>(), oldLocations, oldLocations, nature, null)}; 
	}

}

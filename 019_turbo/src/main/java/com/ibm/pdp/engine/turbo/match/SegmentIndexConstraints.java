package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.extension.ConstraintType;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.util.containers.EditBuffer;

import java.util.Iterator;

public class SegmentIndexConstraints {

	/**
	 * Change set whose atom indexes are constrained.
	 */
	protected UserChangeSet changeSet;
	
	/**
	 * First atom rank in scope.
	 */
	protected int startAtomRank;

	/**
	 * Rank just after the last atom in scope.
	 */
	protected int stopAtomRank;
	
	/**
	 * Begin index of the first atom in scope.
	 */
	protected int startIndex;

	/**
	 * End index of the last atom in scope.
	 */
	protected int stopIndex;
	
	/**
	 * Number of atom indexes to resolve.
	 * I.e. stopAtomRank - startAtomRank - 1 minus all fully constrained atoms.
	 */
	protected int toResolve;
	
	/**
	 * Number of AtomIndexConstraints.
	 */
	protected int nbConstraint;
	
	/**
	 * First hole in the <code>constraints</code> array.
	 */
	protected int holeRank;
	
	/**
	 * An array of atom begin index constraints.
	 */
	protected AtomIndexConstraint[] constraints;
	
	/**
	 * Raise a runtime exception if a constraint is not consistent with another one,
	 * instead of just return <code>false</code>.
	 */
	protected boolean generateException = true;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	

	// --------------------------------------------------------------------------------------------
	//	 Constructors
	// --------------------------------------------------------------------------------------------

	public SegmentIndexConstraints(UserChangeSet changeSet) {
		// This covers the whole change set: ranks 0 to nbOfAtomicSegments, where the last rank
		// stands for the end of the last atom.
		this(changeSet, 0, changeSet.nbOfAtomicSegments(), 0, changeSet.length());
	}

	/**
	 * The segments are widened to their atoms. stopAtomRank is exclusive, one past the last atom.
	 */
	public SegmentIndexConstraints(UserChangeSet changeSet, Segment minDirtySegment, Segment maxDirtySegment) {
		this.changeSet = changeSet;
		minDirtySegment = minDirtySegment.firstAtom();
		maxDirtySegment = maxDirtySegment.lastAtom();
		startIndex = minDirtySegment.beginIndex();
		stopIndex = maxDirtySegment.endIndex();
		startAtomRank = minDirtySegment.minRank();
		stopAtomRank = maxDirtySegment.maxRank() + 1;
		init();
	}
	
	/**
	 * Initiate a working scope on a character interval.
	 */
	public SegmentIndexConstraints(UserChangeSet changeSet, int beginIdx, int endIdx) {
		this.changeSet = changeSet;
		startIndex = beginIdx;
		stopIndex = endIdx;
		computeAtomInterval(0, changeSet.nbOfAtomicSegments());
		init();
	}
	
	/**
	 * Initiate a working scope on an atom interval.
	 */
	public SegmentIndexConstraints(UserChangeSet changeSet, int beginRank, int endRank, int beginIdx, int endIdx) {
		this.changeSet = changeSet;
		startIndex = beginIdx;
		stopIndex = endIdx;
		startAtomRank = beginRank;
		stopAtomRank = endRank;
		init();
	}
	
	/**
	 * The edge ranks startAtomRank and stopAtomRank are fixed at startIndex and stopIndex, so only
	 * the ranks strictly between them need resolving. For example, atoms 3..7 (stopAtomRank 8)
	 * leave 4. An empty or inverted character range collapses every boundary onto one index, hence
	 * 0.
	 */
	protected void init() {
		toResolve = startIndex < stopIndex ? stopAtomRank - startAtomRank - 1 : 0;
		constraints = newConstraintArray(Math.min(toResolve, 8));
	}
	
	protected AtomIndexConstraint[] newConstraintArray(int length) {
		return new AtomIndexConstraint[length];
	}	

	/**
	 * Restrict the atom interval corresponding to this segment interval to intersect this [beginIdx, endIdx] interval.
	 */
	protected void computeAtomInterval(int beginAtomRank, int endAtomRank) {
		while (beginAtomRank < endAtomRank) {
			int middleAtomRank = (beginAtomRank + endAtomRank)>>1;
			Segment segment = changeSet.atomAt(middleAtomRank);
			if (segment.beginIndex() > stopIndex) {
				endAtomRank = middleAtomRank;
			} else if (segment.endIndex() >= startIndex) {
				startAtomRank = lastAtomTouching(startIndex, beginAtomRank, middleAtomRank + 1);
				stopAtomRank = firstAtomTouching(stopIndex, middleAtomRank, endAtomRank);
				return;
			} else {
				beginAtomRank = middleAtomRank + 1;
			}
		}
	}

	/**
	 * Return the rank of the first atom touching <code>index</code> between <code>beginAtomRank</code> and <code>endAtomRank</code>.
	 */
	protected int firstAtomTouching(int index, int beginAtomRank, int endAtomRank) {
		while (beginAtomRank < endAtomRank) {
			int middleAtomRank = (beginAtomRank + endAtomRank)>>1;
			if (changeSet.atomAt(middleAtomRank).beginIndex() >= index) {
				endAtomRank = middleAtomRank;
			} else {
				beginAtomRank = middleAtomRank + 1;
			}
		}
		return beginAtomRank;
	}

	/**
	 * Return the rank of the last atom touching <code>index</code> between <code>beginAtomRank</code> and <code>endAtomRank</code>.
	 */
	protected int lastAtomTouching(int index, int beginAtomRank, int endAtomRank) {
		while (beginAtomRank < endAtomRank) {
			int middleAtomRank = (beginAtomRank + endAtomRank)>>1;
			if (changeSet.atomAt(middleAtomRank).endIndex() <= index) {
				beginAtomRank = middleAtomRank + 1;
			} else {
				endAtomRank = middleAtomRank;				
			}
		}
		return beginAtomRank;
	}
		
	
	// --------------------------------------------------------------------------------------------
	//	 Add constraints
	// --------------------------------------------------------------------------------------------

	/**
	 * Add a new constraint on the begin index of a Segment.
	 * @return true if the constraints set has been changed.
	 */
	public boolean addSegmentBeginIndexConstraint(Segment segment, ConstraintType type, int index) {
		return addAtomBeginIndexConstraint(segment.minRank(), type, index);
	}

	/**
	 * Add a new constraint on the end index of a Segment.
	 * @return true if the constraints set has been changed.
	 */
	public boolean addSegmentEndIndexConstraint(Segment segment, ConstraintType type, int index) {
		// A segment's end index is the begin index of the atom after its last one, so end
		// constraints are stored on rank maxRank + 1.
		return addAtomBeginIndexConstraint(segment.maxRank() + 1, type, index);
	}
	
	/**
	 * @return the lower limit to the begin index of a Segment.
	 */
	public int minBeginIndexForSegment(Segment segment) {
		return minBeginIndex(segment.minRank());
	}

	/**
	 * @return the upper limit to the begin index of a Segment.
	 */
	public int maxBeginIndexForSegment(Segment segment) {
		return maxBeginIndex(segment.minRank());
	}

	/**
	 * @return the lower limit to the end index of a Segment.
	 */
	public int minEndIndexForSegment(Segment segment) {
		return minBeginIndex(segment.maxRank() + 1);
	}

	/**
	 * @return the upper limit to the end index of a Segment.
	 */
	public int maxEndIndexForSegment(Segment segment) {
		return maxBeginIndex(segment.maxRank() + 1);
	}

	/**
	 * The scope edges return their fixed indexes. An unconstrained atom inherits the min of the
	 * nearest constraint before it, since begin indexes never decrease with rank.
	 */
	protected int minBeginIndex(int atomRank) {
		if ((atomRank < startAtomRank) || (atomRank > stopAtomRank)) {
			throw new RuntimeException("Segment outside of the defined scope");
		} else if (atomRank == startAtomRank) {
			return startIndex;
		} else if (atomRank == stopAtomRank) {
			return stopIndex;
		} else {
			int constraintRank = constraintRankForAtom(atomRank);
			if (constraintRank >= 0) {
				return constraintAt(constraintRank).min;
			} else {
				constraintRank = ~constraintRank;
				return constraintRank > 0 ? constraintAt(constraintRank - 1).min : startIndex;
			}
		}
	}

	/**
	 * An unconstrained atom takes the max of the nearest constraint after it, or stopIndex if
	 * there is none.
	 */
	protected int maxBeginIndex(int atomRank) {
		if ((atomRank < startAtomRank) || (atomRank > stopAtomRank)) {
			throw new RuntimeException("Segment outside of the defined scope");
		} else if (atomRank == startAtomRank) {
			return startIndex;
		} else if (atomRank == stopAtomRank) {
			return stopIndex;
		} else {
			int constraintRank = constraintRankForAtom(atomRank);
			if (constraintRank >= 0) {
				return constraintAt(constraintRank).max;
			} else {
				constraintRank = ~constraintRank;
				return constraintRank < nbConstraint ? constraintAt(constraintRank).max : stopIndex;
			}
		}
	}

	public Segment minAtom() {
		return changeSet.atomAt(startAtomRank);
	}

	public Segment maxAtom() {
		return changeSet.atomAt(stopAtomRank - 1);
	}

	public boolean isBeginIndexInScope(Segment segment) {
		return isAtomInScope(segment.minRank());
	}
	
	public boolean isEndIndexInScope(Segment segment) {
		return isAtomInScope(segment.maxRank() + 1);
	}

	protected boolean isAtomInScope(int atomRank) {
		if (startAtomRank < atomRank && atomRank < stopAtomRank) {
			return true;
		}
		return false;
	}
	
	public boolean isResolved(Segment segment) {
		if (isBeginIndexResolved(segment) && isEndIndexResolved(segment)) {
			return true;
		}
		return false;
	}

	public boolean isBeginIndexResolved(Segment segment) {
		return isBeginIndexResolved(segment.minRank());
	}
	
	public boolean isEndIndexResolved(Segment segment) {
		return isBeginIndexResolved(segment.maxRank() + 1);
	}

	protected boolean isBeginIndexResolved(int atomRank) {
		if (minBeginIndex(atomRank) == maxBeginIndex(atomRank)) {
			return true;
		}
		return false;
	}
	
	/**
	 * @return true if all atom begin indexes are resolved.
	 */
	public boolean isResolved() {
		if (toResolve == 0) {
			return true;
		}
		return false;	
	}


	// --------------------------------------------------------------------------------------------
	//	 Enforce constraints
	// --------------------------------------------------------------------------------------------

	/**
	 * Enforce all begin index constraints on the atoms in scope.
	 * @return true if the change set has been changed.
	 */
	public boolean applyConstraints() {
		return isResolved() ? applyConstraintsResolved() : applyConstraintsNotResolved();
	}

	/**
	 * Apply resolved constraints.
	 */
	protected boolean applyConstraintsResolved() {
		boolean changed = false;
		int index = startIndex;
		int atomRank = startAtomRank + 1;
		Iterator<AtomIndexConstraint> constraintsIter = EditBuffer.iterator(constraints, holeRank, nbConstraint);
		AtomIndexConstraint nextConstraint = constraintsIter.hasNext() ? constraintsIter.next() : null;
		while (nextConstraint != null) {
			if (nextConstraint.atomRank == atomRank) {
				index = nextConstraint.min;
				nextConstraint = constraintsIter.hasNext() ? constraintsIter.next() : null;
			}
			Segment segment = changeSet.atomAt(atomRank ++);
			if (applyConstraint(segment, index)) {
				changed = true;
			}
		}
		while (atomRank < stopAtomRank) {
			Segment segment = changeSet.atomAt(atomRank ++);
			if (applyConstraint(segment, index)) {
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Apply the current/latest unsolved constraint to unsolved atoms.
	 */
	protected boolean applyConstraintsNotResolved() {
		boolean changed = false;
		int atomRank = startAtomRank + 1;
		int minIndex = startIndex;
		int maxIndex = stopIndex;
		Iterator<AtomIndexConstraint> constraintsIter = EditBuffer.iterator(constraints, holeRank, nbConstraint);
		AtomIndexConstraint nextConstraint = constraintsIter.hasNext() ? constraintsIter.next() : null;
		while (nextConstraint != null) {
			if (nextConstraint.atomRank == atomRank) {
				minIndex = Math.max(nextConstraint.min, minIndex);
				maxIndex = nextConstraint.max;
				nextConstraint = constraintsIter.hasNext() ? constraintsIter.next() : null;
			} else {
				maxIndex = Math.max(nextConstraint.min, minIndex);
			}
			Segment segment = changeSet.atomAt(atomRank ++);
			if (applyConstraint(segment, minIndex, maxIndex)) {
				changed = true;
			}
			minIndex = segment.beginIndex();
		}
		maxIndex = stopIndex;
		while (atomRank < stopAtomRank) {
			Segment segment = changeSet.atomAt(atomRank ++);
			if (applyConstraint(segment, minIndex, maxIndex)) {
				changed = true;
			}
			minIndex = segment.beginIndex();
		}
		return changed;
	}
	
	protected boolean applyConstraint(Segment segment, int index) {
		if (segment.beginIndex() == index) {
			return false;
		} else {
			checkDirty(segment);
			segment.setBeginIndex(index);
			return true;
		}
	}
	/**
	 * checkDirty runs before every change, while the segment still holds its old begin index.
	 */
	protected boolean applyConstraint(Segment segment, int minIndex, int maxIndex) {
		int beginIdx = segment.beginIndex();
		if (beginIdx < minIndex) {
			checkDirty(segment);
			segment.setBeginIndex(minIndex);
			return true;
		} else if (beginIdx > maxIndex) {
			checkDirty(segment);
			segment.setBeginIndex(maxIndex);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Called before the begin index of <code>segment</code> is changed.
	 */
	protected void checkDirty(Segment segment) {
		// do nothing by default
	}


	// --------------------------------------------------------------------------------------------
	//	 Solve constraints
	// --------------------------------------------------------------------------------------------

	/**
	 * Add a new constraint on the begin index of an atom Segment.
	 * @param atomRank is a unique id for the atom Segment on which the new constraint applies.
	 * @return true if the constraints set has been changed.
	 */
	protected boolean addAtomBeginIndexConstraint(int atomRank, ConstraintType type, int index) {
		if ((atomRank < startAtomRank) || (atomRank > stopAtomRank)) {
			if (!generateException) return false;
			throw new RuntimeException("Segment outside of the defined scope");
		} else {
			if (atomRank == startAtomRank) {
				checkIndexComplyToConstraint(minAtom().beginIndex(), type, index);
				return false;
			} else if (atomRank == stopAtomRank) {
				checkIndexComplyToConstraint(maxAtom().endIndex(), type, index);
				return false;
			} else {
				int constraintRank = constraintRankForAtom(atomRank);
				if (constraintRank < 0) {
					return insertNewConstraint(~constraintRank, atomRank, type, index);
				} else if (!addConstraint(constraintRank, type, index)) {
					return false;
				} else {
					propagateConstraint(constraintRank, type, index);
				}
			}
		}
		return true;
	}
	
	protected boolean addConstraint(int constraintRank, ConstraintType type, int index) {
		AtomIndexConstraint constraint = constraintAt(constraintRank);		
		boolean alreadyResolved = constraint.isResolved();
		if (!constraint.addConstraint(type, index)) {
			return false;
		}
		// toResolve drops only on the transition to resolved, so a constraint that was already
		// resolved is never counted twice.
		if (!alreadyResolved && constraint.isResolved()) {
			decrementToResolveCount(constraintRank, constraint);
		}
		return true;
	}
	
	/**
	 * A newly resolved atom counts once. If a neighbouring resolved constraint, or the fixed scope
	 * edge, has the same index, every unconstrained atom between them is forced to that index too,
	 * and those atoms are counted off here. For example, a previous constraint on rank 4 resolved
	 * to 10 and this one on rank 7 resolving to 10 lower toResolve by 1 + 2 = 3.
	 */
	protected void decrementToResolveCount(int constraintRank, AtomIndexConstraint constraint) {
		toResolve = toResolve - 1;
		if (constraintRank > 0) {
			AtomIndexConstraint previous = constraintAt(constraintRank - 1);
			if (previous.isResolved() && (previous.max == constraint.min)) {
				toResolve = toResolve - (constraint.atomRank - previous.atomRank - 1);
			}
		} else {
			if (constraint.min == startIndex) {
				toResolve = toResolve - (constraint.atomRank - startAtomRank - 1);
			}			
		}
		if (constraintRank < nbConstraint - 1) {
			AtomIndexConstraint next = constraintAt(constraintRank + 1);
			if (next.isResolved() && (constraint.max == next.min)) {
				toResolve = toResolve - (next.atomRank - constraint.atomRank - 1);
			}
		} else {
			if (constraint.max == stopIndex) {
				toResolve = toResolve - (stopAtomRank - constraint.atomRank - 1);
			}			
		}
	}

	/**
	 * The new constraint starts from the bounds implied by its neighbours. If adding to it changes
	 * nothing, or conflicts while exceptions are off, it is removed again, so the array keeps only
	 * constraints that narrowed a range.
	 */
	protected boolean insertNewConstraint(int constraintRank, int atomRank, ConstraintType type, int index) {
		AtomIndexConstraint constraint = newSegmentIndexConstraint(atomRank, minIndexForNewConstraint(constraintRank), maxIndexForNewConstraint(constraintRank));
		insertConstraint(constraintRank, constraint);
		if (!addConstraint(constraintRank, type, index)) {
			deleteConstraint(constraintRank);
			return false;
		} else {
			propagateConstraint(constraintRank, type, index);
		}
		return true;
	}
	
	protected int minIndexForNewConstraint(int newConstraintRank) {
		return newConstraintRank > 0 ? constraintAt(newConstraintRank - 1).min : startIndex;
	}

	protected int maxIndexForNewConstraint(int newConstraintRank) {
		return newConstraintRank < nbConstraint ? constraintAt(newConstraintRank).max : stopIndex;
	}

	protected void propagateConstraint(int constraintRank, ConstraintType type, int index) {
		propagateConstraintBefore(constraintRank, type, index);
		propagateConstraintAfter(constraintRank, type, index);
	}
	
	/**
	 * Begin indexes never decrease with rank, so a lower bound on one atom also holds for every
	 * later atom. Equal becomes GreaterOrEqual, and upper bounds are not carried forward.
	 * Propagation stops at the first constraint left unchanged.
	 */
	protected void propagateConstraintAfter(int constraintRank, ConstraintType type, int index) {
		switch (type) {
		case Equal: type = ConstraintType.GreaterOrEqual; break;
		case LowerThan:
		case LowerOrEqual: return;
		default: ;
		}
		while (true) {
			constraintRank = constraintRank + 1;
			if (constraintRank >= nbConstraint) {
				break;
			}
			if (!addConstraint(constraintRank, type, index)) {
				break;
			}
		}
	}

	/**
	 * This mirrors propagateConstraintAfter: only upper bounds travel to earlier atoms, and Equal
	 * becomes LowerOrEqual.
	 */
	protected void propagateConstraintBefore(int constraintRank, ConstraintType type, int index) {
		switch (type) {
		case Equal: type = ConstraintType.LowerOrEqual; break;
		case GreaterThan:
		case GreaterOrEqual: return;
		default: ;
		}
		while (true) {
			constraintRank = constraintRank - 1;
			if (constraintRank < 0) {
				break;
			}
			if (!addConstraint(constraintRank, type, index)) {
				break;
			}
		}
	}

	protected AtomIndexConstraint constraintAt(int constraintRank) {
		return EditBuffer.getElementAt(constraints, holeRank, nbConstraint, constraintRank);
	}
	
	/**
	 * holeRank must follow where EditBuffer leaves the hole, which is just after the inserted
	 * element.
	 */
	protected void insertConstraint(int constraintRank, AtomIndexConstraint constraint) {
		constraints = EditBuffer.insert(constraints, holeRank, nbConstraint, constraintRank, 1);
		constraints[constraintRank] = constraint;
		holeRank = constraintRank + 1;
		nbConstraint ++;
	}
	
	protected void deleteConstraint(int constraintRank) {
		constraints = EditBuffer.delete(constraints, holeRank, nbConstraint, constraintRank, 1);
		holeRank = constraintRank;
		nbConstraint --;
	}
	
	/**
	 * Return the index in <code>constraints</code> that hold <code>atomRank</code>. 
	 * If no constraint as been added yet for <code>atomRank</code>, return <code>~insertionIndex</code>,
	 * with <code>insertionIndex</code> the index where to add a NEW constraint for <code>atomRank</code>.
	 * <code>insertionIndex</code> is the index of the first AtomIndexConstraint with atomRank greater than <code>atomRank</code>.
	 */
	protected int constraintRankForAtom(int atomRank) {
		return constraintRankForAtom(atomRank, 0, nbConstraint - 1);
	}
	protected int constraintRankForAtom(int atomRank, int low, int high) {
		while (low <= high) {
			int middleRank = (low + high) >> 1;
			AtomIndexConstraint middle = constraintAt(middleRank);
			if (atomRank < middle.atomRank) {
				high = middleRank - 1;
			} else if (atomRank <= middle.atomRank) {
				return middleRank;
			} else {
				low = middleRank + 1;
			}
		}
		return ~low;
	}


	// --------------------------------------------------------------------------------------------
	//	 Private and utilities
	// --------------------------------------------------------------------------------------------
	
	/**
	 * @param condition must be true, otherwise raise an exception.
	 * @return true if <code>generateException</code> is true, otherwise return condition.
	 */
	protected boolean check(boolean condition) {
		if (!generateException) return condition;
		if (!condition) {
			throw new RuntimeException("New constraint is not consistent with previous constraints");
		}
		return true;
	}
	
	/**
	 * Raise a runtime exception if a constraint is not consistent with another one,
	 * instead of just return <code>false</code>.
	 */
	protected void setGenerateException(boolean generateException) {
		this.generateException = generateException;
	}
	
	protected AtomIndexConstraint newSegmentIndexConstraint(int atomRank, int minIndex, int maxIndex) {
		return new AtomIndexConstraint(atomRank, minIndex, maxIndex);
	}
	
	
	
	// --------------------------------------------------------------------------------------------
	//	 Private classes
	// --------------------------------------------------------------------------------------------
	
	/**
	 * Range [min, max] allowed for the begin index of one atom.
	 */
	protected class AtomIndexConstraint {		
		
		/**
		 * Atom rank as in UserChangeSet.atomAt() method.
		 */
		protected int atomRank;
		
		protected int min;
		
		protected int max;
		

		
		protected AtomIndexConstraint(int atomRank) {
			this.atomRank = atomRank;
			this.min = Integer.MIN_VALUE;
			this.max = Integer.MAX_VALUE;
		}
		
		protected AtomIndexConstraint(int atomRank, int minBeginIdx, int maxBeginIdx) {
			this.atomRank = atomRank;
			this.min = minBeginIdx;
			this.max = maxBeginIdx;
		}
		
		
		/**
		 * Add constraint to the list of indexes constraining begin index of the same atom.
		 * @return false if the new constraint is not consistent with a previously added constraint
		 */
		protected boolean addConstraint(ConstraintType type, int index) {
			switch (type) {
			case Equal:
				if (!check((min <= index) && (max >= index))) {
					return false;
				} else if ((min == index) && (max == index)) {
					return false;
				} else {
					max = index;
					min = index;
					return true;										
				}
			case LowerThan:
				if (!check(min < index)) {
					return false;
				} else if (max < index) {
					return false;
				} else {
					max = index - 1;
					return true;										
				}
			case GreaterThan:
				if (!check(max > index)) {
					return false;
				} else if (min > index) {
					return false;
				} else {
					min = index + 1;
					return true;										
				}
			case LowerOrEqual:
				if (!check(min <= index)) {
					return false;
				} else if (max <= index) {
					return false;
				} else {
					max = index;
					return true;										
				}
			case GreaterOrEqual:
				if (!check(max >= index)) {
					return false;
				} else if (min >= index) {
					return false;
				} else {
					min = index;
					return true;										
				}
			default: ;
			}
			return false;
		}
		
		protected boolean isResolved() {
			if (min == max) {
				return true;
			}
			return false;
		}
	
	}
	
	/**
	 * Raise an exception if <code>index</code> does not validate the constraint expressed by <code>constraintType</code> and <code>constraintIndex</code>.
	 */
	protected void checkIndexComplyToConstraint(int index, ConstraintType constraintType, int constraintIndex) {
		switch (constraintType) {
		case Equal: check(index == constraintIndex); return;
		case LowerThan: check(index < constraintIndex); return;
		case GreaterThan: check(index > constraintIndex); return;
		case LowerOrEqual: check(index <= constraintIndex); return;
		case GreaterOrEqual: check(index >= constraintIndex); return;
		default: return;
		}
	}

	
}

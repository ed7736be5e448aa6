package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

/**
 * Scans, from the first to the last atom in the scope of segment index constraints, the
 * intervals of atoms that still hold a begin index to resolve.
 * An interval starts at the first atom of the scope or just after the previous interval, and
 * ends at its first synchronization point after an unresolved atom: an atom whose end index is
 * resolved, an atom that cannot be empty, or the last atom of the scope.
 * Each interval is searched when asked for, so constraints added meanwhile are taken into account.
 */
public class SegmentIndexConstraintsIntervalCursor {

	protected SegmentIndexConstraints constraints;

	protected Segment minSegment;

	protected Segment maxSegment;

	/**
	 * @param changeSet the change set whose atoms are constrained
	 * @param constraints the constraints on the atom begin indexes of this change set
	 */
	public SegmentIndexConstraintsIntervalCursor(UserChangeSet changeSet, SegmentIndexConstraints constraints) {
		this.constraints = constraints;
	}

	/**
	 * Search the next interval.
	 * @return false when no atom with a begin index to resolve is left.
	 */
	public boolean searchNextInterval() {
		Segment maxAtom = constraints.maxAtom();
		if (maxSegment == maxAtom) {
			return false;
		}
		Segment start = maxSegment == null ? constraints.minAtom() : maxSegment.nextAtom();
		Segment atom = start;
		while (atom == constraints.minAtom() || constraints.isBeginIndexResolved(atom)) {
			if (atom == maxAtom) {
				maxSegment = maxAtom;
				return false;
			}
			atom = atom.nextAtom();
		}
		while (atom != maxAtom && !constraints.isEndIndexResolved(atom)
				&& constraints.maxBeginIndexForSegment(atom) >= constraints.minEndIndexForSegment(atom)) {
			atom = atom.nextAtom();
		}
		minSegment = start;
		maxSegment = atom;
		return true;
	}

	/**
	 * @return the first atom of the current interval
	 */
	public Segment getMinSegment() {
		return minSegment;
	}

	/**
	 * @return the last atom of the current interval
	 */
	public Segment getMaxSegment() {
		return maxSegment;
	}
}

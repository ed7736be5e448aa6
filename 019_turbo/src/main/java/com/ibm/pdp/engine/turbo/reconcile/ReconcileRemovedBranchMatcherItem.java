/*
 * Builds reconcile intervals for a branch where the old and new common parent segments differ in
 * their tagged children. Each tagged son's tag name is mapped to a character, the two name strings
 * are diffed, and both son lists are padded with nulls so equal positions line up. Each pair of
 * matching names closes an interval, and the sons after the last match form a final one that ends
 * at the parents' last atoms. An interval is kept only when the old change set holds changed
 * segments in its range. compute() is the only caller of this work, and it replaces the
 * reconcileIntervals array on each call.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileInterval;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SegmentSelectionParameter;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.strings.diff.DiffCursor;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ReconcileRemovedBranchMatcherItem extends ReconcileMatcherItem {

    /**
     * Must be non-null before compute(), since its sons and enclosing tag are read unguarded.
     */
    private Segment _newCommonParentSegment;
    /**
     * May be null; the build then treats the old side as having no sons.
     */
    private Segment _oldCommonParentSegment;
    /**
     * Stays null when the constructor gets a null list and no segment has been added.
     */
    private Segment[] _modifiedSegments;
    
    public ReconcileRemovedBranchMatcherItem(Reconciler reconciler, IReconcileInterval.ReconcileNature nature, Segment newCommonParent,
                                          Segment oldCommonParent, List <Segment> modifiedSegments) {
        super(reconciler, nature);
        _newCommonParentSegment = newCommonParent;
        _oldCommonParentSegment = oldCommonParent;
        // The list is copied into a new array, so later changes to the caller's list do not reach
        // this item.
        if (modifiedSegments != null) {
            _modifiedSegments = new Segment[modifiedSegments.size()];
            for (int i = 0; i < modifiedSegments.size(); i++) {
                _modifiedSegments[i] = modifiedSegments.get(i);
            }
        }
       
    }
    
    /**
     * Analyse the insertion or deletion in a common branch
     * First : align the tagged sons of both parents by name with a diff
     * Second : split the aligned sons at each common tag segment
     * Third : build a reconcile interval for each part holding changed segments
     */
    private void buildReconcileIntervalFromCommonParent() {
        List <IReconcileInterval> reconcileInterv = new ArrayList <IReconcileInterval>();
        // Maps a tag name to the character that stands for it in the diff strings, so a name
        // appearing in both parents gets the same character.
        Hashtable <String, Character> trad = new Hashtable <String, Character>();
        Segment[] oldSons = null;
        Segment[] newSons = null;
        List <Segment> oldSegmentWithName = new ArrayList <Segment> ();
        List <Segment> newSegmentWithName = new ArrayList <Segment> ();
        StringBuilder oldSegmentStringDiff = new StringBuilder();
        StringBuilder newSegmentStringDiff = new StringBuilder();
        // Real names start at 1 because 0 (nullOld) marks padding; a name character can never be
        // taken for padding.
        char counter = 1;
        int nullOld = 0;
        // Untagged sons are skipped in both loops and take no part in the alignment.
        newSons = _newCommonParentSegment.sons();
        oldSons = _oldCommonParentSegment == null ? null : _oldCommonParentSegment.sons();
        if (oldSons != null) {
            for (int i = 0; i < oldSons.length; i++) {
                String currentSegName = oldSons[i].enclosingTag().getName();
                if (oldSons[i].isTagged()) {
                    oldSegmentWithName.add(oldSons[i]);
                    // If two old sons share a name, the map keeps the later character, and new
                    // sons with that name get the later one.
                    trad.put(currentSegName, counter);
                    oldSegmentStringDiff.append(counter);
                    counter++;
                }
            }
        }
        if (newSons != null) {
            for (int i = 0; i < newSons.length; i++) {
                String currentSegName = newSons[i].enclosingTag().getName();
                if (newSons[i].isTagged()) {
                    newSegmentWithName.add(newSons[i]);
                    Character currentCharIndex = trad.get(currentSegName);
                    if (currentCharIndex != null) {
                        newSegmentStringDiff.append(currentCharIndex);
                    } else {
                        trad.put(currentSegName, counter);
                        newSegmentStringDiff.append(counter);
                        counter++;
                    }
                }
            }
        }
        // Example: old tagged sons A, B, C give characters 1, 2, 3; new sons A, C give 1, 3, so
        // the diff reports B as a deletion.
        DiffCursor diffs = Strings.newDiffCursor(oldSegmentStringDiff, newSegmentStringDiff);
        // These count the nulls already put into the old list and the new list, and shift each
        // later index the diff reports by that padding.
        int replacedCounter = 0;
        int addedCounter = 0;
        while (diffs.searchNextDifference()) {
            switch (diffs.getDifferenceNature()) {
                // For a replaced run, the old side gets one null for each new element after the
                // run and the new side gets one null for each old element before its run. So old B
                // versus new X aligns as B/null then null/X, with no position where both are set.
                case Replacement:{
                    int oldStart = diffs.getReferenceEndIndex() + replacedCounter;
                    int end = diffs.getModifiedEndIndex() - diffs.getModifiedBeginIndex();
                    for (int i = 0; i < end; i ++) {
                        oldSegmentWithName.add(oldStart, null);
                        oldSegmentStringDiff.insert(oldStart, (char) nullOld);
                    }
                    replacedCounter += end;
                    int newStart = diffs.getModifiedBeginIndex() + addedCounter;
                    end = diffs.getReferenceEndIndex() - diffs.getReferenceBeginIndex();
                    for (int i = 0; i < end; i ++) {
                        newSegmentWithName.add(newStart, null);
                        newSegmentStringDiff.insert(newStart, (char) nullOld);
                    }
                    addedCounter += end;
                }break;
                // An inserted run of new sons gets the same number of nulls in the old list at the
                // insertion point.
                case Insertion:{//Pad the old list with nulls
                    int oldStart = diffs.getReferenceBeginIndex() + replacedCounter;
                    int end = diffs.getModifiedEndIndex() - diffs.getModifiedBeginIndex();
                    for (int i = 0; i < end; i ++) {
                        oldSegmentWithName.add(oldStart, null);
                        oldSegmentStringDiff.insert(oldStart, (char) nullOld);
                    }
                    replacedCounter += end;
                }break;
                // In the A, B, C versus A, C example, one null goes into the new list at index 1,
                // giving A, null, C against A, B, C.
                case Deletion:{//Pad the new list with nulls
                    int newStart = diffs.getModifiedBeginIndex() + addedCounter;
                    int end = diffs.getReferenceEndIndex() - diffs.getReferenceBeginIndex();
                    for (int i = 0; i < end; i ++) {
                        newSegmentWithName.add(newStart, null);
                        newSegmentStringDiff.insert(newStart, (char) nullOld);
                    }
                    addedCounter += end;
                }break;
            }
        }
        // After padding, index i of both lists must describe the same alignment slot; everything
        // below relies on it.
        if (oldSegmentWithName.size() != newSegmentWithName.size()) {
            throw new RuntimeException("Old list and new List must have the same size");
        }
        List <Segment> newReconcileSegment = new ArrayList <Segment>();
        List <Segment> oldReconcileSegment = new ArrayList <Segment>();
        int lastCommonIndex = 0;
        int pos = 0;
        // Only positions where both sides are set with the same character close an interval;
        // padded positions just widen the current one.
        while (pos < oldSegmentStringDiff.length()) {
            if (oldSegmentStringDiff.charAt(pos) != nullOld && newSegmentStringDiff.charAt(pos) != nullOld) {
                if (newSegmentStringDiff.charAt(pos) == oldSegmentStringDiff.charAt(pos)) {//Identical name segments close an interval
                    //The interval runs from the last common index up to the previous atom of this common segment
                    for (int i = lastCommonIndex; i <= pos; i++) {
                        if (oldSegmentWithName.get(i) != null) {
                            oldReconcileSegment.add(oldSegmentWithName.get(i).previousAtom());
                        }
                        if (newSegmentWithName.get(i) != null) {
                            newReconcileSegment.add(newSegmentWithName.get(i).previousAtom());
                        }
                        // The matching son itself is left out, so the interval stops at the atom
                        // just before it. In the example the second interval holds B's previous
                        // atom, B and C's previous atom on the old side, and only C's previous
                        // atom on the new side.
                        if (i != pos) {
                            if (oldSegmentWithName.get(i) != null) {
                                oldReconcileSegment.add(oldSegmentWithName.get(i));
                            }
                            if (newSegmentWithName.get(i) != null) {
                                newReconcileSegment.add(newSegmentWithName.get(i));
                            }
                        }
                    }
                    // Selects the old change set's segments from the first to the last collected
                    // old segment, and the filter keeps only changed segments.
                    SegmentSelectionParameter ssp = reconciler.oldChangeSet.newSegmentSelection(true, oldReconcileSegment.get(0), true, oldReconcileSegment.get(oldReconcileSegment.size() - 1), true, false);
                    ssp.setFilter(reconciler.oldChangeSet.changedSegmentFilter());
                    List <IReconcileLocation> diffSegments = getReconcileLocationsFromSegments(reconciler.oldChangeSet.segments(ssp), reconciler.oldChangeSet, true);
                    // An interval with no changed old segment is dropped, so unchanged stretches
                    // produce nothing.
                    if (diffSegments.size() != 0) {
                        reconcileInterv.add(new ReconcileInterval(getReconcileLocationsFromSegments(newReconcileSegment, reconciler.newChangeSet, false),
                                                                  new ArrayList<IReconcileLocation>(),
                                                                  getReconcileLocationsFromSegments(oldReconcileSegment, reconciler.oldChangeSet, false),
                                                                  diffSegments,
                                                                  nature,
                                                                  _newCommonParentSegment.enclosingTag().getName()));
                    }
                    // The next interval starts just after the matching son, which marks the
                    // boundary.
                    lastCommonIndex = pos + 1;
                    newReconcileSegment.clear();
                    oldReconcileSegment.clear();
                }
            }
           pos++;
         }
        //Process the last interval
        newReconcileSegment.clear();
        oldReconcileSegment.clear();
        // Skipped when the last aligned position was a match, since then no son is left after it.
        if (lastCommonIndex != oldSegmentStringDiff.length()) {
            int i = lastCommonIndex;
            while (i < oldSegmentStringDiff.length()) {
                    // Here each remaining son is added together with its previous atom, since no
                    // later match bounds the range.
                    if (oldSegmentWithName.get(i) != null) {
                        oldReconcileSegment.add(oldSegmentWithName.get(i).previousAtom());
                    }
                    if (newSegmentWithName.get(i) != null) {
                        newReconcileSegment.add(newSegmentWithName.get(i).previousAtom());
                    }
                    if (oldSegmentWithName.get(i) != null) {
                        oldReconcileSegment.add(oldSegmentWithName.get(i));
                    }
                    if (newSegmentWithName.get(i) != null) {
                        newReconcileSegment.add(newSegmentWithName.get(i));
                    }
                i++;
            }
            //Close the last interval with the last atoms of the parents
            newReconcileSegment.add(_newCommonParentSegment.lastAtom());
            // With no old parent, a null is added on the old side instead, which becomes a null
            // location in the result.
            if (_oldCommonParentSegment != null) {
                oldReconcileSegment.add(_oldCommonParentSegment.lastAtom());
            } else {
                oldReconcileSegment.add(null);
            }
            SegmentSelectionParameter ssp = reconciler.oldChangeSet.newSegmentSelection(true, oldReconcileSegment.get(0), true, oldReconcileSegment.get(oldReconcileSegment.size() - 1), true, false);
            ssp.setFilter(reconciler.oldChangeSet.changedSegmentFilter());
            List <IReconcileLocation> diffSegments = getReconcileLocationsFromSegments(reconciler.oldChangeSet.segments(ssp), reconciler.oldChangeSet, true);
            if (diffSegments.size() != 0) {
                reconcileInterv.add(new ReconcileInterval(getReconcileLocationsFromSegments(newReconcileSegment, reconciler.newChangeSet, false),
                                                          new ArrayList<IReconcileLocation>(),
                                                          getReconcileLocationsFromSegments(oldReconcileSegment, reconciler.oldChangeSet, false),
                                                          diffSegments,
                                                          nature,
                                                          _newCommonParentSegment.enclosingTag().getName()));
           }
        }
        // Replaces any intervals from an earlier compute() call.
        reconcileIntervals = new IReconcileInterval[reconcileInterv.size()];
        reconcileInterv.toArray(reconcileIntervals);
    }

    /**
     * Verify that both lists hold segments with the same tag names at each index
     * @param oldSegWithName
     * @param newSegWithName
     * @return
     */
    private boolean sameSegmentInterval(List<Segment> oldSegWithName, List<Segment> newSegWithName) {
        // The lists are compared position by position, up to the old list's size; a slot where
        // both are null counts as a match.
        for (int i = 0; i < oldSegWithName.size(); i ++) {
            Segment oldCur = oldSegWithName.get(i);
            Segment newCur = newSegWithName.get(i);
            if (oldCur != null || newCur != null) {
                if (oldCur == null && newCur != null) {
                    return false;
                }
                if (oldCur != null && newCur == null) {
                    return false;
                }
                // Reached only when both segments are set, and the enclosing, from and to tag
                // names must all be equal.
                if (!oldCur.enclosingTag().getName().equals(newCur.enclosingTag().getName())
                        || !oldCur.fromTag().getName().equals(newCur.fromTag().getName())
                        || !oldCur.toTag().getName().equals(newCur.toTag().getName())) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Gets the new common parent Segment for this IMatcherItem.
     * @return The new common parent Segment
     */
    public Segment getNewCommonParentSegment() {
        return _newCommonParentSegment;
    }

    /**
     * Gets the old common parent Segment for this IMatcherItem.
     * @return The old common parent Segment
     */
    public Segment getOldCommonParentSegment() {
        return _oldCommonParentSegment;
    }
    
    public void addModifiedSegment(Segment s) {
        if (_modifiedSegments != null) {
            // Grows the array by one each call, keeping earlier entries in order; a first call on
            // a null array creates a one-element array.
            Segment[] modifiedCpy = _modifiedSegments.clone();
            _modifiedSegments = new Segment[modifiedCpy.length + 1];
            for (int i = 0; i < modifiedCpy.length; i++) {
                _modifiedSegments[i] = modifiedCpy[i];
            }
            _modifiedSegments[modifiedCpy.length] = s;
        } else {
            _modifiedSegments = new Segment[1];
            _modifiedSegments[0] = s;
        }
    }
    /**
     * Gets the modified Segment for this IMatcherItem.
     * @return The modified Segment
     */
    @Override
    public Segment[] getModifiedSegments() {
        return _modifiedSegments;
    }

    @Override
    public void compute() {
        // Each call rebuilds the intervals from the two parent segments.
        this.buildReconcileIntervalFromCommonParent();        
    }

}

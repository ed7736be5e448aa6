/*
 * Defines the shared base for reconcile matcher items: each item holds a reconciler, a reconcile
 * nature and an array of reconcile intervals that a subclass fills when compute() runs. Subclasses
 * report the modified segments that led to the decision. The protected helpers turn segments into
 * reconcile locations, each carrying the generated info of the given change set, the segment's
 * enclosing, from and to tags, optional text, and the syntactic tags found in the same index range
 * of the reconciler's old change set.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileInterval;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.extension.IReconcileSyntacticTag;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SyntacticTag;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This abstract class contains common methods for the reconcile matcher items.
 */
public abstract class ReconcileMatcherItem implements ReconcileConstants {

    /**
     * The constructor always overwrites this default with its nature argument.
     */
    IReconcileInterval.ReconcileNature nature = IReconcileInterval.ReconcileNature.NOT_RESOLVE;
    /**
     * Stays null until a subclass's compute() assigns it, so callers should read it only after
     * compute().
     */
    IReconcileInterval[] reconcileIntervals;
    /**
     * Its oldChangeSet supplies the syntactic info read by analyseSyntacticInfo.
     */
    Reconciler reconciler;
            
    public ReconcileMatcherItem(Reconciler reconciler, IReconcileInterval.ReconcileNature nature) {
        this.nature = nature;
        this.reconciler = reconciler;
	}

    public IReconcileInterval.ReconcileNature getReconcileNature() {
        return nature;
    }

    /**
     * the modified Segment that caused the decision 
     * @return
     */
    public abstract Segment[] getModifiedSegments();

    /**
     * Gets the reconcile intervals for this IMatcherItem.
     * @return An array containing the IReconcileInterval objects
     */
    public IReconcileInterval[] getReconcileIntervals() {
        // Returns the stored array itself, not a copy.
        return reconcileIntervals;
    }

    /**
     * Returns true if the user selected alternate modified segments
     * @return
     */
    protected boolean hasAlternateSegments() {
        // Base answer is always false; a subclass can override it to report alternate segments.
        return false;
    }

    /**
     * Computtes the result
     */
    public abstract void compute();

    /**
     * A null list yields an empty list; otherwise the result has one entry per segment in the same
     * order, and text is filled only when withText is true.
     */
    protected List <IReconcileLocation> getReconcileLocationsFromSegments(List<Segment> segments, UserChangeSet changeSet, boolean withText) {
        if (segments == null) {
            return new ArrayList<IReconcileLocation>();
        }
        List<IReconcileLocation> result = new ArrayList<IReconcileLocation>(segments.size());
        for (int i = 0; i < segments.size(); i++) {
            // A null segment becomes a null location, so index i of the result still lines up with
            // index i of the input.
            if (segments.get(i) == null) {
                result.add(null);
            } else {
                result.add(new ReconcileLocation(changeSet.getGeneratedInfo(),
                                             segments.get(i).enclosingTag(),
                                             segments.get(i).fromTag(),
                                             segments.get(i).toTag(),
                                             withText?segments.get(i).getText():null,
                                             analyseSyntacticInfo(segments.get(i))));
            }
        }
        return result;
    }

    /**
     * Iterator variant: unlike the list variant it has no null-element check, so each element
     * reached by next() must be non-null.
     */
    protected List <IReconcileLocation> getReconcileLocationsFromSegments(Iterator<Segment> segments, UserChangeSet changeSet, boolean withText) {
        if (segments == null) {
            return new ArrayList<IReconcileLocation>();
        }
        List<IReconcileLocation> result = new ArrayList<IReconcileLocation>();
        while (segments.hasNext()) {
            Segment currentSegment = segments.next();
            result.add(new ReconcileLocation(changeSet.getGeneratedInfo(),
                                         currentSegment.enclosingTag(),
                                         currentSegment.fromTag(),
                                         currentSegment.toTag(),
                                         withText?currentSegment.getText():null,
                                         analyseSyntacticInfo(currentSegment)));
        }
        return result;
    }
    
    /**
     * Gathers the syntactic tags lying in the segment's range that are flagged for reconciling,
     * always reading the old change set whatever change set the caller used for the location.
     */
    protected List<IReconcileSyntacticTag> analyseSyntacticInfo(Segment currentSegment) {
        List<IReconcileSyntacticTag> result = new ArrayList<IReconcileSyntacticTag>();
        //The syntactic info can be null
        if (reconciler.oldChangeSet.getSyntacticInfo() == null) {
            return result;
        }
        // Tags come from the segment's begin to end index range, and only those with
        // isToReconcile() set are kept.
        Iterator <SyntacticTag> syntacticTags = reconciler.oldChangeSet.getSyntacticInfo().includedTags(currentSegment.beginIndex(), currentSegment.endIndex());
        while (syntacticTags.hasNext()) {
            SyntacticTag currentTag = syntacticTags.next();
            if (currentTag.isToReconcile()) {
                result.add(new ReconcileSyntacticTag(currentTag.beginIndex(), currentTag.endIndex(), currentTag.getName()));
            }
        }
        return result;
    }

}

package com.ibm.pdp.engine.internal;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.extension.ITextAnalyzer;

import java.util.List;

/**
 * Reconciliation extension
 */
public interface IReconcileExtension extends com.ibm.pdp.engine.extension.IReconcileExtension {

    /**
     * Reconcile two parent nodes sharing the same position.
     * 
     * @return {@code true} if the reconciliation has been handled
     */
    boolean reconcileCommonParents(Object oldParent, Object newParent, Object userParent, boolean enabled, int tag);

    /**
     * Indicates if a syntactic tag is filtered before reconciliation.
     * 
     * @return {@code true} if the tag is filtered
     */
    boolean filterSyntacticTagsBeforeReconciliation(Object node, IGeneratedTag generatedTag, int tag);

    /**
     * Notify that reconciliation between two previously reconciled segment is going to start.<br/>
     * 
     * @param oldSegment
     *            the old parent segment that is being reconciled with its new version
     * @param newSegment
     *            the new parent segment that is being reconciled with its old version
     * @param tag
     *            the tag corresponding to this couple of parent segment
     */
    void start(Object oldSegment, Object newSegment, int tag);

    /**
     * Notify that the reconciliation has just ended.
     * 
     * @param oldNode
     *            the old parent node
     * @param newNode
     *            the new parent node
     * @param node
     *            the user node if there is one at this position
     * @param tag
     *            the tag corresponding to these nodes
     */
    void end(Object oldNode, Object newNode, Object node, int tag);

    /**
     * Indicates if the new segment corresponding to a text tag can be replaced by another new segment
     * 
     * @param node
     *            the {@link ITextNode} having a syntactic comment
     * @param newSegment
     *            a new segment associated to this tag
     * 
     * @return {@code true} if the {@code newSegment} is allowed to be replaced
     */
    boolean canModifyNewSegment(Object node, Object newSegment);

    /**
     * Indicates if the old segment corresponding to a text tag can be replaced by another old segment
     * 
     * @param node
     *            the {@link ITextNode} having a syntactic comment
     * @param segment
     *            an old segment associated to this tag
     * 
     * @return {@code true} if the {@code segment} is allowed to be replaced
     */
    boolean canModifyOldSegment(Object node, Object segment);

    /**
     * Replace a region of the old segment by a region of the new segment
     * 
     * @param oldSegment
     *            the old segment corresponding to a generated tag
     * @param newSegment
     *            the new segment
     * @param node
     *            the node corresponding to the tag
     * @param oldText
     *            the text being modified
     * @param replaceWithNewSegment
     *            flag to say if the old segment should be replaced by the new segment
     * @param problems
     *            old problems which could not be associated
     * @param newProblems
     *            the new problems
     * @param enclosingTag
     *            the enclosing tag
     * @return {@code true} iff the text problems have been addressed and reconciliation is now complete
     */
    boolean replaceText(Object oldSegment, Object newSegment, Object node, StringBuilder oldText, boolean replaceWithNewSegment, List<IProblem> problems, List<IProblem> newProblems, int enclosingTag);

    /**
     * Dispatch text intervals for a finer reconciliation.
     * 
     * @param intervals an initial collection of reconciliation location intervals ordered by old source location
     * @param dispatchedTextIntervals a collection of initial reconciliation text intervals
     * @param dispatchedProblems text problems inside these text intervals
     * @param analyzer the text analyzer
     * @param node the associated node
     * @return either the passed {@code dispatchedTextIntervals}, otherwise a refined collection of intervals
     */
    List<IReconcileTextInterval> dispatchReconcileTextIntervals(List<IReconcileLocationInterval> intervals, List<IReconcileTextInterval> dispatchedTextIntervals,
            List<IProblem> dispatchedProblems, ITextAnalyzer analyzer, Object node);

    /**
     * Notify that text has been removed and that locations below will be dispatched.
     * 
     * @param goalText the complete goal text
     * @param oldText the old value of the removed text
     * @param newText the new value of the removed text
     * @param removedLocation the location of removed text
     * @param removedLocations the location of removed text split into sub-locations
     * @param indent the associated indent of the removed text
     * @param positionOffset the position in the source text corresponding to the removed text
     */
    boolean textRemoved(CharSequence goalText, CharSequence oldText, CharSequence newText, IReconcileLocation removedLocation, List<IReconcileLocation> removedLocations, CharSequence indent,
            int positionOffset);

}

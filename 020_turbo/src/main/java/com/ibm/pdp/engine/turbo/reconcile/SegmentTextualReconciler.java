/*
 * Splits one textual area into reconcile location intervals. It first runs a three-way text
 * reconciliation over the old generated, old modified and new generated partitions, then cuts each
 * resulting interval at protected segment areas and removed segment areas.
 * getTextReconcilerIntervals walks a TextReconcilerCursor and merges adjacent intervals that have
 * no problem and share an origin. reconcileTextualArea sends intervals from new generated text and
 * intervals from old modified text down separate paths. It carries startSegment and
 * currentRecLocationArea across iterations, so each location interval starts after the last
 * protected segment it passed. Conflicts add problems to the caller's lists, built directly
 * through convertProblems or after the reconcile extension redistributes the text areas.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.reconcile.SegmentReconciler.ProtectedSegmentArea;
import com.ibm.pdp.engine.turbo.reconcile.SegmentReconciler.SegmentsArea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Class to reconcile textual area.
 */
public class SegmentTextualReconciler implements ReconcileConstants {

  /** The copyright statement. */
  public static final String    copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** The old change set. */
  private UserChangeSet         _oldChangeSet;

  /** The new change set. */
  private UserChangeSet         _newChangeSet;

  /** The reconcile extension. */
  private IReconcileExtension   _reconcileExtension;

  /** The reconciler state. */
  private ReconcilerState       _reconcilerState;

  /** The old generated text partition. */
  private ITextPartition        _oldGeneratedTextPartition;

  /** The old modified text partition. */
  private ITextPartition        _oldModifiedTextPartition;

  /** The new generated text partition. */
  private ITextPartition        _newGeneratedTextPartition;

  /**
   * The Class TextReconcilerInterval.
   */
  private class TextReconcilerInterval {

    /**
     * Whether this text interval comes from new generated area or old modified area.
     */
    public boolean isNewGeneratedCode = false;

    /** The old generated begin index. */
    public int     oldGeneratedBeginIndex;

    /** The old generated end index. */
    public int     oldGeneratedEndIndex;

    /** The modified begin index. */
    public int     modifiedBeginIndex;

    /** The modified end index. */
    public int     modifiedEndIndex;

    /** The new generated begin index. */
    public int     newGeneratedBeginIndex;

    /** The new generated end index. */
    public int     newGeneratedEndIndex;

    /**
     * The text partition this interval comes from.
     */
    public ITextPartition origin;

    /** The problem(s) found for this interval. */
    public TextReconcileProblem problem;

    /**
     * Simple string representation.
     * 
     * @return the string representation
     */
    @Override
    public String toString() {
      // Prints the text of the origin partition first, then the text of the other two partitions
      // over this interval's index ranges for each.
      StringBuilder builder = new StringBuilder();
      if (isNewGeneratedCode) {
        builder.append("Current is new generated\n");
        builder.append(origin.getTextInterval(newGeneratedBeginIndex, newGeneratedEndIndex));

        builder.append("\nOld modified\n");
        builder.append(_oldModifiedTextPartition.getTextInterval(modifiedBeginIndex, modifiedEndIndex));
        builder.append("\nOld generated\n");
        builder
          .append(_oldGeneratedTextPartition.getTextInterval(oldGeneratedBeginIndex, oldGeneratedEndIndex));

      } else {
        builder.append("Current is old modified\n");
        builder.append(origin.getTextInterval(modifiedBeginIndex, modifiedEndIndex));

        builder.append("\nOld generated\n");
        builder.append(_oldGeneratedTextPartition.getTextInterval(oldGeneratedBeginIndex, oldGeneratedEndIndex)
          .toString());
        builder.append("\nNew generated\n");
        builder.append(_newGeneratedTextPartition.getTextInterval(newGeneratedBeginIndex, newGeneratedEndIndex));
      }
      // Records only that a problem exists, not what it contains.
      if (problem != null) {
        builder.append("\nFound problems");
      }
      return builder.toString();
    }
  }

  /**
   * Constructs a new SegmentTextualReconciler.
   * 
   * @param oldChangeSet the old change set
   * @param newChangeSet the new change set
   * @param reconcileExtension the reconcile extension
   * @param reconcilerState the reconciler state
   * @param oldGeneratedTextPartition the old generated text partition
   * @param oldModifiedTextPartition the old modified text partition
   * @param newGeneratedTextPartition the new generated text partition
   */
  public SegmentTextualReconciler(UserChangeSet oldChangeSet, UserChangeSet newChangeSet,
      IReconcileExtension reconcileExtension, ReconcilerState reconcilerState,
      ITextPartition oldGeneratedTextPartition, ITextPartition oldModifiedTextPartition,
      ITextPartition newGeneratedTextPartition) {
    super();
    _oldChangeSet = oldChangeSet;
    _newChangeSet = newChangeSet;
    _reconcileExtension = reconcileExtension;
    _reconcilerState = reconcilerState;
    _newGeneratedTextPartition = newGeneratedTextPartition;
    _oldGeneratedTextPartition = oldGeneratedTextPartition;
    _oldModifiedTextPartition = oldModifiedTextPartition;
  }

  /**
   * Gets the text reconciler intervals.
   * 
   * @return the text reconciler intervals
   */
  private List<TextReconcilerInterval> getTextReconcilerIntervals() {

    ArrayList<TextReconcilerInterval> textReconcilerIntervals = new ArrayList<>();

    // The cursor yields successive segments. Each has a begin/end range in all three partitions,
    // an origin partition and an optional problem.
    TextReconciler tr = new TextReconciler(_oldGeneratedTextPartition, _oldModifiedTextPartition,
        _newGeneratedTextPartition);

    TextReconcilerCursor trc = tr.getCursor();
    TextReconcilerInterval interval = null;
    TextReconcilerInterval last = null;
    while (trc.searchNextSegment()) {
      interval = new TextReconcilerInterval();
      interval.oldGeneratedBeginIndex = trc.getOldGeneratedBeginIndex();
      interval.oldGeneratedEndIndex = trc.getOldGeneratedEndIndex();
      interval.modifiedBeginIndex = trc.getModifiedBeginIndex();
      interval.modifiedEndIndex = trc.getModifiedEndIndex();
      interval.newGeneratedBeginIndex = trc.getNewGeneratedBeginIndex();
      interval.newGeneratedEndIndex = trc.getNewGeneratedEndIndex();
      interval.origin = trc.getOrigin();
      // The cast requires any problem from the cursor to be a TextReconcileProblem, otherwise a
      // ClassCastException is thrown; a null problem passes through unchanged.
      interval.problem = (TextReconcileProblem) trc.getProblem();
      // Origin is compared by identity, so any origin other than the new generated partition is
      // handled as old modified text, both here and in reconcileTextualArea.
      if (interval.origin == _newGeneratedTextPartition) {
        interval.isNewGeneratedCode = true;
      }
      // Drops segments that are empty in all three partitions, so they never reach the merge step
      // or the result.
      if (!(interval.oldGeneratedBeginIndex == interval.oldGeneratedEndIndex
            && interval.modifiedBeginIndex == interval.modifiedEndIndex
            && interval.newGeneratedBeginIndex == interval.newGeneratedEndIndex)) {
        // Merges contiguous segments. For example, if last covers old generated 0-5, modified 0-7
        // and new generated 0-5, and the next covers 5-9, 7-11 and 5-9 with the same origin and no
        // problems, last grows to 0-9, 0-11 and 0-9 and the next is discarded. A segment with a
        // problem is never merged, so each problem keeps its own interval.
        if ((last != null) && (last.problem == null) && last.origin == interval.origin &&
            (interval.problem == null) &&
            (last.oldGeneratedEndIndex == interval.oldGeneratedBeginIndex) &&
            (last.newGeneratedEndIndex == interval.newGeneratedBeginIndex) && (last.modifiedEndIndex == interval.modifiedBeginIndex)) {
          last.modifiedEndIndex = interval.modifiedEndIndex;
          last.oldGeneratedEndIndex = interval.oldGeneratedEndIndex;
          last.newGeneratedEndIndex = interval.newGeneratedEndIndex;
          continue;
        } else {
          // last changes only when an interval is added, so a run of several contiguous segments
          // collapses into one interval.
          textReconcilerIntervals.add(interval);
          last = interval;
        }
      }
    }
    return textReconcilerIntervals;
  }

  /**
   * Reconcile textual area.
   * 
   * @param oldModifiedOffset the old modified offset
   * @param newGeneratedOffset the new generated offset
   * @param area the SegmentsArea
   * @param oldModifiedProtectedSegmentAreas the old modified protected segment areas
   * @param newGeneratedProtectedSegmentAreas the new generated protected segment areas
   * @param oldModifiedRemovedSegmentAreas the old modified removed segment areas
   * @param textualProblems the textual problems
   * @param conflicProblems the conflic problems
   * @param tracer the tracer
   * @return the reconcile location area with it modified text reconcile area below
   */
  public List<IReconcileLocationInterval> reconcileTextualArea(int oldModifiedOffset, int newGeneratedOffset,
      SegmentsArea area, List<ProtectedSegmentArea> oldModifiedProtectedSegmentAreas,
      List<ProtectedSegmentArea> newGeneratedProtectedSegmentAreas,
      List<ProtectedSegmentArea> oldModifiedRemovedSegmentAreas, List<IProblem> textualProblems,
      List<IProblem> conflicProblems, ITracerDelegate tracer) {

    // tracer is used before anything else, so it must not be null. The full texts are dumped only
    // in debug mode.
    if (tracer.isDebugModeEnabled()) {

      tracer.debug(this, "reconcileTextualArea", "#####\nOld Generated\n" + _oldGeneratedTextPartition.getText());
      tracer.debug(this, "reconcileTextualArea", "\nOld Modified\n" + _oldModifiedTextPartition.getText());
      tracer.debug(this, "reconcileTextualArea", "\nNew Generated\n" + _newGeneratedTextPartition.getText());
    }

    List<TextReconcilerInterval> textReconcilerIntervals = getTextReconcilerIntervals();
    List<IReconcileLocationInterval> dispachedLocationAreas;

    List<IReconcileLocationInterval> reconcileLocationAreas = new ArrayList<>();

    // startSegment is the new generated segment the next location interval starts at, so
    // area.newArea must have at least one element. It moves past each protected segment that is
    // met. currentRecLocationArea collects text and removed areas until setStartEndSegments closes
    // it and it is added to a result list.
    Segment startSegment = area.newArea[0];
    ReconcileLocationInterval currentRecLocationArea = new ReconcileLocationInterval();
    // Reset for each interval but also read after the loop, where only the value left by the last
    // interval matters.
    boolean dispachedFlag = false;

    for (TextReconcilerInterval textReconcilerInterval : textReconcilerIntervals) {
      dispachedFlag = false;
      // New generated path: the indices are relative to the new generated partition.
      // newGeneratedOffset converts them to the absolute generated indices of the segments.
      if (textReconcilerInterval.origin == _newGeneratedTextPartition) {

        int startIndex = textReconcilerInterval.newGeneratedBeginIndex;
        int stopIndex = textReconcilerInterval.newGeneratedEndIndex;
        int currentPartitionIdx = startIndex;

        boolean flag = false;
        
        // Dispatch into smaller reconcile text intervals using newGeneratedProtectedArea
        for (ProtectedSegmentArea segmentArea : newGeneratedProtectedSegmentAreas) {
          int startProtectedIndex = segmentArea.beginIndex;
          int stopProtectedIndex = segmentArea.endIndex;

          // Only protected areas lying wholly inside this interval count. currentPartitionIdx ends
          // at the end of the last one in list order, and only the text after that point becomes a
          // reconcile area below.
          if ((startProtectedIndex >= startIndex) && (stopProtectedIndex <= stopIndex)) {


            // On the first contained protected area, if the open location has no start yet, it is
            // closed on startSegment alone and added, even with no text areas. flag keeps this to
            // once per interval.
            if (currentRecLocationArea.getStartReconcileLocation() == null && !flag) {
              // ProtectedArea must have been correctly set start&stop segment
              flag = true;
              currentRecLocationArea.setStartEndSegments(startSegment, startSegment);
              reconcileLocationAreas.add(currentRecLocationArea);

              currentRecLocationArea = new ReconcileLocationInterval();
            }

            // Finds the segment whose shifted generated range equals the protected area exactly
            // and moves startSegment to the segment after it. If the match is the last segment, or
            // nothing matches, startSegment stays put.
            for (int i = 0; i < area.newArea.length; i++) {
              if (area.newArea[i].generatedBeginIndex() - newGeneratedOffset == startProtectedIndex &&
                  area.newArea[i].generatedEndIndex() - newGeneratedOffset == stopProtectedIndex) {
                if (i < (area.newArea.length - 1)) {
                  startSegment = area.newArea[i + 1];
                }
                break;
              }
            }

            currentPartitionIdx = stopProtectedIndex;
          }

        }

        // The remaining tail becomes a reconcile area. The first boolean is true unless
        // startSegment's own generated range exactly equals a new generated protected area. The
        // second boolean is true here and false on the old modified path, which also passes the
        // old change set.
        if (currentPartitionIdx < stopIndex) {

          currentRecLocationArea.addReconcileArea(currentPartitionIdx, stopIndex, newGeneratedOffset,
              !(isProtectedWordArea(startSegment.generatedBeginIndex() - newGeneratedOffset,
                  startSegment.generatedEndIndex() - newGeneratedOffset, newGeneratedProtectedSegmentAreas)), true,
              _newChangeSet);
        }

        // Removed areas whose range lies within the interval's modified range are attached as
        // removed areas. For a non-empty range, the enclosing old segment is looked up after
        // adding oldModifiedOffset to make the indices absolute.
        for (ProtectedSegmentArea segmentArea : oldModifiedRemovedSegmentAreas) {
          int startRemovedIndex = segmentArea.beginIndex;
          int stopRemovedIndex = segmentArea.endIndex;
          if ((startRemovedIndex >= textReconcilerInterval.modifiedBeginIndex) &&
              (stopRemovedIndex <= textReconcilerInterval.modifiedEndIndex)) {


            Segment removedSegment = segmentArea.segment;
            Segment removedBlockSegment = removedSegment;
            if (startRemovedIndex != stopRemovedIndex)
              removedBlockSegment = getRemovedBlockSegment(area.oldArea,
                  startRemovedIndex + oldModifiedOffset, stopRemovedIndex + oldModifiedOffset);
            currentRecLocationArea.addRemovedReconcileArea(removedBlockSegment, removedSegment);

          }
        }

        // New generated intervals skip all conflict handling below, so they never create problems.
        continue;

      } else {

        // Old modified path: the indices are relative to the old modified partition, and
        // oldModifiedOffset is the offset that goes with them.
        int startIndex = textReconcilerInterval.modifiedBeginIndex;
        int stopIndex = textReconcilerInterval.modifiedEndIndex;
        int currentPartitionIdx = startIndex;

        boolean removedFlag = false;


        // Dispatch into smaller reconcile text intervals using oldModifiedRemovedArea
        for (ProtectedSegmentArea segmentArea : oldModifiedRemovedSegmentAreas) {
          int startRemovedIndex = segmentArea.beginIndex;
          int stopRemovedIndex = segmentArea.endIndex;

          // For a non-empty removed area, the enclosing block segment is attached. If that block
          // ends after the removed segment, the cursor skips the difference. For example, a
          // removed segment ending at 40 inside a block ending at 46 gives offset 6, so
          // currentPartitionIdx becomes stopRemovedIndex plus 6.
          if ((startRemovedIndex >= startIndex) && (stopRemovedIndex <= stopIndex)) {

            currentPartitionIdx = stopRemovedIndex;
            int offset;

            Segment removedSegment = segmentArea.segment;
            Segment removedBlockSegment = removedSegment;
            if (startRemovedIndex != stopRemovedIndex) {
              removedBlockSegment = getRemovedBlockSegment(area.oldArea,
                  startRemovedIndex + oldModifiedOffset, stopRemovedIndex + oldModifiedOffset);

              currentRecLocationArea.addRemovedReconcileArea(removedBlockSegment, removedSegment);
              offset = removedBlockSegment.endIndex() - removedSegment.endIndex();
              if (offset > 0)
                currentPartitionIdx += offset;

            } else {
              // An empty removed area inside a conflicting interval gets its own location
              // interval. It is anchored on the new segment whose range equals the interval's new
              // generated range, and it is added only if such a segment is found. removedFlag then
              // skips the conflict split below.
              if (textReconcilerInterval.problem != null) {
                removedFlag = true;
                ReconcileLocationInterval removedRecLocationArea = new ReconcileLocationInterval();
                removedRecLocationArea.addRemovedReconcileArea(removedBlockSegment, removedSegment);

                for (int i = 0; i < area.newArea.length; i++) {
                  if (area.newArea[i].generatedBeginIndex() - newGeneratedOffset == textReconcilerInterval.newGeneratedBeginIndex &&
                      area.newArea[i].generatedEndIndex() - newGeneratedOffset == textReconcilerInterval.newGeneratedEndIndex) {
                    startSegment = area.newArea[i];
                    removedRecLocationArea.setStartEndSegments(startSegment, startSegment);
                    reconcileLocationAreas.add(removedRecLocationArea);

                    if (i < area.newArea.length - 1) {
                      startSegment = area.newArea[i + 1];
                    }
                    break;
                  }
                }
              } else {
                // Without a problem, an empty removed area is attached only once. isTreated is set
                // on the caller's shared ProtectedSegmentArea, so it also blocks later intervals
                // and later calls that receive the same list.
                if (!segmentArea.isTreated) {
                  currentRecLocationArea.addRemovedReconcileArea(removedBlockSegment, removedSegment);
                }
                segmentArea.isTreated = true;
              }
            }
          }
        }

        // Dispatch into smaller reconcile text intervals using oldModifiedArea
        for (ProtectedSegmentArea segmentArea : oldModifiedProtectedSegmentAreas) {
          int startProtectedIndex = segmentArea.beginIndex;
          int stopProtectedIndex = segmentArea.endIndex;

          // Text between the cursor and each contained protected area becomes a reconcile area,
          // and the protected text itself is skipped. For interval 10-50 with protected 20-30,
          // area 10-20 is added, the cursor moves to 30, and 30-50 is added as the tail below.
          // Areas starting before the cursor are ignored.
          if ((startProtectedIndex >= startIndex) && (stopProtectedIndex <= stopIndex) &&
              (currentPartitionIdx <= startProtectedIndex)) {

            currentRecLocationArea.addReconcileArea(currentPartitionIdx, startProtectedIndex, oldModifiedOffset,
                !(isProtectedWordArea(startSegment.generatedBeginIndex() - newGeneratedOffset,
                    startSegment.generatedEndIndex() - newGeneratedOffset, newGeneratedProtectedSegmentAreas)), false,
                _oldChangeSet);

            currentPartitionIdx = stopProtectedIndex;
            // A protected area ending exactly at the interval end leaves no tail. Setting
            // dispachedFlag then skips the conflict split.
            if (currentPartitionIdx == stopIndex) {
              dispachedFlag = true;
            }
          }
        }
        // A zero-length tail is still added when startSegment has non-empty text.
        if (currentPartitionIdx < stopIndex ||
            (currentPartitionIdx == stopIndex && startSegment.getText().length() != 0)) {
          currentRecLocationArea.addReconcileArea(currentPartitionIdx, stopIndex, oldModifiedOffset,
              !(isProtectedWordArea(startSegment.generatedBeginIndex() - newGeneratedOffset,
                  startSegment.generatedEndIndex() - newGeneratedOffset, newGeneratedProtectedSegmentAreas)), false,
              _oldChangeSet);
        }

        // On a conflict, split the area at the new generated protected areas covered by the problem
        if ((textReconcilerInterval.problem != null) && (!removedFlag) && (!dispachedFlag)) {

          TextReconcileProblem problem = textReconcilerInterval.problem;

          dispachedLocationAreas = new ArrayList<>();
          // The problem's new generated range decides the split. Each new generated protected area
          // wholly inside it closes the open location on startSegment and moves startSegment past
          // that protected segment.
          int pbNewStartIndex = problem.getNewGeneratedBeginIndex();

          int pbNewStopIndex = problem.getNewGeneratedEndIndex();

          for (ProtectedSegmentArea segmentArea : newGeneratedProtectedSegmentAreas) {
            int startProtectedIndex = segmentArea.beginIndex;
            int stopProtectedIndex = segmentArea.endIndex;

            if ((startProtectedIndex >= pbNewStartIndex) && (stopProtectedIndex <= pbNewStopIndex)) {

              Segment fromSegment = startSegment;
              Segment toSegment = fromSegment;

              currentRecLocationArea.setStartEndSegments(fromSegment, toSegment);
              dispachedLocationAreas.add(currentRecLocationArea);
              currentRecLocationArea = new ReconcileLocationInterval();

              for (int i = 0; i < area.newArea.length; i++) {
                if (area.newArea[i].generatedBeginIndex() - newGeneratedOffset == startProtectedIndex &&
                    area.newArea[i].generatedEndIndex() - newGeneratedOffset == stopProtectedIndex) {

                  if (i < (area.newArea.length - 1)) {
                    startSegment = area.newArea[i + 1];
                  }
                  break;
                }
              }

            }

          }

          // With no protected area in the problem range there is no split, and the open location
          // stays open for later intervals. A problem is created only if the modified range is
          // non-empty and the last text area has no modified locations. It goes to textualProblems
          // and, when that text area exists, also to that text area's problem list.
          if (dispachedLocationAreas.size() == 0) {
            ReconcileLocationInterval conflictInterval = currentRecLocationArea;
            if (startIndex < stopIndex) {
              int idx = conflictInterval.getReconcileAreas().size();
              ReconcileTextInterval lastReconcileTextInterval = null;
              if (idx > 0) {
                lastReconcileTextInterval = ((ReconcileTextInterval) conflictInterval.getReconcileAreas().get(
                    idx - 1));
              }
              if (lastReconcileTextInterval != null &&
                  lastReconcileTextInterval.getModifiedReconcileLocations().size() != 0) {
                continue;

              }
              IProblem iProblem = convertProblems(problem, startSegment, startIndex, stopIndex);
              if (iProblem != null) {
                textualProblems.add(iProblem);
                if (lastReconcileTextInterval != null) {
                  lastReconcileTextInterval.getProblems().add(iProblem);

                }
              }
            }
            continue;

          }

          // add currentRecLocationArea to dispatched area and set old currentRecLocationArea to initial state
          currentRecLocationArea.setStartEndSegments(startSegment, startSegment);
          dispachedLocationAreas.add(currentRecLocationArea);
          currentRecLocationArea = new ReconcileLocationInterval();

          /*
           * Dispatching each Segment Textual reconcile area to the corresponding location
           */
          if (_reconcileExtension != null) {

            // All text areas are moved out of the first dispatched location into a separate list
            // so the extension can redistribute them among the dispatched locations.
            List<IReconcileTextInterval> reconcileAreas = new ArrayList<>();
            reconcileAreas.addAll(dispachedLocationAreas.get(0).getReconcileAreas());
            dispachedLocationAreas.get(0).getReconcileAreas().clear();

            ITextAnalyzer textAnalyzer = null;
            // A text analyzer is created only when the old change set has a text processor with an
            // edit tree extension; otherwise null is passed.
            if (_oldChangeSet.getTextProcessor() != null &&
                _oldChangeSet.getTextProcessor().getEditTreeExtension() != null) {
              textAnalyzer = _oldChangeSet.getTextProcessor().getEditTreeExtension().newTextAnalyzer();
            }
            List<IReconcileTextInterval> rejectedIntervals = Collections.emptyList();
            // An extension that also implements the internal interface gets the new change set as
            // an extra argument.
            if (_reconcileExtension instanceof com.ibm.pdp.engine.internal.IReconcileExtension) {
              rejectedIntervals = ((com.ibm.pdp.engine.internal.IReconcileExtension) _reconcileExtension)
                  .dispatchReconcileTextIntervals(dispachedLocationAreas, reconcileAreas, conflicProblems,
                      textAnalyzer, _newChangeSet);
            } else {
              rejectedIntervals = _reconcileExtension.dispatchReconcileTextIntervals(
                  dispachedLocationAreas, reconcileAreas, conflicProblems, textAnalyzer);
            }
            // Rejected intervals go back to the first location and are reported as one CHOICE
            // problem. The locations are added to the result in either case.
            if ((rejectedIntervals != null) && (rejectedIntervals.size() > 0)) {
              dispachedLocationAreas.get(0).getReconcileAreas().addAll(rejectedIntervals);
              conflicProblems.add(getConflicLocationProblem(dispachedLocationAreas, rejectedIntervals));
              reconcileLocationAreas.addAll(dispachedLocationAreas);

              continue;

            }

            reconcileLocationAreas.addAll(dispachedLocationAreas);
          } else {
            // Without an extension nothing is redistributed. Everything in the first location is
            // reported as a CHOICE problem.
            conflicProblems.add(getConflicLocationProblem(dispachedLocationAreas,
                dispachedLocationAreas.get(0).getReconcileAreas()));
            reconcileLocationAreas.addAll(dispachedLocationAreas);
          }

          continue;

        }
      }

    }
    // Whatever is still open after the loop is kept only if it holds text or removed areas, and it
    // gets start and end segments only if it has no start yet.
    if (!currentRecLocationArea.getReconcileAreas().isEmpty() ||
        !currentRecLocationArea.getRemovedReconcileAreas().isEmpty()) {

      if (currentRecLocationArea.getStartReconcileLocation() == null) {

        Segment stopSegment = startSegment;
        
        // stopSegment always ends as the area's last segment in this branch. protectedFound, which
        // is true once any protected area begins at or before a segment from startSegment's
        // position onward, also moves startSegment there. If startSegment is not in newArea, the
        // index equals the length, nothing is scanned, and only stopSegment moves.
        if (!dispachedFlag && isStartSegmentMustMatchWithOldGenerated(startSegment,area) == false) {
          int index = 0;
          for (index = 0; index < area.newArea.length; index++) {
            if (area.newArea[index] == startSegment) {
              break;
            }
          }

          boolean protectedFound = false;
          for (ProtectedSegmentArea segmentArea : newGeneratedProtectedSegmentAreas) {
            int startProtectedIndex = segmentArea.beginIndex + newGeneratedOffset;
            for (int i = index; i < area.newArea.length; i++) {
              if (area.newArea[i].generatedBeginIndex() >= startProtectedIndex) {

                protectedFound = true;
                break;
              }
              stopSegment = area.newArea[i];
            }
            if (protectedFound) {
              break;
            }
          }

          if (!protectedFound) {
            stopSegment = area.newArea[area.newArea.length - 1];
          } else {
            startSegment = area.newArea[area.newArea.length - 1];
            stopSegment = startSegment;
          }
            
        }
          // Outside that branch the interval starts and ends on startSegment alone.
          currentRecLocationArea.setStartEndSegments(startSegment, stopSegment);
      }

      reconcileLocationAreas.add(currentRecLocationArea);

    }
    return reconcileLocationAreas;

  }


  /**
   * Returns true only when startSegment shares the enclosing and from tag names with the area's
   * first old segment and its generated text starts with that segment's generated text. It returns
   * false when both texts are empty or the enclosing tag name is null.
   */
  private boolean isStartSegmentMustMatchWithOldGenerated(Segment startSegment,
      SegmentsArea area) {
   
    if(startSegment.enclosingTagName()!=null && startSegment.enclosingTagName().equals(area.oldArea[0].enclosingTagName())){
      Segment seg = area.oldArea[0];
      if (startSegment.fromTagName().equals(area.oldArea[0].fromTagName())) {
        String startGeneratedText = startSegment.generatedText().toString();
        String oldGeneratedText = seg.generatedText().toString();
        if (startGeneratedText.length()>0 || oldGeneratedText.length()>0){
          return startGeneratedText.startsWith(oldGeneratedText);
        }
      }
    }
    return false;
  }

  /**
   * Checks if is protected word area.
   * 
   * @param beginIndex the begin index
   * @param endIndex the end index
   * @param newGeneratedProtectedSegmentAreas the new generated protected segment areas
   * @return true, if is protected word area
   */
  private boolean isProtectedWordArea(int beginIndex, int endIndex,
      List<ProtectedSegmentArea> newGeneratedProtectedSegmentAreas) {

    // Matches only an area with exactly the same begin and end. For example, 10-20 matches an area
    // 10-20 but not 10-25. A null list or null elements give false.
    if (newGeneratedProtectedSegmentAreas != null) {
      for (ProtectedSegmentArea segmentArea : newGeneratedProtectedSegmentAreas) {
        if (segmentArea != null) {

          if (beginIndex == segmentArea.beginIndex && endIndex == segmentArea.endIndex) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Convert problems.
   * 
   * @param problem the problem
   * @param startSegment the start segment
   * @param startIndex the start index
   * @param stopIndex the stop index
   * @return the reconcile problem
   */
  private ReconcileProblem convertProblems(TextReconcileProblem problem, Segment startSegment, int startIndex,
      int stopIndex) {

    // When a segment at the same logical position exists in the old change set, its generated and
    // modified texts are used. Otherwise the partitions are sliced using the problem's ranges.
    Segment oldSegment = ReconcileUtil.findSegmentOfSameLogicalPosition(startSegment, _oldChangeSet);

    int oldStartIdx = problem.getOldGeneratedBeginIndex();
    // The end is kept at least at the begin and at most at the text length. For example, begin 12
    // with end 8 gives the empty range 12-12, and end 300 with a text length of 250 becomes 250.
    int oldStopIdx = problem.getOldGeneratedEndIndex() > problem.getOldGeneratedBeginIndex()
        ? problem.getOldGeneratedEndIndex() : problem.getOldGeneratedBeginIndex();

    if (oldStopIdx > _oldGeneratedTextPartition.getTextLength()) {
      oldStopIdx = _oldGeneratedTextPartition.getTextLength();
    }

    CharSequence oldGeneratedText = oldSegment != null ? oldSegment.generatedText() : _oldGeneratedTextPartition
        .getTextInterval(oldStartIdx, oldStopIdx);
    CharSequence oldModifiedCode = oldSegment != null ? oldSegment.getText() : _oldModifiedTextPartition
        .getTextInterval(problem.getModifiedBeginIndex(), problem.getModifiedEndIndex());
    CharSequence newGeneratedText = _newGeneratedTextPartition.getTextInterval(problem.getNewGeneratedBeginIndex(),
        problem.getNewGeneratedEndIndex());

    // The same location, built from startSegment, serves as both the start and end of the CONFLICT
    // warning. The raw partition slices are passed as well, whichever texts were chosen above.
    ReconcileLocation location = new ReconcileLocation(startSegment.getChangeSet(),
        startSegment.enclosingTagName(), startSegment.fromTagName(), startSegment.toTagName());
    ReconcileProblem rProblem = new ReconcileProblem(_reconcilerState, oldGeneratedText, oldModifiedCode,
        newGeneratedText, _oldGeneratedTextPartition.getTextInterval(oldStartIdx, oldStopIdx),
        _oldModifiedTextPartition.getTextInterval(problem.getModifiedBeginIndex(), problem.getModifiedEndIndex()),
        location, location, null, null, ProblemType.CONFLICT, Severity.WARNING, null);

    return rProblem;
  }

  /**
   * Gets the removed block segment.
   * 
   * @param oldArea the old segments
   * @param beginIndex the begin index
   * @param endIndex the end index
   * @return the removed block segment
   */
  private Segment getRemovedBlockSegment(Segment[] oldArea, int beginIndex, int endIndex) {
    // Returns the first old segment, in array order, whose range encloses the given absolute
    // range, or null if none does.
    for (Segment segm : oldArea) {
      if ((beginIndex >= segm.beginIndex()) && (endIndex <= segm.endIndex())) {
        return segm;
      }
    }
    return null;
  }

  /**
   * Gets the conflic location problem.
   * 
   * @param conflictLocationAreas the conflict location areas
   * @param rejectedIntervals the rejected intervals
   * @return the conflic location problem
   */
  private IProblem getConflicLocationProblem(List<IReconcileLocationInterval> conflictLocationAreas,
      List<IReconcileTextInterval> rejectedIntervals) {

    // conflictLocationAreas must be non-empty, and its first element's start location is resolved
    // in the new change set. stop equals start, so the new generated text is exactly that
    // segment's generated range.
    Segment start = ReconcileUtil.getSegmentFromReconcileLocation(conflictLocationAreas.get(0)
        .getStartReconcileLocation(), _newChangeSet);
    Segment stop = start;

    StringBuilder modifiedText = new StringBuilder();
    // The modified text is the rejected intervals' texts joined in list order.
    for (IReconcileTextInterval locationTextInterval : rejectedIntervals) {
      modifiedText.append(locationTextInterval.getText());
    }

    ReconcileProblem conflicProblem = new ReconcileProblem(_reconcilerState, null, modifiedText,
        _newChangeSet.generatedTextPartition().getTextInterval(start.generatedBeginIndex(),
            stop.generatedEndIndex()), null, null, conflictLocationAreas.get(0).getStartReconcileLocation(),
        conflictLocationAreas.get(0).getStartReconcileLocation(), conflictLocationAreas, null, ProblemType.CHOICE,
        Severity.WARNING, null);
    return conflicProblem;

  }
}

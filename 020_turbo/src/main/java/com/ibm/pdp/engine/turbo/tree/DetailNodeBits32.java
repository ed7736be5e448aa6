package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.Iterator;

/**
 * Tree node in Edit Tree, for presentation of an atomic node in the change set, with no syntactic markers, just with a
 * single detailed change between two nodes of the change set. Optimized implementation with both Detail Node Bits32
 * holding both modified text and reference text range for local detail info
 */
public class DetailNodeBits32 extends SegmentNode implements IDetailedChanges {

  /** The range in modified text set. */
  protected int modBeginIdx, modEndIdx;

  /** The range in referenced text. */
  protected int refBeginIdx, refEndIdx;

  /** Nature of the difference */
  protected DifferenceNature nature;

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

  /**
   * Build a new node for difference details in atomic segment.
   * @param segment
   * @param modifiedBeginIdx location in the modified text
   * @param modifiedEndIdx
   * @param referenceBeginIdx location in the reference text
   * @param referenceEndIdx
   * @param diffNature
   */
  public DetailNodeBits32(Segment segment, int modifiedBeginIdx, int modifiedEndIdx, int referenceBeginIdx,
      int referenceEndIdx, DifferenceNature diffNature) {
    // Offsets are kept in full ints, relative to the segment's begin and generated begin, with no
    // 16-bit limit.
    super(segment);
    modBeginIdx = modifiedBeginIdx;
    modEndIdx = modifiedEndIdx;
    refBeginIdx = referenceBeginIdx;
    refEndIdx = referenceEndIdx;
    nature = diffNature;
  }

  /** Check invalid */
  protected boolean invalid() {
    // Once the segment holds another detailedChanges object, this node is stale. The range getters
    // then report the whole segment, and buildLabel returns "(Dead)".
    if (segment.detailedChanges() != this) return true;
    return false;
  }

  /** @see com.ibm.pdp.engine.turbo.tree.SegmentNode#buildLabel() */
  @Override
  protected CharSequence buildLabel() {
    if (invalid()) return "(Dead)"; //$NON-NLS-1$
    ITextPartition partition = segment.getChangeSet().textPartition().subTextPartition(beginIndex(), endIndex());
    ITextPartition genPartition = segment.getChangeSet().generatedTextPartition()
        .subTextPartition(generatedBeginIndex(), generatedEndIndex());
    return buildModifiedPartLabel(partition, genPartition);
  }

  /** A detailed change node is inly in the Edit Tree. */
  @Override
  public ITextNode parentNode() {
    // The parent is the segment's visible node in the Edit Tree.
    return EditTree.visibleNode(segment);
  }

  /** No sons */
  @Override
  public int nbOfSons() {
    return 0;
  }

  /** No sons */
  @Override
  public Iterator<ITextNode> sons() {
    return Iterators.emptyIterator();
  }

  /** Detail node always represent changed text */
  @Override
  public boolean includeChangedText() {
    return true;
  }

  /** Detail nodes are always in Edit Tree. */
  @Override
  public boolean includeUserSubNode() {
    return false;
  }

  /** A detail node is never tagged. */
  @Override
  public boolean isTagged() {
    return false;
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#getTextStatus() */
  @Override
  public TextStatus getTextStatus() {
    if (invalid()) return EditTree.textStatusFromChangeNature(segment.getChangeNature());
    // Mapping by ordinal ties the status to the declaration order of DifferenceNature.
    return Segment.textStatusFromDifference(nature.ordinal());
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#beginIndex() */
  @Override
  public int beginIndex() {
    if (invalid()) return segment.beginIndex();
    // For example, a segment begin of 100 with modBeginIdx 5 and modEndIdx 12 gives the range
    // [105,112) and a length of 7.
    return segment.beginIndex() + modBeginIdx;
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#endIndex() */
  @Override
  public int endIndex() {
    if (invalid()) return segment.endIndex();
    return segment.beginIndex() + modEndIdx;
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#length() */
  @Override
  public int length() {
    if (invalid()) return segment.length();
    return modEndIdx - modBeginIdx;
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#generatedBeginIndex() */
  @Override
  public int generatedBeginIndex() {
    if (invalid()) return segment.generatedBeginIndex();
    // Reference offsets use the segment's generated begin as their base.
    return segment.generatedBeginIndex() + refBeginIdx;
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#generatedEndIndex() */
  @Override
  public int generatedEndIndex() {
    if (invalid()) return segment.generatedEndIndex();
    return segment.generatedBeginIndex() + refEndIdx;
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#generatedLength() */
  @Override
  public int generatedLength() {
    if (invalid()) return segment.generatedLength();
    return refEndIdx - refBeginIdx;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getNbOfDifferences() */
  @Override
  public int getNbOfDifferences() {
    // This node holds exactly one difference, and every accessor ignores diffRank.
    return 1;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedBeginIndex(int) */
  @Override
  public int getModifiedBeginIndex(int diffRank) {
    return modBeginIdx;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedBeginIndex(int, int) */
  @Override
  public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
    // The setters store the value as given, without checking begin against end.
    modBeginIdx = modifiedBeginIndex;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedEndIndex(int) */
  @Override
  public int getModifiedEndIndex(int diffRank) {
    return modEndIdx;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedEndIndex(int, int) */
  @Override
  public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
    modEndIdx = modifiedEndIndex;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceBeginIndex(int) */
  @Override
  public int getReferenceBeginIndex(int diffRank) {
    return refBeginIdx;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceBeginIndex(int, int) */
  @Override
  public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
    refBeginIdx = referenceBeginIndex;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceEndIndex(int) */
  @Override
  public int getReferenceEndIndex(int diffRank) {
    return refEndIdx;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceEndIndex(int, int) */
  @Override
  public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
    refEndIdx = referenceEndIndex;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getDifferenceNature(int) */
  @Override
  public DifferenceNature getDifferenceNature(int diffRank) {
    return nature;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setDifferenceNature(int, com.ibm.pdp.util.diff.DifferenceNature) */
  @Override
  public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {
    nature = diffNature;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getChangeNature(int) */
  @Override
  public ChangeNature getChangeNature(int diffRank) {
    return Segment.changeNatureFromDifference(nature.ordinal());
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getTextStatus(int) */
  @Override
  public TextStatus getTextStatus(int diffRank) {
    return Segment.textStatusFromDifference(nature.ordinal());
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#textNode(com.ibm.pdp.engine.turbo.core.Segment, int) */
  @Override
  public ITextNode textNode(Segment segment, int diffRank) {
    // Returns itself, whatever segment or rank is given.
    return this;
  }

}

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
 * single detailled change between two nodes of the change set. Optimized implementation with both Detail Node Bits16
 * holding both modified text and reference text range for local detail info optimized into the following form: xxxx yyyy
 * zzzz tttt xxxx start of modified in changeset yyyy end of modified in changeset zzzz start of reference in
 * refChangeset tttt end of reference in refChangeset
 */
public class DetailNodeBits16 extends SegmentNode implements IDetailedChanges {

  /** bit masks for the 16 bit fields */
  protected static final int LowMask  = 65535;
  /**
   * LowMask keeps bits 0 to 15, which hold the begin offset. HighMask keeps bits 16 to 31, which
   * hold the end offset. For example, (12 << 16) | 5 packs begin 5 and end 12, so length() returns
   * 7.
   */
  protected static final int HighMask = -65536;

  /** The range in modified text set. xxxx start of modified yyyy end of modified */
  protected int modified;

  /** The range in reference text. zzzz start of reference tttt end of reference */
  protected int reference;

  /** Nature of the difference */
  protected DifferenceNature nature;

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

  /**
   * Build a new node for difference details in atomic segment.
   * @param segment
   * @param modifiedIndexes packed begin (low 16 bits) and end (high 16 bits) in the modified text
   * @param referenceIndexes packed begin (low 16 bits) and end (high 16 bits) in the reference text
   * @param diffNature
   */
  public DetailNodeBits16(Segment segment, int modifiedIndexes, int referenceIndexes, DifferenceNature diffNature) {
    // The packed ints are stored as given. Each half must lie in 0..65535, and the offsets are
    // relative to the segment start.
    super(segment);
    modified = modifiedIndexes;
    reference = referenceIndexes;
    nature = diffNature;
  }

  /** Check invalid */
  protected boolean invalid() {
    // Once the segment holds another detailedChanges object, this node is stale. Every range
    // getter then falls back to the whole segment, and buildLabel returns "(Dead)".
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

  /** A detailed change node is only in the Edit Tree. */
  @Override
  public ITextNode parentNode() {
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
    // The difference nature is mapped by its ordinal, so reordering the DifferenceNature constants
    // changes the status reported.
    return Segment.textStatusFromDifference(nature.ordinal());
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#beginIndex() */
  @Override
  public int beginIndex() {
    if (invalid()) return segment.beginIndex();
    // Offsets are relative to the segment: a segment begin of 100 and a packed begin of 5 give
    // 105.
    return segment.beginIndex() + (modified & LowMask);
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#endIndex() */
  @Override
  public int endIndex() {
    if (invalid()) return segment.endIndex();
    // The unsigned shift keeps an end above 32767 positive even though that end sets the sign bit
    // of the int.
    return segment.beginIndex() + (modified >>> 16);
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#length() */
  @Override
  public int length() {
    if (invalid()) return segment.length();
    return (modified >>> 16) - (modified & LowMask);
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#generatedBeginIndex() */
  @Override
  public int generatedBeginIndex() {
    if (invalid()) return segment.generatedBeginIndex();
    // Reference offsets are relative to the segment's generated begin, not to its modified begin.
    return segment.generatedBeginIndex() + (reference & LowMask);
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#generatedEndIndex() */
  @Override
  public int generatedEndIndex() {
    if (invalid()) return segment.generatedEndIndex();
    return segment.generatedBeginIndex() + (reference >>> 16);
  }

  /** @see com.ibm.pdp.engine.tree.ITextNode#generatedLength() */
  @Override
  public int generatedLength() {
    if (invalid()) return segment.generatedLength();
    return (reference >>> 16) - (reference & LowMask);
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getNbOfDifferences() */
  @Override
  public int getNbOfDifferences() {
    // This node holds exactly one difference, so the diffRank arguments below are ignored.
    return 1;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedBeginIndex(int) */
  @Override
  public int getModifiedBeginIndex(int diffRank) {
    return modified & LowMask;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedBeginIndex(int, int) */
  @Override
  public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
    // The new begin must be non-negative and fit in 16 bits; otherwise its extra bits are OR-ed
    // into the end half.
    modified = (modified & HighMask) | modifiedBeginIndex;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedEndIndex(int) */
  @Override
  public int getModifiedEndIndex(int diffRank) {
    return modified >>> 16;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedEndIndex(int, int) */
  @Override
  public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
    // The shift drops any bits above bit 15, so an end over 65535 is stored truncated.
    modified = (modified & LowMask) | (modifiedEndIndex << 16);
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceBeginIndex(int) */
  @Override
  public int getReferenceBeginIndex(int diffRank) {
    return reference & LowMask;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceBeginIndex(int, int) */
  @Override
  public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
    reference = (reference & HighMask) | referenceBeginIndex;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceEndIndex(int) */
  @Override
  public int getReferenceEndIndex(int diffRank) {
    return reference >>> 16;
  }

  /** @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceEndIndex(int, int) */
  @Override
  public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
    reference = (reference & LowMask) | (referenceEndIndex << 16);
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
    // The node is its own text node, whatever segment or rank is passed.
    return this;
  }

}

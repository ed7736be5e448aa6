/*
 * Iterates over the text nodes of one segment drawn from two sources: its detailed changes,
 * fetched in rank order, and the syntactic sub-tags that fall inside the segment's range. Each
 * source keeps at most one pending node in its own field. findNextOne moves a pending node into
 * nextOne, which next hands out and then clears. When a segment has neither detailed changes nor
 * sub-tags, the constructor leaves segment null, and iteration ends at once. remove is not
 * supported.
 */
package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SyntacticInfo;
import com.ibm.pdp.engine.turbo.core.SyntacticTag;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the text nodes of a segment which is either considered as special because of syntactic elements, or
 * because of detail differences (or both)
 */
public class DetailAndSyntacticNodeIterator implements Iterator<ITextNode> {

  protected SyntacticInfo syntacticInfo;

  protected ITextNode parentNode;

  protected Iterator<SyntacticTag> subtags;

  protected Segment segment;

  /**
   * Rank of the next detailed change to fetch; nextDetailNode increments it after each fetch.
   */
  protected int diffRank;

  protected ITextNode nextSyntacticNode;

  protected ITextNode nextDetailNode;

  /**
   * One-node lookahead filled by findNextOne; null means nothing is buffered yet.
   */
  protected ITextNode nextOne;

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Examplesoft 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

  protected DetailAndSyntacticNodeIterator() {}

  /** constructor */
  protected DetailAndSyntacticNodeIterator(Segment parent) {
    syntacticInfo = parent.getChangeSet().getSyntacticInfo();
    parentNode = EditTree.visibleNode(parent);
    subtags = syntacticInfo.subTags(parent.beginIndex(), parent.endIndex());
    // Leaving segment null here is the signal findNextOne uses to report an empty iteration.
    if (parent.detailedChanges() == null && !subtags.hasNext()) {
      return;
    }
    segment = parent;
  }

  /* @see java.util.Iterator#hasNext() */
  @Override
  public boolean hasNext() {
    // Repeated hasNext calls do not advance, because a buffered nextOne is reused until next
    // consumes it.
    if (nextOne == null && !findNextOne()) return false;
    return true;
  }

  /* @see java.util.Iterator#next() */
  @Override
  public ITextNode next() {
    if (!hasNext()) throw new NoSuchElementException("TextNodeIterator"); //$NON-NLS-1$
    ITextNode toReturn = nextOne;
    // Clearing the buffer makes the following hasNext search again instead of returning the same
    // node.
    nextOne = null;
    return toReturn;
  }

  /* @see java.util.Iterator#remove() */
  @Override
  public void remove() {
    throw new UnsupportedOperationException("TextNodeIterator.remove"); //$NON-NLS-1$
  }

  protected boolean findNextOne() {
    if (segment == null) return false;
    if (nextDetailNode == null) nextDetailNode = nextDetailNode();
    if (nextSyntacticNode == null) nextSyntacticNode = nextSyntacticNode();

    // From now on, nextDetailNode and nextSyntactic Node are either null either available
    if (nextDetailNode == null) {
      if (nextSyntacticNode == null) {
        return false;
      }
      nextOne = nextSyntacticNode;
      nextSyntacticNode = null;
      return true;
    }
    if (nextSyntacticNode == null) {
      nextOne = nextDetailNode;
      nextDetailNode = null;
      return true;
    }
    // Both are available
    return true;
  }

  protected ITextNode nextDetailNode() {
    IDetailedChanges details = segment.detailedChanges();
    if (details == null) return null;
    int nbOfChanges = details.getNbOfDifferences();
    // For a segment whose detailed changes are a DetailNodeBits16 or DetailNodeBits32 node,
    // getNbOfDifferences is 1: rank 0 yields that node itself through textNode, and the next call
    // returns null.
    if (diffRank >= nbOfChanges) return null;
    return details.textNode(segment, diffRank++);
  }

  protected ITextNode nextSyntacticNode() {
    while (subtags.hasNext()) {
      SyntacticTag candidate = subtags.next();
      candidate.isToInsertInEditTree();
    }
    return null;
  }

  protected boolean checkSyntacticNodeLevel(int beginAtomRank, int endAtomRank) {
    // True only for a single-atom range at the segment's lowest rank: with minRank 4, (4,4) gives
    // true, while (4,5) and (5,5) give false.
    if (beginAtomRank == endAtomRank && beginAtomRank == segment.minRank()) return true;
    return false;
  }

}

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
 * Detail node for segment having two differences,
 * with 3 bits per (coded) text position.
 *
 */
public class DetailNodes2Bits3 extends SegmentNode
    implements IDetailedChanges {

    /**
     * The segment details.
     */
    protected int details;

    /**
     * The detail node for the second difference.
     */
    protected ITextNode secondNode;

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Constructor.
     * @param segment The first masked segment.
     * @param details The segment details.
     */
    public DetailNodes2Bits3(Segment segment, int details) {
        super(segment);
        // Each difference d uses four 3-bit fields at ranks 4d to 4d+3, which is bits 0-11 for d =
        // 0 and bits 12-23 for d = 1. Its 2-bit difference kind sits at bit 24+2d.
        this.details = details;
        // The node for difference 1 is built once here, and textNode returns it for every nonzero
        // rank.
        secondNode = new SecondaryDetailNode(segment, 1);
    }

    /**
     * Check the validity of this node.
     * @return <code>true</code> if this is no more a masked node.
     */
    protected boolean invalid() {
        // The node is live only while the segment still returns this object as its detailed
        // changes. Otherwise, the accessors fall back to the whole segment.
        if (segment.detailedChanges() != this) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.tree.SegmentNode#buildLabel()
     */
    protected CharSequence buildLabel() {
        if (invalid()) {
            return "(Dead)";
        }
        // The label covers only difference 0, in both the modified and the generated text.
        ITextPartition partition = segment.getChangeSet().textPartition().subTextPartition(beginIndex(), endIndex());
        ITextPartition genPartition = segment.getChangeSet().generatedTextPartition()
                .subTextPartition(generatedBeginIndex(), generatedEndIndex());
        return buildModifiedPartLabel(partition, genPartition);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#parentNode()
     */
    public ITextNode parentNode() {
        return EditTree.visibleNode(segment);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#nbOfSons()
     */
    public int nbOfSons() {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#sons()
     */
    public Iterator<ITextNode> sons() {
        return Iterators.emptyIterator();
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#includeChangedText()
     */
    public boolean includeChangedText() {
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#includeUserSubNode()
     */
    public boolean includeUserSubNode() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#isTagged()
     */
    public boolean isTagged() {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.tree.SegmentNode#getTextStatus()
     */
    public TextStatus getTextStatus() {
        if (invalid()) {
            // A stale node reports the segment's own change nature, because the packed kinds may
            // no longer apply.
            return EditTree.textStatusFromChangeNature(segment.getChangeNature());
        }
        // The node's own status, bounds and lengths describe difference 0 only. Difference 1 is
        // reached through secondNode.
        return getTextStatus(0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#beginIndex()
     */
    public int beginIndex() {
        if (invalid()) {
            return segment.beginIndex();
        }
        // Offsets are relative to the segment begin and lie in 0-7. With segment begin 40 and
        // field 0 equal to 2, the node begins at 42.
        return segment.beginIndex() + getModifiedBeginIndex(0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#endIndex()
     */
    public int endIndex() {
        if (invalid()) {
            return segment.endIndex();
        }
        // The end is also added to the segment begin. Field 1 equal to 6 gives 46, and a length of
        // 6 - 2 = 4.
        return segment.beginIndex() + getModifiedEndIndex(0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#length()
     */
    public int length() {
        if (invalid()) {
            return segment.length();
        }
        return getModifiedEndIndex(0) - getModifiedBeginIndex(0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#generatedBeginIndex()
     */
    public int generatedBeginIndex() {
        if (invalid()) {
            return segment.generatedBeginIndex();
        }
        return segment.generatedBeginIndex() + getReferenceBeginIndex(0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#generatedEndIndex()
     */
    public int generatedEndIndex() {
        if (invalid()) {
            return segment.generatedEndIndex();
        }
        return segment.generatedBeginIndex() + getReferenceEndIndex(0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#generatedLength()
     */
    public int generatedLength() {
        if (invalid()) {
            return segment.generatedLength();
        }
        return getReferenceEndIndex(0) - getReferenceBeginIndex(0);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getNbOfDifferences()
     */
    public int getNbOfDifferences() {
        return 2;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedBeginIndex(int)
     */
    public int getModifiedBeginIndex(int diffRank) {
        // diffRank 1 gives rank 4, which is shift 12 and bits 12-14.
        return getTripleBitAt(diffRank << 2);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedBeginIndex(int, int)
     */
    public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
        setTripleBitAt(diffRank << 2, modifiedBeginIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedEndIndex(int)
     */
    public int getModifiedEndIndex(int diffRank) {
        return getTripleBitAt(1 + (diffRank << 2));
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedEndIndex(int, int)
     */
    public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
        setTripleBitAt(1 + (diffRank << 2), modifiedEndIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceBeginIndex(int)
     */
    public int getReferenceBeginIndex(int diffRank) {
        return getTripleBitAt(2 + (diffRank << 2));
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceBeginIndex(int, int)
     */
    public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
        setTripleBitAt(2 + (diffRank << 2), referenceBeginIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceEndIndex(int)
     */
    public int getReferenceEndIndex(int diffRank) {
        // diffRank 1 gives rank 7, which is shift 21 and bits 21-23, the last offset field below
        // the kinds.
        return getTripleBitAt(3 + (diffRank << 2));
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceEndIndex(int, int)
     */
    public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
        setTripleBitAt(3 + (diffRank << 2), referenceEndIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getDifferenceNature(int)
     */
    public DifferenceNature getDifferenceNature(int diffRank) {
        return Segment.differenceNatureFromDifference(getDifferenceKind(diffRank));
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setDifferenceNature(int, com.ibm.pdp.util.diff.DifferenceNature)
     */
    public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {
        // The ordinal must lie in 0-3 to fit the two bits of its kind.
        setDifferenceKind(diffRank, diffNature.ordinal());
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getChangeNature(int)
     */
    public ChangeNature getChangeNature(int diffRank) {
        return Segment.changeNatureFromDifference(getDifferenceKind(diffRank));
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getTextStatus(int)
     */
    public TextStatus getTextStatus(int diffRank) {
        return Segment.textStatusFromDifference(getDifferenceKind(diffRank));
    }

    /**
     * Support operation. Get the difference kind.
     * @return The difference kind.
     */
    protected int getDifferenceKind(int diffRank) {
        // diffRank 0 uses bits 24-25 and diffRank 1 uses bits 26-27. The 0x03 mask drops
        // everything above them.
        int shift = 24 + (diffRank  << 1);
        return (details >> shift) & 0x03;
    }

    /**
     * Support operation. Set the difference.
     * @param difference The difference.
     */
    protected void setDifferenceKind(int diffRank, int difference) {
        int shift = 24 + (diffRank  << 1);
        int mask = ~(0x03 << shift);
        // difference is not masked, so a value above 3 would spill into the neighbouring kind.
        details = (details & mask) | (difference << shift);
    }

    /**
     * Get a triple bit data.
     * @param tripleBitRank The rank of the triple bit field.
     * @return The value (in the range <code>[0, 7]</code>).
     */
    protected int getTripleBitAt(int tripleBitRank) {
        return (details >> (tripleBitRank * 3)) & 0x07;
    }

    /**
     * Set a triple bit data.
     * @param tripleBitRank The rank of the triple bit field.
     * @param tripleBitValue The new value.
     */
    protected void setTripleBitAt(int tripleBitRank, int tripleBitValue) {
        int shift = tripleBitRank * 3;
        int mask = ~(0x07 << shift);
        // tripleBitValue must lie in 0-7. Higher bits are not cleared and would overwrite the next
        // field.
        details = (details & mask) | (tripleBitValue << shift);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#textNode(Segment, int)
     */
    public ITextNode textNode(Segment segment, int diffRank) {
        // Every rank other than 0 returns secondNode, so only ranks 0 and 1 give distinct nodes.
        return diffRank == 0? this: secondNode;
    }

}

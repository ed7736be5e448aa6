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
 * Detail node for segment having three differences,
 * with 2 bits per (coded) text position.
 *
 */
public class DetailNodes3Bits2 extends SegmentNode
    implements IDetailedChanges {

    /**
     * The segment details.
     */
    protected int details;

    /**
     * The detail node for the second difference.
     */
    protected ITextNode secondNode;

    /**
     * The detail node for the third difference.
     */
    protected ITextNode thirdNode;

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Constructor.
     * @param segment The first masked segment.
     * @param details The segment details.
     */
    public DetailNodes3Bits2(Segment segment, int details) {
        super(segment);
        // Each difference d uses four 2-bit fields at ranks 4d to 4d+3, which is bits 8d to 8d+7.
        // The three differences together fill bits 0-23. The kinds sit at 24+2d, which is bits
        // 24-25, 26-27 and 28-29.
        this.details = details;
        // The nodes for differences 1 and 2 are built once, with their own ranks, and textNode
        // returns them.
        secondNode = new SecondaryDetailNode(segment, 1);
        thirdNode = new SecondaryDetailNode(segment, 2);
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
        // The node's own status, bounds and lengths describe difference 0 only. The other
        // differences are reached through secondNode and thirdNode.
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
        // Offsets are relative to the segment begin and lie in 0-3. With segment begin 10 and
        // field 0 equal to 1, the node begins at 11.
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
        // The end is also added to the segment begin. Field 1 equal to 3 gives 13, and a length of
        // 3 - 1 = 2.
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
        return 3;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedBeginIndex(int)
     */
    public int getModifiedBeginIndex(int diffRank) {
        return getBitPairAt(diffRank << 2);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedBeginIndex(int, int)
     */
    public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
        setBitPairAt(diffRank << 2, modifiedBeginIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedEndIndex(int)
     */
    public int getModifiedEndIndex(int diffRank) {
        // diffRank 2 gives rank 9, which is shift 18 and bits 18-19.
        return getBitPairAt(1 + (diffRank << 2));
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedEndIndex(int, int)
     */
    public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
        setBitPairAt(1 + (diffRank << 2), modifiedEndIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceBeginIndex(int)
     */
    public int getReferenceBeginIndex(int diffRank) {
        return getBitPairAt(2 + (diffRank << 2));
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceBeginIndex(int, int)
     */
    public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
        setBitPairAt(2 + (diffRank << 2), referenceBeginIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceEndIndex(int)
     */
    public int getReferenceEndIndex(int diffRank) {
        // diffRank 2 gives rank 11, which is bits 22-23, the last offset field below the kinds.
        return getBitPairAt(3 + (diffRank << 2));
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceEndIndex(int, int)
     */
    public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
        setBitPairAt(3 + (diffRank << 2), referenceEndIndex);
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
        // diffRank 2 gives shift 28, which is bits 28-29. The 0x03 mask drops everything above
        // them.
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
     * Get a bit pair data.
     * @param bitPairRank The rank of the bit pair.
     * @return The value (in the range <code>[0, 3]</code>).
     */
    protected int getBitPairAt(int bitPairRank) {
        // Rank r covers bits 2r and 2r+1, so rank 11 reads bits 22-23.
        return (details >> (bitPairRank << 1)) & 0x03;
    }

    /**
     * Set a bit pair data.
     * @param bitPairRank The rank of the bit pair.
     * @param bitPairValue The new value.
     */
    protected void setBitPairAt(int bitPairRank, int bitPairValue) {
        int shift = bitPairRank << 1;
        // This clears only the target pair and keeps the rest. bitPairValue must lie in 0-3, or it
        // would overwrite the next pair.
        int currentValue = details & (~(0x03 << shift));
        details = currentValue | (bitPairValue << shift);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#textNode(Segment, int)
     */
    public ITextNode textNode(Segment segment, int diffRank) {
        // Every rank above 1 returns thirdNode, so only ranks 0, 1 and 2 give distinct nodes.
        return diffRank == 0? this: diffRank == 1? secondNode: thirdNode;
    }

}

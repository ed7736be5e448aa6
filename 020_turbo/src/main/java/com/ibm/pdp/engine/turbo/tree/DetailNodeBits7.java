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
 * Detail node for segment having a unique difference,
 * with 7 bits per (coded) text position.
 *
 */
public class DetailNodeBits7 extends SegmentNode
    implements IDetailedChanges {

    /**
     * The segment details.
     */
    protected int details;

    /**
     * The mask clearing the difference kind bits (28 and 29).
     */
    protected final static int Mask = 0xCFFFFFFF;

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Constructor.
     * @param segment The first masked segment.
     * @param details The segment details.
     */
    public DetailNodeBits7(Segment segment, int details) {
        super(segment);
        // The word is kept as given. Bits 0-27 hold four 7-bit offsets at ranks 0 to 3: modified
        // begin, modified end, reference begin and reference end. The bits from 28 up hold the
        // difference kind.
        this.details = details;
    }

    /**
     * Check the validity of this node.
     * @return <code>true</code> if this is no more a masked node.
     */
    protected boolean invalid() {
        // The node is live only while the segment still returns this very object as its detailed
        // changes. Once another object takes its place, every accessor below falls back to the
        // whole segment.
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
        // The label covers only the range of the single difference, in both the modified text and
        // the generated text.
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
            // A stale node reports the segment's own change nature, because its packed difference
            // kind may no longer apply.
            return EditTree.textStatusFromChangeNature(segment.getChangeNature());
        }
        return Segment.textStatusFromDifference(getDifferenceKind());
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#beginIndex()
     */
    public int beginIndex() {
        if (invalid()) {
            return segment.beginIndex();
        }
        // Offsets are relative to the segment begin and lie in 0-127. With segment begin 1000 and
        // field 0 equal to 5, the node begins at 1005.
        return segment.beginIndex() + getSevenBitAt(0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#endIndex()
     */
    public int endIndex() {
        if (invalid()) {
            return segment.endIndex();
        }
        // The end is also added to the segment begin, not to the segment end. Field 1 equal to 12
        // gives 1012, and a length of 12 - 5 = 7.
        return segment.beginIndex() + getSevenBitAt(1);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#length()
     */
    public int length() {
        if (invalid()) {
            return segment.length();
        }
        return getSevenBitAt(1) - getSevenBitAt(0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#generatedBeginIndex()
     */
    public int generatedBeginIndex() {
        if (invalid()) {
            return segment.generatedBeginIndex();
        }
        // Generated positions use fields 2 and 3, relative to the segment's generated begin index.
        return segment.generatedBeginIndex() + getSevenBitAt(2);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#generatedEndIndex()
     */
    public int generatedEndIndex() {
        if (invalid()) {
            return segment.generatedEndIndex();
        }
        return segment.generatedBeginIndex() + getSevenBitAt(3);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.engine.tree.ITextNode#generatedLength()
     */
    public int generatedLength() {
        if (invalid()) {
            return segment.generatedLength();
        }
        return getSevenBitAt(3) - getSevenBitAt(2);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getNbOfDifferences()
     */
    public int getNbOfDifferences() {
        return 1;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedBeginIndex(int)
     */
    public int getModifiedBeginIndex(int diffRank) {
        // There is only one difference, so diffRank is ignored and every rank reads and writes the
        // same fields.
        return getSevenBitAt(0);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedBeginIndex(int, int)
     */
    public void setModifiedBeginIndex(int diffRank, int modifiedBeginIndex) {
        setSevenBitAt(0, modifiedBeginIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getModifiedEndIndex(int)
     */
    public int getModifiedEndIndex(int diffRank) {
        return getSevenBitAt(1);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setModifiedEndIndex(int, int)
     */
    public void setModifiedEndIndex(int diffRank, int modifiedEndIndex) {
        setSevenBitAt(1, modifiedEndIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceBeginIndex(int)
     */
    public int getReferenceBeginIndex(int diffRank) {
        return getSevenBitAt(2);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceBeginIndex(int, int)
     */
    public void setReferenceBeginIndex(int diffRank, int referenceBeginIndex) {
        setSevenBitAt(2, referenceBeginIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getReferenceEndIndex(int)
     */
    public int getReferenceEndIndex(int diffRank) {
        return getSevenBitAt(3);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setReferenceEndIndex(int, int)
     */
    public void setReferenceEndIndex(int diffRank, int referenceEndIndex) {
        setSevenBitAt(3, referenceEndIndex);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getDifferenceNature(int)
     */
    public DifferenceNature getDifferenceNature(int diffRank) {
        return Segment.differenceNatureFromDifference(getDifferenceKind());
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#setDifferenceNature(int, com.ibm.pdp.util.diff.DifferenceNature)
     */
    public void setDifferenceNature(int diffRank, DifferenceNature diffNature) {
        // The enum ordinal is stored as the difference kind and is read back through
        // Segment.differenceNatureFromDifference.
        setDifferenceKind(diffNature.ordinal());
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getChangeNature(int)
     */
    public ChangeNature getChangeNature(int diffRank) {
        return Segment.changeNatureFromDifference(getDifferenceKind());
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#getTextStatus(int)
     */
    public TextStatus getTextStatus(int diffRank) {
        return Segment.textStatusFromDifference(getDifferenceKind());
    }

    /**
     * Support operation. Get the difference kind.
     * @return The difference kind.
     */
    protected int getDifferenceKind() {
        // The arithmetic shift keeps everything above bit 27, including the sign bit, because no
        // mask is applied on reading.
        return details >> 28;
    }

    /**
     * Support operation. Set the difference.
     * @param difference The difference.
     */
    protected void setDifferenceKind(int difference) {
        // Only bits 28 and 29 are cleared first, so difference must lie in 0-3 to replace the old
        // kind cleanly.
        details = (details & Mask) | (difference << 28);
    }

    /**
     * Get a 7 bit data.
     * @param sevenBitRank The rank of the 7 bit field.
     * @return The value (in the range <code>[0, 127]</code>).
     */
    protected int getSevenBitAt(int sevenBitRank) {
        // Rank r covers bits 7r to 7r+6. Rank 3 therefore uses bits 21-27, just below the
        // difference kind.
        return (details >> (sevenBitRank * 7)) & 0x7F;
    }

    /**
     * Set a 7 bit data.
     * @param sevenBitRank The rank of the 7 bit field.
     * @param sevenBitValue The new value.
     */
    protected void setSevenBitAt(int sevenBitRank, int sevenBitValue) {
        int shift = sevenBitRank * 7;
        int mask = ~(0x7F << shift);
        // The value is not masked, so sevenBitValue must lie in 0-127. Larger values would
        // overwrite the next field or the difference kind.
        details = (details & mask) | (sevenBitValue << shift);
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.engine.turbo.core.IDetailedChanges#textNode(Segment, int)
     */
    public ITextNode textNode(Segment segment, int diffRank) {
        // With a single difference, the node itself is the text node for any rank.
        return this;
    }

}

package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * A set of details about one or several changes.
 * The choice made for this implementation is to have a list of atomic changes
 * such as substitutions, deletions, or insertions. The changes are addressed
 * by integers and the class does not know anything about segments.
 */
public interface IDetailedChanges
{
    /**
     * The copyright.
     */
    String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$
    
    /**
     * Getter of the number of individual changes.
     * @return The total number of text slices which have changed.
     */
    int getNbOfDifferences();
    
    /**
     * Get the begin of a individual change in the generated text.
     * @param numDif The index of a individual change.
     * @return The begin index in the generated text (based on the atomic segment)
     *         of the <code>numDiff</code>-th modification.
     * @see #getDifferenceNature(int)
     */
    int getModifiedBeginIndex(int numDif);

    /**
     * Set the begin of a individual change in the generated text.
     * @param numDif The index of a individual change.
     * @param start The value to set for the begin in the generated text (based on the atomic segment)
     *         of the <code>numDiff</code>-th individual change.
     * @see #getDifferenceNature(int)
     */
    void setModifiedBeginIndex(int numDif, int start);
    
    /**
     * Get the end of a individual change in the generated text.
     * @param numDif The index of a individual change.
     * @return The end index in the generated text (based on the atomic segment)
     *         of the <code>numDiff</code>-th modification.
     * @see #getDifferenceNature(int)
     */
    int getModifiedEndIndex(int numDif);

    /**
     * Set the end of a individual change in the generated text.
     * @param numDif The index of a individual change.
     * @param end The value to set for the end index (based on the atomic segment)
     *         of the <code>numDiff</code>-th individual change.
     * @see #getDifferenceNature(int)
     */
    void setModifiedEndIndex(int numDif, int end);

    /**
     * Get the begin of a individual change in the modified text.
     * @param numDif The index of a individual change.
     * @return The begin index in the modified text (based on the atomic segment)
     *         of the <code>numDiff</code>-th modification.
     * @see #getDifferenceNature(int)
     */
    int getReferenceBeginIndex(int numDif);

    /**
     * Set the begin of a individual change in the modified text.
     * @param numDif The index of a individual change.
     * @param start The value to set for the begin index (based on the atomic segment)
     *         of the <code>numDiff</code>-th individual change.
     * @see #getDifferenceNature(int)
     */
    void setReferenceBeginIndex(int numDif, int start);
    
    /**
     * Get the end of a individual change in the modified text.
     * @param numDif The index of a individual change.
     * @return The end index in the modified text (based on the atomic segment)
     *         of the <code>numDiff</code>-th modification.
     * @see #getDifferenceNature(int)
     */
    int getReferenceEndIndex(int numDif);

    /**
     * Set the end of a individual change in the modified text.
     * @param numDif The index of a individual change.
     * @param end The value to set for the end index (based on the atomic segment)
     *         of the <code>numDiff</code>-th individual change.
     * @see #getDifferenceNature(int)
     */
    void setReferenceEndIndex(int numDif, int end);

    /**
     * Getter of the nature of a individual change.
     * @param numDif The index of a individual change.
     * @return The nature of the numDif-th individual change: insertion,
     * deletion, or substitution.
     */
    DifferenceNature getDifferenceNature(int numDif);

    /**
     * Setter of the nature of a individual change.
     * @param numDif The index of a individual change.
     * @param nature The nature for the numDif-th individual change: insertion,
     * deletion, or substitution.
     */
    void setDifferenceNature(int numDif, DifferenceNature nature);

    /**
     * Getter of the nature of a individual change (to translate into a change nature).
     * @param numDif The index of a individual change.
     * @return The change nature of the numDif-th individual change.
     */
    ChangeNature getChangeNature(int numDif);

    /**
     * Getter of the status of a individual change (full condition).
     * @param numDif The index of a individual change.
     * @return The text status of the numDif-th individual change.
     */
    TextStatus getTextStatus(int numDif);
    
    /**
     * Getter of a text node for a individual change.
     * @param enclosingSegment The atomic segment enclosing the individual change.
     * @param numDif The index of a individual change.
     * @return A text node that describes the numDif-th individual change.
     */
    ITextNode textNode(Segment enclosingSegment, int numDif);
} // IDetailedChanges

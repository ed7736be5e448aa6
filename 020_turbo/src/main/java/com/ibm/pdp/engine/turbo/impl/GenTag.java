/*
 * Holds one node of a generated-text tag tree: a name, properties, a parent, sons and the
 * begin/end offsets of its span in the owning GenInfo's text. Tags are built while text is
 * appended: the child constructor records the start offset, and close records the end and freezes
 * the son list into an array. The copying constructors shift offsets and keep the source as a
 * peer, so its sons are copied only when sons() is first called.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.PropertiesIgnoreCase;
import com.ibm.pdp.util.Iterators;

import java.util.ArrayList;
import java.util.Iterator;

public class GenTag extends PropertiesIgnoreCase implements IGeneratedTag {
    protected String                     name;                 // Tag name.
    protected GenInfo                    generatedInfo;        // Associated generated info
    protected GenTag                     parent;               // Parent tag
    protected Object                     sons;                 // An ArrayList&lt;IGeneratedTag&gt; while building, an IGeneratedTag[], or a peer tag whose sons are copied lazily
    protected int                        beginIndex;           // Start index in generatedInfo text.
    protected int                        endIndex;             // Stop index in generatedInfo text.

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Example Vendor Corp. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Create the root tag of the specified generated info.
     */
    protected GenTag (GenInfo genInfo, String tagName) {
        // Only one root per GenInfo: the constructor registers itself as rootTag, so a second root
        // for the same info throws.
        if (genInfo.rootTag != null)
            throw new RuntimeException ("Wrong generated info: creation of several root tags is forbidden : " + tagName); //$NON-NLS-1$
        generatedInfo = genInfo;
        name          = tagName;
        genInfo.rootTag = this;
    }

    protected GenTag () {
    }

    protected GenTag (GenTag parentTag, String tagName) {
        generatedInfo = parentTag.generatedInfo;
        parent        = parentTag;
        name          = tagName;
        parentTag.addSon(this);
        // Begin is the text length at creation; the tag spans whatever text is appended until
        // close sets endIndex.
        beginIndex = generatedInfo.text.length();
    }

    /**
     * Duplicate a tag under the given parent, shifting its indexes by the parents' offset.
     */
    protected GenTag (GenInfo genInfo, GenTag parentTag, IGeneratedTag tagToCopy) {
        generatedInfo = genInfo;
        parent        = parentTag;
        name          = tagToCopy.getName();
        copyPropertiesFrom (tagToCopy);
        // Offsets move by the new parent's begin minus the source parent's begin, with a missing
        // parent counting as 0; e.g. source parent at 100, tag 120..150, new parent at 40 gives a
        // shift of -60 and a span of 60..90.
        int idxShift = indexDifference (parentTag, tagToCopy.getParent());
        beginIndex = tagToCopy.getBeginIndex() + idxShift;
        endIndex   = tagToCopy.getEndIndex() + idxShift;
        sons       = copySons (tagToCopy);
    }

    protected int indexDifference (IGeneratedTag left, IGeneratedTag right) {
        int leftIdx = (left != null) ? left.getBeginIndex() : 0;
        int rightIdx = (right != null) ? right.getBeginIndex() : 0;
        return leftIdx - rightIdx;
    }

    /**
     * Duplicate a tag at the given begin index, keeping its length.
     */
    protected GenTag (GenInfo genInfo, GenTag parentTag, int beginIdx, IGeneratedTag tagToCopy) {
        generatedInfo = genInfo;
        parent        = parentTag;
        name          = tagToCopy.getName();
        copyPropertiesFrom (tagToCopy);
        beginIndex = beginIdx;
        // Keeps the length: a 120..150 source placed at beginIdx 10 becomes 10..40.
        endIndex   = beginIdx + tagToCopy.getEndIndex() - tagToCopy.getBeginIndex();
        sons       = copySons (tagToCopy);
    }

    /**
     * Return a peer tag whose sons are copied lazily on first iteration, or null if there are no sons.
     */
    protected Object copySons (IGeneratedTag tagToCopy) {
        // A foreign tag becomes the peer itself when it has sons; otherwise there is nothing to
        // copy.
        if (!(tagToCopy instanceof GenTag))
            return (tagToCopy.nbOfSons() > 0) ? tagToCopy : null;
        GenTag toCopy = (GenTag) tagToCopy;
        // A GenTag source whose sons are null or already a peer passes that value on, so copies of
        // copies reuse the same peer instead of chaining through each other; otherwise the source
        // itself becomes the peer.
        return ((toCopy.sons == null) || (toCopy.sons instanceof IGeneratedTag)) ? toCopy.sons : toCopy;
    }

    /** ============================================================================================================== **/
    /**                                    IGeneratedTag interface API                                                 **/
    /** ============================================================================================================== **/
    public IGeneratedInfo getGeneratedInfo () {
        return generatedInfo;
    }

    public String getName () {
        return name;
    }

    public IGeneratedTag getParent () {
        return parent;
    }

    public int nbOfSons () {
        if (sons == null) {
            return 0;
        }
        // Counting through a peer does not create the son copies.
        if (sons instanceof IGeneratedTag) {
            return ((IGeneratedTag) sons).nbOfSons();
        }
        return ((IGeneratedTag[]) sons).length;
    }

    public Iterator<IGeneratedTag> sons () {
        if (sons == null) {
            return Iterators.emptyIterator();
        }
        // The first iteration replaces the peer with an array of copies, so later calls return the
        // same son objects.
        if (sons instanceof IGeneratedTag) {
            sons = createSonsArray ((IGeneratedTag) sons);
        }
        return Iterators.iterator ((IGeneratedTag[]) sons);
    }

    protected IGeneratedTag[] createSonsArray (IGeneratedTag peer) {
        int nbOfSons = peer.nbOfSons();
        IGeneratedTag[] array = new IGeneratedTag[nbOfSons];
        Iterator<IGeneratedTag> sonsIter = peer.sons();
        for(int i=0; i < array.length; i += 1) {
            // Each copy's offsets shift by this tag's begin minus the begin of the peer son's
            // parent, as computed by indexDifference.
            array[i] = new GenTag (generatedInfo, this, sonsIter.next());
        }
        return array;
    }

    /** ============================================================================================================== **/
    /**           CONSTRUCTOR PROTECTED INTERFACE                                                                      **/
    /** ============================================================================================================== **/
    protected void copyPropertiesFrom (IGeneratedTag tag) {
        for(Iterator<String> names = tag.propertyNames(); names.hasNext();) {
            String name = names.next();
            super.setProperty (name, tag.getProperty(name));
        }
    }

    protected void addSon (IGeneratedTag newSon) {
        if (sons == null) {
            // The list form exists only while building, so addSon must come before close turns it
            // into an array.
            sons = new ArrayList<IGeneratedTag>();
        }
        ((ArrayList<IGeneratedTag>) sons).add (newSon);
    }

    protected void close () {
        // End is the text length at close, so close must follow the appending of the tag's own
        // text and of its sons.
        endIndex = generatedInfo.text.length();
        if (sons instanceof ArrayList) {
            ArrayList<IGeneratedTag> list = ((ArrayList<IGeneratedTag>) sons);
            // Freezing into an array leaves only the null, peer or array forms that nbOfSons and
            // sons() handle.
            sons = list.toArray (new IGeneratedTag[list.size()]);
        }
    }

    /** ============================================================================================================== **/
    /**                IGeneratedTag interface PUBLIC API add-ons                                   **/
    /** ============================================================================================================== **/
    public int getBeginIndex () {
        return beginIndex;
    }

    public int getEndIndex () {
        return endIndex;
    }

    public String toString () {
        // Returns the tag's span of text; e.g. begin 10 and end 14 give the four characters at
        // offsets 10 to 13.
        return generatedInfo.getText().subSequence (beginIndex, endIndex).toString();
    }

}

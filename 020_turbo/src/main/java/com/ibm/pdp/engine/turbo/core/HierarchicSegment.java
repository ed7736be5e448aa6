package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.TagProperties;
import com.ibm.pdp.util.Interval;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A segment that reproduces all or part of a hierarchic tag in
 * the generated text.
 */
public class HierarchicSegment extends Segment
{
    /**
     * The copyright.
     */
    public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Inc. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$

    /** The lazily created tag properties. */
    protected TagProperties properties;
    /** The depth of this segment in the hierarchy of generated tags. */
    protected int level;
    /** The generated tag of this segment. */
    protected IGeneratedTag tag;
    /** The rank of the first atom of this segment. */
    protected int minRank;
    /** The rank of the last atom of this segment. */
    protected int maxRank;
    /** The sons of this segment, computed lazily. */
    protected Segment[] sons;
    /** The sub-segments of this segment, including syntactic ones, computed lazily. */
    protected Segment[] subSegments;
    /** The segment, parts and subtrees statuses packed in one integer. */
    protected int status;
    /** The number of parts whose change level equals the parts status. */
    protected int partsChangesCount;
    /** The number of subtrees whose change level equals the subtrees status. */
    protected int subtreesChangesCount;
    /**
     * Status layout: bits 0-2 hold the segment status, bits 3-5 the parts status (mask 56 = 7 <<
     * 3) and bits 6-8 the subtrees status (mask 448 = 7 << 6). For example, segment 2, parts 3 and
     * subtrees 1 pack to 2 + 24 + 64 = 90. Each status must stay within 0..7 or it spills into the
     * next field.
     */
    protected static final int PARTS_STATUS_SHIFT = 3;
    protected static final int PARTS_STATUS_MASK = 56;
    protected static final int SUBTREES_STATUS_SHIFT = 6;
    protected static final int SUBTREES_STATUS_MASK = 448;

    /**
     * Default constructor.
     */
    protected HierarchicSegment()
    {
        // Nothing to do.
    }
    
    /**
     * Constructor for a root segment.
     * @param aChangeSet The containing change set.
     * @param aTag The tag corresponding to this root segment.
     */
    protected HierarchicSegment(UserChangeSet aChangeSet, IGeneratedTag aTag)
    {
        // A root segment keeps level 0 and is enclosed by the change set's top segment.
        super(aChangeSet);
        tag = aTag;
        enclosing = aChangeSet.topSegment;
    } // HierarchicSegment(UserChangeSet, IGeneratedTag)
    
    /**
     * Main constructor for a generated segment.
     * @param aChangeSet The containing change set.
     * @param parentSegment The parent segment (if any) in the hierarchy of source segments.
     * @param aTag The tag corresponding to this segment.
     */
    protected HierarchicSegment(UserChangeSet aChangeSet, HierarchicSegment parentSegment, IGeneratedTag aTag)
    {
        super(aChangeSet, parentSegment);
        tag = aTag;
        if (parentSegment != null)
        {
            // The depth is one more than the parent's. A segment built without a parent keeps
            // level 0, like a root.
            level = parentSegment.generatedLevel() + 1;
            enclosing = parentSegment;
        }
        else // The parent is the top-level segment of the syntax tree.
        {
            enclosing = aChangeSet.topSegment;
        }
    } // HierarchicSegment(UserChangeSet, HierarchicSegment, IGeneratedTag)
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int generatedLevel()
    {
        return level;
    } // generatedLevel()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public TagProperties getTagProperties()
    {
        // Lazily create the tag properties.
        if (properties == null)
        {
            properties = newTagProperties();
        }
        return properties;
    } // getTagProperties()

    /**
     * Create the tag properties for this segment.
     * @return A new TagProperties instance.
     */
    protected TagProperties newTagProperties()
    {
        return new TagProperties(this, tag);
    } // newTagProperties()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSyntactic()
    {
        return false;
    } // isSyntactic()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTop()
    {
        return false;
    } // isTop()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLeaf()
    {
        // Testing for a leaf builds the sub-segments if needed, so it can trigger the syntactic
        // split of the sons.
        if (subSegments == null)
        {
            subSegments = buildSubSegments();
        }
        if (subSegments.length == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    } // isLeaf()

    /**
     * {@inheritDoc}
     */
    @Override
    public Segment enclosingSegment()
    {
        // The cached enclosing segment is only revisited when that segment's sub-segments have
        // been discarded by touchSubSegments.
        if (enclosing.dirtySubSegments())
        {
            computeEnclosingSegment();
        }
        return enclosing;
    } // enclosingSegment()
    
    /**
     * Compute the enclosing segment for this segment.
     */
    protected void computeEnclosingSegment()
    {
        // Search the hierarchy below the parent (or the top segment) for this segment.
        findInSubHierarchy(parent != null ? parent : changeSet.topSegment);
    } // computeEnclosingSegment()
    
    /**
     * Find in this sub-hierarchy the first upper segment
     * whose sub-segments include this.
     * @param head The first segment of the sub-hierarchy.
     * @return true if, and only if, the enclosing segment is in this sub-hierarchy.
     */
    protected boolean findInSubHierarchy(Segment head)
    {
        boolean found = false;
        // Only syntactic sub-segments are searched recursively. All sub-segments are scanned, not
        // only up to the first match, and head.subSegments() builds head's sub-segments on demand.
        for (Segment sub : head.subSegments())
        {
            if (sub == this)
            {
                found = true;
                enclosing = head;
            }
            else if (sub.isSyntactic() && findInSubHierarchy(sub))
            {
                found = true;
            }
        }
        return found;
    } // findInSubHierarchy(Segment)
    
    /**
     * Get the sub-segments hierarchy.
     * @return An array containing this segment's subsegments.
     */
    @Override
    public Segment[] subSegments()
    {
        if (subSegments == null)
        {
            subSegments = buildSubSegments();
        }
        return subSegments;
    } // subSegments()

    /**
     * Complete this segment with syntactic subsegments.
     * @return The array of real subsegments built from the
     *         simple sons of this hierarchic segment.
     */
    protected Segment[] buildSubSegments()
    {
        // Without syntactic information the sub-segments are the sons array itself.
        // touchSubSegments relies on this identity to tell whether a syntactic layer exists.
        Segment[] sons = sons();
        SyntacticInfo si = changeSet.getSyntacticInfo();
        if (si == null)
        {
            return sons;
        }
        // There are syntactic informations.
        // Select the subtags in this segment range.
        int startSonRank = 0; // Beginning of next syntactic part.
        int minSonRank = 0;   // Index of the first affected sub-element.
        int begin = beginIndex(); // The beginning of selection.
        int end = endIndex();     // The end of selection.
        // startSonRank is the son where the next pending part starts, and minSonRank is the lowest
        // son a later tag may still claim. Both only move forward.
        Iterator<SyntacticTag> subtags = si.subTags(begin, end);
        List<Segment> subSegmentsList = null;
        boolean firstTag = true;
        while (subtags.hasNext())
        {
            SyntacticTag tag = subtags.next();
            // If the first tag covers the whole segment, select the subtags again
            // from the next index.
            if (firstTag && (tag.beginIndex() == begin) && (tag.endIndex() == end) && (sons[0].generatedText().length() > 0))
            {
                // A first tag spanning exactly this segment's text, when the first son has text,
                // matches the segment itself. The search restarts one character later so that only
                // nested tags are used. If none remain, the loop ends and the sons are returned
                // unchanged.
                begin += 1;
                end = endIndex();
                subtags = si.subTags(begin, end);
                if (subtags.hasNext())
                {
                    tag = subtags.next();
                }
                else
                {
                    break;
                }
            }
            firstTag = false;
            // A tag is kept only if it belongs in the edit tree and either differs from the whole
            // range or the first son has no text.
            if (tag.isToInsertInEditTree()
                && ((tag.beginIndex() != begin)
                    || (tag.endIndex() != end)
                    || (sons[0].generatedText().length() <= 0))) // The tag is big enough.
            {
                // Is there a son with the same indexes?
                boolean sonWithSameIndexesExist = false;
                // A hierarchic or atomic tagged son with exactly the tag's range already stands
                // for it, so no syntactic segment is created for that tag.
                for (int i = 0; i < sons.length; i += 1)
                {
                    Segment seg = sons[i];
                    if (((seg instanceof HierarchicSegment)
                        || (seg instanceof AtomicTagSegment))
                        && (seg.beginIndex() == tag.beginIndex())
                        && (seg.endIndex() == tag.endIndex()))
                    {
                        sonWithSameIndexesExist = true;
                        break;
                    }
                }
                if (!sonWithSameIndexesExist) // There is not a son with the same range.
                                              // Create a new syntactic hierarchy.
                {
                    // Find the minimal range of untagged sons to affect.
                    Segment son = sons[minSonRank];
                    int tagBeginIdx = tag.beginIndex();
                    // Sons ending before the tag's begin lie wholly outside it. The tag lies
                    // inside this segment's range, so some son reaches its begin before the array
                    // ends.
                    while (son.endIndex() < tagBeginIdx)
                    {
                        //Skip untagged sons
                        minSonRank += 1;
                        son = sons[minSonRank];
                    }
                    // Among sons ending exactly at the tag's begin, tagged ones stay left of the
                    // tag. An untagged one is passed over only if its last atom precedes the atom
                    // just after the tag's begin.
                    while (son.endIndex() == tagBeginIdx)
                    {
                        // A syntactic tag should be attached to son's left
                        if (son.isTagged())
                        {
                            minSonRank += 1;
                            son = sons[minSonRank];
                            continue;
                        }
                        // Son is an untagged son.
                        // We must break if this atomic segment has a generated text
                        // that covers a part of the tag.
                        int maxRank = son.maxRank();
                        Interval interval = new Interval(0, changeSet.nbAtom);
                        int nbAtoms = changeSet.atomsTouching(tagBeginIdx + 1, tagBeginIdx+1, interval);
                        // If not exactly one atom touches the character after the tag's begin, the
                        // untagged son is kept as the first candidate.
                        if (nbAtoms != 1)
                        {
                            break;
                        }
                        int syntacticTagBeginRank = interval.begin;
                        if (maxRank >= syntacticTagBeginRank)
                        {
                            // The son is covered partially or totally by the tag.
                            // We should not change the minSonRank.
                            break;
                        }
                        minSonRank += 1;
                        son = sons[minSonRank];
                    }
                    // A tagged son reaching past the tag's begin would be cut by the tag, so this
                    // tag is skipped and minSonRank is left as it is.
                    if (son.isTagged())
                    {
                        if (son.endIndex() == tagBeginIdx)
                        {
                            minSonRank += 1;
                            son = sons[minSonRank];
                        }
                        else
                        {
                            continue;
                        }
                    }

                    int maxSonRank = minSonRank;
                    int tagEndIdx = tag.endIndex();
                    while (son.endIndex() < tagEndIdx)
                    {
                        //Skip untagged sons
                        maxSonRank += 1;
                        son = sons[maxSonRank];
                    }
                    // A tagged son ending exactly at the tag's end is included, and the range
                    // extends one more son. One that crosses the tag's end makes the tag unusable,
                    // and minSonRank jumps to it so later tags start there.
                    if (son.isTagged())
                    {
                        if (son.endIndex() == tagEndIdx)
                        {
                            maxSonRank += 1;
                        }
                        else
                        {
                            minSonRank = maxSonRank;
                            continue;
                        }
                    }
                    // Now, minSonRank .. maxSonRank are the range of indexes of untagged
                    // sons that must be contained by a syntactic element.
                    if (subSegmentsList == null)
                    {
                        subSegmentsList = new ArrayList<Segment>();
                    }
                    // The son at maxSonRank closes this tag and also opens the next part, so both
                    // cursors move to it.
                    addSubSegments(sons, startSonRank, minSonRank, maxSonRank, tag, subSegmentsList);
                    minSonRank = maxSonRank;
                    startSonRank = maxSonRank;
                }
            } // The tag is big enough.
         } // every syntactic tag in this segment range
        // If no tag produced a segment, the sons array itself is returned, not a copy.
        if (subSegmentsList == null)
        {
            return sons;
        }
        else // There is one or more syntactic elements.
        {
            // The trailing part and the remaining sons follow the last syntactic tag.
            completeSubSegments(sons, startSonRank, subSegmentsList);
            Segment[] subSegments = new Segment[subSegmentsList.size()];
            subSegmentsList.toArray(subSegments);
            return subSegments;
        }
    } // buildSubSegments()

    /**
     * @param sons this hierarchic's tag sons.
     * @param startSonRank The beginning of next syntactic part.
     * @param minSonRank The index of the first affected sub-element.
     * @param maxSonRank The index of the last affected sub-element.
     * @param tag The syntactic tag currently considered.
     * @param subSegmentsList The list of sub-segments to be computed.
     */
    protected void addSubSegments(Segment[] sons,
                                  int startSonRank, int minSonRank, int maxSonRank,
                                  SyntacticTag tag,
                                  List<Segment> subSegmentsList)
    {
        // Create a syntactic segment for this tag.
        int tagMinRank = sons[minSonRank].minRank();
        int tagMaxRank = sons[maxSonRank].maxRank();
        // The tag segment spans from the first atom of the son at minSonRank to the last atom of
        // the son at maxSonRank.
        Segment tagSegment = changeSet.newSyntacticTagSegment(this, this, tag, tagMinRank, tagMaxRank);

        // Create eventual syntactic part segments.
        Segment previous = subSegmentsList.isEmpty() ? this : subSegmentsList.get(subSegmentsList.size() - 1);
        // The part is chained after the last element added, or after this segment for the first
        // tag. When no son lies between the previous tag and this one, a single part links that
        // element straight to the tag segment.
        if (startSonRank == minSonRank) // The part already ends at the beginning of the tag.
        {
            Segment partSegment = changeSet.newSyntacticPartSegment(this, this, previous, tagSegment, tagMinRank);
            subSegmentsList.add(partSegment);
            subSegmentsList.add(tagSegment);
            return;
        }
        // After an earlier tag, the son at startSonRank lies within that tag's rank range. It only
        // supplies the start rank of a part and is not added itself; the pre-increment skips it.
        // For the first tag, son 0 is added directly with no leading part.
        if (previous != this)
        {
            int rank1 = sons[startSonRank].minRank();
            Segment part1 = changeSet.newSyntacticPartSegment(this, this, previous, sons[++startSonRank], rank1);
            subSegmentsList.add(part1);
        }
        // Sons between the previous part and the tag are added unchanged. The do-while always adds
        // at least one.
        do
        {
            subSegmentsList.add(sons[startSonRank]);
            startSonRank += 1;
        } while (startSonRank < minSonRank);
        // This part links the last son before the tag to the tag segment, starting at the tag's
        // first rank.
        Segment part2 = changeSet.newSyntacticPartSegment(this, this, sons[minSonRank - 1], tagSegment, tagMinRank);
        subSegmentsList.add(part2);
        subSegmentsList.add(tagSegment);
    } // addSubSegments(Segment[], int, int, int, SyntacticTag, List<Segment>)

    /**
     * Complete the subsegments after the end of the last syntactic tag.
     * @param sons The tag's sons.
     * @param startSonRank The beginning of the last syntactic part.
     * @param subSegmentsList The list to update.
     */
    protected void completeSubSegments(Segment[] sons, int startSonRank, List<Segment> subSegmentsList)
    {
        // Create the final syntactic part for the rest of the segment.
        int startRank = sons[startSonRank].minRank();
        // The list is never empty here, since completeSubSegments is only called after
        // addSubSegments has added segments.
        Segment previous = subSegmentsList.get(subSegmentsList.size() - 1);
        int maxSonRank = sons.length - 1;
        // When the start son is the last son, a single part closes the chain, with this segment as
        // its successor.
        if (startSonRank == maxSonRank) // The part should include only the last son.
        {
            Segment part = changeSet.newSyntacticPartSegment(this, this, previous, this, startRank);
            subSegmentsList.add(part);
            return;
        }
        // The part should include more than one son.
        Segment part = changeSet.newSyntacticPartSegment(this, this, previous, sons[++startSonRank], startRank);
        subSegmentsList.add(part);
        do
        {
            subSegmentsList.add(sons[startSonRank]);
            startSonRank += 1;
        } while (startSonRank <= maxSonRank);
    } // completeSubSegments(Segment[], int, List<Segment>)

    @Override
    protected boolean dirtySubSegments()
    {
        // A null sub-segment array means it must be rebuilt before use.
        if (subSegments == null)
        {
            return true;
        }
        else
        {
            return false;
        }
    } // dirtySubSegments()
    
    @Override
    protected void touchSubSegments()
    {
        // The sub-segments were already discarded, so nothing is left to unregister.
        if (subSegments == null) // Have already been touched.
        {
            return;
        }
        // This is an identity comparison: a different array means a syntactic layer was built. Its
        // tagged segments are registered by name in the change set and are removed, recursively.
        if (subSegments != sons())
        {
            // Remove the syntactic tag segments from the change set
            for (Segment subSegment : subSegments)
            {
                if (subSegment.isSyntactic() && subSegment.isTagged())
                {
                    changeSet.syntacticTagNameToSegment.remove(subSegment.enclosingTagName());
                    subSegment.touchSubSegments();
                }
            }
        }
        // The next access rebuilds the sub-segments through buildSubSegments.
        subSegments = null;
    } // touchSubSegments()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAtomic()
    {
        return false;
    } // isAtomic()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTagged()
    {
        return true;
    } // isTagged()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPart()
    {
        return false;
    } // isPart()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFirstPart()
    {
        return false;
    } // isFirstPart()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMiddlePart()
    {
        return false;
    } // isMiddlePart()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLastPart()
    {
        return false;
    } // isLastPart()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public IGeneratedTag enclosingTag()
    {
        return tag;
    } // enclosingTag()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public IGeneratedTag fromTag()
    {
        return tag;
    } // fromTag()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public IGeneratedTag toTag()
    {
        return tag;
    } // toTag()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String enclosingTagName()
    {
        return tag.getName();
    } // enclosingTagName()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String fromTagName()
    {
        return tag.getName();
    } // fromTagName()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toTagName()
    {
        return tag.getName();
    } // toTagName()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int nbOfSons()
    {
        // This is one more than twice the tagged sons, so 3 tagged sons give 7. findSons reads
        // exactly this many, so the two formulas must agree.
        return 1 + (tag.nbOfSons() << 1);
    } // nbOfSons()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int nbOfTaggedSons()
    {
        return tag.nbOfSons();
    } // nbOfTaggedSons()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Segment[] sons()
    {
        if (sons == null)
        {
            sons = findSons();
        }
        return sons;
    } // sons()

    /**
     * Calculate the sons of this segment.
     * @return An array containing this segment's sons.
     */
    protected Segment[] findSons()
    {
        // Find all segments that have the hierarchic segment as direct enclosing segment.
        // (Do not take into account the syntactic segment hierarchy.)
        // Select all atoms and hierarchic segments included in the tag subtree.
        SegmentSelectionParameter selection = changeSet.newSubtreeSelection(false, this, false, false);
        selection.setFilter(changeSet.sonsOnlySegmentFilter(this));
        // The selection must yield at least this many segments, or Iterator.next() throws
        // NoSuchElementException.
        int nbOfSons = 1 + (tag.nbOfSons() << 1);
        Segment[] sonsArray = new Segment[nbOfSons];
        Iterator<Segment> segments = changeSet.segments(selection);
        for (int sonIdx = 0; sonIdx < nbOfSons; sonIdx += 1)
        {
            sonsArray[sonIdx] = segments.next();
        }
        return sonsArray;
    } // findSons()

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAncestorOf(Segment segment)
    {
        // The segment must be strictly deeper and lie inside this segment's atom range, so a
        // segment is never its own ancestor.
        if ((level < segment.generatedLevel()) && (minRank <= segment.minRank()) && (maxRank >= segment.maxRank()))
        {
            return true;
        }
        else
        {
            return false;
        }
    } // isAncestorOf(Segment)
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Segment firstAtom()
    {
        return changeSet.getAtomAt(minRank);
    } // firstAtom()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Segment lastAtom()
    {
        return changeSet.getAtomAt(maxRank);
    } // lastAtom()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Segment previousAtom()
    {
        // Returns null at the first atom of the change set.
        return (minRank > 0) ? changeSet.getAtomAt(minRank - 1) : null;
    } // previousAtom()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Segment nextAtom()
    {
        // Returns null at the last atom of the change set.
        return (maxRank < (changeSet.nbAtom - 1)) ? changeSet.getAtomAt(maxRank + 1) : null;
    } // nextAtom()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Segment previousBrother()
    {
        // The atom just before this segment is checked first. If it is shallower, there is no
        // brother. Otherwise its parents are climbed to this level, and it is accepted only under
        // the same parent; two roots match since both parents are null.
        if (minRank == 0)
        {
            return null;
        }
        else
        {
            Segment brother = changeSet.getAtomAt(minRank - 1);
            if (brother.generatedLevel() < level)
            {
                return null;
            }
            while (brother.generatedLevel() > level)
            {
                brother = brother.parent;
            }
            if (brother.parent == parent)
            {
                return brother;
            }
            else
            {
                return null;
            }
        }
    } // previousBrother()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Segment nextBrother()
    {
        // Same rule as previousBrother, applied to the atom just after this segment.
        if (maxRank == (changeSet.nbAtom - 1))
        {
            return null;
        }
        else
        {
            Segment brother = (Segment) changeSet.atomArray[maxRank + 1];
            if (brother.generatedLevel() < level)
            {
                return null;
            }
            while (brother.generatedLevel() > level)
            {
                brother = brother.parent;
            }
            if (brother.parent == parent)
            {
                return brother;
            }
            else
            {
                return null;
            }
        }
    } // nextBrother()

    /**
     * {@inheritDoc}
     */
    @Override
    public int minRank()
    {
        return minRank;
    } // minRank()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int maxRank()
    {
        return maxRank;
    } // maxRank()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int beginIndex()
    {
        return changeSet.beginIndexOfAtom(minRank);
    } // beginIndex()

    /**
     * {@inheritDoc}
     */
    @Override
    public int endIndex()
    {
        return changeSet.endIndexOfAtom(maxRank);
    } // endIndex()

    /**
     * {@inheritDoc}
     */
    @Override
    public void setBeginIndex(int newBeginIdx)
    {
        // Only the begin of the first atom moves.
        changeSet.changeBeginIndex(changeSet.getAtomAt(minRank), newBeginIdx);
    } // setBeginIndex(int)
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int length()
    {
        return endIndex() - beginIndex();
    } // length()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setText(CharSequence newText)
    {
        // Replaces the text of every atom from minRank to maxRank.
        changeSet.replaceTextOfAtoms(minRank, maxRank, newText);
    } // setText(CharSequence)
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int generatedBeginIndex()
    {
        return tag.getBeginIndex();
    } // generatedBeginIndex()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int generatedEndIndex()
    {
        return tag.getEndIndex();
    } // generatedEndIndex()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int generatedLength()
    {
        return tag.getEndIndex() - tag.getBeginIndex();
    } // generatedLength()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence generatedText()
    {
        // A slice of the whole generated text between the tag's indexes.
        return tag.getGeneratedInfo().getText().subSequence(tag.getBeginIndex(), tag.getEndIndex());
    } // generatedText()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeNature getChangeNature()
    {
        return changeNatureFromStatus(getSegmentStatus());
    } // getChangeNature()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setChangeNature(ChangeNature newChangeNature)
    {
        // Calculate old and new status difference.
        int oldTreeStatus = getTreeStatus();
        // The ordinal is stored directly in 3 bits, so ChangeNature ordinals must stay below 8.
        // The tree status is sampled before and after so that ancestors receive the difference.
        setSegmentStatus(newChangeNature.ordinal());
        int newTreeStatus = getTreeStatus();
        // Propagate to ancestors
        updateAncestorsStatus(oldTreeStatus, newTreeStatus);
    } // setChangeNature(ChangeNature)
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeNature getSubtreesChangeNature()
    {
        return changeNatureFromStatus(getSubtreesStatus());
    } // getSubtreesChangeNature()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeNature getTreeChangeNature()
    {
        return changeNatureFromStatus(getTreeStatus());
    } // getTreeChangeNature()
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected int getTreeStatus()
    {
        // All three status fields are zero.
        if (status == 0)
        {
            return 0;
        }
        int segmentStatus = getSegmentStatus();
        int subtreesStatus = getSubtreesStatus();
        // A status of 6 in either the segment or its subtrees dominates.
        if ((segmentStatus == 6) || (subtreesStatus == 6))
        {
            return 6;
        }
        // Otherwise a segment status of 2 or more wins. Below that, a subtrees status of 2 or more
        // yields 2, and anything else yields 1. For example, segment 1 with subtrees 4 gives 2.
        if (segmentStatus >= 2)
        {
            return segmentStatus;
        }
        // Otherwise the tree status is derived from the subtrees status.
        return (subtreesStatus >= 2) ? 2 : 1;
    } // getTreeStatus()
    
    /**
     * Reset all the statuses and change counters of this segment.
     */
    protected void resetStatus()
    {
        status = 0;
        subtreesChangesCount = 0;
        partsChangesCount = 0;
    } // resetStatus()
    
    /**
     * {@inheritDoc}
     *
     */
    @Override
    protected void updatePartStatus(int oldPartStatus, int newPartStatus)
    {
        // partsChangesCount counts the parts sitting at the maximum level. Only moves into or out
        // of that level matter; a part changing between two lower levels changes nothing.
        int oldPartChangeLevel = changeLevel(oldPartStatus);
        int newPartChangeLevel = changeLevel(newPartStatus);
        if (oldPartChangeLevel == newPartChangeLevel)
        {
            return; // Nothing to do.
        }
        // If the change level is less than the current part change level,
        // nothing to do neither.
        int segmentChangeLevel = changeLevel(getPartsStatus());
        // The maximum is measured against the current parts change level.
        if (newPartChangeLevel == segmentChangeLevel)
        {
            partsChangesCount += 1;
        }
        else if (newPartChangeLevel > segmentChangeLevel)
        {
            // A higher level becomes the new maximum with one part at it. The old tree status is
            // taken first so that ancestors get the change.
            int oldTreeStatus = getTreeStatus();
            setPartsStatus(newPartChangeLevel);
            updateSegmentStatusFromPartStatus(newPartChangeLevel);
            partsChangesCount = 1;
            updateAncestorsStatus(oldTreeStatus, getTreeStatus());
        }
        else if (segmentChangeLevel == oldPartChangeLevel)
        {
            // When the last part at the maximum leaves it, all parts are rescanned.
            partsChangesCount -= 1;
            if (partsChangesCount == 0)
            {
                // recompute parts status
                int oldTreeStatus = getTreeStatus();
                recomputePartsStatus();
                updateAncestorsStatus(oldTreeStatus, getTreeStatus());
            }
        }
    } // updatePartStatus(int, int)

    /**
     * Recompute the part status of this segment.
     */
    protected void recomputePartsStatus()
    {
        // If no part changed, the count is forced to 0. For example, part levels 1, 3, 3 give
        // parts status 3 with a count of 2.
        int maxLevel = 0;
        int count = 0;
        for (Segment son : sons())
        {
            if (son.isPart())
            {
                int sonChangeLevel = changeLevel(son.getSegmentStatus());
                if (sonChangeLevel > maxLevel)
                {
                    maxLevel = sonChangeLevel;
                    count = 1;
                }
                else if (sonChangeLevel == maxLevel)
                {
                    count += 1;
                }
            }
        }
        setPartsStatus(maxLevel);
        updateSegmentStatusFromPartStatus(maxLevel);
        partsChangesCount = (maxLevel != 0) ? count : 0;
    } // recomputePartsStatus()

    /**
     *  Adjust this segment's status to its part status.
     * @param partsStatus The current part status of this segment.
     */
    protected void updateSegmentStatusFromPartStatus(int partsStatus)
    {
        // The status is overwritten only when the change levels differ, so a segment status of
        // equal level is kept.
        if (changeLevel(partsStatus) != changeLevel(getSegmentStatus()))
        {
            setSegmentStatus(partsStatus);
        }
    } // updateSegmentStatusFromPartStatus(int)

    /**
     * {@inheritDoc}
     */
    @Override
    protected void updateSubtreeStatus(int oldSubtreeStatus, int newSubtreeStatus)
    {
        // Same counting scheme as updatePartStatus, over the tagged sons' tree statuses, and
        // without touching the segment status.
        int oldSubtreeChangeLevel = changeLevel(oldSubtreeStatus);
        int newSubtreeChangeLevel = changeLevel(newSubtreeStatus);
        if (oldSubtreeChangeLevel == newSubtreeChangeLevel)
        {
            return; // Nothing to do.
        }
        int subtreesChangeLevel = changeLevel(getSubtreesStatus());
        if (subtreesChangeLevel == newSubtreeChangeLevel)
        {
            subtreesChangesCount += 1;
        }
        else if (newSubtreeChangeLevel > subtreesChangeLevel)
        {
            int oldTreeStatus = getTreeStatus();
            setSubtreesStatus(newSubtreeChangeLevel);
            subtreesChangesCount = 1;
            updateAncestorsStatus(oldTreeStatus, getTreeStatus());
        }
        else if (subtreesChangeLevel == oldSubtreeChangeLevel)
        {
            subtreesChangesCount -= 1;
            if (subtreesChangesCount == 0)
            {
                // recompute subtrees status
                int oldTreeStatus = getTreeStatus();
                recomputeSubtreesStatus();
                updateAncestorsStatus(oldTreeStatus, getTreeStatus());
            }
        }
    } // updateSubtreeStatus(int, int)

    /**
     * Recompute the status of the subtrees of this segment.
     */
    protected void recomputeSubtreesStatus()
    {
        int maxLevel = 0;
        int count = 0;
        // Only tagged sons have subtrees. For example, tree levels 0, 2, 2 give subtrees status 2
        // with a count of 2.
        for (Segment son : sons())
        {
            if (son.isTagged())
            {
                int sonChangeLevel = changeLevel(son.getTreeStatus());
                if (sonChangeLevel > maxLevel)
                {
                    maxLevel = sonChangeLevel;
                    count = 1;
                }
                else if (sonChangeLevel == maxLevel)
                {
                    count += 1;
                }
            }
        }
        setSubtreesStatus(maxLevel);
        subtreesChangesCount = (maxLevel != 0) ? count : 0;
    } // recomputeSubtreesStatus()

    /**
     * Update the ancestors of this segment with the new status of its subtree.
     * @param oldTreeStatus The old status of the subtree.
     * @param newTreeStatus The new status of the subtree.
     */
    protected void updateAncestorsStatus(int oldTreeStatus, int newTreeStatus)
    {
        // Equal statuses stop the upward propagation.
        if (oldTreeStatus == newTreeStatus)
        {
            return;
        }
        // A segment without a parent reports to the change set instead.
        if (parent == null)
        {
            changeSet.updateRootSegmentStatus(oldTreeStatus, newTreeStatus);
        }
        else
        {
            parent.updateSubtreeStatus(oldTreeStatus, newTreeStatus);
        }
    } // updateAncestorsStatus(int, int)

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getSegmentStatus()
    {
        return status & 7;
    } // getSegmentStatus()

    /**
     * Set the status of this segment.
     * @param segmentStatus The new segment status.
     */
    protected void setSegmentStatus(int segmentStatus)
    {
        // segmentStatus must fit in 3 bits, or it overwrites the parts field.
        status = segmentStatus | (status & ~7);
    } // setSegmentStatus(int)
    
    /**
     * Get the part status of this segment.
     * @return The part status of this segment.
     */
    protected int getPartsStatus()
    {
        return (status >> PARTS_STATUS_SHIFT) & 7;
    } // getPartStatus()

    /**
     * Set the part status of this segment.
     * @param partsStatus The new part status.
     */
    protected void setPartsStatus(int partsStatus)
    {
        // Below 2, the sub-segments are reset to the sons array itself, which may still be null,
        // so no syntactic layer is seen.
        if (partsStatus < 2)
        {
            subSegments = sons; // No syntactic subsegments.
        }
        status = (status & ~PARTS_STATUS_MASK) | (partsStatus << PARTS_STATUS_SHIFT);
    } // setPartsStatus(int)

    /**
     * Get the change status of the subtrees of this segment.
     * @return The subtree status of this segment.
     */
    protected int getSubtreesStatus()
    {
        return (status >> SUBTREES_STATUS_SHIFT) & 7;
    } // getSubtreesStatus()

    /**
     * Set the subtrees status of this segment.
     * @param subtreesStatus The new subtrees status.
     */
    protected void setSubtreesStatus(int subtreesStatus)
    {
        status = (status & ~SUBTREES_STATUS_MASK) | (subtreesStatus << SUBTREES_STATUS_SHIFT);
    } // setSubtreesStatus(int)

    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean restoreGeneratedText()
    {
        // A zero tree status means neither this segment nor its subtrees changed, so the atoms are
        // left untouched.
        if (getTreeStatus() == 0)
        {
            return false;
        }
        return changeSet.restoreAtomGeneratedText(minRank, maxRank);
    } // restoreGeneratedText()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public IDetailedChanges detailedChanges()
    {
        // Hierarchic segments carry no detailed changes, and setDetailedChanges rejects them.
        return null;
    } // detailedChanges()

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDetailedChanges(IDetailedChanges newDetails)
    {
        throw new UnsupportedOperationException("HierarchicSegment.setDetailedChanges");
    } // setDetailedChanges(IDetailedChanges)
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return (tag.getName() + " [" + beginIndex() + ", " + endIndex() + "]");
    } // toString()
} // HierarchicSegment

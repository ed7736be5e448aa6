package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.diff.DefaultArrayDifferencer;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.iterators.TwoWayIterator;

import java.util.Comparator;

/**
 * Abstract matching algorithm.
 * <p>
 * Superclass for the matchers which actually compute the match between the
 * atomic segments of the user text and the atomic segments of the generated
 * text.
 * <p>
 * Refer to IMatcher reference documentation.
 * 
 * @see com.ibm.pdp.engine.turbo.match.IMatcher
 */
public abstract class AbstractMatcher
        implements IMatcher {
    
    /**
     * The actual matching extension.
     */
    protected IMatchingExtension extension;
    
    /**
     * The framework change set to be matched.
     */
    protected UserChangeSet changeSet;
    
    /**
     * Busy constraint.
     */
    protected boolean busy;
    
    /**
     * The text analyzer.
     */
    protected ITextAnalyzer textAnalyzer;
    
    /**
     * The lazy allocated TagExtremity comparator.
     */
    private TagExtremityComparator tagExtremityComparator;
    
    /**
     * 
     * The lazy allocated TagExtremity index comparator.
     */
    private TagExtremityIndexComparator tagExtremityIndexComparator;
    
    
    /**
     * Trace facility.
     */
    private static ITracerDelegate tracer = null;
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2012, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public static ITracerDelegate getTracer () {
        return tracer;
    }
    
    /**
     * This class helps to represent a tag extremity.
     */
    public class TagExtremity {
        
        /**
         * Tag extremity index.
         */
        private int _index;
        /**
         * Tag extremity name.
         */
        private String _tagName;
        /**
         * Is a tag extremity a tag start or a tag end.
         */
        private boolean _isTagStart;
        
        public TagExtremity (String tagName, int index, boolean isStart) {
            _tagName = tagName;
            _index = index;
            _isTagStart = isStart;
        }
        
        public int getIndex () {
            return _index;
        }
        
        public String getTagName () {
            return _tagName;
        }
        
        public boolean isTagStart () {
            return _isTagStart;
        }
    }
    
    /**
     * Comparator between TagExtremity based on:
     *      On the same tag: the tag start before its tag end
     *      On different tags: the rank of the extremity, then the generated level
     */
    public class TagExtremityComparator implements Comparator<TagExtremity> {
        
        public int compare (TagExtremity leftTagExtremity, TagExtremity rightTagExtremity) {
            if (leftTagExtremity == rightTagExtremity) return 0;
            
            Segment leftSegment = changeSet.segmentFromTagName(leftTagExtremity.getTagName(), 0);
            Segment rightSegment = changeSet.segmentFromTagName(rightTagExtremity.getTagName(), 0);
            
            // An unknown tag on either side makes the pair compare as equal, so it cannot be
            // placed relative to the other extremity.
            if(leftSegment == null || rightSegment == null) {
                return 0;
            }
            
            IGeneratedTag leftTag = leftSegment.enclosingTag();
            IGeneratedTag rightTag = rightSegment.enclosingTag();
            
            // Tags are compared by identity; two starts or two ends of the same tag tie.
            if (leftTag == rightTag) {
                // On same tag
                if(leftTagExtremity.isTagStart() == rightTagExtremity.isTagStart()) return 0;
                
                return leftTagExtremity.isTagStart() ? -1 : 1;
            } else {
                int leftRank = leftTagExtremity.isTagStart() ?
                        leftSegment.minRank() : leftSegment.maxRank();
                int rightRank = rightTagExtremity.isTagStart() ?
                        rightSegment.minRank() : rightSegment.maxRank();
                
                // Ranks are chosen per extremity kind: a start uses the first rank its segment
                // covers and an end uses the last, so a start and an end of different tags are
                // ordered by where they actually sit in the segment tree.
                int cmp = leftRank - rightRank;
                if(cmp != 0) return cmp;
                
                /*
                 * On different tag
                 * Here, you know that begin rank of atoms are equal.
                 * The comparison between start and end must allow to be sorted ascendently.
                 */

                // Double check
                if(leftTagExtremity.isTagStart() != rightTagExtremity.isTagStart()) {
                    throw new RuntimeException("TagExtremityComparator:compare()");
                }
                
                // Second criteria is the generated level
                int leftLevel = leftSegment.generatedLevel();
                int rightLevel = rightSegment.generatedLevel();
                
                // At equal ranks, starts are ordered by ascending generated level and ends by
                // descending level, which keeps nesting: with an outer tag at level 1 and an inner
                // one at level 2 on the same rank, the outer start comes first and the inner end
                // comes first.
                if (leftTagExtremity.isTagStart()) {
                    return leftLevel - rightLevel;
                } else {
                    return rightLevel - leftLevel;
                }
            }
        }
    }
    
    /**
     * Same as TagExtremityComparator but test index first.
     */
    public class TagExtremityIndexComparator extends TagExtremityComparator {
    
        @Override
        public int compare (TagExtremity leftTagExtremity, TagExtremity rightTagExtremity) {
            if (leftTagExtremity == rightTagExtremity) return 0;
            
            // Scanned text index is the primary key; only extremities at the same index fall back
            // to rank and level ordering.
            int result = leftTagExtremity.getIndex() - rightTagExtremity.getIndex();
            if (result != 0) return result;
            
            return super.compare(leftTagExtremity, rightTagExtremity);
        }
    }
    
    /*
     * Default tracer backed by the trace manager.
     */
    public static class Tracer implements ITracerDelegate {
        
        @Override
        public boolean isDebugModeEnabled () {
            int traceLevel = PTTraceManager.getInstance().getTraceLevel(
                    "com.ibm.pdp.framework");
            // Any trace level above 0 for this component enables debug output; info and debug
            // messages are passed to the trace manager with levels 1 and 3.
            if(traceLevel > 0) return true;
            return false;
        }
        
        @Override
        public void info (Object sourceObject, String methodName, String message) {
            // A null source object is reported under AbstractMatcher.
            PTTraceManager.getInstance().trace((sourceObject == null ? AbstractMatcher.class : sourceObject.getClass()),
                    "com.ibm.pdp.framework", 1, methodName + "() " + message);
            
        }

        @Override
        public void debug (Object sourceObject, String methodName, String message) {
            PTTraceManager.getInstance().trace((sourceObject == null ? AbstractMatcher.class : sourceObject.getClass()),
                    "com.ibm.pdp.framework", 3, methodName + "() " + message);
            
        }
    }

    /**
     * Constructor.
     */
    public AbstractMatcher () {
        super();
        // The tracer is static and shared by all matchers; the first constructor installs the
        // default one and later instances keep whatever is set.
        if(tracer == null) {
            tracer = new Tracer();
        }
    }
    
    @Override
    public UserChangeSet getChangeSet () {
        return changeSet;
    }

    @Override
    public void setChangeSet (UserChangeSet newChangeSet) {
        changeSet = newChangeSet;
    }
    
    @Override
    public IMatchingExtension getMatchingExtension () {
        return extension;
    }
    
    @Override
    public void setMatchingExtension (IMatchingExtension matchingExtension) {
        extension = matchingExtension;
    }
    
    @Override
    public boolean match () {
        // Re-entrant calls return false without matching. The finally block clears the flag and
        // writes the trace even when match_ throws.
        if (busy) return false;
        try {
            busy = true;
            return match_();
        } finally {
            busy = false;
            writeTrace(null, 0);
        }
    }
    
    /**
     * Actual matching method to be defined.
     * 
     * @return true if the matching operation occurred.
     */
    protected abstract boolean match_ ();


    @Override
    public boolean match (Segment startSegment) {
        if (busy) return false;
        // The start time is stored and writeTrace turns it into an elapsed time. A value of 0, as
        // passed by match(), means no timing line.
        long matchingTime = 0;
        try {
            busy = true;
            matchingTime = System.currentTimeMillis();
            return match_(startSegment);
        } finally {
            busy = false;
            writeTrace(startSegment, matchingTime);
        }
    }

    
    /**
     * Actual matching method to be defined.
     * 
     * @return true if the matching operation occurred.
     */
    protected abstract boolean match_ (Segment startSegment);
    
    @Override
    public boolean match (Segment minSegment, Segment maxSegment) {
        return false;
    }

    @Override
    public boolean match (int beginIndex, int endIndex) {
        return false;
    }

    /**
     * Matches atomic segments within the zone given by the limits.
     * 
     * @param minSegment
     *            is the first segment of the zone.
     * @param maxSegment
     *            is the last segment of the zone.
     */
    protected abstract void matchZone (Segment minSegment, Segment maxSegment);

    /**
     * Matches a zone of the text, from minSegment to maxSegment.
     * 
     * @param minSegment
     *            is the first segment of the zone.
     * @param maxSegment
     *            is the last segment of the zone.
     */
    protected void matchDirtyPortion (Segment minSegment, Segment maxSegment) {
        /*
         * Performance test
         */
        if(extension == null) {
            matchZone(minSegment, maxSegment);
            return;
        }
        
        /*
         * Create text analyzer
         */
        if(textAnalyzer == null) {
            // The analyzer is created once and reused, but its edit tree and text are reset on
            // every call because the change set may have changed.
            textAnalyzer = extension.newTextAnalyzer();
        }
        
        if(textAnalyzer != null) {
            textAnalyzer.setEditTree(changeSet.getTextProcessor().getEditTree());
            textAnalyzer.setText(changeSet.getText());
        }
        
        /*
         * Performance test
         */
        if(textAnalyzer == null) {
            matchZone(minSegment, maxSegment);
            return;
        }
        
        /*
         * Create text scanner
         */
        ITextScanner scanner = textAnalyzer.newScanner(minSegment.beginIndex(), maxSegment.endIndex());
        boolean found = false;
        
        /*
         * Performance test
         */
        if(scanner == null || (found = scanner.scan()) == false) {
            // Failure in trying to scan
            matchZone(minSegment, maxSegment);
            return;
        }
        
        /*
         * Parse text with the scanner and find valid tag extremities
         */
        ArraySortedSet<TagExtremity> validTagExtremities = new ArraySortedSet<TagExtremity>(getTagExtremityComparator());
        boolean isValid = true;
        // Scanning stops at the first rejected extremity, leaving the scanner on it;
        // selectBestResults reads that position before scanning on.
        while(found) {
            isValid = checkTagExtremities(minSegment, maxSegment, validTagExtremities, scanner);
            if(isValid == false) break;

            found = scanner.scan();
        }
        
        /*
         * Compare the result with previous result and try to select the best result if different
         */
        if (isValid == false) {
            validTagExtremities = selectBestResults(minSegment, maxSegment, validTagExtremities, scanner);
        }
        
        /*
         * Split the dirty portion according to valid tag extremities
         */
        Segment atomicSegmentFromPreviousValidTagExtremity = minSegment;
        Segment atomicSegment = null;
        if(validTagExtremities.size() != 0) {
            for (TagExtremity tagExtremity : validTagExtremities) {
                Segment segment = changeSet.segmentFromTagName(tagExtremity.getTagName(), 0);
                // A start boundary is the first atom of the tag's segment; an end boundary is the
                // atom after its last atom. That atom's begin index is then moved to the scanned
                // text index.
                if (tagExtremity.isTagStart()) {
                    atomicSegment = segment.isAtomic() ? segment : segment.firstAtom();
                } else {
                    atomicSegment = segment.isAtomic() ? segment : segment.lastAtom();
                    atomicSegment = atomicSegment.nextAtom();
                }
                
                atomicSegment.setBeginIndex(tagExtremity.getIndex());
                
                // When two extremities fall on the same atom, no empty zone is matched between
                // them.
                if(atomicSegmentFromPreviousValidTagExtremity != atomicSegment) {
                    matchZone(atomicSegmentFromPreviousValidTagExtremity, atomicSegment.previousAtom());
                }
                atomicSegmentFromPreviousValidTagExtremity = atomicSegment;
            }
        }

        /*
         * Exploit the rest of the dirty portion
         */
        Segment firstSegmentOfZone = atomicSegment == null ? minSegment : atomicSegment;
        matchZone(firstSegmentOfZone, maxSegment);
    }

    /**
     * Collects every remaining scanned extremity whose tag exists in the zone, without the
     * ordering checks, into two sets: one in rank/level order and one in text index order. Only
     * extremities whose position agrees in both orders are kept.
     */
    private ArraySortedSet<TagExtremity> selectBestResults (Segment minSegment, Segment maxSegment,
            ArraySortedSet<TagExtremity> validTagExtremities, ITextScanner scanner) {
        // Increasing index order
        ArraySortedSet<TagExtremity> scannerTagExtremities = new ArraySortedSet<TagExtremity>(
                getTagExtremityIndexComparator());

        scannerTagExtremities.addAll(validTagExtremities.asList());

        TagExtremity tagExtremity = new TagExtremity(scanner.getTagName(), scanner.index(), scanner.isBeginIndex());
        validTagExtremities.add(tagExtremity);
        scannerTagExtremities.add(tagExtremity);

        boolean found = scanner.scan();
        while (found) {
            boolean tagExist = checkTagExistence(minSegment, maxSegment, scanner);

            if (tagExist) {
                tagExtremity = new TagExtremity(scanner.getTagName(), scanner.index(), scanner.isBeginIndex());
                validTagExtremities.add(tagExtremity);
                scannerTagExtremities.add(tagExtremity);
            }

            found = scanner.scan();
        }

        TagExtremity[] arr = new TagExtremity[0];
        TagExtremity[] referenceTagExtremities = validTagExtremities.toArray(arr);
        DefaultArrayDifferencer<TagExtremity> differencer = new DefaultArrayDifferencer<TagExtremity>(
                referenceTagExtremities, scannerTagExtremities.toArray(arr));
        DiffCursor diff = differencer.newDiffCursor();
        // The rank-ordered array is the reference; a difference means some extremities appear in a
        // different relative order in the text.
        diff.searchNextDifference();

        // With no difference, the full set, including the entries added here, is returned
        // unchanged.
        ArraySortedSet<TagExtremity> result = validTagExtremities;
        int lastValidTagExtramityEndDiffEndex = 0;
        if (diff.hasFoundDifference()) {
            result = new ArraySortedSet<TagExtremity>(getTagExtremityComparator());

            // Get result

            while (diff.hasFoundDifference()) {
                int validTagExtremityBeginDiffIndex = diff.getReferenceBeginIndex();
                int validTagExtramityEndDiffEndex = diff.getReferenceEndIndex();

                // Differences with an empty reference range are insertions on the index side only
                // and remove nothing. Otherwise the reference entries before the difference are
                // kept and those inside it are dropped.
                if (validTagExtramityEndDiffEndex != validTagExtremityBeginDiffIndex) {
                    for (int i = lastValidTagExtramityEndDiffEndex; i < validTagExtremityBeginDiffIndex; i++) {
                        result.add(referenceTagExtremities[i]);
                    }
                    lastValidTagExtramityEndDiffEndex = validTagExtramityEndDiffEndex;
                }
                diff.searchNextDifference();
            }

            // The reference array has the same length as validTagExtremities, so this copies the
            // common tail after the last difference.
            for (int i = lastValidTagExtramityEndDiffEndex; i < validTagExtremities.size(); i++) {
                result.add(referenceTagExtremities[i]);
            }
            
            return result;
        }
        
        return result;
    }
    
    /**
     * Sets the change nature of the atom: unchanged, reformated or modified.
     */
    protected void computeChangeNature (Segment atom) {
        // Identical characters give Unchanged. Otherwise the word sequences of the user and
        // generated partitions are compared: equal words give Reformated and anything else
        // Modified.
        if(Strings.sameCharSequences(atom.getText(), atom.generatedText())) {
            atom.setChangeNature(ChangeNature.Unchanged);
            return;
        }
        ITextPartition modified = changeSet.textPartition().subTextPartition(
                atom.beginIndex(), atom.endIndex());
        
        ITextPartition reference = changeSet.generatedTextPartition().subTextPartition(
                atom.generatedBeginIndex(),
                atom.generatedEndIndex());
        
        atom.setChangeNature(Ints.sameIntSequences(
                modified.getWords(),
                reference.getWords()) ? ChangeNature.Reformated : ChangeNature.Modified);
    }
    
    /**
     * Tests if the atomic segment given by minSegment is the same as the one given by maxSegment.
     * 
     * @param minSegment
     *            is the first segment of the zone.
     * @param maxSegment
     *            is the last segment of the zone.
     * @return true if this is a unique atomic segment.
     */
    protected final boolean isUniqueAtomicSegmentDirtyPortion (Segment minSegment, Segment maxSegment) {
        // A zone reduced to one atom needs no matching; its change nature is set directly and true
        // tells the caller to skip matchZone.
        if (minSegment == maxSegment && minSegment.isAtomic()) {
            computeChangeNature(minSegment);
            return true;
        }
        return false;
    }

    private boolean checkTagExtremities (Segment minSegment, Segment maxSegment,
            ArraySortedSet<TagExtremity> validTagExtremities, ITextScanner scanner) {
        boolean oldCode = false;
        
        boolean tagExist = checkTagExistence(minSegment, maxSegment, scanner);
        if (tagExist == false) return true; 
        
        String tagName = scanner.getTagName();
        TagExtremity tagExtremity = new TagExtremity(tagName, scanner.index(), scanner.isBeginIndex());
        // An add that fails means an extremity comparing equal is already present, which rejects
        // the scan result and stops scanning.
        if(validTagExtremities.add(tagExtremity) == false) {
            traceBadScannerMessage("Matcher : Bad scanner result : Tag already added : " + tagName);
            if(oldCode) { return true; }
            return false;
        }
        
        TwoWayIterator<TagExtremity> iter = validTagExtremities.iteratorFrom(tagExtremity, true);
        // The iterator walk checks the immediate neighbours in rank order. Each must also lie on
        // the correct side in the text, e.g. a previous extremity at index 120 rejects a new one
        // at index 80, which is removed again.
        if(iter.hasPrevious()) {
            int previousTagIndex = iter.previous().getIndex();
            
            if(previousTagIndex > tagExtremity.getIndex())
            {
                validTagExtremities.remove(tagExtremity);
                traceBadScannerMessage("Matcher : Bad scanner result : result not compatible with previous result " + tagName);
                if(oldCode) { return true; }
                return false;
            }
            
            // Skip previous
            iter.next();
        }
        
        // Skip current
        if(iter.hasNext()) {
            iter.next();
        }
        
        if(iter.hasNext()) {
            int nextTagIndex = iter.next().getIndex();
            
            if(nextTagIndex < tagExtremity.getIndex())
            {
                traceBadScannerMessage("Matcher : Bad scanner result : result not compatible with previous result : " + tagName);
                validTagExtremities.remove(tagExtremity);
                if(oldCode) { return true; }
                return false;
            }
        }
        
        return true;
    }
    
    private boolean checkTagExistence (Segment minSegment, Segment maxSegment, ITextScanner scanner) {
        if (scanner.foundTag() == false) return false;
        
        String tagName = scanner.getTagName();
        int tagIndex = scanner.index();
        
        // Is scanned index in segment? (on its boundaries, that is to say generable from segments)
        if (tagIndex < minSegment.beginIndex() || tagIndex > maxSegment.endIndex()) {
            traceBadScannerMessage("Matcher : Bad scanner result : Outside the dirty zone : " + tagName);
            return false;
        }
        
        // Is tag in segment?
        Segment seg = changeSet.segmentFromTagName(tagName, 0);
        if (seg == null) {
            traceBadScannerMessage("Matcher : Bad scanner result : Tag does not exist : " + tagName);
            return false;
        }
        
        // An end extremity refers to the atom following the tag, hence maxRank + 1.
        if (isAtomBeginIndexDirty(scanner.isBeginIndex() ? seg.minRank() : seg.maxRank() + 1, minSegment, maxSegment) == false) {
            return false;
        }
        
        return true;
    }
    
    public TagExtremityComparator getTagExtremityComparator () {
        // Comparators are inner instances bound to this matcher's change set, so they are created
        // per matcher and not shared.
        if(tagExtremityComparator == null) {
            tagExtremityComparator = new TagExtremityComparator();
        }
        return tagExtremityComparator;
    }
    
    public TagExtremityIndexComparator getTagExtremityIndexComparator () {
        if(tagExtremityIndexComparator == null) {
            tagExtremityIndexComparator = new TagExtremityIndexComparator();
        }
        return tagExtremityIndexComparator;
    }
    
    protected static boolean isAtomBeginIndexDirty (int atomRank, Segment minSegment, Segment maxSegment) {
        // Only atoms strictly after the zone's first atom can start a new sub-zone, since that
        // first atom already starts one. With minRank 10 and maxRank 15, ranks 11 to 15 qualify.
        if (atomRank <= minSegment.minRank() || atomRank > maxSegment.maxRank()) return false;
        
        return true;
    }
    
    /**
     * Returns the best candidate of seg1 and seg2 for insertion in the segment tree.
     * <ul>
     * <li>The lowest generated level wins.
     * <li>Parts are preferred to other segments.
     * <li>The shortest wins.
     * </ul>
     * 
     * @return the best candidate for insertion.
     */
    public static Segment getBestCandidateForInsertion (Segment seg1, Segment seg2) {
        int level1 = seg1.generatedLevel(), level2 = seg2.generatedLevel();
        
        if (level1 < level2) return seg1;
        if (level2 < level1) return seg2;
        
        if(seg1.isPart() && seg2.isPart() == false) return seg1;
        if(seg1.isPart() == false && seg2.isPart()) return seg2;
        
        int length1 = seg1.generatedLength(), length2 = seg2.generatedLength();
        
        // Equal lengths keep seg1.
        return (length1 > length2) ? seg2 : seg1;
    }
    
    /**
     * Write debug trace of change set.
     * 
     * @param matchingTime
     *            is the time given to analyze previous call to matcher.
     */
    private void writeTrace (Segment segment, long matchingTime) {
        
        // Trace code
        ITracerDelegate tracer = getTracer();
        // The dumps run only in debug mode and write temporary files, so they cost nothing when
        // tracing is off.
        if (tracer.isDebugModeEnabled()) {
            if(matchingTime != 0) {
                matchingTime = System.currentTimeMillis() - matchingTime;
                tracer.debug(this, "Matcher", "Time in matcher : " + matchingTime);
            }
            // Output the generated info
            tracer.debug(this, "Matcher", "Generated Info");
            tracer.debug(this, "Matcher", "\n" + MatcherUtil.dumpGeneratedInfo(changeSet.getGeneratedInfo(),
                    "geninfo.xml"));
            
            
            // Output the text
            tracer.debug(this, "Matcher", "Text");
            tracer.debug(this, "Matcher", "\n" + MatcherUtil.dumpToTmpFile(changeSet.getText().toString(), "txt"));
            
            // Output a dump of the generated info tree
            CharSequence xmlContents = MatcherUtil.dumpGeneratedInfoTree(changeSet.getGeneratedInfo());
            tracer.debug(this, "Generated Info Tree", "\n" + MatcherUtil.dumpToTmpFile(xmlContents.toString(),
                    "geninfo.tree.xml"));
            
            // Output the segment tree
            tracer.debug(this, "Matcher", "Atomic segments after matching");
            String atoms = MatcherUtil.dumpAtoms(changeSet, segment);
            tracer.debug(this, "Matcher", "\n" + MatcherUtil.dumpToTmpFile(atoms, "atoms.txt"));
        }
    }

    private void traceBadScannerMessage (String message) {
        ITracerDelegate tracer = getTracer();
        if (tracer.isDebugModeEnabled()) {
            tracer.debug(this, "checkTagExtremities", message);
        }
    }
}

package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.TagProperties;

import java.util.Set;

/**
 * This cursor gives the intervals defined by the same property values
 */
public class TextPropertiesCursor extends TextCursor {
 
    /** The properties scanned by this cursor */
    protected Set<String> scannedProperties;
    
    /** The names of the properties scanned by this cursor */
    protected String[] names;

    /** The values of the properties scanned by this cursor */
    protected String[] values;
    
    /** The first segment to start the search with */
    protected Segment nextSegment;
    
    /** The property values of the next scanned segment */
    protected String[] nextValues;
    
    /** Copyright notice */
    public static final String copyright =
        "Licensed Materials - Property of Exemplar\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Exemplar Ltd. 2010.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Ltd."; //$NON-NLS-1$
    
    public TextPropertiesCursor(UserChangeSet userChangeSet) {
        super(userChangeSet);
    }
    
    public TextPropertiesCursor(UserChangeSet userChangeSet, Segment firstSegmentToBrowse, Segment lastSegmentToBrowse) {
        super(userChangeSet, firstSegmentToBrowse, lastSegmentToBrowse);
    }
    
    public TextPropertiesCursor(UserChangeSet userChangeSet, int beginIndex, int endIndex) {
        super(userChangeSet, beginIndex, endIndex);
    }
    
    /**
     * @return the scanned property names
     */
    public Set<String> getScannedProperties() {
        return scannedProperties;
    }

    /**
     * Set the names of the tag properties scanned by this cursor
     * @param propertyNames the names of the tag properties scanned by this cursor
     */
    public void setScannedProperties(Set<String> propertyNames) {
        this.scannedProperties = propertyNames;
    }

    
    /////////// Search Capabilities ///////////
    
    /**
     * @see com.ibm.pdp.engine.turbo.core.TextCursor#search()
     */
    @Override
    protected boolean search() {
        
        // nextSegment is left null when the previous scan ended on a segment with no scanned
        // property set; findNextSegment then skips such segments.
        if (nextSegment == null && ! findNextSegment())
            return finish();
        
        // A new segment is available
        int begin = nextSegment.beginIndex();
        int end = nextSegment.endIndex();
        int generatedBegin = nextSegment.generatedBeginIndex();
        int generatedEnd = nextSegment.generatedEndIndex();
        Segment min = nextSegment;
        Segment max = nextSegment;
        // Must come before the loop: the swap makes values hold this interval's values, and the
        // old array becomes the buffer matchProperties fills for the segment that follows.
        values = nextValues();
        nextSegment = null;
        while (segments.hasNext()) {
            Segment segment = segments.next();
            int propertiesMatching = matchProperties(segment);
            // Merging looks only at property values, not at adjacency, so any gap between merged
            // segments falls inside the interval.
            if (propertiesMatching >= 2) {
                // Same properties values : increase the interval
                end = segment.endIndex();
                generatedEnd = segment.generatedEndIndex();
                max = segment;
            }
            else {
                if (propertiesMatching == 1)
                    // Notifies there is some more work to be done for the next change
                    // In case there are no non-null properties, let nextSegment == null 
                    nextSegment = segment;
                break;
            }
        }
        
        return interval(begin, end, generatedBegin, generatedEnd, min, max);
    }
    
    /**
     * Takes the next segment with some defined properties 
     * @return true iff there is a new segment with some defined properties
     */
    protected boolean findNextSegment() {
        
        if (segments == null) {
            initializeSearch();
            initializeValues();
        }
        
        while (segments.hasNext()) {
            Segment newSegment = segments.next();
            TagProperties properties = newSegment.getTagProperties();
            boolean foundNotNull = false;    
            
            // Every slot is written, nulls included, so no value from an earlier segment stays in
            // nextValues; the loop must not stop at the first non-null value.
            for (int i = 0; i < names.length; i++) {
                if ((nextValues[i] = properties.getProperty(names[i])) != null) {
                    foundNotNull = true;
                }
            }
            if (foundNotNull) {
                // Uses newSegment
                nextSegment = newSegment;
                return true;
            }
        }
        return false;
    }
    
    /*
     * Initializes the tables (values, nextValues) of values
     */
    protected void initializeValues() {
        // names fixes the order of the properties, and values and nextValues are indexed the same
        // way. Built only on the first search, while segments is still null.
        int nbProperties = scannedProperties.size();
        names = new String[nbProperties];
        scannedProperties.toArray(names);
        values = new String[nbProperties];
        nextValues = new String[nbProperties];
    }

    /*
     * Separate nextValues from values
     * @return values, the table of values for the current interval
     */
    protected String[] nextValues() {
        String[] newValues = nextValues;
        nextValues = values;
        return newValues;
    }
    
    /**
     * Checks whether the values for the new segment are recognized for the current interval
     * @param newSegment the segment to check
     * @return a flag, which can take 3 values :
     *          2 : perfect match, the current interval can be extended with the given segment, 
     *              just need to go to the next one
     *          1 : correct match, the current interval is complete, but there is work to be done 
     *              in order to find the next interval with some distinct properties
     *          0 : no match, but there are no properties in the given segment any more 
     */
    protected int matchProperties(Segment newSegment) {
        boolean foundNotNull = false;    
        // A perfect match needs every scanned property equal, both null counting as equal: with
        // values {a, null}, {a, null} gives 2, {b, null} gives 1, {null, null} gives 0. The
        // current values always hold a non-null entry, so 0 only arises when the new segment has
        // none.
        boolean perfectMatch = true;
        TagProperties properties = newSegment.getTagProperties();
        int nbProperties = names.length;
        for (int i = 0; i < nbProperties; i++) {
            String newValue = properties.getProperty(names[i]);
            if (newValue != null) {
                foundNotNull = true;
                if (! newValue.equals(values[i])) {
                    perfectMatch = false;
                }
            }
            else if (values[i] != null)
                perfectMatch = false;
            
            // Filled even on a mismatch, so that a result of 1 leaves the next segment's values
            // ready for the following interval.
            nextValues[i] = newValue;
        }
        
        return perfectMatch? 2 : foundNotNull? 1 : 0;
    }
    
    /**
     * Computes an interval
     * @param beginIndex, generatedBeginIndex begin offsets
     * @param endIndex, generatedEndIndex end offsets 
     * @param min the first segment of the interval
     * @param max the last segment of the interval
     * @return true
     */
    protected boolean interval(int beginIndex, int endIndex, int generatedBeginIndex, int generatedEndIndex, Segment min, Segment max) {
        beginIdx = beginIndex;
        endIdx = endIndex;
        generatedBeginIdx = generatedBeginIndex;
        generatedEndIdx = generatedEndIndex;
        minSegment = min;
        maxSegment = max;
        return true;
    }
    
    
    /**
     * @see com.ibm.pdp.engine.turbo.core.TextCursor#finish()
     */
    @Override
    protected boolean finish() {
        // Turn it into a restartable object
        for (int i = 0; i < values.length; i++) {
            values[i] = null;
        }
        nextSegment = null;
        nextValues = null;
        return super.finish();
    }

    /**
     * {@inheritDoc}
     * Not applicable
     */
    @Override
    public IGeneratedTag tag() {
        return null;
    }

    /**
     * {@inheritDoc}
     * Not applicable
     */
    @Override
    public ChangeNature changeNature() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getProperty(String name) {
        // Only valid once a search has started, since names is built then.
        int nbValues = names.length;
        for (int i = 0; i < nbValues; i++) {
            if (name.equals(names[i]))
                return values[i];
        }
        return null;
    }
    
    @Override
    public void rewind() {
        nextSegment = null;
        super.rewind();
    }
}

package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedTag;

/**
 * This cursor gives the intervals defined by the same value for one property
 */
public class TextPropertyCursor extends TextCursor {
 
    /** The property scanned by this cursor */
    protected String scannedProperty;
    
    /** The property value for the current interval of this cursor */
    protected String value;
    
    /** The first segment to start the search with */
    protected Segment nextSegment;
    
    /** The property value of the next scanned segment */
    protected String nextValue;
    
    /** Copyright notice */
    public static final String copyright =
        "Licensed Materials - Property of Exemplar\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Exemplar Ltd. 2010.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Ltd."; //$NON-NLS-1$
    
    public TextPropertyCursor(UserChangeSet userChangeSet) {
        super(userChangeSet);
    }
    
    public TextPropertyCursor(UserChangeSet userChangeSet, Segment firstSegmentToBrowse, Segment lastSegmentToBrowse) {
        super(userChangeSet, firstSegmentToBrowse, lastSegmentToBrowse);
    }
    
    public TextPropertyCursor(UserChangeSet userChangeSet, int beginIndex, int endIndex) {
        super(userChangeSet, beginIndex, endIndex);
    }
    
    /**
     * @return the scanned property name
     */
    public String getScannedProperty() {
        return scannedProperty;
    }

    /**
     * Set the name of the tag property scanned by this cursor
     * @param propertyName the name of the tag property scanned by this cursor
     */
    public void setScannedProperty(String propertyName) {
        this.scannedProperty = propertyName;
    }

    
    /////////// Search Capabilities ///////////
    
    /**
     * @see com.ibm.pdp.engine.turbo.core.TextCursor#search()
     */
    @Override
    protected boolean search() {
        
        // Segments whose property is null are skipped here, both at the start and after an
        // interval stopped on a null value.
        if (nextSegment == null && ! findNextSegment())
            return finish();
        
        // A new segment is available
        int begin = nextSegment.beginIndex();
        int end = nextSegment.endIndex();
        int generatedBegin = nextSegment.generatedBeginIndex();
        int generatedEnd = nextSegment.generatedEndIndex();
        Segment min = nextSegment;
        Segment max = nextSegment;
        String propertyValue = nextValue;
        nextSegment = null;
        nextValue = null;
        // No adjacency test: segments with the same value are merged even if text lies between
        // them.
        while (segments.hasNext()) {
            Segment newSegment = segments.next();
            String newPropertyValue = newSegment.getTagProperties().getProperty(scannedProperty);
            // nextSegment stays null, so the next search resumes skipping from the iterator.
            if (newPropertyValue == null)
                // Forbids to extend the interval
                break;
            // Values compare case-sensitively; the differing segment and its value are kept so the
            // next call starts from it without reading the property again.
            if (! newPropertyValue.equals(propertyValue)) {
                // The following segments needs more work
                nextSegment = newSegment;
                nextValue = newPropertyValue;
                break;
            }
            // Increase the interval
            end = newSegment.endIndex();
            generatedEnd = newSegment.generatedEndIndex();
            max = newSegment;
        }
        
        return interval(propertyValue, begin, end, generatedBegin, generatedEnd, min, max);
    }
    
    /*
     * Takes the next segment with a defined property 
     * @return true iff there is a new segment with a defined property
     */
    protected boolean findNextSegment() {
        
        if (segments == null) {
            initializeSearch();
        }
        
        while (segments.hasNext()) {
            Segment newSegment = segments.next();
            String newValue = newSegment.getTagProperties().getProperty(scannedProperty);
            if (newValue != null) {
                // Uses newSegment
                nextSegment = newSegment;
                nextValue = newValue;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Computes an interval
     * @param propertyValue the value of the property for which the interval is defined
     * @param beginIndex, generatedBeginIndex begin offsets
     * @param endIndex, generatedEndIndex end offsets 
     * @param min the first segment of the interval
     * @param max the last segment of the interval
     * @return true
     */
    protected boolean interval(String propertyValue, int beginIndex, int endIndex, int generatedBeginIndex, int generatedEndIndex, Segment min, Segment max) {
        value = propertyValue;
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
        value = null;
        nextSegment = null;
        nextValue = null;
        return super.finish();
    }
    
    
    /**
     * @see com.ibm.pdp.engine.turbo.core.TextCursor#accept()
     */
    @Override
    protected boolean accept() {
        // Intervals built by search always carry a non-null value; value is null after finish.
        if (value != null)
            return true;
        return false;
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
        // The name is matched ignoring case, while segment lookups use scannedProperty exactly as
        // given; a null name throws NullPointerException.
        return name.equalsIgnoreCase(scannedProperty)? value : null;
    }
    
    @Override
    public void rewind() {
        nextSegment = null;
        nextValue = null;
        super.rewind();
    }
}

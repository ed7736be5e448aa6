package com.ibm.pdp.pacbase.extension.matching;

import java.util.Map;

/**
 * Text analysis result
 * 
 * An object that describes one tag analysis in the generated text.
 */
public class TextScannerResult
{
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Sample Vendor 2014.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
            "by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    
    protected String tagName;
    /**
     * There are two overloads named setBeginIndex: the boolean one sets this flag and the int one
     * sets the offset.
     */
    protected boolean isBeginIndex; // begin or end offset
    protected int beginIndex;
    protected int endIndex;
    /**
     * Stored as given, possibly null; getTagProperties returns this same map.
     */
    protected Map<String,String> tagProperties;
    
    /**
     * TextScannerResult constructor to describe a tag begin or end offset
     * @param name : tagName
     * @param beginTag : true for a begin offset, false for an end offset
     */
    public TextScannerResult(String name, boolean beginTag, int beginIdx, int endIdx, Map<String,String> prop)
    {
        tagName = name;
        isBeginIndex = beginTag;
        beginIndex = beginIdx;
        endIndex = endIdx;
        tagProperties = prop;
    }

    
    public String getTagName() {
        return tagName;
    }
    
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
    
    public boolean isBeginIndex() {
        return isBeginIndex;
    }
    
    /**
     * Sets the begin/end flag, not an offset.
     */
    public void setBeginIndex(boolean isBeginIndex) {
        this.isBeginIndex = isBeginIndex;
    }
    
    public Map<String,String> getTagProperties() {
        return tagProperties;
    }
    
    public int getBeginIndex()
    {
        return beginIndex;
    }
    
    public void setBeginIndex(int beginIndex)
    {
        this.beginIndex = beginIndex;
    }
    
   
    public int getEndIndex()
    {
        return endIndex;
    }
    
    public void setEndIndex(int endIndex)
    {
        this.endIndex = endIndex;
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(tagName);
        // Only beginIndex is printed, for end results too.
        sb.append(isBeginIndex ? " starts @ offset " : " ends @ offset ");
        sb.append(beginIndex);
        return sb.toString();
    }
}

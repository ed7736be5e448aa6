/*
 * Holds a text leaf of the builder tree, with its content and the half-open range [beginIndex,
 * endIndex) it covers in the generated text. When modifyContent changes the content's length, it
 * hands the difference to the parent tag, which shifts this range and the range of every following
 * leaf.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderNodeText;

public class BuilderNodeText extends BuilderNode implements IBuilderNodeText
{
    protected String content;

    protected int beginIndex;

    protected int endIndex;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    protected BuilderNodeText(BuilderGenInfo bGenInfo, String initialContent) {
        super(bGenInfo);
        this.content = initialContent;
    }

    public IBuilderNodeText findNodeTextAt(int index) {
        // Ranges are half-open: with sibling leaves at [0,5) and [5,9), index 5 fails this test on
        // the first leaf and matches the second.
        if (beginIndex <= index && endIndex > index) {
            return this;
        } else if (beginIndex == index && endIndex == index) {
            return this;
        } else if (index < beginIndex && getPreviousSibling() != null) {
            return getPreviousSibling().findNodeTextAt(index);
        } else if (index >= endIndex && getNextSibling() != null) {
            return getNextSibling().findNodeTextAt(index);
        }
        return null;
    }

    public String getContent() {
        return content;
    }
    
    public void modifyContent(String content) {
    	String oldContent = this.content;
        this.content = content;
    	// Only a change in length moves indexes: replacing abc by xyz leaves every range as it is,
    	// while abc to abcd shifts by 1.
    	int difference = this.content.length() - oldContent.length();
    	if (difference != 0) {
            getGenInfoBuilder().share = false;
    	    getParent().indexModification(this, difference);
    	}
    }

    @Override
    public String toString() {
        return content;
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}

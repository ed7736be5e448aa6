/*
 * Builds the label for a GT tag from the tag's sort property. The label is "F", then characters
 * 1-2 of the property, then characters 4-5 with spaces trimmed.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;

public class GTMicroPatternHandler extends com.ibm.pdp.pacbase.extension.micropattern.GTMicroPatternHandler {

    public static final String copyright = 
            "Licensed Materials - Property of Acme Systems\n" + 
            "5725-H03\n" + 
            "(C) Copyright Acme Systems 2014, 2015.   All rights reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems";
    
    
    protected String getLabel(IBuilderTag tag) {
        StringBuilder result = new StringBuilder("F");
        String sort = GetPropertyFor(tag,"sort");
        // With no sort property there is no label, and null goes back to the caller.
        if (sort == null)
           return null;

        // The sort property must have at least six characters. For example, "X30Y05" yields
        // "F3005", and "X30Y  " yields "F30".
        result.append(sort.subSequence(1, 3));
        result.append(sort.subSequence(4, 6).toString().trim());
        return result.toString();
    }
}

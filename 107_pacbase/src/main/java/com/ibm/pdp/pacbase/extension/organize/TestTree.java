/*
 * Walks the generated tags of a generation result in cursor order and turns each one into a
 * DefaultFunction. For every function it counts how many later tags sit beneath it in the tag
 * tree.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Build tree with PacBase specificities
 * 
 *
 */
public class TestTree {

	final static public String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use," +
          " duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
        
    /**
     * Build generated functions.
     * 
     * @param genInfo the generated info
     * 
     * @return the generated functions
     */
    protected List<IFunction> buildGeneratedFunctions(IGeneratedInfo genInfo) {
        // Maps a tag name to its function so that ancestors can be found; a repeated tag name
        // replaces the earlier entry.
        Map<String, IFunction> functionsFromName = new HashMap<String, IFunction>();
        List<IFunction> functions = new ArrayList<IFunction>();
        GeneratedFunctionsCursor cursor = new GeneratedFunctionsCursor(genInfo);
        while (cursor.searchNextFunction()) {
            IGeneratedTag tag = cursor.tag();
            String tagName = tag.getName();
            // The tag name serves as both tag and COBOL name; dependents start at zero, and
            // location and reference are left null.
            IFunction function = new DefaultFunction(tagName, tagName, cursor.level(), 0, null, null);
            // Update nb of dependents of parent functions
            for (IGeneratedTag ancestor = tag.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
                IFunction ancestorFunction = functionsFromName.get(ancestor.getName());
                if (ancestorFunction != null) {
                    ancestorFunction.setNbOfDependents(ancestorFunction.getNbOfDependents() + 1);
                }
            }
            functions.add(function);
            functionsFromName.put(tagName, function);
        }
        return functions;
    }
    
    
}

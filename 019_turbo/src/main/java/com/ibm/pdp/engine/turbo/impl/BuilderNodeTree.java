/*
 * Pairs the root tag of a builder tree with a map of string properties. visit copies every
 * property of an IGeneratedInfo into that map, so its values replace ones stored under the same
 * names, while properties already set here but absent from the source remain.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.util.Iterators;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A tree, containing the root tag and some generation properties.
 */
public class BuilderNodeTree {

    /**
     * Root tag.
     */
    protected BuilderNodeTag rootTag;

    /**
     * Properties associated to this tree.
     */
    protected Map<String, String> properties;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    public BuilderNodeTag getRootTag() {
        return rootTag;
    }

    public void setRootTag(BuilderNodeTag rootTag) {
        this.rootTag = rootTag;
    }

    public String getProperty(String name) {
        return properties != null ? properties.get(name) : null;
    }

    public Iterator<String> propertyNames() {
        // No map exists until the first setProperty, so an empty iterator is returned until then.
        return properties != null ? properties.keySet().iterator() : Iterators.emptyIterator();
    }

    public void setProperty(String name, String value) {
        if (properties == null) {
            properties = new HashMap<String, String>();
        }
        properties.put(name, value);
    }

    protected void visit(IGeneratedInfo genInfo) {
        // Reads each value through getProperty for its name and stores it through setProperty,
        // which creates the map if needed.
        Iterator<String> its = genInfo.propertyNames();
        while (its.hasNext()) {
            String name = its.next();
            setProperty(name, genInfo.getProperty(name));
        }
    }

}

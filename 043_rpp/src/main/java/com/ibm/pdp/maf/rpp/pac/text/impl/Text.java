/*
 * Wraps a text entity of the model as a radical element of type TEXT. Simple getters pass the text
 * and section types straight through from the wrapped PacText. getGCLines and getSections build
 * their lists lazily on first call and cache them in fields. Later calls return the same list even
 * if the model has changed since then.
 */
package com.ibm.pdp.maf.rpp.pac.text.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacText;

import java.util.List;

/**
 * This DO describes a PacBase Text
 * 
 * 
 */
public class Text
        extends AbstractRadicalElement
        implements com.ibm.pdp.maf.rpp.pac.text.Text {

    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Cache for getGCLines; stays null until the first call finds a non-null model list.
     */
    MAFArrayList<GLine>                  GCLines  = null;
    /**
     * Cache for getSections, holding one Section wrapper per model section.
     */
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.text.Section> sections = null;

    /**
     * The constructor
     * 
     * @param wrapperObject
     */
    public Text(Object wrapperObject) {
        super(wrapperObject);
    }

    /**
     * Gets a PacText object
     * 
     * @return the target object
     */
    protected PacText getPacText() {
        // Every accessor below goes through this cast, so the object given to the constructor must
        // be a PacText.
        return (PacText) getWrapperObject();
    }

    @Override
    public RadicalElementType getRadicalElementType() {
        return RadicalElementType.TEXT;
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.text.Text#getTextType()
     */
    @Override
    public String getTextType() {
        return getPacText().getTextType();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.text.Text#getSectionType()
     */
    @Override
    public String getSectionType() {
        return getPacText().getSectionType();
    }

    @Override
    public List<GLine> getGCLines() {
        // If the model list is null, nothing is cached and null is returned; the check runs again
        // on every call until a list appears.
        if (GCLines == null && getPacText().getGCLines() != null) {
            GCLines = new MAFArrayList<GLine>();
            for (Object object : getPacText().getGCLines()) {
                // Each model entry is handed to ValuesService together with the list so far. Its
                // return value becomes the list used for the next entry.
                GCLines = ValuesService.getGLines(GCLines, object);
            }
        }
        return GCLines;
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.text.Text#getSections()
     */
    @Override
    public List<com.ibm.pdp.maf.rpp.pac.text.Section> getSections() {
        // Same lazy pattern as getGCLines: built once, then the cached list is reused.
        if (sections == null && getPacText().getSections() != null) {
            sections = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.text.Section>();
            for (Object object : getPacText().getSections()) {
                // Section has no constructor argument, so its wrapped object is set right after
                // creation; every entry must be an Entity or the cast fails.
                Section section = new Section();
                section.setWrapperObject((Entity) object);
                sections._add(section);
            }
        }
        return sections;
    }

}

/*
 * Exposes one section of a text entity in the model through its wrapped section object. getCode
 * reads the section code straight from that object. getSource picks between the stored source and
 * a converter-formatted source, based on the owning entity's version string turned into an integer
 * by convertVersion.
 */
package com.ibm.pdp.maf.rpp.pac.text.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.converter.PacTextConverter;

/**
 * This describes a section in a PacBase Text
 * 
 * 
 */
public class Section
        extends Element
        implements com.ibm.pdp.maf.rpp.pac.text.Section {
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @see com.ibm.pdp.maf.rpp.pac.text.Section#getCode()
     */
    @Override
    public String getCode() {
        // The cast assumes the wrapped object is a PacTextSection; any other type throws
        // ClassCastException.
        return ((PacTextSection) getWrapperObject()).getSectionCode();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.text.Section#getSource()
     */
    @Override
    public String getSource() {
        // The version comes from the owner of the section, not from the section itself, so all
        // sections of one text share the same choice below.
        String version = ((PacTextSection) getWrapperObject()).getOwner().getEntityVersion();
        int ver = 0;
        // A blank version skips parsing and leaves ver at 0, which takes the converter path.
        if (version.trim().length() > 0)
            ver = convertVersion(version);
        // For example, "9.1.2" converts to 912 and returns the stored source unchanged.
        if (ver >= 912)
            return ((PacTextSection) getWrapperObject()).getSource();
        // Versions below the threshold, including blank ones, get their source rebuilt from the
        // section by the converter.
        return PacTextConverter.formatSourceSection((PacTextSection) getWrapperObject());
    }

    /**
     * Convert the version
     * 
     * @param version
     *            the version
     * @return the version converted (eliminating points)
     */
    private int convertVersion(String version) {
        String trimmed = version.trim();
        StringBuilder sb = new StringBuilder();
        // All dots are dropped wherever they appear, and the digits are joined in order.
        for (int i = 0; i < trimmed.length(); i++) {
            if (trimmed.charAt(i) != '.') {
                sb.append(trimmed.charAt(i));
            }
        }
        // Any character left that is not a digit (letters, spaces inside the string) makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(sb.toString());
    }
}

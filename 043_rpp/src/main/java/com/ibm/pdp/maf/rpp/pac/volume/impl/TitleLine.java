/*
 * Wraps a title line of a volume, passing its level and text straight from the model object.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.mdl.pacbase.PacTitleLine;

/**
 * This describes a title line in a volume
 * 
 * 
 */
public class TitleLine
        extends VolumeLine
        implements com.ibm.pdp.maf.rpp.pac.volume.TitleLine {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.TitleLine#getLevel()
     */
    @Override
    public int getLevel() {
        // The level is returned exactly as stored; no range is checked here.
        return ((PacTitleLine) getWrapperObject()).getLevel();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.TitleLine#getText()
     */
    @Override
    public String getText() {
        // The cast requires a PacTitleLine wrapped object; otherwise ClassCastException.
        return ((PacTitleLine) getWrapperObject()).getText();
    }

}

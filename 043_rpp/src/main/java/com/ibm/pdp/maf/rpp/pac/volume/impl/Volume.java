/*
 * Wraps a volume entity as a radical element of type VOLUME. getDLines reads the model's D lines
 * and wraps each one according to its model type. getGCLines collects the G lines through
 * ValuesService. Both lists are built on the first call when the model list is non-null and cached
 * in fields, so later calls return the same instance.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacVolume;

import java.util.List;

/**
 * This describes a Volume (D-lines and G-Lines)
 * 
 * 
 */
public class Volume
        extends AbstractRadicalElement
        implements com.ibm.pdp.maf.rpp.pac.volume.Volume {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * 'D' lines
     */
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.volume.VolumeLine> DLines  = null;

    /**
     * 'G' lines
     */
    MAFArrayList<GLine>                                     GCLines = null;

    /**
     * The constructor
     * 
     * @param wrapperObject
     */
    public Volume(Object wrapperObject) {
        // The wrapped object must be a PacVolume, since getPacVolume casts it for every access.
        super(wrapperObject);
    }

    /**
     * Gets a PacVolume object
     * 
     * @return the target object
     */
    protected PacVolume getPacVolume() {
        return (PacVolume) getWrapperObject();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.Volume#getDLines()
     */
    @Override
    public List<com.ibm.pdp.maf.rpp.pac.volume.VolumeLine> getDLines() {
        // A null model list returns null and leaves the cache empty, so the next call checks
        // again.
        if (DLines == null && getPacVolume().getDLines() != null) {
            DLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.volume.VolumeLine>();
            for (Object object : getPacVolume().getDLines()) {
                // Each test is a separate if, so an object is checked against all three types in
                // turn. Entries matching none of them are skipped, leaving the result shorter than
                // the model list.
                if (object instanceof PacTitleLine) { // TitleLine
                    TitleLine dline = new TitleLine();
                    dline.setWrapperObject((Entity) object);
                    DLines._add(dline);
                }
                // Call lines get the CallLine wrapper, which resolves its called instance and
                // where fields on demand.
                if (object instanceof PacCallLine) { // CallLine
                    CallLine dline = new CallLine();
                    dline.setWrapperObject((Entity) object);
                    DLines._add(dline);
                }
                // Request lines keep their place in model order among the other D lines.
                if (object instanceof PacRequestLine) { // RequestLine
                    RequestLine dline = new RequestLine();
                    dline.setWrapperObject((Entity) object);
                    DLines._add(dline);
                }
            }
        }
        return DLines;
    }

    @Override
    public List<GLine> getGCLines() {
        // Built once; model changes after the first call are not seen.
        if (GCLines == null && getPacVolume().getGCLines() != null) {
            GCLines = new MAFArrayList<GLine>();
            for (Object object : getPacVolume().getGCLines()) {
                // The value returned by ValuesService replaces the running list before the next
                // entry is processed.
                GCLines = ValuesService.getGLines(GCLines, object);
            }
        }
        return GCLines;
    }

    @Override
    public RadicalElementType getRadicalElementType() {
        return RadicalElementType.VOLUME;
    }
}

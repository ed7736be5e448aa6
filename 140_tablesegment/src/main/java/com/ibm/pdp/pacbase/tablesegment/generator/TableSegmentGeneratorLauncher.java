/*
 * Plugs table-segment generation into the common Pacbase launcher. Each entity is handed to a new
 * TableSegmentGeneration, no generation header is supplied, and the converter is set up for the
 * produced text.
 */
package com.ibm.pdp.pacbase.tablesegment.generator;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;
import com.ibm.pdp.pacbase.tablesegment.dataaggregate.TableSegmentGeneration;

public class TableSegmentGeneratorLauncher extends CommonPacGeneratorLauncher {
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public TableSegmentGeneratorLauncher(String patternName) {
        super(patternName);
    }

    @Override
    public String getName() {
        return "segmentTable Generator";
    }

    @Override
    public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
        return null;
    }

    @Override
    public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
        // The entity must be a DataAggregate; any other type fails the cast with
        // ClassCastException. The destination is not used, and generation runs entirely inside the
        // constructor.
        return new TableSegmentGeneration((DataAggregate) re);
    }

    @Override
    protected void initPacConverter(PacbaseGenInfoConverter pacConverter) {
        // Tag ends go after the end of line, sequence numbers are ignored, and lines are not cut
        // at column 72, so generated lines keep their full length.
        pacConverter.setMoveTagEndAfterEol(true);
        pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Ignore);
        pacConverter.setCutAtColumn72(false);
    }

}

/*
 * Computes Pacbase layout data for data aggregates and data elements: summary statistics, a flat
 * list of level/address/length lines, and the three lengths of a single element. Each public
 * method first looks up the generation parameter of the owning data unit or data element through
 * MAFModelManager. It turns that parameter's COBOL type into a one-character variant and runs a
 * LengthAndPositionVisitor with a GenerationContext built from it. For aggregates,
 * calculateNumbers is called on the visitor's top line before any counts or children are read. The
 * line tree is then flattened parent-first into LevelAddressLength objects, with -1 marking group
 * lengths and missing occurs. Being abstract, the class leaves the other interface methods to
 * subclasses.
 */
package com.ibm.pdp.maf.rpp.service.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength;
import com.ibm.pdp.maf.rpp.pac.segment.Statistics;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationProgramVariantType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base implementation of the model manager service, for Pacbase
 */
public abstract class AbstractMAFModelManagerService implements IMAFModelManagerService
{

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor 2016, 2021.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    public final Statistics getStatistics(DataAggregate dataAggregate)
    {
        // The interface type is built as the impl class so the setters below can be reached
        // through casts. The three total lengths come from the top line as strings and are turned
        // into ints with Integer.parseInt.
        Statistics st = new com.ibm.pdp.maf.rpp.pac.segment.impl.Statistics();
        // Only the first character of the transformed variant string is kept, because
        // GenerationContext is built from a single char.
        char variant = PacTransformationProgramVariantType
                .transformProgramVariant(searchPacGenerationParameterFromDataAggregate(dataAggregate).getCobolType())
                .charAt(0);
        LengthAndPositionVisitor visitor = new LengthAndPositionVisitor(null, new GenerationContext(variant));
        // Walks the whole aggregate and builds the tree of line descriptions under the visitor's
        // top line.
        visitor.doSwitch(dataAggregate);
        // The counts and totals copied into st are read from the top line after this call, so it
        // must follow doSwitch and come before those getters.
        visitor.getTopParentLal().calculateNumbers();
        ((com.ibm.pdp.maf.rpp.pac.segment.impl.Statistics) st)
                .setNbElementaryFields(visitor.getTopParentLal().getNbElementaryFields());
        ((com.ibm.pdp.maf.rpp.pac.segment.impl.Statistics) st)
                .setNbDataElements(visitor.getTopParentLal().getNbDataElements());
        ((com.ibm.pdp.maf.rpp.pac.segment.impl.Statistics) st)
                .setTotalInputLength(Integer.parseInt(visitor.getTopParentLal().getTotalInputLength()));
        ((com.ibm.pdp.maf.rpp.pac.segment.impl.Statistics) st)
                .setTotalInternalLength(Integer.parseInt(visitor.getTopParentLal().getTotalInternalLength()));
        ((com.ibm.pdp.maf.rpp.pac.segment.impl.Statistics) st)
                .setTotalOutputLength(Integer.parseInt(visitor.getTopParentLal().getTotalOutputLength()));
        ((com.ibm.pdp.maf.rpp.pac.segment.impl.Statistics) st)
                .setNbSegmentCalls(visitor.getTopParentLal().getNbSegmentCalls());
        return st;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final List<LevelAddressLength> getLevelAddressLength(DataAggregate dataAggregate)
    {
        MAFArrayList<LevelAddressLength> LevelAddressLengthLines = new MAFArrayList<LevelAddressLength>();
        char variant = PacTransformationProgramVariantType
                .transformProgramVariant(searchPacGenerationParameterFromDataAggregate(dataAggregate).getCobolType())
                .charAt(0);
        LengthAndPositionVisitor visitor = new LengthAndPositionVisitor(null, new GenerationContext(variant));
        visitor.doSwitch(dataAggregate);
        visitor.getTopParentLal().calculateNumbers();

        // Only the direct lines below the top line are taken here; their descendants are reached
        // through the recursion in setTableItems.
        ArrayList<PacbaseLalDescription> lines = visitor.getTopParentLal().getChildren(true);
        ArrayList<PacbaseLalDescription> linesN = new ArrayList<PacbaseLalDescription>();
        // Flattens parent before children: top lines A (with child B, which has child C) and D
        // give linesN = A, B, C, D, and the result list keeps that order.
        setTableItems(lines, linesN);

        Iterator<PacbaseLalDescription> iterLines = linesN.iterator();
        while (iterLines.hasNext())
        {
            com.ibm.pdp.maf.rpp.pac.segment.impl.LevelAddressLength lal = new com.ibm.pdp.maf.rpp.pac.segment.impl.LevelAddressLength();
            PacbaseLalDescription line = iterLines.next();

            lal.setLevel(line.getLevel());
            lal.setName(line.getName());
            lal.setLabel(line.getLabel());
            lal.setRelLabel(line.getRelLabel());
            int occurs = line.getOccurs();
            // An occurs of zero or less is stored as -1, so 5 stays 5 while 0 becomes -1.
            if (occurs > 0) {
                lal.setOccurs(line.getOccurs());
            } else
                lal.setOccurs(-1);
            lal.setInternalFormat(line.getInternalFormat());
            lal.setUsage(line.getUsage());
            // Group lines get -1 here and in the input and output lengths below; only elementary
            // lines carry real lengths.
            lal.setInternalLength(getInternalLength(line));
            lal.setInternalAddress(line.getInternalAddress());
            lal.setInputFormat(line.getInputFormat());
            lal.setInputLength(getInputLength(line));
            lal.setInputAddress(line.getInputAddress());
            lal.setOutputFormat(line.getOutputFormat());
            lal.setOutputLength(getOutputLength(line));
            lal.setOutputAddress(line.getOutputAddress());
            LevelAddressLengthLines._add(lal);
        }
        return LevelAddressLengthLines;
    }

    /**
     * Search the Generation Technical Parameter of a data aggregate
     * 
     * @param dataAggregate
     *            The data aggregate to search
     * @return The generation parameter if available, null otherwise
     */
    private PacLibrary searchPacGenerationParameterFromDataAggregate(DataAggregate dataAggregate)
    {
        // The data unit code is the first two characters of the aggregate name, so an aggregate
        // named XY01 is looked up under data unit XY.
        RadicalEntity re = MAFModelManager.getInstance().searchRadicalEntity(dataAggregate.getProject(),
                dataAggregate.getPackage(), "", dataAggregate.getName().substring(0, 2), //$NON-NLS-1$
                "dataunit"); //$NON-NLS-1$
        PacLibrary lib = null;
        if (re != null && re instanceof DataUnit)
        {
            Iterator<RadicalEntityExtension> ext = re.getExtensions().iterator();
            // The loop does not stop at the first match, so if several extensions are
            // PacRadicalEntity, the last one's generation parameter is returned.
            while (ext.hasNext())
            {
                RadicalEntityExtension ree = ext.next();
                if (ree instanceof PacRadicalEntity)
                {
                    lib = ((PacRadicalEntity) ree).getGenerationParameter();
                }
            }
        }
        // Stays null when no data unit is found or when it has no Pac extension.
        return lib;
    }

    /**
     * Flattens the line tree into newLines, depth first.
     * 
     * @param lines
     *            the lines to flatten
     * @param newLines
     *            the list receiving the lines
     */
    private void setTableItems(ArrayList<PacbaseLalDescription> lines, ArrayList<PacbaseLalDescription> newLines)
    {
        Iterator<PacbaseLalDescription> iterLines = lines.iterator();
        while (iterLines.hasNext())
        {
            PacbaseLalDescription lal = iterLines.next();
            // Each line is added before its children, which gives the depth-first, parent-first
            // order.
            newLines.add(lal);
            if (!lal.getChildren().isEmpty())
            {
                // Recurses only into lines with children, appending the whole subtree before
                // moving to the next sibling.
                setTableItems(lal.getChildren(), newLines);
            }
        }
    }

    /**
     * @param lal
     *            the line
     * @return the internal length of an elementary line, -1 for a group
     */
    private int getInternalLength(PacbaseLalDescription lal)
    {
        // A line with no children is treated as elementary; any line with children counts as a
        // group.
        if (lal.getChildren().isEmpty())
        {
            return lal.getInternalLength();
        }
        return -1;
    }

    /**
     * @param lal
     *            the line
     * @return the input length of an elementary line, -1 for a group
     */
    private int getInputLength(PacbaseLalDescription lal)
    {
        if (lal.getChildren().isEmpty())
        {
            return lal.getInputLength();
        }
        return -1;
    }

    /**
     * @param lal
     *            the line
     * @return the output length of an elementary line, -1 for a group
     */
    private int getOutputLength(PacbaseLalDescription lal)
    {
        if (lal.getChildren().isEmpty())
        {
            return lal.getOutputLength();
        }
        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LevelAddressLength getLengthDE(DataElement dataElement)
    {
        com.ibm.pdp.maf.rpp.pac.segment.impl.LevelAddressLength lalDE = new com.ibm.pdp.maf.rpp.pac.segment.impl.LevelAddressLength();
        // Same variant derivation as for aggregates, but the generation parameter comes from the
        // data element's own entity.
        char variant = PacTransformationProgramVariantType
                .transformProgramVariant(searchPacGenerationParameterFromDataElement(dataElement).getCobolType())
                .charAt(0);
        GenerationContext ctx = new GenerationContext(variant);
        LengthAndPositionVisitor visitor = new LengthAndPositionVisitor(null, ctx);
        // Visits a single data element; unlike the aggregate methods, calculateNumbers is not
        // called, since only lengths are read.
        visitor.doSwitch(dataElement);
        PacbaseLalDescription lal = visitor.getTopParentLal();
        // The lengths are read from the top line; if it has children, each of the three lengths is
        // stored as -1.
        lalDE.setInternalLength(getInternalLength(lal));
        lalDE.setInputLength(getInputLength(lal));
        lalDE.setOutputLength(getOutputLength(lal));
        // Only the three lengths are set on the returned object; its other fields are left as the
        // constructor sets them.
        return lalDE;
    }

    /**
     * Search the Generation Technical Parameter of a data element
     * 
     * @param dataElement
     *            The data element to search
     * @return The generation parameter if available, null otherwise
     */
    private PacLibrary searchPacGenerationParameterFromDataElement(DataElement dataElement)
    {
        // The element is searched under its full name, whereas the aggregate lookup uses only a
        // two-character prefix.
        RadicalEntity re = MAFModelManager.getInstance().searchRadicalEntity(dataElement.getProject(),
                dataElement.getPackage(), "", dataElement.getName(), //$NON-NLS-1$
                "dataelement"); //$NON-NLS-1$
        PacLibrary lib = null;
        if (re != null && re instanceof DataElement)
        {
            Iterator<RadicalEntityExtension> ext = re.getExtensions().iterator();
            while (ext.hasNext())
            {
                RadicalEntityExtension ree = ext.next();
                // As in the aggregate lookup, the last PacRadicalEntity extension wins, and null
                // is returned when none is found.
                if (ree instanceof PacRadicalEntity)
                {
                    lib = ((PacRadicalEntity) ree).getGenerationParameter();
                }
            }
        }
        return lib;
    }

}

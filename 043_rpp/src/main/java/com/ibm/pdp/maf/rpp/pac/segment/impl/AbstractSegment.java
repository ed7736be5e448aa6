/*
 * Wraps a kernel DataAggregate as a segment and exposes its Pacbase details through views that are
 * built on demand. Most getters first find the PacDataAggregate extension through
 * getPacDefinition, then read a value or a line list from it. The G-line lists, component lines,
 * generation library, statistics and level/address/length lines are stored in fields after the
 * first non-null build, and that same object is returned on later calls. getCELines turns each
 * component of the segment's data description into a typed line wrapper. The type depends on
 * whether the item is a filler, what its call points to and which extension the call carries.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.segment.SegmentTypeValues;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;

import java.util.List;

/**
 * An abstract segment implementation is a segment common definition.
 * 
 */
public abstract class AbstractSegment extends AbstractRadicalElement implements com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment {

    /** The copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ;

    /** generationLibrary library */
    Library generationLibrary = null ;

    /** GELines of the segment */
    MAFArrayList <GLine> GELines = null ;

    /** GOLines of the segment */
    MAFArrayList <GLine> GOLines = null ;

    /** GGLines of the segment */
    MAFArrayList <GLine> GGLines = null ;

    /** GCLines of the segment */
    MAFArrayList <GLine> GCLines = null ;

    /** CELine for segment */
    MAFArrayList <com.ibm.pdp.maf.rpp.pac.segment.CELine> CELines = null ;

    /** LevelAddressLength for segment */
    MAFArrayList <com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength> LevelAddressLengthLines = null ;

    /** the statistics */
    private Statistics st = null ;

    /**
     * Constructor of abstract segment
     */
    public AbstractSegment(final Object wrapperObject) {
        // The wrapped object must be a DataAggregate, because getPacSegment, getStatistics and
        // getLevelAddressLength all cast it to that type.
        super(wrapperObject) ;
    } // constructor

    /**
     * {@inheritDoc}
     * 
     */
    public List <GLine> getGCLines() {
        // The list is built once. The field stays null while the definition has no GC list, so the
        // check runs again on each call until a list exists; after that the same list is returned
        // even if the model changes.
        if ((GCLines == null) && (getPacDefinition().getGCLines() != null)) {
            GCLines = new MAFArrayList <GLine>() ;
            for (Object object : getPacDefinition().getGCLines()) {
                // The helper's return value replaces the field on each pass, so the list it
                // returns is the one that gets cached.
                GCLines = ValuesService.getGLines(GCLines, object) ;
            } // for
        } // if GCLines
        return GCLines ;
    } // method

    /**
     * {@inheritDoc}
     * 
     */
    public SegmentTypeValues getType() {
        // The model's numeric enum value is mapped to the API's SegmentTypeValues through
        // ValuesService.
        int value = getPacDefinition().getDataAggregateType().getValue() ;
        return ValuesService.getSegmentTypeValue(value) ;
    } // method

    /**
     * {@inheritDoc}
     * 
     */
    public DataStructure getDataStructure() {
        // The owning data structure is named by the first two characters of the segment name, so a
        // segment named CL10 is looked up as data structure CL. The name must have at least two
        // characters, otherwise substring throws.
        String dsName = getPacSegment().getName().substring(0, 2) ;
        // The lookup is scoped to this element's project and package.
        return MAFModelManager.getServiceInstance().getDataStructure(getProject(), getPackage(), dsName) ;
    } // getDataStructure

    /**
     * {@inheritDoc}
     * 
     */
    public int getTableSize() {
        // The value is read straight from the Pacbase definition on every call and is not cached,
        // as in getOccurrencesNumber.
        return getPacDefinition().getTableSize() ;
    } // getTableSize

    /**
     * {@inheritDoc}
     */
    public int getOccurrencesNumber() {
        return getPacDefinition().getOccurencesNumber() ;
    }

    /**
     * {@inheritDoc}
     */
    public Library getGenerationLibrary() {
        // The library is cached after the first non-null result. If there is no Pacbase
        // definition, the field stays null and the lookup is tried again on the next call.
        if (generationLibrary == null) {
            PacDataAggregate pacSegment = getPacDefinition() ;
            if (pacSegment != null) {
                // getRadicalElement resolves the generation parameter to its API wrapper, and the
                // result is cast to Library.
                generationLibrary = (Library) getRadicalElement(pacSegment.getGenerationParameter()) ;
            }
        }
        return generationLibrary ;
    } // method


    /**
     * {@inheritDoc}
     * 
     */
    public List <GLine> getGELines() {
        // Same build-once logic as getGCLines, applied to the definition's GE lines.
        if ((GELines == null) && (getPacDefinition().getGELines() != null)) {
            GELines = new MAFArrayList <GLine>() ;
            for (Object object : getPacDefinition().getGELines()) {
                GELines = ValuesService.getGLines(GELines, object) ;
            } // for
        } // if GELines
        return GELines ;
    } // method

    /**
     * {@inheritDoc}
     * 
     */
    public List <GLine> getGOLines() {
        // Same build-once logic as getGCLines, applied to the definition's GO lines.
        if ((GOLines == null) && (getPacDefinition().getGOLines() != null)) {
            GOLines = new MAFArrayList <GLine>() ;
            for (Object object : getPacDefinition().getGOLines()) {
                GOLines = ValuesService.getGLines(GOLines, object) ;
            } // for
        } // if GOLines
        return GOLines ;
    }

    /**
     * {@inheritDoc}
     * 
     */
    public List <GLine> getGGLines() {
        // Same build-once logic as getGCLines, applied to the definition's GG lines.
        if ((GGLines == null) && (getPacDefinition().getGGLines() != null)) {
            GGLines = new MAFArrayList <GLine>() ;
            for (Object object : getPacDefinition().getGGLines()) {
                GGLines = ValuesService.getGLines(GGLines, object) ;
            } // for
        } // if GGLines
        return GGLines ;
    } // method

    /**
     * {@inheritDoc}
     * 
     */
    public List <com.ibm.pdp.maf.rpp.pac.segment.CELine> getCELines() {
        // The list is built once from the components of the segment's own data description and is
        // not refreshed afterwards.
        if ((CELines == null) && (getDescription().getComponents() != null)) {
            CELines = new MAFArrayList <com.ibm.pdp.maf.rpp.pac.segment.CELine>() ;
            for (Object object : getDescription().getComponents()) {
                // Fillers are checked first because every other component is cast to DataCall
                // below. Each wrapper built in this loop receives the component object itself, not
                // an extension found on it.
                if (object instanceof com.ibm.pdp.mdl.kernel.Filler) {
                    Filler celine = new Filler() ;
                    celine.setWrapperObject((Entity) object) ;
                    CELines._add(celine) ;
                }else{
                    DataCall dc = (DataCall) object ;
                    // redefinition group without data definition
                    if (dc.getDataDefinition() == null && ((dc.getDataDescription() instanceof DataUnionDescription)))   {
                        RedefinesGroup celine = new RedefinesGroup() ;
                        celine.setWrapperObject((Entity) object) ;
                        CELines._add(celine) ;
                    }else{
                        // Each extension of the call is inspected, so one line is added for every
                        // PacLogicalViewCall or PacDataCall extension found. Extensions of other
                        // types add nothing, and a call that matches none of the branches below
                        // adds no line.
                        for (Object obj : dc.getExtensions()) {
                            // si vue logique 
                            if (obj instanceof PacLogicalViewCall) {
                                // et que ca pointe sur du data element 
                                if (dc.getDataDefinition() != null && (dc.getDataDefinition() instanceof DataElement)) {
                                    LVDataElementComponent celine = new LVDataElementComponent() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                    // et que ca pointe sur  segment data aggregate
                                }else if (dc.getDataDefinition() != null && (dc.getDataDefinition() instanceof DataAggregate)) {
                                    LVSegmentComponent celine = new LVSegmentComponent() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                    // et que ca pointe sur  un groupe
                                }else if (dc.getDataDescription() != null && (dc.getDataDescription() instanceof DataAggregateDescription)) {
                                    LVGroupComponent celine = new LVGroupComponent() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                    // et que ca pointe sur  un redefinition
                                }else if (dc.getDataDescription() != null && (dc.getDataDescription() instanceof DataUnionDescription)) {
                                    RedefinesGroup celine = new RedefinesGroup() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                }else if (dc.getDataDescription() != null && (dc.getDataDescription() instanceof DataElementDescription)) {
                                    LVUndefinedDataElementComponent celine = new LVUndefinedDataElementComponent() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                }
                            } // if PacLogicalViewCall
                            else if (obj instanceof PacDataCall) {
                                // et que ca pointe sur du data element 
                                if (dc.getDataDefinition() != null && (dc.getDataDefinition() instanceof DataElement)) {
                                    DataElementComponent celine = new DataElementComponent() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                    // et que ca pointe sur  segment
                                }else if (dc.getDataDefinition() != null && (dc.getDataDefinition() instanceof DataAggregate)) {
                                    SegmentComponent celine = new SegmentComponent() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                    // et que ca pointe sur  un undefined dataelement
                                }else if (dc.getDataDescription() != null && (dc.getDataDescription() instanceof DataElementDescription)) {
                                    UndefinedDataElementComponent celine = new UndefinedDataElementComponent() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                    // et que ca pointe sur  un groupe
                                }else if (dc.getDataDescription() != null && (dc.getDataDescription() instanceof DataAggregateDescription)) {
                                    GroupComponent celine = new GroupComponent() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                    // et que ca pointe sur  un redefinition
                                }else if (dc.getDataDescription() != null && (dc.getDataDescription() instanceof DataUnionDescription)) {
                                    RedefinesGroup celine = new RedefinesGroup() ;
                                    celine.setWrapperObject((Entity) object) ;
                                    CELines._add(celine) ;
                                }
                            }
                        }
                    }
                }
            } // for
        } // if CElines
        // Returns null when the description has no components list; otherwise returns the cached
        // list, which may be empty.
        return CELines ;
    } // method

    public com.ibm.pdp.maf.rpp.pac.segment.Statistics getStatistics() {
        // Statistics are fetched once from the model manager and cached. A null result is not
        // cached, so it is requested again on the next call.
        if (st != null) {
            return st ;
        }

        // The result is cast to this package's Statistics implementation, so the manager must
        // return that type.
        st = (Statistics) MAFModelManager.getInstance().getStatistics((DataAggregate) getWrapperObject()) ;

        return st ;
    }


    public List <com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength> getLevelAddressLength() {
        // Cached after the first non-null result, like getStatistics. The manager's list is stored
        // through an unchecked cast to MAFArrayList.
        if (LevelAddressLengthLines != null) {
            return LevelAddressLengthLines ;
        }
        LevelAddressLengthLines = (MAFArrayList) (MAFModelManager.getInstance().getLevelAddressLength((DataAggregate) getWrapperObject())) ;

        return LevelAddressLengthLines ;
    }

    /**
     * {@inheritDoc}
     */
    public DataAggregate getPacSegment() {
        // Every Pacbase accessor in this class starts from this cast.
        return (DataAggregate) getWrapperObject();
    }

    /**
     * {@inheritDoc}
     */
    public PacDataAggregate getPacDefinition() {
        // Returns the first PacDataAggregate among the segment's extensions, or null if there is
        // none. The scan is repeated on every call, so getType, getTableSize and each G-line
        // getter rescan the extensions.
        PacDataAggregate pacDefinition = null;
        List <?> extensions = getPacSegment().getExtensions() ;
        for (int i = 0; i < extensions.size(); i++) {
            Object object = extensions.get(i) ;
            if (object instanceof PacDataAggregate) {
                pacDefinition = (PacDataAggregate) object ;
                // Stopping at the first match means any later PacDataAggregate extension is
                // ignored.
                break ;
            }
        }
        return pacDefinition ;
    }

    /**
     * {@inheritDoc}
     */
    public DataAggregateDescription getPacDescription() {
        // Unlike getDescription, this searches the data description's extensions for the first
        // DataAggregateDescription. It returns null when there is no description or no match.
        DataAggregateDescription pacDescription = null ;
        DataDescription description = getPacSegment().getDataDescription() ;
        if (description != null) {
            List <?> extensions = description.getExtensions() ;
            for (int i = 0; i < extensions.size(); i++) {
                Object object = extensions.get(i) ;
                if (object instanceof DataAggregateDescription) {
                    pacDescription = (DataAggregateDescription) object ;
                    break ;
                }
            }
        }
        return pacDescription ;
    } // method getPacDescription


    /**
     * {@inheritDoc}
     */
    public DataAggregateDescription getDescription() {
        // Returns the data description itself, cast to DataAggregateDescription; getCELines reads
        // its components from here.
        return (DataAggregateDescription) getPacSegment().getDataDescription() ;
    }
}

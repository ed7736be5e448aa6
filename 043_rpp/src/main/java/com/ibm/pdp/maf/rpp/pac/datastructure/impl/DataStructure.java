/*
 * Exposes a data structure from the model as a read-only element. The wrapped DataUnit supplies
 * its components, and its first PacDataUnit extension supplies the comments, the type, the
 * generation parameter and the GC and GE line lists. Line lists are built on the first call and
 * kept in fields, so later calls return the same list object. Components become LS lines in one of
 * two ways: the deprecated getLSLines resolves each call to a segment kind at once, while
 * getLSLines2 wraps each call in an LSLine that resolves its segment only when asked.
 */
package com.ibm.pdp.maf.rpp.pac.datastructure.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataUnitTypeValues;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.segment.impl.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.impl.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.impl.Table;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;

import java.util.List;

public class DataStructure extends AbstractRadicalElement implements com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure {

    /**
	 * Copyright
	 */
	public final static String		copyright			= "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Resolved once from the generation parameter. It stays null, and is looked up again on the
	 * next call, while no PacDataUnit extension is found.
	 */
	Library							generationLibrary	= null;
	MAFArrayList<GLine>				GELines				= null;
	MAFArrayList<GLine>				GCLines				= null;
    MAFArrayList<AbstractSegment>	LSLines				= null;
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.datastructure.LSLine> LSLines2 = null;

	public DataStructure(Object wrapperObject) {
		super(wrapperObject);
	}

	@Override
	public List<GLine> getGCLines() {
		// The list is built only on the first call that finds non-null source lines. The helper
		// returns the list to keep, so the field is reassigned for each source object instead of
		// being appended to here.
		if (GCLines == null && getPacDefinition().getGCLines() != null) {
			GCLines = new MAFArrayList<GLine>();
			for (Object object : getPacDefinition().getGCLines()) {
				GCLines = ValuesService.getGLines(GCLines, object);
			}
		}
		return GCLines;
	}

	public String getComments() {
		return getPacDefinition().getComments();
	}

	public Library getGenerationLibrary() {
		if (generationLibrary == null) {
			PacDataUnit dataunit = getPacDefinition();
			if (dataunit != null) {
				generationLibrary = (Library) getRadicalElement(dataunit.getGenerationParameter());
			}
		}
		return generationLibrary;
	}

	public List<GLine> getGELines() {
		if (GELines == null && getPacDefinition().getGELines() != null) {
			GELines = new MAFArrayList<GLine>();
			for (Object object : getPacDefinition().getGELines()) {
				GELines = ValuesService.getGLines(GELines, object);
			}
		}
		return GELines;
	}

    /**
     * @deprecated use LSLines2
     */
    @Deprecated
    public List<AbstractSegment> getLSLines() {
        // Each component is cast to DataCall, so any other component type raises
        // ClassCastException. Only resolved standard, mono-structure, logical view and table
        // segments are kept. A call whose definition resolves to another kind, or to nothing, is
        // left out, so the list can be shorter than the component list.
        if (LSLines == null && getPacDataUnit().getComponents() != null) {
			LSLines = new MAFArrayList<AbstractSegment>();
			for (Object object : getPacDataUnit().getComponents()) {
				DataCall dc = (DataCall) object;
				Object seg = defineType(dc);
				if (seg instanceof StandardSegment) {
					((Element) seg).setWrapperObject(dc.getDataDefinition());
					LSLines._add((StandardSegment) seg);
				} else if (seg instanceof MonoStructureSegment) {
					((Element) seg).setWrapperObject(dc.getDataDefinition());
					LSLines._add((MonoStructureSegment) seg);
				} else if (seg instanceof LogicalView) {
					((Element) seg).setWrapperObject(dc.getDataDefinition());
					LSLines._add((LogicalView) seg);
				} else if (seg instanceof Table) {
					((Element) seg).setWrapperObject(dc.getDataDefinition());
					LSLines._add((Table) seg);
				}
			}
		}
		return LSLines;
	}

    @Deprecated
	private Object defineType(DataCall dc) {
		Object obj = null;
		PacDataAggregate pacDefinition = null;
		if (dc.getDataDefinition() instanceof DataAggregate) {
			List<?> extensions = dc.getDataDefinition().getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = (Object) extensions.get(i);
				if (object instanceof PacDataAggregate) {
					pacDefinition = (PacDataAggregate) object;
					RadicalElement radicalElement = MAFModelManager.getInstance().getRadicalElement(pacDefinition.getOwner());
					if (radicalElement != null) {
						return radicalElement;
					}
				}
			}
		}
		return obj;
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.DATA_STRUCTURE;
	}

	public DataUnitTypeValues getType() {
		// The stored enum's integer value is translated by ValuesService into the public
		// DataUnitTypeValues.
		int value = getPacDefinition().getDataStructureType().getValue();
		return ValuesService.getDataUnitTypeValue(value);
	}

	/**
	 * Returns the first PacDataUnit among the wrapped unit's extensions, or null when there is
	 * none. The search runs again on every call and is not cached.
	 */
	private PacDataUnit getPacDefinition() {
		PacDataUnit pacDefinition = null;
		List extensions = getPacDataUnit().getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataUnit) {
				pacDefinition = (PacDataUnit) object;
				break;
			}
		}
		return pacDefinition;
	}

	private DataUnit getPacDataUnit() {
		// The wrapper object must be a DataUnit; otherwise the cast throws ClassCastException.
		return (DataUnit) getWrapperObject();
	}

	public List<com.ibm.pdp.maf.rpp.pac.datastructure.LSLine> getLSLines2() {
		// Only DataCall components are wrapped, in model order. Each LSLine keeps the call itself,
		// and the segment kind is decided later by LSLine.getSegment.
		if (LSLines2 == null && getPacDataUnit().getComponents() != null) {
			LSLines2 = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.datastructure.LSLine>();
			for (Object object : getPacDataUnit().getComponents()) {
				if (object instanceof DataCall) {
		            DataCall call = (DataCall) object;
		            LSLine lsline = new LSLine();
		            lsline.setWrapperObject((Entity) object);
		            LSLines2._add(lsline);
				}
			}
		}
		return LSLines2;
	}
}

/*
 * Exposes the Pac line lists attached to a wrapped model object that is either a Filler or a
 * DataCall: more-control lines and GC, GE and GG lines. Each public getter checks the wrapper
 * type, scans its extension list for the matching Pac extension (PacFiller for a Filler,
 * PacDataCall or PacLogicalViewCall for a call) and turns the model lines into wrapper objects.
 * The more-control list is built once and then kept in its field. The three G-line lists are
 * rebuilt and stored on every call. The last three methods return the first Pac extension of an
 * aggregate, element or element description wrapper.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Every getter here depends on getWrapperObject() returning the model type it tests or casts to.
 */
public class AbstractCELines extends CELines implements com.ibm.pdp.maf.rpp.pac.segment.AbstractCELines  {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + "(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Elements MoreLines
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.MoreControls> MoreLines = null;	
	
	/**
	 * Elements GELines Segment Com Elt
	 */	
	MAFArrayList<GLine> GELinesForCE = null;
	
	/**
	 * Elements GGLines Segment Com Elt
	 */	
	MAFArrayList<GLine> GGLinesForCE = null;
	
	/**
	 * Elements GCLines Segment Com Elt
	 */	
	MAFArrayList<GLine> GCLinesForCE = null;
		
	@Override   
	public List<com.ibm.pdp.maf.rpp.pac.segment.MoreControls> getMoreControls() {
		// Every PacFiller extension is visited, but only the first one whose more-lines list is
		// non-null fills MoreLines. After that, later calls skip the rebuild and return the same
		// list.
		if(getWrapperObject() instanceof Filler){
		List <?> extensions = ((Filler)getWrapperObject() ).getExtensions();
		for (int i=0; i< extensions.size(); i++) {
			Object ext =extensions.get(i);
			if (ext instanceof PacFiller){
				PacFiller pf = (PacFiller) ext;
				if (MoreLines == null && pf.getMoreLines() != null) {
					MoreLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.MoreControls>();
					for (Object object : pf.getMoreLines()) {
						MoreControls mline = new MoreControls();
						// Each more-line entry must be an Entity, or the cast throws
						// ClassCastException.
						mline.setWrapperObject((Entity) object);
						MoreLines._add(mline);
					}
				}
			}
		}
		}else if(getWrapperObject() instanceof DataCall){
			getMoreControlsForCE(getWrapperObject());
		}
		return MoreLines;
	}
	
	/**
	 * Uses the same build-once rule as the Filler branch, but accepts either call extension kind.
	 * The first extension in list order with a non-null more-lines list wins.
	 */
	private void getMoreControlsForCE(Object objectParent) {
		if(objectParent instanceof DataCall){
			List <?> extensions = ((DataCall)objectParent ).getExtensions();
			for (int i=0; i< extensions.size(); i++) {
				Object ext =extensions.get(i);
				if (ext instanceof PacDataCall){
					PacDataCall pdc = (PacDataCall) ext;
					if (MoreLines == null && pdc.getMoreLines() != null) {
						MoreLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.MoreControls>();
						for (Object object : pdc.getMoreLines()) {
							MoreControls mline = new MoreControls();
							mline.setWrapperObject((Entity) object);
							MoreLines._add(mline);
						}
					}
				}else if (ext instanceof PacLogicalViewCall){
					PacLogicalViewCall plvc = (PacLogicalViewCall) ext;
					if (MoreLines == null && plvc.getMoreLines() != null) {
						MoreLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.segment.MoreControls>();
						for (Object object : plvc.getMoreLines()) {
							MoreControls mline = new MoreControls();
							mline.setWrapperObject((Entity) object);
							MoreLines._add(mline);
						}
					}
				}
			}
		}
	}
	
	@Override
	public List<GLine> getGCLines() {
		// Unlike getMoreControls, the field is overwritten on each call. With several PacFiller
		// extensions, the last one decides the result, and a null line list sets the field to
		// null.
		if(getWrapperObject() instanceof Filler){
			List <?> extensions = ((Filler)getWrapperObject() ).getExtensions();
			for (int i=0; i< extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacFiller){
					PacFiller pf = (PacFiller) ext;
					GCLinesForCE = createGLine(pf.getGCLines());
				}
			}			
		}else if(getWrapperObject() instanceof DataCall){
			getGCLineForCE(getWrapperObject());
		}
		return GCLinesForCE;
	}
	
	/**
	 * Both call extension kinds write the same field, so the last one wins. For example, with
	 * extensions [PacDataCall, PacLogicalViewCall], the logical view call's GC lines are returned.
	 */
	private void getGCLineForCE(Object object) {
		if(object instanceof DataCall){
			List <?> extensions = ((DataCall)object ).getExtensions();
			for (int i=0; i< extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacDataCall){
					PacDataCall pdc = (PacDataCall) ext;
					GCLinesForCE = createGLine(pdc.getGCLines());
				} else if (ext instanceof PacLogicalViewCall){
					PacLogicalViewCall plvc = (PacLogicalViewCall) ext;
					GCLinesForCE = createGLine(plvc.getGCLines());
				}
			}			
		}
	}
	
	@Override
	public List<GLine> getGELines() {
		// Same overwrite-per-call pattern as getGCLines, applied to GE lines.
		if(getWrapperObject() instanceof Filler){
			List <?> extensions = ((Filler)getWrapperObject() ).getExtensions();
			for (int i=0; i< extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacFiller){
					PacFiller pf = (PacFiller) ext;
					GELinesForCE = createGLine(pf.getGELines());
				}
			}			
		}else if(getWrapperObject() instanceof DataCall){
			getGELineForCE(getWrapperObject());
		}
		return GELinesForCE;
	}
	
	private void getGELineForCE(Object object) {
		if(object instanceof DataCall){
			List <?> extensions = ((DataCall)object ).getExtensions();
			for (int i=0; i< extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacDataCall){
					PacDataCall pdc = (PacDataCall) ext;
					GELinesForCE = createGLine(pdc.getGELines());
				} else if (ext instanceof PacLogicalViewCall){
					PacLogicalViewCall plvc = (PacLogicalViewCall) ext;
					GELinesForCE = createGLine(plvc.getGELines());
				}
			}			
		}
	}
	
	@Override
	public List<GLine> getGGLines() {
		// Same overwrite-per-call pattern as getGCLines, applied to GG lines.
		if(getWrapperObject() instanceof Filler){
			List <?> extensions = ((Filler)getWrapperObject() ).getExtensions();
			for (int i=0; i< extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacFiller){
					PacFiller pf = (PacFiller) ext;
					GGLinesForCE =  createGLine(pf.getGGLines());
				}
			}
		}else if(getWrapperObject() instanceof DataCall){
			getGGLineForCE(getWrapperObject());
		}
		return GGLinesForCE;
	}
	
	private void getGGLineForCE(Object object){
		if(object instanceof DataCall){
			List <?> extensions = ((DataCall)object ).getExtensions();
			for (int i=0; i< extensions.size(); i++) {
				Object ext = extensions.get(i);
				if (ext instanceof PacDataCall){
					PacDataCall pdc = (PacDataCall) ext;
					GGLinesForCE = createGLine(pdc.getGGLines());
				} else if (ext instanceof PacLogicalViewCall){
					PacLogicalViewCall plvc = (PacLogicalViewCall) ext;
					GGLinesForCE = createGLine(plvc.getGGLines());
				}
			}			
		}
	}

	/**
	 * Returns null when lines is null and a new list otherwise, so an empty model list gives an
	 * empty, non-null result. ValuesService.getGLines takes each line, and the list it returns
	 * becomes the accumulator, so that service decides what each line adds.
	 */
	private MAFArrayList<GLine> createGLine(EList<PacGLine> lines) {
		MAFArrayList<GLine> MAFList = null;
		if (MAFList == null && lines != null) {
			MAFList = new MAFArrayList<GLine>();
			for (Object object : lines) {
				MAFList = ValuesService.getGLines(MAFList, object);
			}
			return MAFList;
		}
		return MAFList;
	}
	
	/**
	 * Casts the wrapper to DataAggregate, so calling this on another wrapper type throws
	 * ClassCastException. Returns the first PacDataAggregate extension, or null if there is none.
	 */
	public PacDataAggregate getPacDataAggregate() {
		PacDataAggregate pacDefinition = null;
		for (Object object : ((DataAggregate) getWrapperObject()).getExtensions()) {
			if (object instanceof PacDataAggregate) {
				pacDefinition = (PacDataAggregate) object;
				break;
			}
		}
		return pacDefinition;
	}
	
	/**
	 * Same first-match lookup, but the wrapper must be a DataElement.
	 */
	public PacDataElement getPacDataElement() {
		PacDataElement pacDefinition = null;
		for (Object object : ((DataElement) getWrapperObject()).getExtensions()) {
			if (object instanceof PacDataElement) {
				pacDefinition = (PacDataElement) object;
				break;
			}
		}
		return pacDefinition;
	}
	
	/**
	 * Same first-match lookup, but the wrapper must be a DataElementDescription.
	 */
	public PacDataElementDescription getPacDataElementDescription() {
		PacDataElementDescription pacDescription = null;
		for (Object object : ((DataElementDescription) getWrapperObject()).getExtensions()) {
			if (object instanceof PacDataElementDescription) {
				pacDescription = (PacDataElementDescription) object;
				break;
			}
		}
		return pacDescription;
	}

}

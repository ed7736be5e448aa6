/*
 * Validates a filler data component. After the inherited data-component checks, it adds error
 * markers for a malformed sort key, a missing or invalid format, a format that cannot be
 * normalized to a simple type, and the inherited usage. Each failed check raises the running
 * severity to at least error. Each finding is reported as a Marker appended to the caller's list
 * when one is given, and as a resource marker on the filler when markResource is set.
 * Normalization uses a generation library found through the enclosing data aggregate, or a default
 * library when none is found.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacFormatControl;
import com.ibm.pdp.mdl.pacbase.converter.PacTypeConverter;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacFillerMarker extends PacDataComponentMarker {
	
	/** 
	 * The copyright.
	 */
	public static final String copyright =
		"Licensed Materials - Property of Examplesoft\n" +
		"5725-H03\n" +
	    "(C) Copyright Examplesoft Corp. 2016, 2018.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		// The cast on the next line throws ClassCastException for any other entity when assertions
		// are disabled.
		assert (eObject instanceof PacFiller);
		PacFiller pacFiller = (PacFiller) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
					
		// The filler checks start from the inherited severity, so Math.max keeps the worse of the
		// inherited and filler-specific results.
		severity = Math.max(checkCompatibilityMarkers(markerFacet, pacFiller, isRecursive, markResource, paths, severity, markers), severity);
		return severity;
	}
	
	/**
	 * Get the compatibility markers
	 * 
	 * @param pacFiller the PacFiller that is marked 
	 * @param isRecursive if recursive marking
	 * @param markResource if resource marking
	 * @param paths the workspace paths
	 * @param severity the initial severity
	 * @param markers the markers to feed
	 * @return the global severity
	 */
	private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet, PacFiller pacFiller, boolean isRecursive, boolean markResource, List<String> paths, int severity, List<Marker> markers) {
		
		// A blank sort key is skipped. The first character is read from the untrimmed key, so " A"
		// fails because it starts with a space, "1A" and "A1" pass, and "a1" fails.
		if(pacFiller.getSortKey().trim().length()>0){
			if (!Character.isDigit(pacFiller.getSortKey().charAt(0)) && !Character.isUpperCase(pacFiller.getSortKey().charAt(0))) {
				severity =Math.max(severity,IMarker.SEVERITY_ERROR);
				String[] array = new String[] {pacFiller.getSortKey()};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallImpl_PAC_INVALID_SORTKEY_CHARACTER, array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDataComponent_SortKey();
				if (markers != null) {
	            	markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
	            }
				if (markResource) {
                	pacFiller.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
                }
			}
				
		}
		
		EStructuralFeature featureFormat = PacbasePackage.eINSTANCE.getPacFiller_Format();
		// A format is mandatory except for the W, J and Y usages. For those usages an empty format
		// is accepted here, but it still goes through the format control below.
		if (!pacFiller.getUsage().equals(PacDataElementInternalUsageValues._W_LITERAL)&&(!pacFiller.getUsage().equals(PacDataElementInternalUsageValues._J_LITERAL))
				&&(!pacFiller.getUsage().equals(PacDataElementInternalUsageValues._Y_LITERAL))){
			if (pacFiller.getFormat() == null || pacFiller.getFormat().length()==0){
				severity =Math.max(severity,IMarker.SEVERITY_ERROR);
				String[] array = new String[] {pacFiller.getFormat()};
				String message = PacbaseLabel.getString(PacbaseLabel._UNDEFINED_FORMAT, array);
				if (markResource) {
                	pacFiller.addMarker(featureFormat, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
                }
	            if (markers != null) {
	            	// The list entry carries the accumulated severity, which at this point is at
	            	// least error.
	            	markers.add(new Marker(severity, featureFormat, message));
	            }
			}
		}
		
		// A null format is passed as an empty string. This control runs for every usage, including
		// the three exempted above.
		if (!PacFormatControl.getInstance().controlFormat(0, pacFiller.getFormat() == null ? "" : pacFiller.getFormat(),true,pacFiller.getUsage())){
			severity =Math.max(severity,IMarker.SEVERITY_ERROR);
			String[] array = new String[] {pacFiller.getFormat()};
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_FORMAT, array);
			if (markResource) {
                pacFiller.addMarker(featureFormat, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
            }

	        if (markers != null) {
	           	markers.add(new Marker(severity, featureFormat, message));
	        }
		}
		
		if (pacFiller.getFormat() != null && pacFiller.getFormat().trim().length()>0){
			PacLibrary l = null;
			// The library is looked up only when the filler's container three levels up is a
			// DataAggregate. Otherwise l stays null and normalize receives no library.
			if(pacFiller.eContainer()!=null && pacFiller.eContainer().eContainer()!=null && pacFiller.eContainer().eContainer().eContainer()!=null) {
				if(pacFiller.eContainer().eContainer().eContainer() instanceof DataAggregate) {
					DataAggregate dataAggregate = (DataAggregate)pacFiller.eContainer().eContainer().eContainer();
					l = searchForGenerationParameter(dataAggregate);
				}
			}
			SimpleType s = PacTypeConverter.normalize(pacFiller, l);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacFiller_Format();
			// A null simple type means the format could not be converted for this filler and
			// library. It is reported with the same invalid-format message as the control above.
			if (s == null) {
				severity =Math.max(severity,IMarker.SEVERITY_ERROR);
				String[] array = new String[] {pacFiller.getFormat()};
				String message = PacbaseLabel.getString(PacbaseLabel._INVALID_FORMAT, array);
				if (markResource) {
                	pacFiller.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
                }
	            if (markers != null) {
	            	markers.add(new Marker(severity, feature, message));
	            }				
			}
		}
		
		EStructuralFeature featureUsage = PacbasePackage.eINSTANCE.getPacFiller_Usage();
		// The inherited usage is rejected outright for fillers, whatever the format.
		if (pacFiller.getUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)){
			severity =Math.max(severity,IMarker.SEVERITY_ERROR);
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_USAGE);
			if (markResource) {
                pacFiller.addMarker(featureUsage, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
            }
	        if (markers != null) {
	           	markers.add(new Marker(severity, featureUsage, message));
	        }
		}
		
		
		return severity;
		
		
	}
		
	/**
	 * Finds the generation library for a data aggregate in three steps: the data unit named by the
	 * first two characters of the aggregate name, then the aggregate's own PacDataAggregate
	 * extension, then a new default library. It never returns null. The aggregate name must have
	 * at least two characters, or substring throws.
	 */
	public PacLibrary searchForGenerationParameter(DataAggregate dataAgg) {
		String typeEntite = "dataunit";
		String nameOfDataUnit = dataAgg.getName().substring(0,2);
		RadicalEntity obj = PTModelService.getResource(dataAgg.getProject(), "", nameOfDataUnit, typeEntite);
		PacLibrary lib = null;
		if(obj instanceof DataUnit) {
			DataUnit du = (DataUnit)obj;
			// Only the first PacDataUnit extension is consulted. If its generation parameter is
			// null, the aggregate fallback below still applies.
			for(Object extension: du.getExtensions()) {
				if(extension instanceof PacDataUnit) {
					lib = ((PacDataUnit)extension).getGenerationParameter();
					break;
				}
			}
		}
		if(lib == null) {
			for(Object extension: dataAgg.getExtensions()) {
				if(extension instanceof PacDataAggregate) {
					lib = ((PacDataAggregate)extension).getGenerationParameter();
					break;
				}
			}
		}
		// Fall back to a default library with cobol type X
		if(lib == null) {
			// A new library is created on every call that reaches this branch.
			lib=  PacbaseFactory.eINSTANCE.createPacLibrary();
			lib.setCobolType(PacProgramVariantValues._X_LITERAL);
		}
		return lib;
	}
}

/*
 * Checks a generation line (a PacGLine) against rules that depend on the object that contains it,
 * and reports each problem both as a resource marker, when markResource is set, and as a Marker
 * added to the caller's list, when that list is not null. checkMarkers runs the inherited entity
 * checks and then checkCompatibilityMarkers. That method picks a branch by container type and, for
 * the list that holds the line (GE, GG or GO), calls controlLineType to flag a blank line type. It
 * then adds checks on description form under DR lines, on the length of a bracketed reference
 * under block bases, and on an unresolved linked entity. Severity is an int where -1 means nothing
 * found, 1 a warning and 2 an error, matching the IMarker warning and error levels.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Pacbase Marker for PacGLine
 */
public class PacGLineMarker extends EntityMarker {

	  /** copyright */
  public static final String copyright = "Licensed Materials - Property of IBM"
    + "\n"
    + "5725-H03"
    + "\n"
    + "(C) Copyright IBM Corp. 2016, 2021. "
    + "  All rights reserved."
    + "\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
   /** 
	 * {@inheritDoc}
	 * @see com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker#checkMarkers(com.ibm.pdp.explorer.plugin.IPTMarkerFacet, com.ibm.pdp.mdl.kernel.Entity, boolean, boolean, java.util.List, java.util.List)
	 */
  @Override
  public int checkMarkers(final IPTMarkerFacet markerFacet, final Entity eObject, final boolean isRecursive, final boolean markResource, final List<String> paths, List<Marker> markers) {
	  // The assert only runs with assertions enabled; without it, a wrong entity type fails at the
	  // cast below with a ClassCastException.
	  assert(eObject instanceof PacGLine);
	 
	  PacGLine pacGLine = (PacGLine)eObject;
	  // Inherited entity checks run first, so their markers precede the line-specific ones in the
	  // list.
	  int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
	  
	// Taking the maximum keeps the inherited severity even when the compatibility checks return a
	// lower value such as -1.
	severity = Math.max(this.checkCompatibilityMarkers(markerFacet, pacGLine, isRecursive, markResource, paths, severity, markers), severity);
		
	  return severity;
  }

/**
 * The first matching container type wins, so the order of the instanceof tests decides which rules
 * apply. Inside a branch, the containing feature name tells which list holds the line, and only
 * that list's test calls controlLineType. The severity passed in is replaced, not combined, by
 * each controlLineType result; the later DR, block base and linked entity checks raise it with
 * Math.max.
 */
private int checkCompatibilityMarkers(final IPTMarkerFacet markerFacet, final PacGLine pacGLine, final boolean isRecursive, final boolean markResource, final List<String> paths, int severity, List<Marker> markers) {
		
		// Each container kind offers only some of the GE, GG and GO lists, which is why the
		// branches below differ in which lists they test.
		if(pacGLine.eContainer() instanceof PacAbstractDialog) {
			
			if (!((PacAbstractDialog)pacGLine.eContainer()).getGELines().isEmpty()) {
				
				Iterator itge = ((PacAbstractDialog)pacGLine.eContainer()).getGELines().iterator();
				
				// The feature name test identifies the list the line lives in; an emptiness test
				// alone cannot, because the container may hold several non-empty lists.
				if(pacGLine.eContainingFeature().getName().contains("GELines")) {
					
				   severity = this.controlLineType(markerFacet, pacGLine, itge, markResource, markers, "GE");
				   // controlLineTypeU runs only when the line type is not blank (controlLineType
				   // returned -1), so a GE line with a blank type gets one error rather than two
				   // messages. controlLineType does not advance itge, so controlLineTypeU walks
				   // the whole GE list from its start.
				   if (severity<0) {
				   severity = this.controlLineTypeU(markerFacet, pacGLine, itge, markResource, markers);}
					}
					
			} if (!((PacAbstractDialog)pacGLine.eContainer()).getGGLines().isEmpty()) {
				
				Iterator itgg = ((PacAbstractDialog)pacGLine.eContainer()).getGOLines().iterator();
				
                if(pacGLine.eContainingFeature().getName().contains("GGLines")) {
					
					severity =this.controlLineType(markerFacet, pacGLine, itgg, markResource, markers,"GG");
				}

			} if (!((PacAbstractDialog)pacGLine.eContainer()).getGOLines().isEmpty()) {
				
				Iterator itgo = ((PacAbstractDialog)pacGLine.eContainer()).getGOLines().iterator();
				if(pacGLine.eContainingFeature().getName().contains("GOLines")) {
					
					severity = this.controlLineType(markerFacet, pacGLine, itgo, markResource, markers,"GO");
				}				
			}	
			
		} else  if(pacGLine.eContainer() instanceof PacAbstractDialogServer) {
			
			if (!((PacAbstractDialogServer)pacGLine.eContainer()).getGELines().isEmpty()) {
				
				Iterator itge = ((PacAbstractDialogServer)pacGLine.eContainer()).getGELines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GELines")) {
					
				   severity = this.controlLineType(markerFacet, pacGLine, itge, markResource, markers, "GE");
				}
			} if (!((PacAbstractDialogServer)pacGLine.eContainer()).getGGLines().isEmpty()) {
								
                Iterator itgg = ((PacAbstractDialogServer)pacGLine.eContainer()).getGOLines().iterator();
				
                if(pacGLine.eContainingFeature().getName().contains("GGLines")) {
                
                	severity = this.controlLineType(markerFacet, pacGLine, itgg, markResource, markers,"GG");
				}			
					
			} if (!((PacAbstractDialogServer)pacGLine.eContainer()).getGOLines().isEmpty()) {
				
				Iterator itgo = ((PacAbstractDialogServer)pacGLine.eContainer()).getGOLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GOLines")) {
					
					severity = this.controlLineType(markerFacet, pacGLine, itgo, markResource, markers,"GO");
				}				
			 }
		} else  if(pacGLine.eContainer() instanceof PacAbstractDialogCommunicationMonitor) {
			
			if (!((PacAbstractDialogCommunicationMonitor)pacGLine.eContainer()).getGOLines().isEmpty()) {
				
				Iterator itgo = ((PacAbstractDialogCommunicationMonitor)pacGLine.eContainer()).getGOLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GOLines")) {
					
					severity = this.controlLineType(markerFacet, pacGLine, itgo, markResource, markers,"GO");
				}								
			}	
		} else  if(pacGLine.eContainer() instanceof PacAbstractDialogFolder) {
			
			if (!((PacAbstractDialogFolder)pacGLine.eContainer()).getGOLines().isEmpty()) {
				
				Iterator itgo = ((PacAbstractDialogFolder)pacGLine.eContainer()).getGOLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GOLines")) {
					
					severity = this.controlLineType(markerFacet, pacGLine, itgo, markResource, markers,"GO");
				}				
			}	
		} else if(pacGLine.eContainer() instanceof PacDataAggregate) {
			
			if (!((PacDataAggregate)pacGLine.eContainer()).getGELines().isEmpty()) {
				
				Iterator itge = ((PacDataAggregate)pacGLine.eContainer()).getGELines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GELines")) {
					
				   severity = this.controlLineType(markerFacet, pacGLine, itge, markResource, markers, "GE");
				}
			} if (!((PacDataAggregate)pacGLine.eContainer()).getGGLines().isEmpty()) {
								
                 Iterator itgg = ((PacDataAggregate)pacGLine.eContainer()).getGGLines().iterator();
				
                if(pacGLine.eContainingFeature().getName().contains("GGLines")) {
                
                	 severity = this.controlLineType(markerFacet, pacGLine, itgg, markResource, markers,"GG");
				}			
					
			} if (!((PacDataAggregate)pacGLine.eContainer()).getGOLines().isEmpty()) {
				
				Iterator itgo = ((PacDataAggregate)pacGLine.eContainer()).getGOLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GOLines")) {
					
					 severity = this.controlLineType(markerFacet, pacGLine, itgo, markResource, markers,"GO");
				}				
			 }
		} else if(pacGLine.eContainer() instanceof PacDataComponent) {
			
			if (!((PacDataComponent)pacGLine.eContainer()).getGELines().isEmpty()) {
				
				Iterator itge = ((PacDataComponent)pacGLine.eContainer()).getGELines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GELines")) {
					
				   severity = this.controlLineType(markerFacet, pacGLine, itge, markResource, markers, "GE");
				}
			} if (!((PacDataComponent)pacGLine.eContainer()).getGGLines().isEmpty()) {
								
                 Iterator itgg = ((PacDataComponent)pacGLine.eContainer()).getGGLines().iterator();
				
                if(pacGLine.eContainingFeature().getName().contains("GGLines")) {
                
                	 severity = this.controlLineType(markerFacet, pacGLine, itgg, markResource, markers,"GG");
				}			
			 }
			
		} else if(pacGLine.eContainer() instanceof PacDataElement) {
			
			if (!((PacDataElement)pacGLine.eContainer()).getGELines().isEmpty()) {
				
				Iterator itge = ((PacDataElement)pacGLine.eContainer()).getGELines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GELines")) {
					
				   severity = this.controlLineType(markerFacet, pacGLine, itge, markResource, markers, "GE");
				}
			} 
		} else if(pacGLine.eContainer() instanceof PacDataUnit) {
			
			if (!((PacDataUnit)pacGLine.eContainer()).getGELines().isEmpty()) {
				
				Iterator itge = ((PacDataUnit)pacGLine.eContainer()).getGELines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GELines")) {
					
				   severity = this.controlLineType(markerFacet, pacGLine, itge, markResource, markers, "GE");
				}
			} 
		} else if(pacGLine.eContainer() instanceof PacLibrary) {
			
			if (!((PacLibrary)pacGLine.eContainer()).getGOLines().isEmpty()) {
				
				Iterator itgo = ((PacLibrary)pacGLine.eContainer()).getGOLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GOLines")) {
					
				  severity = this.controlLineType(markerFacet, pacGLine, itgo, markResource, markers, "GO");
				}	
			} 
		} else if(pacGLine.eContainer() instanceof PacStructuredLanguageEntity) {
			
         // Structured language entities are checked for GE lines; the nested PacProgram test adds
         // the GO list that only programs expose here.
         if (!((PacStructuredLanguageEntity)pacGLine.eContainer()).getGELines().isEmpty()) {
				
				Iterator itge = ((PacStructuredLanguageEntity)pacGLine.eContainer()).getGELines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GELines")) {
					
				   severity =  this.controlLineType(markerFacet, pacGLine, itge, markResource, markers, "GE");
				}
			} if (pacGLine.eContainer() instanceof PacProgram) {
			 // This test is not an else, so a program line can pass both the GE and GO tests,
			 // though only the one matching its containing feature calls controlLineType.
			 if(!((PacProgram)pacGLine.eContainer()).getGOLines().isEmpty()) {

				 Iterator itgo = ((PacProgram)pacGLine.eContainer()).getGOLines().iterator();
				 
				 if(pacGLine.eContainingFeature().getName().contains("GOLines")) {
						
				  
					 severity =  this.controlLineType(markerFacet, pacGLine, itgo, markResource, markers, "GO");
				 }	
			 }
			}
			
		} else if(pacGLine.eContainer() instanceof PacBlockBase) {
			
			if (!((PacBlockBase)pacGLine.eContainer()).getGGLines().isEmpty()) {
			  // Virtual and guide generation elements are exempt from the GG line type check under
			  // block bases and DC, DH and DR lines.
			  if(!(pacGLine instanceof PacGenerationElementVirtual || pacGLine instanceof PacGenerationElementGuide)) {
				Iterator itgg = ((PacBlockBase)pacGLine.eContainer()).getGGLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GGLines")) {
					
				    severity = this.controlLineType(markerFacet, pacGLine, itgg, markResource, markers,"GG");
				}
			  }
			} if (!((PacBlockBase)pacGLine.eContainer()).getGOLines().isEmpty()) {
				
				Iterator itgo = ((PacBlockBase)pacGLine.eContainer()).getGOLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GOLines")) {
					
				   severity = this.controlLineType(markerFacet, pacGLine, itgo, markResource, markers,"GO");
				}	
			}
		} else if(pacGLine.eContainer() instanceof PacDCLine) {
			
			if (!((PacDCLine)pacGLine.eContainer()).getGGLines().isEmpty()) {
			  if(!(pacGLine instanceof PacGenerationElementVirtual || pacGLine instanceof PacGenerationElementGuide)) {
				Iterator itgg = ((PacDCLine)pacGLine.eContainer()).getGGLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GGLines")) {
					
				    severity = this.controlLineType(markerFacet, pacGLine, itgg, markResource, markers,"GG");
				}
			  }
		  }
		  } else if(pacGLine.eContainer() instanceof PacDHLine) {
			
			if (!((PacDHLine)pacGLine.eContainer()).getGGLines().isEmpty()) {
			  if(!(pacGLine instanceof PacGenerationElementVirtual || pacGLine instanceof PacGenerationElementGuide)) {
				Iterator itgg = ((PacDHLine)pacGLine.eContainer()).getGGLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GGLines")) {
					
				    severity = this.controlLineType(markerFacet, pacGLine, itgg, markResource, markers,"GG");
				}
			 }
		  }
		  } else if(pacGLine.eContainer() instanceof PacDRLine) {
			
			if (!((PacDRLine)pacGLine.eContainer()).getGGLines().isEmpty()) {
			  if(!(pacGLine instanceof PacGenerationElementVirtual || pacGLine instanceof PacGenerationElementGuide)) {
				Iterator itgg = ((PacDRLine)pacGLine.eContainer()).getGGLines().iterator();
				
				if(pacGLine.eContainingFeature().getName().contains("GGLines")) {
					
				     severity = this.controlLineType(markerFacet, pacGLine, itgg, markResource, markers,"GG");
				}
				// A non-comment GG line (type other than "*") under a DR line gets a warning when
				// its description is not blank and does not start with a space or '<'. For example
				// "ABC" is flagged, while " ABC" and "<ABCDEF>" pass. The trim length test runs
				// first, so charAt(0) never sees an empty string.
				if( (pacGLine.eContainingFeature().getName().contains("GGLines")) && !( pacGLine.getLineType().equals("*")) 
				      && pacGLine.getDescription().trim().length()>0 && pacGLine.getDescription().charAt(0) != ' ' && pacGLine.getDescription().charAt(0) != '<' ) { 
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_Description();
					// Uses Math.max so this warning never lowers a severity already set by the
					// line type check.
					severity = Math.max(severity, 1);
					PacDRLine linedr = (PacDRLine)pacGLine.eContainer();
					// The message names the DR line's target: its SQL record type literal without
					// the first character, a space, then the database object external name.
					String line = linedr.getSqlRecordType().getLiteral().substring(1)+" "+linedr.getDataBaseObjectExternalName();
					final String[] array = { pacGLine.getDescription().toString(), line };
					final String message = PacbaseLabel.getString(PacbaseLabel._GGLINE_WRONG_DESC, array);
					if (markResource) {
						pacGLine.addMarker(feature, markerFacet.getMarkerType(),
								message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_WARNING,feature,message));
					}	 
				}
			  }
		  }
		}
		
	   // Runs after the dispatch and for any line under a block base with GG lines, whatever its
	   // containing feature and including virtual and guide elements.
	   if(((pacGLine.eContainer() != null) && (pacGLine.eContainer() instanceof PacBlockBase))) {
		   
		   final PacBlockBase pbb = ((PacBlockBase)pacGLine.eContainer());
		   
		   if(!pbb.getGGLines().isEmpty()) {
			  
			   // After trimming, the description must start with '<', so the first '<' precedes
			   // any '>' and the subsequence bounds are in order.
			   if( (pacGLine.getDescription().trim().startsWith("<")) && (pacGLine.getDescription().indexOf('<') > -1) && (pacGLine.getDescription().indexOf('>') > -1)) {
					// Takes the text between the first '<' and the first '>': for "<ABC>" that is
					// "ABC".
					final CharSequence descript =  pacGLine.getDescription().subSequence(pacGLine.getDescription().indexOf('<')+1, pacGLine.getDescription().indexOf('>')); 
				
				// Only 6 or 11 characters are accepted: "<ABCDEF>" gives 6 and passes, "<ABC>"
				// gives 3 and raises an error.
				if((descript.length() != 6) && (descript.length() != 11)) {

					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity();	
					// An invalid length is an error (2), which outranks any earlier warning.
					severity = Math.max(severity, 2);
					final String[] array = { descript.toString() };
					final String message = PacbaseLabel.getString(PacbaseLabel._GGLINE_WRONG_LENGTH, array);
					if (markResource) {
						pacGLine.addMarker(feature, markerFacet.getMarkerType(),
								message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR,feature,message));
					}
					
				}
			   }
		   }
	   }
	   
	   // A null linked entity is skipped; only a reference that cannot be resolved against the
	   // given paths yields a warning naming its proxy.
	   RadicalEntity entity = pacGLine.getLinkedEntity();
  		if (entity != null && !entity.isResolved(paths)) {
  			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_LinkedEntity();
  			severity = Math.max(severity, 1);
  			final String[] array = { entity.getProxyName() };
  			final String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
  			if (markResource) {
  				pacGLine.addMarker(feature, markerFacet.getMarkerType(),
  						message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
  			}
  			if (markers != null) {
  				markers.add(new Marker(IMarker.SEVERITY_WARNING,feature,message));
  			}
  		}
		return severity;
	}

	/**
	 * Reports a line whose trimmed type is blank: an error (2) with high priority for GE lines,
	 * otherwise a warning (1) with normal priority. It returns -1 when the type is not blank. The
	 * message receives the description and the list kind, for example "GG".
	 */
	private int controlLineType(IPTMarkerFacet markerFacet,PacGLine pacGLine,Iterator it,boolean markResource, List<Marker> markers, String gtype) {
		int sev = -1;
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_LineType();
		// Trimming makes a type made only of spaces count as blank.
		if (pacGLine.getLineType().trim().length()==0 ) { 
			String[] array = { pacGLine.getDescription(), gtype };
			  String message = "";
			 message = PacbaseLabel.getString(PacbaseLabel._GLINE_WRONG_TYPE, array);
			if(gtype.equals("GE")){ 
			sev = Math.max(sev,2);
			
			} else {
			sev = Math.max(sev,1);
			}
			// The same message and severity go to the caller's list and to the resource marker, so
			// both views agree.
			if (markers != null) {
				if(gtype.equals("GE")) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, feature,message));}
				else {markers.add(new Marker(IMarker.SEVERITY_WARNING, feature,message));}
			}
			if (markResource) {
				if(gtype.equals("GE")) {
					pacGLine.addMarker(feature,
								   markerFacet.getMarkerType(),
								   message,
								   IMarker.SEVERITY_ERROR,
								   IMarker.PRIORITY_HIGH);
				} else {
					pacGLine.addMarker(feature,
								   markerFacet.getMarkerType(),
								   message,
								   IMarker.SEVERITY_WARNING,
								   IMarker.PRIORITY_NORMAL);
				}
			}
		}	
		// Starting from -1 means a line with a non-blank type reports no problem to the caller.
		return sev;
	}

		/**
		 * Walks the iterator until it reaches this same instance (identity, not equals). The
		 * instance is flagged when its trimmed type is "U" and its trimmed description is empty.
		 * Returns 1 in that case and -1 otherwise. The iterator is consumed to its end.
		 */
		private int controlLineTypeU(IPTMarkerFacet markerFacet,PacGLine pacGLine, Iterator it, boolean markResource, List<Marker> markers) {
			int sev = -1;
			// The warning is attached to the description feature, not to the line type, because
			// the empty description is what needs editing.
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacGLine_Description();
			while(it.hasNext()) {
				PacGLine line = (PacGLine) it.next();
					// Reference comparison finds this very line even when another line in the list
					// has equal content.
					if (pacGLine == line) {
						if (pacGLine.getLineType().trim().equals("U") && pacGLine.getDescription().trim().length() == 0) {   
						 sev = Math.max(sev,1);
						 // The message receives the untrimmed line type, so surrounding spaces
						 // appear in the text.
						 final String[] array = { pacGLine.getLineType().toString() };
						 final String message = PacbaseLabel.getString(PacbaseLabel._GELINE_EMPTY_DESCR, array);
						 if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_WARNING,feature,message));
						}
						if (markResource) {
							
								pacGLine.addMarker(feature,
										   markerFacet.getMarkerType(),
										   message,
										   IMarker.SEVERITY_WARNING,
										   IMarker.PRIORITY_HIGH);
						}
						}
				}
			}
				// The loop continues past the match, so the iterator is always left exhausted.
				return sev;
		}


	}

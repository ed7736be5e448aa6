/*
 * Validates one client/server line (PacAbstractCSLine) of a dialog, screen or dialog server, on
 * top of the generic attribute checks inherited from EntityMarker. checkMarkers runs a fixed
 * sequence of independent rules. Each rule that is violated raises the returned severity with
 * Math.max, optionally attaches a marker to the model object and optionally appends a Marker to
 * the caller's list. Many rules depend on the sibling lines, so the list-scanning helpers each
 * fetch the owner's getCSLines() and walk it in list order, comparing segment codes without regard
 * to case. Several helpers judge a line by where it sits among its siblings, so the earliest line
 * of a group is left unmarked while the later ones are marked.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineDataElementCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineLogicalViewCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineSegmentCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineServerCallImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker for PacAbstractCSLine objects; it keeps no instance state, so every check rescans the
 * owner's lines and nothing is cached between calls.
 */
public class PacAbstractCSLineMarker extends EntityMarker {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2016, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ;

	/**
	 * Returns the highest severity found: the value from super, raised to 2 by the severity-2
	 * rules and to 1 by the severity-1 rules; Math.max means it never goes down. Each rule reports
	 * through two channels: addMarker on the line when markResource is true, and a Marker appended
	 * to markers when that list is non-null. A caller can therefore collect results without
	 * touching resources by passing markResource false. paths is only forwarded to super and to
	 * the isResolved calls.
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		// The assert only runs when assertions are enabled; otherwise an object of the wrong type
		// fails on the cast below with a ClassCastException.
		assert (eObject instanceof PacAbstractCSLine);		//check object type
		PacAbstractCSLine pacAbstractCSLine = (PacAbstractCSLine) eObject;

		//super call checking the attributes
		int result = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		//custom checks
        /**
         * Segment Code must be unique
         */
		if (! isUnique(pacAbstractCSLine)) {
			// A duplicate is reported against the segment feature of PacCSLineSegmentCall,
			// whatever the concrete line type, with the segment code as the only message
			// parameter.
			String key = pacAbstractCSLine.getSegmentCode();
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment();
			result = Math.max(result, 2);
			String param[] 	= {  key};
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_CSLINE_UNICITY, param);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, msg));
		}
		// An absent data element is accepted; only a referenced one that cannot be resolved
		// against paths is marked, and the message names its proxy.
		DataElement dataElement = pacAbstractCSLine.getDataElement();
		if (dataElement != null && ! dataElement.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_DataElement();
			result = Math.max(result, 2);
			String param[] 	= {  dataElement.getProxyName()};
			String msg = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, param);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, msg));
		}

		// A block base that is set must resolve. A missing one is marked only when the else-if
		// below holds, and that branch applies only to PacCSLineSegmentCallImpl lines whose owner
		// is one of these: a standard dialog or screen with one of the listed screen
		// organizations, a server dialog or screen whose client organization is H, or a dialog
		// server whose server organization is H or D.
		PacBlockBase blockBase = pacAbstractCSLine.getBlockBase();
		if (blockBase != null) {
			if (! blockBase.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_BlockBase();
				result = Math.max(result, 2);
				String param[] 	= {  blockBase.getProxyName()};
				String msg = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, param);
				if (markResource)
					pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
				if (markers != null)
					markers.add(new Marker(2, feature, msg));
			}
		} else if (pacAbstractCSLine instanceof PacCSLineSegmentCallImpl && (
				(pacAbstractCSLine.getOwner() instanceof PacAbstractDialog 
						&& ((PacTransformationDialog.isStandardDialogOrScreen((PacAbstractDialog)pacAbstractCSLine.getOwner()) 
						&& (pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._D_LITERAL 
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._C_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._O_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._P_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._Q_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._S_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._R_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._4_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._N_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._M_LITERAL
							|| pacAbstractCSLine.getOrganization() == PacScreenOrganizationValues._I_LITERAL)) ||
				(PacTransformationDialog.isServerDialogOrScreen((PacAbstractDialog)pacAbstractCSLine.getOwner()) && pacAbstractCSLine.getClientUsageAndOrganization().getOrganization() == PacClientOrganizationValues._H_LITERAL))) ||
				(pacAbstractCSLine.getOwner() instanceof PacAbstractDialogServer &&
					(pacAbstractCSLine.getServerUsageAndOrganization().getOrganization() == PacServerOrganizationValues._H_LITERAL ||
					pacAbstractCSLine.getServerUsageAndOrganization().getOrganization() == PacServerOrganizationValues._D_LITERAL)
		))) {
				// Reported on the block base feature, with a message that takes no parameters.
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_BlockBase();
				result = Math.max(result, 2);
				String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_BLOCKBASE_CODE_CANNOT_NULL);
				if (markResource)
					pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
				if (markers != null)
					markers.add(new Marker(2, feature, msg));			
		}

		// getSegmentCode() is dereferenced without a null test here and in most later rules, so
		// the code must be non-null. Empty and all-space codes are both marked because of the
		// trim.
		if (pacAbstractCSLine.getSegmentCode().trim().length() < 1) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode();
			result = Math.max(result, 2);
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_SEGMENT_CODE_CANNOT_NULL);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, msg));
		}
		// Only lines owned by a PacServer are checked for a required previous segment code.
		if (pacAbstractCSLine.getOwner() instanceof PacServer) {
			PacServer absServer = (PacServer)pacAbstractCSLine.getOwner();
			PacDialogServerTypeValues dialogType = absServer.getDialogType();
			// An inherited dialog type is replaced by the type of the server's dialog before the
			// comparison, so a server that inherits S is treated like one declared S.
			if (dialogType.equals(PacDialogServerTypeValues._INHERITED_LITERAL))
				//inherited type is taken from the dialog
				dialogType = absServer.getDialog().getDialogType();
			// Every condition must hold for the marker to appear. The type is S, and a server
			// usage exists whose display use or reception use is something other than NONE or N.
			// The previous code is blank, the owner holds more than one segment, server or logical
			// view call, and no logical view call shares this line's segment code. For example,
			// with two segment calls in the owner and this line displayed with no previous code,
			// the line is marked unless a logical view call uses its code.
			if (dialogType.equals(PacDialogServerTypeValues._S_LITERAL) && 
					pacAbstractCSLine.getServerUsageAndOrganization() != null && 
					((pacAbstractCSLine.getServerUsageAndOrganization().getDisplayUse() != PacServerDisplayUseValues._NONE_LITERAL && 
					pacAbstractCSLine.getServerUsageAndOrganization().getDisplayUse() != PacServerDisplayUseValues._N_LITERAL) ||
					(pacAbstractCSLine.getServerUsageAndOrganization().getReceptionUse() != PacServerReceptionUseValues._NONE_LITERAL &&
					pacAbstractCSLine.getServerUsageAndOrganization().getReceptionUse() != PacServerReceptionUseValues._N_LITERAL)) &&
					pacAbstractCSLine.getPreviousSegmentCode().trim().length() == 0 && nbDeclaredSeg(pacAbstractCSLine) > 1 &&
					!isPreviousSegmentLV(pacAbstractCSLine)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_PreviousSegmentCode();
				result = Math.max(result, 2);
				// The message parameters are the segment code and the line number as text.
				String param[] = { pacAbstractCSLine.getSegmentCode(), String.valueOf(pacAbstractCSLine.getLineNumber()) };
				String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_PREVIOUS_SEGMENT_MUST_BE_IN, param);
				if (markResource)
					pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
				if (markers != null)
					markers.add(new Marker(2, feature, msg));
			}
		}
		//check previous segment code not equal segment
		if (pacAbstractCSLine.getSegmentCode().trim().length() > 0 && 
				pacAbstractCSLine.getSegmentCode().equals(pacAbstractCSLine.getPreviousSegmentCode())) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_PreviousSegmentCode();
			result = Math.max(result, 2);
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_PREVIOUS_SEGMENT_SAME_AS_CURRENT);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, msg));
		}
		// A previous code that matches no segment code of any line in the owner, ignoring case,
		// raises the result to 1. The message parameters are the previous code, the segment code
		// and the line number.
		if (pacAbstractCSLine.getPreviousSegmentCode().trim().length() > 0 && !isPreviousSegmentDeclared(pacAbstractCSLine)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_PreviousSegmentCode();
			result = Math.max(result, 1);
			String param[] = {pacAbstractCSLine.getPreviousSegmentCode(), pacAbstractCSLine.getSegmentCode(), String.valueOf(pacAbstractCSLine.getLineNumber())};
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacCSLineSegmentCallImpl_PREVIOUS_SEGMENT_NOT_DECLARED, param);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 1, 1);
			if (markers != null)
				markers.add(new Marker(1, feature, msg));
		} 
		//check if previous segment code not filled by space
		if (pacAbstractCSLine.getPreviousSegmentCode().length() > 0 && pacAbstractCSLine.getPreviousSegmentCode().trim().length() == 0) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_PreviousSegmentCode();
			result = Math.max(result, 1);
			String param[] = {pacAbstractCSLine.getSegmentCode(), String.valueOf(pacAbstractCSLine.getLineNumber())};			
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_PREVIOUS_SEGMENT_SPACE, param);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 1, 1);
			if (markers != null)
				markers.add(new Marker(1, feature, msg));
		}
		// nbSegment returns 0 only for the first data-element line of a segment code when the
		// owner holds no segment, server or logical view call with that code. Later data-element
		// lines with the same code get 1 and are not marked again.
		if (nbSegment(pacAbstractCSLine) < 1) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode();
			result = Math.max(result, 1);
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_DE_WITHOUT_SEG_OR_SERV);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 1, 1);
			if (markers != null)
				markers.add(new Marker(1, feature, msg));
		}
				
		// segmentFirst yields 0, 1 or 2. A result of 1 selects the segment-call message and 2
		// selects the server-call message; both are raised at severity 1.
		int ret = segmentFirst(pacAbstractCSLine);				
		//check first occurence segment before de with same category		
		if (ret != 0) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode();
			result = Math.max(result, 1);
			String msg;
			if (ret == 1)
				msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_SEGMENT_FIRST);
			else
				msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_SERVER_FIRST);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 1, 1);
			if (markers != null)
				markers.add(new Marker(1, feature, msg));
		}
		//check segment unicity
		if (! isSegmentCodeUnique(pacAbstractCSLine)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode();
			result = Math.max(result, 2);
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_SEG_UNICITY);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, msg));
		}		
		//The lowest line of a segment must be numbered 0
		if (pacAbstractCSLine.getLineNumber() > 0) {
			EList csLines = null;
			if (pacAbstractCSLine.getOwner() instanceof PacAbstractDialog)
				csLines = ((PacAbstractDialog)pacAbstractCSLine.getOwner()).getCSLines();
			else if (pacAbstractCSLine.getOwner() instanceof PacAbstractDialogServer)
				csLines = ((PacAbstractDialogServer)pacAbstractCSLine.getOwner()).getCSLines();
			if (csLines != null) {
				boolean exist = false;
				// -1 stands for "no matching line seen yet"; the first match always replaces it.
				int minLineNum = -1;
				PacAbstractCSLine minCSLine = null;
				Iterator iterator = csLines.iterator();
				while (iterator.hasNext()) {
					PacAbstractCSLine aCSLine = (PacAbstractCSLine) iterator.next();
					if (aCSLine.getSegmentCode().equalsIgnoreCase(pacAbstractCSLine.getSegmentCode())) {
						if (aCSLine.getLineNumber() == 0) {
							exist = true;
						}
						if (minLineNum == -1) {
							minLineNum = aCSLine.getLineNumber();
							minCSLine = aCSLine;
						} else if (aCSLine.getLineNumber() < minLineNum) {
							minLineNum = aCSLine.getLineNumber();
							minCSLine = aCSLine;
						}
					}
				}
				if (!exist && minLineNum == pacAbstractCSLine.getLineNumber() && pacAbstractCSLine.equals(minCSLine)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_LineNumber();
					result = Math.max(result, 2);
					String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_FIRST_LINE_MUST_BE_ZERO);
					if (markResource)
						pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
					if (markers != null)
						markers.add(new Marker(2, feature, msg));
				}
			}
		}
		/**
		 * 		Control Display or Reception Linked with DE segment code 
		 * 		One Segment Only => If Display use for one DE
		 */
		if (1 < nbDisplay(pacAbstractCSLine)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_DisplayUse();
			result = Math.max(result, 2);
			String param[] 	= {  pacAbstractCSLine.getSegmentCode(), pacAbstractCSLine.getCategoryNature().toString()};
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_DISPLAY_SUP_1, param);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, msg));
		}
	    	/** One Segment Only => If Reception use for one DE
		 */
		if (1 < nbReception(pacAbstractCSLine)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_ReceptionUse();
			result = Math.max(result, 2);
			String param[] 	= {  pacAbstractCSLine.getSegmentCode(), pacAbstractCSLine.getCategoryNature().toString()};
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_RECEPTION_SUP_1, param);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, msg));
		}
	    	 /**
		 *  CHECK the level of generation
		 */
		if (pacAbstractCSLine.getOwner() instanceof PacAbstractDialog && 
			(pacAbstractCSLine.getGenerateLevel() < 6 || pacAbstractCSLine.getGenerateLevel() > 98)){
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_GenerateLevel();
			result = Math.max(result, 2);
			String param[] 	= {  pacAbstractCSLine.getSegmentCode(), pacAbstractCSLine.getCategoryNature().toString()};
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_GENERATED_LEVEL_INCORRECT, param);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
			if (markers != null)
				markers.add(new Marker(2, feature, msg));
		}
		
		/**
		 *  CHECK for control break
		 */
		if( pacAbstractCSLine.getControlBreak().equals(PacScreenControlBreakValues._R_LITERAL) &&
				!isControlBreakAllowed(pacAbstractCSLine)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_ControlBreak();
			result = Math.max(result, 1);
			String param[] 	= {  pacAbstractCSLine.getSegmentCode(), pacAbstractCSLine.getCategoryNature().toString()};
			String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_CONTROL_BREAK_INCORRECT, param);
			if (markResource)
				pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 1, 2);
			if (markers != null)
				markers.add(new Marker(1, feature, msg));
			
		}

		/* 
		 * 
		 * Segment CALL in IT Dialog Server is forbidden
		 * 
		 */
		if(pacAbstractCSLine.getOwner() instanceof PacAbstractDialogServer){
			PacAbstractDialogServer absDialogServer = (PacAbstractDialogServer)pacAbstractCSLine.getOwner();
			if (absDialogServer.getDialogType() == PacDialogServerTypeValues._IT_LITERAL && (pacAbstractCSLine instanceof PacCSLineSegmentCall || pacAbstractCSLine instanceof PacCSLineLogicalViewCall)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode();
				result = Math.max(result, 2);
				String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_UNAUTHORIZED_CALL);
				if (markResource)
					pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 2, 2);
				if (markers != null)
					markers.add(new Marker(2, feature, msg));
			}
		}		
		// isErrorServer becomes true only for a PacServer whose own or inherited dialog type is E;
		// any other owner leaves it false.
		RadicalEntity re = pacAbstractCSLine.getOwner();
		boolean isErrorServer = false;
		if (re instanceof PacServer){
			PacDialogServerTypeValues type = ((PacServer)re).getDialogType();
	        if (type.equals(PacDialogServerTypeValues._INHERITED_LITERAL))
	            type = ((PacServer)re).getDialog().getDialogType();
	        if (type.equals(PacDialogServerTypeValues._E_LITERAL)){
	        	isErrorServer = true;
	        }
		}
		
		
				// The segment code LE00, compared exactly and case-sensitively, is refused on
				// screens and servers. E-type servers and owners whose name ends with HELP are
				// exempt, so a screen whose name ends in HELP may use LE00 without a marker.
				if ((re instanceof PacScreen || (re instanceof PacServer)) && 
					(!isErrorServer) && !re.getName().endsWith("HELP") &&
					(pacAbstractCSLine.getSegmentCode().equals("LE00"))) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode();
				result = Math.max(result, 1);
				String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_SEG_LE00_NOTAUTHORIZED);
				if (markResource)
					pacAbstractCSLine.addMarker(feature, markerFacet.getMarkerType(), msg, 1, 1);
				if (markers != null)
					markers.add(new Marker(1, feature, msg));
			}
		return result;
	}
	
	/**
     * @Description Compute the number of declared segments
     * @param pacAbstractCSLine : a modifiable CSline
     */
	private int nbDeclaredSeg (PacAbstractCSLine pacAbstractCSLine) {
		//Analyze number Segment
		int nbSeg = 0;
		// Counts every line of the owner that is a segment call, server call or logical view call,
		// whatever its segment code; data-element lines are skipped. An owner that is neither a
		// dialog nor a dialog server leaves the iterator null, and the method returns 0.
		RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
		Iterator csLines = null;

		//Parsing All dialog CSLine
		if (radicalObject instanceof PacAbstractDialog)  { //Screen radical is a dialog 
			csLines = ((PacAbstractDialog)radicalObject).getCSLines().iterator();
		} else {//Server radical is a dialog Server
			if (radicalObject instanceof PacAbstractDialogServer) {
				csLines = ((PacAbstractDialogServer)radicalObject).getCSLines().iterator();
			}
		}
		while (csLines != null && csLines.hasNext()) {
			PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next(); 
			if (!(aCSLine instanceof PacCSLineSegmentCallImpl) && !(aCSLine instanceof PacCSLineServerCallImpl) && !(aCSLine instanceof PacCSLineLogicalViewCall)) {
				continue;
			} 
			nbSeg++;
		}
		return nbSeg;
	}

	/**
     * @Description Analyzes whether the control break is allowed
     * @param pacAbstractCSLine : a modifiable CSline
     */
	private boolean isControlBreakAllowed (PacAbstractCSLine pacAbstractCSLine) {
		//Control break is allowed only for dialog servers
		if (! (pacAbstractCSLine.getOwner() instanceof PacAbstractDialogServer)) {
				// Any owner other than a dialog server refuses the R control break outright.
				return false;
		}
		// control break is allowed only for D, H or V organizations
		if ((pacAbstractCSLine.getOwner() instanceof PacAbstractDialogServer
				&& (! getOrganization(pacAbstractCSLine).equals(PacServerOrganizationValues._D_LITERAL)) &&
				(! getOrganization(pacAbstractCSLine).equals(PacServerOrganizationValues._H_LITERAL)) && 
				(! getOrganization(pacAbstractCSLine).equals(PacServerOrganizationValues._V_LITERAL)) ))
				return false;

		// Reached only for a dialog server owner whose effective organization, taken from
		// getOrganization, is D, H or V.
		return true;
	}
	
	/**
     * @Description Returns the organization to take in account
     * @param pacAbstractCSLine : a modifiable CSline
     */
	private PacServerOrganizationValues getOrganization(PacAbstractCSLine pacAbstractCSLine) {
		// For a data-element line, the organization can come from a segment call with the same
		// code. The first other segment call line (matched ignoring case) whose server
		// organization differs from this line's is used; otherwise the line's own organization is
		// returned. For example, a data-element line with organization V under a segment call with
		// D yields D, so the control break is judged against D.
		PacServerOrganizationValues organization = null;
		//For the corresponding segment call
		if (pacAbstractCSLine instanceof PacCSLineDataElementCall) {
			RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
			// The cast assumes a dialog server owner, and isControlBreakAllowed only calls this
			// method after checking that.
			Iterator csLines = ((PacAbstractDialogServer)radicalObject).getCSLines().iterator();
			while (csLines.hasNext()) {
				PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next();
				// The identity test skips the line itself.
				if (aCSLine == pacAbstractCSLine) {
					continue;
				} else {
					if (aCSLine instanceof PacCSLineSegmentCall) {
						if (pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode())) {
							if (!pacAbstractCSLine.getServerUsageAndOrganization().getOrganization().equals(aCSLine.getServerUsageAndOrganization().getOrganization())) {
								organization = aCSLine.getServerUsageAndOrganization().getOrganization();
								//Stop when segment call is found with organization attribute not equal
								break;
							}
						}
					}
					
				}
			}
			//Else take from line data element
			if (organization == null) {
				// No differing segment call was found, so any segment calls with this code share
				// the line's organization, and the line's own value gives the same answer.
				organization = pacAbstractCSLine.getServerUsageAndOrganization().getOrganization();			
			}
		} else {
			organization = pacAbstractCSLine.getServerUsageAndOrganization().getOrganization();
		}
		return organization;
	}
	
	/**
     * @Description Analyze the uniqueness of a CSLine
     * @param pacAbstractCSLine : a segment CSline
     */
	private boolean isUnique(PacAbstractCSLine pacAbstractCSLine) {	
		//Analyze the uniqueness of a CSLine
		RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
		// Counts other lines with the same segment code (ignoring case), the same category and the
		// same line number that come before this line in the list. When the scan reaches the line
		// itself with a non-zero count, the line is not unique. The first line of a duplicate
		// group therefore passes and each later one fails. For example, with two AB lines of the
		// same category both numbered 10, the first passes and the second returns false.
		Iterator csLines = null;
		
		if (radicalObject instanceof PacAbstractDialog)
			csLines = ((PacAbstractDialog)radicalObject).getCSLines().iterator();
		else {
			if (radicalObject instanceof PacAbstractDialogServer)
				csLines = ((PacAbstractDialogServer)radicalObject).getCSLines().iterator();
		}

		if (csLines != null) {
			int nbRepet = 0;
			while (csLines.hasNext()) {
				PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next();
				if (aCSLine != pacAbstractCSLine) {
					if (pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode()) &&
							pacAbstractCSLine.getCategoryNature() == aCSLine.getCategoryNature() && pacAbstractCSLine.getLineNumber() == aCSLine.getLineNumber()) {
						if (pacAbstractCSLine.getLineNumber() == 0 || pacAbstractCSLine.getCategoryNature() == aCSLine.getCategoryNature()) {
							nbRepet ++;
						}
					}
				}
				//Reaching this CSLine after a repeated one => not unique
				if (aCSLine.equals(pacAbstractCSLine) && 
						pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode()) &&
						pacAbstractCSLine.getCategoryNature() == aCSLine.getCategoryNature() && nbRepet > 0) {
					return false;
				}
			}
		}
		// Also reached when the owner is neither a dialog nor a dialog server, since no lines are
		// scanned.
		return true;
	}

	/**
     * @Description Compute the uniqueness of a Segment Code
     * @param pacAbstractCSLine : a segment CSline
     */
	private boolean isSegmentCodeUnique(PacAbstractCSLine pacAbstractCSLine) {
		//Initialize the segmentCode analyze
		boolean isSeg = pacAbstractCSLine instanceof PacCSLineSegmentCallImpl;
		// Lines that are neither segment nor server calls always count as unique here.
		boolean isServ = pacAbstractCSLine instanceof PacCSLineServerCallImpl;
		if (!isSeg && !isServ)
			return true;
		//Analyze the uniqueness of a Segment Code
		RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
		Iterator csLines = null;
		if (radicalObject instanceof PacAbstractDialog)
			csLines = ((PacAbstractDialog)radicalObject).getCSLines().iterator();
		else {
			if (radicalObject instanceof PacAbstractDialogServer)
				csLines = ((PacAbstractDialogServer)radicalObject).getCSLines().iterator();
		}
		//Analyzed segmentCode
		boolean foundThis = false;

		// Once the line itself is found, every later line is skipped, so only earlier lines count.
		// The category is ignored, and a segment call only clashes with a segment call, a server
		// call only with a server call. For example, with segment calls AB and then ab, the second
		// is not unique and the first is.
		while (csLines != null && csLines.hasNext()) {
			PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next();

			//Found this segmentCode
			if (pacAbstractCSLine.equals(aCSLine))
				foundThis = true;

			if (foundThis || (pacAbstractCSLine.equals(aCSLine))) 
				continue;
			else {
				//Search same segmentCode before this one
				if (pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode())) {
					if ((isSeg && aCSLine instanceof PacCSLineSegmentCallImpl) || 
							(isServ && aCSLine instanceof PacCSLineServerCallImpl)) { 
						//Same segmentCode => no unique
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
     * @Description Compute the number of Reception
     * @param pacAbstractCSLine : a modifiable CSline
     */
	private int nbReception(PacAbstractCSLine pacAbstractCSLine) {
		RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
		Iterator csLines = null;
		boolean isClient = false;
		if (radicalObject instanceof PacAbstractDialog) {
			PacAbstractDialog pad = (PacAbstractDialog)radicalObject;
			if (PacTransformationDialog.isServerDialogOrScreen(pad)) {
				isClient = true;
				if (! isReceptionUseFed(true, pacAbstractCSLine)) { //Dialog
					return 1;
				}
			}
			else {
				if (! isReceptionUseFed(false, pacAbstractCSLine)){
					return 1;
				}
			}
			csLines = ((PacAbstractDialog)radicalObject).getCSLines().iterator();
		} else {
			if (radicalObject instanceof PacAbstractDialogServer){
					// Dialog server owners are never checked for repeated reception use.
					return 1;
			}
		}
		int nbRecep = 0;
		// -1 stands for "no fed line seen yet"; the first fed line always sets it.
		int minLineNum = -1;
		while (csLines != null && csLines.hasNext()) {
			PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next(); 
			
			if (pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode()) &&
				pacAbstractCSLine.getCategoryNature().equals(aCSLine.getCategoryNature())) { 
			
				if (isReceptionUseFed(isClient, aCSLine)) {
					if (minLineNum == -1) {
						minLineNum = aCSLine.getLineNumber();
					} else if (aCSLine.getLineNumber() < minLineNum) {
						minLineNum = aCSLine.getLineNumber();
					}
					nbRecep ++;
				}
			}
		}
		//Not Found Or Found two or more && if is low LineNumber => No marker
		return ((nbRecep > 1) && (minLineNum < pacAbstractCSLine.getLineNumber())) ? nbRecep : 1; //Not found or found one
	}

	/**
     * @Description Compute the number of Display 
     * @param pacAbstractCSLine : a modifiable CSline
     */
	private int nbDisplay(PacAbstractCSLine pacAbstractCSLine) {
		// Uses the same scheme as nbReception, applied to display use. The final test uses
		// nbDisplay > 0, but a count of 1 returns 1 either way, and the caller only marks values
		// above 1.
		RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
		Iterator csLines = null;
		boolean isClient = false;
		
		if (radicalObject instanceof PacAbstractDialog) {
			PacAbstractDialog pad = (PacAbstractDialog)radicalObject;
			if (PacTransformationDialog.isServerDialogOrScreen(pad)) {
				isClient = true;
				if (! isDisplayUseFed(true, pacAbstractCSLine)) { //Dialog
					return 1;
				}
			}
			else {
				if (! isDisplayUseFed(false, pacAbstractCSLine)) {
					return 1;
				}
			}
			csLines = pad.getCSLines().iterator();
		} else {
			if (radicalObject instanceof PacAbstractDialogServer){
				return 1;
			}
		}
		int nbDisplay = 0;
		int minLineNum = -1;
		while (csLines != null && csLines.hasNext()) {
			PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next(); 
			if (pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode()) &&
				pacAbstractCSLine.getCategoryNature().equals(aCSLine.getCategoryNature())) { 
				
				if (isDisplayUseFed(isClient, aCSLine)) {
					if (minLineNum == -1) {
						minLineNum = aCSLine.getLineNumber();
					} else if (aCSLine.getLineNumber() < minLineNum) {
						minLineNum = aCSLine.getLineNumber();
					}
					nbDisplay ++;
				}
			}
		}
		//Not Found Or Found two or more && if is low LineNumber => No marker
		return (nbDisplay > 0 && (minLineNum < pacAbstractCSLine.getLineNumber())) ? nbDisplay : 1;
	}
	
	/**
	  * @Description Analyze if Display Use is fed
	  * @param isClient: boolean
	  * @param csLine: PacAbstractCSLine
	  */
	private boolean isDisplayUseFed(boolean isClient, PacAbstractCSLine csLine) {
		// A display use counts as fed when it is neither NONE nor N and the generation limit is
		// not U. The client usage values are read when isClient is true and the line has a client
		// usage object. Otherwise the screen display use is read, and that includes a client line
		// whose client usage is null.
		if (isClient && csLine.getClientUsageAndOrganization() != null) {
			if ((csLine.getClientUsageAndOrganization().getDisplayUse() != PacClientDisplayUseValues._NONE_LITERAL 
					&& csLine.getClientUsageAndOrganization().getDisplayUse() != PacClientDisplayUseValues._N_LITERAL) &&
					! csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._U_LITERAL)) {
				return true;
			} else {
				return false;
			}
		} else {
			if ((csLine.getDisplayUse() != PacScreenDisplayUseValues._NONE_LITERAL &&
				csLine.getDisplayUse() != PacScreenDisplayUseValues._N_LITERAL) && ! csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._U_LITERAL)) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	  * @Description Analyze if Reception Use is fed
	  * @param isClient: boolean
	  * @param csLine: PacAbstractCSLine
	  */
	private boolean isReceptionUseFed(boolean isClient, PacAbstractCSLine csLine) {
		// Mirrors isDisplayUseFed for reception use, with the same fallback to the screen values
		// when the client usage object is null.
		if (isClient && csLine.getClientUsageAndOrganization() != null) {
			if ((csLine.getClientUsageAndOrganization().getReceptionUse() != PacClientReceptionUseValues._NONE_LITERAL
					&& csLine.getClientUsageAndOrganization().getReceptionUse() != PacClientReceptionUseValues._N_LITERAL) &&
					! csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._U_LITERAL)) {
				return true;
			} else {
				return false;
			}
		} else {
			if ((csLine.getReceptionUse() != PacScreenReceptionUseValues._NONE_LITERAL &&
				csLine.getReceptionUse() != PacScreenReceptionUseValues._N_LITERAL) && ! csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._U_LITERAL)) {
				return true;
			} else {		
				return false;
			}
		}
	}
	
	/**
     * @Description Compute the number of segment / server / logical view calls with the same segment code
     *  for the first DE of a segment; 1 for any other CSline
     * @param pacAbstractCSLine : a modifiable CSline
     */
	private int nbSegment(PacAbstractCSLine pacAbstractCSLine) {
		//Analyze if is a Segment
		if (!(pacAbstractCSLine instanceof PacCSLineSegmentCallImpl) && 
				!(pacAbstractCSLine instanceof PacCSLineServerCallImpl) && 
				!(pacAbstractCSLine instanceof PacCSLineLogicalViewCallImpl)) {
			// Call lines return 1 immediately. For other lines, each segment, server or logical
			// view call with the same code is counted, whatever its category, and the count is
			// returned only if this line is the first PacCSLineDataElementCallImpl with that code;
			// any other line gets 1. For example, with AB data-element lines twice and no AB call,
			// the first gets 0 and is marked, and the second gets 1.
			RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
			Iterator csLines = null;
			if (radicalObject instanceof PacAbstractDialog)
				csLines = ((PacAbstractDialog)radicalObject).getCSLines().iterator();
			else {
				if (radicalObject instanceof PacAbstractDialogServer)
					csLines = ((PacAbstractDialogServer)radicalObject).getCSLines().iterator();
			}
			int nbSeg = 0;
			int nbDE = 0;
			boolean isFirstDE = false;
			while (csLines != null && csLines.hasNext()) {
				PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next(); 
				if (pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode())) {
					if ((aCSLine instanceof PacCSLineSegmentCallImpl)||(aCSLine instanceof PacCSLineServerCallImpl)||
						(aCSLine instanceof PacCSLineLogicalViewCallImpl)) { //segment / server / logical  call

						nbSeg++;
					}
					if (aCSLine instanceof PacCSLineDataElementCallImpl) {//DE
						nbDE++;
						// nbDE is incremented before this test, so nbDE == 1 holds only for the
						// first data-element line of the code in list order.
						if (aCSLine.equals(pacAbstractCSLine) && nbDE == 1) {
							isFirstDE = true;
						}
					}
				}
			}
			//not the first DE for this Segment, don't request marker on DE segment code
			return isFirstDE ? nbSeg : 1; 
		} 
		return 1;
	}	
	
	/**
     * @Description Verify segment / server call is before DE.
     *  0 = no DE with the same segment code and cat / nat comes before
     *  1 = a DE comes before this segment call
     *  2 = a DE comes before this server call
     * @param pacAbstractCSLine : a segment CSline
     */
	private int segmentFirst(PacAbstractCSLine pacAbstractCSLine) {
		//Initialize the segment/server analyze
		boolean isSeg = pacAbstractCSLine instanceof PacCSLineSegmentCallImpl;
		// Only data-element lines with the same code and category that come before this call in
		// the list are counted; the scan returns as soon as it meets the line itself. For example,
		// a data-element line AB followed by a segment call AB of the same category gives 1.
		boolean isServ = pacAbstractCSLine instanceof PacCSLineServerCallImpl;
		if (! isSeg && ! isServ) {
			return 0;
		}
		RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
		Iterator csLines = null;
		if (radicalObject instanceof PacAbstractDialog)
			csLines = ((PacAbstractDialog)radicalObject).getCSLines().iterator();
		else {
			if (radicalObject instanceof PacAbstractDialogServer)
				csLines = ((PacAbstractDialogServer)radicalObject).getCSLines().iterator();
		}
		//number DE for current segment
		int nbDE = 0;
		while (csLines != null && csLines.hasNext()) {
			PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next();
			if (pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode()) &&
							pacAbstractCSLine.getCategoryNature().equals(aCSLine.getCategoryNature())) { 

				if (pacAbstractCSLine.equals(aCSLine)) {
					//control if at previous DE
					return nbDE == 0 ? 0 : (isSeg ? 1: 2);
				}
				if (aCSLine instanceof PacCSLineDataElementCallImpl) {//DE
					nbDE++;
				}
			}
		}
		// Reached when the line is absent from its owner's list or the owner is neither kind of
		// dialog.
		return 0;
	}		

	/**
     * @Description Verify the previous segment (or LogicalView) is declared.
     * @param pacAbstractCSLine : a segment CSline
     */
	private boolean isPreviousSegmentDeclared(PacAbstractCSLine pacAbstractCSLine) {
		// Any line of the owner counts, whatever its type or category, including the line itself.
		// A previous code equal to the line's own segment code, ignoring case, is therefore
		// treated as declared here; equality is reported by its own check in checkMarkers.
		RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
		Iterator csLines = null;
		if (radicalObject instanceof PacAbstractDialog)
			csLines = ((PacAbstractDialog)radicalObject).getCSLines().iterator();
		else {
			if (radicalObject instanceof PacAbstractDialogServer)
				csLines = ((PacAbstractDialogServer)radicalObject).getCSLines().iterator();
		}
		boolean found = false;
		while (csLines != null && csLines.hasNext()) {
			PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next();
			if (pacAbstractCSLine.getPreviousSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode())) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
     * @Description Verify the segment code is declared by a LogicalView call.
     * @param pacAbstractCSLine : a segment CSline
     */
	private boolean isPreviousSegmentLV(PacAbstractCSLine pacAbstractCSLine) {
		// Matches the line's own segment code, not its previous code. The result is true when a
		// logical view call in the owner shares that code, ignoring case.
		RadicalEntity radicalObject = pacAbstractCSLine.getOwner();
		Iterator csLines = null;
		
		if (radicalObject instanceof PacAbstractDialog)
			csLines = ((PacAbstractDialog)radicalObject).getCSLines().iterator();
		else {
			if (radicalObject instanceof PacAbstractDialogServer)
				csLines = ((PacAbstractDialogServer)radicalObject).getCSLines().iterator();
		}
		boolean found = false;
		while (csLines != null && csLines.hasNext()) {
			PacAbstractCSLine aCSLine = (PacAbstractCSLine) csLines.next();
			if (pacAbstractCSLine.getSegmentCode().equalsIgnoreCase(aCSLine.getSegmentCode()) &&
					aCSLine instanceof PacCSLineLogicalViewCall) {
				found = true;
				break;
			}
		}
		return found;
	}
}

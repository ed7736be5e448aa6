/*
 * Validates one CD line of a program. It runs the inherited entity checks, then, when the line has
 * a common description, checks its code in program and its organization against access mode, unit
 * type, usage and generated description type. Last, it flags a data-structure or report line that
 * has no calls. Each failed rule raises the returned severity with Math.max: 2 for errors and 1
 * for the single warning. It also appends a Marker to markers_p when that list is given and adds a
 * resource marker when markResource_p is set. The helper methods read the owning program's CD-line
 * list to test code uniqueness and to find the line itself.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class manage specific markers for a PacAbstractCDLine.
 */
public class PacAbstractCDLineMarker extends EntityMarker {
	
	/**
	 * Managed copy right.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2016, 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet_p, Entity eObject_p,
			boolean isRecursive_p, boolean markResource_p, List<String> paths_p, List<Marker> markers_p) {
		// Only enforced when assertions are enabled; otherwise the cast below throws
		// ClassCastException for another entity type.
		assert(eObject_p instanceof PacAbstractCDLine);
		PacAbstractCDLine pacAbstractCDLine = (PacAbstractCDLine) eObject_p;
		String message;
		
		// Starting from the inherited result means the checks below can raise the severity but not
		// lower it.
		int severity = super.checkMarkers(markerFacet_p, eObject_p, isRecursive_p, markResource_p, paths_p, markers_p);
		
		EStructuralFeature feature;
		// Code-in-program errors point at the program's CD-lines feature. This variable is
		// reassigned further down, and whatever it holds last is also used by the empty-line check
		// at the end.
		feature = PacbasePackage.eINSTANCE.getPacProgram_CDLines();
		
		if (pacAbstractCDLine.getCommonDescription() != null) {
			// Blank code in program→ERROR
			String codeInProgram = pacAbstractCDLine.getCommonDescription().getCodeInProgram();
			// Whitespace counts as blank: a code of "   " trims to length 0 and gives an error.
			if (codeInProgram.trim().length()==0) {
				severity = Math.max(severity, 2);
				// The code in program becomes the single parameter of the message.
				final String name = pacAbstractCDLine.getCommonDescription() == null ? "?" : pacAbstractCDLine.getCommonDescription().getCodeInProgram();
				String parameters[] = {name};
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_ABSENCE_CODE, parameters);
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							2, 2);
				}
				if (null != markers_p) {
					markers_p.add(new Marker(2, feature, message));
				}
			}
			
			// Code in program not unique in a program→ERROR
			if (!isUnique(pacAbstractCDLine)) {
				// isUnique dereferences this line's common description, which is why it is only
				// called inside this non-null branch.
				severity = Math.max(severity, 2);
				final String name = pacAbstractCDLine.getCommonDescription() == null ? "?" : pacAbstractCDLine.getCommonDescription().getCodeInProgram();
				String parameters[] = {name};
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_NOT_UNIQUE, parameters);
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							2, 2);
				}
				if (null != markers_p) {
					markers_p.add(new Marker(2, feature, message));
				}
			}
			
			// Code in program beginning with a number→ERROR
			if (codeInProgram.trim().length()>0 && isNumeric(codeInProgram.substring(0,1))) {
				// Reached only for a non-blank code whose first character, taken before trimming,
				// parses as an integer. For example, "1ABC" gives "1" and is an error, while "
				// 1AB" gives " ", which fails to parse and passes.
				severity = Math.max(severity, 2);
				final String name = pacAbstractCDLine.getCommonDescription() == null ? "?" : pacAbstractCDLine.getCommonDescription().getCodeInProgram();
				String parameters[] = {name};
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_CODE, parameters);
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							2, 2);
				}
				if (null != markers_p) {
					markers_p.add(new Marker(2, feature, message));
				}
			}
			
			// From here on, the organization rules attach their markers to the line's access-mode
			// feature.
			feature = PacbasePackage.eINSTANCE.getPacAbstractCDLine_AccessMode();
			// Organization S demands access mode S; for example, organization S with access mode D
			// is an error.
			if (pacAbstractCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._S_LITERAL && pacAbstractCDLine.getAccessMode() != PacAccessModeValues._S_LITERAL) {
				// Org=S but access mode≠S→ERROR
				severity = Math.max(severity, 2);
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_ACCESS_MODE);
				if (null != markers_p) {
					markers_p.add(new Marker(2, feature, message));
				}
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							2, 2);
				}
			}
			if ((pacAbstractCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._V_LITERAL
					|| pacAbstractCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._I_LITERAL)
					&& pacAbstractCDLine.getUnitType() != PacUnitTypeValues._D_LITERAL)
			{
				// Org=V or I but unittype≠D→ERROR
				severity = Math.max(severity, 2);
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_UNIT_TYPE);
				if (null != markers_p) {
					markers_p.add(new Marker(2, feature, message));
				}
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							2, 2);
				}
			}
			if (pacAbstractCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._I_LITERAL
					&& pacAbstractCDLine.getAccessMode() == PacAccessModeValues._D_LITERAL)
			{
				// Org=I but accessmode=D→ERROR
				severity = Math.max(severity, 2);
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_ACCESS_MODE_FOR_ORGANIZATION);
				if (null != markers_p) {
					markers_p.add(new Marker(2, feature, message));
				}
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							2, 2);
				}
			}
			// With organization G, only usages C, T, X and D pass; any other usage is an error.
			if (pacAbstractCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._G_LITERAL
					&& pacAbstractCDLine.getUsage() != PacUsageValues._C_LITERAL
					&& pacAbstractCDLine.getUsage() != PacUsageValues._T_LITERAL
					&& pacAbstractCDLine.getUsage() != PacUsageValues._X_LITERAL
					&& pacAbstractCDLine.getUsage() != PacUsageValues._D_LITERAL)
			{
				// If organization is G then the usage must be C, T, X or D→ERROR
				severity = Math.max(severity, 2);
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_USAGE_FOR_TABLE);
				if (null != markers_p) {
					markers_p.add(new Marker(2, feature, message));
				}
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							2, 2);
				}
			}
			// This is the only warning: severity 1 is merged with Math.max, so an earlier error
			// keeps the result at 2. Organizations L, W and G are exempt from it.
			if (pacAbstractCDLine.getCommonDescription().getOrganization() != PacOrganizationValues._L_LITERAL
					&& pacAbstractCDLine.getCommonDescription().getOrganization() != PacOrganizationValues._W_LITERAL
					&& pacAbstractCDLine.getCommonDescription().getOrganization() != PacOrganizationValues._G_LITERAL
					&& pacAbstractCDLine.getCommonDescription().getGeneratedDescriptionType() == PacGeneratedDescriptionTypeValues._2_LITERAL)
			{
				// Organization is different of L, W and G
				// and
				// generated description type is 2
				// then WARNING
				feature = PacbasePackage.eINSTANCE.getPacCommonLineDescription_GeneratedDescriptionType();
				severity = Math.max(severity, 1);
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_DESCRIPTION_TYPE);
				if (null != markers_p) {
					markers_p.add(new Marker(1, feature, message));
				}
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							1, 1);
				}			
			}
			// Organization G requires a generated description type other than none. Because G is
			// excluded from the warning above, a G line can only get this error on the description
			// type.
			if (pacAbstractCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._G_LITERAL
					&& pacAbstractCDLine.getCommonDescription().getGeneratedDescriptionType() == PacGeneratedDescriptionTypeValues._NONE_LITERAL)
			{
				// If organization is G then generated description type cannot be none→ERROR
				feature = PacbasePackage.eINSTANCE.getPacCommonLineDescription_GeneratedDescriptionType();
				severity = Math.max(severity, 2);
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_WRONG_DESCRIPTION_TYPE_FOR_G);
				if (null != markers_p) {
					markers_p.add(new Marker(2, feature, message));
				}
				if (markResource_p) {
					pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
							2, 2);
				}			
			}

		}
		
		// This check also runs for a line without a common description. The marker's feature is
		// then the CD-lines feature; otherwise it is whichever feature the checks above left in
		// the variable.
		if (isEmptyCDLine(pacAbstractCDLine)) {
			// Unuseful cdline→ERROR
			severity = Math.max(severity, 2);
			// "?" names the line in the message when there is no common description to take a code
			// from.
			final String name = pacAbstractCDLine.getCommonDescription() == null ? "?" : pacAbstractCDLine.getCommonDescription().getCodeInProgram();
			String parameters[] = {name};
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCDLineImpl_CDLINE_EMPTY, parameters);
			if (markResource_p) {
				pacAbstractCDLine.addMarker(feature, markerFacet_p.getMarkerType(), message,
						2, 2);
			}
			if (null != markers_p) {
				markers_p.add(new Marker(2, feature, message));
			}
		}

		return severity;
	}
	
	/**
	 * Check if the cdline is unique into the program
	 * @return true if unique
	 */
	private boolean isUnique(PacAbstractCDLine pacAbstractCDLine_p) {
		
		// Only lines owned by a PacProgram are compared; any other owner, or none, makes the line
		// unique.
		RadicalEntity radicalObject = pacAbstractCDLine_p.getOwner();
		if (radicalObject instanceof PacProgram) {
			PacProgram pacProgram = (PacProgram)radicalObject;
			Iterator<?> dLines = pacProgram.getCDLines().iterator();
			while (dLines.hasNext()) {
				PacAbstractCDLine aCDLine = (PacAbstractCDLine)dLines.next();
				// A sibling line without a common description has no code to compare.
				if (aCDLine == pacAbstractCDLine_p || aCDLine.getCommonDescription() == null) continue;
				// The comparison is case-sensitive, unlike the generation-project check. For
				// example, "FI" and "fi" do not clash, but two lines both coded "FI" each report
				// the other.
				if (pacAbstractCDLine_p.getCommonDescription().getCodeInProgram().equals(aCDLine.getCommonDescription().getCodeInProgram())) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Check if the cdline does not point to any call.
	 * @return true if empty
	 */
	private boolean isEmptyCDLine(PacAbstractCDLine pacAbstractCDLine_p) {
		
		// The line is looked up by identity in its owner program's CD-line list before its calls
		// are inspected.
		RadicalEntity radicalObject = pacAbstractCDLine_p.getOwner();
		if (radicalObject instanceof PacProgram) {
			PacProgram pacProgram = (PacProgram)radicalObject;
			Iterator<?> dLines = pacProgram.getCDLines().iterator();
			while (dLines.hasNext()) {
				PacAbstractCDLine aCDLine = (PacAbstractCDLine)dLines.next();
				if (aCDLine == pacAbstractCDLine_p) {
					// A data-structure line is empty when it has no data-structure calls.
					if (aCDLine instanceof PacCDLineDataStructure) {
						PacCDLineDataStructure aCDLineDS = (PacCDLineDataStructure)aCDLine;
						return aCDLineDS.getDataStructureCalls().isEmpty();
					}
					// A report line is empty when it has no report calls.
					if (aCDLine instanceof PacCDLineReport) {
						PacCDLineReport aCDLineReport = (PacCDLineReport)aCDLine;
						return aCDLineReport.getReportCalls().isEmpty();
					}
				}
			}
		}
		// Reached when the owner is not a program, the line is not in its list, or the line is
		// neither kind above; none of these is reported as empty.
		return false;
	}
	
	/**
	 * Controls if a String contains an integer.
	 * @param str_p The value to check
	 * @return true if the value parses as an integer
	 */
	private boolean isNumeric(String str_p){
		// The caller passes a one-character string, so the result tells whether the code starts
		// with a digit.
		try
		{
			new StringBuilder(str_p);
			if (str_p.indexOf('*')> -1) {
				str_p = str_p.substring(str_p.indexOf('*'));
			}
			// A lone digit such as "7" parses and returns true; a letter such as "A" throws
			// NumberFormatException, which is caught to return false.
			Integer.parseInt(str_p);
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}
	
}

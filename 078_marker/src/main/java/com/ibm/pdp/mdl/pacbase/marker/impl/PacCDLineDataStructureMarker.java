/*
 * Validates a data-structure CD-line of a program against cross-field rules, records each
 * violation as a marker, and returns the highest severity found. The inherited checks run first
 * and set the starting maximum. Each rule below picks the feature it blames and tests a mix of
 * usage, IO mode, organization, record level and codes. On failure it adds a Marker to the
 * optional list and, when markResource is set, attaches the same marker to the line. The rules are
 * independent, so one line can raise several markers, even on the same feature. When isRecursive
 * is set, each data structure call of the line is checked through PTMarkerManager, and its
 * severity counts toward the result.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Pac Common line data structure markers manager
 * 
 */
public class PacCDLineDataStructureMarker extends PacAbstractCDLineMarker {

	public static final String copyright = "Licensed Materials - Property of IBM" //$NON-NLS-1$
			+ "\n5725-H03" //$NON-NLS-1$
			+ "\n(C) Copyright IBM Corp. 2016, 2017.   All rights reserved." //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted" //$NON-NLS-1$
			+ " by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markerList) {
		/***********************************************************************
		 * IS EVERYTHING OK ?
		 **********************************************************************/
		assert(eObject instanceof PacCDLineDataStructure);

		// The assert only fires when assertions are enabled; otherwise an entity of another type
		// fails here with a ClassCastException.
		PacCDLineDataStructure mdlCDLine = (PacCDLineDataStructure) eObject;

		// Super Markers
		int maxSeverity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markerList);

		// Every rule assigns severity and message before using them, so no value carries over from
		// one rule to the next.
		int severity;
		String message;

		// Each rule sets feature first so that its marker points at the attribute it blames; the
		// nested usage P rules assign it again with the same value.
		EStructuralFeature feature;

		/**********************************************************************
		 * Line Data Structure - access key data element code
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacAbstractCDLine_AccessKeyDataElementCode();
		// Rule: organization S forbids an access key. The key counts as present only if it has
		// characters left after trim, so a key made only of spaces passes. The common description
		// and the key code are used without null checks, so both must be set.
		if ((mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._S_LITERAL)
				&& (mdlCDLine.getAccessKeyDataElementCode().trim().length() != 0)) {

			severity = 2;
			// Math.max keeps the highest severity seen so far; for example, an inherited 1 and
			// this rule's 2 give 2, and no later rule can lower it.
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_WRONG_PRESENCE_OF_KEY);
			// markerList is optional; with null, the caller gets only the returned severity and
			// any markers placed on the resource.
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			// Only when markResource is true does the rule attach a marker to the line itself;
			// every rule below repeats this pattern.
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}



		/**********************************************************************
		 * Line Data Structure - Result data structure code
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_ResultDataStructureCode();
		// Rule: usage R requires a result data structure code that is not blank after trim.
		if ((mdlCDLine.getUsage() == PacUsageValues._R_LITERAL)
				&& (mdlCDLine.getResultDataStructureCode().trim().length() == 0)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_INVALID_ABSENCE_OF_RESULT);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - Result data structure code
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_ResultDataStructureCode();
		// Rule: a result code is rejected for any usage other than P, R and D. Together with the
		// rule above, usage R must have one, P and D may have one, and all other usages must not.
		if ((mdlCDLine.getUsage() != PacUsageValues._P_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._R_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._D_LITERAL)
				&& (mdlCDLine.getResultDataStructureCode().trim().length() != 0)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_INVALID_PRESENCE_OF_RESULT);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}
		/**********************************************************************
		 * Line Data Structure - Source data structure code
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_SourceDataStructureCode();
		// Rule: usages S and E require a source data structure code that is not blank after trim.
		if (((mdlCDLine.getUsage() == PacUsageValues._S_LITERAL) || (mdlCDLine.getUsage() == PacUsageValues._E_LITERAL))
				&& (mdlCDLine.getSourceDataStructureCode().trim().length() == 0)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_INVALID_ABSENCE_OF_SOURCE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - Source data structure code
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_SourceDataStructureCode();
		// Rule: usages T, X and D must leave the source code blank. Usages named in neither source
		// rule get no presence check here.
		if (((mdlCDLine.getUsage() == PacUsageValues._T_LITERAL)
				|| (mdlCDLine.getUsage() == PacUsageValues._X_LITERAL)
				|| (mdlCDLine.getUsage() == PacUsageValues._D_LITERAL))
				&& (mdlCDLine.getSourceDataStructureCode().trim().length() != 0)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_INVALID_PRESENCE_OF_SOURCE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - IO mode.literal
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacAbstractCDLine_IOMode();
		// Rule: when the result code equals the line's own code in program, ignoring case (for
		// example "ab01" and "AB01"), IO mode must be R. The length test skips lines with no code
		// in program, and the trim test skips blank result codes.
		if ((mdlCDLine.getCommonDescription().getCodeInProgram().length() > 0)
				&& (mdlCDLine.getResultDataStructureCode().equalsIgnoreCase(mdlCDLine.getCommonDescription()
						.getCodeInProgram())) && (mdlCDLine.getIOMode() != PacIOModeValues._R_LITERAL)
				&& (mdlCDLine.getResultDataStructureCode().trim().length() != 0)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_INVALID_IOMODE_IF_RESULT_PRESENT);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - synchro.level
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_SyncLevel();
		// Rule: a non-zero sync level is allowed only for usages C, P, M and N.
		if ((mdlCDLine.getUsage() != PacUsageValues._C_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._P_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._M_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._N_LITERAL) && (mdlCDLine.getSyncLevel() != 0)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_INVALID_PRESENCE_OF_SYNCHRO);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - cobol record level
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCommonLineDescription_CobolRecordLevel();
		// Rule: for the ten organizations listed, both record level 1 and generated description
		// type 1 are expected, and a mismatch in either one raises the warning. This is the only
		// rule in this method with severity 1, so it adds 1 to the maximum while every other rule
		// adds 2.
		if (((mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._2_LITERAL)
				|| (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._Q_LITERAL)
				|| (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._O_LITERAL)
				|| (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._C_LITERAL)
				|| (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._R_LITERAL)
				|| (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._4_LITERAL)
				|| (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._M_LITERAL)
				|| (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._N_LITERAL)
				|| (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._P_LITERAL) || (mdlCDLine
				.getCommonDescription().getOrganization() == PacOrganizationValues._9_LITERAL))
				&& ((mdlCDLine.getCommonDescription().getCobolRecordLevel() != PacCobolRecordLevelValues._1_LITERAL)
						|| (mdlCDLine.getCommonDescription().getGeneratedDescriptionType() != PacGeneratedDescriptionTypeValues._1_LITERAL))) {

			severity = 1;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_WARNING_LEVEL_ANS_TYPE);
			if (markerList != null) {
				markerList.add(new Marker(1, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - source data structure code
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_SourceDataStructureCode();
		// Rule: the source code may not equal the line's own code in program, ignoring case. A
		// line with an empty code in program skips this rule.
		if ((mdlCDLine.getCommonDescription().getCodeInProgram().length() > 0)
				&& (mdlCDLine.getSourceDataStructureCode().equalsIgnoreCase(mdlCDLine.getCommonDescription()
						.getCodeInProgram()))) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_INVALID_VALUE_OF_SOURCE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - organization.literal
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCommonLineDescription_Organization();
		// Rule: IO mode R and organization S cannot be combined; the marker goes on the
		// organization feature, not on IO mode.
		if ((mdlCDLine.getIOMode() == PacIOModeValues._R_LITERAL)
				&& (mdlCDLine.getCommonDescription().getOrganization() == PacOrganizationValues._S_LITERAL)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_IOMODE_AND_ORGANIZATION_INCOMPATIBLE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - transaction break level
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_TransactionBreakLevel();
		// Rule: the transaction break level may not exceed the break level. For example, break
		// level 2 with transaction break level 3 is flagged, while equal values pass.
		if (mdlCDLine.getBreakLevel() < mdlCDLine.getTransactionBreakLevel()) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_TX_BREAK_LEVEL_TOO_BIG);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - transaction break level
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_TransactionBreakLevel();
		// Rule: any positive transaction break level is allowed only for usages M and N; this is
		// separate from the comparison above, so one line can trigger both.
		if ((mdlCDLine.getTransactionBreakLevel() > 0) && (mdlCDLine.getUsage() != PacUsageValues._M_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._N_LITERAL)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_USAGE_AND_TX_BREAK_LEVEL_INCOMPATIBLE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - IO mode.literal
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacAbstractCDLine_IOMode();
		// Rule: for usages C, P, M, N, T, X and Y, IO modes E and O are rejected.
		if (((mdlCDLine.getUsage() == PacUsageValues._C_LITERAL)
				|| (mdlCDLine.getUsage() == PacUsageValues._P_LITERAL)
				|| (mdlCDLine.getUsage() == PacUsageValues._M_LITERAL)
				|| (mdlCDLine.getUsage() == PacUsageValues._N_LITERAL)
				|| (mdlCDLine.getUsage() == PacUsageValues._T_LITERAL)
				|| (mdlCDLine.getUsage() == PacUsageValues._X_LITERAL) || (mdlCDLine.getUsage() == PacUsageValues._Y_LITERAL))
				&& ((mdlCDLine.getIOMode() == PacIOModeValues._E_LITERAL)
						|| (mdlCDLine.getIOMode() == PacIOModeValues._O_LITERAL))) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_IOMODE_AND_USAGE_INCOMPATIBLE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - organization.literal
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCommonLineDescription_Organization();
		// Rule: usage Y needs organization L or W.
		if ((mdlCDLine.getUsage() == PacUsageValues._Y_LITERAL)
				&& (mdlCDLine.getCommonDescription().getOrganization() != PacOrganizationValues._L_LITERAL)
				&& (mdlCDLine.getCommonDescription().getOrganization() != PacOrganizationValues._W_LITERAL)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_ORGANIZATION_AND_USAGE_INCOMPATIBLE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - IO mode.literal
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacAbstractCDLine_IOMode();
		if (((mdlCDLine.getUsage() != PacUsageValues._C_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._P_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._M_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._N_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._T_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._X_LITERAL) && (mdlCDLine.getUsage() != PacUsageValues._Y_LITERAL))
				&& (mdlCDLine.getIOMode() == PacIOModeValues._I_LITERAL)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_IOMODE_AND_USAGE_INCOMPATIBLE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - cobol record level
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCommonLineDescription_CobolRecordLevel();
		// Rule: record levels 4 and 5 need organization L or W, unless the usage is D.
		if (((mdlCDLine.getCommonDescription().getCobolRecordLevel() == PacCobolRecordLevelValues._4_LITERAL) || (mdlCDLine
				.getCommonDescription().getCobolRecordLevel() == PacCobolRecordLevelValues._5_LITERAL))
				&& (mdlCDLine.getCommonDescription().getOrganization() != PacOrganizationValues._L_LITERAL)
				&& (mdlCDLine.getCommonDescription().getOrganization() != PacOrganizationValues._W_LITERAL)
				&& (mdlCDLine.getUsage() != PacUsageValues._D_LITERAL)) {

			severity = 2;
			maxSeverity = Math.max(maxSeverity, severity);
			// Calculate message
			message = PacbaseImplLabel
					.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_COBOL_LEVEL_AND_USAGE_INCOMPATIBLE);
			if (markerList != null) {
				markerList.add(new Marker(2, feature, message));
			}
			if (markResource) {
				// Add the marker
				mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity, 2);
			}
		}

		/**********************************************************************
		 * Line Data Structure - Result data structure code
		 **********************************************************************/
		feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_ResultDataStructureCode();
		// The raw code is kept untrimmed, and the test below skips only an exactly empty string,
		// so a code of spaces still goes through the usage P checks.
		String cdLineNameEnteredByUser = mdlCDLine.getResultDataStructureCode();
		if (!"".equals(cdLineNameEnteredByUser)) {//$NON-NLS-1$
			// The extra result-code rules apply only to usage P; for other usages the code is
			// judged only by the rules above.
			if (mdlCDLine.getUsage() == PacUsageValues._P_LITERAL) {

				// In read mode, ResultDataStructureCode must be the code in program of this CD-line
				feature = PacbasePackage.eINSTANCE.getPacCDLineDataStructure_ResultDataStructureCode();
				if ((mdlCDLine.getIOMode() == PacIOModeValues._R_LITERAL)
						&& (!mdlCDLine.getResultDataStructureCode().equalsIgnoreCase(
								mdlCDLine.getCommonDescription().getCodeInProgram()))) {
					severity = 2;
					maxSeverity = Math.max(maxSeverity, severity);
					// Calculate message
					message = PacbaseImplLabel
							.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_SAME_CODE_FOR_SOURCE);
					if (markerList != null) {
						markerList.add(new Marker(2, feature, message));
					}
					if (markResource) {
						// Add the marker
						mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, severity,
								2);
					}
				}

				// In I mode, ResultDataStructureCode must name a CD-line of usage D or R of the program
				if (mdlCDLine.getIOMode() == PacIOModeValues._I_LITERAL) {
					// Looks up a CD-line of the same program by the entered code; null means no
					// line of usage D or R has that code in program.
					PacCDLineDataStructure cdLineDataStructure = getPacCDLineDataStructure(mdlCDLine, cdLineNameEnteredByUser);
					// Only a missing target is reported; a found line is not examined any further.
					if (cdLineDataStructure == null) {
						severity = 2;
						maxSeverity = Math.max(maxSeverity, severity);
						// Calculate message
						message = PacbaseImplLabel
								.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_RESULT_DATA_STRUCTURE_CODE_INVALID_1);
						if (markerList != null) {
							markerList.add(new Marker(maxSeverity, feature, message));
						}
						if (markResource) {
							// Add the marker
							mdlCDLine.addMarker(feature, markerFacet.getMarkerType(), message, maxSeverity,
									2);
						}
					}
				}

			} // usage P
		}

		/**********************************************************************
		 * Check the data structure calls
		 **********************************************************************/
		if (isRecursive) {
			// The line's data structure calls are checked only in recursive mode. Each call goes
			// through PTMarkerManager with the same flags, paths and list, so its markers join
			// this line's markers in markerList.
			EList<PacDataStructureCall> callList = mdlCDLine.getDataStructureCalls();
			for (Iterator<PacDataStructureCall> iterator = callList.iterator(); iterator.hasNext();) {
				PacDataStructureCall objCall = iterator.next();
				severity = PTMarkerManager.checkMarkers(objCall, isRecursive, markResource, paths, markerList);
				// A call's severity can raise the result above anything the rules in this method
				// produced.
				maxSeverity = Math.max(maxSeverity, severity);
			}
		}



		// The highest of the inherited severity, the severities of the rules above that failed
		// and, in recursive mode, the call results.
		return maxSeverity;
	}

	/**
	 * Search a PacCDLineDataStructure of usage D or R from its code in program
	 * 
	 * @param pacCDLineDataStructure
	 * @param cdLineNameInProgram
	 * @return the CD-line found, or null
	 */
	private PacCDLineDataStructure getPacCDLineDataStructure(PacCDLineDataStructure pacCDLineDataStructure,
			String cdLineNameInProgram) {
		// The owner of the line must be a PacProgram; any other owner makes this cast throw a
		// ClassCastException.
		PacProgram pacProgram = (PacProgram) pacCDLineDataStructure.getOwner();
		EList<PacAbstractCDLine> mdlProgramCDLineList = pacProgram.getCDLines();
		// Scans the program's CD-lines in list order and returns the first match, so among lines
		// that share a code the earliest one wins.
		for (int i = 0; i < mdlProgramCDLineList.size(); i++) {
			PacAbstractCDLine aCDLine = mdlProgramCDLineList.get(i);
			// Only lines of this implementation class are considered; other CD-line kinds in the
			// list are skipped.
			if (aCDLine instanceof PacCDLineDataStructureImpl) {
				// The code in program is used without a null check, so every candidate line must
				// have one set.
				String nameInProgram = aCDLine.getCommonDescription().getCodeInProgram();
				PacUsageValues usage = aCDLine.getUsage();

				if ((usage == PacUsageValues._D_LITERAL || usage == PacUsageValues._R_LITERAL)
						&& nameInProgram.equalsIgnoreCase(cdLineNameInProgram)) {
					return (PacCDLineDataStructure) aCDLine;
				}
			}
		}
		// The caller reports this null as an invalid result data structure code.
		return null;
	}

}

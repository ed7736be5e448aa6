/*
 * Checks the COBOL position of a segment call or data structure call against the organization of
 * the CD line that holds it. An error marker is added when a position is given for an organization
 * that does not accept one. The single method starts from the severity computed by EntityMarker.
 * It then finds the CD line through the EMF containment: two containers up for a segment call, one
 * container up for a data structure call. Findings go to the optional problem list and, on the
 * first run only, onto the entity as a persistent marker.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCall;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PacAbstractCallMarker extends EntityMarker {

	@Override
	public  int checkMarkers(IPTMarkerFacet enablement, Entity target, boolean isRecursive, boolean isFirstRun,
			List<String> notAffected, List<Marker> problemsOfValidation) {

		assert(target instanceof PacAbstractCall);
		PacAbstractCall entityResource = (PacAbstractCall) target;
		// The inherited checks run first. Later steps only raise this value with Math.max, so the
		// result never falls below what the parent reported.
		int severity = super.checkMarkers(enablement,target,isRecursive,isFirstRun,notAffected,problemsOfValidation);
		EStructuralFeature feature = null;
		// Both stay null when the call is neither subclass or is not held under a CD line. A null
		// organization matches none of the values tested below, so the position check still runs
		// in that case.
		PacOrganizationValues organization = null ;
		if (entityResource instanceof PacSegmentCall) {
			feature = PacbasePackage.eINSTANCE.getPacSegmentCall_Segment();
			// For a segment call the CD line is looked for two containers up, not as the direct
			// container.
			if (entityResource.eContainer().eContainer() instanceof PacCDLineDataStructureImpl) {
				PacCDLineDataStructureImpl cdLine = (PacCDLineDataStructureImpl) entityResource.eContainer().eContainer();
				organization = cdLine.getCommonDescription().getOrganization();
			}
		}
		if (entityResource instanceof PacDataStructureCall) {
			feature = PacbasePackage.eINSTANCE.getPacDataStructureCall_DataStructure();
			// For a data structure call the CD line is the direct container.
			if (entityResource.eContainer() instanceof PacCDLineDataStructureImpl) {
				PacCDLineDataStructureImpl cdLine = (PacCDLineDataStructureImpl) entityResource.eContainer();
				organization = cdLine.getCommonDescription().getOrganization();
			}
		}

		// A COBOL position is only allowed for the organizations listed here
		if (organization != PacOrganizationValues._L_LITERAL &&
				organization != PacOrganizationValues._4_LITERAL &&
				organization != PacOrganizationValues._2_LITERAL &&
				organization != PacOrganizationValues._O_LITERAL &&
				organization != PacOrganizationValues._Q_LITERAL &&
				organization != PacOrganizationValues._Z_LITERAL &&
				organization != PacOrganizationValues._R_LITERAL &&
				organization != PacOrganizationValues._F_LITERAL &&
				organization != PacOrganizationValues._M_LITERAL &&
				organization != PacOrganizationValues._N_LITERAL &&
				organization != PacOrganizationValues._T_LITERAL &&
				organization != PacOrganizationValues._P_LITERAL &&
				organization != PacOrganizationValues._9_LITERAL &&
				organization != PacOrganizationValues._A_LITERAL &&
				organization != PacOrganizationValues._B_LITERAL &&
				organization != PacOrganizationValues._C_LITERAL &&
				organization != PacOrganizationValues._D_LITERAL &&
				organization != PacOrganizationValues._G_LITERAL) {
			// A blank position and "00" both count as no position. For example, " 05 " trims to
			// "05" and raises the error, while " 00" does not. A parent severity of 1 becomes
			// max(1, 2) = 2.
			if (entityResource.getCobolPosition().trim().length() > 0 && !(entityResource.getCobolPosition().trim().equalsIgnoreCase("00"))) {
				severity = Math.max(severity, 2);
				String msg = PacbaseImplLabel.getString(PacbaseImplLabel.PacCDLineDataStructureImpl_CDLINE_WRONG_PRESENCE_OF_COBOL_POSITION);
				if (problemsOfValidation != null)
					problemsOfValidation.add(new Marker(2, feature, msg));
				// Persistent markers are written only on the first run, while the problem list is
				// filled on every call where it is non-null.
				if (isFirstRun ) {
					entityResource.addMarker(feature,enablement.getMarkerType() ,msg,2,2);
				}
			}

		}

		return severity;
	}
}

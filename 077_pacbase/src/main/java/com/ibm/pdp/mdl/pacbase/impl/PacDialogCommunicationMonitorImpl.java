package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dialog Communication Monitor</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PacDialogCommunicationMonitorImpl extends PacAbstractDialogCommunicationMonitorImpl implements PacDialogCommunicationMonitor {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			 + "5725-H03\n"
			 + "(C) Copyright Example Vendor 2015.   All rights reserved.\n"
			 + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacDialogCommunicationMonitorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DIALOG_COMMUNICATION_MONITOR;
	}

	/**
	 * Calls the marker checks without collecting markers in a list.
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {

		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		// Without a generation header, the COBOL type and map type must form a known variant
		PacGenerationHeader gh = getGenerationHeader();
		if (gh == null) {		
			PacCobolTypeValues cob = getCobolType();
			PacMapTypeValues map = getMapType();
			String cobandmap = cob.getLiteral().concat(map.getLiteral().substring(1));
			PacDialogGeneratedLanguageValues pdlv = PacDialogGeneratedLanguageValues.get(cobandmap);
			if (pdlv==null)
			{
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolType();
				severity = Math.max(severity, org.eclipse.core.resources.IMarker.SEVERITY_ERROR);
				String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_UNKNOWN_VARIANT);
				if (markResource) {
					addMarker(feature, message, org.eclipse.core.resources.IMarker.SEVERITY_ERROR, org.eclipse.core.resources.IMarker.PRIORITY_HIGH);
				}
				if (markers != null) {
					markers.add(new Marker(org.eclipse.core.resources.IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}else{
			severity = Math.max(severity, gh.checkMarkers(isRecursive, markResource, paths, markers));
		}
		return severity;
	}

} //PacDialogCommunicationMonitorImpl

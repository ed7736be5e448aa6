/*
 * Validates a CE line field entity and reports each problem found as an error or warning. It
 * starts from the severity returned by the inherited entity checks and then runs its own checks in
 * turn. These require a complement, a line position for absolute positioning, a non-unicode data
 * element type for standard fields, a short alphanumeric picture for password fields, a resolvable
 * data element, a numeric indicator position up to 99, and a valid cursor setting. Every failure
 * can be written as a marker on the resource, appended to the in-memory list, or both, and the
 * returned severity is the highest one met. When recursion is requested, the field's complements
 * and indicators are checked as well and their severities folded into the result.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacExtensionsUtilities;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacCELineField marker
 */
public class PacCELineFieldMarker extends EntityMarker {

	public final static String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2016, 2020.  " + //$NON-NLS-1$
		" All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - "  + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * All markers on EObject
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject,
			boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		// The assert only runs when assertions are enabled; otherwise a wrong entity type fails on
		// the cast below with a ClassCastException.
		assert (eObject instanceof PacCELineField);
		PacCELineField pacCELineField = (PacCELineField) eObject;

		// Severity starts from the inherited checks, so every later Math.max can only raise it,
		// never lower it.
		int severity = super.checkMarkers(markerFacet, eObject,
				isRecursive, markResource, paths, markers);

		// Must have a complement (PacCELineFieldComplement)
		if (pacCELineField.getComplements() == null || pacCELineField.getComplements().isEmpty()) {
			// A null list and an empty list are treated alike: both mean the field has no
			// complement and raise an error.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_Complements();
			String disp = "";
			if (pacCELineField.getDataElement() == null) {
				disp = "l: " + pacCELineField.getLinePosition() + ", c: " +  pacCELineField.getColumnPosition();
			} else {
				disp = pacCELineField.getDataElement().getName();
			}
			String[] array = new String[] {disp};
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacCELineFieldImpl_MISSING_COMPLEMENT, array);
			// The two outputs are independent: the resource marker is written only when
			// markResource is true, and the list is filled only when non-null, so passing false
			// and null computes the severity alone.
			if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}

		// If position is _A_LITERAL Absolute, a value is mandatory in LinePosition
		if (pacCELineField.getPositionType() == PacScreenPositionTypeValues._A_LITERAL && pacCELineField.getLinePosition() == 0) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			// The marker is placed on the line position feature declared for abstract CE lines,
			// which this field inherits.
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCELine_LinePosition();
			StringBuilder disp = new StringBuilder();
			if (pacCELineField.getDataElement() == null) {
				disp = disp.append("l: ");
				disp = disp.append(pacCELineField.getLinePosition());
				disp = disp.append(", c: ");
				disp = disp.append(pacCELineField.getColumnPosition());
			} else {
				disp = disp.append(pacCELineField.getDataElement().getName());
			}
			String[] array = new String[] {disp.toString()};
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacCELineFieldImpl_MISSING_LINE_POSITION, array);
			if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}

		// If standard field, data element cannot be unicode
		if (pacCELineField.getFieldType() == PacScreenFieldTypeValues._STANDARD_LITERAL && pacCELineField.getDataElement() != null) {
			// The check only applies when the data element description has a Pacbase extension;
			// without one nothing is reported.
			PacDataElementDescription descriptionDE = PacExtensionsUtilities.
					GetPacDEExtension((DataElementDescription) pacCELineField.getDataElement().getDataDescription());
			PacDataElementDescription descriptionParent = null;
			if (descriptionDE != null) {
				PacDataElementTypeValues deType = descriptionDE.getType();
				// For an inherited type the effective type is read from the parent's description,
				// one level only; if the parent has no extension the type stays inherited and no
				// unicode error is raised.
				if (descriptionDE.getParent() != null && deType == PacDataElementTypeValues._INHERITED_LITERAL) {
					descriptionParent = PacExtensionsUtilities.
							GetPacDEExtension((DataElementDescription) descriptionDE.getParent().getDataDescription());
					if (descriptionParent != null) {
						deType = descriptionParent.getType();
					}
				}
				if (deType == PacDataElementTypeValues._U_LITERAL) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_DataElement();
					StringBuilder disp = new StringBuilder();
					if (pacCELineField.getDataElement() == null) {
						disp = disp.append("l: ");
						disp = disp.append(pacCELineField.getLinePosition());
						disp = disp.append(", c: ");
						disp = disp.append(pacCELineField.getColumnPosition());
					} else {
						disp = disp.append(pacCELineField.getDataElement().getName());
					}
					String[] array = new String[] {disp.toString()};
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacCELineFieldImpl_UNICOE_TYPE_NOT_ALLOWED, array);
					if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}

		// If password field, data element must have 8 max alphanum PICX
		if (pacCELineField.getFieldType() == PacScreenFieldTypeValues._PASSWORD_LITERAL && pacCELineField.getDataElement() != null) {
			PacDataElementDescription descriptionDE = PacExtensionsUtilities.
					GetPacDEExtension((DataElementDescription) pacCELineField.getDataElement().getDataDescription());
			PacDataElementDescription descriptionParent = null;
			if (descriptionDE != null) {
				// An empty internal format with a parent present falls back to the parent's
				// format, again looking one level up only.
				String deFormat = descriptionDE.getInternalFormat();
				if (descriptionDE.getParent() != null && deFormat.length() == 0) {
					descriptionParent = PacExtensionsUtilities.
							GetPacDEExtension((DataElementDescription) descriptionDE.getParent().getDataDescription());
					if (descriptionParent != null) {
						deFormat = descriptionParent.getInternalFormat();
					}
				}
				// len stays 0 for a non-alphanumeric picture, so the message then reports 0; for
				// an alphanumeric one it is the picture's capacity, e.g. a capacity of 10 gives an
				// error showing "10" while a capacity of 8 passes.
				int len = 0;

				PacPictureParser pictureparser = null;
				pictureparser = new PacPictureParser(deFormat);
				if (pictureparser.isAlphanumeric()) {
					len = pictureparser.getCapacity();
				}

				if (len > 8 || !pictureparser.isAlphanumeric()) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] {String.valueOf(len)};
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacCELineFieldImpl_INVALID_FORMAT_PASWD, array);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_DataElement();
					if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}

		// Unresolved DataElement
		DataElement dataElement = pacCELineField.getDataElement();
		// Only a set reference is checked; isResolved is given the search paths, and the message
		// uses the proxy name because an unresolved element may have no loaded name.
		if (dataElement != null && ! dataElement.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_DataElement();
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] {dataElement.getProxyName()};
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
			if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}

		// Numeric values in Indicator fields
		String validNumStrings = "0123456789"; //$NON-NLS-1$
		boolean isNumeric = true;
		if (pacCELineField.getIndAttributePosition().trim().length() > 0) {
			for (int i = 0; i < pacCELineField.getIndAttributePosition().trim().length(); i++) {
				if (! validNumStrings.contains(pacCELineField.getIndAttributePosition().trim().subSequence(i, i + 1))) {
					isNumeric = false;
					break;
				}
			}
			if (!isNumeric) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_IndAttributePosition();
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				// This label falls back to the data element's proxy name rather than its name.
				String[] array = new String[] {dataElement == null ? "l: " + pacCELineField.getLinePosition() + ", c: " + pacCELineField.getColumnPosition() : dataElement.getProxyName()};
				String message = PacbaseImplLabel.getString(
						PacbaseImplLabel.PacCELineFieldImpl_INVALID_INDICATOR, array);
				if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
				if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			} else {
				// BigInteger parses any length of digits without overflow, so "120" or an
				// eleven-digit string both compare above 99 and raise the same error as a
				// non-numeric value.
				if ((new BigInteger(pacCELineField.getIndAttributePosition().trim())).compareTo(BigInteger.valueOf(99)) > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_IndAttributePosition();
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] {dataElement == null ? "l: " + pacCELineField.getLinePosition() + ", c: " + pacCELineField.getColumnPosition() : dataElement.getProxyName()};
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacCELineFieldImpl_INVALID_INDICATOR, array);
					if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);
					if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}

		// Cursor is only allowed on a variable field and must be "Y"
		if (pacCELineField.getCursor().trim().length() > 0) {
			// Cursor problems are warnings with normal priority, and both checks can fire on one
			// field, adding two markers.
			if (! pacCELineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_Cursor();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String[] array = new String[] {dataElement == null ? "l: " + pacCELineField.getLinePosition() + ", c: " + pacCELineField.getColumnPosition() : dataElement.getProxyName()};
				String message = KernelLabel.getString(
						PacbaseImplLabel.PacCELineFieldImpl_INVALID_FIELD_FOR_CURSOR, array);
				if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
				if (markers != null) markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
			}
			// The comparison is on the untrimmed value and case-sensitive, so only exactly "Y"
			// passes; "y" or "Y " is flagged.
			if (! pacCELineField.getCursor().equals("Y")) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_Cursor();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String[] array = new String[] {dataElement == null ? "l: " + pacCELineField.getLinePosition() + ", c: " + pacCELineField.getColumnPosition() : dataElement.getProxyName()};
				String message = KernelLabel.getString(
						PacbaseImplLabel.PacCELineFieldImpl_INVALID_CURSOR, array);
				if (markResource) pacCELineField.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
				if (markers != null) markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
			}
		}

		// Check recursively
		if (isRecursive) {
			// Complements
			if (pacCELineField.getComplements() != null && !pacCELineField.getComplements().isEmpty()) {
				// Each complement is checked through the marker manager with the same flags and
				// paths, and its severity is merged into this field's.
				for (Iterator iterator = pacCELineField.getComplements().iterator(); iterator
						.hasNext();) {
					PacCELineFieldComplement compline = (PacCELineFieldComplement) iterator.next();
					severity = Math.max(severity, PTMarkerManager.checkMarkers(compline, isRecursive,
							markResource, paths, markers));
				}
			}

			// Indicators
			if (pacCELineField.getIndicators() != null && ! pacCELineField.getIndicators().isEmpty()) {
				// Indicators are handled the same way as complements, so their errors also raise
				// the severity returned for this field.
				for (Iterator iterator = pacCELineField.getIndicators()
						.iterator(); iterator.hasNext();) {
					PacCELineFieldIndicator indline = (PacCELineFieldIndicator) iterator.next();
					severity = Math.max(severity, PTMarkerManager.checkMarkers(indline, isRecursive,
							markResource, paths, markers));
				}
			}
		}
				
		// The result is the highest severity met; in Eclipse markers info is below warning, which
		// is below error.
		return severity;
	}
} // PacCELineFieldMarker

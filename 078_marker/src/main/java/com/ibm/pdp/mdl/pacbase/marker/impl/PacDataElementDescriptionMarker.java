/*
 * Validates a Pacbase data element description and reports each problem found as a resource
 * marker, as an entry in the caller's Marker list, or both. checkMarkers starts from the severity
 * returned by the inherited entity checks and then runs a fixed series of separate checks. These
 * cover an inherited type or usage with no parent, and the syntax of the internal, input and
 * output formats. They also cover the parsed internal format against the owner's type, format and
 * usage compatibility once inherited values are taken from the parent through getParentDE, a
 * missing internal format, the usages allowed for each type, and whether the parent reference
 * resolves. Each check raises the running severity with Math.max, so the method returns the
 * highest severity seen.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacFormatControl;
import com.ibm.pdp.mdl.pacbase.converter.PacTypeConverter;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * data element validator<br>
 */
public class PacDataElementDescriptionMarker
        extends EntityMarker {

	/**
	 * the copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n"
	        + "5725-H03\n"
	        + "(C) Copyright IBM Corp. 2016, 2019.   All rights reserved.\n"
	        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * 
	 * @param markerFacet the marker facet used to add markers
	 * @param eObject the object to mark
	 * @param markRecursive true to also mark children
	 * @param markResource true to add markers to the resource
	 * @param paths the list of proxy objects paths encountered
	 * @param markers the optional already detected markers
	 * @return the severity (one of the markers in IMarker i.e. SEVERITY_INFO,
	 *         SEVERITY_WARNING or SEVERITY_ERROR...)
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean markRecursive, boolean markResource,
	        List<String> paths, List<Marker> markers) {
		// The assert only runs when assertions are enabled; without them, a wrong entity type
		// fails on the cast below with a ClassCastException.
		assert eObject instanceof PacDataElementDescription;
		PacDataElementDescription pacDataElementDescription = (PacDataElementDescription) eObject;
		String message;
		EStructuralFeature feature;
		DataElement parent;
		// The inherited checks run first, and their severity is the floor for every check below,
		// since later steps only raise it.
		int returnSeverity = super.checkMarkers(markerFacet, eObject, markRecursive, markResource, paths, markers);

		// An inherited type is only meaningful when there is a parent data element to inherit
		// from, so without a parent it is always an error.
		if (pacDataElementDescription.getType() == PacDataElementTypeValues._INHERITED_LITERAL
				&& pacDataElementDescription.getParent() == null) {
			returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
			message =  PacbaseLabel.getString(PacbaseLabel._INVALID_DATA_ELEMENT_TYPE);
			feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_Type();
			if (markResource) {
				pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				// Each Marker records the running severity at the time it is added, which may be
				// higher than this check's own severity.
				markers.add(new Marker(returnSeverity, feature, message));
			}
		}

		// This applies the same rule as the type check above, to the internal usage.
		if (pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._INHERITED_LITERAL
				&& pacDataElementDescription.getParent() == null) {
			returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
			message =  PacbaseLabel.getString(PacbaseLabel._INVALID_DATA_ELEMENT_USAGE);
			feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalUsage();
			if (markResource) {
				pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(returnSeverity, feature, message));
			}
		}

		/* 
		 * analyse the format categories
		 */
		boolean toControl = false;
		// for type L, an invalid internal format is only an error with usage 1 or 3
		if (pacDataElementDescription.getType().equals(PacDataElementTypeValues._L_LITERAL)) {
			// For example, type L with usage 2 leaves toControl false, so a bad internal format
			// there is reported as a warning only, while any type other than L always reports it
			// as an error.
			if (pacDataElementDescription.getInternalUsage().equals(PacDataElementInternalUsageValues._1_LITERAL) ||
					pacDataElementDescription.getInternalUsage().equals(PacDataElementInternalUsageValues._3_LITERAL)) {
				toControl = true;
			}else {
				toControl = false;
			}
		}else {
			toControl = true;
		}
		// The first argument pairs with the format being checked: 0 for internal, 1 for input and
		// 2 for output. Only the internal format's severity depends on toControl.
		if (! PacFormatControl.getInstance().controlFormat(0,
				pacDataElementDescription.getInternalFormat(), pacDataElementDescription.getType(), pacDataElementDescription.getInternalUsage())) {
			feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat();

			// The offending format text is passed as the single argument of the message.
			String[] messArguments = new String[1];
			messArguments[0] = pacDataElementDescription.getInternalFormat();
			message =  PacbaseLabel.getString(PacbaseLabel._INVALID_INTERNAL_FORMAT, messArguments);
			if (toControl) {
				returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
			}else {
				returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_WARNING);
			}

			if (markResource) {
				if (toControl) {
					pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
							IMarker.SEVERITY_ERROR);
				}else {
					pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
							IMarker.SEVERITY_WARNING);
				}
			}
			if (markers != null) {
				markers.add(new Marker(returnSeverity, feature, message));
			}
		}
		// A failure in the input format is never more than a warning, whatever the type or usage.
		if (! PacFormatControl.getInstance().controlFormat(1,
				pacDataElementDescription.getInputFormat(), pacDataElementDescription.getType(), pacDataElementDescription.getInternalUsage())) {
			feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InputFormat();
			returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_WARNING);

			String[] messArguments = new String[1];
			messArguments[0] = pacDataElementDescription.getInputFormat();
			message =  PacbaseLabel.getString(PacbaseLabel._INVALID_INPUT_FORMAT, messArguments);
			if (markResource) {
				pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
						IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(returnSeverity, feature, message));
			}
		}
		// The output format follows the same warning-level rule as the input format.
		if (! PacFormatControl.getInstance().controlFormat(2,
				pacDataElementDescription.getOutputFormat(), pacDataElementDescription.getType(), pacDataElementDescription.getInternalUsage())) {
			feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_OutputFormat();
			returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_WARNING);

			String[] messArguments = new String[1];
			messArguments[0] = pacDataElementDescription.getOutputFormat();
			message =  PacbaseLabel.getString(PacbaseLabel._INVALID_OUTPUT_FORMAT, messArguments);
			if (markResource) {
				pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
						IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(returnSeverity, feature, message));
			}
		}

		/*
		 * verify the format content
		 */
		if (pacDataElementDescription.getInternalFormat().trim().length() > 0) {
			// A null result from normalize means the internal format could not be turned into a
			// simple type. It is reported with the same message as the syntax check, so a single
			// bad format can produce two markers.
			SimpleType type = PacTypeConverter.normalize(pacDataElementDescription);
			feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat();
			if (type == null) {
				String[] messArguments = new String[1];
				messArguments[0] = pacDataElementDescription.getInternalFormat();
				message =  PacbaseLabel.getString(PacbaseLabel._INVALID_INTERNAL_FORMAT, messArguments);
				if (toControl) {
					returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
				}else {
					returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_WARNING);
				}

				if (markResource) {
					if (toControl) {
						pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
								IMarker.SEVERITY_ERROR);
					}else {
						pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
								IMarker.SEVERITY_WARNING);
					}
				}
				if (markers != null) {
					markers.add(new Marker(returnSeverity, feature, message));
				}
			} else {
				// The compatibility test only runs when the owner is a DataElement. Any other
				// owner leaves a parsed format unchecked here.
				RadicalEntity radicalObject = pacDataElementDescription.getOwner();
				if (radicalObject instanceof DataElement) {
					DataElement dataElement = (DataElement) radicalObject;
					// The owner's kernel-level description type is the reference that the parsed
					// Pacbase format must be compatible with.
					SimpleType refType = ((DataElementDescription) dataElement.getDataDescription()).getType();
					if (!type.isCompatible(refType)) {
						returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
						String[] messArguments = new String[1];
						messArguments[0] = pacDataElementDescription.getInternalFormat();
						message =  PacbaseLabel.getString(PacbaseLabel._INCOMPATIBLE_FORMAT, messArguments);
						if (markResource) {
							pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
									IMarker.SEVERITY_ERROR);
						}
						if (markers != null) {
							markers.add(new Marker(returnSeverity, feature, message));
						}
					}
				}
			}
		}
		// inherited values are taken from the parent data element description
		parent = pacDataElementDescription.getParent();
		// type and usage start as the description's own values and are replaced only where they
		// are inherited. They keep those values for the later usage checks even when no parent
		// description is found.
		PacDataElementTypeValues type = null;
		PacDataElementInternalUsageValues usage = null;
		PacDataElementDescription controlDE = pacDataElementDescription;
		String internalFormat = pacDataElementDescription.getInternalFormat();
		String inputFormat = pacDataElementDescription.getInputFormat();
		String outputFormat = pacDataElementDescription.getOutputFormat();
		type = pacDataElementDescription.getType();
		usage = pacDataElementDescription.getInternalUsage();

		if (parent != null) {
			// With a parent, the checks below use the parent's Pac description. If that parent has
			// none, controlDE is null and the whole compatibility block is skipped.
			controlDE = getParentDE(parent);
		}
		if (controlDE != null) {
			// Only values marked as inherited are taken from controlDE. Explicit values on this
			// description always win.
			if (type.equals(PacDataElementTypeValues._INHERITED_LITERAL)) {
				type = controlDE.getType();
			}
			if (usage.equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
				usage = controlDE.getInternalUsage();
			}
			// A blank format on this description, including one made only of spaces, is replaced
			// by the corresponding format of controlDE.
			if (internalFormat.trim().length() == 0) {
				internalFormat = controlDE.getInternalFormat();
			}
			if (inputFormat.trim().length() == 0) {
				inputFormat = controlDE.getInputFormat();
			}
			if (outputFormat.trim().length() == 0) {
				// A blank output format takes controlDE's internal format, not its output format.
				outputFormat = controlDE.getInternalFormat();
			}
			// This runs on the resolved type, usage and internal format, so an inherited value
			// that clashes with a local one is caught here.
			if (! PacFormatControl.getInstance().controlFormatUsageTypeCompatibility(
					0,
					internalFormat, type, usage)) {
				feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat();
				String[] messArguments = new String[2];
				// substring(1) drops the first character of the usage literal before it goes into
				// the message.
				messArguments[0] = usage.getLiteral().substring(1);
				messArguments[1] = internalFormat;
				message =  PacbaseLabel.getString(PacbaseLabel._INCOMPATIBLE_USAGE_FORMAT, messArguments);
				if (toControl) {
					returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
				}else {
					returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_WARNING);
				}

				if (markResource) {
					if (toControl) {
						pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
								IMarker.SEVERITY_ERROR);
					}else {
						pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
								IMarker.SEVERITY_WARNING);
					}
				}
				if (markers != null) {
					markers.add(new Marker(returnSeverity, feature, message));
				}
			}
			// A failure from controlUsageFormat is only ever a warning, unlike the check above,
			// whose severity depends on toControl.
			if (! PacFormatControl.getInstance().controlUsageFormat(
					type, usage, internalFormat)) {
				feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat();
				String[] messArguments = new String[2];
				messArguments[0] = usage.getLiteral().substring(1);
				messArguments[1] = internalFormat;
				message =  PacbaseLabel.getString(PacbaseLabel._INCOMPATIBLE_USAGE_FORMAT, messArguments);
				returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_WARNING);
				if (markResource) {
					pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
							IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(returnSeverity, feature, message));
				}
			}
		}
		
		// missing internal format control
		if (pacDataElementDescription.getInternalFormat().length() == 0 &&
				( pacDataElementDescription.getType() == PacDataElementTypeValues._L_LITERAL
				|| pacDataElementDescription.getType() == PacDataElementTypeValues._U_LITERAL
				|| (! (pacDataElementDescription.getType() == PacDataElementTypeValues._A_LITERAL
				|| pacDataElementDescription.getType() == PacDataElementTypeValues._P_LITERAL)
				&& ! (pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._F_LITERAL
				|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._J_LITERAL
				|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._U_LITERAL
				|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._W_LITERAL
				|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._Y_LITERAL
				|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._0_LITERAL
				|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._5_LITERAL
				|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._6_LITERAL
				|| (pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._INHERITED_LITERAL)))
				|| (pacDataElementDescription.getType() != PacDataElementTypeValues._L_LITERAL
				&& (pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._4_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._INHERITED_LITERAL)))) {
			// Without a parent, nothing can supply the internal format, so an empty one is an
			// error.
			if (parent == null) {
				returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
				message =  PacbaseLabel.getString(PacbaseLabel._MISSING_INTERNAL_FORMAT);
				feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat();
				if (markResource) {
					pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
							IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(returnSeverity, feature, message));
				}
			}else if (!(type == PacDataElementTypeValues._L_LITERAL)
						&& usage == PacDataElementInternalUsageValues._4_LITERAL
						) {
				returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
				feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalUsage();
				String[] messArguments = new String[1];
				// The message shows this description's own usage through its enumeration label,
				// not the resolved one.
				messArguments[0] = PacEnumerationLabel.getString(PacDataElementInternalUsageValues.class,
						pacDataElementDescription.getInternalUsage());
				message =  PacbaseLabel.getString(PacbaseLabel._INCOMPATIBLE_USAGE, messArguments);
				if (markResource) {
					pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
							IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(returnSeverity, feature, message));
				}
			}
		}
		
		// Usage control versus type
		if ((pacDataElementDescription.getType() == PacDataElementTypeValues._U_LITERAL
						&& !(pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._N_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._X_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._1_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._INHERITED_LITERAL))
				|| (pacDataElementDescription.getType() == PacDataElementTypeValues._L_LITERAL
						&& !(pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._1_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._2_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._3_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._4_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._5_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._6_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._7_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._8_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._9_LITERAL
						|| pacDataElementDescription.getInternalUsage() == PacDataElementInternalUsageValues._INHERITED_LITERAL))
				|| (type != PacDataElementTypeValues._L_LITERAL
						&& usage == PacDataElementInternalUsageValues._4_LITERAL)
				) {
			// Incompatible format and usage
			returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
			// Unlike the branch before, this marker is placed on the internal format feature even
			// though it names the usage.
			feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_InternalFormat();
			String[] messArguments = new String[1];
			messArguments[0] = PacEnumerationLabel.getString(PacDataElementInternalUsageValues.class,
					pacDataElementDescription.getInternalUsage());
			message =  PacbaseLabel.getString(PacbaseLabel._INCOMPATIBLE_USAGE, messArguments);
			if (markResource) {
				pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(returnSeverity, feature, message));
			}
		}

		/*
		 * check the proxy resolution
		 */
		DataElement dataElement = pacDataElementDescription.getParent();
		// The parent reference is checked only when one is set. isResolved receives the same paths
		// list that was given to this method.
		if (dataElement != null) {
			if (!dataElement.isResolved(paths)) {
				feature = PacbasePackage.eINSTANCE.getPacDataElementDescription_Parent();
				returnSeverity = Math.max(returnSeverity, IMarker.SEVERITY_ERROR);
				String[] messArguments = new String[1];
				// The proxy name is used in the message because an unresolved parent may not offer
				// its real name.
				messArguments[0] = dataElement.getProxyName();
				message =  KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, messArguments);
				if (markResource) {
					pacDataElementDescription.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
					        IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(returnSeverity, feature, message));
				}
			}
		}

		// The result is the highest severity from the inherited checks and every check above.
		return returnSeverity;
	}
	
	/**
	 * Get parent DE.
	 * @param deObject the parent data element
	 * @return the first PacDataElementDescription extension of its description, or null
	 */
	private PacDataElementDescription getParentDE(DataElement deObject) {
		// The method returns the first PacDataElementDescription found among the extensions of the
		// parent's data description. It returns null when the parent has no data description or no
		// such extension.
		PacDataElementDescription pdeDesc = null;
		if (deObject.getDataDescription() != null) {
			List<?> extensions = deObject.getDataDescription().getExtensions();
			for (int i=0; i<extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElementDescription) {
					pdeDesc = (PacDataElementDescription) object;
					// Only the first matching extension is used, so a later one is never seen.
					break;
				}
			}
		}
		return pdeDesc;
	}

}

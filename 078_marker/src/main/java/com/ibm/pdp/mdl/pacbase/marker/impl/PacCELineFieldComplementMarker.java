/*
 * Validates a screen field complement against rules that tie together its source type, update
 * option, presence check, display segment code, generation level and referenced screen, and
 * reports each broken rule as an error. checkMarkers runs the inherited entity checks first, then
 * applies each rule in turn, and returns the highest severity seen. Each violation can be reported
 * twice: as a marker stored on the complement when markResource is true, and as a Marker appended
 * to the caller's list when that list is non-null. Most rules need the field that owns the
 * complement, which getParentField finds by scanning the CE lines of the owning screen.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The Class PacCELineFieldComplementMarker.
 */
public class PacCELineFieldComplementMarker extends EntityMarker {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + "5725-H03" + 
		"\n(C) Copyright Sample Vendor 2016, 2017.   All rights reserved." + 
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, 
							Entity eObject, 
							boolean isRecursive, 
							boolean markResource, 
							List<String> paths,
							List<Marker> markers) {
		// The assert only runs when assertions are enabled; without them, a wrong entity type
		// fails at the cast on the next line instead.
		assert (eObject instanceof PacCELineFieldComplement);
		PacCELineFieldComplement pacCELineFieldComplement = (PacCELineFieldComplement) eObject;
		// The inherited checks run first, so their severity is the starting value that every rule
		// below can only raise.
		int result = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		
		// Invalid update option value depending on source type
		if (pacCELineFieldComplement.getSourceType() == PacScreenSourceTypeValues._D_LITERAL || 
		    pacCELineFieldComplement.getSourceType() == PacScreenSourceTypeValues._M_LITERAL) {
			// With source type D or M, the only accepted update option is G; any other option is
			// reported on the update option feature.
			if (pacCELineFieldComplement.getUpdateOption() != PacScreenUpdateOptionValues._G_LITERAL) {
				// Math.max keeps the worst severity reached so far; in Eclipse, SEVERITY_ERROR (2)
				// ranks above WARNING (1) and INFO (0).
				result = Math.max(result, IMarker.SEVERITY_ERROR);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
				StringBuilder disp = new StringBuilder();
				if (getParentField(pacCELineFieldComplement).getDataElement() == null) {
					disp = disp.append("l: ");
					disp.append(getParentField(pacCELineFieldComplement).getLinePosition());
					disp.append(", c: ");
					disp.append(getParentField(pacCELineFieldComplement).getColumnPosition());
				} else {
					disp.append(getParentField(pacCELineFieldComplement).getDataElement().getName());
				}
				// The message receives the field identifier, then the label of the current update
				// option, then the label of the source type.
				String[] array = { disp.toString(), 
								   PacEnumerationLabel.getString(PacScreenUpdateOptionValues.class, pacCELineFieldComplement.getUpdateOption()),
								   PacEnumerationLabel.getString(PacScreenSourceTypeValues.class, pacCELineFieldComplement.getSourceType())};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_UPDATE_OPTION, array);
				// The two reporting paths are independent, so a caller can ask for the resource
				// marker, the returned list, both or neither.
				if (markResource) {
					pacCELineFieldComplement.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}
		
		//Invalid Source Type value
		if (pacCELineFieldComplement.getSourceType() == PacScreenSourceTypeValues._S_LITERAL) {
			// The segment code is trimmed and compared ignoring case, so " olp " is treated as
			// OLP.
			if (pacCELineFieldComplement.getDisplaySegmentCode().trim().equalsIgnoreCase("OLP")) {			
				// With source type S and segment OLP, the parent field must have nature V.
				if ( getParentField(pacCELineFieldComplement).getFieldNature() != PacScreenFieldNatureValues._V_LITERAL) {
					result = Math.max(result, IMarker.SEVERITY_ERROR);
					// This rule concerns the field nature, yet the marker is placed on the update
					// option feature, as in the other rules that use the parent field.
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
					StringBuilder disp = new StringBuilder();
					if (getParentField(pacCELineFieldComplement).getDataElement() == null) {
						disp = disp.append("l: ");
						disp.append(getParentField(pacCELineFieldComplement).getLinePosition());
						disp.append(", c: ");
						disp.append(getParentField(pacCELineFieldComplement).getColumnPosition());
					} else {
						disp.append(getParentField(pacCELineFieldComplement).getDataElement().getName());
					}
					// The same V and P labels are passed whether the OLP or the COND branch
					// failed.
					String[] array = { disp.toString(), 
							PacEnumerationLabel.getString(PacScreenFieldNatureValues.class, PacScreenFieldNatureValues._V_LITERAL),
							PacEnumerationLabel.getString(PacScreenFieldNatureValues.class, PacScreenFieldNatureValues._P_LITERAL)};
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_SEGMENT_SOURCE, array);
					if (markResource) {
						pacCELineFieldComplement.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
					}
				}
			} else if (pacCELineFieldComplement.getDisplaySegmentCode().trim().equalsIgnoreCase("COND")) {
				// With source type S and segment COND, the parent field must have nature P.
				if ( getParentField(pacCELineFieldComplement).getFieldNature() != PacScreenFieldNatureValues._P_LITERAL) {
					result = Math.max(result, IMarker.SEVERITY_ERROR);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
					StringBuilder disp = new StringBuilder();
					if (getParentField(pacCELineFieldComplement).getDataElement() == null) {
						disp = disp.append("l: ");
						disp.append(getParentField(pacCELineFieldComplement).getLinePosition());
						disp.append(", c: ");
						disp.append(getParentField(pacCELineFieldComplement).getColumnPosition());
					} else {
						disp.append(getParentField(pacCELineFieldComplement).getDataElement().getName());
					}
					String[] array = { disp.toString(), 
							PacEnumerationLabel.getString(PacScreenFieldNatureValues.class, PacScreenFieldNatureValues._V_LITERAL),
							PacEnumerationLabel.getString(PacScreenFieldNatureValues.class, PacScreenFieldNatureValues._P_LITERAL)};
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_SEGMENT_SOURCE, array);
					if (markResource) {
						pacCELineFieldComplement.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
					}
				}
			}
		}
		
		// Invalid presence check value depending on field type
		if ( pacCELineFieldComplement.getUpdateOption() == PacScreenUpdateOptionValues._G_LITERAL && 
		     pacCELineFieldComplement.getPresenceCheck() == PacScreenPresenceCheckValues._E_LITERAL) {
			// Update option G combined with presence check E is accepted only when the parent
			// field's type is PF key.
			if ( getParentField(pacCELineFieldComplement).getFieldType() != PacScreenFieldTypeValues._PF_KEY_LITERAL) {
				result = Math.max(result, IMarker.SEVERITY_ERROR);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
				StringBuilder disp = new StringBuilder();
				if (getParentField(pacCELineFieldComplement).getDataElement() == null) {
					disp = disp.append("l: ");
					disp.append(getParentField(pacCELineFieldComplement).getLinePosition());
					disp.append(", c: ");
					disp.append(getParentField(pacCELineFieldComplement).getColumnPosition());
				} else {
					disp.append(getParentField(pacCELineFieldComplement).getDataElement().getName());
				}
				String[] array = { disp.toString(), 
				PacEnumerationLabel.getString(PacScreenFieldTypeValues.class, PacScreenFieldTypeValues._PF_KEY_LITERAL)};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_PRESENCE_CHECK_VALUE, array);
				if (markResource) {
					pacCELineFieldComplement.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}
		
		// field value must be "OLP" or "COND" if source type is "S"
		if (pacCELineFieldComplement.getSourceType() == PacScreenSourceTypeValues._S_LITERAL) {
			// This rule covers every other segment code, including one that is empty after
			// trimming. Because it excludes OLP and COND, it never fires together with the nature
			// rule above for the same complement.
			if (!pacCELineFieldComplement.getDisplaySegmentCode().trim().equalsIgnoreCase("OLP") && !pacCELineFieldComplement.getDisplaySegmentCode().trim().equalsIgnoreCase("COND")) {
				result = Math.max(result, IMarker.SEVERITY_ERROR);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
				StringBuilder disp = new StringBuilder();
				if (getParentField(pacCELineFieldComplement).getDataElement() == null) {
					disp = disp.append("l: ");
					disp.append(getParentField(pacCELineFieldComplement).getLinePosition());
					disp.append(", c: ");
					disp.append(getParentField(pacCELineFieldComplement).getColumnPosition());
				} else {
					disp.append(getParentField(pacCELineFieldComplement).getDataElement().getName());
				}
				String[] array = { disp.toString(), PacEnumerationLabel.getString(PacScreenSourceTypeValues.class, PacScreenSourceTypeValues._S_LITERAL)};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_DISPLAY_VALUE, array);
				if (markResource) {
					pacCELineFieldComplement.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}
		
		//Control the validity of the generation level (only available on dialog)
		if (pacCELineFieldComplement.getOwner() instanceof PacAbstractDialog) {
			// The accepted range is 6 to 98 inclusive: 5 and 99 are errors, while 6 and 98 pass.
			// The rule applies only when the owner is a dialog.
			if (pacCELineFieldComplement.getGenerateLevel() < 6 || pacCELineFieldComplement.getGenerateLevel() > 98) {
				// This marker goes on the generate level feature declared on PacAbstractCSLine
				// rather than on a feature of the complement itself.
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_GenerateLevel();
				result = Math.max(result, IMarker.SEVERITY_ERROR); 
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_GENERATED_LEVEL_INCORRECT);
				if (markResource) {
					pacCELineFieldComplement.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}
		
      // Only update options G and S are checked for the screen they reference.
      if (pacCELineFieldComplement.getUpdateOption() == PacScreenUpdateOptionValues._G_LITERAL || pacCELineFieldComplement.getUpdateOption() == PacScreenUpdateOptionValues._S_LITERAL) {
         // check reference screen
         PacScreen screen = pacCELineFieldComplement.getScreen();
         // A missing screen reference is not reported here; only a set reference that does not
         // resolve against the given paths counts as an error.
         if (screen != null && !screen.isResolved(paths)) {
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_Screen();
            result = Math.max(result, IMarker.SEVERITY_ERROR);
            // The proxy name identifies the unresolved screen in the message.
            String[] array = { screen.getProxyName() };
            String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
            if (markResource) {
               pacCELineFieldComplement.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
            }
            if (markers != null) {
               markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
            }
         }
      }

		
		
		// The value is the base severity, raised to SEVERITY_ERROR if any rule failed.
		return result;
	}
		
	
	/**
	 * Gets the parent field.
	 *
	 * @param pacCELineFieldComplement the pac CE line field complement
	 * @return the parent field
	 */
	private PacCELineField getParentField(PacCELineFieldComplement pacCELineFieldComplement) {
		// The owner is cast to PacScreen and its CE lines are scanned in order. The first
		// PacCELineField whose complement list contains this complement is returned.
		for (PacAbstractCELine ceLine : (List<PacAbstractCELine>) ((PacScreen)pacCELineFieldComplement.getOwner()).getCELines()) {
			if (ceLine instanceof PacCELineField) {
				if (((PacCELineField)ceLine).getComplements().contains(pacCELineFieldComplement)) {
					return (PacCELineField)ceLine;
				}
			}
		}
		// Null means no field on the screen lists this complement.
		return null;
	}
}

/*
 * Validates one more-line attached to a data aggregate component by applying a series of
 * independent field-compatibility rules and reporting each violation as a marker. checkMarkers
 * runs the inherited entity checks first and then checkCompatibilityMarkers, which evaluates every
 * rule in turn, so one line can collect several markers. Each violation is recorded in up to two
 * places: the caller-supplied markers list when it is non-null, and a resource marker when
 * markResource is true. Rules that depend on the enclosing aggregate find its Pacbase extension
 * through getPacDA. The repetition rule finds the component owning the line by a recursive
 * identity search through the aggregate's description.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacDataCallMore Marker.
 *
 */
public class PacDataCallMoreMarker extends EntityMarker {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
    "5725-H03\n" +
    "(C) Copyright Example Vendor 2016, 2019.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * {@inheritDoc}
   */
  @Override
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
      List<String> paths, List<Marker> markers) {

    // The cast below assumes only PacDataCallMore entities are routed here; with assertions
    // disabled, a wrong type fails at the cast with ClassCastException.
    assert eObject instanceof PacDataCallMore;
    PacDataCallMore pacDataCallMore = (PacDataCallMore) eObject;

    // The inherited severity is passed into the compatibility check as its starting value, so the
    // returned severity is never lower than what the base entity checks found.
    int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
    severity = Math.max(checkCompatibilityMarkers(markerFacet, pacDataCallMore, isRecursive, markResource, paths,
      severity, markers), severity);
    return severity;
  }

  /**
   * Check Compatibility markers.
   */
  private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet, PacDataCallMore pacDataCallMore,
      boolean isRecursive, boolean markResource, List<String> paths, int severity, List<Marker> markers) {

    // control type = W and control value and update target are blank
    if (pacDataCallMore.getControlType().equals("W") && //$NON-NLS-1$
        pacDataCallMore.getControlValue().trim().length() == 0 &&
        pacDataCallMore.getUpdateTarget().trim().length() == 0) {
      // The control type must be exactly "W" with no surrounding blanks, while value and target
      // count as blank when they trim to empty; for example, type "W", value "  " and target ""
      // raise this error.
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      // Both raw values are passed untrimmed as message arguments.
      String[] array = { pacDataCallMore.getControlValue(), pacDataCallMore.getUpdateTarget() };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_VALUES_OR_UPDATE_MISSING, array);
      // Like most rules here, the marker is attached to the line-type feature rather than to the
      // field at fault; only the two length warnings at the end point at their own field.
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
      // A null list means the caller only wants resource markers; the severity is raised either
      // way.
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
          IMarker.SEVERITY_ERROR);
      }
    }
    // control type is not W and update target is not blank and does not start with A*
    // nor with Y*, and starts with a blank or is shorter than 4 characters
    if (!pacDataCallMore.getControlType().equals("W") && //$NON-NLS-1$
        pacDataCallMore.getUpdateTarget().trim().length() > 0 &&
        !pacDataCallMore.getUpdateTarget().startsWith("A*") && //$NON-NLS-1$
        !pacDataCallMore.getUpdateTarget().startsWith("Y*") && ( //$NON-NLS-1$
          pacDataCallMore.getUpdateTarget().startsWith(" ") //$NON-NLS-1$
          || pacDataCallMore.getUpdateTarget().trim().length() < 4)) {
      // The prefix tests use the untrimmed target, so " A*X" is not exempt and fails on its
      // leading blank. For example, type "" with target "AB" trims to length 2, which is under 4,
      // so it errors; "ABCD" passes; "A*" passes despite its length because of the prefix
      // exemption.
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      String[] array = { pacDataCallMore.getControlValue(), pacDataCallMore.getUpdateTarget() };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_UPDATE_INCOMPLETE, array);
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
          IMarker.SEVERITY_ERROR);
      }
    }
    // control type is < > = P without control value, or control value without control type
    if (pacDataCallMore.getControlType().trim().length() != 0 &&
        (pacDataCallMore.getControlType().equals("<") || pacDataCallMore.getControlType().equals(">") || //$NON-NLS-1$ //$NON-NLS-2$
      pacDataCallMore.getControlType().equals("=") || pacDataCallMore.getControlType().equals("P")) && //$NON-NLS-1$ //$NON-NLS-2$
        pacDataCallMore.getControlValue().trim().length() == 0

        || pacDataCallMore.getControlType().trim().length() == 0 &&
          pacDataCallMore.getControlValue().trim().length() != 0) {
      // Java's && binds tighter than ||, so this fires in two cases: a control type of <, >, = or
      // P with a blank value, or a blank control type with a non-blank value. For example, type ""
      // with value "5" errors, type "<" with value "5" passes, and type "W" with a blank value is
      // not covered by this rule.
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      String[] array = { pacDataCallMore.getControlValue(), pacDataCallMore.getUpdateTarget() };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_INVALID_ABSENCE, array);
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
          IMarker.SEVERITY_ERROR);
      }
    }
    // Control type = S and control value contains characters other than O
    if (pacDataCallMore.getControlType().equals("S") && //$NON-NLS-1$
        pacDataCallMore.getControlValue().trim().replace('O', ' ').trim().length() != 0) {
      // The value is trimmed, every O becomes a blank, and it is trimmed again; anything left is a
      // character other than O. For example, "OO" becomes "  " and then "", so there is no error;
      // "OX" becomes " X" and then "X", length 1, so it errors. An empty value passes.
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      // Unlike the earlier rules, this message receives the control type and value rather than the
      // value and target.
      String[] array = { pacDataCallMore.getControlType(), pacDataCallMore.getControlValue() };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_INVALID_CHARACTER, array);
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
          IMarker.SEVERITY_ERROR);
      }
    }

    // This is null when the owning aggregate has no PacDataAggregate extension, which switches off
    // every later rule that needs the aggregate.
    PacDataAggregate pacda = getPacDA(pacDataCallMore);
    // pacda is not null, control type is not W, update target begins with **
    // and the owning component has no repetition
    if (pacda != null &&
        !pacDataCallMore.getControlType().equalsIgnoreCase("W") && //$NON-NLS-1$
        pacDataCallMore.getUpdateTarget().startsWith("**") && //$NON-NLS-1$
        getOccursNumber(pacDataCallMore) == 0) {
      // getOccursNumber returns -1 when no owning component is found, so only a component whose
      // maximum cardinality is exactly 0 triggers this error. The W comparison here ignores case,
      // unlike the first two rules.
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      String[] array = { pacDataCallMore.getControlType(), pacDataCallMore.getControlValue() };
      String message = PacbaseImplLabel.getString(
        PacbaseImplLabel.PacDataCallMoreImpl_OCCURS_DEPENDING_CLAUSE_WITHOUT_REPETITION, array);
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
          IMarker.SEVERITY_ERROR);
      }
    }

    // Data Aggregate type is G and control type is I with a control value
    if (pacda != null && pacda.getDataAggregateType() == PacDataAggregateTypeValues._G_LITERAL &&
        pacDataCallMore.getControlType().equalsIgnoreCase("I") && //$NON-NLS-1$
        pacDataCallMore.getControlValue().trim().length() > 0) {
      // Only the G aggregate type matters here; the control type comparison ignores case, so "i"
      // also matches.
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      String[] array = { pacDataCallMore.getControlType(), pacDataCallMore.getControlValue() };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_VALUE_AND_SIGN_INCOMPATIBLE,
        array);
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
          IMarker.SEVERITY_ERROR);
      }
    }

    // If ControlType is T and another control is given
    if (pacDataCallMore.getControlType().equalsIgnoreCase("T") && //$NON-NLS-1$
        (pacDataCallMore.getControlValue().trim().length() > 0 ||
          pacDataCallMore.getNegation().trim().length() > 0 ||
          pacDataCallMore.getOperator().trim().length() > 0)) {
      // A control value, negation or operator that is non-blank after trimming counts as another
      // control alongside T.
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      String[] array = { pacDataCallMore.getControlType(), pacDataCallMore.getControlValue() };
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_NO_OTHER_CONTROL_THAN_T, array);
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
          IMarker.SEVERITY_ERROR);
      }
    }

    // If Control type is T and table name is not a full table name
    if (pacDataCallMore.getControlType().equalsIgnoreCase("T")) { //$NON-NLS-1$
      // The 10 is only an initial capacity; the builder grows to fit a longer target.
      StringBuilder table = new StringBuilder(10);
      // Appending four blanks guarantees at least four characters, so substring(0, 4) cannot throw
      // even when the target is empty.
      table.append(pacDataCallMore.getUpdateTarget()).append("    "); //$NON-NLS-1$
      // The first four characters still have length four after trimming only when neither the
      // first nor the fourth is blank. For example, target "AB" gives "AB  ", which trims to "AB"
      // (length 2) and errors; "ABCDE" gives "ABCD" and passes; "" gives four blanks (length 0)
      // and errors.
      if (table.substring(0, 4).trim().length() < 4) {
        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
        String[] array = { pacDataCallMore.getControlType(), pacDataCallMore.getControlValue() };
        String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_UNKNOWN_TABLE, array);
        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
        if (markers != null) {
          markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
        }
        if (markResource) {
          pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
            IMarker.SEVERITY_ERROR);
        }
      }
    }

    // pacda is not null and aggregate type is V and Update Target length is
    // > 10
    if (pacda != null &&
        pacda.getDataAggregateType() == PacDataAggregateTypeValues._V_LITERAL
        && pacDataCallMore.getUpdateTarget().length() > 10) {
      // This rule and the next only warn, so they raise severity to at least WARNING but never
      // lower an earlier ERROR. The length is measured untrimmed, so trailing blanks count toward
      // the limit of 10.
      severity = Math.max(severity, IMarker.SEVERITY_WARNING);
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_UPDATE_TARGET_LENGTH);
      // Here the marker points at the update-target feature itself rather than at the line type.
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDataCallMore_UpdateTarget();
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
          IMarker.SEVERITY_WARNING);
      }
    }
    // pacda is not null and Control Value length is > 10
    if (pacda != null &&
        pacDataCallMore.getControlValue().length() > 10) {
      // This rule applies to every aggregate that has a Pacbase extension, whatever its type; the
      // untrimmed value may be at most 10 characters.
      severity = Math.max(severity, IMarker.SEVERITY_WARNING);
      String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_CONTROL_VALUE_LENGTH);
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDataCallMore_ControlValue();
      if (markers != null) {
        markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
      }
      if (markResource) {
        pacDataCallMore.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING,
          IMarker.SEVERITY_WARNING);
      }
    }
    // This is the highest of the incoming severity and every rule that fired.
    return severity;
  }

  /**
   * Get PacDataAggregate.
   */
  private PacDataAggregate getPacDA(PacDataCallMore pacDataCallMore) {

    // Returns the first PacDataAggregate among the owner's extensions, or null when none is
    // present.
    PacDataAggregate result = null;

    // The cast assumes the line's owner is a DataAggregate; any other owner makes it throw
    // ClassCastException.
    List extensions = ((DataAggregate) pacDataCallMore.getOwner()).getExtensions();
    for (int i = 0; i < extensions.size(); i++) {
      Object object = extensions.get(i);
      if (object instanceof PacDataAggregate) {
        result = (PacDataAggregate) object;
        break;
      }
    }
    return result;
  }

  /**
   * Get occurs number of PacDataCallMore.
   */
  private int getOccursNumber(PacDataCallMore pacDataCallMore) {

    // -1 marks that no owning component was found, which keeps it distinct from the real
    // cardinality of 0 that the caller tests for.
    int occurs = -1;
    DataAggregate da = (DataAggregate) pacDataCallMore.getOwner();
    // Only the aggregate's top-level component list is passed in; getDataComponentOwner searches
    // nested calls itself.
    List components = ((DataAggregateDescription) da.getDataDescription()).getComponents();
    DataComponent component = getDataComponentOwner(pacDataCallMore, components);
    if (component != null) {
      occurs = component.getMaximumCardinality();
    }
    return occurs;
  }

  /**
   * Get Owner.
   */
  private DataComponent getDataComponentOwner(PacDataCallMore pacDataCallMore, List components) {

    // Depth-first search for the component whose Pacbase extension lists this exact line, compared
    // by reference rather than with equals.
    DataComponent owner = null;

    for (int i = 0; i < components.size(); i++) {
      DataComponent component = (DataComponent) components.get(i);
      // Components without a PacDataComponent extension are skipped entirely, including any nested
      // structure they refer to.
      PacDataComponent pacDataComponent = getPacDataComponent(component);
      if (pacDataComponent != null) {
        Iterator morelines = pacDataComponent.getMoreLines().iterator();
        while (morelines.hasNext()) {
          PacDataCallMore moreline = (PacDataCallMore) morelines.next();
          if (pacDataCallMore == moreline) {
            owner = component;
            break;
          }
        }
        // A match from the inner scan stops the outer loop at once.
        if (owner != null) {
          break;
        }
        else if (component instanceof DataCall) {
          // When this component does not own the line and is a DataCall, the search descends into
          // what it refers to. A DataUnit definition's components take precedence; the description
          // (union redefines or aggregate components) is tried only when there is no definition.
          DataCall datacall = (DataCall) component;
          if (datacall.getDataDefinition() != null) {
            if (datacall.getDataDefinition() instanceof DataUnit) {
              // The recursive result is assigned directly to owner.
              owner = getDataComponentOwner(pacDataCallMore, ((DataUnit) datacall.getDataDefinition()).getComponents());
            }
          }
          else if (datacall.getDataDescription() != null) {
            if (datacall.getDataDescription() instanceof DataUnionDescription) {
              owner = getDataComponentOwner(pacDataCallMore,
                ((DataUnionDescription) datacall.getDataDescription()).getRedefines());
            }
            else if (datacall.getDataDescription() instanceof DataAggregateDescription) {
              owner = getDataComponentOwner(pacDataCallMore,
                ((DataAggregateDescription) datacall.getDataDescription()).getComponents());
            }
          }
        }
      }
    }
    // Null when no component in the searched tree lists the line.
    return owner;
  }

  /**
   * Retrieves the pacdatacomponent extension of a data component.
   *
   * @param dataComponent
   *          the data component
   * @return the pacdatacomponent extension of a data component
   */
  private static PacDataComponent getPacDataComponent(DataComponent dataComponent) {

    // Same first-match lookup as getPacDA, but over a component's extensions; null when there is
    // no PacDataComponent.
    PacDataComponent pacDataComponent = null;
    List extensions = dataComponent.getExtensions();
    for (int i = 0; i < extensions.size(); i++) {
      Object object = extensions.get(i);
      if (object instanceof PacDataComponent) {
        pacDataComponent = (PacDataComponent) object;
        break;
      }
    }
    return pacDataComponent;
  }

}

/*
 * Validates a PacBlockBase entity and reports each problem as a marker, returning the highest
 * severity found. It first runs the inherited radical-entity checks, then checks the label,
 * version, generation library and external name. When recursion is requested, it hands each DC,
 * DH, DR and non-virtual GG line to the marker manager. Each problem is written to the resource
 * when markResource is set and appended to the markers list when that list is non-null, so either
 * channel can be used alone.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implementation of the RadicalEntityMarker
 * PacBlockBase Marker Implementation
 */
public class PacBlockBaseMarker extends RadicalEntityMarker {

   // copyright segment
   public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2016, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

   /**
    * {@inheritDoc}
    */
   @Override
   public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths,
         List<Marker> markers) {
      // Callers must pass a PacBlockBase; the assertion only runs with assertions enabled, and
      // otherwise the cast on the next line is what fails.
      assert (eObject instanceof PacBlockBase);
      PacBlockBase pacBlockBase = (PacBlockBase) eObject;
      // The inherited checks run first and their severity is the floor; every later check only
      // raises it through Math.max, so a parent result of 1 plus a label problem yields 2.
      int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

      String message;
      // Both label checks below use this feature, so their markers attach to the same attribute.
      EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
      
      // Check multi-line Label
      if (pacBlockBase.getLabel().contains(System.getProperty("line.separator"))) {
         // A program or screen cannot use a multiline label.
         severity = Math.max(severity, 2);
         // A label containing the platform line separator is flagged independently of the length
         // check that follows, so one label can raise both markers.
         message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
         if (markResource) {
            pacBlockBase.addMarker(featureLabel, markerFacet.getMarkerType(), message, 2, 2);
         }
         if (markers != null) {
            markers.add(new Marker(2, featureLabel, message));
         }
      }
      
      // Check Label
      String realLabel = pacBlockBase.getLabel().replaceAll(System.getProperty("line.separator"), ""); // length should be computed without Line separators
      // Length is measured after removing separators: with a two-character separator, a
      // 36-character label split over two lines has length 36 and passes, while a label made only
      // of separators becomes empty and fails.
      if (realLabel.length() == 0 || realLabel.length() > 36) {
         // A program or screen cannot have an empty label, or a label with more than 36 characters.
         severity = Math.max(severity, 2);
         message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
         if (markResource) {
            pacBlockBase.addMarker(featureLabel, markerFacet.getMarkerType(), message, 2, 2);
         }
         if (markers != null) {
            markers.add(new Marker(2, featureLabel, message));
         }
      }

      // Check Version
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacBlockBase_Version();
      // The value -1 means no usable version: it stays so when the field is blank or not numeric,
      // and then the block-type comparison below is skipped.
      int version = -1;
      // A blank or whitespace-only version is accepted without any marker.
      if (pacBlockBase.getVersion().trim().length() > 0) {
         try {
            version = Integer.parseInt(pacBlockBase.getVersion().trim());
         } catch (NumberFormatException e) {
            severity = Math.max(severity, 2);
            // The message shows the raw, untrimmed version text, while parsing used the trimmed
            // form.
            message = PacbaseImplLabel.getString(PacbaseImplLabel.PacBlockBaseImpl_VERSION_NOT_NUMERIC, new String[] { pacBlockBase.getVersion() });
            if (markResource) {
               pacBlockBase.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
            }
            if (markers != null) {
               markers.add(new Marker(severity, feature, message));
            }
         }
         // Only the Q2, QN, QR and QP block types require one specific version (2300, 3000, 5000
         // and 7000 respectively); any other type accepts any non-negative number. For example,
         // version "3000" on a Q2 block is reported, while on a QN block it passes. A parsed
         // negative value also fails the version > -1 test, so no mismatch is reported for it.
         if (version > -1 && ((pacBlockBase.getBlockType() == PacBlockBaseTypeValues._Q2_LITERAL && version != 2300) || (pacBlockBase.getBlockType() == PacBlockBaseTypeValues._QN_LITERAL && version != 3000) || (pacBlockBase.getBlockType() == PacBlockBaseTypeValues._QR_LITERAL && version != 5000) || (pacBlockBase.getBlockType() == PacBlockBaseTypeValues._QP_LITERAL && version != 7000))) {
            severity = Math.max(severity, 2);
            // The message shows the version as entered and the block type converted to its display
            // form.
            message = PacbaseImplLabel.getString(PacbaseImplLabel.PacBlockBaseImpl_VERSION_ERROR,
                  new String[] { pacBlockBase.getVersion(), PacTransformationBlockBaseType.transformBlockBaseType(pacBlockBase.getBlockType()) });
            if (markResource) {
               pacBlockBase.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
            }
            if (markers != null) {
               markers.add(new Marker(severity, feature, message));
            }
         }
      }

      // Check Generation Parameters
      PacLibrary library = pacBlockBase.getGenerationParameter();
      feature = PacbasePackage.eINSTANCE.getPacBlockBase_GenerationParameter();
      if (library != null) {
         // A library that is set is still reported when its reference cannot be resolved against
         // the given paths; the message names the proxy.
         if (!library.isResolved(paths)) {
            severity = Math.max(severity, 2);
            message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { library.getProxyName() });
            if (markResource) {
               pacBlockBase.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
            }
            if (markers != null) {
               markers.add(new Marker(severity, feature, message));
            }
         }
      } else {
         // A missing generation library is reported with severity 2, naming the block and its
         // entity type.
         severity = Math.max(severity, 2);
         message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY,
               new String[] { pacBlockBase.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_BLOCK_BASE_TYPE) });
         if (markResource) {
            pacBlockBase.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
         }
         if (markers != null) {
            markers.add(new Marker(severity, feature, message));
         }
      }
      
      // Check External Name
      if (!PacGenerationValidityChecking.isValidExternalName(pacBlockBase.getExternalName())) {
         feature = PacbasePackage.eINSTANCE.getPacBlockBase_ExternalName();
         message = PacbaseLabel.getString(PacbaseLabel._INVALID_EXTERNAL_NAME);
         // An invalid external name raises severity only to 1, lower than the 2 used by the other
         // checks in this method.
         severity = Math.max(severity, 1);
         if (markResource) {
            pacBlockBase.addMarker(feature, markerFacet.getMarkerType(), message, 1,
                  1);
         }
         if (markers != null) {
            markers.add(new Marker(1, feature, message));
         }
      }

      // Child lines are checked through the marker manager, and their severities fold into the
      // result by the same Math.max rule.
      if (isRecursive) {
         for (Object object : pacBlockBase.getDCLines()) {
            PacDCLine dcline = (PacDCLine) object;
            severity = Math.max(severity,
                  PTMarkerManager.checkMarkers(dcline, isRecursive, markResource, paths, markers));
         }
         for (Object object : pacBlockBase.getDHLines()) {
            PacDHLine dhline = (PacDHLine) object;
            severity = Math.max(severity,
                  PTMarkerManager.checkMarkers(dhline, isRecursive, markResource, paths, markers));
         }
         for (Object object : pacBlockBase.getDRLines()) {
            PacDRLine drline = (PacDRLine) object;
            severity = Math.max(severity,
                  PTMarkerManager.checkMarkers(drline, isRecursive, markResource, paths, markers));
         }
         // GG lines are walked by index, and virtual generation elements are skipped, so only the
         // other lines are validated.
         for (int i = 0; i < pacBlockBase.getGGLines().size(); i++) {
            Object object = pacBlockBase.getGGLines().get(i);
            PacGLine ggLine = (PacGLine) object;
            if (!(ggLine instanceof PacGenerationElementVirtual)) {
               severity = Math.max(severity,
                     PTMarkerManager.checkMarkers(ggLine, isRecursive, markResource, paths, markers));
            }
         }
      }
      // The result is the maximum of the inherited severity, each check in this method and, when
      // recursive, each checked child line.
      return severity;
   }

}

/*
 * Validates the indicator number of a screen field indicator and reports each problem as an error,
 * both as a marker on the indicator and as an entry in the caller's list. After the inherited
 * checks, a trimmed number that is all digits must not exceed 99 and must not repeat among its
 * sibling indicators. A non-digit value is accepted only as "NUM", and non-digit values skip the
 * uniqueness test. An empty value is checked by nothing but the inherited checks.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacCELineFieldIndicatorMarker extends EntityMarker {

   public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + "5725-H03" + 
      "\n(C) Copyright Sample Vendor 2018.   All rights reserved." + 
      "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

   @Override
   public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
      // Unlike the complement marker, there is no assert here; the cast alone rejects an entity of
      // another type.
      PacCELineFieldIndicator pacIndicator = (PacCELineFieldIndicator) eObject;
      int result = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

      final String num_list = "0123456789";

      boolean isNumeric = true;

      // The value is trimmed before it is checked, so a blank number skips every rule in this
      // method.
      String s = pacIndicator.getIndicatorNumber().trim();

      if (s.length() > 0) {
         // The loop clears isNumeric on the first character outside num_list and keeps scanning,
         // so "7A" and "A7" both count as non-numeric.
         for (int i = 0; i < s.length(); i++) {
            s.charAt(i);
            if (num_list.contains(s.subSequence(i, i + 1))) {
            } else {
               isNumeric = false;
            }
         }

         // Every marker raised here is placed on the indicator attribute position feature.
         EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineField_IndAttributePosition();
         if (isNumeric == false) {
            // The match against "NUM" is exact and case-sensitive after trimming, so "num" is
            // reported as invalid.
            if (!s.equals("NUM")) {
               result = Math.max(result, IMarker.SEVERITY_ERROR);
               String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldIndicatorImpl_INVALID_INDICATOR);
               if (markResource) {
                  pacIndicator.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
               }
               if (markers != null) {
                  markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
               }
            }
            // non-numeric indicators are not checked for uniqueness
            return result;
         } else {
            // BigInteger parses digit strings of any length without overflow; for example, "100"
            // is reported, while "099" and "0" pass.
            if ((new BigInteger(s)).compareTo(BigInteger.valueOf(99)) > 0) {
               result = Math.max(result, IMarker.SEVERITY_ERROR);
               String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldIndicatorImpl_INVALID_INDICATOR);
               if (markResource) {
                  pacIndicator.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
               }
               if (markers != null) {
                  markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
               }
            }
         }
         // The uniqueness test runs even when the range check has just failed, so a number such as
         // "150" can produce two errors.
         if (!isUnique(pacIndicator)) {
            result = Math.max(result, IMarker.SEVERITY_ERROR);
            // The message shows the number as stored, without trimming.
            String[] args = new String[]{pacIndicator.getIndicatorNumber()};
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldIndicatorImpl_NOUNIQUE_INDICATOR, args);
            if (markResource) {
               pacIndicator.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
            }
            if (markers != null) {
               markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
            }
         }
      }

      return result;
   }

   /**
    * Looks through the indicators of the containing field for another indicator with the same
    * number.
    */
   private boolean isUnique(PacCELineFieldIndicator pacIndicator) {

      PacCELineField aField = (PacCELineField) pacIndicator.eContainer();
      if (aField != null) {
         for (PacCELineFieldIndicator aInd : aField.getIndicators()) {
            // The identity comparison skips the indicator itself. The numbers are compared
            // untrimmed and case-sensitively, so "5" and " 5" are not duplicates.
            if (aInd != pacIndicator && pacIndicator.getIndicatorNumber().equals(aInd.getIndicatorNumber())) {
               return false;
            }
         }
         return true;
      }

      // An indicator with no containing field has no siblings and is treated as unique.
      return true;
   }
}

package com.ibm.pdp.mdl.skeleton.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.impl.SkeletonImpl;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The Skeleton marker
 */
public class SkeletonMarker extends RadicalEntityMarker {

  // The copyright statement
  public static final String copyright = "Licensed Materials - Property of Sample Works\n" + 
      "5725-H03\n" + 
      "(C) Copyright Sample Works 2016.   All rights reserved.\n" + 
      "US Government Users Restricted Rights - Use, duplication or disclosure " +
              "restricted by GSA ADP Schedule Contract with Sample Works";

  // The eol character
  private static final String EOL = System.getProperty("line.separator");

  // Managed tags
  private static final String TAG_PREFIX = "TAG:";

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker#checkMarkers(com.ibm.pdp.explorer.plugin.IPTMarkerFacet,
   * com.ibm.pdp.mdl.kernel.Entity,
   * boolean, boolean, java.util.List, java.util.List)
   */
  public int checkMarkers(IPTMarkerFacet markerFacet,
                          Entity eObject,
                          boolean isRecursive, 
                          boolean markResource, 
                          List<String> types,
                          List<Marker> output) {
    assert eObject instanceof Skeleton;
    Skeleton entity = (Skeleton)eObject;
    int severity;

    // Perform the checks
    severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, types, output);
    // Duplicate tags in the source are checked even when isRecursive is false. Only the property
    // descriptions depend on that flag.
    severity = Math.max(severity, checkDuplicateTags(markerFacet, entity, isRecursive, markResource, types, output));
    
    // Perform recursive checks
    if (isRecursive) {
      if ( isRecursive) {
        for (SkeletonPropertyDescription child : entity.getSkeletonProperties()) {
          severity = Math.max(severity, PTMarkerManager.checkMarkers(child, isRecursive, markResource, types, output));
        }
      }
    }
    return severity;
  }
  

  /**
   * Check duplicate tag
   * 
   * @param markerFacet the Marker facet
   * @param entity an object
   * @param isRecursive true if checks are deep recursive, false otherwise
   * @param markResource true if markers are to be created on resources, false
   *          otherwise
   * @param types the paths list passed along with the checks
   * @param output a list that gets the markers (may be null)
   * @return the maximum severity of the detected markers
   */
  private int checkDuplicateTags(IPTMarkerFacet markerFacet,
                             Skeleton entity, 
                             boolean isRecursive, 
                             boolean markResource, 
                             List<String> types,
                             List<Marker> output) {
    // -1 means no duplicate was found. A null or blank source returns it at once.
    int severity = -1;
    
    // Get the source code
    String source = entity.getSource();
    if (source == null) { return severity; }
    // Offsets are counted from the untrimmed text.
    if (source.trim().length() == 0) { return severity; }
    
    // Check (potential duplicate) tags
    String[] lines = source.split(EOL);
    Set<String> tags = new HashSet<String>();
    // Lines are numbered from 1.
    int line = 1;
    int offset = 0;
    for (String buffer : lines) {
      // Only the first "TAG:" on a line counts.
      int pos = buffer.indexOf(TAG_PREFIX);
      if (pos >= 0) {
        String tagName = buffer.substring(pos + TAG_PREFIX.length()).trim();
        // Ends with '/' => no tag name
        if (tagName.endsWith("/")) { line ++; offset += buffer.length() + EOL.length(); continue;}
        // No segment => no tag name
        String[] split = tagName.split("/");
        if (split.length == 0) { line ++; offset += buffer.length() + EOL.length(); continue;}
        // Calculate offset, according to code format (COBOL, skip 6 columns)
        int model = 0;
        // COBOL sources shift both offsets by 6 columns. Example: a line at offset 40 with "TAG:"
        // at position 2 and length 14 gives 48 to 60 in COBOL, and 42 to 54 otherwise.
        if ("COBOL".equals(entity.getType())) { model = 6;}
        int startOffset = offset + pos + model;
        int endOffset = offset + buffer.length() + model;
        // Check duplicate tag name
        tagName = split[split.length - 1];
        // The first occurrence is kept. Each later one is marked with the range and line number of
        // its own line.
        if (tags.contains(tagName)) {
          severity = Math.max(severity, 2);
          String[] bindings = {tagName};
          EStructuralFeature feature = SkeletonPackage.eINSTANCE.getSkeleton_Source();
          String message = SkeletonMessage.getString(SkeletonMessage._SKELETON_DUPLICATE_TAG_ERROR, bindings);
          if (markResource) { ((SkeletonImpl)entity).addMarker(feature, markerFacet.getMarkerType(), message, 2, 2, startOffset, endOffset, line);}
          if (output != null) { output.add(new Marker(2, feature, message, startOffset, endOffset, line));}
        } else {
          tags.add(tagName);
        }
      }
      line ++;
      offset += buffer.length() + EOL.length();
    }
    return severity;
  }
}

package com.ibm.pdp.mdl.kernel.editor.util;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Helpers of the kernel design editors: marker checks of description parts, the design types a
 * facet accepts, the display names of reference types and the instances of a meta entity.
 */
public class Util {

  public static int checkDataAggregateDescriptionMarkers(boolean isRecursive, boolean markResource,
      DataAggregateDescription description, List<String> paths, List<Marker> markers) {
    return description.checkMarkers(isRecursive, markResource, paths, markers);
  }

  public static int checkDataElementDescriptionMarkers(boolean isRecursive, boolean markResource,
      DataElementDescription description, List<String> paths, List<Marker> markers) {
    return description.checkMarkers(isRecursive, markResource, paths, markers);
  }

  public static int checkIntervalsMarkers(boolean isRecursive, boolean markResource, Interval interval,
      List<String> paths, List<Marker> markers) {
    return interval.checkMarkers(isRecursive, markResource, paths, markers);
  }

  public static int checkAllowedValuesMarkers(boolean isRecursive, boolean markResource, Value value,
      List<String> paths, List<Marker> markers) {
    return value.checkMarkers(isRecursive, markResource, paths, markers);
  }

  /** The design types (file extensions) the facet's contributors hold. */
  public static List<String> getAcceptedExtensions(PTFacet facet) {
    List<String> extensions = new ArrayList<String>();
    for (PTPredefinedFolder folder : facet.getFolders()) {
      if (!extensions.contains(folder.getName())) {
        extensions.add(folder.getName());
      }
    }
    return extensions;
  }

  /**
   * The reference types a facet offers: the kernel's, then the Pacbase ones for the pacbase facet.
   * The ALL value comes only with withAll.
   */
  public static List<Enumerator> getFacetReferenceTypeValues(PTFacet facet, boolean withAll) {
    List<Enumerator> values = new ArrayList<Enumerator>();
    for (ReferenceTypeValues value : ReferenceTypeValues.VALUES) {
      if (withAll || value != ReferenceTypeValues.ALL) {
        values.add(value);
      }
    }
    if ("pacbase".equals(facet.getName())) { //$NON-NLS-1$
      values.addAll(PacReferenceTypeValues.VALUES);
    }
    return values;
  }

  /** The design type a reference type value stands for: DATA_ELEMENT is dataelement, Pacbase's SCREEN pacscreen. */
  public static String getType(Enumerator enumerator) {
    String type = enumerator.getName().toLowerCase().replace("_", ""); //$NON-NLS-1$ //$NON-NLS-2$
    return enumerator instanceof PacReferenceTypeValues ? "pac" + type : type; //$NON-NLS-1$
  }

  /** The facet's display name of the type a reference type value stands for, null where the facet lacks it. */
  public static String getTypeDisplayName(Enumerator enumerator, PTFacet facet) {
    String type = getType(enumerator);
    IPTFacetContributor contributor = facet.getContributor(type);
    return contributor == null ? null : contributor.getTypeDisplayName(type);
  }

  /** The value a new allowed value or interval bound starts with: 0 for numbers, else empty. */
  public static String getDefaultValueForType(SimpleType type) {
    if (type instanceof IntegerType || type instanceof DecimalType || type instanceof FloatType) {
      return "0"; //$NON-NLS-1$
    }
    return ""; //$NON-NLS-1$
  }

  /** The user entities of the meta entity's location whose meta entity it is. */
  public static List<PTElement> getUserEntities(PTElement metaEntity) {
    List<PTElement> userEntities = new ArrayList<PTElement>();
    PTLocation location = PTModelManager.getLocation(metaEntity.getLocationName());
    if (location == null) {
      return userEntities;
    }
    String name = metaEntity.getDocument().getName();
    for (PTElement element : location.getByType("userentity")) { //$NON-NLS-1$
      if (name.equals(element.getDocument().getMetaType())) {
        userEntities.add(element);
      }
    }
    return userEntities;
  }

  /** Whether user entities are built on this meta entity. */
  public static boolean hasInstances(PTElement metaEntity) {
    return !getUserEntities(metaEntity).isEmpty();
  }

  /**
   * The elements of the projects of the paths, one per design URI: where several projects hold it,
   * the one of the project that comes first in the paths.
   */
  public static List<IPTElement> filter(List<PTElement> elements, List<String> paths) {
    Map<String, PTElement> designURIs = new LinkedHashMap<String, PTElement>();
    for (PTElement element : elements) {
      int rank = paths.indexOf(element.getDocument().getProject());
      if (rank >= 0) {
        String designURI = PTElement.getDesignURI(element.getDocument());
        PTElement existing = designURIs.get(designURI);
        if (existing == null || rank <= paths.indexOf(existing.getDocument().getProject())) {
          designURIs.put(designURI, element);
        }
      }
    }
    return new ArrayList<IPTElement>(designURIs.values());
  }
}

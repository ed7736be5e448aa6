/*
 * Orders explorer nodes and cross-reference rows by comparing a string key taken from each object
 * of a pair. Locations, packages and projects compare by name, folders by display name, and
 * strings by themselves. ReferencedEntity objects compare by a key built according to the sort
 * mode. The sort mode is set at construction and can be changed through setSortMode, which affects
 * only later comparisons.
 */
package com.ibm.pdp.macro.pacbase.view;

import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.mdl.meta.Document;

import java.util.Comparator;

public class PTCrossRefComparator implements Comparator<Object> {

  /**
   * Copyright message
   */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private int _sortMode;

  /**
   * Constructor
   * 
   * @param sortMode the sort mode
   */
  public PTCrossRefComparator(int sortMode) {
    super();
    _sortMode = sortMode;
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
   */
  @Override
  public int compare(Object object1, Object object2) {
    String criteria1 = "";
    String criteria2 = "";

    // Both objects must be of the same kind. For a mixed pair the keys stay empty, and compare
    // returns 0.
    if (object1 instanceof IPTLocation && object2 instanceof IPTLocation) {
      criteria1 = ((IPTLocation) object1).getName();
      criteria2 = ((IPTLocation) object2).getName();

    } else if (object1 instanceof IPTFolder && object2 instanceof IPTFolder) {
      criteria1 = ((IPTFolder) object1).getDisplayName();
      criteria2 = ((IPTFolder) object2).getDisplayName();

    } else if (object1 instanceof IPTPackage && object2 instanceof IPTPackage) {
      criteria1 = ((IPTPackage) object1).getName();
      criteria2 = ((IPTPackage) object2).getName();

    } else if (object1 instanceof IPTProject && object2 instanceof IPTProject) {
      criteria1 = ((IPTProject) object1).getName();
      criteria2 = ((IPTProject) object2).getName();

    } else if (object1 instanceof ReferencedEntity && object2 instanceof ReferencedEntity) {
      criteria1 = getCriteria((ReferencedEntity) object1);
      criteria2 = getCriteria((ReferencedEntity) object2);

    } else if (object1 instanceof String && object2 instanceof String) {
      criteria1 = (String) object1;
      criteria2 = (String) object2;
    }

    // String.compareTo is case-sensitive and lexicographic, so uppercase letters sort before
    // lowercase ones. A null key, such as a missing name, makes the pair compare equal.
    if (criteria1 != null && criteria2 != null) {
      return criteria1.compareTo(criteria2);
    }

    return 0;
  }

  /**
   * Builds the sort key of a referenced entity according to the sort mode
   * (1: name, 2: package, 3: project, 4: type)
   */
  private String getCriteria(ReferencedEntity sortedItem) {
    String criteria = "";
    Document metaDocument = sortedItem.getDocument();

    // Mode 1 sorts by name, then package. Example: name ABC in package P1 gives the key ABC.P1.
    // String.valueOf turns a null name into the text null.
    if (_sortMode == 1) {
      criteria = new StringBuilder(String.valueOf(sortedItem.getName())).append('.')
          .append(metaDocument.getPackage()).toString();

    } else if (_sortMode == 2) {
      // Mode 2 puts the package first, followed by a hyphen and the name. Example: package P1 and
      // name ABC give the key P1-ABC.
      criteria = new StringBuilder(metaDocument.getPackage().toString()).append('-')
          .append(sortedItem.getName()).toString();

    } else if (_sortMode == 3) {
      // Mode 3 puts the project first. Example: project PRJ, name ABC and package P1 give the key
      // PRJ-ABC.P1. Mode 4 builds the same shape with the document type in front.
      criteria = new StringBuilder(metaDocument.getProject().toString()).append('-')
          .append(sortedItem.getName()).append('.').append(metaDocument.getPackage()).toString();

    } else if (_sortMode == 4) {
      criteria = new StringBuilder(String.valueOf(metaDocument.getType())).append('-').append(sortedItem.getName())
          .append('.').append(metaDocument.getPackage()).toString();
    }

    // Any mode other than 1 to 4 leaves the key empty, so all entities compare equal.
    return criteria;
  }

  /**
   * Setter on _sortMode
   * 
   * @param sortMode the new _sortMode
   */
  public void setSortMode(int sortMode) {
    _sortMode = sortMode;
  }
}

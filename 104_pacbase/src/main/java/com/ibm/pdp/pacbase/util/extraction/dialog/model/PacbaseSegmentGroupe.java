/*
 * Gives the extraction dialog model its own PacbaseSegmentGroupe type, which inherits all its
 * behaviour from GenericPacbaseSegmentGroupe unchanged.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegmentGroupe;

public class  PacbaseSegmentGroupe extends GenericPacbaseSegmentGroupe {
 /**
  * Holds the licence notice text as a public constant and adds no behaviour.
  */
 public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}

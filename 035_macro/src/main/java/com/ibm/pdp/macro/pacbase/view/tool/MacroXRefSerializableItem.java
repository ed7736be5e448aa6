package com.ibm.pdp.macro.pacbase.view.tool;

import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;

/**
 * Serializable macro cross-reference item
 */
public class MacroXRefSerializableItem {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Entity handed to the serializer, which reads its element, line number, comment and parameters,
   * so it must be set before the item is serialized.
   */
  private ReferencedEntity _macroXRef;

  /**
   * Constructor
   * 
   * @param macroXRef
   *          the referenced entity
   */
  public MacroXRefSerializableItem(ReferencedEntity macroXRef) {
    _macroXRef = macroXRef;
  }

  /**
   * Get the values of the cross-reference
   * 
   * @return the ReferencedEntity
   */
  public ReferencedEntity getMacroXRef() {
    return _macroXRef;
  }
}

package com.ibm.pdp.compare.ui;

/**
 * Keys shared across the compare UI. The _PROPERTY_ values name property-change notifications and
 * the _LINE_ values name the colors used for drawn lines. They are plain strings, so two keys with
 * the same value could not be told apart. Keep every value distinct within its group and unchanged
 * once listeners or color settings depend on it.
 */
public interface IPTCompareConstants
{
  public final static String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  /**
   * The property to notify when a structure node has been changed.
   */
  public final static String _PROPERTY_STRUCTURE_CONTENT_CHANGED = "structure.content"; //$NON-NLS-1$

  /**
   * The property to notify when a structure node has been selected.
   */
  public final static String _PROPERTY_STRUCTURE_SELECTION = "structure.selection"; //$NON-NLS-1$

  /**
   * The property to notify when a structure node needs to be open.
   */
  public final static String _PROPERTY_STRUCTURE_OPEN = "structure.open"; //$NON-NLS-1$

  /**
   * The property to notify when a composition node input has been changed.
   */
  public final static String _PROPERTY_COMPOSITION_INPUT_CHANGED = "composition.input"; //$NON-NLS-1$

  /**
   * The property to notify when a composition node has been selected.
   */
  public final static String _PROPERTY_COMPOSITION_SELECTION = "composition.selection"; //$NON-NLS-1$

  /**
   * The property to notify when an attribute has been selected.
   */
  public final static String _PROPERTY_ATTRIBUTE_SELECTION = "attribute.selection"; //$NON-NLS-1$

  /**
   * The line light color.
   */
  public static final String _LINE_LIGHT_COLOR = "line.light"; //$NON-NLS-1$

  /**
   * The line solid color.
   */
  public static final String _LINE_SOLID_COLOR = "line.solid"; //$NON-NLS-1$

  /**
   * The line conflict light color.
   */
  public static final String _LINE_CONFLICT_LIGHT_COLOR = "line.conflict.light"; //$NON-NLS-1$

  /**
   * The line conflict solid color.
   */
  public static final String _LINE_CONFLICT_SOLID_COLOR = "line.conflict.solid"; //$NON-NLS-1$
}

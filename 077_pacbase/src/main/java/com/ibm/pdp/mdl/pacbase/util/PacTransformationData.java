package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Class describing the transformation rules between PacBase and DataUnit elements
 */
public class PacTransformationData
{
  /**
   * <p>Array of the table PacDataUnitTypeValues.</p>
   */
  private static final PacDataUnitTypeValues VALUES_TABLE_ARRAY[] = new PacDataUnitTypeValues[] {
      PacDataUnitTypeValues._G_LITERAL, 
      PacDataUnitTypeValues._T_LITERAL, 
      PacDataUnitTypeValues._M_LITERAL,
      PacDataUnitTypeValues._N_LITERAL, 
  };
  /**
   * <p>Single unmodifiable list backed by the array of table PacDataUnitTypeValues.</p>
   */
  private static final List<PacDataUnitTypeValues> TABLE_VALUES = Collections.unmodifiableList(Arrays
      .asList(VALUES_TABLE_ARRAY));

  /**
   * <p>Array of the logical view PacDataUnitTypeValues.</p>
   */
  private static final PacDataUnitTypeValues VALUES_LVIEW_ARRAY[] = new PacDataUnitTypeValues[] {
      PacDataUnitTypeValues._V_LITERAL, 
  };
  /**
   * <p>Single unmodifiable list backed by the array of logical view PacDataUnitTypeValues.</p>
   */
  private static final List<PacDataUnitTypeValues> LVIEW_VALUES = Collections.unmodifiableList(Arrays
      .asList(VALUES_LVIEW_ARRAY));

  /**
   * An array with the standard PacBase Data unit types
   */
  private static final PacDataUnitTypeValues[] VALUES_STANDARD_ARRAY = new PacDataUnitTypeValues[] { 
    PacDataUnitTypeValues._Z_LITERAL};

    /**
     * An unmodifiable list with the standard PacBase Data unit types
     */
  private static final List<PacDataUnitTypeValues> STANDARD_VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_STANDARD_ARRAY));

  
  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5724-T07\n"
      + "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * transformDataUnitType : return the string coding of a PacDataUnitTypeValues element
   * 
   * @param dataUnitType : value to transform
   */
  public static String transformDataUnitType(PacDataUnitTypeValues dataUnitType) {
    // 0 is Z (standard), 1 is V (logical view), and 2 to 5 are G, T, M and N (table). Each of the
    // six values belongs to exactly one of the three arrays above. A null argument throws
    // NullPointerException.
    switch (dataUnitType.getValue()) {
      case 0:
        return "Z";
      case 1:
        return "V";
      case 2:
        return "G";
      case 3:
        return "T";
      case 4:
        return "M";
      case 5:
        return "N";
    }
    // An unknown value is only printed to stdout, and a blank is returned in its place.
    System.out.println("transformDataUnitType(...) - Unknown PacDataUnitType Value: "
        + dataUnitType.toString());
    return " ";
  }
  
  /**
   * transformDataAggregateType : return the string coding of a {@link PacDataAggregateTypeValues}
   * 
   * @param aggregateType - {@link PacDataAggregateTypeValues} to be translated
   */
  public static String transformDataAggregateType(PacDataAggregateTypeValues aggregateType) {
    // Aggregate codes reuse the first three data unit codes: 0 is Z, 1 is V and 2 is G.
    switch (aggregateType.getValue()) {
      case 0:
        return "Z";
      case 1:
        return "V";
      case 2:
        return "G";
    }
    System.out.println("transformDataAggregateType(...) - Unknown PacDataAggregateType Value: "
        + aggregateType.toString());
    return " ";
  }
  
  /**
   * @return an unmodifiable List of PacDataUnitTypeValues ( {@link PacDataUnitTypeValues#_G_LITERAL} ,
   *         {@link PacDataUnitTypeValues#_T_LITERAL} ,
   *         {@link PacDataUnitTypeValues#_M_LITERAL} ,
   *         {@link PacDataUnitTypeValues#_N_LITERAL}) 
   */
  public static List getPacDataUnitTableTypeValues() {
    // The same unmodifiable list is returned on every call, so add or remove throws
    // UnsupportedOperationException. The raw List type means callers must cast the elements.
    return TABLE_VALUES;
  }

  /**
   * @return an unmodifiable List of PacDataUnitTypeValues ( {@link PacDataUnitTypeValues#_V_LITERAL})
   */
  public static List getPacDataUnitLogicalViewTypeValues() {
    return LVIEW_VALUES;
  }

  /**
   * @return an unmodifiable List of PacDataUnitTypeValues ( {@link PacDataUnitTypeValues#_Z_LITERAL})
   */
  public static List getPacDataUnitStandardTypeValues() {
    return STANDARD_VALUES;
  }

  /**
   * @return true if type is a table type ( {@link PacDataUnitTypeValues#_G_LITERAL} ,
   *         {@link PacDataUnitTypeValues#_T_LITERAL} ,
   *         {@link PacDataUnitTypeValues#_M_LITERAL} ,
   *         {@link PacDataUnitTypeValues#_N_LITERAL})
   */
  public static boolean isTablePacDataUnit(PacDataUnitTypeValues type) {
    // For any of the six mapped values, exactly one of isTablePacDataUnit, isStandardPacDataUnit
    // and isLogicalViewPacDataUnit is true.
    return arrayContainsElement(VALUES_TABLE_ARRAY, type);
  }

  /**
   * @return true if type is a standard type ( {@link PacDataUnitTypeValues#_Z_LITERAL} )
   */
  public static boolean isStandardPacDataUnit(PacDataUnitTypeValues type) {
    return arrayContainsElement(VALUES_STANDARD_ARRAY, type);
  }

  /**
   * @return true if type is a logical view type ( {@link PacDataUnitTypeValues#_V_LITERAL})
   */
  public static boolean isLogicalViewPacDataUnit(PacDataUnitTypeValues type) {
    return arrayContainsElement(VALUES_LVIEW_ARRAY, type);
  }

  private static boolean arrayContainsElement(PacDataUnitTypeValues[] array, PacDataUnitTypeValues element)
  {
      for (int i = 0; i < array.length; i++)
      {
          // Compares by identity against the static literal constants. A null element is never
          // found, so the method returns false for it.
          if (array[i] == element)
          {
              return true;
          }
      }
      return false;
      
  }
}

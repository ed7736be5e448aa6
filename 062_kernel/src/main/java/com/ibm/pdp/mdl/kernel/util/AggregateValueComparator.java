/*
 * Orders model values for a Sort. Two aggregates are compared field by field, in the order of the
 * Sort's comparator calls, and each pair of field values goes back through the public compare,
 * which may recurse into nested aggregates. A void value sorts before any non-void one. Elementary
 * values are compared by the text of their value feature, parsed as a number or a date according
 * to the first value's kind. The Sort is held for the comparator's whole life and is read on each
 * call.
 */
package com.ibm.pdp.mdl.kernel.util;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DateTimeValue;
import com.ibm.pdp.mdl.kernel.DecimalValue;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.FloatValue;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.Sort;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.VoidValue;

import java.util.Comparator;
import java.util.Date;

import org.eclipse.emf.ecore.EStructuralFeature;

public class AggregateValueComparator<T> implements Comparator<AbstractValue> {
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" + ///
      "5724-T07\n" + ///
      "(C) Copyright Acme Software 2011, 2013.   All rights reserved.\n" + ///
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  /**
   * Supplies the ordered calls that name the fields to compare, and the descending flag; it is
   * dereferenced whenever two aggregates are compared.
   */
  Sort         _sort;
  /**
   * Replaces a null value text, so a missing value compares as an empty string or, for numbers, as
   * zero.
   */
  private static String EMPTY_STRING = ""; //$NON-NLS-1$

  public AggregateValueComparator(Sort sort) {
    _sort = sort;
  }

  /**
   * Returns the first non-zero field result, so earlier calls take priority; with no calls, or all
   * fields equal, the result is 0.
   */
  private int compare(AggregateValue val1, AggregateValue val2) {
    int result = 0;

    for (Object c : _sort.getComparator().getCalls()) {
      DataCall call = (DataCall) c;

      // A call names its field by its data definition when it has one, otherwise by its data
      // description.
      String name = null;
      if (call.getDataDefinition() != null) {
        name = call.getDataDefinition().getName();
      } else {
        name = call.getDataDescription().getName();
      }

      Field field1 = val1.getField(name);
      Field field2 = val2.getField(name);

      // A field missing from one value sorts that value first; missing from both counts as equal
      // and the next call is tried.
      if (field1 == null && field2 == null) {
        result = 0;
      } else if (field1 == null) {
        result = -1;
      } else if (field2 == null) {
        result = 1;
      } else {
        AbstractValue abstractValue1 = field1.getValue();
        AbstractValue abstractValue2 = field2.getValue();

        result = compare(abstractValue1, abstractValue2);
      }
      // Stops at the first deciding field: with names a and b, where a is equal and b gives -1,
      // the loop returns -1 before any later call is tried.
      if (result != 0)
        break;
    }

    // Descending reverses the sign, so -1 becomes 1, applied once after the loop.
    if (_sort.isDescending()) {
      result *= -1;
    }

    return result;
  }

  public int compare(AbstractValue abstractValue1, AbstractValue abstractValue2) {
    if (abstractValue1 instanceof AggregateValue && abstractValue2 instanceof AggregateValue) {
      return compare((AggregateValue) abstractValue1, (AggregateValue) abstractValue2);
    }

    if (abstractValue1 instanceof VoidValue && abstractValue2 instanceof VoidValue) {
      return 0;
    }

    if (abstractValue1 instanceof VoidValue) {
      return -1;
    }

    if (abstractValue2 instanceof VoidValue) {
      return 1;
    }

    /*
     * Up to now, consider elementaries
     */
    EStructuralFeature feature = abstractValue1.eClass().getEStructuralFeature("value"); //$NON-NLS-1$
    // A value class with no feature named value gives nothing to compare, so the pair is treated
    // as equal.
    if (feature == null) {
      return 0;
    }

    Object raw1 = abstractValue1.eGet(feature);
    Object raw2 = abstractValue2.eGet(feature);
    String val1 = raw1 == null ? null : raw1.toString();
    String val2 = raw2 == null ? null : raw2.toString();
    // Null texts become empty, so the comparisons below need no null checks.
    if (val1 == null)
      val1 = EMPTY_STRING;
    if (val2 == null)
      val2 = EMPTY_STRING;
    // Strings compare lexically, so 10 sorts before 9.
    if (abstractValue1 instanceof StringValue) {
      return val1.compareTo(val2);
    } else if (abstractValue1 instanceof IntegerValue) {
   
      // Empty or unparsable texts keep the default 0; for example, an empty text against 5
      // compares 0 with 5 and gives -1.
      Long val1Long = 0L;
      Long val2Long = 0L;
      if (!EMPTY_STRING.equals(val1)) {
        try {
          val1Long = Util.getLongValueFor(val1);          
        }
        catch (NumberFormatException e) {
        }
      }
      if (!EMPTY_STRING.equals(val2)) {
        try {
          val2Long = Util.getLongValueFor(val2);        
        }
        catch (NumberFormatException e) {
        }
      }
      return val1Long.compareTo(val2Long);
    } else if (abstractValue1 instanceof DateTimeValue) {
      // The date format comes from the value's data element type.
      DataDescription dataDescription = Util.getDataDescription(abstractValue1.getMetaEntity(), abstractValue1, null);
      if (dataDescription instanceof DataElementDescription) {
        SimpleType st = ((DataElementDescription) dataDescription).getType();
        if (st instanceof DateTimeType) {
          String format = ((DateTimeType) st).getFormat();
          // compare date time values
          try {
            Date date1 = Util.getDateValueFor(val1, format);
            Date date2 = Util.getDateValueFor(val2, format);
            return date1.compareTo(date2);
          }
          catch (Exception e) {
            // Any parse failure leaves the pair unordered instead of failing the sort.
            return 0;
          }
        }
      }
    }
    else if (abstractValue1 instanceof DecimalValue) {
      // Same pattern as the integer case, with 0.0 as the default and the decimal parser.
      Double val1Double = 0.0;
      Double val2Double = 0.0;
      if (!EMPTY_STRING.equals(val1)) {
        try {
          val1Double = Util.getDecimalValueFor(val1);          
        }
        catch (NumberFormatException e) {
        }
      }
      if (!EMPTY_STRING.equals(val2)) {
        try {
          val2Double = Util.getDecimalValueFor(val2);        
        }
        catch (NumberFormatException e) {
        }
      }
      return val1Double.compareTo(val2Double);
    }
    else if (abstractValue1 instanceof FloatValue) {
      Double val1Double = 0.0;
      Double val2Double = 0.0;
      if (!EMPTY_STRING.equals(val1)) {
        try {
          val1Double = Util.getDoubleValueFor(val1);          
        }
        catch (NumberFormatException e) {
        }
      }
      if (!EMPTY_STRING.equals(val2)) {
        try {
          val2Double = Util.getDoubleValueFor(val2);        
        }
        catch (NumberFormatException e) {
        }
      }
      return val1Double.compareTo(val2Double);

    }
    // Other value kinds, and date values whose description has no date-time type, compare as
    // equal.
    return 0;
  }
}

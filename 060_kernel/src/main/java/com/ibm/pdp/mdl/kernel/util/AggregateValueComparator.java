/*
 * Orders model values for sorting. Two aggregate values are compared field by field in the order
 * of the sort's comparator calls, and the descending flag reverses the result. Other values are
 * compared through their "value" feature, as text, whole numbers, dates or doubles, depending on
 * the kind of the first value. Void values sort before non-void ones, and kinds with no branch
 * compare as equal.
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

/**
 * Aggregate Value comparator 
 */
public class AggregateValueComparator<T> implements Comparator<AbstractValue> {

	public AggregateValueComparator(Sort sort) {
		this._sort = sort;
	}

	@SuppressWarnings("unchecked")
	private int compare(AggregateValue arg0, AggregateValue arg1) {
		int result = 0;
		// Each call names one field, taken from its data definition or, failing that, from its
		// data description. The same name is looked up in both aggregates.
		for (Object iterator : _sort.getComparator().getCalls()) {
			DataCall call = (DataCall) iterator;
			String fieldName = null;
			if (call.getDataDefinition() != null) {
				fieldName = call.getDataDefinition().getName();
			} else {
				fieldName = call.getDataDescription().getName();
			}
			Field field0 = arg0.getField(fieldName);
			Field field1 = arg1.getField(fieldName);
			// If a field is absent on only one side, the absent side sorts first.
			if (field0 == null && field1 == null)
				result = 0;
			else if (field0 == null)
				result = -1;
			else if (field1 == null)
				result = 1;
			else {
				AbstractValue value0 = field0.getValue();
				AbstractValue value1 = field1.getValue();
				result = compare(value0, value1);
			}
			// The first field that differs decides, and later calls are skipped. For a descending
			// sort, a result of -1 becomes 1.
			if (result != 0) {
				if (_sort.isDescending())
					result = -1 * result;
				return result;
			}
		}
		return 0;
	}

	public int compare(AbstractValue value0, AbstractValue value1) {
		if (value0 instanceof AggregateValue && value1 instanceof AggregateValue) {
			return compare((AggregateValue)value0, (AggregateValue)value1);

		}
		if (value0 instanceof VoidValue && value1 instanceof VoidValue)
			return 0;
		if (value0 instanceof VoidValue)
			return -1;
		if (value1 instanceof VoidValue)
			return 1;
		// The feature is looked up on the first value's class only and is then read from both
		// values. A class with no "value" feature makes the pair equal.
		EStructuralFeature feature = value0.eClass().getEStructuralFeature("value");
		if (feature == null)
			return 0;
		Object o0 = value0.eGet(feature);
		Object o1 = value1.eGet(feature);
		// Null values become empty text, so every branch below gets non-null strings.
		String v0 = o0 != null ? o0.toString() : null;
		String v1 = o1 != null ? o1.toString() : null;
		if (v0 == null)
			v0 = EMPTY_STRING;
		if (v1 == null)
			v1 = EMPTY_STRING;
		// The branch is chosen by the first value's type alone.
		if (value0 instanceof StringValue)
			return v0.compareTo(v1);
		else if (value0 instanceof IntegerValue) {
			// Empty or unparseable text counts as 0. For example, "abc" against "5" compares 0
			// with 5 and gives a negative result.
			Long i0 = new Long(0L), i1 = new Long(0L);
			if (!EMPTY_STRING.equals(v0)) {
				try {
					i0 = Util.getLongValueFor(v0);
				} catch (NumberFormatException e) {
				}
			}
			if (!EMPTY_STRING.equals(v1)) {
				try {
					i1 = Util.getLongValueFor(v1);
				} catch (NumberFormatException e) {
				}
			}
			return i0.compareTo(i1);
		} else if (value0 instanceof DateTimeValue) {
			// do we have the date/time format ?
			DataDescription desc = Util.getDataDescription(value0.getMetaEntity(), value0, null);
			// Dates are compared only when the value's description has a date/time type with a
			// format. If the format is missing or parsing fails, the code falls through to return
			// 0.
			if (desc instanceof DataElementDescription) {
				SimpleType type = ((DataElementDescription) desc).getType();
				if (type instanceof DateTimeType) {
					String format = ((DateTimeType)type).getFormat();
					try {
						Date date0 = Util.getDateValueFor(v0, format);
						Date date1 = Util.getDateValueFor(v1, format);
						return date0.compareTo(date1);
					} catch (Exception e) {
					}
				}
			}
		} else if (value0 instanceof DecimalValue) {
			// Decimals use the same rule as integers: empty or unparseable text counts as 0.0.
			Double d0 = new Double(0.0), d1 = new Double(0.0);
			if (!EMPTY_STRING.equals(v0)) {
				try {
					d0 = Util.getDecimalValueFor(v0);
				} catch (NumberFormatException e) {
				}
			}
			if (!EMPTY_STRING.equals(v1)) {
				try {
					d1 = Util.getDecimalValueFor(v1);
				} catch (NumberFormatException e) {
				}
			}
			return d0.compareTo(d1);
		} else if (value0 instanceof FloatValue) {
			Double d0 = new Double(0.0), d1 = new Double(0.0);
			if (!EMPTY_STRING.equals(v0)) {
				try {
					d0 = Util.getDoubleValueFor(v0);
				} catch (NumberFormatException e) {
				}
			}
			if (!EMPTY_STRING.equals(v1)) {
				try {
					d1 = Util.getDoubleValueFor(v1);
				} catch (NumberFormatException e) {
				}
			}
			return d0.compareTo(d1);
		}
		return 0;
	}

	private static String			EMPTY_STRING	= "";
	/**
	 * Supplies the comparator calls and the descending flag. It must be set before any aggregates
	 * are compared.
	 */
	Sort							_sort			= null;
}

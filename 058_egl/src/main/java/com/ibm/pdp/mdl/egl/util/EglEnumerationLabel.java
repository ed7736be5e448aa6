package com.ibm.pdp.mdl.egl.util;

import com.ibm.pdp.mdl.egl.EglByteStringTypeValues;
import com.ibm.pdp.mdl.egl.EglDecimalTypeValues;
import com.ibm.pdp.mdl.egl.EglIntegerTypeValues;
import com.ibm.pdp.mdl.egl.EglRecordNatureValues;
import com.ibm.pdp.mdl.egl.EglStringTypeValues;

import java.util.HashMap;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.osgi.util.NLS;

/**
 * Various label definitions for all literals of enumerations
 */
public class EglEnumerationLabel {

    /**
     * Enumeration 'Byte String Type Values' literals labels
     */
    public static String EglByteStringTypeValues_BLOB;
    public static String EglByteStringTypeValues_BYTE_ARRAY;
    /**
     * Enumeration 'Decimal Type Values' literals labels
     */
    public static String EglDecimalTypeValues_PACF;
    public static String EglDecimalTypeValues_MONEY;
    public static String EglDecimalTypeValues_DECIMAL;
    /**
     * Enumeration 'Integer Type Values' literals labels
     */
    public static String EglIntegerTypeValues_SMALL_INT;
    public static String EglIntegerTypeValues_BIG_INT;
    public static String EglIntegerTypeValues_BIN;
    public static String EglIntegerTypeValues_INT;
    public static String EglIntegerTypeValues_NUM;
    public static String EglIntegerTypeValues_NUMC;
    /**
     * Enumeration 'Record Nature Values' literals labels
     */
    public static String EglRecordNatureValues_FIXED;
    public static String EglRecordNatureValues_VARIABLE;
    /**
     * Enumeration 'String Type Values' literals labels
     */
    public static String EglStringTypeValues_NORMAL;
    public static String EglStringTypeValues_CHAR;
    public static String EglStringTypeValues_DBCHAR;
    public static String EglStringTypeValues_MBCHAR;
    public static String EglStringTypeValues_UNICODE;
    public static String EglStringTypeValues_HEX;
    public static String EglStringTypeValues_CLOB;

    private static HashMap _map = null;

    /**
     * Base name of the properties bundle; each label field name must appear as a key there.
     */
    private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.egl.util.EglEnumerationLabel";

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    static {
        // Fills every public static String field above from the bundle, matching field names to
        // keys. This must run before initMap, which copies the field values into the map; swapping
        // the two lines would store null labels.
        NLS.initializeMessages(_BUNDLE_NAME, EglEnumerationLabel.class);
        initMap();
    }

    /**
     * Returns the shared map itself, so a change made by a caller affects every later lookup.
     */
    public static HashMap getMap() {
        return _map;
    }

    /**
     * Get the value for the input key.<br>
     *
     * @param key the resource key
     *
     * @return the value mapped by the key.
     */
    public static String getString(String key) {
        // The argument is used as the message text itself and is not looked up in the bundle.
        return NLS.bind(key, null);
    }

    /**
     * Get the value for the input key.<br>
     *
     * @param key the resource key
     *
     * @return the value mapped by the key.
     */
    public static String getString(String key, Object[] objs) {
        return NLS.bind(key, objs);
    }

    /**
     * Get the value for the input enum.<br>
     *
     * @param clazz the enum class
     * @param enumValue the enumValue
     *
     * @return the label mapped to the enumValue
     */
    public static String getString(Class clazz, AbstractEnumerator enumValue) {
        // The class argument is unused; the lookup depends only on the enum literal. The label
        // found is passed on as message text for NLS.bind, not as a bundle key.
        return getString((String)getMap().get(enumValue));
    }

    /**
     * Initialize the map of associated labels category for EMF enum
     */
    public static void initMap() {
        // A second call reuses the existing map and overwrites each entry with the current field
        // value, so every literal keeps exactly one entry.
        if (_map == null) _map = new HashMap();

        // Keys are enum literals; values are the label strings already loaded into the fields.
        _map.put(EglByteStringTypeValues.BYTE_ARRAY_LITERAL, EglByteStringTypeValues_BYTE_ARRAY);
        _map.put(EglIntegerTypeValues.INT_LITERAL, EglIntegerTypeValues_INT);
        _map.put(EglIntegerTypeValues.BIG_INT_LITERAL, EglIntegerTypeValues_BIG_INT);
        _map.put(EglStringTypeValues.CLOB_LITERAL, EglStringTypeValues_CLOB);
        _map.put(EglDecimalTypeValues.MONEY_LITERAL, EglDecimalTypeValues_MONEY);
        _map.put(EglIntegerTypeValues.SMALL_INT_LITERAL, EglIntegerTypeValues_SMALL_INT);
        _map.put(EglIntegerTypeValues.NUMC_LITERAL, EglIntegerTypeValues_NUMC);
        _map.put(EglStringTypeValues.NORMAL_LITERAL, EglStringTypeValues_NORMAL);
        _map.put(EglDecimalTypeValues.PACF_LITERAL, EglDecimalTypeValues_PACF);
        _map.put(EglStringTypeValues.MBCHAR_LITERAL, EglStringTypeValues_MBCHAR);
        _map.put(EglStringTypeValues.HEX_LITERAL, EglStringTypeValues_HEX);
        _map.put(EglStringTypeValues.UNICODE_LITERAL, EglStringTypeValues_UNICODE);
        _map.put(EglRecordNatureValues.VARIABLE_LITERAL, EglRecordNatureValues_VARIABLE);
        _map.put(EglDecimalTypeValues.DECIMAL_LITERAL, EglDecimalTypeValues_DECIMAL);
        _map.put(EglIntegerTypeValues.NUM_LITERAL, EglIntegerTypeValues_NUM);
        _map.put(EglIntegerTypeValues.BIN_LITERAL, EglIntegerTypeValues_BIN);
        _map.put(EglRecordNatureValues.FIXED_LITERAL, EglRecordNatureValues_FIXED);
        _map.put(EglStringTypeValues.DBCHAR_LITERAL, EglStringTypeValues_DBCHAR);
        _map.put(EglByteStringTypeValues.BLOB_LITERAL, EglByteStringTypeValues_BLOB);
        _map.put(EglStringTypeValues.CHAR_LITERAL, EglStringTypeValues_CHAR);
    }
}

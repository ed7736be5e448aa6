/*
 * Declares the string constants that advanced search patterns share: Java type names, a composite
 * type marker, parameter names for expression, case sensitivity and integer comparison, and
 * comparison operator symbols. It also adds a getter for the pattern's parameters as
 * MAFSearchPatternParameter objects.
 */
package com.ibm.pdp.maf.rpp.search;

import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;

import java.util.List;

/**
 * <p>
 * The advanced search pattern interface
 * </p>
 * 
 */
public interface IMAFAdvancedSearchPattern extends IPTAdvancedSearchPattern {
	
	// The copyright string
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" + "(C) Copyright Example Vendor 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + "by GSA ADP Schedule Contract with Example Vendor.";

	// Java type
  public static final String _STRING = "STRING";
  /**
   * Type names written in upper case, unlike the simple class names checked by
   * MAFSearchPatternParameter.getDefaultValue.
   */
  public static final String _INTEGER = "INTEGER";
  public static final String _BOOLEAN = "BOOLEAN";
	// Type
	public static final String _COMPOSITE = "COMPOSITE";
	// Pattern
  public static final String _STRING_EXPRESSION = "StringExpression";
  /**
   * Parameter names for a string expression and its case sensitivity flag.
   */
  public static final String _CASE_SENSITIVE = "CaseSensitive";
	public static final String _INTEGER_VALUE = "IntegerValue";
	/**
	 * Pairs a numeric value with one of the operator symbols below.
	 */
	public static final String _INTEGER_OPERAND = "IntegerOperand";
	// Compare operators
	public static final String _GREATER = ">";
	public static final String _GREATER_EQUAL = ">=";
	public static final String _EQUAL = "=";
	public static final String _LOWER_EQUAL = "<=";
	public static final String _LOWER = "<";

  /**
   * Get the pattern parameters
   * 
   * @return The pattern parameter list {@link List}<{@link MAFSearchPatternParameter}>
   */
	public List<MAFSearchPatternParameter> getMAFPatternParameters();

}

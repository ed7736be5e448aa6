package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternColumn;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternParameter;

import java.util.List;
import java.util.Map;

/**
 * 5725-H03
 * Advanced Search Pattern Plugin API.
 */
public interface IPTAdvancedSearchPattern {
	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; // $NON-NLS-1$

	/**
	 * Constant for "STRING" parameter type
	 */
	public static final String _STRING = "STRING"; //$NON-NLS-1$

	/**
	 * Constant for "INTEGER" parameter type
	 */
	public static final String _INTEGER = "INTEGER"; //$NON-NLS-1$

	/**
	 * Constant for "BOOLEAN" parameter type
	 */
	public static final String _BOOLEAN = "BOOLEAN"; //$NON-NLS-1$

	/**
	 * Constant for "COMPOSITE" parameter type
	 */
	public static final String _COMPOSITE = "COMPOSITE"; //$NON-NLS-1$

	/**
	 * Constant For Parameter StringExpression.
	 */
	public static final String _STRING_EXPRESSION = "StringExpression"; //$NON-NLS-1$

	/**
	 * Constant For Parameter CaseSensitive.
	 */
	public static final String _CASE_SENSITIVE = "CaseSensitive"; //$NON-NLS-1$

	/**
	 * Constant For Parameter IntegerValue.
	 */
	public static final String _INTEGER_VALUE = "IntegerValue"; //$NON-NLS-1$

	/**
	 * Constant For Parameter IntegerOperand.
	 */
	public static final String _INTEGER_OPERAND = "IntegerOperand"; //$NON-NLS-1$

	/**
	 * Operator for ">".
	 */
	public static final String _GREATER = ">"; //$NON-NLS-1$

	/**
	 * Operator for ">=".
	 */
	public static final String _GREATER_EQUAL = ">="; //$NON-NLS-1$

	/**
	 * Operator for "=".
	 */
	public static final String _EQUAL = "="; //$NON-NLS-1$

	/**
	 * Operator for "<=".
	 */
	public static final String _LOWER_EQUAL = "<="; //$NON-NLS-1$

	/**
	 * Operator for "<".
	 */
	public static final String _LOWER = "<"; //$NON-NLS-1$

	/**
	 * Return a unique id for the pattern. The Id cannot contain anything that is forbbiden in a file or folder name.
	 * 
	 * @return the pattern id
	 */
	public String getId();

	/**
	 * Return a description of the pattern. This description is displayed into the showed description box. If it is a
	 * multiple line description the format should be : + "Part1 of the description. \n" + "Part2 of the description.";
	 * 
	 * @return the pattern description
	 */
	public String getDescription();

	/**
	 * Return the facet id
	 * 
	 * @return the facet id
	 */
	public String getDesignType();

	/**
	 * Return the pattern kind
	 * 
	 * @return the pattern kind
	 */
	public String getKind();

	/**
	 * Return the list of parameters required, in their display order. Each Parameter is defined by : Key - for input
	 * paramater map Label - for viewer Id - for arguments Parameter-value are accessed in search method accept with
	 * [getId(),StringExpression]
	 * 
	 * @return List containing all parameters
	 */
	public List<PTAdvancedSearchPatternParameter> getParameters();

	/**
	 * In case of a multi values parameter, this parameter can be split into several sub-parameters. When parameters are
	 * read, the format should be reformated in order for the result to be parsable using the accept method.
	 * 
	 * @param inParameters
	 *            the in-parameters. NEVER NULL.
	 * @param errorMessage
	 *            the error if any.
	 * @return true if the parameter are valid. Else return false and the errorMessage should be updated.
	 */
	public boolean checkParameters(Map<String, Object> inParameters, StringBuilder errorMessage);

	/**
	 * Make the criterion test. Return true if the element matches the criterion of this pattern.
	 * 
	 * @param elementToTest
	 *            the element to test. NEVER NULL.
	 * @param parameterValues
	 *            the selected parameters by User.
	 * @param errorMessage
	 *            the error to return.
	 * @return True if elementToTest matches the parameterValues, else return false.
	 */
	public boolean accept(Object elementToTest, Map<String, Object> parameterValues, StringBuilder errorMessage);

	/**
	 * Return the columns which are to be statically added at the table viewer.
	 * 
	 * @return the columns. NEVER NULL.
	 */
	public List<PTAdvancedSearchPatternColumn> getColumns();

	/**
	 * Return the text for the given column of the line represented by the element.
	 * 
	 * @param element
	 *            the element being labelled.
	 * @param columnName
	 *            the columned to be labelled retrieved from the present element.
	 * @return the displayed text.
	 */
	String getColumnText(Object element, String columnName);

}

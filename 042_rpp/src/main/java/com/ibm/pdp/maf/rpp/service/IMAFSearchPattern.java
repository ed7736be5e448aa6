package com.ibm.pdp.maf.rpp.service;

import java.util.Set;

/**
 * MAF Search patter interface
 * <ul>
 * <li>expression</li>
 * <li>caseSensitive</li>
 * <li>filteredTypes</li>
 * <li>limitTo</li>
 * <li>locationName</li>
 * <li>searchIn</li>
 * <li>domain</li>
 * <li>levelOperand</li>
 * <li>level</li>
 * </ul>
 */
public interface IMAFSearchPattern {

    /** Generated copyright. */
    String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2012, 2023.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * The limitTo codes are not contiguous: 1 and 4 have no constant here.
     * MAFSearchPattern.getLimitTo accepts only 0, 2, 3 and 5 and reads any other value, including
     * 1 and 4, as NAME.
     */
    public static final int NAME = 0;
    public static final int PACKAGE = 2;
    public static final int KEYWORD = 3;
    public static final int LABEL = 5;
    /**
     * Comparison operators for levelOperand, stored as their literal text. MAFSearchPattern uses
     * ">=" as its default and as the replacement for an empty operand.
     */
    public static final String GREATER = ">"; //$NON-NLS-1$
    public static final String GREATER_EQUAL = ">="; //$NON-NLS-1$
    public static final String EQUAL = "="; //$NON-NLS-1$
    public static final String LOWER_EQUAL = "<="; //$NON-NLS-1$
    public static final String LOWER = "<"; //$NON-NLS-1$
    /**
     * The searchIn codes are a separate set from the limitTo codes, so ALL_PROJECTS and NAME both
     * being 0 does not link them. searchInProjects is the list of projects for the PROJECTS case.
     */
    public static final int ALL_PROJECTS = 0;
    public static final int PROJECTS = 1;

    /**
     * Get the expression used for search.
     * @return the expression
     */
    String getExpression();

    /**
     * Set the expression used for search.
     * @param expression.
     */
    void setExpression(String expression);

    /**
     * Get the caseSensitive filter.
     * True if the search must be case sensitive, false otherwise.
     * @return caseSensitive boolean
     */
    boolean isCaseSensitive();

    /**
     * Set the caseSensitive filter.
     * True if the search must be case sensitive, false otherwise.
     * @param caseSensitive
     */
    void setCaseSensitive(boolean caseSensitive);

    /**
     * Get the filteredTypes filter.
     * list of the mixedCase types of the elements to search for.
     * @return the filteredTypes filter
     */
    Set<String> getFilteredTypes();

    /**
     * Get the limitTo filter : NAME, PACKAGE, LABEL or KEYWORD.
     * @return the limitTo filter
     */
    int getLimitTo();

    /**
     * Set the limitTo filter : NAME, PACKAGE, LABEL or KEYWORD.
     * @param limitTo filter
     */
    void setLimitTo(int limitTo);

    /**
     * Get the locationName
     * @return the locationName
     */
    String getLocationName();

    /**
     * Set the locationName.
     * @param locationName locationName
     */
    void setLocationName(String locationName);

    /**
     * Get the searchIn : int ALL_PROJECTS or PROJECTS.
     * @return the searchIn int
     */
    int getSearchIn();

    /**
     * Set the searchIn : int ALL_PROJECTS or PROJECTS.
     * @param searchIn searchIn
     */
    void setSearchIn(int searchIn);

    /**
     * Get the projects to search in.
     * @return the projects.
     */
    Set<String> getSearchInProjects();

    /**
     * Get the domain
     * @return domain
     */
    String getDomain();

    /**
     * Set the domain.
     * @param domain
     */
    void setDomain(String domain);

    /**
     * Get the levelOperand : LOWER, LOWER_EQUAL, EQUAL, GREATER_EQUAL, GREATER.
     * @return the levelOperand
     */
    String getLevelOperand();

    /**
     * Set the levelOperand filter: LOWER, LOWER_EQUAL, EQUAL, GREATER_EQUAL, GREATER.
     * @param levelOperand filter
     */
    void setLevelOperand(String levelOperand);

    /**
     * Get the level of the elements to search.
     * @return the level
     */
    int getLevel();

    /**
     * Set the level of the elements to search.
     * @param level the level of the elements
     */
    void setLevel(int level);

}

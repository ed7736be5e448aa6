/*
 * Mutable search criteria implementing IMAFSearchPattern. Setters store whatever they receive
 * without checks, and several getters correct the stored value on read, writing a default back
 * into the field before returning it. Null expression becomes "*", null location name and domain
 * become empty strings, an empty level operand becomes ">=", a negative level becomes 0, and an
 * unrecognised limitTo becomes NAME. The two sets are handed out as the fields themselves, so
 * callers fill the type filter and project list by adding to the returned sets.
 */
package com.ibm.pdp.maf.rpp.service;

import java.util.HashSet;
import java.util.Set;

/**
 * Search patterns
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
public class MAFSearchPattern
    implements IMAFSearchPattern {

    /** Generated copyright. */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    private String            expression     = "*"; //$NON-NLS-1$
    private boolean           caseSensitive  = false;
    private Set<String>       filteredTypes  = new HashSet<>();
    /**
     * The interface constants are 0, 2, 3 and 5, so values such as 1 or 4 stored through
     * setLimitTo are read back as NAME.
     */
    private int               limitTo        = NAME;
    private String            locationName   = null;
    private String            domain         = ""; //$NON-NLS-1$
    /**
     * Paired with level 0 as the default level filter; getLevelOperand restores this only when the
     * field is empty, not when it is null.
     */
    private String            levelOperand   = ">="; //$NON-NLS-1$
    private int               level          = 0;
    /**
     * Neither this field nor getSearchIn is range-checked, so any int passed to setSearchIn is
     * returned as is.
     */
    private int               searchIn       = ALL_PROJECTS;
    private Set<String>       searchInProjects = new HashSet<>();

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getExpression()
     */
    @Override
    public String getExpression() {
        // The repair is written back, so after setExpression(null) this and every later read
        // return "*" until the setter is called again.
        if (expression == null) {
            this.expression = "*"; //$NON-NLS-1$
        }
        return this.expression;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#setExpression(java.lang.String)
     */
    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#isCaseSensitive()
     */
    @Override
    public boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#setCaseSensitive(boolean)
     */
    @Override
    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getFilteredTypes()
     */
    @Override
    public Set<String> getFilteredTypes() {
        // The live field is returned, so additions made by the caller become part of this
        // pattern's type filter.
        return this.filteredTypes;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getLimitTo()
     */
    @Override
    public int getLimitTo() {
        // For example, setLimitTo(4) fails all four comparisons, so the field is reset to 0 (NAME)
        // and 0 is returned; setLimitTo(5) is LABEL and is kept.
        if (this.limitTo != NAME &&
            this.limitTo != PACKAGE &&
            this.limitTo != KEYWORD &&
            this.limitTo != LABEL) {
            this.limitTo = NAME;
        }
        return this.limitTo;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#setLimitTo(int)
     */
    @Override
    public void setLimitTo(int limitTo) {
        this.limitTo = limitTo;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getLocationName()
     */
    @Override
    public String getLocationName() {
        if (this.locationName == null) {
            this.locationName = ""; //$NON-NLS-1$
        }
        return this.locationName;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#setLocationName(java.lang.String)
     */
    @Override
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getSearchIn()
     */
    @Override
    public int getSearchIn() {
        return this.searchIn;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#setSearchIn(int)
     */
    @Override
    public void setSearchIn(int searchIn) {
        this.searchIn = searchIn;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getSearchInProjects()
     */
    @Override
    public Set<String> getSearchInProjects() {
        // Like getFilteredTypes, this exposes the field itself; there is no setter, so the set is
        // filled only through this reference.
        return this.searchInProjects;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getDomain()
     */
    @Override
    public String getDomain() {
        if (this.domain == null) {
            this.domain = ""; //$NON-NLS-1$
        }
        return this.domain;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#setDomain(java.lang.String)
     */
    @Override
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getLevelOperand()
     */
    @Override
    public String getLevelOperand() {
        // Only the empty string is replaced; null or any other text, for example "!=", is returned
        // unchanged.
        if ("".equals(this.levelOperand)) { //$NON-NLS-1$
            this.levelOperand = ">="; //$NON-NLS-1$
        }
        return this.levelOperand;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#setLevelOperand(java.lang.String)
     */
    @Override
    public void setLevelOperand(String levelOperand) {
        this.levelOperand = levelOperand;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#getLevel()
     */
    @Override
    public int getLevel() {
        // For example, setLevel(-3) followed by getLevel stores and returns 0, while zero and
        // positive levels pass through untouched.
        if (this.level < 0) {
            this.level = 0;
        }
        return this.level;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.maf.rpp.service.IMAFSearchPattern#setLevel(int)
     */
    @Override
    public void setLevel(int level) {
        this.level = level;
    }

}

/*
 * Declares a getter and setter pair for each scalar search criterion, while the search-for types
 * and search-in projects are sets reached only through their getters.
 */
package com.ibm.pdp.explorer.model.service;

import java.util.Set;

/**
 * The criteria of a design search run through PTModelService.search: expression, types,
 * projects, location scope, domain and level.
 */
public interface IPTSearchPattern {

	public String getExpression();

	public void setExpression(String expression);

	public boolean isCaseSensitive();

	public void setCaseSensitive(boolean caseSensitive);

	public int getSeachFor();

	public void setSearchFor(int searchFor);

	/**
	 * This set has no setter, unlike the int criterion read by getSeachFor beside it.
	 */
	public Set<String> getSearchForTypes();

	public int getSeachIn();

	public void setSearchIn(int searchIn);

	/**
	 * Like the types, the projects set is reachable only through this getter.
	 */
	public Set<String> getSearchInProjects();

	public int getLimitTo();

	public void setLimitTo(int limitTo);

	public int getLocationScope();

	public void setLocationScope(int locationScope);

	public String getLocationName();

	public void setLocationName(String locationName);

	public String getDomain();

	public void setDomain(String domain);

	public String getLevelOperand();

	public void setLevelOperand(String operand);

	public int getLevel();

	public void setLevel(int level);
}

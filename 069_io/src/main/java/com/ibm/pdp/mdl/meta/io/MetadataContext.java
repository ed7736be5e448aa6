/*
 * Holds the scope of a metadata search: a set of categories, the Lucene Occur operator that joins
 * them, and a set of project names. Both constructors copy the given sets into new HashSets. A
 * null argument leaves its field null rather than empty. getOperator turns a null operator into
 * MUST the first time it is read, so callers never get null.
 */
package com.ibm.pdp.mdl.meta.io;

import java.util.HashSet;
import java.util.Set;

import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanClause.Occur;

public class MetadataContext
{
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2012, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String _PUBLIC = "public";
	public static final String _PRIVATE = "private";

	private Set<String> _categories;
	/**
	 * The MUST default applies only to the single-category constructor. The three-argument
	 * constructor overwrites it, possibly with null.
	 */
	private Occur _operator = Occur.MUST;
	private Set<String> _projectNames;

	public MetadataContext(final String category, final Set<String> projectNames)
	{
		super();
		// A null category leaves _categories null, so getCategories returns null, not an empty
		// set.
		if (category != null)
		{
			_categories = new HashSet<String>();
			_categories.add(category);
		}
		if (projectNames != null)
		{
			// The copy means later changes to the caller's set do not change this context.
			_projectNames = new HashSet<String>();
			_projectNames.addAll(projectNames);
		}
	}

	public MetadataContext(final Set<String> categories, final Occur operator, final Set<String> projectNames)
	{
		super();
		if (categories != null)
		{
			_categories = new HashSet<String>();
			_categories.addAll(categories);
		}
		_operator = operator;
		if (projectNames != null)
		{
			_projectNames = new HashSet<String>();
			_projectNames.addAll(projectNames);
		}
	}

	/**
	 * get categories
	 * @return can be null
	 */
	public Set<String> getCategories()
	{
		return _categories;
	}

	/**
	 *
	 * @return _operator
	 */
	public Occur getOperator()
	{
		// A null passed to the three-argument constructor is repaired here and stored back, so
		// later reads skip this branch.
		if (_operator == null) {
			_operator = BooleanClause.Occur.MUST;
		}
		return _operator;
	}
	
	/**
	 * get project names
	 * @return can be null
	 */
	public Set<String> getProjectNames()
	{
		return _projectNames;
	}
}

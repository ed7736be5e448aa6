package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.view.service.IPTView;

import java.util.SortedSet;

import org.eclipse.jface.action.Action;

/**
 * 5724-T07
 * Thesaurus Plugin API.
 */
public interface IPTThesaurus
	{
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Return the thesaurus action.
	 * 
	 * @param view
	 *            the view.
	 * @return the action.
	 */
	public Action getThesaurusAction(IPTView view);

	/**
	 * Return the suggestion of terms from a thesaurus.
	 * 
	 * @param word
	 *            the initial term.
	 * @param language
	 *            the focus language.
	 * @param caseSensitive
	 *            the case sensitive.
	 * @return the suggestions.
	 */
	public SortedSet<String> getSynonyms(String word, String language, boolean caseSensitive);

	}

package com.ibm.pdp.server.plugin;

import com.ibm.pdp.explorer.plugin.IPTThesaurus;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.thesaurus.PTThesaurus;
import com.ibm.pdp.server.view.action.PTServerThesaurusAction;
import com.ibm.team.repository.client.ITeamRepository;

import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.jface.action.Action;

/**
 * Thesaurus action contributor
 */
public class PTServerThesaurus implements IPTThesaurus {
  /** the copyright */
  static final public String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public Action getThesaurusAction(IPTView view) {
  	return new PTServerThesaurusAction(view);
	}

	/**
	 * {@inheritDoc}
	 */
	public SortedSet<String> getSynonyms(String locationName, String entry,
			boolean caseSensitive) {
		// Synonyms come back in natural sorted order; without a connected repository, or when its
		// thesaurus cannot be read, the set stays empty.
		SortedSet<String> synonyms = new TreeSet<String>();
		// Load the location thesaurus from the connected repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository != null) {
			// The location thesaurus is loaded from the repository on every call; nothing is
			// cached here.
			PTThesaurus thesaurus = PTThesaurus.loadThesaurus(teamRepository, locationName);
			if (thesaurus != null) {
				synonyms = thesaurus.getSynonyms(entry, caseSensitive);
			}
		}
		return synonyms;
	}

}

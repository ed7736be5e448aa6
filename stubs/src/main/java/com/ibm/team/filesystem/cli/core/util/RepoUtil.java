/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.cli.core.util;

import java.util.List;

import com.ibm.team.repository.client.ITeamRepository;

/** Selectors of repository items on the command line. */
public final class RepoUtil {

	private RepoUtil() {
	}

	/** The kinds of items a selector names. */
	public enum ItemType {
		WORKSPACE
	}

	/** No item matches the selector. */
	public static class UnmatchedSelectorException extends Exception {

		private static final long serialVersionUID = 1L;

		@SuppressWarnings("rawtypes")
		public UnmatchedSelectorException(ItemType type, String selector, List matchedNames, List matchedItems) {
			super("no " + type + " matches " + selector);
		}
	}

	/** Several items match the selector. */
	public static class AmbiguousSelectorException extends Exception {

		private static final long serialVersionUID = 1L;

		@SuppressWarnings("rawtypes")
		public AmbiguousSelectorException(ItemType type, String selector, List matchedNames, List matchedItems,
				ITeamRepository repository) {
			super(matchedItems.size() + " " + type + " match " + selector);
		}
	}
}

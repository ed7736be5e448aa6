/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common.dto;

/** What a workspace search looks for: an exact name and a kind (2: repository workspaces). */
public interface IWorkspaceSearchCriteria {

	Factory FACTORY = new Factory();

	IWorkspaceSearchCriteria setExactName(String name);

	IWorkspaceSearchCriteria setKind(int kind);

	String getExactName();

	IWorkspaceSearchCriteria setExactOwnerName(String ownerName);

	String getExactOwnerName();

	/** Creates search criteria. */
	final class Factory {

		public IWorkspaceSearchCriteria newInstance() {
			return new IWorkspaceSearchCriteria() {
				private String name;

				public IWorkspaceSearchCriteria setExactName(String exactName) {
					name = exactName;
					return this;
				}

				public IWorkspaceSearchCriteria setKind(int kind) {
					return this;
				}

				public String getExactName() {
					return name;
				}

				private String ownerName;

				public IWorkspaceSearchCriteria setExactOwnerName(String exactOwnerName) {
					ownerName = exactOwnerName;
					return this;
				}

				public String getExactOwnerName() {
					return ownerName;
				}
			};
		}
	}
}

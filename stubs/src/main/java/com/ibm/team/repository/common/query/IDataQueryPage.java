/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query;

/** One page of the rows of a data query. */
public interface IDataQueryPage {

	int getSize();

	IDataRow getRow(int index);
}

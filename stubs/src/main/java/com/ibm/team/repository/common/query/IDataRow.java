/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.UUID;

/** The selected values of one row, by column. */
public interface IDataRow {

	String getString(int column);

	int getInt(int column);

	UUID getUUID(int column);
}

/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common.internal.util;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.UUID;

/** The state of an item: here its handle, the items holding no history. */
public class StateId<T> {

	private final IAuditableHandle handle;

	public StateId(IAuditableHandle handle) {
		this.handle = handle;
	}

	public IAuditableHandle getHandle() {
		return handle;
	}

	public UUID getItemUUID() {
		return handle.getItemId();
	}
}

/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.internal.namespace;

import com.ibm.team.repository.common.IAuditableHandle;

/** Where remote items are seen: a workspace or stream. */
public abstract class ItemNamespace {

	public abstract IAuditableHandle getContextHandle();
}

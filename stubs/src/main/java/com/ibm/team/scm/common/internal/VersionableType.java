/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common.internal;

import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;

/** The type of the files, folders and components: its handles know the item by id only. */
public final class VersionableType implements IItemType {

	private final String name;

	public VersionableType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public IAuditableHandle createItemHandle(UUID itemId, UUID stateId) {
		return new Handle(this, itemId);
	}

	/** A handle by id; it equals any handle of the same item. */
	static final class Handle implements IFileItemHandle, IFolderHandle, IComponentHandle {

		private final IItemType type;

		private final UUID itemId;

		Handle(IItemType type, UUID itemId) {
			this.type = type;
			this.itemId = itemId;
		}

		public UUID getItemId() {
			return itemId;
		}

		public IItemType getItemType() {
			return type;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof IAuditableHandle && itemId.equals(((IAuditableHandle) other).getItemId());
		}

		@Override
		public int hashCode() {
			return itemId.hashCode();
		}
	}
}

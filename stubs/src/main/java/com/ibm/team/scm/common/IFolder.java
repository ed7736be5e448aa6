/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.scm.common.internal.VersionableType;

/** A folder of a component, fetched in full. */
public interface IFolder extends IFolderHandle, IVersionable {
	IItemType ITEM_TYPE = new VersionableType("Folder"); //$NON-NLS-1$
}

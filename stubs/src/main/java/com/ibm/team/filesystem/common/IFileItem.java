/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.common;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.scm.common.internal.VersionableType;

import com.ibm.team.scm.common.IVersionable;

/** A file of a component, fetched in full. */
public interface IFileItem extends IFileItemHandle, IVersionable {

	IItemType ITEM_TYPE = new VersionableType("FileItem"); //$NON-NLS-1$

	IFileContent getContent();
}

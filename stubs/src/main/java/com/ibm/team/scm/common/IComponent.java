/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.scm.common.internal.VersionableType;

import com.ibm.team.repository.common.IItem;

/** A component of a workspace: a folder of files. */
public interface IComponent extends IComponentHandle, IItem {

	String NAME_PROPERTY = "name";

	IItemType ITEM_TYPE = new VersionableType("Component"); //$NON-NLS-1$

	String getName();
}

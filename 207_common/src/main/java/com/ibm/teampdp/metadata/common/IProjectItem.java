package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.model.ItemType;
import com.ibm.teampdp.metadata.common.pdp.mdl.ProjectItem;

/**
 * The item scanned from a project's design path: its location, organization, path mode, layer and
 * level, domains and requires.
 */
public interface IProjectItem extends IProjectItemHandle, IItem {

	IItemType ITEM_TYPE = new ItemType("ProjectItem", ProjectItem::new); //$NON-NLS-1$
}

package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemType;

/**
 * The item scanned from a design file: its project, package, name, meta type, type, label, keywords
 * and context.
 */
public interface IArtifactItem extends IItem {

	IItemType ITEM_TYPE = new ItemType("ArtifactItem", (itemId, properties) -> new Item("ArtifactItem", itemId, properties)); //$NON-NLS-1$ //$NON-NLS-2$
}

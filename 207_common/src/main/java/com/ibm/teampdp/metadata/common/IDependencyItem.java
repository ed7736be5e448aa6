package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemType;

/**
 * The item scanned with a dependency of a design file: its relation type and cardinality.
 */
public interface IDependencyItem extends IItem {

	IItemType ITEM_TYPE = new ItemType("DependencyItem", (itemId, properties) -> new Item("DependencyItem", itemId, properties)); //$NON-NLS-1$ //$NON-NLS-2$
}

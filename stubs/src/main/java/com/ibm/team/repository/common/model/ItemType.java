/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.model;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;

/** An item type, known by name; its items are made by the factory it is given (item id, properties). */
public class ItemType implements IItemType {

	private static final Map<String, ItemType> TYPES = new HashMap<String, ItemType>();

	private final String name;

	private final BiFunction<UUID, Map<String, Object>, Item> factory;

	public ItemType(String name, BiFunction<UUID, Map<String, Object>, Item> factory) {
		this.name = name;
		this.factory = factory;
		synchronized (TYPES) {
			TYPES.put(name, this);
		}
	}

	public String getName() {
		return name;
	}

	/** A handle is an item whose properties are not fetched. */
	public IAuditableHandle createItemHandle(UUID itemId, UUID stateId) {
		return factory.apply(itemId, new HashMap<String, Object>());
	}

	/** Makes an item of the named type, a plain item when no such type is known. */
	public static Item createItem(String name, UUID itemId, Map<String, Object> properties) {
		ItemType type;
		synchronized (TYPES) {
			type = TYPES.get(name);
		}
		return type != null ? type.factory.apply(itemId, properties) : new Item(name, itemId, properties);
	}
}

/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.model;

import java.util.Map;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.UUID;

/** An item of a named type with its properties by name. */
public class Item implements IItem {

	private final String typeName;

	private final UUID itemId;

	private final Map<String, Object> properties;

	public Item(String typeName, UUID itemId, Map<String, Object> properties) {
		this.typeName = typeName;
		this.itemId = itemId;
		this.properties = properties;
	}

	public UUID getItemId() {
		return itemId;
	}

	public String getItemTypeName() {
		return typeName;
	}

	public Object getProperty(String name) {
		return "itemId".equals(name) ? itemId : properties.get(name);
	}

	public Map<String, Object> getProperties() {
		return properties;
	}
}

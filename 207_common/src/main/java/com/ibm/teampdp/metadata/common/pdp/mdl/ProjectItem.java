package com.ibm.teampdp.metadata.common.pdp.mdl;

import java.util.Map;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.Item;
import com.ibm.teampdp.metadata.common.IProjectItem;

/**
 * A project of a design path as scanned: organization 1 is "layer" and path mode 1 is "normal".
 */
public class ProjectItem extends Item implements IProjectItem {

	public ProjectItem(UUID itemId, Map<String, Object> properties) {
		super("ProjectItem", itemId, properties); //$NON-NLS-1$
	}

	private String getString(String name) {
		Object value = getProperty(name);
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}

	private int getInt(String name) {
		Object value = getProperty(name);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getLocation() {
		return getString("location"); //$NON-NLS-1$
	}

	public String getName() {
		return getString("name"); //$NON-NLS-1$
	}

	public int getOrganization() {
		return getInt("organization"); //$NON-NLS-1$
	}

	public String getRequires() {
		return getString("requires"); //$NON-NLS-1$
	}

	public int getPathMode() {
		return getInt("pathMode"); //$NON-NLS-1$
	}

	public String getLayer() {
		return getString("layer"); //$NON-NLS-1$
	}

	public int getLevel() {
		return getInt("level"); //$NON-NLS-1$
	}

	public String getDomains() {
		return getString("domains"); //$NON-NLS-1$
	}
}

/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.filesystem.ide.ui.internal.wizards.load;

import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IFolderHandle;

/** A named folder of a component, to be loaded as a project. */
public class NamedSiloedItem {

	private final IComponent component;

	private final String name;

	private final IFolderHandle folder;

	public NamedSiloedItem(IComponent component, String name, IFolderHandle folder) {
		this.component = component;
		this.name = name;
		this.folder = folder;
	}

	public IComponent getComponent() {
		return component;
	}

	public String getName() {
		return name;
	}

	public IFolderHandle getFolder() {
		return folder;
	}
}

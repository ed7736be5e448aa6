/*
 * A tree folder works out its elements on each call from its parent rather than storing them.
 * Under a location it asks that location for the elements of its folder name. Under a package or
 * project it takes the location's elements for that package or project name and keeps those whose
 * document type (predefined folder) or meta type (named folder) equals the folder name. The
 * location is reached through the parent chain.
 */
package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A folder of the server tree under a location, package or project: a predefined folder (its
 * elements are those of its type) or a meta type folder (its elements are those of that meta type).
 */
public class PTServerFolder extends PTServerAbstractItem implements IPTFolder {

	/**
	 * Set only by the first constructor; isPredefined and the matching rule in getElements depend
	 * on whether it is set.
	 */
	private PTPredefinedFolder _predefinedFolder = null;

	private String _name = null;

	private PTServerAbstractItem _parent = null;

	public PTServerFolder(PTPredefinedFolder predefinedFolder, PTServerAbstractItem parent) {
		_predefinedFolder = predefinedFolder;
		_parent = parent;
	}

	public PTServerFolder(String name, PTServerAbstractItem parent) {
		_name = name;
		_parent = parent;
	}

	public String getName() {
		if (_name == null) {
			// Computed once and cached: the predefined folder's name, or "" when neither a name
			// nor a predefined folder was given.
			_name = _predefinedFolder != null ? _predefinedFolder.getName() : ""; //$NON-NLS-1$
		}
		return _name;
	}

	public String getDisplayName() {
		// A predefined folder shows its own display name; a named folder shows its plain name.
		return _predefinedFolder != null ? _predefinedFolder.getDisplayName() : getName();
	}

	public PTServerAbstractItem getParent() {
		return _parent;
	}

	public boolean isPredefined() {
		return _predefinedFolder != null;
	}

	public PTServerLocation getLocation() {
		// Delegates up the parent chain until a location answers; null when there is no parent.
		return _parent != null ? _parent.getLocation() : null;
	}

	public List<IPTElement> getElements() {
		if (_parent instanceof PTServerLocation) {
			// A location keeps its elements grouped by folder, so no filtering is needed here.
			return getLocation().getByFolder(getName());
		}
		List<IPTElement> allElements = new ArrayList<IPTElement>();
		if (_parent instanceof PTServerPackage) {
			// A list that the loop below filters, not the result itself.
			allElements = getLocation().getByPackage(_parent.getName());
		} else if (_parent instanceof PTServerProject) {
			allElements = getLocation().getByProject(_parent.getName());
		}
		// A parent of any other kind leaves allElements empty, so the result is empty.
		List<IPTElement> elements = new ArrayList<IPTElement>();
		for (IPTElement element : allElements) {
			Document metaDocument = element.getDocument();
			// Example: a predefined folder named X under a project keeps the project's elements
			// whose document type is X; a named folder X compares the meta type instead.
			if ((isPredefined() ? metaDocument.getType() : metaDocument.getMetaType()).equals(getName())) {
				elements.add(element);
			}
		}
		return elements;
	}

	public Iterator<IPTElement> elements() {
		return getElements().iterator();
	}

	public String toString() {
		return getDisplayName();
	}
}

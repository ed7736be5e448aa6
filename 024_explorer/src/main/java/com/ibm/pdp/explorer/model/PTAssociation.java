/*
 * Pairs an association with the associate whose label provider names it, plus either a category or
 * an element depending on which constructor is used; the other one stays null. The name is not
 * stored: getName and toString ask the label provider for the association's text on each call.
 */
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;

public class PTAssociation extends PTAbstractItem {
	private IPTAssociate _associate = null;
	private IPTAssociation _association = null;
	private PTCategory _category = null;
	private PTElement _element = null;

	public PTAssociation(IPTAssociate associate, IPTAssociation association, PTCategory category) {
		super();
		_associate = associate;
		_association = association;
		_category = category;
	}

	public PTAssociation(IPTAssociate associate, IPTAssociation association, PTElement element) {
		super();
		_associate = associate;
		_association = association;
		_element = element;
	}

	/**
	 * The associate must be non-null here, since its label provider supplies the text.
	 */
	public String getName() {
		String name = _associate.getLabelProvider().getText(_association);
		return name;
	}

	public IPTAssociate getAssociate() {
		return _associate;
	}

	public IPTAssociation getAssociation() {
		return _association;
	}

	public PTCategory getCategory() {
		return _category;
	}

	public PTElement getElement() {
		return _element;
	}
	
    /**
     * Returns the name.
     */
    public String toString() {
      return getName();
    }
}

/*
 * A Pacbase page that registers no sections of its own and has no help context id. Its header
 * carries four Pacbase values when the element's facet is pacbase, and is empty otherwise.
 * measureScrolledGroup sizes a scrolled group to its sections plus extra height.
 */
package com.ibm.pdp.mdl.kernel.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;

@SuppressWarnings("serial")
public class PacSpecificPage extends PTFlatPage {
	
	/**
	 * The IBM Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" + 
		"5725-H03\n" + 
		"(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	public PacSpecificPage(PTEditorData editorData) {
		super(editorData);
	}
	
	/**
	 * Registers no sections.
	 */
	protected void createSections(PTEditorData editorData) {
		
	}
	
	/**
	 * Measures the sections again as the scroll minimum of the group, 50 pixels higher, as a page
	 * does once its sections are built and again when they fill.
	 */
	protected void measureScrolledGroup(ScrolledComposite scrollGroup) {
		Point size = getMaximunSize();
		// For example, a measured size of 400×300 sets a minimum of 400×350. The added height
		// keeps some space below the last section.
		scrollGroup.setMinSize(size.x, size.y + 50);
		refreshScrollThumb();
	}

	protected String getContextId() {
		// This page has no help context id.
		return null;
	}
	
	protected String getHeader() {
		PTFacet facet = _editorData.getElement().getFacet();
		String[] array = null;
		// Only the pacbase facet gets a header. Its four placeholders are name, display type,
		// label and the tab type looked up by class name. Any other facet gets an empty header.
		if (facet.getName().equals("pacbase")) {
			final String tabtype = Header.getHeadertb().get(getClass().getName());
			array = new String[] { _editorData.getName(facet),_editorData.getDisplayType(facet), _editorData.getRadicalObject().getLabel(), tabtype };
			return KernelEditorLabel.getString(KernelEditorLabel._ENTITY_HEADER, array);
		} else {
			return "";
		}
	}

}

/*
 * Base for segment editor pages that builds a header naming the segment's aggregate type when a
 * facet is enabled. getHeader finds the data aggregate's extension with getLocalObject. If one is
 * found, it formats four values into the entity header label; otherwise it keeps the inherited
 * header.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.Header;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Segment generic page
 * 
 */
public abstract class SegmentPage extends PacSpecificPage {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public SegmentPage(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * Retrieve the header label corresponding to the editor
	 */
	protected String getHeader() {
		// When the facet is disabled, or the radical object has no matching extension, the
		// inherited header is used. The radical object is cast to DataAggregate, so it must be
		// one.
		if (PTModelManager.isFacetEnabled("pacbase")) {
			PacDataAggregate pacDA = getLocalObject((DataAggregate) _editorData.getRadicalObject());
			if (pacDA == null) {
				return super.getHeader();
			}
			AbstractEnumerator value = pacDA.getDataAggregateType();
			PTFacet facet = _editorData.getElement().getFacet();
			// Get the abbreviation of the tab
			String tabtype = Header.getHeadertb().get(this.getClass().getName());
			// The four values are passed in this order: facet-specific name, aggregate type label,
			// radical object label, tab abbreviation.
			String[] array = { _editorData.getName(facet),
					(PacEnumerationLabel.getString(PacDataAggregateTypeValues.class, value)),
					_editorData.getRadicalObject().getLabel(), tabtype };
			return KernelEditorLabel.getString(KernelEditorLabel._ENTITY_HEADER, array);
		}
		return super.getHeader();
	}

	/**
	 * Get the local extension corresponding the data aggregate
	 * 
	 * @param dataAggregate
	 *            Data aggregate
	 * @return the extension corresponding to the data aggregate or null if not
	 *         found
	 */
	protected static PacDataAggregate getLocalObject(DataAggregate dataAggregate) {
		// Returns the first extension that is a PacDataAggregate; an empty extension list, or one
		// without such an entry, gives null.
		PacDataAggregate localObject = null;
		List<?> extensions = dataAggregate.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataAggregate) {
				localObject = (PacDataAggregate) object;
				break;
			}
		}
		return localObject;
	}

}

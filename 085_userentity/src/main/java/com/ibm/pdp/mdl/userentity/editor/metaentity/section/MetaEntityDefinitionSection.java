/*
 * Builds the meta-entity definition section with a header and a description. The description is
 * filled with the display type of the edited element's own facet. The body is an empty two-column
 * grid with flat borders. The constructor synchronizes with the base class before setting its
 * texts, and synchronize and refresh only pass through to the inherited behaviour.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is the definition section for meta-entity
 */
public class MetaEntityDefinitionSection extends PTFlatPageSection {

	public static final String copyright = 
			"Licensed Materials - Property of Example Corp\n"
		+	"5724-T07\n"
		+	"(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n"
		+	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA "
		+	"ADP Schedule Contract with Example Corp.";
	
	public MetaEntityDefinitionSection(PTEditorData editorData) {
		super(editorData);

		// Runs before the header and description are set, through the overriding synchronize,
		// which only delegates to the base class.
		synchronize();

		setHeaderText(UserEntityMessage._META_ENTITY_DEF_SECTION_HEADER);
		PTFacet facet = _editorData.getElement().getFacet();		
		String[] array = { editorData.getDisplayType(facet) };
		setDescription(UserEntityMessage.getString(UserEntityMessage._META_ENTITY_TYPE_SECTION_DESCRIPTION, array));
	}

	protected Composite createClient(Composite parent) {
	
		// Create the composite
		_mainComposite = fWf.createComposite(parent);

		// Layout
		GridLayout gridLayout = new GridLayout();
		// Two-column grid with 10 pixel vertical and 6 pixel horizontal gaps; the body adds no
		// controls of its own.
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;		
		_mainComposite.setLayout(gridLayout);		

		// All borders are made flat
		fWf.paintBordersFor(_mainComposite);		

		return _mainComposite;
	}

	public void synchronize() {
		super.synchronize();
	}

	public void refresh() {

		// The section is updated
		super.refresh();
	}

}

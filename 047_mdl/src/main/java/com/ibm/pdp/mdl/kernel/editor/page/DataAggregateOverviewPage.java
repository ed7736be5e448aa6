/*
 * Builds the overview page of a data aggregate (segment) from sections chosen by the enabled
 * facets (kernel, pacbase, egl). For pacbase, the choice also depends on the segment type read
 * from the aggregate's first PacDataAggregate extension. createSections registers the sections and
 * stores them in fields. createSpecificSectionControls then builds controls only for the fields
 * that are not null, so the two methods must agree on which sections exist. The help context id
 * and the header are chosen from the same segment type.
 */
package com.ibm.pdp.mdl.kernel.editor.page;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.egl.editor.page.section.PropertyDetailSection;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.page.section.DataCallDetailSection;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GLineDetailSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.CELineDetailSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.DBELineDetailSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.LALDetailSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.SSLineDetailSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.SegmentDetailSection;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Segment Overview Page
 */
@SuppressWarnings("serial")
public class DataAggregateOverviewPage extends AbstractKernelOverviewPage {

	/**
	 * The IBM Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" + 
		"5725-H03\n" + 
		"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * The Page id
	 */
	public static final String _PAGE_ID = DataAggregateOverviewPage.class.getName() + "_ID";
	
	/**
	 * Each of these stays null unless createSections created it under its facet or segment-type
	 * condition. The control-building code null-checks every one of them before use.
	 */
	public DataCallDetailSection _dataCallDetailSection;
	public PropertyDetailSection _propertyDetailSection;
	public SegmentDetailSection _segmentDetailSection;
	public CELineDetailSection _ceLineDetailSection;
	public SSLineDetailSection _ssLineDetailSection;
	public LALDetailSection _lalDetailSection;
	public DBELineDetailSection _dbeDetailSection;
	public GLineDetailSection _gLineDetailSection;
	
	
	public DataAggregateOverviewPage(PTEditorData editorData) {
		super(editorData);
	}
	
	protected String getContextId() {
	  // When cobol is the preferred facet, the SDK overview id is returned before any segment type
	  // is read.
	  if ("cobol".equals(PTModelManager.getPreferredFacet())) {
	    return "com.ibm.pdp.doc.cshelp.sdk_overview";
	  }
		if (_editorData != null) {
			PacDataAggregate pacDA = getPacDataAggregate(_editorData);
			// Without a Pacbase extension the type stays _NONE_LITERAL, which falls through to the
			// segment id. For example, type V gives Logicview_Overview, type G gives
			// Table_overview, and none or any other type gives Segment_overview.
			PacDataAggregateTypeValues segmentType = PacDataAggregateTypeValues._NONE_LITERAL;
			if (pacDA != null) {
				segmentType = pacDA.getDataAggregateType();
			}
			if (segmentType == PacDataAggregateTypeValues._V_LITERAL){
				return "com.ibm.pdp.doc.cshelp.Logicview_Overview";
			} else if (segmentType == PacDataAggregateTypeValues._G_LITERAL){
				return "com.ibm.pdp.doc.cshelp.Table_overview";
			}
		}
		return "com.ibm.pdp.doc.cshelp.Segment_overview";
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage#getHeader()
	 */
	@Override
	public String getHeader() {
		// The Pacbase header is built only when the pacbase facet is enabled and the aggregate has
		// a PacDataAggregate extension. Otherwise the base class header is used.
		if (PTModelManager.isFacetEnabled("pacbase")) {
			PacDataAggregate pacDA = getPacDataAggregate(_editorData);
			if (pacDA == null) {
				return super.getHeader();
			}
			AbstractEnumerator value = pacDA.getDataAggregateType();
			PTFacet facet = _editorData.getElement().getFacet();
			final String tabtype = Header.getHeadertb().get(getClass().getName());
			// Unlike the base header, the second placeholder is the enumeration label of the
			// segment type rather than the display type. The fourth placeholder is the tab type,
			// looked up by this page's class name.
			final String[] array = new String[] { _editorData.getName(facet), PacEnumerationLabel.getString(PacDataAggregateTypeValues.class, value), _editorData.getRadicalObject().getLabel(), tabtype };
			return PTEditorLabel.getString(KernelEditorLabel._ENTITY_HEADER, array);
		}
		return super.getHeader();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.editor.page.PTOverviewPage#createSections(com.ibm.pdp.explorer.editor.tool.PTEditorData)
	 */
	@Override
	protected void createSections(PTEditorData editorData) {
		// The base registers its own sections and those of the contributors first, so these
		// sections are registered after them.
		super.createSections(editorData);	
		if (PTModelManager.isFacetEnabled("kernel")) {
			// Data Call
			_dataCallDetailSection = new DataCallDetailSection(editorData);
			registerSection(_dataCallDetailSection);
		}		
		if (PTModelManager.isFacetEnabled("pacbase")) {
			//-- Segment Detail
			PacDataAggregate pacDA = getPacDataAggregate(editorData);
			// Defaults to _NONE_LITERAL when there is no extension, which affects the SS and DBE
			// choices below.
			PacDataAggregateTypeValues segmentType = PacDataAggregateTypeValues._NONE_LITERAL;
			if (pacDA != null) {
				segmentType = pacDA.getDataAggregateType();
			}
			_segmentDetailSection = new SegmentDetailSection(editorData);
			registerSection(_segmentDetailSection);
			//-- CE Line Detail
			_ceLineDetailSection = new CELineDetailSection(editorData);
			registerSection(_ceLineDetailSection);
			//-- SS Line Detail
			if (segmentType == PacDataAggregateTypeValues._G_LITERAL){
				_ssLineDetailSection = new SSLineDetailSection(editorData);
				registerSection(_ssLineDetailSection);
			}
			//-- LAL Line Detail
			_lalDetailSection = new LALDetailSection(editorData);
			registerSection(_lalDetailSection);
			//-- DBE Line Detail
			if (segmentType == PacDataAggregateTypeValues._NONE_LITERAL){
				_dbeDetailSection = new DBELineDetailSection(editorData);
				registerSection(_dbeDetailSection);
			}
			//-- G Line Detail
			_gLineDetailSection = new GLineDetailSection(editorData);
			registerSection(_gLineDetailSection);
		}
		if (PTModelManager.isFacetEnabled("egl")) {
			// EGL Property Detail
			_propertyDetailSection = new PropertyDetailSection(editorData);
			registerSection(_propertyDetailSection);
		}
		// The design section is created only for a Pacbase design or one with a Pacbase extension.
		// The kernel sections are created only when the radical object is a UserEntity.
		createDesignSection(editorData);
		createKernelSections(editorData);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage#createSpecificSectionControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createSpecificSectionControls(Composite parent) {
		// Contributor controls go into both groups before this page adds its own.
		super.createSpecificSectionControls(parent);
		//-- Segment Detail
		if (_segmentDetailSection != null) {
			Control control = _segmentDetailSection.createControl(_leftGroup);
			_segmentDetailSection.setGridData(control);
			// The label limit of 36 is set on the general section only when the segment detail
			// section is shown.
			_generalEditSection.setLabelTextLimit(36);
		}
		//-- Keywords
		Control control = _keywordDetailSection.createControl(_leftGroup);
		_keywordDetailSection.setGridData(control);
		//-- Data Call Detail
		if (_dataCallDetailSection != null) {
			// Right-group controls appear in the order of these blocks: data call, CE, SS, LAL,
			// DBE, G, EGL property, and then the design section.
			control = _dataCallDetailSection.createControl(_rightGroup);
			_dataCallDetailSection.setGridData(control);
		}
		//-- CE Line Detail
		if (_ceLineDetailSection != null) {
			control = _ceLineDetailSection.createControl(_rightGroup);
			_ceLineDetailSection.setGridData(control);
		}
		//-- SS Line Detail
		if (_ssLineDetailSection != null) {
			control = _ssLineDetailSection.createControl(_rightGroup);
			_ssLineDetailSection.setGridData(control);
		}
		//-- LAL Line Detail
		if (_lalDetailSection != null) {
			control = _lalDetailSection.createControl(_rightGroup);
			_lalDetailSection.setGridData(control);
		}
		//-- DBE Line Detail
		if (_dbeDetailSection != null) {
			control = _dbeDetailSection.createControl(_rightGroup);
			_dbeDetailSection.setGridData(control);
		}
		//-- G Line Detail
		if (_gLineDetailSection != null) {
			control = _gLineDetailSection.createControl(_rightGroup);
			_gLineDetailSection.setGridData(control);
		}
		//-- EGL Property Detail
		if (_propertyDetailSection != null) {
			control = _propertyDetailSection.createControl(_rightGroup);
			_propertyDetailSection.setGridData(control);
		}
		createDesignSectionControls();
		// Passing true places the user entity sections in the left group, after the keywords.
		createKernelSectionControls(parent, true);
	}
	
	
	/**
	 * Makes a control fill its row horizontally and align to the top, with a preferred width of
	 * 200.
	 */
	public void setGridData(Control control) {
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		gridData.widthHint = 200;
		gridData.horizontalSpan = 200;
		control.setLayoutData(gridData);
	}

	/**
	 * Returns the first PacDataAggregate extension of the edited data aggregate, or null if there is none.
	 */
	private static PacDataAggregate getPacDataAggregate(PTEditorData editorData){
		PacDataAggregate pacDataAggregate = null;
		// The cast assumes the radical object is a DataAggregate; any other type throws
		// ClassCastException.
		DataAggregate dataAggregate = (DataAggregate)editorData.getRadicalObject();
		List<?> extensions = dataAggregate.getExtensions();
		// Stops at the first PacDataAggregate and ignores later ones. An empty list, or a list
		// with no such extension, leaves null.
		for (int i=0; i<extensions.size();i++){
			Object extension = extensions.get(i);
			if (extension instanceof PacDataAggregate){
				pacDataAggregate = (PacDataAggregate)extension;
				break;
			}
		}
		return pacDataAggregate;
	}

}

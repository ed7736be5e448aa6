package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * A data item described by a W-line or a WF micro-pattern: its COBOL label, the name of the
 * entity it comes from, that entity once found, and its format. The handlers keep these in the
 * processing context by label (AbstractCommonMicroPatternHandler.storeWorkingData) so that
 * later micro-patterns find the format of a data item by its name.
 */
public class WorkingData {

	private String label;

	private String entityName;

	private RadicalEntity entity;

	private String format;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public RadicalEntity getEntity() {
		return entity;
	}

	public void setEntity(RadicalEntity entity) {
		this.entity = entity;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}

package com.ibm.pdp.explorer.model.service;

import java.util.Map;

/**
 * A reference from a source design element to a target one, with its relations by role name.
 */
public interface IPTReference {

	public String getSourceId();

	public String getTargetId();

	public Map<String, IPTRelation> getRelations();
}

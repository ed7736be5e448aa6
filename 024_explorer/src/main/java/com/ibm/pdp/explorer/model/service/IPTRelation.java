package com.ibm.pdp.explorer.model.service;

/**
 * A named relation (role) of a reference, with its cardinality.
 */
public interface IPTRelation {

	public String getName();

	public int getCardinality();
}

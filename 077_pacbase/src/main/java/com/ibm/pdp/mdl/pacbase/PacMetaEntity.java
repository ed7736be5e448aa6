package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Meta Entity</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacMetaEntity#getGCLines <em>GC Lines</em>}</li>
 * </ul>
 * </p>
 */
public interface PacMetaEntity extends PacRadicalEntity {

	/**
	 * Returns the value of the '<em><b>GC Lines</b></em>' list.
	 * @return the value of the '<em>GC Lines</em>' list.
	 */
	EList getGCLines();

} // PacMetaEntity

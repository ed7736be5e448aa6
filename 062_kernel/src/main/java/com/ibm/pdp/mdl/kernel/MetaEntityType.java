package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

/**
 * Meta entity that types description types; typeNames lists the names of the types it applies to.
 */
public interface MetaEntityType extends MetaEntity {
	public EList<String> getTypeNames();

} // MetaEntityType

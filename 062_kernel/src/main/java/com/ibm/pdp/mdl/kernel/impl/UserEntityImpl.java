package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>User Entity</b></em>'.
 *
 * @generated
 */
public class UserEntityImpl extends RadicalEntityImpl implements UserEntity {
	/**
	 * Constructs a new '<em><b>User Entity</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected UserEntityImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.USER_ENTITY;
	}

	/**
	 * A user entity is identified by its name and the name of its meta-entity: name.metaEntity.userentity,
	 * as its document is.
	 * @generated NOT
	 */
	@Override
	public String getIdentifier() {
		// the reference is not resolved here: resolving it asks for this identifier
		MetaEntity metaEntity = basicGetMetaEntity();
		if (eIsProxy() || metaEntity == null) {
			return super.getIdentifier();
		}
		return getName() + "." + metaEntity.getProxyName() + ".userentity"; //$NON-NLS-1$ //$NON-NLS-2$
	}

} //UserEntityImpl

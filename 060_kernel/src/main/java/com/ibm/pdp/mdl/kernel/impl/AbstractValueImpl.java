package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 ************************************************
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   </ul>
 * </p>
 *
 * @generated
 ************************************************
 */
public abstract class AbstractValueImpl extends EntityImpl
  implements AbstractValue {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
									+ "5725-H03\n" //$NON-NLS-1$
									+ "(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\n" //$NON-NLS-1$
									+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * <!-- begin-user-doc -->
   * Constructs a new '<em><b>Abstract Value</b></em>' instance.
   * <!-- end-user-doc -->
   * @see #eStaticClass()
   * @generated
   */
  protected AbstractValueImpl()
  {
	  super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  protected EClass eStaticClass()
  {
    return KernelPackage.Literals.ABSTRACT_VALUE;
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.mdl.kernel.AbstractValue#getMetaEntity()
   */
  public MetaEntity getMetaEntity() {
	EObject container = eContainer();
	while (container != null && !(container instanceof RadicalEntity) && !(container instanceof DescriptionType)) {
		container = container.eContainer();
	}
	if (container instanceof RadicalEntity) {
		return ((RadicalEntity)container).getMetaEntity();
	}
	else if (container instanceof DescriptionType) {
		return ((DescriptionType)container).getMetaEntityType();
	}
	return null;
  }	

  /**
   * Gets the required <code>SimpleType</code> EClass for the current
   * <code>AbstractValue</code>.
   * <p>Should be overriden by sub classes.</p>
   * @return an <code>EClass</code>
   */
  protected abstract EClass getRequiredSimpleTypeClass();
  
} // AbstractValueImpl

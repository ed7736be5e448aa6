package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EAttribute;

/**
 * Wraps an entity together with one of its attributes.
 */
public class AttributeWrapper
{
	private Entity _entity ;
	private EAttribute _attribute ;

	/**
	 * copyright
	 */

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Examplesoft 2010. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Constructor
	 */

	public AttributeWrapper(Entity pEntity, EAttribute pAttribute)
	{
		_entity = pEntity ;
		_attribute = pAttribute ;
	}

	/**
	 * Get Entity
	 */

	public Entity getEntity()
	{
		return _entity ;
	}

	/**
	 * Set Entity
	 */

	public void setEntity(Entity pEntity)
	{
		_entity = pEntity ;
	}

	/**
	 * Get Attribute
	 */

	public EAttribute getAttribute()
	{
		return _attribute ;
	}

	/**
	 * Set Attribute
	 */

	public void setAttribute(EAttribute pAttribute)
	{
		_attribute = pAttribute ;
	}

	/**
	 * @return True if the property can be modified, otherwise it is not
	 *         modifiable.
	 */

	public boolean isEditable()
	{
		// Only the name and modelVersion attributes of a RadicalEntity are locked; the match
		// ignores case, so "Name" is locked too. Every attribute of any other entity stays
		// editable. _attribute must not be null.
		boolean isRadical = _entity instanceof RadicalEntity ;
		boolean isNameOrModelVersion =
				_attribute.getName().equalsIgnoreCase("name") || //$NON-NLS-1$
						_attribute.getName().equalsIgnoreCase("modelVersion") ; //$NON-NLS-1$
		return !isRadical || !isNameOrModelVersion ;
	}
}

package com.ibm.pdp.mdl.kernel.widgets.control;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.widgets.ui.control.PDPText;

import org.eclipse.swt.widgets.Composite;

/**
 * A text control whose value is a design entity: it shows the entity's name.
 */
public class PDPEntity extends PDPText {

	public PDPEntity(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected Object format(Object value) {
		if (value instanceof RadicalEntity) {
			RadicalEntity entity = (RadicalEntity) value;
			return entity.eIsProxy() ? entity.getProxyName() : entity.getName();
		}
		return super.format(value);
	}
}

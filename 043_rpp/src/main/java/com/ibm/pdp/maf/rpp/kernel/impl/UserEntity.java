/*
 * Wraps a model user entity for read access and resolves its meta entity, field and generated-code
 * lines into wrapper objects. Each of these getters builds its wrapper on the first call and
 * stores it in an instance field, so later calls return that stored object. The GC lines come from
 * the first Pac extension attached to the entity and are converted through ValuesService.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacUserEntity;

import java.util.List;

public class UserEntity extends RadicalElement implements
		com.ibm.pdp.maf.rpp.kernel.UserEntity {

	public static final String copyright = "IBM Confidential\r\n" //$NON-NLS-1$
			+ "OCO Source Materials\r\n" //$NON-NLS-1$
			+ "5725-H03\r\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, 2015\r\n" //$NON-NLS-1$
			+ "The source code for this program is not published or \r\n" //$NON-NLS-1$
			+ "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
			+ "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * Cache for getMetaEntity; null until the first lookup returns a result.
	 */
	private com.ibm.pdp.maf.rpp.kernel.MetaEntity metaEntity = null;
	private Field field = null;

	private MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Line> GCLines = null;

	/**
	 * Basic constructor.
	 * 
	 * @param wrapperObject
	 *            the wrapped model user entity.
	 */
	public UserEntity(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * @return the kind of this radical element.
	 */
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.USER_ENTITY;
	}

	/**
	 * The wrapped object is cast to the kernel user entity type, while getField casts the same
	 * object to RadicalEntity.
	 */
	private com.ibm.pdp.mdl.kernel.UserEntity getUserEntity() {
		return (com.ibm.pdp.mdl.kernel.UserEntity) getWrapperObject();
	}

	@Override
	public String getUserDocumentation() {
		// Null when the entity has no documentation object; otherwise the text of that object.
		return getUserEntity().getUserDocumentation() == null ? null :
				getUserEntity().getUserDocumentation().getText();
	}

	@Override
	public com.ibm.pdp.maf.rpp.kernel.MetaEntity getMetaEntity() {
		if(metaEntity == null) {
			// Resolved through the model manager's shared lookup and kept; a null result is looked
			// up again on the next call.
			metaEntity = (com.ibm.pdp.maf.rpp.kernel.MetaEntity)MAFModelManager.getInstance().getRadicalElement(getUserEntity().getMetaEntity());
		}
		return metaEntity;
	}

	@Override
	public com.ibm.pdp.maf.rpp.kernel.Field getField() {
		// When the model entity has no field, nothing is cached and null is returned, so the check
		// repeats on every call.
		if(field == null && ((RadicalEntity)getWrapperObject()).getField() != null) {
			field = new Field();
			field.setWrapperObject(((RadicalEntity)getWrapperObject()).getField());
		}
		return field;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.kernel.UserEntity#getGCLines()
	 */
	@Override
	public List<com.ibm.pdp.maf.rpp.kernel.Line> getGCLines() {
		if (GCLines == null) {
			// The list is created before the extension lookup, so an entity without a Pac
			// extension gets an empty list that stays cached, never null.
			GCLines = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Line>();
			PacUserEntity pacUserEntity = getUserEntityGCLineExtension(getUserEntity());
			if (pacUserEntity != null) {
				// Lines are first gathered as GLine objects and then copied one by one into the
				// cache, whose declared element type is the kernel Line; the raw cast lets _add
				// accept them.
				MAFArrayList<GLine> _GCLines = new MAFArrayList<GLine>();
				for (Object object : pacUserEntity.getGCLines()) {
					_GCLines = ValuesService.getGLines(_GCLines, object);
				}
				for (GLine gLine : _GCLines) {
					((MAFArrayList) GCLines)._add(gLine);
				}
			}
		}
		return GCLines;
	}

	private PacUserEntity getUserEntityGCLineExtension (RadicalEntity radicalEntity) {
		PacUserEntity pacUserEntity = null;
		// Takes the first extension of the Pac user entity type and stops there; null when none
		// matches.
		for (RadicalEntityExtension extension : radicalEntity.getExtensions()) {
			if (extension instanceof PacUserEntity) {
				pacUserEntity = (PacUserEntity)extension;
				break;
			}
		}
		return pacUserEntity;
	}


}

/*
 * Presents a kernel meta entity as an rpp radical element and derives two lazily built, cached
 * lists from it. The user entities come from a reverse-reference query on the metaEntity feature
 * through MAFModelManager. The GC lines come from the first PacMetaEntity extension, whose raw
 * lines ValuesService expands into GLine objects. Each list is built once per instance, so later
 * model changes are not reflected.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacMetaEntity;

import java.util.List;

public class MetaEntity extends DataDefinition implements com.ibm.pdp.maf.rpp.kernel.MetaEntity {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private MAFArrayList<com.ibm.pdp.maf.rpp.kernel.UserEntity> userEntities = null;

	private MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Line> GCLines = null;

	public MetaEntity(Object wrapperObject) {
		super(wrapperObject);
	}

	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.META_ENTITY;
	}

	public String getUserDocumentation() {
		return (getMetaEntity().getUserDocumentation() == null) ? null : getMetaEntity().getUserDocumentation()
				.getText();
	}

	private com.ibm.pdp.mdl.kernel.MetaEntity getMetaEntity() {
		return ((com.ibm.pdp.mdl.kernel.MetaEntity) getWrapperObject());
	}

	public List<com.ibm.pdp.maf.rpp.kernel.UserEntity> getUserEntities() {
		// test if already calculated
		if (userEntities != null) {
			return userEntities;
		}

		userEntities = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.UserEntity>();

		// Every element found is cast to UserEntity, so the query has to return only user
		// entities.
		List<com.ibm.pdp.maf.rpp.kernel.RadicalElement> references = MAFModelManager.getInstance().references(this,
				false, "metaEntity");

		for (com.ibm.pdp.maf.rpp.kernel.RadicalElement reference : references) {
			userEntities._add((com.ibm.pdp.maf.rpp.kernel.UserEntity) reference);
		}

		return userEntities;
	}

	public List<com.ibm.pdp.maf.rpp.kernel.Line> getGCLines() {
		// test if already calculated
		if (GCLines == null) {

			// An entity with no PacMetaEntity extension gets an empty list, which is cached like
			// any other result.
			GCLines = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Line>();

			PacMetaEntity pacMetaEntity = getMetaEntityGCLineExtension(getMetaEntity());

			if (pacMetaEntity != null) {
				MAFArrayList<GLine> gLines = new MAFArrayList<GLine>();

				for (Object line : pacMetaEntity.getGCLines()) {
					// Feeds the accumulated list back in with each raw line and keeps the list
					// that is returned.
					gLines = ValuesService.getGLines(gLines, line);
				}

				// The raw MAFArrayList cast lets GLine objects be added to the list typed for
				// Line.
				for (GLine gLine : gLines) {
					((MAFArrayList) GCLines)._add(gLine);
				}
			}
		}
		return GCLines;
	}

	private PacMetaEntity getMetaEntityGCLineExtension(RadicalEntity radicalEntity) {
		PacMetaEntity pacMetaEntity = null;
		// Stops at the first PacMetaEntity extension, so any later ones are ignored.
		for (RadicalEntityExtension extension : radicalEntity.getExtensions()) {
			if (extension instanceof PacMetaEntity) {
				pacMetaEntity = (PacMetaEntity) extension;
				break;
			}
		}
		return pacMetaEntity;
	}
}

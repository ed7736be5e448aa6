/*
 * Describes the fields of the ProjectItem item type that repository queries can use: location,
 * name, organization and requires. Each accessor passes its field name to the inherited field
 * lookup. ROOT, built with a null parent and step, is the shared model that queries start from.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query;

import com.ibm.team.repository.common.query.ast.Field;
import com.ibm.team.repository.common.query.ast.QueryModel;

/**
 * The query model of the ProjectItems scanned from the streams.
 */
public final class BaseProjectItemQueryModel {

	private BaseProjectItemQueryModel() {
	}

	public static class ProjectItemQueryModel extends QueryModel {

		public static final ProjectItemQueryModel ROOT = new ProjectItemQueryModel(null, null);

		public ProjectItemQueryModel(QueryModel parent, String step) {
			super(parent, step);
		}

		@Override
		protected String getItemTypeName() {
			return "ProjectItem"; //$NON-NLS-1$
		}

		public Field location() {
			return field("location"); //$NON-NLS-1$
		}

		public Field name() {
			return field("name"); //$NON-NLS-1$
		}

		public Field organization() {
			return field("organization"); //$NON-NLS-1$
		}

		public Field requires() {
			return field("requires"); //$NON-NLS-1$
		}
	}
}

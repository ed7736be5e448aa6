/*
 * Describes the fields of the DependencyItem item type that repository queries can use. ROOT is
 * the shared model that queries start from. Each accessor passes the field name it uses to the
 * inherited field lookup. The outer class has a private constructor and only holds the nested
 * model.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query;

import com.ibm.team.repository.common.query.ast.Field;
import com.ibm.team.repository.common.query.ast.QueryModel;

/**
 * The query model of the DependencyItems scanned from the streams.
 */
public final class BaseDependencyItemQueryModel {

	private BaseDependencyItemQueryModel() {
	}

	public static class DependencyItemQueryModel extends QueryModel {

		/**
		 * Built with a null parent and a null step, this one instance serves as the starting model
		 * for DependencyItem queries.
		 */
		public static final DependencyItemQueryModel ROOT = new DependencyItemQueryModel(null, null);

		public DependencyItemQueryModel(QueryModel parent, String step) {
			super(parent, step);
		}

		@Override
		protected String getItemTypeName() {
			return "DependencyItem"; //$NON-NLS-1$
		}

		public Field project() {
			return field("project"); //$NON-NLS-1$
		}

		public Field pkg() {
			return field("pkg"); //$NON-NLS-1$
		}

		public Field metaType() {
			return field("metaType"); //$NON-NLS-1$
		}

		public Field relationType() {
			return field("relationType"); //$NON-NLS-1$
		}

		public Field cardinality() {
			return field("cardinality"); //$NON-NLS-1$
		}
	}
}

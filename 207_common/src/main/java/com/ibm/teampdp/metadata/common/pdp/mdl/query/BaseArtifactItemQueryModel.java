/*
 * Gives queries typed access to the fields of ArtifactItem items. ROOT is the starting model, and
 * each accessor returns the field of that name under this model's path.
 */
package com.ibm.teampdp.metadata.common.pdp.mdl.query;

import com.ibm.team.repository.common.query.ast.Field;
import com.ibm.team.repository.common.query.ast.QueryModel;

/**
 * The query model of the ArtifactItems scanned from the streams.
 */
public final class BaseArtifactItemQueryModel {

	private BaseArtifactItemQueryModel() {
	}

	public static class ArtifactItemQueryModel extends QueryModel {

		/**
		 * The root has no parent and no step.
		 */
		public static final ArtifactItemQueryModel ROOT = new ArtifactItemQueryModel(null, null);

		public ArtifactItemQueryModel(QueryModel parent, String step) {
			super(parent, step);
		}

		@Override
		protected String getItemTypeName() {
			// Ties these fields to items of type ArtifactItem, the name that IArtifactItem
			// registers.
			return "ArtifactItem"; //$NON-NLS-1$
		}

		public Field project() {
			return field("project"); //$NON-NLS-1$
		}

		/**
		 * The field is named pkg, not package.
		 */
		public Field pkg() {
			return field("pkg"); //$NON-NLS-1$
		}

		public Field name() {
			return field("name"); //$NON-NLS-1$
		}

		public Field metaType() {
			return field("metaType"); //$NON-NLS-1$
		}

		public Field type() {
			return field("type"); //$NON-NLS-1$
		}

		public Field label() {
			return field("label"); //$NON-NLS-1$
		}

		public Field keywords() {
			return field("keywords"); //$NON-NLS-1$
		}

		public Field context() {
			return field("context"); //$NON-NLS-1$
		}
	}
}

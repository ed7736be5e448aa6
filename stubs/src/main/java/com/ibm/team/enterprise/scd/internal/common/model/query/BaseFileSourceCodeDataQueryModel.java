/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.scd.internal.common.model.query;

import com.ibm.team.repository.common.query.ast.Field;
import com.ibm.team.repository.common.query.ast.QueryModel;

/** The query model of the source code data of one file: its name, path, extended item and dependencies. */
public final class BaseFileSourceCodeDataQueryModel {

	private BaseFileSourceCodeDataQueryModel() {
	}

	public static class FileSourceCodeDataQueryModel extends QueryModel {

		public FileSourceCodeDataQueryModel(QueryModel parent, String step) {
			super(parent, step);
		}

		public QueryModel file() {
			return new QueryModel(this, "file") {
			};
		}

		public Field fileName() {
			return field("fileName");
		}

		public Field filePath() {
			return field("filePath");
		}

		/** The item that a scanner extension made from the file. */
		public QueryModel extendedItem() {
			return new QueryModel(this, "extendedItem") {
			};
		}

		/** One dependency of the file (many-valued). */
		public DependencyQueryModel dependencies() {
			return new DependencyQueryModel(this, "dependencies");
		}
	}

	public static class DependencyQueryModel extends QueryModel {

		public DependencyQueryModel(QueryModel parent, String step) {
			super(parent, step);
		}

		public Field path() {
			return field("path");
		}

		public Field logicalName() {
			return field("logicalName");
		}

		public Field fileType() {
			return field("fileType");
		}

		public Field referenceType() {
			return field("referenceType");
		}

		public QueryModel extendedItem() {
			return new QueryModel(this, "extendedItem") {
			};
		}
	}
}

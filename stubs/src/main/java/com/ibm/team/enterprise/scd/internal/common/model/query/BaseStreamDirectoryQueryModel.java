/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.scd.internal.common.model.query;

import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel;
import com.ibm.team.repository.common.query.ast.QueryList;
import com.ibm.team.repository.common.query.ast.QueryModel;

/** The query model of the source code data scanned from the streams: one stream directory per stream. */
public final class BaseStreamDirectoryQueryModel {

	private BaseStreamDirectoryQueryModel() {
	}

	public static class StreamDirectoryQueryModel extends QueryModel {

		public static final StreamDirectoryQueryModel ROOT = new StreamDirectoryQueryModel(null, null);

		public StreamDirectoryQueryModel(QueryModel parent, String step) {
			super(parent, step);
		}

		public QueryList<ComponentDirectoryQueryModel> componentDirectories() {
			return new QueryList<ComponentDirectoryQueryModel>(this, "componentDirectories", ComponentDirectoryQueryModel::new);
		}

		public ScanConfigurationQueryModel scanConfiguration() {
			return new ScanConfigurationQueryModel(this, "scanConfiguration");
		}

		public QueryModel buildDefinition() {
			return new QueryModel(this, "buildDefinition") {
			};
		}

		public QueryModel buildResult() {
			return new QueryModel(this, "buildResult") {
			};
		}
	}

	public static class ScanConfigurationQueryModel extends QueryModel {

		public ScanConfigurationQueryModel(QueryModel parent, String step) {
			super(parent, step);
		}

		public QueryModel stream() {
			return new QueryModel(this, "stream") {
			};
		}
	}

	public static class ComponentDirectoryQueryModel extends QueryModel {

		public ComponentDirectoryQueryModel(QueryModel parent, String step) {
			super(parent, step);
		}

		public QueryModel component() {
			return new QueryModel(this, "component") {
			};
		}

		public QueryList<FileSourceCodeDataQueryModel> fileSourceCodeDatas() {
			return new QueryList<FileSourceCodeDataQueryModel>(this, "fileSourceCodeDatas", FileSourceCodeDataQueryModel::new);
		}
	}
}

/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query;

import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.QueryModel;

/** A query that answers rows of the selected values. */
public interface IDataQuery extends IQuery {

	interface IFactory {

		IDataQuery newInstance(QueryModel root);
	}

	IFactory FACTORY = DataQuery::new;

	IDataQuery filter(IPredicate predicate);

	IDataQuery select(QueryModel value);

	IDataQuery distinct();
}

/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query;

/** A query over a query model. */
public interface IQuery {

	/** A text argument; its value is given with the query's parameters, in the order of the calls. */
	Object newStringArg();

	IQuery filter(com.ibm.team.repository.common.query.ast.IPredicate predicate);
}

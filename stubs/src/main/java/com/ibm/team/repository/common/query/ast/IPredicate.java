/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query.ast;

import java.util.List;

/** A condition on the rows of a data query. */
public interface IPredicate {

	/** What a predicate is tested on: one row, its values by path from the query root, and the query's arguments. */
	interface Context {

		Object resolve(List<String> path);

		Object argument(int index);
	}

	boolean matches(Context context);

	default IPredicate _and(IPredicate other) {
		// both sides are tested, so that a test reaches every path that the predicate reads
		return context -> matches(context) & other.matches(context);
	}

	default IPredicate _or(IPredicate other) {
		return context -> matches(context) | other.matches(context);
	}
}

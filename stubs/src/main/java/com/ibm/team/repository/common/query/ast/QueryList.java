/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query.ast;

import java.util.function.BiFunction;

/** A many-valued property; value() is one of its elements. */
public class QueryList<T extends QueryModel> extends QueryModel {

	private final BiFunction<QueryModel, String, T> element;

	public QueryList(QueryModel parent, String step, BiFunction<QueryModel, String, T> element) {
		super(parent, step);
		this.element = element;
	}

	public T value() {
		return element.apply(this, null);
	}
}

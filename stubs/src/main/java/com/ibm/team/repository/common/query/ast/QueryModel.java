/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query.ast;

import java.util.ArrayList;
import java.util.List;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.model.Item;

/**
 * A path from the root of a query model: each step names a property, an element of a many-valued
 * property, or ("as:" type) an item of a type.
 */
public class QueryModel {

	private final QueryModel parent;

	private final String step;

	protected QueryModel(QueryModel parent, String step) {
		this.parent = parent;
		this.step = step;
	}

	public List<String> getPath() {
		List<String> path = parent == null ? new ArrayList<String>() : parent.getPath();
		if (step != null) {
			path.add(step);
		}
		return path;
	}

	protected Field field(String name) {
		return new Field(this, name);
	}

	public Field itemId() {
		return field("itemId");
	}

	public IPredicate _isTypeOf(IItemType type) {
		return context -> {
			Object item = context.resolve(getPath());
			return item instanceof Item && ((Item) item).getItemTypeName().equals(type.getName());
		};
	}

	/** The item at this path read as an item of the target model's type (rows of another type have no values). */
	@SuppressWarnings("unchecked")
	public <T extends QueryModel> T _target(T target) {
		try {
			return (T) target.getClass().getConstructor(QueryModel.class, String.class).newInstance(this, "as:" + target.getItemTypeName());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(target.getClass().getName(), e);
		}
	}

	/** The type of the items of a model that a reference can be read as. */
	protected String getItemTypeName() {
		return null;
	}
}

/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.query.ast.Field;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.QueryModel;

/**
 * A data query and its evaluation over a list of root objects (maps of properties, items, lists): each
 * many-valued property on the paths of the filter and selects is joined (an empty one gives no row where
 * a select reads it, else one row with no value), the filter keeps the rows it matches and each kept row
 * gives the selected values.
 */
public class DataQuery implements IDataQuery {

	private IPredicate filter;

	private final List<QueryModel> selects = new ArrayList<QueryModel>();

	private boolean distinct;

	private int arguments;

	public DataQuery(QueryModel root) {
	}

	public Object newStringArg() {
		return new Field.Argument(arguments++);
	}

	public IDataQuery filter(IPredicate predicate) {
		filter = predicate;
		return this;
	}

	public IDataQuery select(QueryModel value) {
		selects.add(value);
		return this;
	}

	public IDataQuery distinct() {
		distinct = true;
		return this;
	}

	/** The rows of the query over the roots, with the arguments' values. */
	public List<Object[]> evaluate(List<?> roots, Object[] parameters) {
		readPaths.clear();
		for (QueryModel select : selects) {
			readPaths.add(properties(select.getPath()));
		}
		selectedPaths = readPaths.size();
		if (filter != null) {
			// a pass over no values records the paths that the filter reads
			filter.matches(new IPredicate.Context() {
				public Object resolve(List<String> path) {
					readPaths.add(properties(path));
					return null;
				}

				public Object argument(int index) {
					return null;
				}
			});
		}
		java.util.Collection<List<Object>> rows = distinct ? new LinkedHashSet<List<Object>>() : new ArrayList<List<Object>>();
		for (Object root : roots) {
			for (Map<String, Object> binding : bindings(root)) {
				IPredicate.Context context = new IPredicate.Context() {
					public Object resolve(List<String> path) {
						return DataQuery.resolve(root, path, binding);
					}

					public Object argument(int index) {
						return parameters[index];
					}
				};
				if (filter == null || filter.matches(context)) {
					List<Object> row = new ArrayList<Object>();
					for (QueryModel select : selects) {
						row.add(context.resolve(select.getPath()));
					}
					rows.add(row);
				}
			}
		}
		List<Object[]> result = new ArrayList<Object[]>();
		for (List<Object> row : rows) {
			result.add(row.toArray());
		}
		return result;
	}

	/** The paths of properties that this query reads: the many-valued properties on them are joined. */
	private final List<List<String>> readPaths = new ArrayList<List<String>>();

	/** How many of the read paths, the first ones, the selects read. */
	private int selectedPaths;

	private static List<String> properties(List<String> path) {
		List<String> properties = new ArrayList<String>(path);
		properties.removeIf(step -> step.startsWith("as:"));
		return properties;
	}

	/** Each choice of one element of every many-valued property reached, by its path. */
	private List<Map<String, Object>> bindings(Object root) {
		List<Map<String, Object>> bindings = new ArrayList<Map<String, Object>>();
		bindings.add(new HashMap<String, Object>());
		expand(root, new ArrayList<String>(), bindings);
		return bindings;
	}

	private void expand(Object value, List<String> prefix, List<Map<String, Object>> bindings) {
		Map<String, Object> properties = value instanceof Map ? asMap(value) : value instanceof Item ? ((Item) value).getProperties() : null;
		if (properties == null) {
			return;
		}
		for (Map.Entry<String, Object> property : new LinkedHashMap<String, Object>(properties).entrySet()) {
			List<String> path = new ArrayList<String>(prefix);
			path.add(property.getKey());
			if (!read(path, readPaths.size())) {
				continue;
			}
			if (property.getValue() instanceof List) {
				List<?> elements = (List<?>) property.getValue();
				List<Map<String, Object>> expanded = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> binding : bindings) {
					if (elements.isEmpty() && !read(path, selectedPaths)) {
						expanded.add(binding);
					}
					for (Object element : elements) {
						List<Map<String, Object>> one = new ArrayList<Map<String, Object>>();
						Map<String, Object> chosen = new HashMap<String, Object>(binding);
						chosen.put(String.join("/", path), element);
						one.add(chosen);
						expand(element, path, one);
						expanded.addAll(one);
					}
				}
				bindings.clear();
				bindings.addAll(expanded);
			} else {
				expand(property.getValue(), path, bindings);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> asMap(Object value) {
		return (Map<String, Object>) value;
	}

	/** Whether a path of properties leads to a value that one of the first read paths reads. */
	private boolean read(List<String> path, int paths) {
		for (List<String> readPath : readPaths.subList(0, paths)) {
			if (readPath.size() >= path.size() && readPath.subList(0, path.size()).equals(path)) {
				return true;
			}
		}
		return false;
	}

	/** The value at a path of the row: the chosen element of a many-valued property, null where there is none. */
	static Object resolve(Object root, List<String> path, Map<String, Object> binding) {
		Object value = root;
		List<String> prefix = new ArrayList<String>();
		for (String step : path) {
			if (value == null) {
				return null;
			}
			if (step.startsWith("as:")) {
				if (!(value instanceof Item) || !((Item) value).getItemTypeName().equals(step.substring(3))) {
					return null;
				}
				continue;
			}
			prefix.add(step);
			value = value instanceof Map ? asMap(value).get(step) : value instanceof Item ? ((Item) value).getProperty(step) : null;
			if (value instanceof List) {
				value = binding.get(String.join("/", prefix));
			}
		}
		return value;
	}
}

/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.query.ast;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

/** A property of plain values (text, number, item id), or an element of a many-valued one. */
public class Field extends QueryModel {

	public Field(QueryModel parent, String step) {
		super(parent, step);
	}

	/** The query argument that a value stands for. */
	public static final class Argument {

		final int index;

		public Argument(int index) {
			this.index = index;
		}
	}

	private static Object value(IPredicate.Context context, Object operand) {
		return operand instanceof Argument ? context.argument(((Argument) operand).index) : operand;
	}

	private static boolean same(Object value, Object operand) {
		if (value == null || operand == null) {
			return false;
		}
		return value.equals(operand) || String.valueOf(value).equals(String.valueOf(operand));
	}

	public Field stringArrayItem() {
		return new Field(this, null);
	}

	public IPredicate _eq(Object operand) {
		return context -> same(context.resolve(getPath()), value(context, operand));
	}

	public IPredicate _in(Object[] operands) {
		return context -> {
			Object value = context.resolve(getPath());
			return Arrays.stream(operands).anyMatch(operand -> same(value, value(context, operand)));
		};
	}

	public IPredicate _isNull() {
		return context -> context.resolve(getPath()) == null;
	}

	public IPredicate _like(Object pattern) {
		return context -> like(context.resolve(getPath()), value(context, pattern), false);
	}

	public IPredicate _ignoreCaseLike(Object pattern) {
		return context -> like(context.resolve(getPath()), value(context, pattern), true);
	}

	/** SQL LIKE: % stands for any text, _ for one character. */
	private static boolean like(Object value, Object pattern, boolean ignoreCase) {
		if (value == null || pattern == null) {
			return false;
		}
		String text = ignoreCase ? String.valueOf(value).toLowerCase(Locale.ROOT) : String.valueOf(value);
		String expression = ignoreCase ? String.valueOf(pattern).toLowerCase(Locale.ROOT) : String.valueOf(pattern);
		StringBuilder regex = new StringBuilder();
		for (char c : expression.toCharArray()) {
			regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
		}
		return text.matches(regex.toString());
	}
}

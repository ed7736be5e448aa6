/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common;

import java.nio.charset.StandardCharsets;

/** The identifier of a repository item, derived from the item's path in the repository folder. */
public final class UUID {

	private final String value;

	private UUID(String value) {
		this.value = value;
	}

	public static UUID forName(String name) {
		return new UUID(java.util.UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString());
	}

	public static UUID valueOf(String value) {
		return new UUID(java.util.UUID.fromString(value).toString());
	}

	public String getUuidValue() {
		return value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof UUID && ((UUID) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}

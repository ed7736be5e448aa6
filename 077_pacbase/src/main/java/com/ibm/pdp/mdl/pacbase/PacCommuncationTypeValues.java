package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PacCommuncationTypeValues</b></em>',
 * and utility methods for working with them.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacCommuncationTypeValues#_SOCKET <em>SOCKET</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacCommuncationTypeValues#_MQBRIDGE <em>MQBRIDGE</em>}</li>
 * </ul>
 */
public final class PacCommuncationTypeValues extends AbstractEnumerator {
  /**
   * The '<em><b>SOCKET</b></em>' literal value.
   * @see #_SOCKET_LITERAL
   */
  public static final int _SOCKET = 0;

  /**
   * The '<em><b>MQBRIDGE</b></em>' literal value.
   * @see #_MQBRIDGE_LITERAL
   */
  public static final int _MQBRIDGE = 1;

  /**
   * The '<em><b>SOCKET</b></em>' literal object.
   * @see #_SOCKET
   */
  public static final PacCommuncationTypeValues _SOCKET_LITERAL = new PacCommuncationTypeValues(_SOCKET, "_SOCKET", "_SOCKET");

  /**
   * The '<em><b>MQBRIDGE</b></em>' literal object.
   * @see #_MQBRIDGE
   */
  public static final PacCommuncationTypeValues _MQBRIDGE_LITERAL = new PacCommuncationTypeValues(_MQBRIDGE, "_MQBRIDGE", "_MQBRIDGE");

  /**
   * An array of all the '<em><b>PacCommuncationTypeValues</b></em>' enumerators.
   */
  private static final PacCommuncationTypeValues[] VALUES_ARRAY =
    new PacCommuncationTypeValues[] {
      _SOCKET_LITERAL,
      _MQBRIDGE_LITERAL,
    };

  /**
   * A public read-only list of all the '<em><b>PacCommuncationTypeValues</b></em>' enumerators.
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>PacCommuncationTypeValues</b></em>' literal with the specified literal value.
   */
  public static PacCommuncationTypeValues get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacCommuncationTypeValues result = VALUES_ARRAY[i];
      // toString() gives the literal, which here equals the name, so this and getByName accept the
      // same strings. Matching is exact and case-sensitive, and a null argument matches nothing.
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    // Unknown or null text yields null rather than an exception, so callers must check the result.
    return null;
  }

  /**
   * Returns the '<em><b>PacCommuncationTypeValues</b></em>' literal with the specified name.
   */
  public static PacCommuncationTypeValues getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacCommuncationTypeValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>PacCommuncationTypeValues</b></em>' literal with the specified integer value.
   */
  public static PacCommuncationTypeValues get(int value) {
    // Only 0 and 1 map to a literal; any other int, including a negative one, falls through to
    // null.
    switch (value) {
      case _SOCKET: return _SOCKET_LITERAL;
      case _MQBRIDGE: return _MQBRIDGE_LITERAL;
    }
    return null;
  }

  /**
   * Only this class can construct instances.
   */
  private PacCommuncationTypeValues(int value, String name, String literal) {
    // The class is final and this constructor private, so the two constants above are the only
    // instances the class itself creates.
    super(value, name, literal);
  }

} //PacCommuncationTypeValues

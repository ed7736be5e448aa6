/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

/** Decides the dilemmas of a property change: the stand-in has none. */
public class ChangePropertiesDilemmaHandler {
}

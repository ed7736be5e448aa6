/*
 * Stand-in for the WST snippets API (org.eclipse.wst.common.snippets.core), which no registry
 * serves: written from this project's callers.
 */
package org.eclipse.wst.common.snippets.core;

/**
 * A snippet of the snippets palette: its id and the text it inserts.
 */
public interface ISnippetItem {

	String getId();

	String getContentString();
}

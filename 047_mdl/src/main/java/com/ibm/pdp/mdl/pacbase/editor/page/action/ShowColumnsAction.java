package com.ibm.pdp.mdl.pacbase.editor.page.action;

import org.eclipse.jface.action.Action;

/**
 * An action of the column menu of a CE line tree, by which the user shows or hides a column.
 */
public class ShowColumnsAction extends Action {
}

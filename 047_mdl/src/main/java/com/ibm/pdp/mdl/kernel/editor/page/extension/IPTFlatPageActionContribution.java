package com.ibm.pdp.mdl.kernel.editor.page.extension;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.ui.IEditorInput;

/**
 * An action contributed to the flat editor of an entity: it is offered for the entities it is
 * valid for, initialized with the edited entity (or the editor input) and run under its name.
 */
public interface IPTFlatPageActionContribution {

	/**
	 * Initializes the action with the editor input and a name or identifier.
	 */
	public void initialize(IEditorInput editorInput, String name);

	/**
	 * Initializes the action with the edited entity.
	 */
	public void initialize(RadicalEntity entity);

	/**
	 * Returns true when the action is offered for the entity.
	 */
	public boolean isValidFor(RadicalEntity entity);

	/**
	 * Returns true when the initialized action can run; by default it can.
	 */
	public default boolean isEnabled() {
		return true;
	}

	public void run();

	public String getName();

	public void setName(String name);
}

package com.ibm.pdp.screen.emulator.api;

/**
 * Listener told when the link between the screen emulator client and the screen editor changes
 */
public interface IScreenEmulatorClientLinkListener {

	/**
	 * the link has been checked or unchecked
	 * 
	 * @param true if the client is now linked with the screen editor
	 */
	void linkChanged(boolean isChecked);
}

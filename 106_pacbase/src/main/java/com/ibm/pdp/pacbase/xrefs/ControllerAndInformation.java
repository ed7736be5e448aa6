/*
 * Holds one controller together with the generation details that go with it: the generated text
 * before regeneration, the geninfo text before constants generation, a generation timestamp, a
 * second geninfo identifier and a synchronization flag. Every field is set only by the constructor
 * and read through package-private getters.
 */
package com.ibm.pdp.pacbase.xrefs;

import com.ibm.pdp.framework.interfaces.IController;

/**
 * Information about a controller
 *
 */
class ControllerAndInformation {
	
	private IController _controller;
	private String _generatedFileBeforeRegeneration;
	private long _generationTimeStamp;
	private String _genInfoTextBeforeConstantsGeneration;
	private String _genInfoID2;
	private boolean _isSynchronized;
	
	/**
	 * The arguments are stored unchanged, and the timestamp is the fourth argument.
	 */
	ControllerAndInformation (IController controller, String generatedFileBeforeRegeneration, String genInfoTextBeforeConstantsGeneration, long generationTimeStamp, String genInfoID2, boolean isSynchronized) {
		_controller=controller;
		_generatedFileBeforeRegeneration=generatedFileBeforeRegeneration;
		_genInfoTextBeforeConstantsGeneration=genInfoTextBeforeConstantsGeneration;
		_generationTimeStamp=generationTimeStamp;
		_genInfoID2 = genInfoID2;
		_isSynchronized=isSynchronized;
	}
	
	IController getController () {
		return _controller;
	}
	
	/**
	 * @return the generatedFileBeforeRegeneration
	 */
	String getGeneratedFileBeforeRegeneration() {
		return _generatedFileBeforeRegeneration;
	}
	
	/**
	 * @return the genInfoTextBeforeConstantsGeneration
	 */
	String getGenInfoTextBeforeConstantsGeneration() {
		return _genInfoTextBeforeConstantsGeneration;
	}
	
	/**
	 * @return the generationTimeStamp
	 */
	long getGenerationTimeStamp() {
		return _generationTimeStamp;
	}

	/**
	 * @return the isSynchronized
	 */
	boolean isSynchronized() {
		return _isSynchronized;
	}

	/**
	 * @return the genInfoID2
	 */
	String getGenInfID2() {
		return _genInfoID2;
	}
}

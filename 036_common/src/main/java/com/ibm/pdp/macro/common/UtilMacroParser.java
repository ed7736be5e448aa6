package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.merge.NodeText;

/**
 * Holds one NodeText and one controller for the whole process. Each setter replaces the value
 * every caller sees, and both stay null until set.
 */
public class UtilMacroParser {

	/**
     * A node text useful to parse macro
     */
	private static NodeText nodeText = null;
	/**
     * The controller 
     */
	private static IControler controler;
	
	/**
     * ONLY public static members
     */
	public static void main(String[] args) {
		
	}
	public static NodeText getNodeText() {
		return nodeText;
	}
	public static IControler getControler() {
		return controler;
	}
	public static void setNodeText(NodeText ntxt) {
		nodeText = ntxt;
	}
	public static void setControler(IControler c) {
        controler = c;
    }
}

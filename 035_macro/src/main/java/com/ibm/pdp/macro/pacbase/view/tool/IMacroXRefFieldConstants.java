package com.ibm.pdp.macro.pacbase.view.tool;

/**
 * The fields of a macro cross reference: the ids of the macro call parameters, $1 to $9 and $0,
 * then $A to $J.
 */
public interface IMacroXRefFieldConstants {

	public static final String[] _PARAM_KEYS = { "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			"$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
}

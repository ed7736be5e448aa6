/*
 * Inserts the comment marker line "      *!POS_VPSI" into a FileModifier's lines, just before the
 * first line that starts with the DATE-COMPILED comment, and marks the modifier as changed. When
 * no such line exists, nothing is altered.
 */
package com.ibm.pdp.pacbase.product.tools.modifier;

import java.util.List;

public class CobolFilePOS_VPSIModifier {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor 2015, 2018.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	private FileModifier _fileModifier;
	private static final String MP_POS = "      *!POS_VPSI"; //$NON-NLS-1$
	
	public CobolFilePOS_VPSIModifier(FileModifier fileModifier) {
		_fileModifier = fileModifier;
	
	}
	
	public void modifyLines(){
		List<FileLineModifier> lines = _fileModifier.getAllLines();
		int indexFound = -1;
		// The indexFound test ends the scan at the first match, so any later DATE-COMPILED lines
		// are ignored.
		for(int i = 0;i < lines.size() && indexFound == -1;i++){
			FileLineModifier fileLineModifier = lines.get(i);
			if(fileLineModifier.getCompleteLine().startsWith("      *DATE-COMPILED.")){//$NON-NLS-1$
				indexFound = i;
			}
		}
		if(indexFound != -1){
			// la marque est insérée juste avant la ligne DATE-COMPILED
			_fileModifier.getAllLines().add(indexFound,new FileLineModifierCobol(MP_POS));

			// Set only after an insertion; a file without the DATE-COMPILED line leaves the flag
			// as it was.
			_fileModifier.setModified(true);
		}
	}
}

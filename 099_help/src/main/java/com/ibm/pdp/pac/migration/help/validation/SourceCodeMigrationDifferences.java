/*
 * Wraps each migration warning of a controller in a SourceCodeMigrationDifference and supplies the
 * text those differences request lazily. The constructor builds one difference per warning in list
 * order, so array index i always matches warning i. A difference later calls back getLocalCodeFor
 * or getCodeFromPacbaseFor, which cut the generated control text by the generated indexes and the
 * text processor's text by the control indexes.
 */
package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;

import java.util.List;

public class SourceCodeMigrationDifferences {

	@SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n(C) Copyright Sample Vendor 2014.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure "
    + "restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	private Controller controler;
	private SourceCodeMigrationDifference[] sourceCodeDifferences;

	public Controller getController(){
		return controler;
	}
	
	public SourceCodeMigrationDifferences(Controller controler){
		this.controler = controler;
		MigrationWarnings mws = controler.getMigrationWarnings();
        List<MigrationWarningIndexes> list = mws.getWarningsList();
        // With a null or empty warning list the array is left null, so getSourceCodeDifferences
        // returns null here, not an empty array.
        if ( list == null || list.size() == 0 ){
        	return;
        }
        sourceCodeDifferences = new SourceCodeMigrationDifference[list.size()];
        for ( int i = 0; i < list.size(); i++ ){
            sourceCodeDifferences[i] = new SourceCodeMigrationDifference(list.get(i),this);   
        }
	}
	
	String getLocalCodeFor(SourceCodeMigrationDifference difference){
		String generatedControlCode = controler.getMigrationWarnings().getGeneratedControlText();
		// Begin index is inclusive and end index exclusive, so a warning whose begin and end are
		// equal yields an empty string.
		return generatedControlCode.substring(difference.getMigrationWarningIndexes().generatedBeginIndex,
			difference.getMigrationWarningIndexes().generatedEndIndex);
	}
	
	
	String getCodeFromPacbaseFor(SourceCodeMigrationDifference difference){
		ITextProcessor tp = controler.getTextProcessor();
		return tp.getText().subSequence(difference.getMigrationWarningIndexes().controlBeginIndex,
			difference.getMigrationWarningIndexes().controlEndIndex).toString();
	}

	/**
	 * @return the sourceCodeDifferences
	 */
	public SourceCodeMigrationDifference[] getSourceCodeDifferences() {
		return sourceCodeDifferences;
	}
	
}

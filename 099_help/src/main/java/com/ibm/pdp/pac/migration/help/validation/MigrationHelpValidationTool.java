package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.iterators.TwoWayIterator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Help validation tool
 * 
 *
 */
public class MigrationHelpValidationTool {

	@SuppressWarnings("nls")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
		+ "5725-H03\n(C) Copyright Sample Vendor 2014, 2020.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * gets the new generated code with the migration warning portions whose
	 * migration choice is 1 replaced by PAC code portions
	 * @param newGeneratedCode
	 * @param pacCode
	 * @param controler
	 * @return new generated code
	 */
	public static CharSequence automaticallyReportMigrationChoices(CharSequence newGeneratedCode,
		CharSequence pacCode, Controller controler){
		// The whole report is skipped unless at least one validation type has migration choice 1.
		// In that case the generated code is returned unchanged.
		boolean reportToDo = false;
		
		Validation val = ValidationContoler.getValidation();
		ArrayList<ValidationType> validationTypes = val.getValidationTypes();
		for ( ValidationType validationType : validationTypes ){
			if ( validationType.getMigrationChoice() == 1 ){
				reportToDo = true;
				break;
			}
		}
		if ( !reportToDo ){
			return newGeneratedCode;
		}
		MigrationWarnings mws = controler.getMigrationWarnings();
		if ( mws != null ){
			SourceCodeMigrationDifferences differences = new SourceCodeMigrationDifferences(controler);
			// we apply the filter
			ValidationContoler.applyMigrationTypeFilter(differences);
			
			SourceCodeMigrationDifference[] sourceDifferences = differences.getSourceCodeDifferences();
			// Warnings are ordered by descending controlBeginIndex, so the loop below visits the
			// last PAC portion first.
			ArraySortedSet<MigrationWarningIndexes> sortedWarnings = new ArraySortedSet<MigrationWarningIndexes>(new Comparator<MigrationWarningIndexes>() {
				public int compare(MigrationWarningIndexes mwi0, MigrationWarningIndexes mwi1){
					return mwi1.controlBeginIndex - mwi0.controlBeginIndex;
				}
			});
			// we consider only warnings with a filteredMetaTemplateID different from -1 and with a MigrationChoice equal to 1
			for ( int i = 0; i < sourceDifferences.length; i++ ){
				SourceCodeMigrationDifference sourceCodeMigrationDifference = sourceDifferences[i];
				// filteredMetaTemplateID is used as an index into validationTypes, and -1 means no
				// type matched. Index i also selects warning i, because the differences are built
				// in warnings-list order.
				if ( sourceCodeMigrationDifference.getFilteredMetaTemplateID() != -1 &&
					validationTypes.get(sourceCodeMigrationDifference.getFilteredMetaTemplateID()).getMigrationChoice() == 1 ){
					// The same warning objects as in the controller's list are added here, so the
					// trimming below changes them there too.
					sortedWarnings.add(controler.getMigrationWarnings().getWarningsList().get(i));
				}
			}
			// Overlapping intervals are trimmed first, so that one replacement does not cut into a
			// neighbouring one.
			if ( sortedWarnings.size() != 0 ){
				modifySortedWarningIndexes(sortedWarnings);
			}
			if ( sortedWarnings.size() != 0 ){
				// replace the generated code of each warning by the PAC code
				for ( MigrationWarningIndexes warningIndexes : sortedWarnings ){
					// Each step rebuilds the text as the prefix up to generatedBeginIndex, then
					// the PAC control range, then the suffix from generatedEndIndex. For example,
					// replacing 10..20 with 15 PAC characters makes the text 5 longer. Offsets
					// before generatedBeginIndex are unaffected.
					String cobolFromPAC = pacCode.subSequence(warningIndexes.controlBeginIndex, warningIndexes.controlEndIndex).toString();
					newGeneratedCode = newGeneratedCode.subSequence(0, warningIndexes.generatedBeginIndex) + 
						cobolFromPAC + newGeneratedCode.subSequence(warningIndexes.generatedEndIndex, newGeneratedCode.length());		
				}
				return newGeneratedCode;
			}
			else{
				return newGeneratedCode;
			}
		}
		else{
			return newGeneratedCode;
		}
	}

	/**
	 * Modify a sorted list of <code>{@link MigrationWarningIndexes}</code> so that
	 * their intervals don't intersect
	 * @param sortedWarnings
	 */
	private static void modifySortedWarningIndexes(
		ArraySortedSet<MigrationWarningIndexes> sortedWarnings) {
		// beware!! sorted elements based on descending controlBeginIndex parameter
		Iterator<MigrationWarningIndexes> itmw = sortedWarnings.iterator();
		// Each warning is compared with the ones the set yields from it. Where two intervals
		// overlap, the end of the one that starts first is moved back to the other's begin minus
		// the EOL length. With A at 100..180, B at 150..200 and an EOL length of 1, A ends at 149.
		while ( itmw.hasNext() ){
			MigrationWarningIndexes currentMWI = itmw.next();
			TwoWayIterator iterator = sortedWarnings.iteratorFrom(currentMWI, false);
			while ( ((Iterator)iterator).hasNext() ){
				MigrationWarningIndexes currentMWI2 = (MigrationWarningIndexes)((Iterator)iterator).next();
				if ( currentMWI.generatedBeginIndex < currentMWI2.generatedBeginIndex ){
					if ( currentMWI.generatedEndIndex > currentMWI2.generatedBeginIndex ){
						// we reduce the interval
						currentMWI.generatedEndIndex = currentMWI2.generatedBeginIndex -
							Util.EOL.length();
					}
				}
				else{
					if ( currentMWI2.generatedEndIndex > currentMWI.generatedBeginIndex ){
						// we reduce the interval
						currentMWI2.generatedEndIndex = currentMWI.generatedBeginIndex -
							Util.EOL.length();
					}	
				}
				// Control intervals are trimmed independently of the generated intervals, using
				// the same rule.
				if ( currentMWI.controlBeginIndex < currentMWI2.controlBeginIndex ){
					if ( currentMWI.controlEndIndex > currentMWI2.controlBeginIndex ){
						// we reduce the interval
						currentMWI.controlEndIndex = currentMWI2.controlBeginIndex -
							Util.EOL.length();
					}
				}
				else{
					if ( currentMWI2.controlEndIndex > currentMWI.controlBeginIndex ){
						// we reduce the interval
						currentMWI2.controlEndIndex = currentMWI.controlBeginIndex -
							Util.EOL.length();
					}	
				}
			}
		}
		
	}

	/**
	 * @param file
	 * @return true if a dirty editor of this file has been opened
	 */
	public static boolean isDirtyEditorOpenedFor(IFile file){
		// Only editors backed by a FileEditorInput can match. Any other dirty editor is ignored.
		IEditorPart[] dirtyEditors = PdpTool.findAllDirtyEditors();
		for ( int i = 0; i < dirtyEditors.length; i++ ){
			IEditorInput editorInput = dirtyEditors[i].getEditorInput();
			if ( editorInput instanceof FileEditorInput ){
				IFile editorFile = ((FileEditorInput)editorInput).getFile();
				if ( editorFile.equals(file) ){
					return true;
				}
			}
		}
		return false;
	}
	
}

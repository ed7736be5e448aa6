package com.ibm.pdp.pacbase.product.tools.modifier;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.extension.AbstractDotModifier;
import com.ibm.pdp.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Objet de modification des points d'un fichier Cobol
 *
 */
public class CobolFileDotModifier extends AbstractDotModifier {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"	 //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$ 
	
	/**
	 * Working COBOL text. modifyDots replaces it with the dotted version, and saving or
	 * updateFileLines reads it afterwards.
	 */
	private String cobolTxt;
	private String destinationCobolPath;
	/**
	 * Set only by the list constructor. updateFileLines needs it, so modifyFileLines is only
	 * usable on an instance built from lines.
	 */
	private List<FileLineModifier> lines;
	
	/*
	 * lit le fichier pathToCobolFile et le modificateur des points va modifier le cobol 
	 * la destination correspond a pathToDestiantionFile si renseigné, pathToCobolFile sinon
	 */
	public CobolFileDotModifier(String pathToCobolFile, String pathToDestiantionFile){
		// A null or empty destination means the source file is overwritten on save.
		if(pathToDestiantionFile == null || pathToDestiantionFile.length() == 0){
			this.destinationCobolPath = pathToCobolFile;
		}
		else{
			this.destinationCobolPath = pathToDestiantionFile;
		}
		
		// The text must be read before init, which detects the line delimiter from it.
		this.cobolTxt = PdpTool.readFileContents(pathToCobolFile);
		init();
	}
	
	/*
	 * Le cobol est construit a partir des lignes cobolTextLines, le resultat du modifier des points
	 * est reporté dans ces lignes par modifyFileLines
	 */
	public CobolFileDotModifier(List<FileLineModifier> cobolTextLines) {
		
		lines = cobolTextLines;
		
		// Every line, the last one included, is followed by \r\n, the delimiter updateFileLines
		// splits on. Lines "A","B" give "A\r\nB\r\n", so the final segment is empty.
		StringBuilder sb= new StringBuilder();
		for(int i = 0; i < cobolTextLines.size(); i++){
			FileLineModifier flm = cobolTextLines.get(i);
			sb.append(flm.getCompleteLine());
			sb.append("\r\n");
		}
		
		this.cobolTxt = sb.toString();
		
		init();
	}
	
	private void init() {
		// modifyDots splits cobolTxt on this delimiter, so it must match the text actually read.
		NEW_LINE = PdpTool.determineDelimiterOfV2(this.cobolTxt);		
	}
	
	/*
	 * Methode main pour le dévelopement
	 */
	public static void main(String[] args) throws Exception{
		String sourcePath = "D:/RppDataPerf/CUSTOMER_X/Input/COBOL_FOLDER/pacscreen/PRR/VP9996_VP9996.cbl";
		String destinationPath = "D:/RppDataPerf/CUSTOMER_X/Input/COBOL_FOLDER/pacscreen/PRR/VP9996_VP9996_dest.cbl";
		CobolFileDotModifier cfdm = new CobolFileDotModifier(sourcePath, destinationPath);
		
		cfdm.modifyAndSave(null);
				
	}
	
	/*
	 * Permet de modifier les points et de ne mettre à jour que les lignes coboles, pas de sauvegarde car on travaille inline
	 */
	public boolean modifyFileLines() {
		
		boolean modified = modifyDots();
		if(modified) {
			updateFileLines();
			return true;
		}
		return false;
			
	}
	/*
	 * Seul le contenu cobol des lignes est mis à jour, on ne réécrit pas le cobol en entier.
	 */
	private void updateFileLines() {
		/*
		 *    La fin d'une ligne est signalé par \r\n ce qui fait 2 caractères
		 *    \r n'apparait donc jamais seul
		 */
		
		int currentIndex = 0;
		int nextDelimIndex = cobolTxt.indexOf("\r\n");
		int i = 0;
		
		for(; nextDelimIndex != -1; i++) {
			
			String line = cobolTxt.substring(currentIndex, nextDelimIndex);
			// Only the first 72 characters of each segment go back into the line's COBOL content.
			// Anything beyond is dropped.
			if(line.length() > 72) line = line.substring(0,72);
			
			// More delimited segments than lines means the text and the line list have drifted
			// apart.
			if(i >= lines.size()) throw new RuntimeException("No more FileLines.");
			lines.get(i).replaceCobolContent(line);
			
			currentIndex = nextDelimIndex + "\r\n".length();
			nextDelimIndex = cobolTxt.indexOf("\r\n", currentIndex);			
		}
		
		String line = cobolTxt.substring(currentIndex);
		if(line.length() > 72) line = line.substring(0,72);
		// The trailing segment after the last \r\n is ignored when there is no line left, as long
		// as it is blank.
		if(i < lines.size()) {
			lines.get(i).replaceCobolContent(line);
		}
		else if(line.trim().length() != 0) throw new RuntimeException("No more FileLines.");
		
	}

	/*
	 * Permet de modifier les points et de sauvegarder le cobol modifié dans destinationCobolPath
	 * Si destinationPath == null
	 * 		alors la destination déjà connue est conservée
	 * Si destinationPath est renseigné, il devient la destination
	 */
	public boolean modifyAndSave(String destinationPath) {
		
		if(destinationPath != null){
			this.destinationCobolPath = destinationPath;
		}
		
		boolean modified = modifyDots();
		if(modified) {
			saveFile();
			return true;
		}
		return false;
	}
	
	
	public String getCobolTxt() {
		return cobolTxt;
	}
	
	/*
	 *  Parcours le cobolText et modifie les points dont on a besoin
	 */
	private boolean modifyDots() {

		// True until a PROCEDURE DIVISION line is met; the dot checks below get this flag.
		boolean manageWorking = true;
		
		int startOfLineIndex = 0;
		int NLIndex = cobolTxt.indexOf(NEW_LINE);
		
		CandidateAddition currentCandidate = null;
		ArrayList<CandidateAddition> validatedCandidates = new ArrayList<>();
		
		while(NLIndex != -1){
			
			String line = cobolTxt.substring(startOfLineIndex , NLIndex);
			
			// Matches only the header starting exactly after seven spaces.
			if(line.startsWith("       PROCEDURE DIVISION")) {
				manageWorking = false;
			}
			
			if(currentCandidate != null){

				// A candidate line is kept only if the line right after it is a dot generator.
				int dotOrigin = isDotGeneratorLine(cobolTxt, startOfLineIndex, NLIndex, manageWorking, null, null, 0, false);	
				if(dotOrigin >= 0){
					//on va conserver le candidat
					validatedCandidates.add(currentCandidate);
					currentCandidate = null;
					// The indices are not advanced, so this same line is examined again as a
					// possible new candidate.
					continue; // et on reteste cette ligne sans candidat courant
				}
			}
			
			// la nouvelle ligne est elle significative pour devenir un candidat?
			boolean isSignificantLine = isSignificantLine_(cobolTxt, startOfLineIndex, NLIndex, false);
			
			if(!isSignificantLine){
				// on passe a la suite
				startOfLineIndex = NLIndex + NEW_LINE.length();
				NLIndex = cobolTxt.indexOf(NEW_LINE, NLIndex+1);
				continue;
			}
			
			// la ligne m'intéresse est PEUT ETRE elle est l'endroit ou on doit metre un point
			int dotToAddPosition = getDotToAddPosition(cobolTxt, startOfLineIndex, NLIndex, 0, manageWorking);
			
			// A significant line that offers no dot position cancels any pending candidate.
			if(dotToAddPosition != -1){
				// la ligne actuelle est un candidat, reste a valider si la prochaine ligne "consomme un point"
				currentCandidate = new CandidateAddition(null, startOfLineIndex, NLIndex, dotToAddPosition, 0, false, line, false);	
			}
			else{
				// toute ligne m'intéressant et n'etant pas revendiqué a ce niveau n'est pas un candidat.
				currentCandidate = null;
			}
			
			// et ce de toute facon 
			startOfLineIndex = NLIndex + NEW_LINE.length();
			NLIndex = cobolTxt.indexOf(NEW_LINE, NLIndex+1);
			
		}//finParcoursdesLignes

		// With nothing validated, cobolTxt is left untouched and callers neither save nor update
		// lines.
		if(validatedCandidates.size() == 0){
			return false;
		}
		else{
			//le fichier cobol est devenu un nouveau Cobol avec les points ajoutés
			String newCobolText = writeDotForValidateCandidates(validatedCandidates, cobolTxt);
			this.cobolTxt = newCobolText;
			return true;
		}
	}
	
	/*
	 * Ecrire la cobolTxt dans destinationCobolPath 
	 */
	private void saveFile(){
		
		// With no destination, which happens with the list constructor, saving writes nothing.
		if(this.destinationCobolPath == null){
			return;
		}
		
		File file;
		try {
			file = new File(this.destinationCobolPath);
			
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			  writer.write(cobolTxt.toString());
			  writer.close();
			
		} catch (IOException ioe) {
		  Util.rethrow(ioe);
		} 
	}
	

	@Override
	public PreviousLineIter newPreviousLineIter(String text, int startOfLineIndex, IBuilderTag tag,
			IGenInfoBuilder genInfoBuilder, int beginIdx) {
		// tag, genInfoBuilder and beginIdx are not used; the iterator walks back only over the raw
		// text.
		return new PreviousLineIterator(text, startOfLineIndex);
	}
	
	
	private class PreviousLineIterator implements PreviousLineIter{
		
		private String text;
		private int startOfLineIndex;
		
		public PreviousLineIterator(String text, int startOfLineIndex){
			this.text = text;
			this.startOfLineIndex = startOfLineIndex;
		}

		@Override
		public String getPreviousLine() {
			
			if(startOfLineIndex != 0){
				// Searching from startOfLineIndex-2 skips the newline that ends the previous line.
				// For "AB\nCD\n" and start 3, it finds -1 and returns "AB\n" with its newline. The
				// next call then returns null.
				int previousEndOfLine = text.lastIndexOf("\n", startOfLineIndex-2);
				String previousLine = text.substring(previousEndOfLine+1, startOfLineIndex);
				startOfLineIndex = previousEndOfLine+1;
				return previousLine;
			}
			else{
				return null;
			}
		}
		
	}
	
	/**
	 * Candidates are applied from last to first, so an insertion never shifts the offsets of
	 * candidates still to be written.
	 */
	private String writeDotForValidateCandidates(ArrayList<CandidateAddition> validatedCandidates, String cobolText) {
		String newCobolTxt = cobolTxt;
		
		for(int i= validatedCandidates.size() -1; i >= 0 ; i--){
			CandidateAddition ctda = validatedCandidates.get(i);
			int dotPosition = ctda.getAdditionPosition();
			if(dotPosition >= 0){
				// Inside the line, the character at the position is overwritten by the dot. At the
				// line end, the dot is inserted and the rest of the text shifts right by one.
				if(dotPosition < ctda.getLineEnd()){
					newCobolTxt = newCobolTxt.substring(0, dotPosition) + "." + newCobolTxt.substring(dotPosition + 1);
				}
				else{
					newCobolTxt = newCobolTxt.substring(0, dotPosition) + "." + newCobolTxt.substring(dotPosition);
				}
			}
		}
		
		return newCobolTxt;
	}
	
}

package com.ibm.pdp.mdl.pacbase.marker.impl.internal;

import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class calculates markers on macro source
 */
public class MacroSourceControl implements IPacFunctionConstants {

    public static final String copyright = "Licensed Materials - Property of Examplesoft\n" +
        "5725-H03\n" +
        "(C) Copyright Examplesoft 2016, 2017.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    
    //List of blocks for the Macro source member.
    ArrayList<MacroSourceBlock> blocksList;
    //List of blocks rebuilt by the last edition event
    ArrayList<MacroSourceBlock> updtBlocksList;
    //Newline code
    String newLine = System.getProperty("line.separator");
    //pattern of the Macro source 
    IPacFunctionConstants.FunctionModelPatternValues pattern = null;

    /**
     * Check if Macro source is wellformed  
     * 
     * @param text Macro source
     * @return boolean true if the Macro source is wellformed
     */
    public boolean isWellFormed(String text) {
        boolean isWellFormed = true;
        // Resetting the state lets the first valid block set the pattern again during a full
        // parse.
        pattern = null;
        updtBlocksList = null;
        blocksList = buildBlocks(text, 0);
        // check each block wellFormed
        isWellFormed = checkForEachBlock(blocksList);
        if (isWellFormed){  // test doublon d'identifiant car check de chaque bloc ok
            isWellFormed = checkForDuplicateIdent();
        }
        return isWellFormed;
    }

    /**
     * Check if Macro source is wellformed in an edition context  
     * 
     * @param updtLine line modified
     * @param eventOffset offset modified by the event
     * @param eventLength length modified by the event
     * @param eventText text modified by the event
     * @param updatedMsbOffset offset of the msb
     * @return boolean true if the Macro source is wellformed
     */
    public boolean isWellFormed(int updtLine, int eventOffset, int eventLength, String eventText, int updatedMsbOffset) {
        boolean isWellFormed = true;
        // With no blocks yet, the event text is parsed as the whole source.
        if (blocksList == null || blocksList.size() == 0){
            isWellFormed = isWellFormed(eventText);
        } else {
            // Only the rebuilt blocks are checked here. The full list is updated in place.
            updtBlocksList = buildBlocksForEvent(updtLine, eventOffset, eventLength, eventText, updatedMsbOffset);
            // check each block wellFormed
            isWellFormed = checkForEachBlock(updtBlocksList);
        }
        // The duplicate check runs over all blocks, not just the rebuilt ones, since an edit can
        // clash with an unchanged block.
        boolean wellFormedIdent = checkForDuplicateIdent();
        if (!wellFormedIdent){
            isWellFormed = false;
        }
        return isWellFormed;
    }

    /**
     * check duplicate ident in source macro  
     */
    private boolean checkForDuplicateIdent(){
        boolean isWellFormed = true;
        HashMap<String, MacroSourceBlock> identifiers = new HashMap<String, MacroSourceBlock>();
        boolean wellFormed = true;   	 
        for (int i = 0; i < blocksList.size(); i++) {
            MacroSourceBlock block = blocksList.get(i);
            wellFormed = true;
            if (block.isWrongBlock() && (!block.isWrongBlock() || block.getSeverity() == 1)){
                isWellFormed = false;
            } else if (block.getIdentLine() != null && identifiers.containsKey(block.getIdentLine().getIdent())){
                // If the clashing block was not rebuilt by the last edit, the message goes on the
                // block first registered with that ident instead.
                if ((updtBlocksList != null) && !updtBlocksList.contains(block)){
                    block = identifiers.get(block.getIdentLine().getIdent());
                }
                // A duplicate on a block with severity 0 becomes a warning (1). Otherwise it
                // becomes an error (2).
                if (block.getSeverity() == 0){
                    block.setMessage(PacbaseImplLabel.PacMacro_DUPLICATE_IDENT_W);
                    block.setSeverity(1);
                } else {
                    block.setMessage(PacbaseImplLabel.PacMacro_DUPLICATE_IDENT);
                    block.setSeverity(2);
                }
                wellFormed = false;
                isWellFormed = false;
            }

            // Only blocks without a clash are registered, so the first occurrence of an ident
            // stays the reference.
            if (wellFormed && block.getIdentLine() != null){	 
                identifiers.put(block.getIdentLine().getIdent(), block);
            }
        }		
        if (!wellFormed && isWellFormed){
            isWellFormed = false;
        }
        return isWellFormed;
    }

    /**
     * Check if a block is wellformed  
     * 
     * @param blocks list of blocks of a Macro source 
     */
    private boolean checkForEachBlock(ArrayList<MacroSourceBlock> blocks) {
        if (blocksList.size() == 0){
            return true;
        }
        boolean wellFormed = true;		
        boolean blockWellFormed = true;
        for (int i = 0; i < blocks.size(); i++) {
            MacroSourceBlock block = blocks.get(i);

            blockWellFormed = block.isWellformed(pattern);
            // Only the first block can lack an ident line, since every later block starts at one.
            // A first block holding only blank text is accepted.
            if (i == 0 && block.getIdentLine() == null && block.getText().trim().length() > 0 && !block.getText().equals(newLine)){
                block.setMessage(PacbaseImplLabel.PacMacro_MISSING_IDENT);
                block.setSeverity(2);
                block.getWrongLines().add(block.getLines().get(0));
                blockWellFormed = false;
            }

            // Initialize the pattern with the first block which is correct or return only warning
            if ((blockWellFormed || (!blockWellFormed && block.getSeverity() == 1)) 
                && block.getPattern() != null && 
                (pattern == null || FunctionModelPatternValues.NO_SPECIFIC_PATTERN.equals(pattern))){
                // A NO_SPECIFIC_PATTERN value can still be replaced by a later block's pattern.
                pattern = block.getPattern();
            }

            if (!blockWellFormed){
                wellFormed = false;
            }             
        }		
        return wellFormed;
    }

    /**
     * Build the list of blocks found in the Macro source.  
     * 
     * @param text the Macro source passed as string
     * @param startLine line number of the first line of the text
     * @return a list of ArrayList<MacroSourceBlock>
     */
    private ArrayList<MacroSourceBlock> buildBlocks(String text, int startLine) {		
        // Mark empty lines so that they are kept when splitting the text
        while (text.contains(newLine + newLine)){text = text.replace(newLine + newLine, newLine + "***SAUTDELIGNE***" + newLine);}
        // A leading newline is an empty first line and is marked the same way.
        if (text.startsWith(newLine)){text = text.replaceFirst(newLine, "***SAUTDELIGNE***" + newLine);}

        ArrayList<MacroSourceBlock> blocks = new ArrayList<MacroSourceBlock>();
        // Empty text yields no blocks.
        if (text.length() == 0)return blocks;
        String[] lines = Util.splitTextIntoArrayLines(text);
        MacroSourceBlock block = null;
        int relativeLine = 0;

        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.startsWith("***SAUTDELIGNE***")){
                line = "";
            }

            AbstractMacroLine typedLine = AbstractMacroLine.instanciateLine(line);
            //Ident line => New block
            if (typedLine instanceof IdentMacroLine) {
                if (block != null)blocks.add(block);
            }

            if (block == null || typedLine instanceof IdentMacroLine) {
                block = new MacroSourceBlock();
                // Set starting line of the block
                block.setStartLine(startLine + i);
                relativeLine = 0;
            }

            typedLine.setParent(block);
            typedLine.setRelativeLine(relativeLine++);
            block.addLineToBlock(typedLine);
        }

        if (block != null){
            blocks.add(block);
        }
        // Return the arraylist of macro blocks
        return blocks;
    }

    /**
     * Build the list of blocks after an edition event   
     * 
     * @param updtLine line modified
     * @param eventOffset offset modified by the event
     * @param eventLength length modified by the event
     * @param eventText text modified by the event
     * @param updatedMsbOffset offset of the msb
     * @return a list of ArrayList<MacroSourceBlock>
     */
    private ArrayList<MacroSourceBlock> buildBlocksForEvent(int updtLine, int eventOffset, int eventLength, String eventText, int updatedMsbOffset) {
        //New block to append
        ArrayList<MacroSourceBlock> newBlocks = new ArrayList<MacroSourceBlock>();
        //Current text to parse
        StringBuilder oldText = new StringBuilder();
        //block to remove during this update
        ArrayList<MacroSourceBlock> blocksToRemove = new ArrayList<MacroSourceBlock>();

        // A) Find the block to edit => line where offset changes are
        int lth = 0;
        boolean found = false;
        int offsetInBlock = 0;
        int startLine = 0;
        boolean nextProcess = false;

        MacroSourceBlock previousBlock = null;
        for (int i = 0; i < getBlocksList().size(); i++) {
            MacroSourceBlock msb = getBlocksList().get(i);

            // For a replacement or deletion, the following blocks are added one by one until the
            // changed range (eventLength characters) is fully covered.
            if (found && eventLength > 0 && lth <= eventLength){
                String text = msb.getText();
                int l = (eventLength - lth > text.length()) ? text.length() : eventLength - lth;
                lth += l;
                oldText.append(msb.getText());
                blocksToRemove.add(msb);
                nextProcess = true;
            }
            if (eventLength > 0 && lth >= eventLength){
                break;
            }
            if (updtLine  >= msb.getStartLine() && updtLine <= msb.getEndLine()){
                // The event offset is made relative to this block. lth is what remains of the
                // block after that point.
                offsetInBlock = eventOffset - updatedMsbOffset;
                lth = msb.getText().length() - offsetInBlock;
                // When the edit is on a block's first line, which is its ident line, the previous
                // block is rebuilt too, because changing that line can merge the two blocks into
                // one.
                if (!found && i > 0 && updtLine == msb.getStartLine()){
                    previousBlock = getBlocksList().get(i - 1);
                }
                found = true;
            }
            // If the edited line is past every block, the edit is appended at the end of the last
            // block.
            if (!found && i == (getBlocksList().size() - 1)){
                //Special case: eof + new block
                offsetInBlock = msb.getText().length();
                found = true;
            }
            if (found && !nextProcess){
                oldText.append(msb.getText());
                blocksToRemove.add(msb);
                startLine = msb.getStartLine();
                // A pure insertion (length 0) only ever touches one block.
                if (eventLength == 0){break;}
            }
        }
        // B) Update the block to edit => line where offset changes are
        StringBuilder newText = new StringBuilder();
        // The new text is the old prefix, then the event text, then the old suffix after the
        // replaced range. For example, "ABCDEF" with offset 2, length 3 and text "x" gives "ABxF".
        newText.append(oldText.substring(0, offsetInBlock));
        if (eventText.length() > 0){newText.append(eventText);}
        int ind = offsetInBlock;
        if (eventLength > 0){ind = offsetInBlock + eventLength;}
        if (ind < oldText.length()){newText.append(oldText.substring(ind));}
        // Prepending the previous block moves the rebuild start back to its first line.
        if (previousBlock != null){
        	startLine = previousBlock.getStartLine();
	        newText.insert(0, previousBlock.getText());
	        blocksToRemove.add(previousBlock);
        }
        newBlocks = buildBlocks(newText.toString(), startLine);

        // C) Remove blocksToRemove from the main MacroSourceBlocks
        getBlocksList().removeAll(blocksToRemove);

        //Add new blocks to the MacroSourceBlocks
        boolean inserted = false;
        int i=0;
        for (i = 0; i < getBlocksList().size(); i++){
            // New blocks go before the first remaining block that starts after the rebuilt range,
            // or at the end if there is none.
            if (!inserted && getBlocksList().get(i).getStartLine() > startLine){
                inserted = true;
                getBlocksList().addAll(i, newBlocks);
                break;
            }
        }

        if (!inserted){
            getBlocksList().addAll(getBlocksList().size(), newBlocks);
        }

        // C) Update startLine of the main MacroSourceBlocks
        if (getBlocksList().size() > 0){
            // Blocks after the inserted ones are renumbered to follow on without gaps. For
            // example, if the last new block ends at line 9, the next one starts at 10.
            int index = i + newBlocks.size();
            int previousEnd = -1;
            if (index > 0){
                previousEnd = getBlocksList().get(index - 1).getEndLine();
            }
            for (i = index; i < getBlocksList().size(); i++){
                MacroSourceBlock block = getBlocksList().get(i);
                if (block.getStartLine() != (previousEnd + 1)){block.setStartLine(previousEnd + 1);}
                previousEnd = block.getEndLine();
            }
            return newBlocks;
        }

        // D) Return the arraylist of macro blocks which has been updated
        return newBlocks;
    }

    /**
     * Returns the current list of macro blocks   
     * 
     * @return a list of ArrayList<MacroSourceBlock>
     */
    public ArrayList<MacroSourceBlock> getBlocksList() {
        return blocksList;
    }

    /**
     * Returns the current pattern   
     * 
     * @return a value of FunctionModelPatternValues
     */
    public FunctionModelPatternValues getPattern() {
        return pattern;
    }		
}

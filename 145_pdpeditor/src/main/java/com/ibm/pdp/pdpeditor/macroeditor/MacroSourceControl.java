/*
 * Splits macro source text into blocks and checks whether the whole source is well formed. Each
 * block starts at an identifier line. isWellFormed either rebuilds every block from the full
 * source, or rebuilds only the blocks an edit touched: buildBlocksForEvent splices the rebuilt
 * blocks into blocksList and renumbers the blocks after them. checkForEachBlock then validates the
 * blocks, and a final pass flags repeated identifiers. The pattern field keeps the first pattern
 * any block yields and is passed to every later block check, so it carries over between calls.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.pacbase.wizards.FunctionModelPatternValues;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;

public class MacroSourceControl {
	
	/**
	 * Current blocks of the whole source, ordered by start line; each call to isWellFormed
	 * replaces or edits it.
	 */
	ArrayList<MacroSourceBlock> blocksList;
	/**
	 * Only the blocks rebuilt for the last edit, or null after a full rebuild; used to choose
	 * which duplicate gets the message.
	 */
	ArrayList<MacroSourceBlock> updtBlocksList;
	
	String newLine = System.getProperty("line.separator");
	
	FunctionModelPatternValues pattern = null;
	
	/**
	 * With an event, a full rebuild is still chosen when no blocks exist yet or when the whole
	 * text was replaced (offset 0, replaced length above 0, new text as long as the document). An
	 * emptied document clears the blocks and counts as well formed.
	 */
	public boolean isWellFormed (String source, DocumentEvent event) {
		
		boolean isWellFormed = true;
		
		if (event != null) {
			
			if (blocksList != null && blocksList.size() != 0) {
				
				// document empty
				if (event.getDocument().get().length() == 0) {
					blocksList.clear(); // reset block list
					return true;
				}
				
				// Whole document replaced
				if ((event.getOffset() == 0) && (event.getLength() > 0) && 
					(event.getText().length() == event.getDocument().get().length())) {
					
					// A null event selects the full rebuild below.
					event = null;
				}
				
			} else {
				event = null;
			} 
			
			if (event != null) {
							
				updtBlocksList = buildBlocksForEvent(event);
				
				isWellFormed = checkForEachBlock(updtBlocksList);
					
			}
		} 
		
		if (event == null) {
			updtBlocksList = null;
			blocksList = buildBlocks(source, 0);
			isWellFormed = checkForEachBlock(blocksList);
		}
		
		// Holds the first block for each identifier that was not itself a duplicate. When an edit
		// rebuilt only some blocks and the repeat lies in an unchanged block, the message goes to
		// the earlier, mapped block instead. A clean block gets warning severity 1; a block
		// already in error gets severity 2 and its identifier line marked wrong.
		HashMap<String, MacroSourceBlock> identifiers = new HashMap<String, MacroSourceBlock>();
		boolean wellFormed = true; 
		for (int i = 0; i < blocksList.size(); i++) {
			
			MacroSourceBlock block = (MacroSourceBlock)blocksList.get(i);
			
			wellFormed = true;
			
			// Blocks in error with severity 1 or 2 fail the source and are kept out of duplicate
			// detection.
			if ((block.isWrongBlock() && (block.getSeverity() == 1 || block.getSeverity() == 2))) {
				isWellFormed = false;
			} else if (block.getIdentLine() != null) {
				if (identifiers.containsKey(block.getIdentLine().getIdent())) {
					if(null != updtBlocksList && !updtBlocksList.contains(block)) {
						block = identifiers.get(block.getIdentLine().getIdent());
					}
					if (block.getSeverity() == 0) {
						block.setMessage(MessagesLabels.DUPLICATE_IDENT_W);
						block.setSeverity(1);
					} else {
						block.setMessage(MessagesLabels.DUPLICATE_IDENT);
						block.setSeverity(2);
						block.getWrongLines().add(block.getIdentLine());
					}
					wellFormed = false;
					isWellFormed = false;
				}
			}

			if ((wellFormed) && (null != block.getIdentLine())) {
				identifiers.put(block.getIdentLine().getIdent(), block);
			}
		}		

		if (!wellFormed && isWellFormed) {			
			isWellFormed = false;
		}
		
		return isWellFormed;
	}   
	
	/**
	 * Returns at once when blocksList is empty. Only the first block may lack an identifier line,
	 * and then only if it is empty or a bare line separator; otherwise it gets severity 2. A
	 * pattern is taken from the first block that passes or has only a severity 1 warning, and only
	 * while none is stored.
	 */
	private boolean checkForEachBlock(ArrayList<MacroSourceBlock> blocks) {
		
		if (blocksList.size() == 0) {
			return true;
		}
		
		boolean wellFormed = true;
		boolean blockWellFormed = true;
		for (int i = 0; i < blocks.size(); i++) {
			
			MacroSourceBlock block = (MacroSourceBlock)blocks.get(i);
			
			blockWellFormed = block.isWellformed(pattern);
			
			if ((i == 0) && (block.getIdentLine() == null) && (block.getText().length() > 0) && 
				(!block.getText().equals(newLine))) {
				block.setMessage(MessagesLabels.MISSING_IDENT);
				block.setSeverity(2);
				block.getWrongLines().add((AbstractMacroLine)block.getLines().get(0));
				blockWellFormed = false;
			}
			
			if ((blockWellFormed) || (!blockWellFormed && block.getSeverity() == 1)) {
				if ((block.getPattern() != null) && (pattern == null)) {
					pattern = block.getPattern();
				}
			}
			
			if (!blockWellFormed) {
				wellFormed = false;
			}
		}
		return wellFormed;		
	}
	
	/**
	 * Every empty line gets a marker so that split keeps it as a line. The loop repeats because
	 * non-overlapping replace leaves pairs behind: "A\n\n\nB" becomes "A\nM\n\nB", then
	 * "A\nM\nM\nB". Start lines are startLine plus the line index, so empty lines are counted.
	 */
	private ArrayList<MacroSourceBlock> buildBlocks (String source, int startLine) {
		
		while (source.contains(newLine + newLine)) {
			source = source.replace(newLine + newLine, newLine + "***SAUTDELIGNE***" + newLine);
		} 
		
		if (source.startsWith(newLine)) {
			source = source.replaceFirst(newLine, "***SAUTDELIGNE***" + newLine);
		}
		
		ArrayList<MacroSourceBlock> blocks  = new ArrayList<MacroSourceBlock>();
		
		if (source.length() == 0) {
			return blocks; 
		}
		
		String[] lines = source.split(newLine);
		
		MacroSourceBlock block = null;
		int relativeLine = 0;
		
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			if (line.startsWith("***SAUTDELIGNE***")) {
				line = "";
			}
			AbstractMacroLine typedLine = AbstractMacroLine.instanciateLine(line);
			
			// An identifier line closes the current block and opens a new one; lines before the
			// first identifier form a block of their own.
			if (typedLine instanceof IdentMacroLine && block != null) {
				blocks.add(block);
			}
			
			if (block == null || typedLine instanceof IdentMacroLine) {
				block = new MacroSourceBlock();
				block.setStartLine(startLine + i);
				relativeLine = 0;
			} 
			
			typedLine.setParent(block);
			typedLine.setRelativeLine(relativeLine++);
			
			block.addLineToBlock(typedLine);

		}
		
		if (block != null) {
			blocks.add(block);
		}
		return blocks;
	}
	
	public ArrayList<MacroSourceBlock> getBlocksList() {
		return blocksList;
	}

	/**
	 * Requires at least one block.
	 */
	public int getStartLine () {
		return blocksList.get(0).getStartLine();
	}
	
	public int getEndLine () {
		return blocksList.get(blocksList.size() - 1).getEndLine();
	}
	
	public FunctionModelPatternValues getPattern() {
		return pattern;
	}

	/**
	 * Finds the block holding the edited line, or the last block if none holds it. For a
	 * replacement, it also takes the following blocks until the replaced length is covered. It
	 * then splices the event text into their joined text, rebuilds blocks from startLine, swaps
	 * them into blocksList and shifts the later start lines.
	 */
	private ArrayList<MacroSourceBlock> buildBlocksForEvent (DocumentEvent event) {
		
		ArrayList<MacroSourceBlock> newBlocks = new ArrayList<MacroSourceBlock>();
				 
		try {
			IDocument document = event.getDocument();
			
			StringBuilder oldText = new StringBuilder();
			
			ArrayList<MacroSourceBlock> blocksToRemove = new ArrayList<MacroSourceBlock>();
						
			int updtLine = document.getLineOfOffset(event.getOffset());
			
			int lth = 0;
			boolean found = false;
			int offsetInBlock = 0;
			int startLine = 0;
			boolean nextProcess = false;
			
			MacroSourceBlock previousBlock = null;
			
			int i = 0;
			for (i = 0; i < blocksList.size(); i++) {
				
				MacroSourceBlock msb = (MacroSourceBlock)blocksList.get(i);
				
				// lth counts the replaced characters covered so far; each further block adds at
				// most what remains.
				if (found && event.getLength() > 0 && lth <= event.getLength()) {
					String text = msb.getText();
					int l = event.getLength() - lth > text.length() ? text.length() : event.getLength() - lth;
					lth += l;
					oldText.append(msb.getText());
					blocksToRemove.add(msb);
					nextProcess = true;
				} 
				
				if ((event.getLength() > 0) && (lth >= event.getLength())) {
					break; 
				}
				
				if ((updtLine >= msb.getStartLine()) && (updtLine <= msb.getEndLine())) {
					offsetInBlock = event.getOffset() - document.getLineOffset(msb.getStartLine());
					// Characters from the edit offset to the block's end; a 30-character block
					// edited at offset 10 gives lth 20.
					lth = msb.getText().length() - offsetInBlock;
					// An edit on a block's first line can change how that block joins the previous
					// one, so the previous block is rebuilt too.
					if (!found && i > 0) {
						if (updtLine == msb.getStartLine()) {
							previousBlock = (MacroSourceBlock)blocksList.get(i - 1);
						}
					}
					found = true;
				}
				
				if (!found && i == blocksList.size() - 1) {
					offsetInBlock = msb.getText().length();
					found = true;
				}
				
				if (found && !nextProcess) {
					
					oldText.append(msb.getText());
										
					blocksToRemove.add(msb);
					
					startLine = msb.getStartLine();
					
					if (event.getLength() == 0) {
						break; // Only insert
					}
					
				} 			
			}
			
			StringBuilder newText = new StringBuilder();
			// Prefix, then inserted text, then the rest after the replaced span: "ABCDEF", offset
			// 2, length 3, text "x" gives "ABxF".
			newText.append(oldText.substring(0, offsetInBlock));
			
			if (event.getText().length() > 0) {
				newText.append(event.getText());
			}
			
			int ind = offsetInBlock;
			if (event.getLength() > 0) {
				ind = offsetInBlock + event.getLength(); 
			}
			
			if (ind < oldText.length()) {
				newText.append(oldText.substring(ind));	
			}
			
			if (previousBlock != null) {
				startLine  = previousBlock.getStartLine();
				newText.insert(0, previousBlock.getText());
				blocksToRemove.add(previousBlock);
			}
			
			// newText contains data to process
			// remove from blockList old blocks, and add updated ones
						
			newBlocks = buildBlocks(newText.toString(), startLine);
			
			blocksList.removeAll(blocksToRemove);
			
			boolean inserted = false;
			// New blocks go before the first remaining block starting after startLine, else at the
			// end.
			for (i = 0; i < blocksList.size(); i++) {
				if (!inserted) {
					if (((int)blocksList.get(i).getStartLine()) > startLine) {
						inserted = true;
						blocksList.addAll(i, newBlocks);					
						break;
					}
				}				
			}
			
			if (inserted == false) {
				blocksList.addAll(blocksList.size(), newBlocks);
			}
			
			if (blocksList.size() > 0) {
				// Each block after the new ones is made to start one line after its predecessor's
				// end line.
				int index = i + newBlocks.size();
				int	previousEnd = -1;
				if (index > 0) {
					previousEnd = blocksList.get(index - 1).getEndLine();
				}
				
				for (i = index; i < blocksList.size(); i++) {
					MacroSourceBlock block = blocksList.get(i);
					
					if (block.getStartLine() != previousEnd + 1) {
						block.setStartLine(previousEnd + 1);
					}
					
					previousEnd = block.getEndLine();
					
				}
			}
		}  catch (BadLocationException e) {
			Util.rethrow(e);
		}
		
		return newBlocks;
		
	}
}

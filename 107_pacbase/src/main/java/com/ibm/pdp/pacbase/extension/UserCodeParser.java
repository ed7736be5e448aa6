package com.ibm.pdp.pacbase.extension;

import java.util.ArrayList;

/**
 * Splits user code into UserCodeBlocks at Pacbase labels. Parse state lives in fields, so one
 * instance must not run parse concurrently.
 */
public class UserCodeParser {

    /**
     * Lines are split on this sequence and it is appended back to each line, so block texts keep
     * CRLF endings. Text with bare "\n" endings comes through as a single line.
     */
    private final static String CARRIAGE_RETURN = "\r\n";

    private ArrayList<UserCodeBlock> list = null;

    private UserCodeBlock currentBlock = null;

    /**
     * The line being processed, including its CRLF, read by the process methods.
     */
    String currentLine = null;

    /**
     * Used only at end of input for a labeled block never closed by "-FN". A function label is
     * renamed to its -BODY form: "F40-10" becomes "F40-BODY", "F40" becomes "F40-BODY", and
     * "F40-BODY" is kept.
     */
    private void verifyAndRepairBlocksNotExplicitlyClosed() {
        if (currentBlock.isFunction()) {
            String label = currentBlock.getPacbaseLabel();
            // remove suffix
            // "-10" to prepare to a "-BODY" label
            if (label.endsWith("-10")) {
                label = label.substring(0, label.length() - 3);
            }
            if (!label.endsWith("-BODY")) {
                label = label + "-BODY";
                currentBlock.setPacbaseLabel(label);
            }
        }
    }

    /**
     * The comment flag is always the inverse of isFunction, so this suits labeled blocks only.
     */
    private void fillBlock(UserCodeBlock currentBlock, String text,
            String pacbaseLabel, boolean isLabeled, boolean isFunction) {
        currentBlock.setText(text);
        currentBlock.setPacbaseLabel(pacbaseLabel);
        currentBlock.setLabeled(isLabeled);
        currentBlock.setFunction(isFunction);
        currentBlock.setComment(!isFunction);
    }

    /**
     * A begin label inside an open function block is kept as text, so the block keeps its first
     * label until the matching -FN line.
     */
    private void processPacbaseFunction(PacLabel label) {
        if (label.isBeginningLabel()) {

            if (currentBlock != null) {
                if (currentBlock.isLabeled()) {
                    if (currentBlock.isFunction()) {
                        // we just ignore label
                        // but as it is not a fn we just add it
                        currentBlock
                                .setText(currentBlock.getText() + currentLine);
                    }
                    else {
                        // previous block was a comment
                        // same behaviour after processing a comment
                        list.add(currentBlock);
                        currentBlock = new UserCodeBlock();
                        // Full explicit way of creation
                        currentBlock.setText(currentLine);
                        currentBlock.setLabeled(true);
                        currentBlock.setPacbaseLabel(label.getPacLabel());
                        currentBlock.setFunction(true);
                        currentBlock.setComment(false);
                    }
                }
                else {
                    // previous block is free code
                    // create and add a new labeled block
                    if (!(currentBlock.getText().trim())
                            .equalsIgnoreCase("")) {
                        list.add(currentBlock);
                        currentBlock = new UserCodeBlock();
                        // Full explicit way of creation
                        currentBlock.setText(currentLine);
                        currentBlock.setLabeled(true);
                        currentBlock.setPacbaseLabel(label.getPacLabel());
                        currentBlock.setFunction(true);
                        currentBlock.setComment(false);
                    }
                    // free code contains only whitespaces !
                    else {
                        currentBlock
                                .setText(currentBlock.getText() + currentLine);
                        currentBlock.setLabeled(true);
                        currentBlock.setPacbaseLabel(label.getPacLabel());
                        currentBlock.setFunction(true);
                        currentBlock.setComment(false);
                    }
                }

            }
            else {
                // we have to create a new blocks
                currentBlock = new UserCodeBlock();
                // Full explicit way of creation
                currentBlock.setText(currentLine);
                currentBlock.setLabeled(true);
                currentBlock.setPacbaseLabel(label.getPacLabel());
                currentBlock.setFunction(true);
                currentBlock.setComment(false);
            }

        }
        else {
            if (currentBlock != null) {
                // Only an end label matching the open block, ignoring case, closes it. Clearing
                // currentBlock makes the next line start a fresh block; a mismatched end label
                // stays in the open block.
                if (label.getPacLabel().equalsIgnoreCase(
                        currentBlock.getPacbaseLabel())) {
                    // ended normally
                    currentBlock.setText(currentBlock.getText() + currentLine);
                    list.add(currentBlock);
                    currentBlock = null;
                }
                else {
                    // ended accidentally
                    currentBlock.setText(currentBlock.getText() + currentLine);
                }
            }
            else {
                // out of user code
                currentBlock = new UserCodeBlock();
                // Full explicit way of creation
                currentBlock.setText(currentLine);
                currentBlock.setLabeled(false);
                currentBlock.setPacbaseLabel("");
                currentBlock.setFunction(false);
                currentBlock.setComment(false);
            }
        }
    }

    /**
     * A new note closes a previous note block. Inside a function block the note line is only
     * appended to it.
     */
    private void processPacbaseComment(PacLabel label) {
        if (currentBlock == null) {
            // it is the first code block
            currentBlock = new UserCodeBlock();
            // Full explicit way of creation
            fillBlock(currentBlock, currentLine, label.getPacLabel(), true,
                    false);
        }
        else if (currentBlock.isLabeled()) {
            if (currentBlock.isComment()) {
                // Comment ends when another one begins..
                // So make a new comment block
                list.add(currentBlock);
                currentBlock = new UserCodeBlock();
                // Full explicit way of creation
                fillBlock(currentBlock, currentLine, label.getPacLabel(), true,
                        false);
            }
            else {
                // just add line
                currentBlock.setText(currentBlock.getText() + currentLine);
            }
        }
        else {
            // previous block is no tagged
            if ((currentBlock.getText().trim()).equalsIgnoreCase("")) {
                // free code contains only whitespaces : it joins the comment
                String text = currentBlock.getText() + currentLine;
                // Full explicit way of creation
                fillBlock(currentBlock, text, label.getPacLabel(), true, false);
            }
            else {
                // free code is kept as its own block
                list.add(currentBlock);
                currentBlock = new UserCodeBlock();
                fillBlock(currentBlock, currentLine, label.getPacLabel(), true,
                        false);
            }
        }

    }

    /**
     * Returns the blocks in source order; source must not be null. String.split drops trailing
     * empty strings, so blank lines at the very end are not kept.
     */
    public UserCodeBlock[] parse(String source) {
        boolean isComment = false;

        list = new ArrayList<UserCodeBlock>();
        currentBlock = null;

        String[] lines = source.split(CARRIAGE_RETURN);

        for (int i = 0; i < lines.length; i++) {
            currentLine = lines[i] + CARRIAGE_RETURN;

            // While inside a note, each following line with '*' at index 6 is appended unexamined,
            // including lines that would start another note. The length test counts the CRLF, so
            // charAt(6) always exists.
            if (isComment && currentLine.length() > 8
                    && currentLine.charAt(6) == '*') {
                currentBlock
                        .setText(currentBlock.getText() + currentLine);
            }
            else {

                // Any other line ends the note run and goes through label recognition.
                isComment = false;

                PacLabel pacLabel = PacLabelRecognizer
                        .findPacbaseLabelInLine(currentLine);

                if (pacLabel != null) {
                    if (pacLabel.isFunction()) {
                        processPacbaseFunction(pacLabel);
                    }
                    else if (pacLabel.isComment()) {
                        processPacbaseComment(pacLabel);
                        // in a note
                        if (currentBlock.isComment()) {
                            isComment = true;
                        }
                    }
                }
                else {
                    // code without tag : just add
                    if (currentBlock == null) {
                        // it is the first code block (no tag, no code)
                        currentBlock = new UserCodeBlock();
                    }
                    
                    currentBlock
                    		.setText(currentBlock.getText() + currentLine);
                }
            }
        }

        // An open labeled block is closed with the -BODY repair. Trailing free code joins a
        // preceding unlabeled block, or is added as its own block otherwise.
        if (currentBlock != null) {
            // put the last user code block to list
            if (currentBlock.isLabeled()) {
                verifyAndRepairBlocksNotExplicitlyClosed();
                list.add(currentBlock);
            }
            else {
                // no tag
                if (list.size() > 0) {
                    UserCodeBlock lastBlock = list.get(list.size() - 1);
                    if (!lastBlock.isLabeled()) {
                        lastBlock.setText(lastBlock.getText()
                                + currentBlock.getText());
                    }
                    else {
                        // add as a new block
                        list.add(currentBlock);
                    }
                }
                else {
                    // the first is totally free of tags
                    list.add(currentBlock);
                }
            }
        }

        // here we clean labels whose associated code is empty

        ArrayList<UserCodeBlock> finalList = new ArrayList<UserCodeBlock>();
        UserCodeBlock block;
        UserCodeBlock nextBlock;
        for (int i = 0; i < list.size(); i++) {
            block = list.get(i);
            // A block made only of CRLFs passes its text to the following block, so blank lines
            // are never lost. Several such blocks in a row carry forward in a chain, and only a
            // last empty block is kept as is.
            if ((block.getText().replace(CARRIAGE_RETURN, "").length()) == 0) {
                // empty part
                if (i < list.size() - 1) {
                    nextBlock = list.get(i + 1);
                    nextBlock
                            .setText(block.getText() + nextBlock.getText());
                }
                else {
                    // last block is empty
                    finalList.add(block);
                }
            }
            else {
                finalList.add(block);
            }
        }

        return finalList.toArray(new UserCodeBlock[finalList
                .size()]);
    }

}

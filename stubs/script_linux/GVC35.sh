#!/bin/sh
# Stand-in for the native Pacbase generator script GVC35 (not rebuilt here): folder view generation, called by com.ibm.pdp.pacbase.generate.folderView.generate.FolderViewGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh GVC35.sh GENERATOR_DIR SESSION TEMP_DIR COBOL_FILE W1_FILE LANGUAGE DRIVE
# W1_FILE holds the segment records the code wrote. This writes the COBOL file listing the W1 records as comment lines.
[ -r "$5" ] || { echo "GVC35: no input file $5" >&2; exit 1; }
w1="$5"
crlf() { awk '{ printf "%s\r\n", $0 }'; }
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
{ echo "       IDENTIFICATION DIVISION."; lines; } | crlf > "$4" || exit 1
echo "GVC35: $(wc -l < "$5") records written to $4"

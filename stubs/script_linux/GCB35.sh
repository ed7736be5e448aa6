#!/bin/sh
# Stand-in for the native Pacbase database block generator script GCB35 (not rebuilt here).
# Called by com.ibm.pdp.pacbase.generate.dataBaseBlock.generate.DataBlockBaseGenerationNew through
# PacbaseModelService as
#   sh GCB35.sh GENERATOR_DIR SESSION TEMP_DIR DESTINATION W1_FILE LANGUAGE DRIVE
# W1_FILE holds the EL01-XB20 segment records the code wrote for a non-relational block. This
# writes DESTINATION, the block's description, listing those records as comment lines.
[ -r "$5" ] || { echo "GCB35: no input file $5" >&2; exit 1; }
crlf() { awk '{ printf "%s\r\n", $0 }'; }
{
  echo "      * DATABASE BLOCK DESCRIPTION ($6)"
  tr -d '\r' < "$5" | sed 's/ *$//; s/^/      * /'
} | crlf > "$4" || exit 1
echo "GCB35: $(wc -l < "$5") records of the database block written to $4"

#!/usr/bin/env python3
"""check-pins.py PUBLIC_XML R_TXT: every <public> number in PUBLIC_XML must be the one aapt gave (R.txt)."""
import re, sys
pins = re.findall(r'<public type="([^"]+)" name="([^"]+)" id="(0x[0-9a-fA-F]+)"', open(sys.argv[1]).read())
got = {}
for line in open(sys.argv[2]):
    p = line.split(' ', 3)
    if len(p) == 4 and p[0] == 'int':
        got[(p[1], p[2])] = p[3].strip()
bad = [f'{t}/{n}: pinned {i}, aapt gave {got.get((t, n.replace(".", "_")))}' for t, n, i in pins
       if int(got.get((t, n.replace('.', '_')), '-1'), 0) != int(i, 16)]
print('\n'.join(bad[:20]), file=sys.stderr)
print(f'aapt: {len(pins) - len(bad)} of {len(pins)} pinned ids hold')
sys.exit(1 if bad else 0)

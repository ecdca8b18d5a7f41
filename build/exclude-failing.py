#!/usr/bin/env python3
"""Reads a Maven log; moves each source file with a compile error under '# does not compile yet'
in excluded-sources.txt. Usage: exclude-failing.py LOG [ROOT]. Prints how many it added."""
import re, sys, os
log = open(sys.argv[1], errors='replace').read()
root = sys.argv[2] if len(sys.argv) > 2 else '.'
pat = re.compile(r'(?:file://)?(/[^\s:\[]*?/target/src-filtered/([^\s:\[]+\.(?:kt|java)))')
bad = set()
for line in log.splitlines():
    if line.startswith('[ERROR]') or line.startswith('e: '):
        m = pat.search(line)
        if m: bad.add(m.group(2))
path = os.path.join(root, 'excluded-sources.txt')
lines = open(path).read().splitlines()
have = set(l.strip() for l in lines)
new = [b for b in sorted(bad) if b not in have]
lines += new
open(path, 'w').write('\n'.join(lines) + '\n')
print(len(new))
